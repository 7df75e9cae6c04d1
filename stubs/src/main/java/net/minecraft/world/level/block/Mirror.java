// Stand-in for the game's block mirroring.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	/** No mirroring. */
	NONE,
	/** Mirrors across the x axis: north and south swap. */
	LEFT_RIGHT,
	/** Mirrors across the z axis: east and west swap. */
	FRONT_BACK;

	/** The rotation that mirroring applies to something facing this direction. */
	public Rotation m_54846_(Direction direction) {
		boolean flips = this == LEFT_RIGHT && (direction == Direction.NORTH || direction == Direction.SOUTH)
				|| this == FRONT_BACK && (direction == Direction.EAST || direction == Direction.WEST);
		return flips ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
