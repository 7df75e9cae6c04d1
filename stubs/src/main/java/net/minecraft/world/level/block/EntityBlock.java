// Stand-in for the game's block that carries a block entity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {
	/** A new block entity for a state at a position. */
	BlockEntity m_142194_(BlockPos pos, BlockState state);
}
