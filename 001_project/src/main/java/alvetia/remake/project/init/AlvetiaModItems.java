/*
 * Registers the mod's items in the "alvetia" namespace: block items for the two sandbag blocks,
 * the rifle round item and one spawn egg for each of the four mob types. Blocks and entity types
 * are reached through their RegistryObjects rather than resolved here.
 */
package alvetia.remake.project.init;

import alvetia.remake.project.item.RifleRoundItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AlvetiaModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS,
			"alvetia");
	public static final RegistryObject<Item> SANDBAG_BLOCK = block(AlvetiaModBlocks.SANDBAG_BLOCK);
	public static final RegistryObject<Item> SANDBAG_SLAB = block(AlvetiaModBlocks.SANDBAG_SLAB);
	/**
	 * The egg receives the RegistryObject itself as a supplier, so the entity type is looked up
	 * when needed rather than when the item is built. The insurgent, sniper and MG eggs share one
	 * colour pair, and only the suicide egg differs.
	 */
	public static final RegistryObject<Item> INSURGENT_SPAWN_EGG = REGISTRY.register("insurgent_spawn_egg",
			() -> new ForgeSpawnEggItem(AlvetiaModEntities.INSURGENT, -7901902, -10066330, new Item.Properties()));
	public static final RegistryObject<Item> RIFLE_ROUND = REGISTRY.register("rifle_round", () -> (new RifleRoundItem()));
	public static final RegistryObject<Item> SUICIDE_INSURGENT_SPAWN_EGG = REGISTRY.register(
			"suicide_insurgent_spawn_egg", () -> new ForgeSpawnEggItem(AlvetiaModEntities.SUICIDE_INSURGENT, -6724096,
					-6750208, new Item.Properties()));
	public static final RegistryObject<Item> SNIPER_INSURGENT_SPAWN_EGG = REGISTRY.register(
			"sniper_insurgent_spawn_egg", () -> new ForgeSpawnEggItem(AlvetiaModEntities.SNIPER_INSURGENT, -7901902,
					-10066330, new Item.Properties()));
	public static final RegistryObject<Item> MG_INSURGENT_SPAWN_EGG = REGISTRY.register(
			"mg_insurgent_spawn_egg", () -> new ForgeSpawnEggItem(AlvetiaModEntities.MG_INSURGENT, -7901902,
					-10066330, new Item.Properties()));
	
	/**
	 * Registers a default BlockItem for the given block under the block's registry path.
	 */
	private static RegistryObject<Item> block(RegistryObject <Block> block) {
		// getId is available before registration, so the item takes the block's path, for example
		// sandbag_slab. block.get() stays inside the supplier so it runs only at item
		// registration, after blocks exist.
		return REGISTRY.register(block.getId().m_135815_(), () -> (new BlockItem(block.get(), new Item.Properties())));
	}
}
