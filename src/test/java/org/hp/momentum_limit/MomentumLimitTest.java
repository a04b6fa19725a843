package org.hp.momentum_limit;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class MomentumLimitTest {
    private static final Path FILE = Path.of("config", "momentum_limit-common.toml");

    private static void config(String text) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, text);
        Config.load();
    }

    @Test
    void configRules() throws Exception {
        config("# note\nenabled = FALSE # off\nmaxMomentum = 5000 # fast\n");
        assertFalse(Config.enabled);
        assertEquals(1024.0D, Config.maxMomentum);
        config("enabled = maybe\nmaxMomentum = -3\nmaxMomentum = fast\nmaxMomentum = NaN\n");
        assertTrue(Config.enabled);
        assertEquals(0.0D, Config.maxMomentum);
    }
}
