package com.galtazo;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * GaltaZo client-side mod.
 * <p>
 * Timing logic: while the jump key is held, increment holdTicks every end-client tick.
 * Only when holdTicks > holdThresholdTicks do we call {@code jumpFromGround()}
 * on the local player — this builds a short delay before auto-jumping.
 * When the key is released, holdTicks goes to 0.
 */
@Environment(EnvType.CLIENT)
public final class GaltaZo {
    /**
     * Identifier used for this mod, distinct from the logger name below.
     */
    public static final String MOD_ID = "galtazo";
    public static final Logger LOGGER = LoggerFactory.getLogger("GaltaZo");

    private GaltaZo() {}
}
