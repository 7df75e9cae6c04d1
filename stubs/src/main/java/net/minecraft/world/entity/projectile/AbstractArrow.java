// Stand-in for the game's arrow: flies straight along its velocity (no gravity, no drag), hits the stored blocks and entity boxes, sticks in the ground.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
	/** Whether it is stuck in a block. */
	public boolean f_36703_;
	private Entity owner;
	private double baseDamage = 2.0;
	private int knockback;
	private boolean crit;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		setPos(x, y, z);
	}

	/** An arrow leaving a shooter's eyes (a little below them). */
	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
		this.owner = shooter;
	}

	/** Sends it along a direction at a speed, spread by the inaccuracy. */
	public void m_6686_(double x, double y, double z, float speed, float inaccuracy) {
		Vec3 spread = new Vec3(m_217043_().m_188583_(), m_217043_().m_188583_(), m_217043_().m_188583_()).m_82490_(0.0075 * inaccuracy);
		Vec3 motion = new Vec3(x, y, z).m_82541_().m_82549_(spread).m_82490_(speed);
		m_20256_(motion);
		m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
		m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_))));
	}

	public void m_36781_(double damage) {
		this.baseDamage = damage;
	}

	public double m_36789_() {
		return baseDamage;
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	public void m_36762_(boolean crit) {
		this.crit = crit;
	}

	/** The item a player picks up from it. */
	protected abstract ItemStack m_7941_();

	/** Flies its velocity's length in quarter-block steps; the first living entity (not the shooter) or block met is hit. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_ || m_213877_())
			return;
		Vec3 start = position(), motion = m_20184_();
		int steps = Math.max(1, (int) Math.ceil(motion.m_82553_() * 4));
		BlockPos last = m_20183_();
		for (int i = 1; i <= steps; i++) {
			Vec3 at = start.m_82549_(motion.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
			AABB box = new AABB(at.f_82479_ - 0.1, at.f_82480_ - 0.1, at.f_82481_ - 0.1, at.f_82479_ + 0.1, at.f_82480_ + 0.1, at.f_82481_ + 0.1);
			for (LivingEntity entity : m_9236_().m_6443_(LivingEntity.class, box, entity -> entity != owner)) {
				setPos(at.f_82479_, at.f_82480_, at.f_82481_);
				m_5790_(entity);
				return;
			}
			if (!m_9236_().m_8055_(pos).m_60795_()) {
				setPos(at.f_82479_, at.f_82480_, at.f_82481_);
				m_8060_(new BlockHitResult(at, faceBetween(last, pos), pos, false));
				return;
			}
			last = pos;
		}
		setPos(start.f_82479_ + motion.f_82479_, start.f_82480_ + motion.f_82480_, start.f_82481_ + motion.f_82481_);
	}

	private static Direction faceBetween(BlockPos from, BlockPos to) {
		if (from.m_123342_() != to.m_123342_())
			return from.m_123342_() > to.m_123342_() ? Direction.UP : Direction.DOWN;
		if (from.m_123341_() != to.m_123341_())
			return from.m_123341_() > to.m_123341_() ? Direction.EAST : Direction.WEST;
		return from.m_123343_() > to.m_123343_() ? Direction.SOUTH : Direction.NORTH;
	}

	/**
	 * Hits an entity for its speed times the base damage, rounded up (crits add up to half again); a living
	 * target carries one more arrow, is pushed by the knockback and gets the post-hurt effects, and the arrow is
	 * gone. An entity that takes no damage sends it back at a tenth of its speed.
	 */
	protected void m_5790_(Entity target) {
		int damage = (int) Math.ceil((float) m_20184_().m_82553_() * baseDamage);
		if (crit)
			damage += m_217043_().m_188503_(damage / 2 + 2);
		if (!target.m_6469_(new DamageSource("arrow", owner == null ? this : owner), damage)) {
			m_20256_(m_20184_().m_82490_(-0.1));
			return;
		}
		if (target instanceof LivingEntity living) {
			living.m_21317_(living.m_21234_() + 1);
			if (knockback > 0)
				living.m_20256_(living.m_20184_().m_82549_(new Vec3(m_20184_().f_82479_, 0, m_20184_().f_82481_).m_82541_().m_82490_(knockback * 0.6)));
			m_7761_(living);
		}
		m_146870_();
	}

	/** Sticks in the block hit: it stops there. */
	protected void m_8060_(BlockHitResult hit) {
		f_36703_ = true;
		crit = false;
		m_20256_(Vec3.f_82478_);
	}

	/** What a living target suffers after the hit. */
	protected void m_7761_(LivingEntity target) {
	}
}
