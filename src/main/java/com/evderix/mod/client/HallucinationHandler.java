/*
 * Runs once per client tick and plays sound, text, flicker and shadow-figure hallucinations for
 * the local player. The event is chosen by sanity band and gated by two independent countdowns.
 * While eventCooldown is above zero it only counts down. At zero, one set of random rolls runs for
 * the current band, and any event that fires resets the countdown from minIntervalBetweenEvents. A
 * separate countdown, reset to 60 ticks after each scare, governs the stalker scare. That scare
 * fires at sanity 30 or below when a matching NightTerrorEntity is nearby.
 */
package com.evderix.mod.client;

import com.evderix.mod.ConfigManager;
import com.evderix.mod.SoundRegistry;
import com.evderix.mod.component.SanityComponent;
import com.evderix.mod.component.SanityComponentRegistry;
import com.evderix.mod.entity.NightTerrorEntity;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_746;

/**
 * Handles the visual and auditory hallucinations based on the player's sanity.
 */
public class HallucinationHandler {
    private static final Random RANDOM = new Random();
    private static int eventCooldown = 0;
    private static int stalkerJumpCooldown = 0;
    private static final String[] DREAD_MESSAGES = {
        "I can see you.",
        "Do not turn around.",
        "You were followed here.",
        "You cannot wake up.",
        "It is still behind you."
    };

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            if (player == null || !ConfigManager.getConfig().enableHallucinations) return;

            SanityComponent component = SanityComponentRegistry.SANITY.get(player);
            float sanity = component.getSanity();

            if (eventCooldown > 0) {
                eventCooldown--;
            } else {
                // Called on every tick while the countdown is zero, so each tick makes fresh rolls
                // until an event fires.
                handleRandomEvents(client, player, sanity);
            }

