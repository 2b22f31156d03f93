/*
 * Acts as Fabric's common entry point. Loading the class creates the logger and the boolean
 * sanitySystem game rule, which defaults to true. onInitialize then registers the config,
 * entities, sounds, server events and the command callback.
 */
package com.evderix.mod;

import com.evderix.mod.entity.ModEntities;
import com.evderix.mod.event.SanityEvents;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SanityMod implements ModInitializer {
	public static final String MOD_ID = "sanity";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static final class_1928.class_4313<class_1928.class_4310> SANITY_ENABLED = GameRuleRegistry.register(
		"sanitySystem",
		class_1928.class_5198.field_24094,
		GameRuleFactory.createBooleanRule(true)
	);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Sanity System – Psychological Survival");

		// Config registration runs first because other code reads ConfigManager.getConfig, and
		// AutoConfig only serves a config after its class is registered.
		ConfigManager.register();
		ModEntities.register();
		SoundRegistry.register();
		SanityEvents.register();
		CommandRegistrationCallback.EVENT.register(CommandRegistry::register);
	}
}
