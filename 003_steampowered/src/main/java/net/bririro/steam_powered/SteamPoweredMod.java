/*
 * Registers the mod's two blocks, their block items and two menu types through deferred registers,
 * and sets up a network channel that carries the two handbook button messages. The constructor
 * attaches each register to the mod event bus, and then registers the messages in call order, so
 * they get ids 0 and 1. On the client only, a setup listener links each menu type to its screen.
 * Block items call DESK_LAMP.get() and BOOKS_AND_PAPERS.get() inside their suppliers, so those
 * lookups run only when the item registry fires, after the blocks exist.
 */
package net.bririro.steam_powered;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.bririro.steam_powered.block.BooksAndPapersBlock;
import net.bririro.steam_powered.block.DeskLampBlock;
import net.bririro.steam_powered.client.gui.HandbookFrontPageScreen;
import net.bririro.steam_powered.client.gui.SurfaceCrawlerHandbookScreen;
import net.bririro.steam_powered.network.HandbookFrontPageButtonMessage;
import net.bririro.steam_powered.network.SurfaceCrawlerHandbookButtonMessage;
import net.bririro.steam_powered.world.inventory.HandbookFrontPageMenu;
import net.bririro.steam_powered.world.inventory.SurfaceCrawlerHandbookMenu;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(SteamPoweredMod.MODID)
public class SteamPoweredMod {
	public static final String MODID = "steam_powered";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The version string is sent by both sides, and a connection is accepted only if the peer's
	 * string equals "1" on the client and on the server, so changing it cuts off peers that still
	 * use the old value.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Holds the next free message id; each addNetworkMessage call takes it and adds one, so ids
	 * follow the order of the calls in the constructor.
	 */
	private static int messageID = 0;

	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
	public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);
	public static final RegistryObject<Block> DESK_LAMP = BLOCKS.register("desk_lamp", () -> new DeskLampBlock());
	public static final RegistryObject<Block> BOOKS_AND_PAPERS = BLOCKS.register("books_and_papers", () -> new BooksAndPapersBlock());
	/**
	 * get() must stay inside the supplier, because a RegistryObject has no value until its
	 * register fires, and calling it while the class loads would throw.
	 */
	public static final RegistryObject<Item> DESK_LAMP_ITEM = ITEMS.register("desk_lamp", () -> new BlockItem(DESK_LAMP.get(), new Item.Properties()));
	public static final RegistryObject<Item> BOOKS_AND_PAPERS_ITEM = ITEMS.register("books_and_papers", () -> new BlockItem(BOOKS_AND_PAPERS.get(), new Item.Properties()));
	/**
	 * IForgeMenuType.create builds the menu through the three-argument constructor, so the client
	 * side receives the extra buffer that holds the block position.
	 */
	public static final RegistryObject<MenuType<HandbookFrontPageMenu>> HANDBOOK_FRONT_PAGE = MENUS.register("handbook_front_page", () -> IForgeMenuType.create(HandbookFrontPageMenu::new));
	public static final RegistryObject<MenuType<SurfaceCrawlerHandbookMenu>> SURFACE_CRAWLER_HANDBOOK = MENUS.register("surface_crawler_handbook", () -> IForgeMenuType.create(SurfaceCrawlerHandbookMenu::new));

	public SteamPoweredMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Attaching the registers to the bus makes them add their entries when the registry events
		// fire; without this, every get() on these objects fails.
		BLOCKS.register(bus);
		ITEMS.register(bus);
		MENUS.register(bus);
		// Client and server must run these two calls in the same order, or the ids would map to
		// the wrong message classes.
		addNetworkMessage(HandbookFrontPageButtonMessage.class, HandbookFrontPageButtonMessage::buffer, HandbookFrontPageButtonMessage::new, HandbookFrontPageButtonMessage::handler);
		addNetworkMessage(SurfaceCrawlerHandbookButtonMessage.class, SurfaceCrawlerHandbookButtonMessage::buffer, SurfaceCrawlerHandbookButtonMessage::new, SurfaceCrawlerHandbookButtonMessage::handler);
		// The listener refers to screen classes that exist only on the client, so it is added only
		// there.
		if (FMLEnvironment.dist == Dist.CLIENT)
			bus.addListener(SteamPoweredMod::clientLoad);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// The id is taken before the increment, so the first message gets 0.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	private static void clientLoad(FMLClientSetupEvent event) {
		// Client setup runs off the main thread, so the screen bindings are queued to run on it.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(HANDBOOK_FRONT_PAGE.get(), HandbookFrontPageScreen::new);
			MenuScreens.m_96206_(SURFACE_CRAWLER_HANDBOOK.get(), SurfaceCrawlerHandbookScreen::new);
		});
	}
}
