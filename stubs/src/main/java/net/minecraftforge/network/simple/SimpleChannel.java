// Stand-in for the mod loader's message channel: delivers in process, encoding each message to bytes and decoding it on the other side.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.slf4j.Logger;

public class SimpleChannel {
	private static final Logger LOGGER = LogUtils.getLogger();

	private record Entry<M>(int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final Map<Class<?>, Entry<?>> entries = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public int messageCount() {
		return entries.size();
	}

	public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		add(type, new Entry<>(id, null, encoder, decoder, handler));
	}

	private void add(Class<?> type, Entry<?> entry) {
		if (entries.values().stream().anyMatch(existing -> existing.id() == entry.id()))
			throw new IllegalArgumentException("Duplicate message id " + entry.id() + " on " + name);
		entries.put(type, entry);
	}

	public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
		return new MessageBuilder<>(this, type, id, direction);
	}

	/** Sends a message from the client to the server. */
	public <M> void sendToServer(M message) {
		Minecraft client = Minecraft.m_91087_();
		if (client == null || client.f_91074_ == null)
			throw new IllegalStateException("No client connected to send " + message);
		deliver(message, NetworkDirection.PLAY_TO_SERVER, client.f_91074_.getServerPlayer());
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		if (target.toServer()) {
			sendToServer(message);
			return;
		}
		for (ServerPlayer player : target.players()) {
			player.f_8906_.record(message);
			// A message is handled only for a player that has a client here; Forge sends it over
			// each target player's own connection.
			if (LocalPlayer.of(player) != null)
				deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
		}
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
		Entry<M> entry = (Entry<M>) entries.get(message.getClass());
		if (entry == null)
			throw new IllegalArgumentException("Message not registered on " + name + ": " + message.getClass());
		if (entry.direction() != null && entry.direction() != direction) {
			LOGGER.error("{} may not go {} on {}", message.getClass().getSimpleName(), direction, name);
			return;
		}
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		entry.encoder().accept(message, buffer);
		M received = entry.decoder().apply(buffer);
		if (sender != null)
			sender.f_8906_.receive(received);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		// The handler runs at once on the calling thread, with no enqueueing, whereas Forge's
		// consumerMainThread hands it to the receiving side's main thread.
		entry.handler().accept(received, () -> context);
	}

	public static class MessageBuilder<M> {
		private final SimpleChannel channel;
		private final Class<M> type;
		private final int id;
		private final NetworkDirection direction;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

		MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
			this.channel = channel;
			this.type = type;
			this.id = id;
			this.direction = direction;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
			this.decoder = decoder;
			return this;
		}

		public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
			this.handler = handler;
			return this;
		}

		public void add() {
			channel.add(type, new Entry<>(id, direction, encoder, decoder, handler));
		}
	}
}
