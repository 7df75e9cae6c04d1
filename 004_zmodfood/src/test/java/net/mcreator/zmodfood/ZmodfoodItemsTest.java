/*
 * Exercises the mod's items on one shared client host, each test joining new players by name so
 * effects, health and inventory start from join defaults. hungry() sets both food-data values to 0
 * and fills the main hand; use() runs the use to its end and returns the overworld game time it
 * took, so durations are compared in ticks. The tests cover eating values, the mysterious can's
 * gas and jar, medicine timing and cures, tier-based durability and damage, and tooltip lines.
 */
package net.mcreator.zmodfood;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.zmodfood.init.ZmodfoodModItems;
import net.mcreator.zmodfood.init.ZmodfoodModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The food mod's items in use: eating, the mysterious can and its jar, medicines, melee tiers and tooltips. */
class ZmodfoodItemsTest {
	static Host host;

	@BeforeAll
	static void start() {
		host = new Host(Dist.CLIENT).freshGameDir("ZmodfoodItemsTest").start();
	}

	/** A hungry player joins with a stack in the main hand. */
	static ServerPlayer hungry(String name, Item item, int count) {
		ServerPlayer player = host.join(name);
		// Both values start at 0, so the food level read after eating is exactly what the item
		// added.
		player.m_36324_().m_38705_(0);
		player.m_36324_().m_38717_(0);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
		return player;
	}

	/** Uses the main hand until done; the ticks it took. */
	static long use(ServerPlayer player) {
		// Game time is read around the whole use, so the difference counts every tick useItem
		// waited.
		long before = host.overworld().m_46467_();
		host.useItem(player, InteractionHand.MAIN_HAND);
		return host.overworld().m_46467_() - before;
	}

	static boolean gassed(ServerPlayer player) {
		return player.m_21023_(ZmodfoodModMobEffects.GAZ.get());
	}

