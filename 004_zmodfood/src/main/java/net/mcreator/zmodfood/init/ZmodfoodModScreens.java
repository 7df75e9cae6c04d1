/*
 * On client setup, binds each of the two menu types to the screen class that draws it.
 */
package net.mcreator.zmodfood.init;

import net.mcreator.zmodfood.client.gui.GuiMedikateScreen;
import net.mcreator.zmodfood.client.gui.RadioguiScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZmodfoodModScreens {

    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // Client setup runs off the main thread, so enqueueWork moves the screen binding onto it.
        // The get() calls succeed here because registries are filled by then.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ZmodfoodModMenus.GUI_MEDIKATE.get(),
                    (menu, playerInventory, title) -> new GuiMedikateScreen(menu, playerInventory, title));

            MenuScreens.m_96206_(ZmodfoodModMenus.RADIOGUI.get(),
                    (menu, playerInventory, title) -> new RadioguiScreen(menu, playerInventory, title));
        });
    }
}
