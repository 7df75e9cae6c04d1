// Stand-in for the mod loader's loading context: answers for the mod being constructed or sent an event.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static ModContainer active;
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public ModContainer getActiveContainer() {
		if (active == null)
			throw new IllegalStateException("No mod is being loaded");
		return active;
	}

	public String getActiveNamespace() {
		return getActiveContainer().getModId();
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		registerConfig(type, spec, getActiveNamespace() + "-" + type.extension() + ".toml");
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		getActiveContainer().addConfig(type, spec, fileName);
	}

	/** Makes a container the active one while the host constructs it or sends it an event. */
	public static void setActive(ModContainer container) {
		active = container;
	}
}
