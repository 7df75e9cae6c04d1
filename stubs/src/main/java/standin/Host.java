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
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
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
	private final Dist dist;
	private Path gameDir = Paths.get(System.getProperty("standin.gameDir", "."));
	private String language = "en_us";
	private Set<String> only;
	private final List<ModContainer> mods = new ArrayList<>();
	private final Map<ModContainer, List<Class<?>>> subscribers = new HashMap<>();
	private Map<String, String> dataPack = Collections.emptyMap();
	private Minecraft client;
	private MinecraftServer server;
	private final java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();

	public Host(Dist dist) {
		this.dist = dist;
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

	/** Finds, constructs and sets up the mods, then starts the server, as the game's loader does. */
	public Host start() {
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
		bootstrapVanilla();
		if (dist == Dist.CLIENT) {
			client = new Minecraft();
			client.f_91066_.f_92075_ = language;
		}
		discover();
		ModList.set(new ModList(mods));
		for (ModContainer mod : mods)
			construct(mod);
		for (Registry<?> registry : ForgeRegistries.ORDER)
			postToMods(new RegisterEvent(registry));
		postToMods(new EntityAttributeCreationEvent());
		for (ModContainer mod : mods) {
			for (ModConfig config : mod.getConfigs())
				config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName()));
		}
		for (ModContainer mod : mods) {
			for (ModConfig config : mod.getConfigs())
				postToMod(mod, new ModConfigEvent.Loading(config));
		}
		postToMods(new FMLCommonSetupEvent());
		if (dist == Dist.CLIENT) {
			postToMods(new FMLClientSetupEvent());
			postToMods(new RegisterKeyMappingsEvent());
			postToMods(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers());
			postToMods(new net.minecraftforge.client.event.RegisterParticleProvidersEvent(client.f_91061_));
		}
		startServer();
		rebuildCreativeTabs();
		return this;
	}

	/** Registers the game's own content before any mod. */
	private static void bootstrapVanilla() {
		for (Class<?> type : List.of(SoundEvents.class, Blocks.class, Items.class, MobEffects.class, ParticleTypes.class, EntityType.class, CreativeModeTabs.class)) {
			try {
				Class.forName(type.getName(), true, type.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Builds every creative tab: its own entries, then what mods add to it. */
	private void rebuildCreativeTabs() {
		for (Map.Entry<ResourceLocation, CreativeModeTab> entry : ForgeRegistries.CREATIVE_MODE_TABS.getEntries()) {
			CreativeModeTab.ListOutput output = new CreativeModeTab.ListOutput();
			entry.getValue().buildContents(new CreativeModeTab.ItemDisplayParameters(false), output);
			postToMods(new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, entry.getKey()), output));
			entry.getValue().setDisplayItems(output.stacks());
		}
	}

	// the server

	/** Starts the integrated server on the world under saves/world: commands are registered and the data pack is loaded. */
	public MinecraftServer startServer() {
		server = new MinecraftServer(gameDir.resolve("saves").resolve("world"));
		ServerLifecycleHooks.setCurrentServer(server);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
		DataPackEvent pack = new DataPackEvent();
		MinecraftForge.EVENT_BUS.post(pack);
		dataPack = Collections.unmodifiableMap(pack.getResources());
		return server;
	}

	/** Stops the server, saving its data; the client leaves it. */
	public void stopServer() {
		server.stop();
		if (client != null) {
			client.m_91152_(null);
			client.f_91074_ = null;
			client.f_91073_ = null;
		}
	}

	public MinecraftServer server() {
		return server;
	}

	public ServerLevel overworld() {
		return server.m_129783_();
	}

	/**
	 * A player joins the server at the world spawn; on the client dist the first one to join is the
	 * client's own player, in a client-side level.
	 */
	public ServerPlayer join(String name) {
		ServerLevel level = overworld();
		ServerPlayer player = new ServerPlayer(server, level, name);
		BlockPos spawn = level.m_220360_();
		player.setPos(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
		level.addPlayer(player);
		server.m_6846_().add(player);
		if (client != null && client.f_91074_ == null) {
			client.f_91073_ = new ClientLevel(level.m_46472_());
			client.f_91074_ = new LocalPlayer(client, client.f_91073_, player);
			client.f_91073_.m_7967_(client.f_91074_);
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		for (ServerPlayer other : level.players()) {
			if (other != player) {
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, other));
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(other, player));
			}
		}
		syncClient();
		return player;
	}

	/** Makes a player an operator (permission level 4). */
	public void op(ServerPlayer player) {
		server.setPermissionLevel(player, 4);
	}

	/** Runs a command line as a player; the command's result, or 0 when it failed. */
	public int command(ServerPlayer player, String line) {
		int result = server.m_129892_().m_230957_(CommandSourceStack.of(player), line);
		syncClient();
		return result;
	}

	/** Server ticks, each followed by a client tick. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
			if (client != null && client.f_91073_ != null) {
				client.f_91073_.tick();
				if (client.f_91080_ != null)
					client.f_91080_.m_86600_();
			}
			syncClient();
		}
	}

	/** A player sends a chat line: listeners may change or cancel it, else every player is told it. */
	public void chat(ServerPlayer player, String text) {
		ServerChatEvent event = new ServerChatEvent(player, text, Component.m_237113_(text));
		if (!MinecraftForge.EVENT_BUS.post(event))
			server.m_6846_().m_240416_(Component.m_237113_("<" + player.getScoreboardName() + "> ").m_7220_(event.getMessage()), false);
	}

	/** A player respawns with full health; listeners are told. */
	public void respawn(ServerPlayer player) {
		player.m_21153_(player.m_21233_());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		syncClient();
	}

	/** A player takes a crafted stack: listeners are told, then it goes into the inventory. */
	public void craft(ServerPlayer player, ItemStack result) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result));
		player.m_150109_().m_36054_(result);
		syncClient();
	}

	/** An entity lands after a fall; the distance listeners leave past 3 blocks is taken as damage. */
	public void fall(LivingEntity entity, float distance) {
		LivingFallEvent event = new LivingFallEvent(entity, distance, 1.0f);
		if (!MinecraftForge.EVENT_BUS.post(event) && event.getDistance() > 3)
			entity.m_6469_(new DamageSource("fall"), (float) Math.ceil((event.getDistance() - 3) * event.getDamageMultiplier()));
		syncClient();
	}

	/** A player picks up an experience orb. */
	public void pickupXp(ServerPlayer player, ExperienceOrb orb) {
		if (!MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player, orb)))
			orb.m_146870_();
	}

	/** Two animals bred by a player make a baby, unless listeners cancel it. */
	public AgeableMob breed(Animal parentA, Animal parentB, ServerPlayer player) {
		AgeableMob baby = (AgeableMob) parentA.m_6095_().m_20615_(parentA.m_9236_());
		baby.m_6863_(true);
		baby.m_6027_(parentA.m_20185_(), parentA.m_20186_(), parentA.m_20189_());
		BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(parentA, parentB, baby, player);
		if (MinecraftForge.EVENT_BUS.post(event) || event.getChild() == null)
			return null;
		parentA.m_9236_().m_7967_(event.getChild());
		return event.getChild();
	}

	// playing with items and blocks

	/** A player uses the item in a hand, on the client first, then on the server; an item being used is used until it finishes. */
	public InteractionResult useItem(ServerPlayer player, InteractionHand hand) {
		syncClient();
		LocalPlayer local = LocalPlayer.of(player);
		if (local != null)
			local.m_21120_(hand).m_41720_().m_7203_(local.m_9236_(), local, hand);
		ItemStack stack = player.m_21120_(hand);
		InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
		if (result.m_19095_() != stack || result.m_19095_().m_41619_())
			player.m_21008_(hand, result.m_19095_().m_41619_() ? ItemStack.f_41583_ : result.m_19095_());
		syncClient();
		for (int i = 0; i < 1000 && player.m_6117_(); i++)
			tick(1);
		syncClient();
		return result.m_19089_();
	}

	/** A player uses the item in a hand on a face of a block: the block is used first, then, if that does nothing, the item. */
	public InteractionResult useItemOn(ServerPlayer player, InteractionHand hand, BlockPos pos, Direction face) {
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
		if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos)))
			return InteractionResult.PASS;
		ServerLevel level = player.m_284548_();
		InteractionResult result = InteractionResult.PASS;
		if (!player.m_20163_())
			result = level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, player, hand, hit);
		if (!result.m_19077_()) {
			ItemStack stack = player.m_21120_(hand);
			result = stack.m_41720_().m_6225_(new UseOnContext(level, player, hand, stack, hit));
			if (stack.m_41619_())
				player.m_21008_(hand, ItemStack.f_41583_);
		}
		syncClient();
		return result;
	}

	/** A player places the block item in a hand at a position. */
	public InteractionResult place(ServerPlayer player, InteractionHand hand, BlockPos pos) {
		return useItemOn(player, hand, pos, Direction.UP);
	}

	/** A player breaks a block, unless listeners cancel it; it drops its items for players not in creative. */
	public boolean breakBlock(ServerPlayer player, BlockPos pos) {
		ServerLevel level = player.m_284548_();
		BlockState state = level.m_8055_(pos);
		if (state.m_60795_() || MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)))
			return false;
		state.m_60734_().m_5707_(level, pos, state, player);
		boolean removed = level.m_46961_(pos, !player.m_150110_().f_35937_);
		syncClient();
		return removed;
	}

	/** A player uses a hand on an entity, unless listeners cancel it. */
	public boolean interact(ServerPlayer player, InteractionHand hand, Entity target) {
		boolean canceled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, target));
		syncClient();
		return !canceled;
	}

	// the client

	/** The client's view of its player follows the server: position, selected slot and inventory. */
	public void syncClient() {
		if (client == null || client.f_91074_ == null)
			return;
		LocalPlayer local = client.f_91074_;
		ServerPlayer player = local.getServerPlayer();
		local.setPos(player.m_20185_(), player.m_20186_(), player.m_20189_());
		local.m_150109_().f_35977_ = player.m_150109_().f_35977_;
		for (int i = 0; i < player.m_150109_().m_6643_(); i++)
			local.m_150109_().m_6836_(i, player.m_150109_().m_8020_(i).m_41777_());
	}

	/** A key press on the client: the open screen takes it, else the key bindings and key listeners do. */
	public boolean pressKey(int key) {
		if (client.f_91080_ != null)
			return client.f_91080_.m_7933_(key, 0, 0);
		KeyMapping.click(key);
		MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key));
		return true;
	}

	/** Types text into the open screen, a character at a time. */
	public void type(String text) {
		for (char character : text.toCharArray())
			client.f_91080_.m_5534_(character, 0);
	}

	/** A left click on the open screen at a point. */
	public boolean click(double x, double y) {
		Screen screen = client.f_91080_;
		boolean taken = screen.m_6375_(x, y, 0);
		screen.m_6348_(x, y, 0);
		syncClient();
		return taken;
	}

	/** A left click in the middle of a widget. */
	public boolean click(AbstractWidget widget) {
		return click(widget.m_252754_() + widget.m_5711_() / 2.0, widget.m_252907_() + widget.m_93694_() / 2.0);
	}

	/** Draws the open screen with the mouse at a point, and hands back what was drawn. */
	public GuiGraphics render(int mouseX, int mouseY) {
		GuiGraphics graphics = new GuiGraphics();
		client.f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
		return graphics;
	}

	/** Sends an event on one mod's bus, with that mod active; enqueued setup work runs after. */
	private void postToMod(ModContainer mod, Event event) {
		ModLoadingContext.setActive(mod);
		mod.getEventBus().post(event);
		if (event instanceof ParallelDispatchEvent setup)
			setup.runEnqueuedWork();
	}

	/** Sends an event on every started mod's bus. */
	private void postToMods(Event event) {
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
					constructor.newInstance();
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
						found.add(new ModContainer(modId, String.valueOf(entry.<Object>get("version")), entry.get("displayName")));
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

	// names shown on the client

	/** The name the client shows for a player, as listeners style it. */
	public Component displayName(net.minecraft.world.entity.player.Player player) {
		PlayerEvent.NameFormat event = new PlayerEvent.NameFormat(player, player.m_7755_());
		MinecraftForge.EVENT_BUS.post(event);
		return event.getDisplayname();
	}

	/** Draws an entity's name tag on the client; hands back the text drawn. */
	public net.minecraft.client.renderer.MultiBufferSource renderNameTag(Entity entity) {
		net.minecraft.client.renderer.MultiBufferSource buffer = new net.minecraft.client.renderer.MultiBufferSource();
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.client.event.RenderNameTagEvent(entity, new com.mojang.blaze3d.vertex.PoseStack(), buffer));
		return buffer;
	}
}
