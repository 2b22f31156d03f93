/*
 * Creates the sanity component key and attaches a fresh SanityComponentImpl to each player entity.
 * Other classes read and change sanity through SANITY.
 */
package com.evderix.mod.component;

import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.entity.RespawnCopyStrategy;

public class SanityComponentRegistry implements EntityComponentInitializer {
    public static final ComponentKey<SanityComponent> SANITY = ComponentRegistry.getOrCreate(
            class_2960.method_60655("sanity", "sanity"),
            SanityComponent.class
    );

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        // ALWAYS_COPY carries the component to the new player entity on every respawn, so sanity
        // survives death.
        registry.registerForPlayers(SANITY, SanityComponentImpl::new, RespawnCopyStrategy.ALWAYS_COPY);
    }
}
