/*
 * An uncommon item that opens the first aid bag menu for the player using it, tied to the position
 * given by entity.m_20183_(). Only the server builds the menu, from a buffer holding that
 * position. The same position goes to NetworkHooks.openScreen, so the client menu reads identical
 * coordinates.
 */
package net.mcreator.zmodfood.item;

import io.netty.buffer.Unpooled;

import net.mcreator.zmodfood.world.inventory.GuiMedikateMenu;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class MedKitItem extends Item {
	public MedKitItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Only the server opens the menu; the client gets its copy and the screen from it.
		if (entity instanceof ServerPlayer serverPlayer) {
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("first aid bag");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The position is read from the player when the menu is built; the openScreen
					// call below reads it again in the same use.
					return new GuiMedikateMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(entity.m_20183_()));
				}
			}, entity.m_20183_());
		}
		// The parent's result is returned as it is, so opening the menu does not change what the
		// use reports.
		return ar;
	}
}
