// Stand-in for the game's server connection to a player: records what is sent to the player and the mod messages the player sends.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
	private final List<Object> sent = new ArrayList<>();
	private final List<Object> received = new ArrayList<>();

	/** Sends a packet to the player. */
	public void m_9829_(Packet<?> packet) {
		sent.add(packet);
	}

	/** Records a mod message sent to the player. */
	public void record(Object message) {
		sent.add(message);
	}

	public <T> List<T> getSent(Class<T> type) {
		return sent.stream().filter(type::isInstance).map(type::cast).toList();
	}

	/** Records a mod message received from the player. */
	public void receive(Object message) {
		received.add(message);
	}

	/** What the player sent, oldest first. */
	public List<Object> getReceived() {
		return received;
	}
}
