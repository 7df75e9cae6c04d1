// Stand-in for the game's tool tier.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
	/** Durability. */
	int m_6609_();

	/** Mining speed. */
	float m_6624_();

	/** Bonus attack damage. */
	float m_6631_();

	/** Mining level. */
	int m_6604_();

	/** Enchantability. */
	int m_6601_();

	/** What repairs it. */
	Ingredient m_6282_();
}
