// Stand-in for the mod loader's network hooks: opening a menu on both sides, and entity spawn packets.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
	private static int nextWindowId;

	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		openScreen(player, provider, buffer -> buffer.m_130064_(pos));
	}

	/** Opens the server menu, then on the player's client the menu built from the extra data and its screen. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
		if (player.f_36096_ != player.f_36095_)
			player.m_6915_();
		int windowId = nextWindowId = nextWindowId % 100 + 1;
		AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
		if (menu == null)
			return;
		player.f_36096_ = menu;
		FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		player.f_8906_.record(new OpenScreen(menu.m_6772_(), windowId, provider.m_5446_().getString()));
		LocalPlayer local = LocalPlayer.of(player);
		if (local != null) {
			MenuType type = menu.m_6772_();
			AbstractContainerMenu clientMenu = type.create(windowId, local.m_150109_(), extraData);
			local.f_36096_ = clientMenu;
			MenuScreens.create(type, Minecraft.m_91087_(), provider.m_5446_(), clientMenu);
		}
	}

	/** What the server tells a client when it opens a menu. */
	public record OpenScreen(MenuType<?> type, int windowId, String title) {
	}

	/** The packet that spawns an entity on clients. */
	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
		return new SpawnEntityPacket(entity.getId(), entity.m_6095_().toString());
	}

	public record SpawnEntityPacket(int entityId, String type) implements Packet<ClientGamePacketListener> {
	}
}
