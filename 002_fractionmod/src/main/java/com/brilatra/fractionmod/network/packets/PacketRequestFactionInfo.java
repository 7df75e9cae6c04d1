/*
 * Serves a client's request for one faction's details. The client sends only a faction name. The
 * server looks that faction up and gathers its public fields, remaining perk and project times,
 * building progress and member names. It then answers the requesting player with a
 * PacketOpenBoardGui. The buffer constructor and toBytes stay symmetric, each handling the single
 * name string, and nothing is sent back if the sender is absent or no faction has that name.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.network.NetworkHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Пакет для запроса подробной информации о конкретной фракции.
 */
public class PacketRequestFactionInfo {
    /**
     * Name chosen on the client and matched through getFactionByName; it is the only key the
     * server receives for this lookup.
     */
    private final String factionName;

    public PacketRequestFactionInfo(String factionName) {
        this.factionName = factionName;
    }

    public PacketRequestFactionInfo(FriendlyByteBuf buf) {
        this.factionName = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(factionName);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A null sender means there is no player to look the faction up for or to reply to, so
            // the work stops here.
            if (player == null) return;

            FactionManager manager = FactionManager.get(player.m_9236_());
            Faction faction = manager.getFactionByName(factionName);

            // An unknown name drops the request without any reply, so the client simply gets no
            // board screen.
            if (faction != null) {
                // Собираем данные для отображения в BoardScreen
                String ownerName = getPlayerName(manager, player, faction.getOwner());
                // The created date is treated as epoch milliseconds and formatted as day, month
                // and year separated by dots.
                String date = new SimpleDateFormat("dd.MM.yyyy").format(new Date(faction.getCreatedDate()));
                List<String> membersList = new ArrayList<>();
                for (UUID id : faction.getMembers()) {
                    membersList.add(getPlayerName(manager, player, id));
                }

                // Description, project list and building progress are read from the saved tag
                // rather than from getters, so they depend on the key names that save() writes.
                CompoundTag factionNBT = faction.save();
                String desc = factionNBT.m_128461_("Description");

                // 1. Считываем активные перки с оставшимся временем
                Map<String, Long> activePerks = new HashMap<>();
                for (String perkId : faction.getActivePerks()) {
                    activePerks.put(perkId, faction.getPerkRemainingMillis(perkId));
                }

                // 2. Считываем временные проекты
                Map<String, Long> activeProjects = new HashMap<>();
                // Type 10 is the NBT compound type, so the list yields compound entries; a missing
                // key gives an empty list and therefore an empty map.
                ListTag projList = factionNBT.m_128437_("ActiveProjectsList", 10);
                for (int i = 0; i < projList.size(); i++) {
                    CompoundTag projTag = projList.m_128728_(i);
                    String pId = projTag.m_128461_("Id");
                    long exp = projTag.m_128454_("Expiration");
                    // Turns an absolute expiration into remaining millis: an expiration 90000 ms
                    // from now sends 90000, while one already past is clamped to 0 instead of
                    // going negative.
                    activeProjects.put(pId, Math.max(0L, exp - System.currentTimeMillis()));
                }

                // 3. Считываем прогресс текущей стройки (сданные ресурсы)
                String buildingId = faction.getBuildingProjectId();
                Map<String, Integer> buildingProgress = new HashMap<>();
                // Progress is filled only while a building project is set and the tag exists;
                // otherwise an empty map is sent.
                if (buildingId != null && factionNBT.m_128441_("BuildingProgress")) {
                    CompoundTag progressTag = factionNBT.m_128469_("BuildingProgress");
                    for (String resKey : progressTag.m_128431_()) {
                        buildingProgress.put(resKey, progressTag.m_128451_(resKey));
                    }
                }

                // Rights are checked against the viewed faction, not the sender's own one, so a
                // player looking at another faction's board gets false.
                boolean isManager = faction.getOwner().equals(player.m_20148_()) || faction.isOfficer(player.m_20148_());

                NetworkHandler.sendToPlayer(new PacketOpenBoardGui(
                        faction.getName(),          // String name
                        desc,                       // String desc
                        faction.getColor(),         // int color
                        ownerName,                  // String owner
                        date,                       // String date
                        faction.getKills(),         // int kills
                        faction.getDeaths(),        // int deaths
                        faction.getWarsWon(),       // int warsWon
                        faction.getPower(),         // int power
                        activePerks,                // Map<String, Long> activePerks
                        activeProjects,             // Map<String, Long> activeProjects
                        buildingId,                 // String buildingProjectId
                        buildingProgress,           // Map<String, Integer> buildingProgress
                        membersList,                // List<String> members
                        isManager                   // boolean isManager
                ), player);
            }
        });
        // Returns true at once, before the queued lambda has run.
        return true;
    }

    private String getPlayerName(FactionManager manager, ServerPlayer sender, UUID uuid) {
        // Prefers the live name of an online player and falls back to the manager's name cache for
        // players who are offline.
        ServerPlayer online = sender.m_20194_().m_6846_().m_11259_(uuid);
        if (online != null) return online.m_7755_().getString();
        return manager.getNameFromCache(uuid);
    }
}
