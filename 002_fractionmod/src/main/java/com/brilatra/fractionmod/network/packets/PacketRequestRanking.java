package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.network.NetworkHandler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Запрос рейтинга фракций (клиент -> сервер, без данных).
 */
public class PacketRequestRanking {
    public PacketRequestRanking() {}
    public PacketRequestRanking(FriendlyByteBuf buf) {}
    public void toBytes(FriendlyByteBuf buf) {}

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            // The ranking screen numbers entries in the order received, so the list is sorted here,
            // highest power first. A copy is sorted so the manager's own order is left alone.
            List<Faction> factions = new ArrayList<>(FactionManager.get(player.m_9236_()).getAllFactions());
            factions.sort(Comparator.comparingInt(Faction::getPower).reversed());
            NetworkHandler.sendToPlayer(new PacketSendRanking(factions, player), player);
        });
        return true;
    }
}
