// Stand-in for the game's goal that targets the nearest live entity of a class within the mob's follow range that it can see.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	protected final Mob mob;
	private final Class<T> targetType;
	private final boolean mustSee;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this.mob = mob;
		this.targetType = targetType;
		this.mustSee = mustSee;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	static double followRange(Mob mob) {
		return mob.m_21133_(Attributes.f_22277_);
	}

	@Override
	public boolean m_8036_() {
		double range = followRange(mob);
		AABB box = mob.m_20191_().m_82400_(range);
		return mob.m_9236_().m_6443_(targetType, box, entity -> entity != mob && mob.m_20280_(entity) <= range * range && mob.m_21574_().m_148306_(entity))
				.stream().min(Comparator.comparingDouble(mob::m_20280_)).map(found -> {
					mob.m_6710_(found);
					return true;
				}).orElse(false);
	}

	/** Goes on while the target lives, stays within the follow range and, when it must be seen, is seen. */
	@Override
	public boolean m_8045_() {
		LivingEntity target = mob.m_5448_();
		double range = followRange(mob);
		return target != null && target.m_6084_() && mob.m_20280_(target) <= range * range && (!mustSee || mob.m_21574_().m_148306_(target));
	}

	@Override
	public void m_8041_() {
		mob.m_6710_(null);
	}
}
