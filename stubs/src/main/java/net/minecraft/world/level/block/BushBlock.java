// Stand-in for the game's plant block, the base of blocks that grow as plants.
package net.minecraft.world.level.block;

public class BushBlock extends Block {
	public BushBlock(Properties properties) {
		super(properties);
	}
}
