/*
 * Holds one faction's identity, roster, allies and enemies, stats, timed perks and projects, an
 * in-progress building and an optional home, and converts it to and from an NBT compound. Perks
 * and projects map an id to an absolute expiry time in epoch milliseconds. hasPerk,
 * getActivePerks, isProjectActive, save and the cleanup methods prune entries whose time has
 * passed. The owner joins members at creation and counts as an officer without being in the
 * officers list. A faction read from disk is built with the no-argument constructor and then
 * filled by load.
 */
package com.brilatra.fractionmod.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.MinecraftServer;

public class Faction {
    private UUID id;
    private String name;
    private String prefix;
    private String description;
    private int color;
    private UUID owner;
    
    private int kills;
    private int deaths;
    private int warsWon;
    private int power;
    /**
     * Counts tickSurvival calls; it is saved under the SurvivalSeconds key.
     */
    private int survivalIntervals;

    /**
     * Perk or project id mapped to its expiry time in epoch milliseconds.
     */
    private Map<String, Long> activePerks;
    private Map<String, Long> activeProjects;

    /**
     * Id of the project whose resources are being gathered, or null when nothing is being built;
     * buildingProgress maps resource id to the amount gathered so far.
     */
    private String buildingProjectId;
    private Map<String, Integer> buildingProgress;

    /**
     * All null until setHome; hasHome checks only homeX, so the four fields are set together.
     */
    private Integer homeX, homeY, homeZ;
    private String homeDimension;

    /**
     * Lists of player or faction UUIDs; the add methods skip duplicates.
     */
    private List<UUID> members;
    private List<UUID> officers;
    private List<UUID> allies;
    private List<UUID> enemies;
    
    private long createdDate;

    public Faction(String name, String prefix, String description, int color, UUID owner) {
        // Each new faction gets a fresh random id; the no-argument constructor leaves id null
        // until load supplies one.
        this.id = UUID.randomUUID();
        this.name = name;
        this.prefix = prefix;
        this.description = description;
        this.color = color;
        this.owner = owner;
        this.kills = 0;
        this.deaths = 0;
        this.warsWon = 0;
        this.power = 0;
        this.survivalIntervals = 0;
        
        this.activePerks = new HashMap<>();
        this.activeProjects = new HashMap<>();
        this.buildingProgress = new HashMap<>();
        this.buildingProjectId = null;
        
        this.members = new ArrayList<>();
        this.officers = new ArrayList<>();
        this.allies = new ArrayList<>();
        this.enemies = new ArrayList<>();
        
        this.createdDate = System.currentTimeMillis();
        // The founder starts as the only member.
        this.members.add(owner);
    }

