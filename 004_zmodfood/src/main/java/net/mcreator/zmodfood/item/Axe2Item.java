/*
 * Defines an axe with its own tier: 573 durability, mining speed 5.5, level 1, enchantability 17
 * and no repair material.
 */
package net.mcreator.zmodfood.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class Axe2Item extends AxeItem {
	public Axe2Item() {
		super(new Tier() {
			public int m_6609_() {
				return 573;
			}

			public float m_6624_() {
				return 5.5f;
			}

			public float m_6631_() {
				// The tier's damage bonus of 4.5 adds to the constructor's 1 for 5.5, shown as 6.5
				// with the player's base 1.
				return 4.5f;
			}

			public int m_6604_() {
				return 1;
			}

			public int m_6601_() {
				return 17;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 1f, -2.8f, new Item.Properties());
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}
}
