/*
 * An uncommon item whose food builder passes 0 and 0f plus the calls m_38765_ and m_38767_. Its
 * two overrides return UseAnim.BOW and the fixed number 20 for every stack.
 */
package net.mcreator.zmodfood.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class AspirinItem extends Item {
	public AspirinItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON).m_41489_(new FoodProperties.Builder().m_38760_(0).m_38758_(0f).m_38765_().m_38767_()));
	}

	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.BOW;
	}

	public int m_8105_(ItemStack itemstack) {
		return 20;
	}
}
