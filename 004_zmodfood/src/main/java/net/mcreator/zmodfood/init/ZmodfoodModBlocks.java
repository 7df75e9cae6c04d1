/*
 * Declares the block registry for the zmodfood namespace and eight entries in it. Each entry is
 * registered under a lowercase name with a supplier that builds its block class. The suppliers run
 * only when Forge fills the block registry, so the RegistryObject fields hold no block until then.
 */
package net.mcreator.zmodfood.init;

import net.mcreator.zmodfood.block.AluminiumBlock;
import net.mcreator.zmodfood.block.BOXBlock;
import net.mcreator.zmodfood.block.MolotoKovalBlock;
import net.mcreator.zmodfood.block.RadioBBlock;
import net.mcreator.zmodfood.block.Tomatos1Block;
import net.mcreator.zmodfood.block.Tomatos2Block;
import net.mcreator.zmodfood.block.Tomatos3Block;
import net.mcreator.zmodfood.block.Tomatos4Block;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZmodfoodModBlocks {
	/**
	 * Every register call below goes through this one DeferredRegister. Names must be unique
	 * within it, so a new block needs a new name and its own block class as the supplier.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "zmodfood");
	public static final RegistryObject<Block> TOMATOS_1 = REGISTRY.register("tomatos_1", () -> new Tomatos1Block());
	public static final RegistryObject<Block> TOMATOS_2 = REGISTRY.register("tomatos_2", () -> new Tomatos2Block());
	public static final RegistryObject<Block> TOMATOS_3 = REGISTRY.register("tomatos_3", () -> new Tomatos3Block());
	public static final RegistryObject<Block> TOMATOS_4 = REGISTRY.register("tomatos_4", () -> new Tomatos4Block());
	public static final RegistryObject<Block> BOX = REGISTRY.register("box", () -> new BOXBlock());
	public static final RegistryObject<Block> ALUMINIUM = REGISTRY.register("aluminium", () -> new AluminiumBlock());
	public static final RegistryObject<Block> RADIO_B = REGISTRY.register("radio_b", () -> new RadioBBlock());
	public static final RegistryObject<Block> MOLOTO_KOVAL = REGISTRY.register("moloto_koval", () -> new MolotoKovalBlock());
}
