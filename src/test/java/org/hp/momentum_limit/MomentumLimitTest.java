package org.hp.momentum_limit;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.Start;
import net.minecraft.class_1657;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MomentumLimitTest {
    private static final Path FILE = Path.of("config", "momentum_limit-common.toml");
    private static String firstConfig;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(FILE);
        StandInLoader.runEntrypoints();
        firstConfig = Files.readString(FILE);
    }

    private static void config(String text) throws Exception {
        Files.writeString(FILE, text);
        Config.load();
    }

    /**
     * Arguments are state, start x, start z, input x, input z and an optional attribute base
     * value; returns the x speed after one tick.
     */
    private static double x(String... tick) {
        return Start.tick(tick).method_18798().field_1352;
    }

    @Test
    void firstStartWritesTheDefaultsAndPlayersHaveTheAttributeAtZero() {
        assertTrue(firstConfig.contains("enabled = true") && firstConfig.contains("maxMomentum = 1.0"));
        assertEquals(0.0D, new class_1657().method_5996(Momentum_limit.MAX_MOMENTUM).method_6194());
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

    @Test
    void groundedInputStopsAtTheLimitButNotBelowThePresentSpeed() throws Exception {
        config("");
        assertEquals(1.0D, x("ground", "0.8", "0", "0.5", "0"));
        assertEquals(1.5D, x("ground", "1.5", "0", "0.5", "0"));
        for (String state : "air riding gliding swimming water lava flying".split(" ")) {
            assertEquals(2.0D, x(state, "0", "0", "2", "0"), state);
        }
    }

    @Test
    void attributeAboveZeroIsTheLimitAlsoWhenTheConfigIsOff() throws Exception {
        config("enabled = false\n");
        assertEquals(2.0D, x("ground", "0", "0", "2", "0"));
        // With the config off, base 0 leaves 0 + 2 = 2 uncapped, while base 0.5 caps the same
        // input at 0.5.
        assertEquals(0.5D, x("ground", "0", "0", "2", "0", "0.5"));
    }
}
