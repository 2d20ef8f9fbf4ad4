/*
 * Gives Mod Menu the config screen factory, which picks the Cloth Config screen or the fallback
 * screen.
 */
package com.galtazo;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return GaltaZoConfigScreenFactory::create;
    }
}
