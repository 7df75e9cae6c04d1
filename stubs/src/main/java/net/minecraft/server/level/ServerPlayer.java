// Stand-in for the game's player on the server: connection, respawn point, teleporting, permissions; messages also printed.
package net.minecraft.server.level;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	/** The connection to the player's client. */
	public final ServerGamePacketListenerImpl f_8906_;
	private BlockPos respawnPosition;
	private ResourceKey<Level> respawnDimension = Level.f_46428_;
	private float respawnAngle;
	private boolean respawnForced;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.server = server;
		this.f_8906_ = new ServerGamePacketListenerImpl();
	}

	@Override
	public MinecraftServer m_20194_() {
		return server;
	}

	/** The level the player is in. */
	public ServerLevel m_284548_() {
		return (ServerLevel) m_9236_();
	}

	@Override
	public void m_213846_(Component message) {
		super.m_213846_(message);
		System.out.println("[" + getScoreboardName() + "] " + message.getString());
	}

	/** Closes the open menu and tells the player's client, which closes its menu and whatever screen is open. */
	@Override
	public void m_6915_() {
		super.m_6915_();
		LocalPlayer local = LocalPlayer.of(this);
		if (local != null)
			local.clientSideCloseContainer();
	}

	/** Sends the sound to this player's client alone, at the player. */
	@Override
	public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
		f_8906_.m_9829_(new ClientboundSoundPacket(Holder.m_205709_(sound), source, m_20185_(), m_20186_(), m_20189_(), volume, pitch, m_217043_().m_188505_()));
	}

	@Override
	public boolean m_20310_(int permissionLevel) {
		return server.getPermissionLevel(this) >= permissionLevel;
	}

	public BlockPos m_8961_() {
		return respawnPosition;
	}

	public float m_8962_() {
		return respawnAngle;
	}

	public ResourceKey<Level> m_8963_() {
		return respawnDimension;
	}

	public boolean m_8964_() {
		return respawnForced;
	}

	/** Sets the respawn point. */
	public void m_9158_(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
		this.respawnDimension = dimension;
		this.respawnPosition = pos;
		this.respawnAngle = angle;
		this.respawnForced = forced;
	}

	/** Moves the player to a point in a level, changing levels when it is another. */
	public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
		ServerLevel from = m_284548_();
		m_146922_(yaw);
		m_146926_(pitch);
		if (level != from) {
			from.removePlayer(this);
			setPos(x, y, z);
			level.addPlayer(this);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
		} else
			setPos(x, y, z);
	}
}
