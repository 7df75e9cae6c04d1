/*
 * Common-rarity item given 64 through m_41487_ and food properties built from 7 and 0.7f, the
 * largest first value among these foods.
 */
package net.mcreator.zmodfood.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RadostturistaItem extends Item {
	public RadostturistaItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(7).m_38758_(0.7f).m_38767_()));
	}
}
