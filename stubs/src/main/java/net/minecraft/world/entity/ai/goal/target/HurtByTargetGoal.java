// Stand-in for the game's goal that targets the live entity that last hurt the mob, and may alert its kind nearby.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
	private final PathfinderMob mob;
	private boolean alertOthers;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignoreDamageFrom) {
		this.mob = mob;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	/** Also sets the attacker as target of the mobs of the same class within follow range that have none. */
	public HurtByTargetGoal m_26044_(Class<?>... exceptions) {
		this.alertOthers = true;
		return this;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity attacker = mob.m_21188_();
		return attacker != null && attacker.m_6084_() && attacker != mob.m_5448_();
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = mob.m_5448_();
		double range = NearestAttackableTargetGoal.followRange(mob);
		return target != null && target.m_6084_() && mob.m_20280_(target) <= range * range;
	}

	@Override
	public void m_8056_() {
		LivingEntity attacker = mob.m_21188_();
		mob.m_6710_(attacker);
		if (alertOthers) {
			double range = NearestAttackableTargetGoal.followRange(mob);
			for (Mob other : mob.m_9236_().m_6443_(Mob.class, mob.m_20191_().m_82400_(range), other -> other.getClass() == mob.getClass() && other != mob && other.m_5448_() == null))
				other.m_6710_(attacker);
		}
	}

	@Override
	public void m_8041_() {
		mob.m_6710_(null);
	}
}
