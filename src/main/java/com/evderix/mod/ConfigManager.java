/*
 * Holds the mod's settings as an AutoConfig data class named sanity, serialized with Gson, with
 * its defaults in the field initializers. register binds the class once, and getConfig returns the
 * loaded instance.
 */
package com.evderix.mod;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

/**
 * Handles loading and managing the AutoConfig configuration.
 */
@Config(name = "sanity")
public class ConfigManager implements ConfigData {
    public boolean enableHallucinations = true;
    public float baseDrainRate = 0.005f;
    public float baseRegenRate = 0.01f;
    public boolean enableScreenEffects = true;
    public boolean enableMultiplayerSync = true;
    /**
     * The value is counted in ticks. HallucinationHandler scales it by a multiplier for each
     * event, so 600 × 0.3 gives 180 ticks.
     */
    public int minIntervalBetweenEvents = 600; // 30 seconds
    public String[] blacklistedDimensions = {"minecraft:the_end"};

    public static ConfigManager getConfig() {
        return AutoConfig.getConfigHolder(ConfigManager.class).getConfig();
    }

    public static void register() {
        AutoConfig.register(ConfigManager.class, GsonConfigSerializer::new);
    }
}
