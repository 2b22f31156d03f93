/*
 * Draws sanity-driven HUD overlays on every render: a colored sanity bar, and a black vignette
 * below 50. At 35 or below it adds a red border, drifting dark bands, a warm bloom and random pale
 * flashes. Other client code queues a black flicker or a fading shake overlay through
 * triggerFlicker and setScreenShake. Those counters live in static fields and drop on each HUD
 * render, so their durations count frames, not ticks. Every overlay is a filled rectangle with its
 * alpha packed into the top byte of the color.
 */
package com.evderix.mod.client;

import com.evderix.mod.SanityMod;
import com.evderix.mod.component.SanityComponent;
import com.evderix.mod.component.SanityComponentRegistry;

import java.util.Random;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Handles client-side visual effects including screen overlays and vignettes.
 */
public class ClientEffects {
    private static final class_2960 VIGNETTE_TEXTURE = class_2960.method_60654("textures/misc/vignette.png");
    private static final class_2960 DESATURATE_SHADER = class_2960.method_60655(SanityMod.MOD_ID, "shaders/post/desaturate.json");
    /**
     * Holds the number of full-black frames still pending. triggerFlicker only raises this value.
     */
    private static int flickerTicks = 0;
    private static int flashTicks = 0;
    private static float screenShake = 0.0f;
    private static boolean shaderLoaded = false;
    private static final Random RANDOM = new Random();

    public static void register() {
        HudRenderCallback.EVENT.register(ClientEffects::onHudRender);
    }

    public static void triggerFlicker() {
        triggerFlicker(5);
    }

    public static void triggerFlicker(int durationTicks) {
        // Keeping the larger value means a short flicker cannot cut a longer one short. A zero or
        // negative duration still gives one frame, so triggerFlicker(0) with nothing pending sets
        // 1.
        flickerTicks = Math.max(flickerTicks, Math.max(1, durationTicks));
    }

    public static void setScreenShake(float intensity) {
        screenShake = intensity;
    }

    private static void onHudRender(class_332 context, class_9779 tickCounter) {
        var client = class_310.method_1551();
        if (client.field_1724 == null) return;

        SanityComponent component = SanityComponentRegistry.SANITY.get(client.field_1724);
        var sanity = component.getSanity();
        float tickDelta = tickCounter.method_60637(true);
        // Adding the partial tick keeps the animated layers moving smoothly between game ticks.
        float time = client.field_1724.field_6012 + tickDelta;

        // Draw HUD sanity bar
        renderSanityBar(context, sanity, client);

        // Dynamic Lighting/Vignette effects
        if (sanity < 50) {
            // Opacity rises linearly from 0 at sanity 50 to 0.6 at sanity 0. Sanity 25 gives 0.3,
            // which renderVignette turns into alpha 76.
            float opacity = (50 - sanity) / 50f * 0.6f;
            renderVignette(context, opacity);
        }

        if (sanity <= 35f) {
            // Panic runs from 0 at sanity 35 up to 1 at sanity 0, so sanity 14 gives 0.6.
            float panic = (35f - sanity) / 35f;
            renderBorderPanicTint(context, panic);
            renderDynamicCloudLayer(context, panic, time);
            renderSunBloomFlare(context, panic, time);
            triggerDynamicLightPulse(sanity, client.field_1724.field_6012);
            renderDynamicLightPulse(context);
        }

        // Flicker Effect (brief black flashes)
        if (flickerTicks > 0) {
            context.method_25294(0, 0, context.method_51421(), context.method_51443(), 0xFF000000);
            flickerTicks--;
        }

        // Screen shake, approximated by a fading dark overlay
        if (screenShake > 0) {
            // Scales the intensity to an alpha of at most 42, so 0.9 gives 37. Because the
            // intensity is multiplied by 0.9 each frame, the alpha reaches 0 once the intensity
            // falls below about 0.024.
            int alpha = (int)(Math.min(1.0f, screenShake) * 0x2A) << 24;
            context.method_25294(0, 0, context.method_51421(), context.method_51443(), alpha);
            screenShake *= 0.9f;
        }
    }

    private static void renderBorderPanicTint(class_332 context, float intensity) {
        int width = context.method_51421();
        int height = context.method_51443();
        int layers = 32;
        for (int i = 0; i < layers; i++) {
            float edge = 1f - ((float) i / layers);
            // Squaring the edge factor makes the outer ring the strongest. At panic 0.6, ring 0
            // gets alpha 87 and ring 16 gets alpha 21.
            int alpha = (int) (intensity * edge * edge * 145f);
            int color = (alpha << 24) | 0x6E0000;
            // Each layer draws four one-pixel strips that form a ring inset by i pixels, so the 32
            // layers build a border that fades inward.
            context.method_25294(i, i, width - i, i + 1, color);
            context.method_25294(i, height - i - 1, width - i, height - i, color);
            context.method_25294(i, i, i + 1, height - i, color);
            context.method_25294(width - i - 1, i, width - i, height - i, color);
        }
    }

