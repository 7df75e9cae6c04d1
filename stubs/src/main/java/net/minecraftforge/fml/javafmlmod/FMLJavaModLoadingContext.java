// Stand-in for the mod loader's Java loading context: the active mod's event bus and configs.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
	private final ModContainer container;

	private FMLJavaModLoadingContext(ModContainer container) {
		this.container = container;
	}

	/**
	 * Makes a new wrapper on each call, whereas Forge returns the one context stored for the
	 * active mod.
	 */
	public static FMLJavaModLoadingContext get() {
		return new FMLJavaModLoadingContext(ModLoadingContext.get().getActiveContainer());
	}

	public IEventBus getModEventBus() {
		return container.getEventBus();
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		container.addConfig(type, spec, fileName);
	}
}
