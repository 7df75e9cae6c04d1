// Stand-in for the game's own creative tabs that the mods name.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class CreativeModeTabs {
	/** Natural blocks. */
	public static final ResourceKey<CreativeModeTab> f_256776_ = register("natural_blocks");
	/** Food and drinks. */
	public static final ResourceKey<CreativeModeTab> f_256839_ = register("food_and_drinks");
	/** Ingredients. */
	public static final ResourceKey<CreativeModeTab> f_256968_ = register("ingredients");

	/**
	 * Registers a tab with no icon and no entries, unlike the game's tabs, which list its items.
	 */
	private static ResourceKey<CreativeModeTab> register(String id) {
		ForgeRegistries.CREATIVE_MODE_TABS.register(new ResourceLocation(id),
				CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + id)).m_257652_());
		return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(id));
	}
}
