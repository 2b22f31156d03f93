/*
 * Registers the night terror entity type under sanity:night_terror in a static field, so it exists
 * as soon as the class loads. It has a 0.80 by 2.40 hitbox, is tracked within 64 blocks and sends
 * updates every 2 ticks. Calling register() loads the class, which registers the type, and then
 * attaches the attributes built by NightTerrorEntity.
 */
package com.evderix.mod.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModEntities {
    public static final class_2960 NIGHT_TERROR_ID = class_2960.method_60655("sanity", "night_terror");

    /**
     * Registry key built from the same id, which the builder needs when creating the type.
     */
    private static final class_5321<class_1299<?>> NIGHT_TERROR_KEY =
            class_5321.method_29179(class_7924.field_41266, NIGHT_TERROR_ID);

    public static final class_1299<NightTerrorEntity> NIGHT_TERROR = class_2378.method_10230(
        class_7923.field_41177,
        NIGHT_TERROR_ID,
        FabricEntityTypeBuilder.create(class_1311.field_6302, NightTerrorEntity::new)
            .dimensions(class_4048.method_18385(0.80f, 2.40f))
            .trackRangeBlocks(64)
            .trackedUpdateRate(2)
            .build(NIGHT_TERROR_KEY)
    );

    /**
     * Private constructor; the class only holds static registrations.
     */
    private ModEntities() {}

    public static void register() {
        FabricDefaultAttributeRegistry.register(NIGHT_TERROR, NightTerrorEntity.createNightTerrorAttributes());
    }
}
