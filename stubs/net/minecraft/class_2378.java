package net.minecraft;

/** Stand-in for the game's Registry: its id names its entries' keys. */
public interface class_2378<T> {
    class_2960 id();

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return new class_6880.class_6883<>("ResourceKey[" + registry.id() + " / " + id + "]");
    }
}
