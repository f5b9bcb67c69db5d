// Forge stand-in.
package net.minecraftforge.common;
public class ForgeConfigSpec {
    public static class Builder {
        /**
         * Ignores path; values stay in memory instead of Forge's config file.
         */
        public ConfigValue<Boolean> define(String path, boolean defaultValue) { return new ConfigValue<>(defaultValue); }
        public <E extends Enum<E>> ConfigValue<E> defineEnum(String path, E defaultValue) { return new ConfigValue<>(defaultValue); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }
    public static class ConfigValue<T> {
        private T value;
        ConfigValue(T value) { this.value = value; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }
}
