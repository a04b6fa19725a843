package net.minecraft;

import java.util.HashMap;

/** Stand-in for the game's DefaultAttributeContainer and its Builder. */
public class class_5132 {
    public static class class_5133 extends HashMap<class_6880<class_1320>, Double> {
        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            put(attribute, baseValue);
            return this;
        }
    }
}
