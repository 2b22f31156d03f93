/*
 * Registers five custom sound events under the sanity namespace and keeps them as constants for
 * the hallucination code.
 */
package com.evderix.mod;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class SoundRegistry {
    public static final class_3414 AMBIENT_WHISPER = register("ambient_whisper");
    public static final class_3414 FAKE_FOOTSTEPS = register("fake_footsteps");
    public static final class_3414 FAKE_MOB_SOUND = register("fake_mob_sound");
    public static final class_3414 HEAVY_BREATHING = register("heavy_breathing");
    public static final class_3414 DISTANT_SCREAM = register("distant_scream");

    /**
     * Builds the identifier from MOD_ID and the name, then registers a sound event made from that
     * same id.
     */
    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60655(SanityMod.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Calling this forces class initialization, which runs the five field registrations in
     * declaration order.
     */
    public static void register() {
        // Sounds are static final initialized on load here.
    }
}
