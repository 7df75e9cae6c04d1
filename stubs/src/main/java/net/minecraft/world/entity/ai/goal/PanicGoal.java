// Stand-in for the game's panic goal: while the mob is freshly hurt (still invulnerable from the hit) it runs to a random spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speed;

	public PanicGoal(PathfinderMob mob, double speed) {
		this.mob = mob;
		this.speed = speed;
		m_7021_(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		return mob.f_19802_ > 0;
	}

	@Override
	public void m_8056_() {
		mob.m_21573_().m_26519_(mob.m_20185_() + mob.m_217043_().m_188503_(11) - 5, mob.m_20186_(), mob.m_20189_() + mob.m_217043_().m_188503_(11) - 5, speed);
	}
}
