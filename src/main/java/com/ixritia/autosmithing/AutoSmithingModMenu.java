/*
 * Supplies the AutoSmithingConfigScreen constructor as the Mod Menu config screen factory, so the
 * screen is built with the parent screen Mod Menu passes.
 */
package com.ixritia.autosmithing;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class AutoSmithingModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return AutoSmithingConfigScreen::new;
    }
}
