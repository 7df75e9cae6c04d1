// Stand-in for the game's level data: its rules.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public class LevelData {
	private final GameRules rules = new GameRules();

	/** The game rules. */
	public GameRules m_5470_() {
		return rules;
	}
}
