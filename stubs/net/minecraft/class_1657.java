package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's PlayerEntity, with the player type's default attributes. */
public class class_1657 extends class_1297 {
    private final class_1656 abilities = new class_1656();
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();

    public class_1657() {
        class_1299.field_6097.defaultAttributes.forEach((key, value) -> attributes.put(key, new class_1324(value)));
    }

    /**
     * Returns an empty builder; the game's builder already holds the player's base attributes.
     */
    public static class_5132.class_5133 method_26956() { return new class_5132.class_5133(); }
    public boolean method_6128() { return state.equals("gliding"); }
    public class_1656 method_31549() { return abilities; }
    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }
}
