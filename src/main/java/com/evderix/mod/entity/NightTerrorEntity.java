package com.evderix.mod.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Hostile mob that hunts players and will not stay far from them. Its goals pursue a target,
 * wander and look at players within 24 blocks. It targets whatever attacked it first and players
 * second, and only players are accepted as targets. Every 24 ticks, a target player more than 6
 * blocks away makes it teleport to 2.5 to 5.7 blocks from them. A tagged stalker with no player
 * within 128 blocks removes itself.
 */
public class NightTerrorEntity extends class_1588 {

    public NightTerrorEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 30;
    }

    public static class_5132.class_5133 createNightTerrorAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 48.0) // Max Health
            .method_26868(class_5134.field_23719, 0.39) // Movement Speed
            .method_26868(class_5134.field_23721, 8.5) // Attack Damage
            .method_26868(class_5134.field_23717, 42.0) // Follow Range
            .method_26868(class_5134.field_23718, 0.50); // Knockback Resistance
    }

    @Override
    protected void method_5959() {
        // Lower numbers win: attacking comes before wandering, and wandering before looking
        // around.
        this.field_6201.method_6277(1, new class_1366(this, 1.32, false));
        this.field_6201.method_6277(2, new class_1394(this, 0.95));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 24.0f));
        this.field_6201.method_6277(4, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // A stalker with no player within 128, where the game drops monsters at once (logged out or far away), leaves.
        if (this.method_5752().contains("sanity_stalker") && this.method_37908().method_18460(this, 128.0) == null) this.method_31472();
        // The pattern binds the current target only when it is a player; any other target or none
        // skips the teleport logic.
        if (!(this.method_5968() instanceof class_1657 player)) return;
        // Checks only on ticks that are a multiple of 24, about once every 1.2 seconds at 20 ticks
        // per second.
        if (this.field_6012 % 24 != 0) return;

        double distSq = this.method_5858(player);
        // 36 is 6 squared; within 6 blocks it is left to walk and attack instead of jumping.
        if (distSq > 36.0) {
            teleportNear(player);
        }
    }

    private void teleportNear(class_1657 player) {
        double angle = this.field_5974.method_43058() * Math.PI * 2.0;
        // Radius of 2.5 plus up to 3.2, giving 2.5 to 5.7 blocks from the player.
        double distance = 2.5 + this.field_5974.method_43058() * 3.2;

        double x = player.method_23317() + Math.cos(angle) * distance;
        double z = player.method_23321() + Math.sin(angle) * distance;
        // Starts at the player's height; method_6082 moves down to the ground and refuses a spot in blocks.
        double y = player.method_23318();

        this.method_6082(x, y, z, false);
    }

    @Override
    public boolean method_18395(class_1309 target) {
        // Anything that isn't a player is refused before the parent's checks run.
        return target instanceof class_1657 && super.method_18395(target);
    }
}