    /**
     * Creates only the collections for load to fill; id, owner, name and the scalars stay unset
     * until then.
     */
    public Faction() {
        this.activePerks = new HashMap<>();
        this.activeProjects = new HashMap<>();
        this.buildingProgress = new HashMap<>();
        this.members = new ArrayList<>();
        this.officers = new ArrayList<>();
        this.allies = new ArrayList<>();
        this.enemies = new ArrayList<>();
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128362_("Id", id);
        // Null strings are saved as Unknown or as empty so that no string write gets null.
        tag.m_128359_("Name", name != null ? name : "Unknown");
        tag.m_128359_("Prefix", prefix != null ? prefix : "");
        tag.m_128359_("Description", description != null ? description : "");
        tag.m_128405_("Color", color);
        // Owner is left out when null; load then keeps whatever owner the instance already has.
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128356_("Date", createdDate);
        tag.m_128405_("Kills", kills);
        tag.m_128405_("Deaths", deaths);
        tag.m_128405_("WarsWon", warsWon);
        tag.m_128405_("Power", power);
        tag.m_128405_("SurvivalSeconds", survivalIntervals);

        // Expired perks are removed from the live map before writing, so saving also changes this
        // faction.
        cleanupExpiredPerks();
        ListTag perksList = new ListTag();
        for (Map.Entry<String, Long> entry : activePerks.entrySet()) {
            CompoundTag perkTag = new CompoundTag();
            perkTag.m_128359_("Id", entry.getKey());
            perkTag.m_128356_("Expiration", entry.getValue());
            perksList.add(perkTag);
        }
        tag.m_128365_("ActivePerksList", perksList);

        cleanupExpiredProjects();
        ListTag projectsList = new ListTag();
        for (Map.Entry<String, Long> entry : activeProjects.entrySet()) {
            CompoundTag projTag = new CompoundTag();
            projTag.m_128359_("Id", entry.getKey());
            projTag.m_128356_("Expiration", entry.getValue());
            projectsList.add(projTag);
        }
        tag.m_128365_("ActiveProjectsList", projectsList);

        // Progress is written only while a project is being built; loading a tag without it leaves
        // buildingProgress empty.
        if (buildingProjectId != null) {
            tag.m_128359_("BuildingProjectId", buildingProjectId);
            CompoundTag progressTag = new CompoundTag();
            for (Map.Entry<String, Integer> entry : buildingProgress.entrySet()) {
                progressTag.m_128405_(entry.getKey(), entry.getValue());
            }
            tag.m_128365_("BuildingProgress", progressTag);
        }
        
        // homeY and homeZ are unboxed here, which relies on setHome or load having set them
        // together with homeX.
        if (homeX != null) {
            tag.m_128405_("HomeX", homeX);
            tag.m_128405_("HomeY", homeY);
            tag.m_128405_("HomeZ", homeZ);
            tag.m_128359_("HomeDim", homeDimension);
        }

        // UUID lists are stored as lists of strings, which load parses back.
        ListTag memberList = new ListTag();
        for (UUID member : members) memberList.add(StringTag.m_129297_(member.toString()));
        tag.m_128365_("Members", memberList);

        ListTag officerList = new ListTag();
        for (UUID officer : officers) officerList.add(StringTag.m_129297_(officer.toString()));
        tag.m_128365_("Officers", officerList);

        ListTag allyList = new ListTag();
        for (UUID allyId : allies) allyList.add(StringTag.m_129297_(allyId.toString()));
        tag.m_128365_("Allies", allyList);

        ListTag enemyList = new ListTag();
        for (UUID enemyId : enemies) enemyList.add(StringTag.m_129297_(enemyId.toString()));
        tag.m_128365_("Enemies", enemyList);

        return tag;
    }

    public void load(CompoundTag tag) {
        // Id and Owner are replaced only when present, so a tag without them keeps the values
        // already held.
        if (tag.m_128403_("Id")) this.id = tag.m_128342_("Id");
        this.name = tag.m_128461_("Name");
        this.prefix = tag.m_128461_("Prefix");
        this.description = tag.m_128461_("Description");
        this.color = tag.m_128451_("Color");
        if (tag.m_128403_("Owner")) this.owner = tag.m_128342_("Owner");
        this.createdDate = tag.m_128454_("Date");
        
        this.kills = tag.m_128451_("Kills");
        this.deaths = tag.m_128451_("Deaths");
        this.warsWon = tag.m_128451_("WarsWon");
        this.power = tag.m_128451_("Power");
        this.survivalIntervals = tag.m_128451_("SurvivalSeconds");

        this.activePerks.clear();
        // 9 is the NBT list type and 10 the compound type; a missing or wrongly typed list leaves
        // the map empty after clear.
        if (tag.m_128425_("ActivePerksList", 9)) {
            ListTag perksList = tag.m_128437_("ActivePerksList", 10);
            for (int i = 0; i < perksList.size(); i++) {
                CompoundTag perkTag = perksList.m_128728_(i);
                activePerks.put(perkTag.m_128461_("Id"), perkTag.m_128454_("Expiration"));
            }
        }

        this.activeProjects.clear();
        if (tag.m_128425_("ActiveProjectsList", 9)) {
            ListTag projectsList = tag.m_128437_("ActiveProjectsList", 10);
            for (int i = 0; i < projectsList.size(); i++) {
                CompoundTag projTag = projectsList.m_128728_(i);
                activeProjects.put(projTag.m_128461_("Id"), projTag.m_128454_("Expiration"));
            }
        }

        // buildingProjectId becomes null when the key is absent.
        this.buildingProjectId = tag.m_128441_("BuildingProjectId") ? tag.m_128461_("BuildingProjectId") : null;
        this.buildingProgress.clear();
        if (tag.m_128441_("BuildingProgress")) {
            CompoundTag progressTag = tag.m_128469_("BuildingProgress");
            for (String key : progressTag.m_128431_()) {
                buildingProgress.put(key, progressTag.m_128451_(key));
            }
        }

        // Without HomeX the home fields keep their current values instead of being reset.
        if (tag.m_128441_("HomeX")) {
            this.homeX = tag.m_128451_("HomeX");
            this.homeY = tag.m_128451_("HomeY");
            this.homeZ = tag.m_128451_("HomeZ");
            this.homeDimension = tag.m_128461_("HomeDim");
        }
        
        this.members.clear();
        ListTag memberList = tag.m_128437_("Members", 8);
        for (int i = 0; i < memberList.size(); i++) {
            // Strings that fail UUID parsing are dropped without notice; the rest load in their
            // saved order.
            try { members.add(UUID.fromString(memberList.m_128778_(i))); } catch (Exception e) {}
        }

        this.officers.clear();
        ListTag officerList = tag.m_128437_("Officers", 8);
        for (int i = 0; i < officerList.size(); i++) {
            try { officers.add(UUID.fromString(officerList.m_128778_(i))); } catch (Exception e) {}
        }
        
        this.allies.clear();
        ListTag allyList = tag.m_128437_("Allies", 8);
        for (int i = 0; i < allyList.size(); i++) {
            try { allies.add(UUID.fromString(allyList.m_128778_(i))); } catch (Exception e) {}
        }

        this.enemies.clear();
        ListTag enemyList = tag.m_128437_("Enemies", 8);
        for (int i = 0; i < enemyList.size(); i++) {
            try { enemies.add(UUID.fromString(enemyList.m_128778_(i))); } catch (Exception e) {}
        }
    }