	@Test
	void eatingFoodFeedsTheEaterByItsValuesAndTakesOneFromTheStack() {
		ServerPlayer player = hungry("Eater", ZmodfoodModItems.CHOCOLATE.get(), 3);
		// Chocolate takes 32 ticks, then food level is 4 and saturation 4 × 0.3 × 2 = 2.4, and the
		// stack of 3 drops to 2.
		assertEquals(32, use(player));
		assertEquals(4, player.m_36324_().m_38702_());
		assertEquals(4 * 0.3f * 2, player.m_36324_().m_38722_(), 1e-4);
		assertEquals(2, player.m_21205_().m_41613_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZmodfoodModItems.MRE.get()));
		// The MRE takes 42 ticks and, starting from the 4 the chocolate left, the level must read
		// 20.
		assertEquals(42, use(player));
		assertEquals(20, player.m_36324_().m_38702_());
	}

	@Test
	void mysteriousCannedFoodGivesGasAndHandsBackItsJar() {
		// With a single can, eating gives gas and food level 5, and the emptied hand now holds one
		// emptyjar.
		ServerPlayer last = hungry("LastCan", ZmodfoodModItems.MYSTERIOUSCANNEDFOOD.get(), 1);
		use(last);
		assertTrue(gassed(last));
		assertEquals(5, last.m_36324_().m_38702_());
		assertEquals("1 zmodfood:emptyjar", last.m_21205_().toString());

		// With two cans the remaining one stays in hand, so the jar goes to inventory slot 1
		// instead.
		ServerPlayer more = hungry("MoreCans", ZmodfoodModItems.MYSTERIOUSCANNEDFOOD.get(), 2);
		use(more);
		assertEquals("1 zmodfood:mysteriouscannedfood", more.m_21205_().toString());
		assertEquals("1 zmodfood:emptyjar", more.m_150109_().m_8020_(1).toString());
	}

	@Test
	void aFullInventoryDropsTheJarAndACreativePlayerGetsNone() {
		ServerPlayer full = hungry("Hoarder", ZmodfoodModItems.MYSTERIOUSCANNEDFOOD.get(), 2);
		// Slots 1 to 35 are filled with full gas stacks while the can sits in the hand, leaving no
		// room for the jar.
		for (int slot = 1; slot < 36; slot++)
			full.m_150109_().m_6836_(slot, new ItemStack(ZmodfoodModItems.GAS.get(), 64));
		use(full);
		// Exactly one emptyjar item entity must appear in the world, not zero or two.
		assertEquals(1, host.overworld().getEntities().stream()
				.filter(e -> e instanceof ItemEntity drop && drop.m_32055_().m_150930_(ZmodfoodModItems.EMPTYJAR.get())).count());

		ServerPlayer creative = hungry("Builder", ZmodfoodModItems.MYSTERIOUSCANNEDFOOD.get(), 1);
		// With the f_35937_ flag set the player still gets gas, but the can is not used up and
		// m_36062_ stays 1, so no jar was added.
		creative.m_150110_().f_35937_ = true;
		use(creative);
		assertTrue(gassed(creative));
		assertEquals("1 zmodfood:mysteriouscannedfood", creative.m_21205_().toString());
		assertEquals(1, creative.m_150109_().m_36062_());
	}

	@Test
	void antiradinAndTheFirstAidKitCureGasInTheirTimeAndPillsHeal() {
		ServerPlayer player = host.join("Patient");
		// Gas lasts 600 ticks here, far longer than the 20-tick use, so only the cure can explain
		// its removal.
		player.m_7292_(new MobEffectInstance(ZmodfoodModMobEffects.GAZ.get(), 600));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZmodfoodModItems.ANTIRADIN.get(), 2));
		assertEquals(20, use(player));
		assertFalse(gassed(player));
		assertEquals(1, player.m_21205_().m_41613_());

		player.m_7292_(new MobEffectInstance(ZmodfoodModMobEffects.GAZ.get(), 600));
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZmodfoodModItems.FIRSTAIDKIT_AI_2.get()));
		// The first aid kit takes 40 ticks, twice antiradin's 20, and also removes gas.
		assertEquals(40, use(player));
		assertFalse(gassed(player));

		// Health starts at 10; the pills add 4, so 14 is expected after a 20-tick use.
		player.m_21153_(10);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZmodfoodModItems.TABLETKI.get()));
		assertEquals(20, use(player));
		assertEquals(14, player.m_21223_());
		// All five medicines, looked up by id, must use the BOW animation; the id names the
		// failing one.
		for (String id : List.of("antiradin", "firstaidkit_ai_2", "tabletki", "aspirin", "bint"))
			assertEquals(UseAnim.BOW, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("zmodfood", id))).m_41780_(), id);
	}

	@Test
	void meleeWeaponsTakeAttackDamageAndDurabilityFromTheirTiers() {
		// Every stack in the meleeweapon tab must have durability equal to its tier's m_6609_
		// value and m_41741_ equal to 1.
		for (ItemStack stack : ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("zmodfood:meleeweapon")).getDisplayItems()) {
			TieredItem weapon = (TieredItem) stack.m_41720_();
			assertEquals(weapon.m_43314_().m_6609_(), stack.m_41776_(), weapon.toString());
			assertEquals(1, stack.m_41741_());
		}
		// Fixed damage and durability for two weapons: pipe 3.5f and 120, axe_1 6f and 663.
		assertEquals(3.5f, ((SwordItem) ZmodfoodModItems.PIPE.get()).getDamage());
		assertEquals(120, new ItemStack(ZmodfoodModItems.PIPE.get()).m_41776_());
		assertEquals(6f, ((AxeItem) ZmodfoodModItems.AXE_1.get()).getAttackDamage());
		assertEquals(663, new ItemStack(ZmodfoodModItems.AXE_1.get()).m_41776_());
	}

	@Test
	void theMreAndTheMysteriousCanAddTheirTooltipLinesAfterTheName() {
		ServerPlayer player = host.join("Reader");
		// The first tooltip line is the name key, followed by the item's own lines in order.
		assertEquals(List.of("item.zmodfood.mre", "American MRE.", "Very tasty and balanced."), tooltip(player, ZmodfoodModItems.MRE.get()));
		List<String> can = tooltip(player, ZmodfoodModItems.MYSTERIOUSCANNEDFOOD.get());
		assertEquals(List.of("item.zmodfood.mysteriouscannedfood", "Can't read the label."), can.subList(0, 2));
		// The third can line keeps its leading space and typographic apostrophe exactly.
		assertEquals(List.of("You can't guess the ingredients.", " But you can’t help but try it,", "because your stomach is already growling."), can.subList(2, 5));
		// Spaggety adds no lines, so only its name key is returned.
		assertEquals(List.of("item.zmodfood.spaggety"), tooltip(player, ZmodfoodModItems.SPAGGETY.get()));
	}

	static List<String> tooltip(ServerPlayer player, Item item) {
		// Builds the tooltip with TooltipFlag.NORMAL and flattens each component to plain text
		// with getString.
		return new ItemStack(item).m_41651_(player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
	}
}
