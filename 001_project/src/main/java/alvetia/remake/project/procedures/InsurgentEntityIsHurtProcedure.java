/*
 * Sends blood and dust particles around a point, but only when the accessor is a server level. The
 * helper builds a particle packet for each nearby player and sends it straight to that player's
 * connection. Players outside the radius get nothing.
 */
package alvetia.remake.project.procedures;

import alvetia.remake.project.init.AlvetiaModParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public class InsurgentEntityIsHurtProcedure {
	public static void execute(
			LevelAccessor world, double x,
			double y, double z) {
		if (world instanceof ServerLevel level) {
			// The blood burst sits 1.3 above the given y: 15 particles with zero spread.
			sendParticleToAllNear(level,
					AlvetiaModParticleTypes.BLOOD.get(),
					x, y + 1.3, z, 15, 0, 0, 0, 0.2);
			// The dust point is moved by fresh random offsets each call: x plus 0.1 to 0.2, y plus
			// 1 to 1.3, z plus 0.1 to 0.2.
			sendParticleToAllNear(level,
					AlvetiaModParticleTypes.DUST.get(),
					x + Mth.m_216263_(RandomSource.m_216327_(), 0.1, 0.2),
					y + Mth.m_216263_(RandomSource.m_216327_(), 1, 1.3),
					z + Mth.m_216263_(RandomSource.m_216327_(), 0.1, 0.2),
					1, 0.3, 0.3, 0.3, 0.05);
		}
	}

	private static void sendParticleToAllNear(ServerLevel level, ParticleOptions particle,
			double x, double y, double z,
			int count, double dx, double dy, double dz, double speed) {
		// The chunk count times 16 gives the radius in blocks. For example, 10 chunks gives 160
		// blocks, compared squared (25600) against each player's squared distance.
		int viewDistanceChunks = level.m_7654_().m_6846_().m_11312_();
		double radiusBlocks = viewDistanceChunks * 16.0;
		for (ServerPlayer player : level.m_6907_()) {
			double distSqr = player.m_20275_(x, y, z);
			// A player exactly on the radius still receives the packet, because the test uses <=.
			if (distSqr <= radiusBlocks * radiusBlocks) {
				Packet<?> packet =
						new ClientboundLevelParticlesPacket(particle, false, x, y, z,
								(float) dx, (float) dy, (float) dz, (float) speed, count);
				player.f_8906_.m_9829_(packet);
			}
		}
	}
}