    public void cleanupExpiredPerks() {
        // An entry stays active up to and including its expiry millisecond; the clock is read once
        // for each entry.
        activePerks.entrySet().removeIf(entry -> System.currentTimeMillis() > entry.getValue());
    }

    public void cleanupExpiredProjects() {
        activeProjects.entrySet().removeIf(entry -> System.currentTimeMillis() > entry.getValue());
    }

    public void addPerk(String perkId, int durationMinutes) {
        // 60L makes the product a long, so large minute counts don't overflow int; 30 minutes
        // gives 1,800,000 ms. Adding a perk that is already present replaces its expiry instead of
        // extending it.
        long expireTime = System.currentTimeMillis() + (durationMinutes * 60L * 1000L);
        activePerks.put(perkId, expireTime);
    }

    public boolean hasPerk(String perkId) {
        cleanupExpiredPerks();
        return activePerks.containsKey(perkId);
    }

    public List<String> getActivePerks() {
        cleanupExpiredPerks();
        return new ArrayList<>(activePerks.keySet());
    }

    /** Исключить игрока из фракции. */
    public void removeMember(UUID playerUUID) {
        // Officer rank is dropped as well, so a former member does not remain in officers.
        members.remove(playerUUID);
        officers.remove(playerUUID);
    }

    /** Добавить игрока в состав фракции. */
    public void addMember(UUID playerUUID) {
        if (!members.contains(playerUUID)) members.add(playerUUID);
    }

    /** Убрать фракцию из списка врагов. */
    public void removeEnemy(UUID factionId) {
        enemies.remove(factionId);
    }

    /** Убрать фракцию из списка союзников. */
    public void removeAlly(UUID factionId) {
        allies.remove(factionId);
    }

    /** Передать владение новому участнику. */
    public void setOwner(UUID newOwnerUUID) {
        // Has no effect unless the new owner is already a member; the previous owner stays a
        // member and is not added to officers.
        if (members.contains(newOwnerUUID)) this.owner = newOwnerUUID;
    }

    /** Количество ресурса, накопленное на стройке. */
    public int getResourceCount(String resourceId) {
        return buildingProgress.getOrDefault(resourceId, 0);
    }

    /** Оставшееся время перка в мс (0 если перк неактивен). */
    public long getPerkRemainingMillis(String perkId) {
        // An unknown perk defaults to 0, so the max turns the negative difference into 0; an
        // expired entry not yet pruned also gives 0.
        long expire = activePerks.getOrDefault(perkId, 0L);
        return Math.max(0, expire - System.currentTimeMillis());
    }

