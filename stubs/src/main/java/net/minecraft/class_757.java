// Stand-in for Minecraft's GameRenderer: the field of view, and a frame: a plain sky, then the HUD callbacks.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_757 {
    final class_310 field_4015;

    public class_757(class_310 client) { field_4015 = client; }
    /**
     * Always 70 here, ignoring the field-of-view option and the effects Minecraft applies to it.
     */
    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) { return 70.0f; }

    public void method_3192(class_9779 tickCounter, boolean tick) {
        method_3188(tickCounter);
        class_332 context = new class_332(field_4015.frame);
        HudRenderCallback.EVENT.listeners.forEach(callback -> callback.onHudRender(context, tickCounter));
    }

    public void method_3188(class_9779 tickCounter) {
        Graphics2D g = field_4015.frame.createGraphics();
        g.setColor(new Color(field_4015.world.method_8530() ? 0x78A7FF : 0x0C1020));
        g.fillRect(0, 0, field_4015.frame.getWidth(), field_4015.frame.getHeight());
        g.dispose();
    }
}
