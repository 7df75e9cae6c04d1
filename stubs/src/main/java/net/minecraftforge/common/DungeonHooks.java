// Stand-in for the mod loader's dungeon spawner mob list: entity types with weights.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class DungeonHooks {
	private static final Map<EntityType<?>, Integer> MOBS = new LinkedHashMap<>();

	/** Adds a type to the dungeon mobs, its weight added to any it had; returns its weight. */
	public static float addDungeonMob(EntityType<?> type, int weight) {
		return MOBS.merge(type, weight, Integer::sum);
	}

	public static Map<EntityType<?>, Integer> getDungeonMobs() {
		return MOBS;
	}
}
