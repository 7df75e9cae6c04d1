/*
 * An item with no behaviour of its own; its constructor only sets base properties, with 64 and
 * common rarity.
 */
package alvetia.remake.project.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RifleRoundItem extends Item {
	public RifleRoundItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
