/*
 * Keeps the faction list, a player-name cache, war cooldowns and war kill counts as one saved-data
 * object, stored under "fraction_data" on the overworld. load rebuilds the four collections from
 * lists of compound entries, and m_7176_ writes them back under the same keys and field names, so
 * the two must change together. get refuses client-side levels and always resolves through the
 * overworld, so every dimension shares one instance. Mutating methods call m_77762_ after each
 * change. Building methods check a faction's current project against FactionProjects requirements,
 * cap each contribution at what is still missing, and finishBuilding activates the project and
 * stops building.
 */
package com.brilatra.fractionmod.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class FactionManager extends SavedData {
    private final List<Faction> factions = new ArrayList<>();
    private final Map<UUID, String> usernameCache = new HashMap<>();
    /**
     * Maps a pair key from getPairKey to an absolute expiry time in milliseconds since the epoch.
     */
    private final Map<String, Long> warCooldowns = new HashMap<>();
    /**
     * Kill count per pair key; setWarCooldown clears a pair's count.
     */
    private final Map<String, Integer> warKills = new HashMap<>();

    public static FactionManager create() {
        return new FactionManager();
    }

    public static FactionManager load(CompoundTag tag) {
        FactionManager data = new FactionManager();
        // Each list entry is read as a compound, so the element type passed here must match what
        // m_7176_ writes.
        ListTag list = tag.m_128437_("Factions", 10);
        for (int i = 0; i < list.size(); i++) {
            Faction faction = new Faction();
            faction.load(list.m_128728_(i));
            data.factions.add(faction);
        }
        ListTag namesList = tag.m_128437_("UsernameCache", 10);
        for (int i = 0; i < namesList.size(); i++) {
            CompoundTag entry = namesList.m_128728_(i);
            data.usernameCache.put(entry.m_128342_("UUID"), entry.m_128461_("Name"));
        }
        ListTag cooldownList = tag.m_128437_("WarCooldowns", 10);
        for (int i = 0; i < cooldownList.size(); i++) {
            CompoundTag cTag = cooldownList.m_128728_(i);
            data.warCooldowns.put(cTag.m_128461_("Key"), cTag.m_128454_("Time"));
        }
        ListTag warKillsList = tag.m_128437_("WarKills", 10);
        for (int i = 0; i < warKillsList.size(); i++) {
            CompoundTag wkTag = warKillsList.m_128728_(i);
            data.warKills.put(wkTag.m_128461_("Key"), wkTag.m_128451_("Count"));
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        // Faction order in the list is kept, which decides which faction the first-match lookups
        // below return.
        for (Faction faction : factions) list.add(faction.save());
        tag.m_128365_("Factions", list);

        ListTag namesList = new ListTag();
        usernameCache.forEach((uuid, name) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("UUID", uuid);
            entry.m_128359_("Name", name);
            namesList.add(entry);
        });
        tag.m_128365_("UsernameCache", namesList);

        ListTag cooldownList = new ListTag();
        warCooldowns.forEach((key, time) -> {
            CompoundTag cTag = new CompoundTag();
            cTag.m_128359_("Key", key);
            cTag.m_128356_("Time", time);
            cooldownList.add(cTag);
        });
        tag.m_128365_("WarCooldowns", cooldownList);

        ListTag warKillsList = new ListTag();
        warKills.forEach((key, count) -> {
            CompoundTag wkTag = new CompoundTag();
            wkTag.m_128359_("Key", key);
            wkTag.m_128405_("Count", count);
            warKillsList.add(wkTag);
        });
        tag.m_128365_("WarKills", warKillsList);

        return tag;
    }

    public static FactionManager get(Level level) {
        // Callers must be on the server side, or this throws before any data is touched.
        if (level.f_46443_) throw new RuntimeException("Client-side FactionManager access!");
        // Always goes through the overworld, whichever dimension the caller is in.
        ServerLevel overworld = level.m_7654_().m_129880_(Level.f_46428_);
        return overworld.m_8895_().m_164861_(
                FactionManager::load,
                FactionManager::create,
                "fraction_data"
        );
    }

    public void addFaction(Faction faction) { factions.add(faction); m_77762_(); }
    /**
     * Removes every faction whose name matches ignoring case, and calls m_77762_ even when nothing
     * matched.
     */
    public void removeFaction(String name) { factions.removeIf(f -> f.getName().equalsIgnoreCase(name)); m_77762_(); }
    /**
     * Returns the first case-insensitive name match, or null when none exists.
     */
    public Faction getFactionByName(String name) { for (Faction f : factions) if (f.getName().equalsIgnoreCase(name)) return f; return null; }
    public Faction getFactionByUUID(UUID id) { for (Faction f : factions) if (f.getId().equals(id)) return f; return null; }
    /**
     * Returns the first faction that has the player as a member, or null if the player is in none.
     */
    public Faction getPlayerFaction(UUID playerUUID) { for (Faction f : factions) if (f.isMember(playerUUID)) return f; return null; }
    /**
     * Hands out the live list, so changes made through it are not followed by m_77762_.
     */
    public List<Faction> getAllFactions() { return factions; }

    // --- BUILDING LOGIC ---
    public int contributeResource(Faction faction, Item item, int amount) {
        // Returns how many items were actually accepted, and 0 when there is no project, the item
        // maps to no resource, the project does not need that resource, or the need is already
        // met. With needed 64, current 50 and amount 32, toAdd is 14, and the caller keeps the
        // other 18.
        String currentProject = faction.getBuildingProjectId();
        if (currentProject == null) return 0;
        String resourceId = getResourceId(item);
        if (resourceId == null) return 0;
        Map<String, Integer> requirements = FactionProjects.getRequirements(currentProject);
        if (requirements == null || !requirements.containsKey(resourceId)) return 0;
        int needed = requirements.get(resourceId);
        int current = faction.getResourceCount(resourceId);
        if (current >= needed) return 0;
        int toAdd = Math.min(amount, needed - current);
        faction.addResourceToBuilding(resourceId, toAdd);
        m_77762_();
        return toAdd;
    }

    public boolean isProjectReady(Faction faction) {
        String projectId = faction.getBuildingProjectId();
        if (projectId == null) return false;
        Map<String, Integer> requirements = FactionProjects.getRequirements(projectId);
        // An empty requirement map makes the project ready at once.
        for (Map.Entry<String, Integer> entry : requirements.entrySet()) {
            if (faction.getResourceCount(entry.getKey()) < entry.getValue()) return false;
        }
        return true;
    }

    /**
     * Does not check isProjectReady itself, so callers must do that first. The project id is read
     * before stopBuilding runs, and that id is what gets activated.
     */
    public void finishBuilding(Faction faction) {
        String projectId = faction.getBuildingProjectId();
        if (projectId == null) return;
        faction.activateProject(projectId, FactionProjects.getDuration(projectId));
        faction.stopBuilding();
        m_77762_();
    }

    /**
     * Several items can share one resource key, such as both glass items or both chest items. Logs
     * and fences are matched by a substring of the item's toString, so any item whose string
     * contains "_log" or "_fence" counts. The checks run in order, so an earlier match wins. An
     * unmatched item gives null, and contributeResource then returns 0.
     */
    private String getResourceId(Item item) {
        if (item == Items.f_42416_) return "iron_ingot";
        if (item == Items.f_42417_) return "gold_ingot";
        if (item == Items.f_151052_) return "copper_ingot";
        if (item == Items.f_42534_) return "lapis";
        if (item == Items.f_42544_) return "cauldron";
        if (item == Items.f_41904_ || item == Items.f_42027_) return "glass";
        if (item == Items.f_42009_ || item == Items.f_42768_) return "chest";
        if (item == Items.f_42617_) return "frame";
        if (item.toString().contains("_log")) return "log";
        if (item == Items.f_41994_) return "smooth_stone";
        if (item == Items.f_42447_) return "water_bucket";
        if (item == Items.f_42801_) return "birch_sapling";
        if (item == Items.f_42413_) return "coal";
        if (item == Items.f_42454_) return "leather";
        if (item == Items.f_42450_) return "saddle";
        if (item == Items.f_42129_) return "hay_block";
        if (item.toString().contains("_fence")) return "fence";
        if (item == Items.f_42655_) return "lead";
        if (item == Items.f_42405_) return "wheat";
        if (item == Items.f_41997_) return "bookshelf";
        if (item == Items.f_42516_) return "paper";
        if (item == Items.f_42580_) return "cooked_beef";
        if (item == Items.f_42582_) return "cooked_chicken";
        if (item == Items.f_41870_) return "white_wool";
        return null;
    }

    public void updatePlayerName(UUID uuid, String name) { usernameCache.put(uuid, name); m_77762_(); }
    /**
     * Unknown UUIDs get the "<???>" placeholder rather than null.
     */
    public String getNameFromCache(UUID uuid) { return usernameCache.getOrDefault(uuid, "<???>"); }
    // Same key for both orders of the two faction ids
    private String getPairKey(UUID id1, UUID id2) { return id1.compareTo(id2) < 0 ? id1 + "-" + id2 : id2 + "-" + id1; }
    /**
     * Counts kills for the unordered pair. The first kill stores 1 because a missing key reads as
     * 0.
     */
    public void registerWarKill(UUID faction1, UUID faction2) { String key = getPairKey(faction1, faction2); warKills.put(key, warKills.getOrDefault(key, 0) + 1); m_77762_(); }

    /**
     * Sets the expiry to now plus the given minutes; 30 minutes gives now + 1,800,000 ms. The 60L
     * literal makes the product a long before it is added. Setting a cooldown also resets the
     * pair's kill count.
     */
    public void setWarCooldown(UUID faction1, UUID faction2, int minutes) {
        String key = getPairKey(faction1, faction2);
        warCooldowns.put(key, System.currentTimeMillis() + (minutes * 60L * 1000L));
        warKills.remove(key);
        m_77762_();
    }
}
