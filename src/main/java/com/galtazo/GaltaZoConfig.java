/*
 * Holds the auto-jump settings in one shared instance, which is read from and written back to
 * galtazo.json in the loader's config directory. load merges the file into that instance and
 * rewrites the file; save clamps the threshold and then writes.
 */
package com.galtazo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Simple JSON-backed config persisted to config/galtazo.json.
 * <p>
 * holdThresholdTicks: how many ticks the jump key must be held before auto-jump fires.
 * enabled: master switch.
 */
public final class GaltaZoConfig {
    public boolean enabled = true;
    public int holdThresholdTicks = 5;

    public static final int MIN_THRESHOLD = 0;
    public static final int MAX_THRESHOLD = 40;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("galtazo.json");

    /**
     * Created on the first get(). load and save both work on this same object.
     */
    private static GaltaZoConfig INSTANCE;

    public static GaltaZoConfig get() {
        if (INSTANCE == null) {
            INSTANCE = new GaltaZoConfig();
        }
        return INSTANCE;
    }

    public static void load() {
        GaltaZoConfig cfg = get();
        // If the file is missing, it is created with the default values instead of being parsed.
        if (!Files.exists(PATH)) {
            save();
            return;
        }
        try {
            String json = Files.readString(PATH);
            GaltaZoConfig parsed = GSON.fromJson(json, GaltaZoConfig.class);
            // fromJson returns null for empty input, so in that case every field keeps its current
            // value.
            if (parsed != null) {
                // The values are copied into the existing instance rather than replacing it, so
                // code already holding that object sees the reloaded values.
                cfg.enabled = parsed.enabled;
                cfg.holdThresholdTicks = clamp(parsed.holdThresholdTicks);
            }
        } catch (Exception e) {
            GaltaZo.LOGGER.warn("[GaltaZo] Failed to read config, using defaults", e);
        }
        // This runs after a successful read and after a failed one, so the file is rewritten from
        // the in-memory values. For example, a stored threshold of 99 is written back as 40.
        save();
    }

    public static void save() {
        GaltaZoConfig cfg = get();
        cfg.holdThresholdTicks = clamp(cfg.holdThresholdTicks);
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(cfg));
        } catch (IOException e) {
            GaltaZo.LOGGER.warn("[GaltaZo] Failed to save config", e);
        }
    }

    /**
     * Keeps the value in [0, 40]: -3 becomes 0, 12 stays 12 and 55 becomes 40.
     */
    private static int clamp(int v) {
        return Math.max(MIN_THRESHOLD, Math.min(MAX_THRESHOLD, v));
    }
}
