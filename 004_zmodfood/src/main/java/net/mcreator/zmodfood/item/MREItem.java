/*
 * Defines a filling food item with a long use time and two fixed tooltip lines.
 */
package net.mcreator.zmodfood.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MREItem extends Item {
	public MREItem() {
		// Stacks to 16 and restores 20 nutrition. Saturation works out to 20 × 2.1 × 2 = 84, which
		// is then capped at the player's food level.
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(20).m_38758_(2.1f).m_38757_().m_38767_()));
	}

	public int m_8105_(ItemStack itemstack) {
		// The fixed use time of 42 ticks is 2.1 seconds, the same for every stack.
		return 42;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// Literal, untranslated lines are added after whatever the parent puts in the tooltip.
		list.add(Component.m_237113_("American MRE."));
		list.add(Component.m_237113_("Very tasty and balanced."));
	}
}
