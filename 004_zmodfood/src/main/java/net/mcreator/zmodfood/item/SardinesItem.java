/*
 * Common-rarity item given 64 through m_41487_ and food properties built from 5 and 0.6f, as in
 * RiceItem and SpratsItem.
 */
package net.mcreator.zmodfood.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SardinesItem extends Item {
	public SardinesItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(0.6f).m_38767_()));
	}
}
