/*
 * Axe-based item whose anonymous Tier returns the fixed values 450, 5f, 4f, 1 and 15 plus the
 * ingredient from Ingredient.m_151265_, handed to AxeItem with 1f, -2.6f and default properties.
 */
package net.mcreator.zmodfood.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class TimahawkItem extends AxeItem {
	public TimahawkItem() {
		super(new Tier() {
			public int m_6609_() {
				return 450;
			}

			public float m_6624_() {
				return 5f;
			}

			public float m_6631_() {
				return 4f;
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
		}, 1f, -2.6f, new Item.Properties());
	}
}
