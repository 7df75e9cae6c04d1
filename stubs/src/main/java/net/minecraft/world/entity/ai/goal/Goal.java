// Stand-in for the game's AI goal: start and continue checks, start, stop and tick, with the controls it takes.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	public enum Flag {
		MOVE, LOOK, JUMP, TARGET
	}

	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	/** Whether the goal may start. */
	public abstract boolean m_8036_();

	/** Whether the running goal goes on. */
	public boolean m_8045_() {
		return m_8036_();
	}

	/** Whether a goal of higher priority may take over. */
	public boolean m_6767_() {
		return true;
	}

	/** Starts the goal. */
	public void m_8056_() {
	}

	/** Stops the goal. */
	public void m_8041_() {
	}

	/** Whether the goal ticks every tick rather than every other. */
	public boolean m_183429_() {
		return false;
	}

	/** One tick of the running goal. */
	public void m_8037_() {
	}

	/** Sets the controls the goal takes. */
	public void m_7021_(EnumSet<Flag> taken) {
		flags.clear();
		flags.addAll(taken);
	}

	public EnumSet<Flag> m_7684_() {
		return flags;
	}
}
