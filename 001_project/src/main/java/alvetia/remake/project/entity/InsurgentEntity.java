/*
 * Rifle insurgent mob. Its stats come from config, applied once in the constructor and again after
 * spawn finalisation. Target goals choose whom to attack, and RangedAttackGoal moves the mob,
 * flags SHOOT and fires through m_6504_, which launches a RifleRoundProjEntity. The synced TEXTURE
 * string selects the renderer's texture file and is saved under "Texture". Two GeckoLib
 * controllers share animation: "movement" plays walk, death or idle while animationprocedure is
 * "empty", and "procedure" plays any other named animation once. Project procedures hook into
 * being hurt, each tick, the death timer and the natural spawn check.
 */
package alvetia.remake.project.entity;

import alvetia.remake.project.configuration.AlvetiaConfigConfiguration;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.procedures.InsurgentDeathTimeIsReachedProcedure;
import alvetia.remake.project.procedures.InsurgentEntityIsHurtProcedure;
import alvetia.remake.project.procedures.InsurgentNaturalEntitySpawningConditionProcedure;
import alvetia.remake.project.procedures.InsurgentOnEntityTickUpdateProcedure;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The rifle insurgent. Built like MGInsurgentEntity, but fires one rifle round every attackInterval() ticks
 * while it sees its target, with no bursts. SniperInsurgentEntity extends it with its own config values,
 * interval and round.
 */
public class InsurgentEntity extends PathfinderMob implements RangedAttackMob, GeoEntity {
	/**
	 * These three accessors are keyed to InsurgentEntity.class, so SniperInsurgentEntity inherits
	 * them and the defaults set in m_8097_. SHOOT is true only on a tick in which RangedAttackGoal
	 * fires a round.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(InsurgentEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Defaults to "undefined" and is reachable through getSyncedAnimation/setAnimation.
	 * procedurePredicate reads the animationprocedure field, not this value.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(InsurgentEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Holds a bare file name under textures/entities; default "insurgent".
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(InsurgentEntity.class, EntityDataSerializers.f_135030_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * "empty" means no one-shot animation is requested. Any other value is played once by the
	 * procedure controller, which sets the field back to "empty" when the controller reports
	 * STOPPED.
	 */
	public String animationprocedure = "empty";

