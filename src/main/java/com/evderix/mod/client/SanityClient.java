/*
 * Client entry point that logs, binds NightTerrorRenderer to the NIGHT_TERROR entity type, and
 * then hooks up the hallucination tick handler, ShadowFigureHandler and the HUD drawing in
 * ClientEffects.
 */
package com.evderix.mod.client;

import com.evderix.mod.entity.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SanityClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("sanity-client");

    @Override
    public void onInitializeClient() {
        LOGGER.info("Initializing Sanity Client Effects");
        EntityRendererRegistry.register(ModEntities.NIGHT_TERROR, NightTerrorRenderer::new);
        HallucinationHandler.register();
        ShadowFigureHandler.register();
        ClientEffects.register();
    }
}
