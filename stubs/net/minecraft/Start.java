package net.minecraft;

import net.fabricmc.loader.StandInLoader;

import org.hp.momentum_limit.Momentum_limit;

/** Stand-in for the game: its start and one tick of one player. */
public class Start {
    public static class_1657 tick(String... args) {
        class_1657 player = new class_1657();
        player.state = args[0];
        player.method_31549().field_7479 = args[0].equals("flying");
        player.method_18799(new class_243(Double.parseDouble(args[1]), 0.0D, Double.parseDouble(args[2])));
        if (args.length > 5) {
            player.method_5996(Momentum_limit.MAX_MOMENTUM).method_6192(Double.parseDouble(args[5]));
        }
        // Only this one updateVelocity call at speed 1 stands for the tick, where the game's tick
        // does far more.
        player.method_5724(1.0F, new class_243(Double.parseDouble(args[3]), 0.0D, Double.parseDouble(args[4])));
        return player;
    }

    public static void main(String[] args) throws Exception {
        StandInLoader.runEntrypoints();
        class_243 velocity = tick(args).method_18798();
        System.out.println(velocity.field_1352 + " " + velocity.field_1351 + " " + velocity.field_1350);
    }
}
