/*
 * Starts a client host once and checks only what the zmodfood namespace registered and how
 * creative tabs list their entries. count() filters a registry's keys by the zmodfood namespace,
 * tab() looks a tab up by id, and entries() turns its display items into item ids in display
 * order.
 */
package net.mcreator.zmodfood;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The food mod started alone on the client: what it registers and how its tabs and the vanilla ones are filled. */
class ZmodfoodStartTest {
	@BeforeAll
	static void start() {
		new Host(Dist.CLIENT).freshGameDir("ZmodfoodStartTest").start();
	}

	/**
	 * Only ids whose namespace is exactly zmodfood are counted.
	 */
	static long count(Registry<?> registry) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals("zmodfood")).count();
	}

	static CreativeModeTab tab(String id) {
		return ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation(id));
	}

	static List<String> entries(String tab) {
		return tab(tab).getDisplayItems().stream().map(stack -> stack.m_41720_().toString()).toList();
	}

	@Test
	void everyItemBlockBlockItemMenuEffectAndTabIsRegistered() {
		assertEquals(73, count(ForgeRegistries.ITEMS));
		assertEquals(8, count(ForgeRegistries.BLOCKS));
		// Counts zmodfood BlockItems registered under the same id as their block; all 8 blocks
		// must have one.
		assertEquals(8, ForgeRegistries.ITEMS.getEntries().stream().filter(e -> e.getKey().m_135827_().equals("zmodfood") && e.getValue() instanceof BlockItem item
				&& e.getKey().equals(ForgeRegistries.BLOCKS.getKey(item.m_40614_()))).count());
		assertEquals(2, count(ForgeRegistries.MENU_TYPES));
		// The single effect, zmodfood:gaz, must be in the HARMFUL category.
		assertEquals(1, count(ForgeRegistries.MOB_EFFECTS));
		assertEquals(MobEffectCategory.HARMFUL, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("zmodfood:gaz")).m_19483_());
		// Four tabs: zfood, med, meleeweapon and other.
		assertEquals(4, count(ForgeRegistries.CREATIVE_MODE_TABS));
	}

	@Test
	void modTabsListTheirEntriesInTheCodesOrderWithTheirIcons() {
		assertEquals(List.of("zmodfood:antiradin", "zmodfood:firstaidkit_ai_2", "zmodfood:med_kit", "zmodfood:tabletki", "zmodfood:aspirin", "zmodfood:bint"), entries("zmodfood:med"));
		assertEquals(List.of("zmodfood:emptyjar", "zmodfood:tomatoseed", "zmodfood:box", "zmodfood:radio", "zmodfood:radio_b", "zmodfood:moloto_koval", "zmodfood:gas",
				"zmodfood:electronic_scrap", "zmodfood:batteries", "zmodfood:emptyjar_2"), entries("zmodfood:other"));
		List<String> food = entries("zmodfood:zfood");
		assertEquals(29, food.size());
		// Spot checks at indices 0, 10, 12 and 28, the last of 29, pin the order without listing
		// every entry.
		assertEquals(List.of("zmodfood:spaggety", "zmodfood:mysteriouscannedfood", "zmodfood:mre", "zmodfood:sprats"), List.of(food.get(0), food.get(10), food.get(12), food.get(28)));
		List<String> melee = entries("zmodfood:meleeweapon");
		assertEquals(17, melee.size());
		assertEquals(List.of("zmodfood:badrevolver", "zmodfood:axe_1", "zmodfood:lopata"), List.of(melee.get(0), melee.get(7), melee.get(16)));
		// Each tab's icon item, in the order zfood, med, meleeweapon, other.
		assertEquals(List.of("zmodfood:day", "zmodfood:antiradin", "zmodfood:badrevolver", "zmodfood:radio_b"), List.of("zfood", "med", "meleeweapon", "other").stream()
				.map(id -> tab("zmodfood:" + id).m_40787_().m_41720_().toString()).toList());
		// The tab title comes back as its translation key.
		assertEquals("item_group.zmodfood.zfood", tab("zmodfood:zfood").m_40786_().getString());
	}

	@Test
	void vanillaTabsGetTheExtraEntries() {
		// Each vanilla tab's display list must equal exactly these zmodfood ids, in this order.
		assertEquals(List.of("zmodfood:aluminumore_1", "zmodfood:aluminum_12", "zmodfood:aluminum_4"), entries("ingredients"));
		assertEquals(List.of("zmodfood:tomat", "zmodfood:tomatoseed_2"), entries("food_and_drinks"));
		assertEquals(List.of("zmodfood:aluminium"), entries("natural_blocks"));
	}
}
