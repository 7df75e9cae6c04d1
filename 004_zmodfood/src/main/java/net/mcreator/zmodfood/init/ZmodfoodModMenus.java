/*
 * Registers the mod's two menu types through a deferred register. Each is built with a Forge
 * factory that also receives extra data sent from the server when the menu opens.
 */
package net.mcreator.zmodfood.init;

import net.mcreator.zmodfood.world.inventory.GuiMedikateMenu;
import net.mcreator.zmodfood.world.inventory.RadioguiMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZmodfoodModMenus {

    public static final DeferredRegister<MenuType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "zmodfood");

    // === МЕНЮ ===
    public static final RegistryObject<MenuType<GuiMedikateMenu>> GUI_MEDIKATE =
            REGISTRY.register("gui_medikate", () -> IForgeMenuType.create(GuiMedikateMenu::new));

    /**
     * RadioguiMenu needs a constructor taking the window id, the player inventory and a data
     * buffer, which is the shape IForgeMenuType.create expects.
     */
    public static final RegistryObject<MenuType<RadioguiMenu>> RADIOGUI =
            REGISTRY.register("radiogui", () -> IForgeMenuType.create(RadioguiMenu::new));
}
