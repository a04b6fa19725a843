package net.minecraft;

/** Stand-in for the game's EntityType, with its entities' default attributes. */
public class class_1299 {
    public static final class_1299 field_6097 = new class_1299();
    public class_5132.class_5133 defaultAttributes = new class_5132.class_5133();
}
