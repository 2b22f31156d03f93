/*
 * Spawns, steers and removes Night Terror stalkers that belong to one player, driven by that
 * player's sanity on each tick call. A static map holds a per-player spawn cooldown that counts
 * down on every call. Above 30 sanity the player's stalkers in range are removed; at 30 or below
 * one is spawned when none are near and the cooldown has run out. Existing stalkers are pointed at
 * the player, sometimes moved close, and cause panic effects when near.
 */
package com.evderix.mod.manager;

import com.evderix.mod.component.SanityComponent;
import com.evderix.mod.component.SanityComponentRegistry;
import com.evderix.mod.entity.ModEntities;
import com.evderix.mod.entity.NightTerrorEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

public class ScaryEntityManager {

    private static final String STALKER_TAG = "sanity_stalker";
    /**
     * Shared by all players and keyed by UUID; entries are only overwritten, never removed.
     */
    private static final Map<UUID, Integer> SPAWN_COOLDOWN = new HashMap<>();

    public static void tick(class_3222 player) {
        SanityComponent sanity = SanityComponentRegistry.SANITY.get(player);
        float value = sanity.getSanity();
        UUID playerId = player.method_5667();
        // The cooldown drops before the spawn check reads it again, so after it is set to 360 the
        // next spawn can come on the 360th later call: 359 after the first, 0 after the 360th.
        int cooldown = SPAWN_COOLDOWN.getOrDefault(playerId, 0);
        if (cooldown > 0) {
            SPAWN_COOLDOWN.put(playerId, cooldown - 1);
        }

        class_3218 level = player.method_51469();
        // Only this player's stalkers count, within 28 horizontally and 12 vertically, so
        // untagged ones and other players' are never removed or steered.
        List<NightTerrorEntity> terrors = level.method_8390(
                NightTerrorEntity.class,
                player.method_5829().method_1009(28.0D, 12.0D, 28.0D),
                entity -> entity.method_5752().contains(STALKER_TAG + "_" + playerId)
        );

        // Above 30, every one of them in range is discarded on each call.
        if (value > 30.0F) {
            for (NightTerrorEntity terror : terrors) {
                terror.method_31472();
            }
            return;
        }

        // Spawning happens only when none of this player's terrors are in range; while one is, the
        // cooldown keeps counting down without triggering anything.
        if (terrors.isEmpty() && SPAWN_COOLDOWN.getOrDefault(playerId, 0) <= 0) {
            spawnStalker(player, level);
            // Set even when spawnStalker returns early without an entity, so a failed creation
            // still waits out the full cooldown.
            SPAWN_COOLDOWN.put(playerId, 360);
            return;
        }

        // With an empty list this loop does nothing, which is the case whenever the cooldown is
        // still positive and no terror is near.
        for (NightTerrorEntity terror : terrors) {
            terror.method_5980(player);
            double dist = terror.method_5858(player);

            // A terror farther than 49 by method_5858 has a 5% chance per call to be moved near
            // the player, and one under 16 triggers panic effects, once per close terror.
            if (dist > 49.0D && level.field_9229.method_43057() < 0.05f) {
                teleportNearPlayer(terror, player);
            }

            if (dist < 16.0D) {
                applyPanicEffects(player);
            }
        }
    }

    private static void spawnStalker(class_3222 player, class_3218 level) {
        NightTerrorEntity terror = ModEntities.NIGHT_TERROR.method_5883(level, class_3730.field_16467);
        if (terror == null) return;

        // Picks a random direction and a radius from 9 up to 19, then takes y from the method_8598
        // result for that column instead of the player's own y.
        double angle = level.field_9229.method_43058() * Math.PI * 2.0D;
        double radius = 9.0D + level.field_9229.method_43058() * 10.0D;
        double x = player.method_23317() + Math.cos(angle) * radius;
        double z = player.method_23321() + Math.sin(angle) * radius;
        class_2338 surface = level.method_8598(class_2902.class_2903.field_13203, class_2338.method_49637(x, player.method_23318(), z));
        int y = surface.method_10264();

        terror.method_5808(x, y, z, level.field_9229.method_43057() * 360.0F, 0.0F);
        terror.method_5971();
        // Both the plain tag and the per-player tag are added; tick matches only the per-player
        // one, so a terror made for one player is ignored by every other player's tick.
        terror.method_5780(STALKER_TAG);
        terror.method_5780(STALKER_TAG + "_" + player.method_5667());
        terror.method_5665(class_2561.method_43470("Night Terror"));
        terror.method_5880(false);
        terror.method_5980(player);
        level.method_8649(terror);
    }

    private static void teleportNearPlayer(NightTerrorEntity terror, class_3222 player) {
        double angle = terror.method_59922().method_43058() * Math.PI * 2.0D;
        // Places the terror 3.5 to 7.5 away, from the player's y down to the ground, only where it fits.
        double radius = 3.5D + terror.method_59922().method_43058() * 4.0D;
        double x = player.method_23317() + Math.cos(angle) * radius;
        double z = player.method_23321() + Math.sin(angle) * radius;
        double y = player.method_23318();
        terror.method_6082(x, y, z, false);
    }

    /**
     * Called for each close terror on every tick call, so the three effects, with lengths 80, 60
     * and 60, keep being renewed while a terror stays within 16.
     */
    private static void applyPanicEffects(class_3222 player) {
        player.method_6092(new class_1293(class_1294.field_5912, 80, 0, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5916, 60, 0, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5911, 60, 0, false, false, true));
    }
}
