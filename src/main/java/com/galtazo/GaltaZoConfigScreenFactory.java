/*
 * Builds the mod's settings screen. If Cloth Config is loaded and builds without error, this is a
 * Cloth Config form; otherwise it is a plain screen showing the current values with a Done button.
 * Both screens use the shared GaltaZoConfig instance, and both return to the parent screen when
 * left.
 */
package com.galtazo;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

@Environment(EnvType.CLIENT)
public final class GaltaZoConfigScreenFactory {

    private GaltaZoConfigScreenFactory() {}

    public static Screen create(Screen parent) {
        // The Cloth Config classes are touched only inside GaltaZoClothScreen, so without the
        // mod that nested class is never loaded.
        if (FabricLoader.getInstance().isModLoaded("cloth-config")) {
            // Catching Throwable rather than Exception also covers errors such as linkage failures
            // while the nested class loads, so a mismatched Cloth Config still leads to the
            // fallback screen.
            try {
                return GaltaZoClothScreen.build(parent);
            } catch (Throwable t) {
                GaltaZo.LOGGER.warn("[GaltaZo] Cloth Config screen failed, falling back", t);
            }
        }
        return new GaltaZoFallbackScreen(parent);
    }

    private static final class GaltaZoClothScreen {

        static Screen build(Screen parent) {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setTitle(Component.translatable("galtazo.config.title"))
                    .setParentScreen(parent);

            ConfigCategory category = builder.getOrCreateCategory(
                    Component.translatable("galtazo.config.category"));
            ConfigEntryBuilder eb = builder.entryBuilder();
            // The save consumers below write straight into this shared instance. The tick handler
            // reads that same object, and save() writes it to disk.
            GaltaZoConfig cfg = GaltaZoConfig.get();

            category.addEntry(eb.startBooleanToggle(
                            Component.translatable("galtazo.config.enabled"),
                            cfg.enabled)
                    .setDefaultValue(true)
                    .setTooltip(Component.translatable("galtazo.config.enabled.tooltip"))
                    .setSaveConsumer(v -> cfg.enabled = v)
                    .build());

            // The slider uses the same bounds as clamp, so a value chosen here passes through
            // save() unchanged. Its default of 5 matches the field's initial value.
            category.addEntry(eb.startIntSlider(
                            Component.translatable("galtazo.config.threshold"),
                            cfg.holdThresholdTicks,
                            GaltaZoConfig.MIN_THRESHOLD,
                            GaltaZoConfig.MAX_THRESHOLD)
                    .setDefaultValue(5)
                    .setTextGetter(v -> Component.translatable("galtazo.config.threshold.value", v))
                    .setTooltip(Component.translatable("galtazo.config.threshold.tooltip"))
                    .setSaveConsumer(v -> cfg.holdThresholdTicks = v)
                    .build());

            // Registered as the saving runnable so that confirming the Cloth screen writes
            // galtazo.json.
            builder.setSavingRunnable(GaltaZoConfig::save);
            return builder.build();
        }
    }

    private static final class GaltaZoFallbackScreen extends Screen {
        private final Screen parent;

        private GaltaZoFallbackScreen(Screen parent) {
            super(Component.translatable("galtazo.config.title"));
            this.parent = parent;
        }

        @Override
        protected void init() {
            int btnWidth = 200;
            int btnHeight = 20;
            // This is the left edge that centers the 200-wide button. On a 427-wide screen,
            // integer division gives 427/2 - 100 = 113.
            int centerX = this.width / 2 - btnWidth / 2;
            // The Done button reopens the parent screen instead of simply closing this one.
            this.addRenderableWidget(Button.builder(Component.translatable("gui.done"),
                            b -> this.minecraft.gui.setScreen(parent))
                    .bounds(centerX, this.height - 40, btnWidth, btnHeight)
                    .build());
        }

        @Override
        public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
            // The screen's own state, including the Done button, is extracted first. Then two
            // centered lines are drawn 20 pixels apart, above the button.
            super.extractRenderState(g, mouseX, mouseY, partialTick);
            g.centeredText(this.minecraft.font,
                    Component.translatable("galtazo.config.no_cloth"),
                    this.width / 2, this.height / 2 - 20, 0xFFFFFF);
            // The config is read on every frame, so the displayed values follow the shared
            // instance.
            g.centeredText(this.minecraft.font,
                    Component.translatable("galtazo.config.current",
                            GaltaZoConfig.get().enabled,
                            GaltaZoConfig.get().holdThresholdTicks),
                    this.width / 2, this.height / 2, 0xAAAAAA);
        }

        @Override
        public void onClose() {
            // Overridden so that closing, for example with Escape, returns to the parent, the same
            // as the Done button.
            this.minecraft.gui.setScreen(parent);
        }
    }
}
