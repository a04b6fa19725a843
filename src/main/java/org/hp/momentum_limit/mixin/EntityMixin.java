/*
 * Rewrites the movement vector an entity passes to method_18799 during method_5724, capping
 * horizontal speed only for a class_1657 that passes the checks below. The cap comes from the
 * MAX_MOMENTUM attribute when it is above 0, otherwise from Config. The vertical component is
 * never changed.
 */
package org.hp.momentum_limit.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.hp.momentum_limit.Config;
import org.hp.momentum_limit.Momentum_limit;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1297.class)
public abstract class EntityMixin {
    @ModifyArg(
            method = "method_5724(FLnet/minecraft/class_243;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1297;method_18799(Lnet/minecraft/class_243;)V"
            ),
            index = 0
    )
    private class_243 momentumLimit$limitMovementInput(class_243 proposedMovement) {
        // Any failed condition returns the vector untouched: method_24828 must be true and the
        // other six checks false.
        if (!((Object) this instanceof class_1657 player)
                || !player.method_24828()
                || player.method_5765()
                || player.method_6128()
                || player.method_5681()
                || player.method_5799()
                || player.method_5771()
                || player.method_31549().field_7479) {
            return proposedMovement;
        }

        double limit = Config.maxMomentum;
        class_1324 attribute = player.method_5996(Momentum_limit.MAX_MOMENTUM);
        // A positive attribute value wins even when Config.enabled is false; enabled only gates
        // the Config fallback.
        if (attribute != null && attribute.method_6194() > 0.0D) {
            limit = attribute.method_6194();
        } else if (!Config.enabled) {
            return proposedMovement;
        }

        if (limit <= 0.0D || !Double.isFinite(limit)) {
            return proposedMovement;
        }

        class_243 currentMovement = player.method_18798();
        double currentHorizontalSq = currentMovement.field_1352 * currentMovement.field_1352
                + currentMovement.field_1350 * currentMovement.field_1350;
        double currentHorizontal = Math.sqrt(currentHorizontalSq);
        // Speed already above the limit is kept rather than cut: at current speed 2.0 and limit
        // 1.0 the target is 2.0.
        double targetHorizontal = Math.max(limit, currentHorizontal);

        double proposedHorizontalSq = proposedMovement.field_1352 * proposedMovement.field_1352
                + proposedMovement.field_1350 * proposedMovement.field_1350;
        if (proposedHorizontalSq <= targetHorizontal * targetHorizontal) {
            return proposedMovement;
        }

        double inputX = proposedMovement.field_1352 - currentMovement.field_1352;
        double inputZ = proposedMovement.field_1350 - currentMovement.field_1350;
        double inputSq = inputX * inputX + inputZ * inputZ;
        // With near-zero added input the division below would be by almost nothing, and there is
        // nothing to scale.
        if (inputSq <= 1.0E-12D) {
            return proposedMovement;
        }

        // Largest fraction of the input that keeps the horizontal speed at the target (quadratic root).
        double dot = currentMovement.field_1352 * inputX + currentMovement.field_1350 * inputZ;
        double discriminant = 4.0D * dot * dot
                - 4.0D * inputSq * (currentHorizontalSq - targetHorizontal * targetHorizontal);
        // Solves |current + s*input|^2 = target^2 for s. For example, current (0.5, 0), proposed
        // (1.5, 0) and limit 1.0 give input (1, 0), dot 0.5, discriminant 4 and scale 0.5, so x
        // becomes 1.0.
        double scale = (-2.0D * dot + Math.sqrt(Math.max(0.0D, discriminant)))
                / (2.0D * inputSq);
        scale = Math.max(0.0D, Math.min(1.0D, scale));

        // Only the added input is scaled. The current horizontal velocity and the proposed
        // vertical component pass through as they are.
        return new class_243(
                currentMovement.field_1352 + inputX * scale,
                proposedMovement.field_1351,
                currentMovement.field_1350 + inputZ * scale
        );
    }
}
