// Stand-in for the game's recipe ingredient: the items that match.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Ingredient {
	private final List<ItemStack> items;

	private Ingredient(List<ItemStack> items) {
		this.items = items;
	}

	/** The ingredient nothing matches. */
	public static Ingredient m_151265_() {
		return new Ingredient(List.of());
	}

	public boolean test(ItemStack stack) {
		return items.stream().anyMatch(item -> item.m_150930_(stack.m_41720_()));
	}

	public boolean isEmpty() {
		return items.isEmpty();
	}
}
