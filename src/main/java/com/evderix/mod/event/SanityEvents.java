/*
 * Drives server-side sanity each tick. Once every tick ends, it reads the SANITY_ENABLED game rule
 * and does nothing when it is off, so values stay frozen. When it is on, each online player gets a
 * sanity update and then a scary-entity update.
 */
package com.evderix.mod.event;

import com.evderix.mod.SanityMod;
import com.evderix.mod.manager.SanityManager;
import com.evderix.mod.manager.ScaryEntityManager;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1928;
import net.minecraft.class_3222;

public class SanityEvents {
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_1928 gameRules = server.method_3767();
            boolean sanityEnabled = gameRules.method_20746(SanityMod.SANITY_ENABLED).method_20753();
            if (!sanityEnabled) return;

            for (class_3222 player : server.method_3760().method_14571()) {
                // Sanity is updated first, so the scary-entity step sees this tick's value.
                SanityManager.tick(player);
                ScaryEntityManager.tick(player);
            }
        });
    }
}
