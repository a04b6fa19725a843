package net.minecraft;

import java.util.Optional;

/** Stand-in for the game's RegistryEntry and its Reference. */
public interface class_6880<T> {
    record class_6883<T>(String key) implements class_6880<T> {
        public Optional<String> method_40230() { return Optional.of(key); }
    }
}
