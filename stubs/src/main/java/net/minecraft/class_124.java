// Stand-in for Minecraft's Formatting: the codes the mod uses.
package net.minecraft;

public enum class_124 { field_1054, field_1056, field_1061, field_1063, field_1067 }
