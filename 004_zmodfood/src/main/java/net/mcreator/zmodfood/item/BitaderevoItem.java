/*
 * A sword whose anonymous Tier answers its six methods with fixed values: 200, 2f, 1.5f, 1, 15 and
 * Ingredient.m_151265_(). The sword itself adds 3 and -2.8f.
 */
package net.mcreator.zmodfood.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class BitaderevoItem extends SwordItem {
	public BitaderevoItem() {
		super(new Tier() {
			public int m_6609_() {
				return 200;
			}

			public float m_6624_() {
				return 2f;
			}

			public float m_6631_() {
				return 1.5f;
			}

			public int m_6604_() {
				return 1;
			}

			public int m_6601_() {
				return 15;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -2.8f, new Item.Properties());
	}
}