	public InsurgentEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The spawn packet is ignored, and this constructor always builds the INSURGENT type; the
		// sniper has its own packet constructor for its type.
		this(AlvetiaModEntities.INSURGENT.get(), world);
	}

	public InsurgentEntity(EntityType<? extends InsurgentEntity> type, Level world) {
		super(type, world);
		f_21364_ = 8;
		m_21557_(false);
		m_274367_(0.6f);
		this.m_21530_();
		// As in the MG: if reading the config throws, the entity keeps the defaults from createAttributes.
		try {
			// applyConfig is overridable, so for a sniper its own override runs here, from inside
			// this super constructor.
			this.applyConfig();
		} catch (Exception ignored) {
		}
	}

	/**
	 * Sets health, speed and follow range from the config, then current health to the configured maximum. The
	 * sniper overrides this with its own values.
	 */
	protected void applyConfig() {
		applyConfig(AlvetiaConfigConfiguration.INSURGENTHEALTHVALUE.get(), AlvetiaConfigConfiguration.INSURGENTMOVEMENTVALUE.get(),
				AlvetiaConfigConfiguration.INSURGENTFOLLOWVALUE.get());
	}

	/**
	 * hp goes to f_22276_, move to f_22279_ and follow to f_22277_. An attribute the mob lacks is
	 * skipped without error, but current health is still set to hp.
	 */
	protected final void applyConfig(double hp, double move, double follow) {
		if (this.m_21051_(Attributes.f_22276_) != null) {
			this.m_21051_(Attributes.f_22276_).m_22100_(hp);
		}
		if (this.m_21051_(Attributes.f_22279_) != null) {
			this.m_21051_(Attributes.f_22279_).m_22100_(move);
		}
		if (this.m_21051_(Attributes.f_22277_) != null) {
			this.m_21051_(Attributes.f_22277_).m_22100_(follow);
		}
		this.m_21153_((float) hp);
	}

	/** Ticks between two shots: one rifle round a second. */
	protected int attackInterval() {
		// RangedAttackGoal reads this after each shot to reload its countdown; the sniper returns
		// 60.
		return 20;
	}

	@Override
	protected void m_8097_() {
		// super must run first so that the base entity data is defined. These defaults exist
		// before any saved Texture tag is read, so a new mob starts with texture "insurgent".
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "insurgent");
	}

	public void setTexture(String texture) {
		// The value is synced to clients, where the renderer turns it into a texture path; m_7380_
		// also writes it to the save.
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// f_21346_ holds the goals that pick a target: players at priority 1, the attacker at 3,
		// iron golems at 4 and villagers at 5. The lower number wins when several apply.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true, false));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, IronGolem.class, false, false));
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Villager.class, false, false));
		this.f_21345_.m_25352_(6, new PanicGoal(this, 1.0D));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(9, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(10, new FloatGoal(this));
		// The attack goal is added after the movement goals but at priority 1, so it outranks
		// panic, strolling and looking around. The attack radius is 64 blocks and the approach
		// speed modifier is 1.25.
		this.f_21345_.m_25352_(1, new InsurgentEntity.RangedAttackGoal(1.25D, 64.0F));
	}

	/**
	 * Runs while the mob has a live target. Within the radius, after 5 ticks in sight, it stands; otherwise it
	 * walks toward the target. A shot needs the target in sight and the interval since the last shot gone.
	 */
	public class RangedAttackGoal extends Goal {
		/**
		 * Cached by m_8036_ and read by m_8037_; it is only non-null while the goal runs.
		 */
		@Nullable
		private LivingEntity target;
		private final double speedModifier;
		private final float attackRadius;
		/**
		 * Counts ticks in a row with the target in sight; it drops to 0 on any tick without sight.
		 */
		private int seeTime;
		/**
		 * Ticks left before the next shot; 0 means the next tick in sight fires.
		 */
		private int attackTime;

		public RangedAttackGoal(double speed, float radius) {
			this.speedModifier = speed;
			this.attackRadius = radius;
			// Claiming MOVE and LOOK keeps lower-priority goals that use these flags from steering
			// the mob while this goal runs.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = InsurgentEntity.this.m_5448_();
			// A target that is null or fails m_6084_ clears the cache. Because m_8045_ repeats
			// this check, losing the target ends the goal, and m_8041_ then resets all counters.
			this.target = target != null && target.m_6084_() ? target : null;
			return this.target != null;
		}

		@Override
		public boolean m_8045_() {
			return this.m_8036_();
		}

		@Override
		public void m_8041_() {
			// With attackTime back at 0, the next target is shot on its first tick in sight, with
			// no wait.
			this.target = null;
			this.seeTime = 0;
			this.attackTime = 0;
			InsurgentEntity.this.f_19804_.m_135381_(SHOOT, false);
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8037_() {
			InsurgentEntity ins = InsurgentEntity.this;
			// dist is a squared distance: it is compared against attackRadius squared and
			// square-rooted for the shot. For example, a target 40 blocks away gives 1600, which
			// is under 4096 for the 64-block radius.
			double dist = ins.m_20275_(this.target.m_20185_(), this.target.m_20186_(), this.target.m_20189_());
			boolean sight = ins.m_21574_().m_148306_(this.target);
			// Example: 4 sighted ticks, then one blocked tick, resets to 0, so the mob keeps
			// walking until it has 5 unbroken sighted ticks within the radius.
			this.seeTime = sight ? this.seeTime + 1 : 0;
			if (!(dist > this.attackRadius * this.attackRadius) && this.seeTime >= 5) {
				ins.m_21573_().m_26573_();
			} else {
				ins.m_21573_().m_5624_(this.target, this.speedModifier);
			}
			ins.m_21563_().m_24960_(this.target, 30.0F, 30.0F);
			// The countdown runs whether or not the target is visible, so a target that reappears
			// after the full interval is shot immediately.
			if (this.attackTime > 0) {
				this.attackTime--;
			}
			// SHOOT is cleared on every tick that does not fire, so clients see it true for single
			// ticks only.
			if (this.attackTime > 0 || !sight) {
				ins.f_19804_.m_135381_(SHOOT, false);
				return;
			}
			ins.f_19804_.m_135381_(SHOOT, true);
			// The second argument is distance divided by radius, given with bounds 0.1 and 1.0. At
			// 32 blocks that is 32/64 = 0.5; at 3 blocks 3/64 is below the 0.1 bound. The m_6504_
			// overrides in this document ignore this value.
			ins.m_6504_(this.target, Mth.m_14036_((float) Math.sqrt(dist) / this.attackRadius, 0.1F, 1.0F));
			// Trace with 20: the shot fires and the counter is set to 20. The next 20 ticks count
			// it down to 0, and the 20th tick fires again, so there is one shot per 20 ticks; the
			// sniper's 60 gives one per 60.
			this.attackTime = ins.attackInterval();
		}
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// Looks up the vanilla generic hurt sound by id in Forge's sound registry; no namespace
		// given means the minecraft namespace.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The procedure runs before super and regardless of its result, so it fires even for
		// damage that super then rejects.
		InsurgentEntityIsHurtProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// The same "Texture" key is read back in m_7378_.
		tag.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Saves without the key keep the default "insurgent" set in m_8097_.
		if (tag.m_128441_("Texture")) {
			this.setTexture(tag.m_128461_("Texture"));
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The tick procedure runs after the base tick each time, followed by m_6210_.
		InsurgentOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
		this.m_6210_();
	}

	@Override
	public void m_6504_(LivingEntity target, float f) {
		// Always fires a rifle round at the target and ignores f; the sniper overrides this to
		// fire its own round.
		RifleRoundProjEntity.shoot(this, target);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_21203_();
	}

	public static void init() {
		// Natural spawns need ground placement on the MOTION_BLOCKING_NO_LEAVES heightmap, a true
		// result from the spawn-condition procedure at the position, and m_45524_(pos, 0) above 8.
		// Because this calls get() on the registered type, it must run after entity registration.
		SpawnPlacements.m_21754_(AlvetiaModEntities.INSURGENT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> InsurgentNaturalEntitySpawningConditionProcedure.execute(world, pos.m_123341_(), pos.m_123342_(),
						pos.m_123343_()) && world.m_45524_(pos, 0) > 8);
		// Adds the insurgent to Forge's dungeon mob list with weight 180.
		DungeonHooks.addDungeonMob(AlvetiaModEntities.INSURGENT.get(), 180);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Fallback values: movement 0.25, health 26 and follow 72 are the attributes applyConfig
		// overwrites. If reading the config throws in the constructor, these values stay in
		// effect.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 26);
		builder = builder.m_22268_(Attributes.f_22284_, 8);
		builder = builder.m_22268_(Attributes.f_22281_, 2);
		builder = builder.m_22268_(Attributes.f_22277_, 72);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance diff, MobSpawnType reason,
								  @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
		// super runs first. applyConfig then rewrites the attributes and sets current health to
		// the configured maximum, so a freshly spawned mob starts at full configured health.
		SpawnGroupData result = super.m_6518_(level, diff, reason, data, tag);
		// As in the MG, applied again outside any try, so a failure propagates.
		this.applyConfig();
		return result;
	}

	private PlayState movementPredicate(AnimationState e) {
		// This controller acts only while no one-shot animation is requested; otherwise it returns
		// STOP and leaves animation to the procedure controller.
		if (this.animationprocedure.equals("empty")) {
			// The walk loop plays when the mob moves or its limb swing falls outside the open
			// interval from -0.15 to 0.15. A swing of 0.2 picks walk; 0.1 with no movement falls
			// through.
			if (e.isMoving() || !(e.getLimbSwingAmount() > -0.15F && e.getLimbSwingAmount() < 0.15F)) {
				return e.setAndContinue(RawAnimation.begin().thenLoop("walk.Insurgent.Animation"));
			}
			// The death check comes after the walk check, so a mob still swinging its limbs keeps
			// walking until the swing falls inside the bound.
			if (this.m_21224_()) {
				return e.setAndContinue(RawAnimation.begin().thenPlay("Death.Insurgent.Animation"));
			}
			return e.setAndContinue(RawAnimation.begin().thenLoop("Idle.Insurgent.Animation"));
		}
		return PlayState.STOP;
	}

	/**
	 * The animationprocedure value seen on the previous call, used to detect a newly requested
	 * animation.
	 */
	private String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState e) {
		// The branch is taken when a requested animation has finished (STOPPED) or a different
		// non-empty name has been requested. A name that is unchanged and still playing skips both
		// branches and just continues.
		if (!this.animationprocedure.equals("empty") && e.getController().getAnimationState() == AnimationController.State.STOPPED
				|| (!this.animationprocedure.equals(this.prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!this.animationprocedure.equals(this.prevAnim)) {
				// A change of name restarts the controller, so a new request is not blended into
				// the old one.
				e.getController().forceAnimationReset();
			}
			e.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// If the controller still reports STOPPED after setAnimation, the request counts as
			// done: the field returns to "empty", and the next call stops this controller and
			// hands back to movementPredicate.
			if (e.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				e.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			this.prevAnim = "empty";
			return PlayState.STOP;
		}
		this.prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// The == test runs the removal block once, on the call where the counter reaches exactly
		// 100. Removal happens before m_21226_ and the death-time procedure at the mob's position.
		++this.f_20919_;
		if (this.f_20919_ == 100) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
			InsurgentDeathTimeIsReachedProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers run with 0 transition ticks; only one plays at a time, because each
		// returns STOP whenever the other owns the animation.
		data.add(new AnimationController(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		// The cache is created once per entity at field initialisation and returned unchanged.
		return cache;
	}
}
