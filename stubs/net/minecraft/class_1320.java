package net.minecraft;

/** Stand-in for the game's EntityAttribute; no client syncs it. */
public class class_1320 {
    protected class_1320(String translationKey, double fallback) { }
    public class_1320 method_26829(boolean tracked) { return this; }
}
