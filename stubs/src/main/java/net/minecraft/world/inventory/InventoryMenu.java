// Stand-in for the game's player inventory menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
	private final Player owner;

	public InventoryMenu(Player owner) {
		super(null, 0);
		this.owner = owner;
	}

	@Override
	public boolean m_6875_(Player player) {
		return player == owner;
	}

	/**
	 * Shift-click moves nothing here, unlike the game's inventory menu, which moves the stack.
	 */
	@Override
	public ItemStack m_7648_(Player player, int slot) {
		return ItemStack.f_41583_;
	}
}
