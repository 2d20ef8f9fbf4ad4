// Stand-in for Cloth Config's ConfigBuilder and its screen.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Component title;
    private Screen parent;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), n -> new ConfigCategory());
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public Screen build() {
        return new ConfigScreen();
    }

    /**
     * Unlike Cloth Config's screen, which shows its categories as tabs of widgets, this one draws
     * every category's entries as one text line each.
     */
    public final class ConfigScreen extends Screen {
        public final List<ConfigEntryBuilder.Entry<?>> entries =
                categories.values().stream().flatMap(c -> c.entries.stream()).toList();

        private ConfigScreen() {
            super(title);
        }

        @Override
        public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
            g.centeredText(minecraft.font, title, width / 2, 10, 0xFFFFFF);
            for (int i = 0; i < entries.size(); i++) {
                g.centeredText(minecraft.font, entries.get(i).text(), width / 2, 40 + 24 * i, 0xFFFFFF);
            }
        }

        public void save() {
            entries.forEach(ConfigEntryBuilder.Entry::save);
            savingRunnable.run();
        }

        @Override
        public void onClose() {
            minecraft.gui.setScreen(parent);
        }
    }
}