    public void activateProject(String projectId, int durationHours) {
        // Same long arithmetic as addPerk; 2 hours gives 7,200,000 ms.
        long expireTime = System.currentTimeMillis() + (durationHours * 3600L * 1000L);
        activeProjects.put(projectId, expireTime);
    }

    public boolean isProjectActive(String projectId) {
        cleanupExpiredProjects();
        return activeProjects.containsKey(projectId);
    }

    public void startBuilding(String projectId) {
        // Switching projects discards the progress gathered for the previous one.
        this.buildingProjectId = projectId;
        this.buildingProgress.clear();
    }

    public void addResourceToBuilding(String resourceId, int amount) {
        // Adds to the running total without checking buildingProjectId; a negative amount lowers
        // it.
        buildingProgress.put(resourceId, buildingProgress.getOrDefault(resourceId, 0) + amount);
    }

    public void setHome(BlockPos pos, String dimension) {
        this.homeX = pos.m_123341_();
        this.homeY = pos.m_123342_();
        this.homeZ = pos.m_123343_();
        this.homeDimension = dimension;
    }

    public boolean hasHome() { return homeX != null; }
    /**
     * Builds a new BlockPos on each call, or returns null when no home is set.
     */
    public BlockPos getHomePos() { return hasHome() ? new BlockPos(homeX, homeY, homeZ) : null; }
    public String getHomeDimension() { return homeDimension; }

    public boolean isMember(UUID playerUUID) {
        return members.contains(playerUUID);
    }

    public boolean isOfficer(UUID playerUUID) {
        // The owner counts as an officer without being in the officers list.
        return owner.equals(playerUUID) || officers.contains(playerUUID);
    }

    public void promoteOfficer(UUID playerUUID) {
        // Only members can be promoted, and a promoted member is not added a second time.
        if (isMember(playerUUID) && !officers.contains(playerUUID)) {
            officers.add(playerUUID);
        }
    }

    public void demoteOfficer(UUID playerUUID) {
        officers.remove(playerUUID);
    }

    public UUID getId() { return id; }
    public String getName() { return name; }
    public String getPrefix() { return prefix; }
    public int getColor() { return color; }
    public UUID getOwner() { return owner; }
    /**
     * Returns the live list, so a caller's changes alter the roster directly.
     */
    public List<UUID> getMembers() { return members; }
    
    public int getKills() { return kills; }
    public int getDeaths() { return deaths; }
    public int getWarsWon() { return warsWon; }
    public int getPower() { return power; }
    public long getCreatedDate() { return createdDate; }

    public void addPower(int amount) { this.power += amount; }
    /**
     * Floors at 0, so power 5 minus 8 becomes 0; addPower has no upper limit.
     */
    public void removePower(int amount) { this.power = Math.max(0, this.power - amount); }
    public void tickSurvival() { this.survivalIntervals++; }
    public void resetSurvivalIntervals() { this.survivalIntervals = 0; }
    public int getSurvivalIntervals() { return survivalIntervals; }

    public boolean isAnyMemberOnline(MinecraftServer server) {
        if (server == null) return false;
        // Stops at the first member for whom server.m_6846_().m_11259_ returns non-null; a null
        // server or an empty roster gives false.
        for (UUID memberId : members) {
            if (server.m_6846_().m_11259_(memberId) != null) {
                return true;
            }
        }
        return false;
    }

    public void addKill() { this.kills++; }
    public void addDeath() { this.deaths++; }
    public void addWarVictory() { this.warsWon++; }
    public String getBuildingProjectId() { return buildingProjectId; }
    /**
     * Clears the project and its progress together.
     */
    public void stopBuilding() { this.buildingProjectId = null; this.buildingProgress.clear(); }
    
    public void addAlly(UUID factionId) {
        // Making a faction an ally also removes it from enemies, and addEnemy does the reverse, so
        // these two methods never leave one id in both lists.
        if (!allies.contains(factionId)) allies.add(factionId);
        enemies.remove(factionId);
    }
    
    public void addEnemy(UUID factionId) {
        if (!enemies.contains(factionId)) enemies.add(factionId);
        allies.remove(factionId);
    }

    public boolean isAlly(UUID factionId) { return allies.contains(factionId); }
    public boolean isEnemy(UUID factionId) { return enemies.contains(factionId); }
}
