// Stand-in for the game's block hit: the face and the block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
	private final Direction direction;
	private final BlockPos blockPos;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
		this.direction = direction;
		this.blockPos = blockPos;
	}

	/** The block hit. */
	public BlockPos m_82425_() {
		return blockPos;
	}

	/** The face hit. */
	public Direction m_82434_() {
		return direction;
	}
}
