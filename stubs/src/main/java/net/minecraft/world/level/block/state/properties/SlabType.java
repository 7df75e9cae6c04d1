// Stand-in for the game's slab halves.
package net.minecraft.world.level.block.state.properties;

public enum SlabType {
	TOP, BOTTOM
}
