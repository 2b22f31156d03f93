// Stand-in for AutoConfig: a loaded config per class.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> type, BiFunction<Config, Class<T>, GsonConfigSerializer<T>> serializer) {
        ConfigHolder<T> holder = new ConfigHolder<>(serializer.apply(type.getAnnotation(Config.class), type).load());
        // Re-registering replaces the holder and unregistered lookups give null; AutoConfig throws
        // in both cases.
        HOLDERS.put(type, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> type) { return (ConfigHolder<T>) HOLDERS.get(type); }

    public static final class ConfigHolder<T> {
        private final T config;

        ConfigHolder(T config) { this.config = config; }
        public T getConfig() { return config; }
    }
}
