// Stand-in for the game's mob: goals and target goals, target, navigation, look control, sensing, spawn finalising.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	/** The goals. */
	protected final GoalSelector f_21345_ = new GoalSelector();
	/** The goals that pick a target. */
	protected final GoalSelector f_21346_ = new GoalSelector();
	/** Experience dropped on death. */
	protected int f_21364_;
	private final PathNavigation navigation = new PathNavigation(this);
	private final LookControl lookControl = new LookControl(this);
	private final Sensing sensing = new Sensing(this);
	private LivingEntity target;
	private boolean noAi;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (level != null && !level.f_46443_)
			m_8099_();
	}

	/** The attributes every mob has. */
	public static AttributeSupplier.Builder m_21552_() {
		return m_21183_().m_22268_(Attributes.f_22277_, 16);
	}

	/** Adds the goals. */
	protected void m_8099_() {
	}

	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(LivingEntity target) {
		this.target = target;
	}

	public PathNavigation m_21573_() {
		return navigation;
	}

	public LookControl m_21563_() {
		return lookControl;
	}

	public Sensing m_21574_() {
		return sensing;
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	/** Keeps the mob when no player is near (the stand-in removes no mob for distance, so nothing is kept). */
	public void m_21530_() {
	}

	/** Whether the mob is removed when far from players. */
	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	/** The height the mob steps up (the stand-in moves no mob, so it is not kept). */
	public void m_274367_(float step) {
	}

	/** Finishes a spawn: the data passes through. */
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
		return data;
	}

	/** Runs the goals on the server side unless the mob has no AI. */
	@Override
	public void m_8107_() {
		super.m_8107_();
		if (!m_9236_().f_46443_ && !noAi) {
			f_21346_.tick();
			f_21345_.tick();
			lookControl.tick();
		}
	}
}
