// Stand-in for the game's menu: its type and the stack on the cursor.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.f_41583_;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
	}

	public MenuType<?> m_6772_() {
		return menuType;
	}

	/** Whether the player may keep the menu open. */
	public abstract boolean m_6875_(Player player);

	/** Moves the stack of a slot on shift-click. */
	public abstract ItemStack m_7648_(Player player, int slot);

	/** The stack on the cursor. */
	public ItemStack m_142621_() {
		return carried;
	}

	public void m_142503_(ItemStack stack) {
		this.carried = stack;
	}

	/** Sends changes to the client (the stand-in's client reads the server's stacks). */
	public void m_38946_() {
	}

	/** Called when the menu closes. */
	public void m_6877_(Player player) {
	}
}
