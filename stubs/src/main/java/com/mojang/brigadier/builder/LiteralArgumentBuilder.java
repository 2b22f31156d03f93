// Stand-in for brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public final String literal;

    /**
     * Public here; brigadier's is protected, reached through literal().
     */
    public LiteralArgumentBuilder(String literal) { this.literal = literal; }
}
