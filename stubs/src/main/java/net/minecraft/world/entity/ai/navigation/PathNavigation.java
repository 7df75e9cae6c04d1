// Stand-in for the game's navigation: takes where the mob is told to go (the stand-in finds no paths and moves nothing).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
	private final NodeEvaluator nodeEvaluator = new NodeEvaluator();

	public PathNavigation(Mob mob) {
	}

	/** Heads for an entity at a speed. */
	public boolean m_5624_(Entity target, double speed) {
		return true;
	}

	/** Stops. */
	public void m_26573_() {
	}

	/** The settings for what the mob may walk through. */
	public NodeEvaluator m_26575_() {
		return nodeEvaluator;
	}

	public static class NodeEvaluator {
		/** Whether doors may be opened on the way (the stand-in finds no paths, so it is not kept). */
		public void m_77355_(boolean canOpenDoors) {
		}
	}

	/** Heads for a point at a speed. */
	public boolean m_26519_(double x, double y, double z, double speed) {
		return true;
	}
}
