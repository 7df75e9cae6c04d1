/*
 * Keeps a per-player counter in saved data named fraction_claims, always fetched from the server
 * level for Level.f_46428_ so that every dimension shares one instance. addReturn and clearBalance
 * change the map and then call m_77762_. The map is written and read back as a Claims list of
 * Player/Count entries.
 */
package com.brilatra.fractionmod.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class ClaimManager extends SavedData {
    private final Map<UUID, Integer> claims = new HashMap<>();

    public static ClaimManager create() { return new ClaimManager(); }

    public static ClaimManager load(CompoundTag tag) {
        ClaimManager data = new ClaimManager();
        // Type 10 limits the list to compound entries.
        ListTag list = tag.m_128437_("Claims", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            UUID id = entry.m_128342_("Player");
            int count = entry.m_128451_("Count");
            data.claims.put(id, count);
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Map.Entry<UUID, Integer> entry : claims.entrySet()) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.m_128362_("Player", entry.getKey());
            entryTag.m_128405_("Count", entry.getValue());
            list.add(entryTag);
        }
        tag.m_128365_("Claims", list);
        return tag;
    }

    public static ClaimManager get(Level level) {
        // Returns null when level.f_46443_ is set, so callers must check for null.
        if (level.f_46443_) return null;
        ServerLevel serverLevel = ((ServerLevel)level).m_7654_().m_129880_(Level.f_46428_);
        return serverLevel.m_8895_().m_164861_(ClaimManager::load, ClaimManager::create, "fraction_claims");
    }

    public void addReturn(UUID playerUUID) {
        // A missing player starts at 0, so the first call stores 1.
        claims.put(playerUUID, claims.getOrDefault(playerUUID, 0) + 1);
        this.m_77762_();
    }

    public int getBalance(UUID playerUUID) {
        return claims.getOrDefault(playerUUID, 0);
    }

    public void clearBalance(UUID playerUUID) {
        // Removing the entry instead of storing 0 keeps it out of the saved list; getBalance then
        // reports 0.
        claims.remove(playerUUID);
        this.m_77762_();
    }
}
