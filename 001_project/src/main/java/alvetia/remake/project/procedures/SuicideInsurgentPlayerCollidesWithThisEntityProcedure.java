/*
 * On a server level, it produces an explosion at a point in three steps. First, each player gets a
 * sound chosen by distance. Then the level's explosion call runs with 5.0 and the MOB interaction.
 * Last, spark and dust particle packets go to every player within the view-distance radius.
 * Players over 120 blocks away hear nothing but may still receive particles if the radius is
 * larger.
 */
package alvetia.remake.project.procedures;

import alvetia.remake.project.init.AlvetiaModParticleTypes;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SuicideInsurgentPlayerCollidesWithThisEntityProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel level) {
			for (ServerPlayer player : level.m_6907_()) {
				double distanceSq = player.m_20275_(x, y, z);
				// Squared distances are compared with squared radii. For example, a player 30
				// blocks away has 900, which is above 576 but below 14400, so that player hears
				// the distant sound.
				if (distanceSq <= 24.0 * 24.0) {
					SoundEvent sound = ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("alvetia:explosion"));
					// If the sound id is missing from the registry, that player's sound is skipped
					// rather than failing.
					if (sound != null) {
						player.m_6330_(sound, SoundSource.HOSTILE, 1, 1);
					}
				} else if (distanceSq <= 120.0 * 120.0) {
					SoundEvent sound = ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("alvetia:distantexplosion"));
					if (sound != null) {
						player.m_6330_(sound, SoundSource.HOSTILE, 1, 1);
					}
				}
			}
			// The explosion runs after every sound has been sent and before any particle packet
			// goes out.
			level.m_254849_(null, x, y, z, 5.0f, Level.ExplosionInteraction.MOB);
			// 60 sparks are raised 1.5 above y and spread mostly upward (1.0) at speed 0.5.
			sendParticleToAllNear(level, AlvetiaModParticleTypes.SPARK.get(),
					x, y + 1.5, z, 60, 0.3, 1.0, 0.3, 0.5f);
			// Three dust bursts at y + 4, y + 2 and y spread only vertically by 2, forming a
			// column.
			sendParticleToAllNear(level, AlvetiaModParticleTypes.EXPLOSION_DUST.get(),
					x, y + 4.0, z, 2, 0.0, 2.0, 0.0, 0.05f);
			sendParticleToAllNear(level, AlvetiaModParticleTypes.EXPLOSION_DUST.get(),
					x, y + 2.0, z, 2, 0.0, 2.0, 0.0, 0.05f);
			sendParticleToAllNear(level, AlvetiaModParticleTypes.EXPLOSION_DUST.get(),
					x, y, z, 2, 0.0, 2.0, 0.0, 0.05f);
			// The last burst spreads 2 horizontally instead, which widens the base.
			sendParticleToAllNear(level, AlvetiaModParticleTypes.EXPLOSION_DUST.get(),
					x, y, z, 5, 2.0, 0.0, 2.0, 0.05f);
		}
	}

	private static void sendParticleToAllNear(ServerLevel level, ParticleOptions particle,
			double x, double y, double z,
			int count, double dx, double dy, double dz, float speed) {
		int viewDistanceChunks = level.m_7654_().m_6846_().m_11312_();
		double radiusBlocks = viewDistanceChunks * 16.0;
		// The squared radius is computed once, outside the loop. For example, 12 chunks gives 192
		// blocks and 36864 squared.
		double radiusSq = radiusBlocks * radiusBlocks;
		for (ServerPlayer player : level.m_6907_()) {
			if (player.m_20275_(x, y, z) <= radiusSq) {
				Packet<?> packet =
						new ClientboundLevelParticlesPacket(particle, false, x, y, z,
								(float) dx, (float) dy, (float) dz, speed, count);
				player.f_8906_.m_9829_(packet);
			}
		}
	}
}
