// Stand-in for the game's goal selector: runs goals by priority, a lower number first, each control held by one goal.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
	private record Entry(int priority, Goal goal) {
	}

	private final List<Entry> goals = new ArrayList<>();
	private final List<Goal> running = new ArrayList<>();
	private final Map<Goal.Flag, Goal> locks = new EnumMap<>(Goal.Flag.class);
	private int ticks;

	/** Adds a goal with a priority. */
	public void m_25352_(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(Entry::priority));
	}

	private int priorityOf(Goal goal) {
		return goals.stream().filter(entry -> entry.goal() == goal).findFirst().map(Entry::priority).orElse(Integer.MAX_VALUE);
	}

	/** Stops goals that cannot go on, starts goals that may and whose controls are free or held by a lesser goal, and ticks the running ones. */
	public void tick() {
		ticks++;
		for (Goal goal : new ArrayList<>(running)) {
			if (!goal.m_8045_())
				stop(goal);
		}
		for (Entry entry : goals) {
			Goal goal = entry.goal();
			if (running.contains(goal))
				continue;
			boolean free = goal.m_7684_().stream().allMatch(flag -> {
				Goal holder = locks.get(flag);
				return holder == null || holder.m_6767_() && priorityOf(holder) > entry.priority();
			});
			if (free && goal.m_8036_()) {
				for (Goal.Flag flag : goal.m_7684_()) {
					Goal holder = locks.get(flag);
					if (holder != null)
						stop(holder);
					locks.put(flag, goal);
				}
				running.add(goal);
				goal.m_8056_();
			}
		}
		for (Goal goal : running) {
			if (goal.m_183429_() || ticks % 2 == 0)
				goal.m_8037_();
		}
	}

	private void stop(Goal goal) {
		running.remove(goal);
		goal.m_8041_();
		locks.values().removeIf(holder -> holder == goal);
	}
}
