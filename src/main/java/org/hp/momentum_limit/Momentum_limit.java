/*
 * Registers a max_momentum attribute when the class loads. On mod start it loads Config, then adds
 * that attribute with base 0 to the default attributes built for class_1299.field_6097.
 */
package org.hp.momentum_limit;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_1657;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Momentum_limit implements ModInitializer {
    public static final String MODID = "momentum_limit";

    private static final Logger LOGGER = LoggerFactory.getLogger(Momentum_limit.class);

    /**
     * The id is momentum_limit:max_momentum. The numbers 0, 0 and 1024 match the range Config
     * clamps maxMomentum to.
     */
    public static final class_6880.class_6883<class_1320> MAX_MOMENTUM = class_2378.method_47985(
            class_7923.field_41190,
            class_2960.method_60655(MODID, "max_momentum"),
            new class_1329(
                    "attribute.name.momentum_limit.max_momentum",
                    0.0D,
                    0.0D,
                    1024.0D
            ).method_26829(true)
    );

    @Override
    public void onInitialize() {
        Config.load();

        FabricDefaultAttributeRegistry.register(
                class_1299.field_6097,
                class_1657.method_26956()
                        .method_26868(MAX_MOMENTUM, 0.0D)
        );

        LOGGER.info(
                "Momentum Limit attribute registered before bootstrap: {}",
                MAX_MOMENTUM.method_40230().orElseThrow()
        );
    }
}
