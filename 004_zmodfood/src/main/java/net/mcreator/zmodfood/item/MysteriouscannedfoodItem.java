/*
 * Defines an edible can that, once eaten, runs a procedure on the eater and gives back an empty
 * jar.
 */
package net.mcreator.zmodfood.item;

import java.util.List;

import net.mcreator.zmodfood.init.ZmodfoodModItems;
import net.mcreator.zmodfood.procedures.MysteriouscannedfoodPriZaviershieniiIspolzovaniiaProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MysteriouscannedfoodItem extends Item {
	public MysteriouscannedfoodItem() {
		// Stacks to 64 with 5 nutrition and a 1.0 saturation modifier. It is not always edible, so
		// a player with full hunger cannot eat it.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON).m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(1f).m_38767_()));
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// Four literal tooltip lines are shown under the parent's text.
		list.add(Component.m_237113_("Can't read the label."));
		list.add(Component.m_237113_("You can't guess the ingredients."));
		list.add(Component.m_237113_(" But you can’t help but try it,"));
		list.add(Component.m_237113_("because your stomach is already growling."));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The jar stack is made before eating so that it can either replace the emptied slot or go
		// into the inventory.
		ItemStack retval = new ItemStack(ZmodfoodModItems.EMPTYJAR.get());
		// The parent's return value is ignored. Only its effects are kept: shrinking the stack and
		// feeding the eater.
		super.m_5922_(itemstack, world, entity);
		MysteriouscannedfoodPriZaviershieniiIspolzovaniiaProcedure.execute(entity);
		// Example: eating the last can leaves an empty stack, and returning the jar puts the jar
		// in the hand slot.
		if (itemstack.m_41619_()) {
			return retval;
		} else {
			// If cans remain, a non-creative player gets the jar in their inventory, or it is
			// dropped into the world if it does not fit. Creative players and non-player entities
			// get no jar.
			if (entity instanceof Player player)
				if (!player.m_150110_().f_35937_ && !player.m_150109_().m_36054_(retval))
					player.m_36176_(retval, false);
			return itemstack;
		}
	}
}
