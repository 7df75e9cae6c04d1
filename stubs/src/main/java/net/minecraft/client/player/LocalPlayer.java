// Stand-in for the client's own player, joined to its player on the integrated server.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;
	private final ServerPlayer serverPlayer;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
		super(level, serverPlayer.getScoreboardName());
		this.minecraft = minecraft;
		this.serverPlayer = serverPlayer;
	}

	/** The client's own player when it is this server player, else null. */
	public static LocalPlayer of(ServerPlayer player) {
		Minecraft client = Minecraft.m_91087_();
		return client != null && client.f_91074_ != null && client.f_91074_.serverPlayer == player ? client.f_91074_ : null;
	}

	/** The same player on the server. */
	public ServerPlayer getServerPlayer() {
		return serverPlayer;
	}

	/** Closes the menu on the server, which tells this client to close it too. */
	@Override
	public void m_6915_() {
		serverPlayer.m_6915_();
	}

	/** Closes the menu here and whatever screen is open, as the server tells the client to. */
	public void clientSideCloseContainer() {
		super.m_6915_();
		minecraft.m_91152_(null);
	}
}
