/*
 * Sword-based item whose anonymous Tier returns 700, 2f, 6f, 2 and 8 plus Ingredient.m_151265_(),
 * passed to SwordItem with 3 and -3.4f; each instance builds its own tier.
 */
package net.mcreator.zmodfood.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SledgehammerItem extends SwordItem {
	public SledgehammerItem() {
		super(new Tier() {
			public int m_6609_() {
				return 700;
			}

			public float m_6624_() {
				return 2f;
			}

			public float m_6631_() {
				return 6f;
			}

			public int m_6604_() {
				return 2;
			}

			public int m_6601_() {
				return 8;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -3.4f, new Item.Properties());
	}
}
