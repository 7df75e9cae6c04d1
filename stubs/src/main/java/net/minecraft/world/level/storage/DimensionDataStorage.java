// Stand-in for the game's saved data storage: one instance per name, saved to files under the world folder and loaded back.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Path folder;
	private final Map<String, SavedData> cache = new LinkedHashMap<>();

	public DimensionDataStorage(Path folder) {
		this.folder = folder;
	}

	private Path file(String name) {
		return folder.resolve(name + ".dat");
	}

	/** The instance of a name: kept, else loaded from its file, else made new. */
	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		SavedData existing = cache.get(name);
		if (existing != null)
			return (T) existing;
		T data;
		try {
			data = Files.exists(file(name)) ? load.apply(CompoundTag.fromBytes(Files.readAllBytes(file(name))).m_128469_("data")) : create.get();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		cache.put(name, data);
		return data;
	}

	/** Writes every dirty instance to its file. */
	public void save() {
		try {
			Files.createDirectories(folder);
			for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
				if (!entry.getValue().m_77764_())
					continue;
				CompoundTag root = new CompoundTag();
				root.m_128365_("data", entry.getValue().m_7176_(new CompoundTag()));
				Files.write(file(entry.getKey()), root.toBytes());
				entry.getValue().m_77760_(false);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
