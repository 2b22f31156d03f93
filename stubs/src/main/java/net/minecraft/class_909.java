// Stand-in for Minecraft's BipedEntityRenderer.
package net.minecraft;

/**
 * Ignores babyModel, unlike Minecraft, which draws baby mobs with it.
 */
public abstract class class_909<T extends class_1308, S extends class_10034, M extends class_572<S>> extends class_927<T, S, M> {
    protected class_909(class_5617.class_5618 context, M model, M babyModel, float shadowRadius) { super(context, model, shadowRadius); }
}
