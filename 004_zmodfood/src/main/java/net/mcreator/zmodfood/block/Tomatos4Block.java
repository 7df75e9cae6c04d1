/*
 * Set up the same way as Tomatos1Block: a BushBlock whose only added property call is m_60955_.
 */
package net.mcreator.zmodfood.block;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Tomatos4Block extends BushBlock {
	public Tomatos4Block() {
		super(BlockBehaviour.Properties.m_284310_().m_60955_());
	}
}
