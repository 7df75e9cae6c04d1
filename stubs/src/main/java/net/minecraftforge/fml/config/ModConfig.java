// Stand-in for the mod loader's config registration: a spec, its owner and its file under config/.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER;

		public String extension() {
			return name().toLowerCase();
		}
	}

	private final ForgeConfigSpec spec;
	private final ModContainer container;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container, String fileName) {
		this.spec = spec;
		this.container = container;
		this.fileName = fileName;
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}

	public String getModId() {
		return container.getModId();
	}

	public String getFileName() {
		return fileName;
	}
}
