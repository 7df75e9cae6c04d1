/*
 * Reacts to a hit at a block position in three steps: it may break the block, it plays a hit
 * sound, and it emits three particle bursts. The sound goes through one of two paths depending on
 * a check on the level. The particles are spawned only on a server level.
 */
package alvetia.remake.project.procedures;

import alvetia.remake.project.init.AlvetiaModParticleTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class RifleRoundProjProjectileHitsBlockProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Only these two block types are broken; any other block is left in place.
		if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_50058_
				|| world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_50185_) {
			world.m_46961_(BlockPos.m_274561_(x, y, z), false);
		}

		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// This branch plays the sound at the block position with a null first argument.
				// The other branch plays it at the raw coordinates. Both use 0.15 and 1, and the
				// sound is looked up by id on each call.
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("alvetia:bullet_hit_object")),
						SoundSource.HOSTILE, 0.15f, 1);
			} else {
				_level.m_7785_(x, y, z,
						ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("alvetia:bullet_hit_object")),
						SoundSource.HOSTILE, 0.15f, 1, false);
			}
		}

		// x and z are offset by 0.5, which centres the particles on the block when x and z are
		// whole numbers. They are raised 1.0 to 1.2 above y.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(AlvetiaModParticleTypes.BLOCK_DUST.get(),
					x + 0.5d, y + 1.2d, z + 0.5d, 2, 0.5, 0.2, 0.5, 0.02);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123759_, x + 0.5d, y + 1.0d, z + 0.5d, 1, 0, 0.3, 0, 0.02);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123777_, x + 0.5d, y + 1.2d, z + 0.5d, 2, 0, 0.1, 0, 0.02);
	}
}