            if (stalkerJumpCooldown > 0) {
                stalkerJumpCooldown--;
            } else {
                handleStalkerJumpscare(player, sanity);
            }
        });
    }

    private static void handleRandomEvents(class_310 client, class_746 player, float sanity) {
        ConfigManager config = ConfigManager.getConfig();

        // The bands are [55, 80) minor, [30, 55) moderate, (0, 30) severe, and 0 or below
        // psychosis. Sanity of 80 or above produces no event.
        if (sanity < 80f && sanity >= 55f) {
            // Minor hallucinations
            if (RANDOM.nextFloat() < 0.002f) {
                playHallucinationSound(player, SoundRegistry.AMBIENT_WHISPER, 0.55f);
                setCooldown(config, 1.0f);
                return;
            }
            // This roll runs only if the whisper roll failed, so its real chance per tick is 0.998
            // × 0.001.
            if (RANDOM.nextFloat() < 0.001f) {
                playHallucinationSound(player, SoundRegistry.FAKE_FOOTSTEPS, 0.7f);
                setCooldown(config, 0.9f);
            }
        } else if (sanity < 55f && sanity >= 30f) {
            // Moderate hallucinations
            if (RANDOM.nextFloat() < 0.003f) {
                playHallucinationSound(player, SoundRegistry.FAKE_MOB_SOUND, 0.85f);
                setCooldown(config, 0.6f);
                return;
            }
            if (RANDOM.nextFloat() < 0.002f) {
                ClientEffects.triggerFlicker(4 + RANDOM.nextInt(4));
                setCooldown(config, 0.6f);
                return;
            }
            if (RANDOM.nextFloat() < 0.0012f) {
                ShadowFigureHandler.forceManifestation(player, 1, 160);
                setCooldown(config, 0.5f);
            }
        } else if (sanity < 30f && sanity > 0f) {
            // Severe hallucinations
            if (RANDOM.nextFloat() < 0.005f) {
                // Picks one of the five lines with equal chance.
                String message = DREAD_MESSAGES[RANDOM.nextInt(DREAD_MESSAGES.length)];
                player.method_7353(class_2561.method_43470(message).method_27695(class_124.field_1056, class_124.field_1063), false);
                setCooldown(config, 0.35f);
                return;
            }
            if (RANDOM.nextFloat() < 0.004f) {
                player.method_5879(0f);
                ClientEffects.triggerFlicker(8 + RANDOM.nextInt(6));
                playHallucinationSound(player, SoundRegistry.HEAVY_BREATHING, 0.95f);
                setCooldown(config, 0.3f);
                return;
            }
            if (RANDOM.nextFloat() < 0.003f) {
                ShadowFigureHandler.forceManifestation(player, 2, 220);
                playHallucinationSound(player, SoundRegistry.DISTANT_SCREAM, 0.7f);
                setCooldown(config, 0.3f);
            }
        } else if (sanity <= 0f) {
            // Near psychosis
            if (RANDOM.nextFloat() < 0.012f) {
                // The psychosis event chains a message, breathing, a flicker and a level-3 figure,
                // then sets the shortest cooldown: 120 ticks with the default interval.
                player.method_7353(class_2561.method_43470("RUN.").method_27695(class_124.field_1067, class_124.field_1061), true);
                playHallucinationSound(player, SoundRegistry.HEAVY_BREATHING, 1.0f);
                ClientEffects.triggerFlicker(10 + RANDOM.nextInt(8));
                ShadowFigureHandler.forceManifestation(player, 3, 260);
                setCooldown(config, 0.2f);
                return;
            }
            if (RANDOM.nextFloat() < 0.008f) {
                playHallucinationSound(player, SoundRegistry.DISTANT_SCREAM, 0.9f);
                setCooldown(config, 0.2f);
            }
        }
    }

    /**
     * Scales the configured interval and floors it at 20 ticks. With 600, a multiplier of 0.35
     * gives 210 ticks, and a configured 0 still gives 20.
     */
    private static void setCooldown(ConfigManager config, float multiplier) {
        eventCooldown = Math.max(20, (int)(config.minIntervalBetweenEvents * multiplier));
    }

    private static void handleStalkerJumpscare(class_746 player, float sanity) {
        // Above sanity 30 it returns without setting the countdown, so the check repeats every
        // tick until sanity falls.
        if (sanity > 30f) return;

        // Looks for NightTerrorEntity instances in a box built from the player's block position
        // and passed through method_1009(8, 4.5, 8). It keeps only the entities for which
        // method_16914 is true.
        List<NightTerrorEntity> nearbyStalkers = player.method_37908().method_8390(
            NightTerrorEntity.class,
            new class_238(player.method_24515()).method_1009(8.0, 4.5, 8.0),
            terror -> terror.method_16914()
        );
        // Command tags stay on the server, so stalkers are known by the custom name their spawn gives them.
        if (nearbyStalkers.isEmpty()) return;

        player.method_7353(class_2561.method_43470("IT FOUND YOU").method_27695(class_124.field_1067, class_124.field_1054), true);
        player.method_5879(0f);
        ClientEffects.triggerFlicker(18);
        ClientEffects.setScreenShake(0.9f);
        playHallucinationSound(player, SoundRegistry.HEAVY_BREATHING, 1.0f);
        playHallucinationSound(player, SoundRegistry.DISTANT_SCREAM, 0.9f);
        // Waits 60 ticks before the next check, so a stalker that stays close triggers the scare
        // again every 3 seconds.
        stalkerJumpCooldown = 60;
    }

    /**
     * Pitch is uniform in [0.8, 1.2), and the volume argument passes through unchanged.
     */
    private static void playHallucinationSound(class_746 player, class_3414 sound, float volume) {
        // Play the sound at the player's position with a randomized pitch.
        player.method_37908().method_8486(player.method_23317(), player.method_23318(), player.method_23321(), sound, class_3419.field_15256, volume, 0.8f + (RANDOM.nextFloat() * 0.4f), false);
    }
}
