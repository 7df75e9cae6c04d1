// Stand-in for the game's shape helpers.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class Shapes {
	private static final VoxelShape EMPTY = new VoxelShape(List.of());
	private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

	/** The empty shape. */
	public static VoxelShape m_83040_() {
		return EMPTY;
	}

	/** The full block. */
	public static VoxelShape m_83144_() {
		return BLOCK;
	}

	/** A box in block units. */
	public static VoxelShape m_83048_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new VoxelShape(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ)));
	}
}
