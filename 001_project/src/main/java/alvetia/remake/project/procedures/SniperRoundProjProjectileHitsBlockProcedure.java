/*
 * Handles a hit at a block position in three steps: it breaks the block if it is one of two
 * specific blocks, plays a hit sound, and emits four particle bursts. The sound goes through one
 * of two calls depending on a check on the level. Particles are spawned only on a server level.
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

public class SniperRoundProjProjectileHitsBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Any block other than these two is left untouched. The block state is read twice, once
		// per comparison.
		if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_50058_
				|| world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() == Blocks.f_50185_) {
			world.m_46961_(BlockPos.m_274561_(x, y, z), false);
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// One branch plays the sound at the block position with a null first argument. The
				// other plays it at the raw coordinates. Both use 0.15 and 1, and the sound is
				// looked up by id on each call.
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
						ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("alvetia:sniper_hit_object")),
						SoundSource.HOSTILE, 0.15f, 1);
			} else {
				_level.m_7785_(x, y, z,
						ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("alvetia:sniper_hit_object")),
						SoundSource.HOSTILE, 0.15f, 1, false);
			}
		}
		// The particles are centred with +0.5 on x and z when the coordinates are whole block
		// values, and lifted 1.0 to 1.2 above y.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(AlvetiaModParticleTypes.BLOCK_DUST.get(),
					x + 0.5d, y + 1.2d, z + 0.5d, 2, 0.5, 0.2, 0.5, 0.02);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123759_, x + 0.5d, y + 1.0d, z + 0.5d, 4, 0, 0.3, 0, 0.03);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123777_, x + 0.5d, y + 1.2d, z + 0.5d, 2, 0, 0.1, 0, 0.02);
		// The final burst is the largest and fastest here: 10 particles at speed 0.2.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(AlvetiaModParticleTypes.DIRT.get(),
					x + 0.5d, y + 1.2d, z + 0.5d, 10, 0, 0.1, 0, 0.2);
	}
}
