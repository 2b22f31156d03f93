/*
 * Randomly replaces the text that an item stack's method_7964 returns with one of five fixed
 * phrases while the local player's sanity is below 25.
 */
package com.evderix.mod.mixin;

import com.evderix.mod.component.SanityComponent;
import com.evderix.mod.component.SanityComponentRegistry;

import java.util.Random;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackMixin {

    /**
     * One shared generator decides both whether to replace the text and which phrase to use.
     */
    private static final Random RANDOM = new Random();
    private static final String[] CREEPY_NAMES = {
        "Don't look back",
        "It's right behind you",
        "Wake up",
        "You are alone",
        "HELP"
    };

    @Inject(method = "method_7964", at = @At("RETURN"), cancellable = true)
    private void sanity$hallucinateName(CallbackInfoReturnable<class_2561> cir) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null) return;

        SanityComponent sanity = SanityComponentRegistry.SANITY.get(client.field_1724);
        float value = sanity.getSanity();

        if (value < 25.0F) {
            // Very low chance to hallucinate
            if (RANDOM.nextFloat() < 0.01F) {
                cir.setReturnValue(class_2561.method_43470(CREEPY_NAMES[RANDOM.nextInt(CREEPY_NAMES.length)]));
            }
        }
    }
}
