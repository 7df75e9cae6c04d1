// Stand-in for the game's player inventory: 36 main slots (0 to 8 the hotbar) and the selected slot.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	public static final int SIZE = 36;
	/** The owner. */
	public final Player f_35978_;
	private final List<ItemStack> items = new ArrayList<>();
	/** The selected hotbar slot. */
	public int f_35977_;

	public Inventory(Player player) {
		this.f_35978_ = player;
		for (int i = 0; i < SIZE; i++)
			items.add(ItemStack.f_41583_);
	}

	/** The number of slots. */
	public int m_6643_() {
		return SIZE;
	}

	/** The stack in a slot. */
	public ItemStack m_8020_(int slot) {
		return slot >= 0 && slot < SIZE ? items.get(slot) : ItemStack.f_41583_;
	}

	/** Puts a stack in a slot. */
	public void m_6836_(int slot, ItemStack stack) {
		items.set(slot, stack);
	}

	/** The selected stack. */
	public ItemStack m_36056_() {
		return m_8020_(f_35977_);
	}

	/** The first empty slot, or -1. */
	public int m_36062_() {
		for (int i = 0; i < SIZE; i++) {
			if (items.get(i).m_41619_())
				return i;
		}
		return -1;
	}

	/** Adds a stack: first onto stacks of the same item, then into empty slots; what fits leaves the stack. Returns whether all fitted. */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		for (int i = 0; i < SIZE && !stack.m_41619_(); i++) {
			ItemStack there = items.get(i);
			if (!there.m_41619_() && ItemStack.m_150942_(there, stack)) {
				int moved = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
				there.m_41769_(moved);
				stack.m_41774_(moved);
			}
		}
		for (int i = 0; i < SIZE && !stack.m_41619_(); i++) {
			if (items.get(i).m_41619_()) {
				int moved = Math.min(stack.m_41613_(), stack.m_41741_());
				ItemStack placed = stack.m_41777_();
				placed.m_41764_(moved);
				items.set(i, placed);
				stack.m_41774_(moved);
			}
		}
		return stack.m_41619_();
	}

	/** Empties every slot. */
	public void m_6211_() {
		for (int i = 0; i < SIZE; i++)
			items.set(i, ItemStack.f_41583_);
	}
}
