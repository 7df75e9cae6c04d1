/*
 * Sends the surface crawler handbook's button presses, each a button id and a block position, to
 * the server. There, button 0 reopens the handbook front page menu at the same position, and any
 * other id is ignored. The constructor that reads from the buffer and buffer() must keep the same
 * int order. For the shared fields, handleButtonAction works the same way as the front page
 * message but goes the other way, from the crawler page back to the front page.
 */
package net.bririro.steam_powered.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.bririro.steam_powered.world.inventory.HandbookFrontPageMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class SurfaceCrawlerHandbookButtonMessage {
	/**
	 * The wire order is buttonID, x, y, z, and both the reading constructor and buffer() keep it.
	 */
	private final int buttonID, x, y, z;

	public SurfaceCrawlerHandbookButtonMessage(FriendlyByteBuf buffer) {
		// These reads must stay in the order buffer() writes them.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public SurfaceCrawlerHandbookButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(SurfaceCrawlerHandbookButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(SurfaceCrawlerHandbookButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The lambda takes the message's fields and runs on the main thread; a message handled on
		// the client has no sender, so the instanceof check below fails.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		// Marking the packet handled stops Forge treating it as unhandled.
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Button 0 (back arrow) opens the front page. Only the server opens menus.
		if (buttonID == 0 && entity instanceof ServerPlayer serverPlayer) {
			BlockPos pos = new BlockPos(x, y, z);
			// The hook opens the menu on the server and sends pos to the client, so both menus
			// share one position.
			NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("HandbookFrontPage");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// A new buffer holds only pos, so HandbookFrontPageMenu reads a block position
					// from it as it does from the client's extra data.
					return new HandbookFrontPageMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
	}
}
