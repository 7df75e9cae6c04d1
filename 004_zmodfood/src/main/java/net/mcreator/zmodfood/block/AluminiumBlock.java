/*
 * A plain block with no behaviour of its own; its properties pass SoundType.f_56743_ and the pair
 * 5f, 6f.
 */
package net.mcreator.zmodfood.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AluminiumBlock extends Block {
	public AluminiumBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 6f));
	}
}
