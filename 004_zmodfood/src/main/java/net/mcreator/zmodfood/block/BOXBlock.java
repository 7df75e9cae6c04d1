/*
 * A plain block with no behaviour of its own; its properties pass SoundType.f_56736_ and the pair
 * 1f, 10f.
 */
package net.mcreator.zmodfood.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BOXBlock extends Block {
	public BOXBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(1f, 10f));
	}
}
