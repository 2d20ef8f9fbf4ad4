// Stand-in for Cloth Config's ConfigEntryBuilder; an entry is its own builder here.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public final class ConfigEntryBuilder {

    public Entry<Boolean> startBooleanToggle(Component name, boolean value) {
        return new Entry<>(name, value, v -> v);
    }

    public Entry<Integer> startIntSlider(Component name, int value, int min, int max) {
        return new Entry<>(name, value, v -> Math.max(min, Math.min(max, v)));
    }

    public static final class Entry<T> {
        private final Component name;
        private final Function<T, T> bound;
        private T value;
        private Function<T, Component> textGetter = v -> Component.translatable("%s", v);
        private Consumer<T> saveConsumer;

        private Entry(Component name, T value, Function<T, T> bound) {
            this.name = name;
            this.bound = bound;
            setValue(value);
        }

        /**
         * The default is ignored here, while Cloth Config keeps it for the entry's reset button.
         */
        public Entry<T> setDefaultValue(T defaultValue) {
            return this;
        }

        /**
         * The tooltip is dropped here, while Cloth Config shows it when the entry is hovered.
         */
        public Entry<T> setTooltip(Component tooltip) {
            return this;
        }

        public Entry<T> setTextGetter(Function<T, Component> textGetter) {
            this.textGetter = textGetter;
            return this;
        }

        public Entry<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Entry<T> build() {
            return this;
        }

        @SuppressWarnings("unchecked")
        public void setValue(Object value) {
            this.value = bound.apply((T) value);
        }

        Component text() {
            return Component.translatable("%s: %s", name.getString(), textGetter.apply(value).getString());
        }

        void save() {
            saveConsumer.accept(value);
        }
    }
}
