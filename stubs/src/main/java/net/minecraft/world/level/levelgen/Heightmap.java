// Stand-in for the game's heightmap kinds; heights come from the stored blocks.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		WORLD_SURFACE, MOTION_BLOCKING_NO_LEAVES
	}
}
