/*
 * Set up the same way as Tomatos1Block: a BushBlock whose only added property call is m_60955_.
 */
package net.mcreator.zmodfood.block;

import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Tomatos3Block extends BushBlock {
	public Tomatos3Block() {
		super(BlockBehaviour.Properties.m_284310_().m_60955_());
	}
}
