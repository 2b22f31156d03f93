// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    public final class_6880 effect;
    public int duration;

    /**
     * Amplifier and flags are ignored; Minecraft keeps them.
     */
    public class_1293(class_6880 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
    }
}
