// Stand-in for Minecraft's LivingEntity: health, attributes from the type's defaults, hands and status effects.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    public float health;
    public class_1799 mainHand = new class_1799(new class_1792("minecraft:air"));
    public class_1799 offHand = mainHand;
    public final Map<class_6880, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    public double getAttributeValue(class_6880 attribute) {
        class_5132.class_5133 defaults = FabricDefaultAttributeRegistry.DEFAULTS.get(type);
        Double value = defaults == null ? null : defaults.values.get(attribute);
        // Missing attributes read as 20 for field_23716 and 0 otherwise; Minecraft throws for an
        // attribute the entity lacks.
        return value != null ? value : attribute == class_5134.field_23716 ? 20.0 : 0.0;
    }

    public float method_6063() { return (float) getAttributeValue(class_5134.field_23716); }
    public float method_6032() { return health; }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    // Down onto the first block below; needs its column free to its height, else stays.
    public boolean method_6082(double x, double y, double z, boolean particles) {
        class_2338 feet = class_2338.method_49637(x, y, z);
        while (feet.y > -64 && world.method_8320(feet.method_10074()).method_27852(class_2246.AIR)) feet = feet.method_10074();
        for (int j = 0; j < type.dimensions.height(); j++) {
            if (!world.method_8320(new class_2338(feet.x, feet.y + j, feet.z)).method_27852(class_2246.AIR)) return false;
        }
        method_5859(x, y - Math.floor(y) + feet.y, z);
        return true;
    }

    public boolean method_18395(class_1309 target) { return true; }

    @Override
    public void method_5773() {
        super.method_5773();
        // A duration of -1 is removed at once here; Minecraft treats -1 as infinite.
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
