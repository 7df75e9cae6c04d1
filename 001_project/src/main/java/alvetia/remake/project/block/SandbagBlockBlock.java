/*
 * Plain full block that uses sound type SoundType.f_56746_ and passes 1f and 10f to m_60913_; it
 * has no other behaviour.
 */
package alvetia.remake.project.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SandbagBlockBlock extends Block {
	public SandbagBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56746_).m_60913_(1f, 10f));
	}
}
