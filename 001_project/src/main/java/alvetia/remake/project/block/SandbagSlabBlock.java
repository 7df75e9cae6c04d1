/*
 * Slab built from the same property chain as SandbagBlockBlock: sound type SoundType.f_56746_ and
 * the values 1f and 10f.
 */
package alvetia.remake.project.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SandbagSlabBlock extends SlabBlock {
	public SandbagSlabBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56746_).m_60913_(1f, 10f));
	}
}
