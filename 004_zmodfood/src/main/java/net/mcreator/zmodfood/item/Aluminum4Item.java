/*
 * A plain item with no behaviour of its own, built with m_41487_(64) and Rarity.COMMON.
 */
package net.mcreator.zmodfood.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Aluminum4Item extends Item {
	public Aluminum4Item() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
