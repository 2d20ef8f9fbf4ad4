package com.galtazo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public class GaltaZoClient implements ClientModInitializer {

    /** Ticks the jump key has been continuously held. */
    private int holdTicks = 0;

    @Override
    public void onInitializeClient() {
        GaltaZoConfig.load();
        ClientTickEvents.END_CLIENT_TICK.register(this::onEndClientTick);
        GaltaZo.LOGGER.info("[GaltaZo] initialized, enabled={}, holdThresholdTicks={}",
                GaltaZoConfig.get().enabled, GaltaZoConfig.get().holdThresholdTicks);
    }

    private void onEndClientTick(Minecraft client) {
        GaltaZoConfig cfg = GaltaZoConfig.get();
        LocalPlayer player = client.player;
        // Clearing the counter here keeps a hold from carrying over into the next world or
        // session.
        if (player == null || client.level == null) {
            holdTicks = 0;
            return;
        }
        if (!cfg.enabled) {
            holdTicks = 0;
            return;
        }

        // Only auto-jump when no screen is open and the player is not riding, flying, or in water or lava
        if (client.gui.screen() != null || player.isPassenger() || player.getAbilities().flying
                || player.isInWater() || player.isInLava()) {
            holdTicks = 0;
            return;
        }

        KeyMapping jumpKey = client.options.keyJump;
        if (!jumpKey.isDown()) {
            holdTicks = 0;
            return;
        }

        // Reached only while every guard above passes, so the count measures uninterrupted
        // eligible holding, not raw key time.
        holdTicks++;
        // With the default threshold of 5, the first jump attempt happens on the sixth held tick;
        // a threshold of 0 attempts on the first tick.
        if (holdTicks <= cfg.holdThresholdTicks) {
            return;
        }

        // Delay elapsed — fire a jump on the ground, respecting vanilla logic via LocalPlayer.jumpFromGround
        if (player.onGround()) {
            player.jumpFromGround();
        }
    }
}
