/*
 * Hooks the return of class_355's method_48213, which yields a collection of class_640 entries,
 * and reads the local player's sanity without altering the returned collection.
 */
package com.evderix.mod.mixin;

import com.evderix.mod.component.SanityComponent;
import com.evderix.mod.component.SanityComponentRegistry;

import java.util.Collection;

import net.minecraft.class_310;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_355.class)
public class PlayerListHudMixin {

    /**
     * cancellable is set, yet setReturnValue is never called, so the original collection always
     * reaches the caller.
     */
    @Inject(method = "method_48213", at = @At("RETURN"), cancellable = true)
    private void sanity$injectFakePlayer(CallbackInfoReturnable<Collection<class_640>> cir) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        SanityComponent sanity = SanityComponentRegistry.SANITY.get(client.field_1724);
        // No fake entry is injected yet; the sanity value is only read.
        sanity.getSanity();
    }
}
