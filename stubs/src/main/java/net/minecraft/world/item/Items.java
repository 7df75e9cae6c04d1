// Stand-in for the game's items that the mods name.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item f_41904_ = block("glass", Blocks.f_50058_);
	public static final Item f_42027_ = block("glass_pane", Blocks.f_50185_);
	public static final Item f_42009_ = block("chest", Blocks.f_50087_);
	public static final Item f_42768_ = item("trapped_chest");
	/**
	 * These, through birch_sapling, are plain items with no block, while in the game they are
	 * block items that place their block.
	 */
	public static final Item f_41870_ = item("white_wool");
	public static final Item f_41994_ = item("smooth_stone");
	public static final Item f_41997_ = item("bookshelf");
	public static final Item f_42129_ = item("hay_block");
	public static final Item f_42544_ = item("cauldron");
	public static final Item f_42801_ = item("birch_sapling");
	public static final Item f_42617_ = item("item_frame");
	public static final Item f_151050_ = item("raw_copper");
	public static final Item f_151052_ = item("copper_ingot");
	public static final Item f_42416_ = item("iron_ingot");
	public static final Item f_42417_ = item("gold_ingot");
	public static final Item f_42418_ = item("netherite_ingot");
	public static final Item f_42415_ = item("diamond");
	public static final Item f_42413_ = item("coal");
	public static final Item f_42534_ = item("lapis_lazuli");
	public static final Item f_42398_ = item("stick");
	public static final Item f_42516_ = item("paper");
	public static final Item f_42454_ = item("leather");
	public static final Item f_42405_ = item("wheat");
	public static final Item f_42655_ = item("lead");
	/**
	 * A plain item with durability only, while the game's iron sword is a sword item with attack
	 * damage.
	 */
	public static final Item f_42390_ = register("iron_sword", new Item(new Item.Properties().m_41503_(250)));
	public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
	public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42580_ = food("cooked_beef", 8, 0.8f);
	public static final Item f_42582_ = food("cooked_chicken", 6, 0.6f);
	public static final Item f_42436_ = food("golden_apple", 4, 1.2f);

	private static Item item(String id) {
		return register(id, new Item(new Item.Properties()));
	}

	private static Item block(String id, Block block) {
		return register(id, new BlockItem(block, new Item.Properties()));
	}

	private static Item food(String id, int nutrition, float saturation) {
		return register(id, new Item(new Item.Properties().m_41489_(new net.minecraft.world.food.FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_())));
	}

	private static Item register(String id, Item item) {
		return ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
	}
}