    private static void renderDynamicCloudLayer(class_332 context, float intensity, float time) {
        int width = context.method_51421();
        int height = context.method_51443();

        for (int i = 0; i < 5; i++) {
            float phase = time * (0.0125f + (i * 0.003f)) + (i * 1.6f);
            // Maps the sine to a horizontal center between 0 and the screen width. Each of the
            // five bands has its own speed and phase offset.
            float center = (float) ((Math.sin(phase) * 0.5 + 0.5) * width);
            int radius = (int) (width * (0.2f + i * 0.05f));
            int left = Math.max(0, (int) center - radius);
            int right = Math.min(width, (int) center + radius);
            int alpha = (int) (intensity * (22 + i * 7));
            int color = alpha << 24 | 0x11182a;
            context.method_25294(left, 0, right, height, color);
        }
    }

    private static void renderSunBloomFlare(class_332 context, float intensity, float time) {
        int width = context.method_51421();
        int height = context.method_51443();
        float centerXNorm = (float) (0.68 + (Math.sin(time * 0.01f) * 0.08));
        float centerYNorm = (float) (0.22 + (Math.cos(time * 0.013f) * 0.05));
        int cx = (int) (width * centerXNorm);
        int cy = (int) (height * centerYNorm);
        int maxRadius = Math.max(width, height) / 2;

        // Squares shrink in steps of 18, from half the larger screen side down to just above 30.
        // Because t grows as r shrinks, the stacked inner squares get the highest alpha.
        for (int r = maxRadius; r > 30; r -= 18) {
            float t = 1f - ((float) r / maxRadius);
            int alpha = (int) (intensity * t * 52f);
            int color = (alpha << 24) | 0xFFD9A0;
            context.method_25294(cx - r, cy - r, cx + r, cy + r, color);
        }
    }

    private static void triggerDynamicLightPulse(float sanity, int age) {
        if (flashTicks > 0) return;
        // Rolls only while no flash is running, on frames where age is a multiple of 14 or 20.
        // Below sanity 20 the first branch is tried first and gives 2–4 frames at an 18% chance.
        // Otherwise, up to sanity 30, it gives 1–2 frames at a 10% chance.
        if (sanity <= 20f && (age % 14 == 0) && RANDOM.nextFloat() < 0.18f) {
            flashTicks = 2 + RANDOM.nextInt(3);
        } else if (sanity <= 30f && (age % 20 == 0) && RANDOM.nextFloat() < 0.10f) {
            flashTicks = 1 + RANDOM.nextInt(2);
        }
    }

    private static void renderDynamicLightPulse(class_332 context) {
        if (flashTicks <= 0) return;
        int width = context.method_51421();
        int height = context.method_51443();
        // Alpha falls with the frames that remain, so 4 frames left gives 126 and 1 left gives 54.
        int alpha = (30 + (flashTicks * 24)) << 24;
        context.method_25294(0, 0, width, height, alpha | 0xE6F2FF);
        flashTicks--;
    }

    private static void renderVignette(class_332 context, float opacity) {
        int color = (int)(opacity * 255) << 24;
        context.method_25294(0, 0, context.method_51421(), context.method_51443(), color);
    }

    private static void renderSanityBar(class_332 context, float sanity, class_310 client) {
        int x = 10, y = 10;
        int width = 120, height = 10;
        float clamped = Math.max(0f, Math.min(100f, sanity));
        // Sanity 75 fills 90 of the 120 pixels, with red 63 and green 191, so the bar shifts from
        // green to red as sanity drops.
        int filled = (int)((clamped / 100f) * width);
        
        context.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, 0xCC000000);
        context.method_25294(x, y, x + width, y + height, 0xAA222222);
        int red = (int)(255f * (1f - clamped / 100f));
        int green = (int)(255f * (clamped / 100f));
        int color = 0xFF000000 | (red << 16) | (green << 8);
        context.method_25294(x, y, x + filled, y + height, color);
        String label = "Sanity: " + (int)clamped + "%";
        context.method_51433(client.field_1772, label, x, y + height + 4, 0xFFFFFF, true);
    }
}
