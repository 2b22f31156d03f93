/*
 * Computes one sanity change per call for a server player from light, height, company, a
 * statistic, nearby entities, the world state and held items, then applies it through the player's
 * SanityComponent. Each matching check adds or subtracts a fixed multiple of the configured
 * baseDrain or baseRegen, and several can stack. The result is applied once, as a single addSanity
 * call at the end. Players in a blacklisted dimension return early with no change.
 */
package com.evderix.mod.manager;

import com.evderix.mod.ConfigManager;
import com.evderix.mod.component.SanityComponent;
import com.evderix.mod.component.SanityComponentRegistry;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1451;
import net.minecraft.class_1493;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_6862;
import net.minecraft.class_7260;
import net.minecraft.class_7924;

public class SanityManager {

    public static void tick(class_3222 player) {
        ConfigManager config = ConfigManager.getConfig();
        String dimension = player.method_37908().method_27983().method_29177().toString();
        
        // The dimension id is compared as text, so an entry must equal the full id string to skip
        // the player.
        if (Arrays.asList(config.blacklistedDimensions).contains(dimension)) {
            return;
        }
        
        SanityComponent sanity = SanityComponentRegistry.SANITY.get(player);
        class_1937 world = player.method_37908();
        class_2338 pos = player.method_24515();
        
        // change starts at 0 and only accumulates; for example, with baseDrain 1, light 2 at y 30
        // with nobody within 50 gives -1 - 0.5 - 0.2 = -1.7 before the other checks.
        float change = 0;
        float baseDrain = config.baseDrainRate;
        float baseRegen = config.baseRegenRate;
        
        // --- DRAIN FACTORS ---
        int light = world.method_22339(pos);
        // Light from 4 to 11 triggers neither this drain nor the regen at 12 or more, while light
        // 3 or less can also meet the light <= 7 check below, so those two stack.
        if (light <= 3) change -= baseDrain;
        if (pos.method_10264() < 40) change -= baseDrain * 0.5f;
        
        int sleepTime = player.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15429));
        // Only a value above 72000 drains; exactly 72000 does not.
        if (sleepTime > 72000) change -= baseDrain * 1.2f;
        
        // The box is the player's bounding box grown by 50 on each axis, and the predicate leaves
        // out the player itself; this one list decides both the 0.2 drain when it is empty and the
        // 0.8 regen when it is not, so exactly one of them applies.
        List<class_1657> nearbyPlayers = world.method_8390(class_1657.class, player.method_5829().method_1009(50.0, 50.0, 50.0), p -> p != player);
        if (nearbyPlayers.isEmpty()) change -= baseDrain * 0.2f;
        
        if (world.method_23753(pos).method_40220(class_6862.method_40092(class_7924.field_41236, class_2960.method_60655("minecraft", "deep_dark")))) {
            change -= baseDrain * 2.0f;
        }
        
        List<class_7260> wardens = world.method_8390(class_7260.class, player.method_5829().method_1009(30.0, 30.0, 30.0), e -> true);
        // Any number of wardens in the 30 box gives one fixed 5x drain, the largest single factor
        // here.
        if (!wardens.isEmpty()) change -= baseDrain * 5.0f;
        
        if (world.method_8546() && !world.method_8530()) change -= baseDrain * 1.5f;
        if (!world.method_8530() && light <= 7) change -= baseDrain * 0.8f;
        
        if (player.method_6032() <= player.method_6063() * 0.4f) change -= baseDrain * 1.2f;
        if (player.method_5799() || (world.method_8419() && world.method_8311(pos))) change -= baseDrain * 0.5f;
        
        // --- REGEN FACTORS ---
        if (light >= 12) change += baseRegen; 
        
        // Checks the block at the player's position and the one below it; either match gives 1.5
        // times baseRegen once, not twice.
        if (world.method_8320(pos).method_27852(class_2246.field_17350) || world.method_8320(pos.method_10074()).method_27852(class_2246.field_17350)) {
            change += baseRegen * 1.5f; 
        }
        
        // All regen below and the final addSanity sit inside this check, so when it fails the
        // drains summed above are never applied either.
        if (!world.method_8608() && player.method_5682() != null) {
            // Item strings are matched as substrings, so any item whose text contains torch
            // counts, from either method_6047 or method_6079; one in each still adds 0.5 only
            // once.
            if (player.method_6047().method_7909().toString().contains("torch") || 
                player.method_6079().method_7909().toString().contains("torch")) {
                change += baseRegen * 0.5f;
            }
            if (player.method_6047().method_7909().toString().contains("clock") || 
                player.method_6079().method_7909().toString().contains("clock")) {
                change += baseRegen * 0.4f;
            }
            
            if (!nearbyPlayers.isEmpty()) change += baseRegen * 0.8f;
            
            if (pos.method_10264() > 120 && world.method_8530() && world.method_8311(pos)) {
                change += baseRegen * 0.5f;
            }
            
            // Only entities within 10 whose method_6181 is true and whose method_6139 equals this
            // player's UUID count; cats and wolves together give one baseRegen, not one per
            // animal.
            List<class_1451> nearbyCats = world.method_8390(
                class_1451.class, 
                player.method_5829().method_1009(10.0, 10.0, 10.0), 
                e -> e.method_6181() && player.method_5667().equals(e.method_6139())
            );
            List<class_1493> nearbyWolves = world.method_8390(
                class_1493.class, 
                player.method_5829().method_1009(10.0, 10.0, 10.0), 
                e -> e.method_6181() && player.method_5667().equals(e.method_6139())
            );
            if (!nearbyCats.isEmpty() || !nearbyWolves.isEmpty()) change += baseRegen;
            
            // The whole sum goes to addSanity as one delta per call.
            sanity.addSanity(change);
        }
    }
}
