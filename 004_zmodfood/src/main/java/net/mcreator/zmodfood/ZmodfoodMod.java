/*
 * Sets up the zmodfood mod. Its constructor hooks five deferred registries onto the mod event bus,
 * then registers the radio GUI's button message on a shared network channel. Messages get
 * consecutive ids from a static counter, so the order of addNetworkMessage calls decides each
 * message's id.
 */
package net.mcreator.zmodfood;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.zmodfood.init.ZmodfoodModBlocks;
import net.mcreator.zmodfood.init.ZmodfoodModItems;
import net.mcreator.zmodfood.init.ZmodfoodModMenus;
import net.mcreator.zmodfood.init.ZmodfoodModMobEffects;
import net.mcreator.zmodfood.init.ZmodfoodModTabs;
import net.mcreator.zmodfood.network.RadioguiButtonMessage;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("zmodfood")
public class ZmodfoodMod {
	public static final String MODID = "zmodfood";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server each accept a peer only when its protocol string equals "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public ZmodfoodMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ZmodfoodModBlocks.REGISTRY.register(bus);
		ZmodfoodModItems.REGISTRY.register(bus);
		ZmodfoodModTabs.REGISTRY.register(bus);
		ZmodfoodModMobEffects.REGISTRY.register(bus);
		ZmodfoodModMenus.REGISTRY.register(bus);
		addNetworkMessage(RadioguiButtonMessage.class, RadioguiButtonMessage::buffer, RadioguiButtonMessage::new, RadioguiButtonMessage::handler);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Each call uses the current counter and then increments it, so the first message gets id
		// 0 and the next id 1. Both sides must register messages in the same order for the ids to
		// match.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
