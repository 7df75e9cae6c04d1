// Stand-in for the game's recipe ingredient: only the empty one is asked for.
package net.minecraft.world.item.crafting;

public class Ingredient {
	/** The ingredient nothing matches. */
	public static Ingredient m_151265_() {
		return new Ingredient();
	}
}
