/*
 * Static client cache of faction data: per-player faction info, the enemy and ally faction sets,
 * and faction project state. ClientEvents reads it during rendering, and clear empties all of it.
 */
package com.brilatra.fractionmod.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ClientFactionData {

    /**
     * Keyed by player UUID; setInfo replaces any earlier entry, and getInfo returns null for
     * unknown players.
     */
    private static final Map<UUID, PlayerInfo> playerMap = new HashMap<>();
    private static final Set<UUID> enemies = new HashSet<>();
    private static final Set<UUID> allies = new HashSet<>();

    private static Map<String, Long> activeProjects = new HashMap<>();
    private static String buildingProjectId = null;
    private static Map<String, Integer> buildingProgress = new HashMap<>();

    public static class PlayerInfo {
        public UUID factionId;
        public String factionName;
        public int color;
        public String rank;

        public PlayerInfo(UUID id, String name, int color, String rank) {
            this.factionId = id;
            this.factionName = name;
            this.color = color;
            this.rank = rank;
        }
    }

    public static void setInfo(UUID playerUUID, UUID factionId, String factionName, int color, String rank) {
        playerMap.put(playerUUID, new PlayerInfo(factionId, factionName, color, rank));
    }

    public static PlayerInfo getInfo(UUID playerUUID) {
        return playerMap.get(playerUUID);
    }

    public static void setDiplomacy(List<UUID> newEnemies, List<UUID> newAllies) {
        // Both sets are replaced wholesale, not merged, and a null list leaves that set empty.
        enemies.clear(); allies.clear();
        if (newEnemies != null) enemies.addAll(newEnemies);
        if (newAllies != null) allies.addAll(newAllies);
    }

    public static void updateProjects(Map<String, Long> active, String buildingId, Map<String, Integer> progress) {
        // Copies the given maps, so later changes to the caller's maps do not show here. The
        // getters return these copies directly, so callers share them until the next update.
        activeProjects = new HashMap<>(active);
        buildingProjectId = buildingId;
        buildingProgress = new HashMap<>(progress);
    }

    public static Map<String, Long> getActiveProjects() { return activeProjects; }
    public static String getBuildingProjectId() { return buildingProjectId; }
    public static Map<String, Integer> getBuildingProgress() { return buildingProgress; }

    /**
     * A null id is never an enemy or an ally.
     */
    public static boolean isEnemy(UUID factionId) { return factionId != null && enemies.contains(factionId); }
    public static boolean isAlly(UUID factionId) { return factionId != null && allies.contains(factionId); }

    public static void clear() {
        playerMap.clear(); enemies.clear(); allies.clear();
        activeProjects.clear(); buildingProjectId = null; buildingProgress.clear();
    }
}
