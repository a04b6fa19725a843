package net.minecraft;

/** Stand-in for the game's ClampedEntityAttribute. */
public class class_1329 extends class_1320 {
    /**
     * min and max are ignored here; the game clamps the attribute's values to them.
     */
    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
    }
}
