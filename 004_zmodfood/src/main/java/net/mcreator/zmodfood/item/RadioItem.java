/*
 * Plain common-rarity item with 64 passed to m_41487_ and no food properties.
 */
package net.mcreator.zmodfood.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RadioItem extends Item {
	public RadioItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
