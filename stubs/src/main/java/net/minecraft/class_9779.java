// Stand-in for Minecraft's RenderTickCounter: one frame per tick, so no partial tick.
package net.minecraft;

public class class_9779 {
    public float method_60637(boolean ignoreFreeze) { return 0f; }
}
