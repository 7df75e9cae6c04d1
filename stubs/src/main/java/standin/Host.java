// Stand-in host: finds the mods on the classpath, starts them as the game's mod loader does, and runs the game.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class Host {
	private static Host current;

	private final Dist dist;
	private Path gameDir = Paths.get(System.getProperty("standin.gameDir", "."));
	private String language = "en_us";
	private Set<String> only;
	private final List<ModContainer> mods = new ArrayList<>();
	private final Map<ModContainer, List<Class<?>>> subscribers = new HashMap<>();
	private Map<String, String> dataPack = Collections.emptyMap();
	private Minecraft client;
	private final java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();

	public Host(Dist dist) {
		this.dist = dist;
	}

	/** The host that was started last. */
	public static Host get() {
		return current;
	}

	public Host gameDir(Path dir) {
		this.gameDir = dir;
		return this;
	}

	/** Uses an emptied folder of this name under the default game folder, so one run sees nothing of another. */
	public Host freshGameDir(String name) {
		gameDir = gameDir.resolve(name);
		if (Files.exists(gameDir)) {
			try (Stream<Path> walk = Files.walk(gameDir)) {
				for (Path path : walk.sorted(java.util.Comparator.reverseOrder()).toList())
					Files.delete(path);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return this;
	}

	/** The client's language, such as ru_ru (the client dist only). */
	public Host language(String code) {
		this.language = code;
		return this;
	}

	/** Starts only these mods of the ones on the classpath. */
	public Host only(String... modIds) {
		this.only = Set.of(modIds);
		return this;
	}

	public Dist dist() {
		return dist;
	}

	public Path gameDir() {
		return gameDir;
	}

	public List<ModContainer> mods() {
		return mods;
	}

	public Minecraft client() {
		return client;
	}

	/** Everything logged since the start. */
	public String log() {
		return log.toString(StandardCharsets.UTF_8);
	}

	/** What the data pack holds, by path (data/namespace/...). */
	public Map<String, String> dataPack() {
		return dataPack;
	}

	/** Finds, constructs and sets up the mods, then starts the server. */
	public Host start() {
		current = this;
		java.io.PrintStream err = System.err;
		System.setErr(new java.io.PrintStream(new java.io.OutputStream() {
			@Override
			public void write(int b) {
				err.write(b);
				log.write(b);
			}

			@Override
			public void write(byte[] bytes, int off, int len) {
				err.write(bytes, off, len);
				log.write(bytes, off, len);
			}
		}, true, StandardCharsets.UTF_8));
		FMLEnvironment.dist = dist;
		if (dist == Dist.CLIENT) {
			client = new Minecraft();
			client.f_91066_.f_92075_ = language;
		}
		discover();
		ModList.set(new ModList(mods));
		for (ModContainer mod : mods)
			construct(mod);
		for (ModContainer mod : mods) {
			for (ModConfig config : mod.getConfigs())
				config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName()));
		}
		for (ModContainer mod : mods) {
			for (ModConfig config : mod.getConfigs())
				postToMod(mod, new ModConfigEvent.Loading(config));
		}
		for (ModContainer mod : mods)
			postToMod(mod, new FMLCommonSetupEvent());
		if (dist == Dist.CLIENT) {
			for (ModContainer mod : mods)
				postToMod(mod, new FMLClientSetupEvent());
		}
		startServer();
		return this;
	}

	/** Starts the server: loads its data pack. */
	public void startServer() {
		DataPackEvent pack = new DataPackEvent();
		MinecraftForge.EVENT_BUS.post(pack);
		dataPack = Collections.unmodifiableMap(pack.getResources());
	}

	/** Sends an event on one mod's bus, with that mod active; enqueued setup work runs after. */
	public void postToMod(ModContainer mod, Event event) {
		ModLoadingContext.setActive(mod);
		mod.getEventBus().post(event);
		if (event instanceof ParallelDispatchEvent setup)
			setup.runEnqueuedWork();
	}

	/** Sends an event on every started mod's bus. */
	public void postToMods(Event event) {
		for (ModContainer mod : mods)
			postToMod(mod, event);
	}

	private void construct(ModContainer mod) {
		ModLoadingContext.setActive(mod);
		for (Class<?> type : subscribers.get(mod)) {
			Mod modAnnotation = type.getAnnotation(Mod.class);
			if (modAnnotation != null && modAnnotation.value().equals(mod.getModId())) {
				try {
					Constructor<?> constructor = type.getDeclaredConstructor();
					constructor.setAccessible(true);
					mod.setMod(constructor.newInstance());
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot construct mod " + mod.getModId(), e.getCause() != null ? e.getCause() : e);
				}
			}
		}
		for (Class<?> type : subscribers.get(mod)) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber == null || !List.of(subscriber.value()).contains(dist))
				continue;
			if (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD)
				mod.getEventBus().register(type);
			else
				MinecraftForge.EVENT_BUS.register(type);
		}
	}

	private void discover() {
		ClassLoader loader = Host.class.getClassLoader();
		Map<String, List<String>> after = new HashMap<>();
		try {
			for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				Path toml = pathOf(url.toURI());
				Path root = toml.getParent().getParent();
				Config parsed;
				try (InputStream in = Files.newInputStream(toml)) {
					parsed = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
				}
				List<ModContainer> found = new ArrayList<>();
				List<Config> entries = parsed.get("mods");
				for (Config entry : entries) {
					String modId = entry.get("modId");
					if (only == null || only.contains(modId))
						found.add(new ModContainer(modId, String.valueOf(entry.<Object>get("version")), entry.get("displayName"), root));
				}
				if (found.isEmpty())
					continue;
				Map<String, ModContainer> byId = new LinkedHashMap<>();
				found.forEach(mod -> byId.put(mod.getModId(), mod));
				for (ModContainer mod : found)
					subscribers.put(mod, new ArrayList<>());
				for (Class<?> type : scan(root, loader)) {
					Mod modAnnotation = type.getAnnotation(Mod.class);
					Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
					String owner = modAnnotation != null ? modAnnotation.value() : subscriber.modid();
					ModContainer mod = owner.isEmpty() ? found.get(0) : byId.get(owner);
					if (mod != null)
						subscribers.get(mod).add(type);
				}
				mods.addAll(found);
				for (ModContainer mod : found) {
					List<Config> dependencies = parsed.get(List.of("dependencies", mod.getModId()));
					for (Config dependency : dependencies == null ? List.<Config>of() : dependencies) {
						if ("AFTER".equals(dependency.get("ordering")))
							after.computeIfAbsent(mod.getModId(), id -> new ArrayList<>()).add(dependency.get("modId"));
					}
				}
			}
			// a mod that declares ordering AFTER another is constructed after it
			List<ModContainer> sorted = new ArrayList<>();
			while (sorted.size() < mods.size()) {
				for (ModContainer mod : mods) {
					if (!sorted.contains(mod) && sorted.stream().map(ModContainer::getModId).toList()
							.containsAll(after.getOrDefault(mod.getModId(), List.of()).stream().filter(id -> mods.stream().anyMatch(m -> m.getModId().equals(id))).toList())) {
						sorted.add(mod);
						break;
					}
				}
			}
			mods.clear();
			mods.addAll(sorted);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (java.net.URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Path pathOf(URI uri) throws IOException {
		if (!"jar".equals(uri.getScheme()))
			return Paths.get(uri);
		try {
			return FileSystems.getFileSystem(uri).provider().getPath(uri);
		} catch (FileSystemNotFoundException e) {
			FileSystems.newFileSystem(uri, Map.of());
			return Paths.get(uri);
		}
	}

	/** The classes under a root that carry @Mod or @Mod.EventBusSubscriber, found by their bytes before loading. */
	private static List<Class<?>> scan(Path root, ClassLoader loader) throws IOException {
		byte[] modMark = "Lnet/minecraftforge/fml/common/Mod;".getBytes(StandardCharsets.UTF_8);
		byte[] subscriberMark = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;".getBytes(StandardCharsets.UTF_8);
		List<Class<?>> types = new ArrayList<>();
		List<Path> files;
		try (Stream<Path> walk = Files.walk(root)) {
			files = walk.filter(path -> path.toString().endsWith(".class")).sorted().toList();
		}
		for (Path file : files) {
			byte[] bytes = Files.readAllBytes(file);
			if (!contains(bytes, modMark) && !contains(bytes, subscriberMark))
				continue;
			String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
			name = name.substring(0, name.length() - ".class".length());
			try {
				Class<?> type = Class.forName(name, false, loader);
				if (type.isAnnotationPresent(Mod.class) || type.isAnnotationPresent(Mod.EventBusSubscriber.class))
					types.add(type);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		return types;
	}

	private static boolean contains(byte[] bytes, byte[] mark) {
		outer:
		for (int i = 0; i + mark.length <= bytes.length; i++) {
			for (int j = 0; j < mark.length; j++) {
				if (bytes[i + j] != mark[j])
					continue outer;
			}
			return true;
		}
		return false;
	}
}
