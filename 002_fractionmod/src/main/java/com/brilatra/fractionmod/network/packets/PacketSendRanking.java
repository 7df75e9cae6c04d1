/*
 * Carries a faction ranking to a client. On the server, each faction becomes a compact
 * RankingEntry holding its name, power, member count, kills, deaths and its relation to the
 * requester's faction. The entries are written with a count prefix. On the client they are
 * decoded, and the ranking screen is opened through ClientHooks. The order of the list passed in
 * is kept, so any sorting is up to the caller.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.client.ClientHooks;
import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Пакет для отправки рейтинга фракций игроку.
 */
public class PacketSendRanking {
    private final List<RankingEntry> entries = new ArrayList<>();

    // Конструктор для СЕРВЕРА (принимает список фракций и того, кто запросил)
    public PacketSendRanking(List<Faction> factionsList, ServerPlayer sender) {
        FactionManager manager = FactionManager.get(sender.m_9236_());
        Faction myFaction = manager.getPlayerFaction(sender.m_20148_());
        // A sender without a faction leaves this null, and every entry then keeps the neutral code
        // 3.
        UUID myFactionId = (myFaction != null) ? myFaction.getId() : null;

        for (Faction f : factionsList) {
            int relation = 3; // NEUTRAL по умолчанию

            if (myFactionId != null) {
                // Self is checked first, so the sender's own faction is always 0; otherwise an
                // ally gives 1, an enemy 2 and anything else 3.
                if (f.getId().equals(myFactionId)) {
                    relation = 0; // SELF
                } else if (myFaction.isAlly(f.getId())) {
                    relation = 1; // ALLY
                } else if (myFaction.isEnemy(f.getId())) {
                    relation = 2; // ENEMY
                }
            }

            // Only the member count is sent, not the member ids or names.
            entries.add(new RankingEntry(f.getName(), f.getPower(), f.getMembers().size(),
                    f.getKills(), f.getDeaths(), relation));
        }
    }

    // Конструктор для КЛИЕНТА (декодирует данные из буфера)
    public PacketSendRanking(FriendlyByteBuf buf) {
        int size = buf.readInt();
        for (int i = 0; i < size; i++) {
            // Arguments are evaluated left to right, which matches the order toBytes writes: name,
            // power, members, kills, deaths, relation.
            entries.add(new RankingEntry(
                    buf.m_130277_(), buf.readInt(), buf.readInt(),
                    buf.readInt(), buf.readInt(), buf.readInt()
            ));
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(entries.size());
        for (RankingEntry e : entries) {
            buf.m_130070_(e.name);
            buf.writeInt(e.power);
            buf.writeInt(e.members);
            buf.writeInt(e.kills);
            buf.writeInt(e.deaths);
            buf.writeInt(e.relation);
        }
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // DistExecutor runs the screen opening only on a physical client, so the client-only
        // ClientHooks code is not invoked on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ClientHooks.openRankingGui(entries)
        ));
        return true;
    }

    public static class RankingEntry {
        public String name;
        public int power, members, kills, deaths, relation;

        public RankingEntry(String name, int power, int members, int kills, int deaths, int relation) {
            this.name = name; this.power = power; this.members = members;
            this.kills = kills; this.deaths = deaths; this.relation = relation;
        }
    }
}
