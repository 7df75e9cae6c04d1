/*
 * Declares the deferred block register for the "alvetia" namespace and queues two sandbag blocks
 * on it, each built by its constructor reference when Forge fires block registration;
 * AlvetiaModItems wraps both in block items.
 */
package alvetia.remake.project.init;

import alvetia.remake.project.block.SandbagBlockBlock;
import alvetia.remake.project.block.SandbagSlabBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AlvetiaModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "alvetia");
	public static final RegistryObject<Block> SANDBAG_BLOCK = REGISTRY.register("sandbag_block", SandbagBlockBlock::new);
	public static final RegistryObject<Block> SANDBAG_SLAB = REGISTRY.register("sandbag_slab", SandbagSlabBlock::new);
	
}
