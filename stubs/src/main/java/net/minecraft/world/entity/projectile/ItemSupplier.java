// Stand-in for the game's interface of entities drawn as an item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

public interface ItemSupplier {
	/** The item the entity is drawn as. */
	ItemStack m_7846_();
}
