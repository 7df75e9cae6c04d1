package net.bririro.steam_powered.procedures;

import net.bririro.steam_powered.block.BooksAndPapersBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BooksAndPapersBlockAddedProcedure {
	/**
	 * Gives the block at the position a random BLOCKSTATE from 0 to 3; the rest of its state, its
	 * facing included, is kept.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		BlockState state = world.m_8055_(pos);
		if (state.m_61138_(BooksAndPapersBlock.BLOCKSTATE))
			world.m_7731_(pos, state.m_61124_(BooksAndPapersBlock.BLOCKSTATE, Mth.m_216271_(RandomSource.m_216327_(), 0, 3)), 3);
	}
}
