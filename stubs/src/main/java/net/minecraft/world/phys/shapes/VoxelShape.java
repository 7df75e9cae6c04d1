// Stand-in for the game's block shape: boxes in block units (0 to 1).
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
	private final List<AABB> boxes;

	/**
	 * The game's shapes are voxel grids built through Shapes, with no public box-list constructor.
	 */
	public VoxelShape(List<AABB> boxes) {
		this.boxes = List.copyOf(boxes);
	}

	/** The box around every part. */
	public AABB bounds() {
		if (boxes.isEmpty())
			throw new UnsupportedOperationException("No bounds for an empty shape");
		AABB first = boxes.get(0);
		double minX = first.f_82288_, minY = first.f_82289_, minZ = first.f_82290_, maxX = first.f_82291_, maxY = first.f_82292_, maxZ = first.f_82293_;
		for (AABB box : boxes) {
			minX = Math.min(minX, box.f_82288_);
			minY = Math.min(minY, box.f_82289_);
			minZ = Math.min(minZ, box.f_82290_);
			maxX = Math.max(maxX, box.f_82291_);
			maxY = Math.max(maxY, box.f_82292_);
			maxZ = Math.max(maxZ, box.f_82293_);
		}
		return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
	}
}
