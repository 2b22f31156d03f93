/*
 * Supplies the renderer for NightTerrorEntity. The constructor hands the superclass two class_572
 * models built from two model layers, plus 0.4f. method_3885 always returns the mod's night_terror
 * texture, method_55269 creates a fresh class_10034 state, and method_4042 applies fixed factors
 * before delegating.
 */
package com.evderix.mod.client;

import com.evderix.mod.SanityMod;
import com.evderix.mod.entity.NightTerrorEntity;

import net.minecraft.class_10034;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

public class NightTerrorRenderer extends class_909<NightTerrorEntity, class_10034, class_572<class_10034>> {

    private static final class_2960 TEXTURE = class_2960.method_60655(SanityMod.MOD_ID, "textures/entity/night_terror.png");

    public NightTerrorRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27577)),
                new class_572<>(context.method_32167(class_5602.field_27580)), 0.4f);
    }

    @Override
    public class_2960 method_3885(class_10034 state) {
        return TEXTURE;
    }

    @Override
    public class_10034 method_55269() {
        return new class_10034();
    }

    @Override
    protected void method_4042(class_10034 state, class_4587 matrices) {
        // Runs before super, so the 0.72, 2.18 and 0.72 factors are applied ahead of whatever the
        // superclass does to the same matrices.
        matrices.method_22905(0.72f, 2.18f, 0.72f);
        super.method_4042(state, matrices);
    }
}
