package com.evderix.mod.client;

import com.evderix.mod.SoundRegistry;
import com.evderix.mod.component.SanityComponentRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_746;

public class ShadowFigureHandler {
    private static final Random RANDOM = new Random();
    private static final List<Manifestation> MANIFESTATIONS = new ArrayList<>();
    /**
     * Cap on live figures; forceManifestation stops adding once the list holds this many.
     */
    private static final int MAX_MANIFESTATIONS = 6;

    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            // No player means no world is loaded yet, so there is nothing to read sanity from.
            if (player == null) return;

            float sanity = SanityComponentRegistry.SANITY.get(player).getSanity();
            // Returning here means a new random spawn waits until the current figures have all
            // been removed.
            if (!MANIFESTATIONS.isEmpty()) {
                updateFigures(client, player, sanity);
                return;
            }

            if (sanity < 35.0f && player.method_37908().method_23886() && RANDOM.nextFloat() < 0.0015f) {
                forceManifestation(player, sanity < 15.0f ? 2 : 1, 180);
            }
        });
    }

    /**
     * Clamps the inputs: count 0 with 20 ticks still yields one figure living 60 ticks, and count
     * 10 on an empty list adds only six.
     */
    public static void forceManifestation(class_746 player, int count, int lifetimeTicks) {
        int safeCount = Math.max(1, count);
        int life = Math.max(60, lifetimeTicks);
        for (int i = 0; i < safeCount && MANIFESTATIONS.size() < MAX_MANIFESTATIONS; i++) {
            MANIFESTATIONS.add(spawnFigure(player, life));
        }
    }

    private static Manifestation spawnFigure(class_746 player, int lifetimeTicks) {
        double angle = RANDOM.nextDouble() * Math.PI * 2.0;
        // Places the figure on a horizontal ring 10 to 36 blocks from the player, at a uniformly
        // random angle.
        double distance = 10.0 + RANDOM.nextDouble() * 26.0;
        double x = player.method_23317() + Math.cos(angle) * distance;
        double z = player.method_23321() + Math.sin(angle) * distance;
        // nextInt(5) gives 0 to 4, so the height offset is a whole number from -2 to +2 blocks.
        double y = player.method_23318() + RANDOM.nextInt(5) - 2.0;

        return new Manifestation(new class_243(x, y, z), lifetimeTicks);
    }

    private static void updateFigures(class_310 client, class_746 player, float sanity) {
        Iterator<Manifestation> iterator = MANIFESTATIONS.iterator();
        while (iterator.hasNext()) {
            Manifestation figure = iterator.next();
            // Counters drop before the checks, so a figure created with 60 ticks is removed on its
            // 60th update.
            figure.ticksRemaining--;
            figure.soundCooldown--;

            class_243 toFigure = figure.position.method_1020(player.method_33571()).method_1029();
            class_243 lookDir = player.method_5828(1.0f);
            // With both vectors of unit length, a dot above 0.965 puts the figure within about 15
            // degrees of where the player looks, so it disappears as soon as it is looked at.
            double dot = toFigure.method_1026(lookDir);
            double distanceSq = player.method_19538().method_1025(figure.position);

            if (dot > 0.965 || figure.ticksRemaining <= 0) {
                // Removal goes through the iterator because the list is being walked; removing
                // from the list directly would break the loop.
                iterator.remove();
                continue;
            }

            // 36 is 6 squared, so within 6 blocks there is a 5% chance per tick of a screen
            // flicker and fake footsteps at the figure's spot.
            if (distanceSq < 36.0 && RANDOM.nextFloat() < 0.05f) {
                ClientEffects.triggerFlicker(6);
                player.method_37908().method_8486(
                        figure.position.field_1352,
                        figure.position.field_1351,
                        figure.position.field_1350,
                        SoundRegistry.FAKE_FOOTSTEPS,
                        class_3419.field_15256,
                        0.80f,
                        0.90f + (RANDOM.nextFloat() * 0.20f),
                        false
                );
            }

            // Once the cooldown runs out, each tick has a 12% chance to play a whisper or scream,
            // then waits another 25 to 64 ticks.
            if (figure.soundCooldown <= 0 && RANDOM.nextFloat() < 0.12f) {
                figure.soundCooldown = 25 + RANDOM.nextInt(40);
                player.method_37908().method_8486(
                        figure.position.field_1352,
                        figure.position.field_1351,
                        figure.position.field_1350,
                        RANDOM.nextBoolean() ? SoundRegistry.AMBIENT_WHISPER : SoundRegistry.DISTANT_SCREAM,
                        class_3419.field_15256,
                        sanity < 15.0f ? 0.95f : 0.65f,
                        0.80f + (RANDOM.nextFloat() * 0.30f),
                        false
                );
            }
        }
    }

    /**
     * Returns null when no figure exists; otherwise only the oldest figure's position.
     */
    public static class_243 getFigurePos() {
        return MANIFESTATIONS.isEmpty() ? null : MANIFESTATIONS.getFirst().position;
    }

    private static class Manifestation {
        private final class_243 position;
        private int ticksRemaining;
        private int soundCooldown;

        private Manifestation(class_243 position, int ticksRemaining) {
            this.position = position;
            this.ticksRemaining = ticksRemaining;
            // Random starting cooldown of 0 to 19 ticks, so figures spawned together don't make
            // their first sound at the same moment.
            this.soundCooldown = RANDOM.nextInt(20);
        }
    }
}
