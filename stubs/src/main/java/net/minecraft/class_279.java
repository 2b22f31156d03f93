// Stand-in for Minecraft's PostEffectProcessor.
package net.minecraft;

public class class_279 {
}
