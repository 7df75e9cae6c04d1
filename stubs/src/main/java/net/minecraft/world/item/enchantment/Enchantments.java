// Stand-in for the game's enchantments that the mods name.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	/** Silk touch. */
	public static final Enchantment f_44985_ = new Enchantment("silk_touch");
}
