// Stand-in for the mod loader's per-mod container: id, version, event bus, and configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModContainer {
	private final String modId;
	private final String version;
	private final String displayName;
	private final IEventBus eventBus;
	private final List<ModConfig> configs = new ArrayList<>();

	public ModContainer(String modId, String version, String displayName) {
		this.modId = modId;
		this.version = version;
		this.displayName = displayName;
		// Each container makes its own new bus here, whereas in Forge the base ModContainer holds
		// no bus and the Java mod container builds one.
		this.eventBus = IEventBus.create();
	}

	public String getModId() {
		return modId;
	}

	public String getVersion() {
		return version;
	}

	public String getDisplayName() {
		return displayName;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}

	public List<ModConfig> getConfigs() {
		return configs;
	}

	/**
	 * Builds the ModConfig itself and lists them all, even two of one type, whereas Forge's
	 * addConfig takes a ready ModConfig and keeps one per type.
	 */
	public void addConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		configs.add(new ModConfig(type, spec, this, fileName));
	}
}
