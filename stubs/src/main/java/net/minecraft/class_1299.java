// Stand-in for Minecraft's EntityType: a factory and the dimensions of its box.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * A null factory makes method_5883 throw for this type; Minecraft's player type instead yields
     * no entity.
     */
    public static final class_1299<class_1657> PLAYER = new class_1299<>(null, class_4048.method_18385(0.6f, 1.8f));
    public static final class_1299<class_7260> WARDEN = new class_1299<>(class_7260::new, class_4048.method_18385(0.9f, 2.9f));
    public static final class_1299<class_1451> CAT = new class_1299<>(class_1451::new, class_4048.method_18385(0.6f, 0.7f));
    public static final class_1299<class_1493> WOLF = new class_1299<>(class_1493::new, class_4048.method_18385(0.6f, 0.85f));

    private final class_4049<T> factory;
    public final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public T method_5883(class_1937 world, class_3730 reason) { return factory.create(this, world); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
