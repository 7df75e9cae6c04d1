// Stand-in for the game's server level: its server, players, saved data, and sounds and particles sent to nearby players.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;
	private BlockPos sharedSpawn = new BlockPos(0, 64, 0);

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
		super(dimension, false, server.getLevelData());
		this.server = server;
		this.dataStorage = dataStorage;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	/** The saved data of this level. */
	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	/** The world spawn. */
	public BlockPos m_220360_() {
		return sharedSpawn;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		return players();
	}

	public List<ServerPlayer> players() {
		return getEntities().stream().filter(entity -> entity instanceof ServerPlayer).map(entity -> (ServerPlayer) entity).toList();
	}

	/** The players that pass a test. */
	public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> test) {
		return players().stream().filter(test).toList();
	}

	public void addPlayer(ServerPlayer player) {
		m_7967_(player);
	}

	public void removePlayer(ServerPlayer player) {
		getEntities().remove(player);
	}

	/** Records the sound and sends it to players within 16 blocks (times the volume when louder), except the one given. */
	@Override
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		super.m_6263_(except, x, y, z, sound, source, volume, pitch);
		double range = 16.0 * Math.max(1.0, volume);
		for (ServerPlayer player : players()) {
			if (player != except && player.m_20275_(x, y, z) < range * range)
				player.f_8906_.m_9829_(new ClientboundSoundPacket(Holder.m_205709_(sound), source, x, y, z, volume, pitch, f_46441_.m_188505_()));
		}
	}

	/** Sends particles to the players within 32 blocks; returns to how many. */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		getEffects().add(new Effect("particle", particle.getType().toString(), x, y, z));
		int sent = 0;
		for (ServerPlayer player : players()) {
			if (player.m_20275_(x, y, z) < 32 * 32) {
				player.f_8906_.m_9829_(new ClientboundLevelParticlesPacket(particle, false, x, y, z, (float) dx, (float) dy, (float) dz, (float) speed, count));
				sent++;
			}
		}
		return sent;
	}
}
