// Stand-in for the game's blocks that the mods name.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every entry here is a plain Block with no strength or sound, unlike the game, where water, sand,
 * glass, chest, barrel and others have their own block classes.
 */
public class Blocks {
	public static final Block f_50016_ = register("air", BlockBehaviour.Properties.m_284310_().m_60955_().m_278166_());
	public static final Block f_49990_ = register("water", BlockBehaviour.Properties.m_284310_().m_60955_().m_278166_());
	public static final Block f_50069_ = register("stone", BlockBehaviour.Properties.m_284310_());
	public static final Block f_50440_ = register("grass_block", BlockBehaviour.Properties.m_284310_());
	public static final Block f_49992_ = register("sand", BlockBehaviour.Properties.m_284310_());
	public static final Block f_50352_ = register("dirt_path", BlockBehaviour.Properties.m_284310_());
	public static final Block f_50705_ = register("oak_planks", BlockBehaviour.Properties.m_284310_());
	public static final Block f_50058_ = register("glass", BlockBehaviour.Properties.m_284310_().m_60955_());
	public static final Block f_50185_ = register("glass_pane", BlockBehaviour.Properties.m_284310_().m_60955_());
	public static final Block f_50087_ = register("chest", BlockBehaviour.Properties.m_284310_());
	public static final Block f_50618_ = register("barrel", BlockBehaviour.Properties.m_284310_());

	private static Block register(String id, BlockBehaviour.Properties properties) {
		return ForgeRegistries.BLOCKS.register(new ResourceLocation(id), new Block(properties));
	}
}
