// Stand-in for the mod loader's per-mod container: id, version, event bus, configs and the constructed mod.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModContainer {
	private final String modId;
	private final String version;
	private final String displayName;
	private final Path root;
	private final IEventBus eventBus;
	private final List<ModConfig> configs = new ArrayList<>();
	private Object mod;

	public ModContainer(String modId, String version, String displayName, Path root) {
		this.modId = modId;
		this.version = version;
		this.displayName = displayName;
		this.root = root;
		this.eventBus = IEventBus.create(() -> ModLoadingContext.active = this);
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

	public Path getRoot() {
		return root;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}

	public List<ModConfig> getConfigs() {
		return configs;
	}

	public void setMod(Object mod) {
		this.mod = mod;
	}

	public void addConfig(ModConfig config) {
		configs.add(config);
	}
}
