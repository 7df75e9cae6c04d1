/*
 * Decides whether a spawn may happen at a position. It passes on easy, normal or hard difficulty,
 * meaning anything but peaceful. It also needs the block at y - 1 to be one of four specific
 * blocks.
 */
package alvetia.remake.project.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class InsurgentNaturalEntitySpawningConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		// The block below is looked up again for each comparison. The chain of ||s stops at the
		// first match.
		return (world.m_46791_() == Difficulty.EASY || world.m_46791_() == Difficulty.NORMAL
				|| world.m_46791_() == Difficulty.HARD)
				&& (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_49992_
						|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_50440_
						|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_50069_
						|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == Blocks.f_50352_);
	}
}
