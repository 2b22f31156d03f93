/*
 * Builds a /sanity command tree with three subcommands that read or write a player's sanity
 * through the SANITY component: set stores a given value, get reports the current one, and restore
 * stores 100. Each branch resolves the player argument, looks up the component on that player,
 * acts on it, sends a text message to the command source, and returns 1 as the result count.
 */
package com.evderix.mod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.evderix.mod.component.SanityComponent;
import com.evderix.mod.component.SanityComponentRegistry;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Registers server commands for manual sanity management.
 */
public class CommandRegistry {
    /**
     * The signature fits CommandRegistrationCallback, which SanityMod registers it with. Only the
     * dispatcher is used.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, 
                                class_7157 registryAccess, 
                                class_2170.class_5364 environment) {
        
        dispatcher.register(class_2170.method_9247("sanity")
            .requires(source -> source.method_9259(2)) // Operator only
            .then(class_2170.method_9247("set")
                .then(class_2170.method_9244("player", class_2186.method_9305())
                    .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.0f, 100.0f))
                        .executes(context -> {
                            class_3222 target = class_2186.method_9315(context, "player");
                            float value = FloatArgumentType.getFloat(context, "value");
                            SanityComponent sanity = SanityComponentRegistry.SANITY.get(target);
                            sanity.setSanity(value);
                            
                            // The message is built by a supplier that captures the parsed value.
                            // Set passes true here, where get passes false.
                            context.getSource().method_9226(() -> class_2561.method_43470("Set sanity of " + target.method_5477().getString() + " to " + value), true);
                            return 1;
                        })
                    )
                )
            )
            .then(class_2170.method_9247("get")
                .then(class_2170.method_9244("player", class_2186.method_9305())
                    .executes(context -> {
                        class_3222 target = class_2186.method_9315(context, "player");
                        float value = SanityComponentRegistry.SANITY.get(target).getSanity();
                        context.getSource().method_9226(() -> class_2561.method_43470("Sanity of " + target.method_5477().getString() + " is " + value), false);
                        return 1;
                    })
                )
            )
            .then(class_2170.method_9247("restore")
                .then(class_2170.method_9244("player", class_2186.method_9305())
                    .executes(context -> {
                        class_3222 target = class_2186.method_9315(context, "player");
                        // Restore writes the fixed value 100, which is the top of the range that
                        // set accepts.
                        SanityComponentRegistry.SANITY.get(target).setSanity(100.0f);
                        context.getSource().method_9226(() -> class_2561.method_43470("Restored sanity of " + target.method_5477().getString()), true);
                        return 1;
                    })
                )
            )
        );
    }
}
