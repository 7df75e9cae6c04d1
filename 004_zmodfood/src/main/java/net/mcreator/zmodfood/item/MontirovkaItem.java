/*
 * Defines a melee weapon as a sword with its own tier: 523 durability, level 1, enchantability 16
 * and no repair material.
 */
package net.mcreator.zmodfood.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class MontirovkaItem extends SwordItem {
	public MontirovkaItem() {
		super(new Tier() {
			public int m_6609_() {
				return 523;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				// The tier's bonus of 2 adds to the constructor's 3 for a bonus of 5, shown as 6
				// with the player's base 1.
				return 2f;
			}

			public int m_6604_() {
				return 1;
			}

			public int m_6601_() {
				return 16;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -2.3f, new Item.Properties());
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}
}
