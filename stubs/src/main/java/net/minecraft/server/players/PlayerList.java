// Stand-in for the game's list of the players on a server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();
	private int viewDistance = 10;

	public void add(ServerPlayer player) {
		players.add(player);
	}

	public void remove(ServerPlayer player) {
		players.remove(player);
	}

	/** The player with a UUID, or null. */
	public ServerPlayer m_11259_(UUID uuid) {
		return players.stream().filter(player -> player.m_20148_().equals(uuid)).findFirst().orElse(null);
	}

	/** The player with a name, or null. */
	public ServerPlayer m_11255_(String name) {
		return players.stream().filter(player -> player.getScoreboardName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	/** Every player. */
	public List<ServerPlayer> m_11314_() {
		return players;
	}

	/** The view distance in chunks. */
	public int m_11312_() {
		return viewDistance;
	}

	public void setViewDistance(int chunks) {
		this.viewDistance = chunks;
	}

	/** Sends a system message to every player. */
	public void m_240416_(Component message, boolean overlay) {
		new ArrayList<>(players).forEach(player -> player.m_213846_(message));
	}
}
