/*
 * Hooks two methods of class_757 so that the client view reacts to the local player's sanity. The
 * first adds a time-varying offset to the float that method_3196 returns once sanity is under 50.
 * The second runs right after the method_3188 call inside method_3192. Both use the shadowed
 * client field_4015 and return at once when its field_1724 player is null.
 */
package com.evderix.mod.mixin;

import com.evderix.mod.component.SanityComponent;
import com.evderix.mod.component.SanityComponentRegistry;

import net.minecraft.class_279;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public class GameRendererMixin {
    @Shadow
    @Final
    class_310 field_4015;

    private class_279 sanity$desaturateShader;
    private static final class_2960 DESATURATE_ID = class_2960.method_60655("sanity", "shaders/post/desaturate.json");

    /**
     * The offset is a sum of sines driven by field_6012, so it swings back and forth instead of
     * drifting; at sanity 25, magnitude 0.5 gives amplitudes 2.75 and 1.1, panic of about 0.167
     * adds about 0.63 and 0.27, for at most about 4.75; at 0 the limit is 5.5 + 2.2 + 3.8 + 1.6 =
     * 13.1.
     */
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void sanity$distortFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        if (field_4015.field_1724 == null) {
            return;
        }
        SanityComponent sanity = SanityComponentRegistry.SANITY.get(field_4015.field_1724);
        float value = sanity.getSanity();

        // Subtle hallucinatory distortion starts when sanity is under 50%.
        if (value < 50.0F) {
            float originalFov = cir.getReturnValue();

            float magnitude = (50.0F - value) / 50.0F; // 0.0 to 1.0 below threshold
            float offset = (float) (Math.sin(field_4015.field_1724.field_6012 * 0.15) * magnitude * 5.5);
            offset += (float) (Math.sin(field_4015.field_1724.field_6012 * 0.047) * magnitude * 2.2);

            // When close to panic, add a stronger, faster wobble.
            if (value <= 30.0F) {
                // panic is 0 at exactly 30, so the extra wobble fades in without a jump as sanity
                // falls below it.
                float panic = (30.0F - value) / 30.0F;
                offset += (float) (Math.sin(field_4015.field_1724.field_6012 * 0.33) * panic * 3.8);
                offset += (float) (Math.cos(field_4015.field_1724.field_6012 * 0.51) * panic * 1.6);
            }

            cir.setReturnValue(originalFov + offset);
        }
    }
    
    @Inject(method = "method_3192", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_757;method_3188(Lnet/minecraft/class_9779;)V", shift = At.Shift.AFTER))
    private void sanity$applyDesaturation(CallbackInfo ci) {
        if (field_4015.field_1724 == null) {
            return;
        }
        SanityComponent sanity = SanityComponentRegistry.SANITY.get(field_4015.field_1724);
        // Desaturation is not applied yet; the sanity value is only read.
        sanity.getSanity();
    }
}
