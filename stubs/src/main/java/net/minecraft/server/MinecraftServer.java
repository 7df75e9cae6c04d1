// Stand-in for the game's server: its levels, players, commands, operators, tasks and ticks; saves its data when it stops.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class MinecraftServer {
	private final LevelData levelData = new LevelData();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands();
	private final Map<String, Integer> operators = new HashMap<>();
	private final List<TickTask> tasks = new ArrayList<>();

	public MinecraftServer(Path worldFolder) {
		for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.f_46429_)) {
			Path data = worldFolder.resolve(key == Level.f_46428_ ? "data" : "DIM-1/data");
			levels.put(key, new ServerLevel(this, key, new DimensionDataStorage(data)));
		}
	}

	public LevelData getLevelData() {
		return levelData;
	}

	/** The overworld. */
	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	/** The level of a dimension, or null. */
	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	/** Makes a player an operator of a permission level (0 to 4). */
	public void setPermissionLevel(ServerPlayer player, int level) {
		operators.put(player.getScoreboardName(), level);
	}

	public int getPermissionLevel(ServerPlayer player) {
		return operators.getOrDefault(player.getScoreboardName(), 0);
	}

	/** Queues a task for the next tick. */
	public void m_6937_(TickTask task) {
		tasks.add(task);
	}

	/** One server tick: each level with its entities, then the queued tasks. */
	public void tick() {
		for (ServerLevel level : levels.values()) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
			level.tick();
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
		}
		List<TickTask> due = new ArrayList<>(tasks);
		tasks.clear();
		due.forEach(TickTask::run);
	}

	/** Stops the server: every level's saved data is written. */
	public void stop() {
		levels.values().forEach(level -> level.m_8895_().save());
	}
}
