/*
 * Common-rarity item given 64 through m_41487_ and food properties built from 6 and 0.8f, the
 * largest second value here.
 */
package net.mcreator.zmodfood.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TunaItem extends Item {
	public TunaItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.8f).m_38767_()));
	}
}
