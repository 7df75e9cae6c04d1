// Stand-in for the game's read access to blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
	/** The state at a position. */
	BlockState m_8055_(BlockPos pos);

	/** The block entity at a position, or null. */
	BlockEntity m_7702_(BlockPos pos);
}
