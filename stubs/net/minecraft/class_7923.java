package net.minecraft;

/** Stand-in for the game's Registries. */
public class class_7923 {
    public static final class_2378<class_1320> field_41190 = () -> class_2960.method_60655("minecraft", "attribute");
}
