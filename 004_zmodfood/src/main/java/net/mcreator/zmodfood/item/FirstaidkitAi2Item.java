/*
 * Defines a first-aid item built like the antiradin item and running the same finish-use
 * procedure, but it takes twice as long to use.
 */
package net.mcreator.zmodfood.item;

import java.util.List;

import net.mcreator.zmodfood.procedures.AntiradinPriZaviershieniiIspolzovaniiaProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class FirstaidkitAi2Item extends Item {
	public FirstaidkitAi2Item() {
		// Same properties as AntiradinItem: stacks to 64, resists fire, uncommon rarity, and food
		// with no nutrition and a 0.1 saturation modifier that is always edible.
		super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.UNCOMMON).m_41489_(new FoodProperties.Builder().m_38760_(0).m_38758_(0.1f).m_38765_().m_38767_()));
	}

	/**
	 * While in use, it shows the bow-drawing pose instead of the eating one.
	 */
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.BOW;
	}

	public int m_8105_(ItemStack itemstack) {
		// Use lasts 40 ticks, which is two seconds, against 20 ticks for the antiradin item.
		return 40;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The parent consumes the item before the procedure runs.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		// Because the antiradin item runs the same procedure, any change to it changes both items.
		AntiradinPriZaviershieniiIspolzovaniiaProcedure.execute(entity);
		return retval;
	}
}
