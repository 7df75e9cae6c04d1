// Stand-in for the mod loader's list of the mods that were started.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class ModList {
	/**
	 * Starts empty, so isLoaded is false until set, whereas Forge's get returns null before mods
	 * load.
	 */
	private static ModList instance = new ModList(List.of());
	private final List<ModContainer> mods;

	public ModList(List<ModContainer> mods) {
		this.mods = Collections.unmodifiableList(new ArrayList<>(mods));
	}

	public static ModList get() {
		return instance;
	}

	public static void set(ModList list) {
		instance = list;
	}

	public boolean isLoaded(String modId) {
		return getModContainerById(modId).isPresent();
	}

	public Optional<ModContainer> getModContainerById(String modId) {
		return mods.stream().filter(mod -> mod.getModId().equals(modId)).findFirst();
	}
}
