/*
 * Drives the mod's client code through the stubbed game: the helpers hold or release the jump key
 * across client ticks, and each tick fires the end-of-tick handler. The first test deletes
 * config/galtazo.json and runs the client entrypoint, which writes the defaults and registers that
 * handler in a static list that the later tests rely on. OrderAnnotation runs the methods without
 * @Order after it. The GaltaZoConfig.get() object is shared between tests, so each test sets the
 * fields it needs.
 */
package com.galtazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import host.Example;
import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
final class GaltaZoTest {
    private static final Path FILE = Path.of("config/galtazo.json");
    private final Minecraft client = new Minecraft();
    /**
     * Kept so that the last guard in eachGuardStopsTheJumpAndRestartsTheCount can put the player
     * back after clearing client.player.
     */
    private final LocalPlayer player = client.player;
    private final GaltaZoConfig cfg = GaltaZoConfig.get();
    private final Screen parent = GaltaZoConfigScreenFactory.create(null);

    @Test
    @Order(1)
    void startWritesTheDefaultConfigAndRegistersTheTickHandler() throws Exception {
        Files.deleteIfExists(FILE);
        Example.entrypoint("client", ClientModInitializer.class).onInitializeClient();
        assertSaved(true, 5);
        // With a 5-tick delay the jump comes on the sixth held tick, so six ticks give exactly one
        // jump.
        assertEquals(1, jumpsWhileHeld(6));
    }

    @Test
    void loadClampsTheDelayKeepsValuesOnABadFileAndDefaultsForMissingOnes() throws Exception {
        assertLoaded("{\"enabled\": false, \"holdThresholdTicks\": 99}", false, 40);
        // This JSON is cut short, so the values from the line above stay, and the file is written
        // again from them.
        assertLoaded("{\"holdThresholdTicks\": ", false, 40);
        // enabled is missing, so it falls back to true, and -3 is raised to 0.
        assertLoaded("{\"holdThresholdTicks\": -3}", true, 0);
    }

    @Test
    void holdingJumpJumpsOnceTheDelayHasPassed() {
        cfg.enabled = true;
        cfg.holdThresholdTicks = 5;
        // Releasing after three ticks must throw them away, since five more held ticks then give
        // no jump and a sixth gives one.
        jumpsWhileHeld(3);
        release();
        assertEquals(List.of(0, 1), List.of(jumpsWhileHeld(5), jumpsWhileHeld(1)));
        cfg.holdThresholdTicks = 0;
        release();
        assertEquals(1, jumpsWhileHeld(1));
    }

    @Test
    void eachGuardStopsTheJumpAndRestartsTheCount() {
        cfg.enabled = true;
        cfg.holdThresholdTicks = 2;
        List<Consumer<Boolean>> guards = List.of(
                on -> client.gui.setScreen(on ? parent : null),
                on -> player.passenger = on,
                on -> player.getAbilities().flying = on,
                on -> player.inWater = on,
                on -> player.inLava = on,
                on -> cfg.enabled = !on,
                on -> client.player = on ? null : player);
        // With a delay of 2 the jump is due on the third held tick: hold two ticks, block that
        // third tick, then two more unblocked ticks still give none because the count started
        // over.
        for (Consumer<Boolean> guard : guards) {
            release();
            jumpsWhileHeld(2);
            guard.accept(true);
            int jumps = jumpsWhileHeld(1);
            guard.accept(false);
            assertEquals(0, jumps + jumpsWhileHeld(2));
        }
    }

    @Test
    void clothScreenSavesBothSettings() throws Exception {
        // The stubbed FabricLoader reads the installed mod ids from this property, so the Mod Menu
        // factory builds the Cloth Config screen.
        System.setProperty("fabric.mods", "cloth-config");
        ConfigScreen screen = (ConfigScreen) openConfigScreen();
        screen.entries.get(0).setValue(false);
        screen.entries.get(1).setValue(12);
        screen.save();
        assertSaved(false, 12);
    }

    @Test
    void withoutClothTheReadOnlyScreenShowsTheValuesAndGoesBack() {
        System.clearProperty("fabric.mods");
        cfg.holdThresholdTicks = 7;
        Screen screen = openConfigScreen();
        GuiGraphicsExtractor g = new GuiGraphicsExtractor();
        screen.extractRenderState(g, 0, 0, 0);
        assertEquals(List.of("at 200,100: Cloth Config is not installed; edit config/galtazo.json",
                "at 200,120: Enabled: " + cfg.enabled + ", hold delay: 7 ticks"), g.lines);
        screen.renderables.get(0).onPress();
        assertEquals(parent, client.gui.screen());
        openConfigScreen().onClose();
        assertEquals(parent, client.gui.screen());
    }

    private static void assertSaved(boolean enabled, int holdThresholdTicks) throws Exception {
        // Compares the whole file, so key order, the two-space indent and the missing trailing
        // newline all matter.
        assertEquals("{\n  \"enabled\": " + enabled + ",\n  \"holdThresholdTicks\": " + holdThresholdTicks + "\n}",
                Files.readString(FILE));
    }

    /**
     * The check reads the file, so load must write back the values it ended up with.
     */
    private static void assertLoaded(String json, boolean enabled, int holdThresholdTicks) throws Exception {
        Files.writeString(FILE, json);
        GaltaZoConfig.load();
        assertSaved(enabled, holdThresholdTicks);
    }

    private Screen openConfigScreen() {
        client.gui.setScreen(new ModMenuIntegration().getModConfigScreenFactory().create(parent));
        return client.gui.screen();
    }

    private int jumpsWhileHeld(int ticks) {
        int before = player.jumps;
        // The key stays down on return, so back-to-back calls extend one hold.
        client.options.keyJump.down = true;
        for (int tick = 0; tick < ticks; tick++) {
            client.tick();
        }
        return player.jumps - before;
    }

    private void release() {
        client.options.keyJump.down = false;
        for (int tick = 0; tick < 20; tick++) {
            client.tick();
        }
    }
}
