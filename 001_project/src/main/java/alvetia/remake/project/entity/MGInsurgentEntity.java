/*
 * Defines a pathfinding mob with GeckoLib animations that hunts players, iron golems and villagers
 * and fires MGRoundProjEntity shots in long bursts. The inner RangedAttackGoal drives all firing.
 * Each tick it moves or halts the mob, then steps a burst state machine kept in the entity's own
 * fields (burstCount, burstSize, burstDelayTicks, reloadDelayTicks, isFiring), which it reads and
 * writes directly and which m_7380_ and m_7378_ write to and read from the tag. Config values
 * replace three attribute base values, both in the constructor and in m_6518_. Two animation
 * controllers split the model between a walk/idle/death loop and one-shot clips named by
 * animationprocedure.
 */
package alvetia.remake.project.entity;

import alvetia.remake.project.configuration.AlvetiaConfigConfiguration;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.procedures.InsurgentDeathTimeIsReachedProcedure;
import alvetia.remake.project.procedures.InsurgentEntityIsHurtProcedure;
import alvetia.remake.project.procedures.InsurgentNaturalEntitySpawningConditionProcedure;
import alvetia.remake.project.procedures.InsurgentOnEntityTickUpdateProcedure;

import java.util.EnumSet;
import java.util.Random;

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
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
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

public class MGInsurgentEntity extends PathfinderMob implements RangedAttackMob, GeoEntity {
	/**
	 * Synced flag that the goal sets true only on ticks a shot is fired, and false on delay,
	 * reload, lost-sight and end-of-burst ticks and when the goal stops.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(MGInsurgentEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Synced string read and written through getSyncedAnimation and setAnimation; it starts as
	 * "undefined".
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(MGInsurgentEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced texture name, starting as "insurgent" and kept in the tag under the "Texture" key.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(MGInsurgentEntity.class, EntityDataSerializers.f_135030_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;

	/**
	 * Name of a one-shot clip for the procedure controller; "empty" means none, which hands the
	 * model back to the movement controller.
	 */
	public String animationprocedure = "empty";

	private int burstCount = 0;       // Current shot count in the burst
	private int burstSize = 0;        // Number of shots in the current burst
	private int fireRateTicks = 1;     // Ticks between shots (lower values = higher firerate)
	private int burstDelayTicks = 0;   // Delay between each shot within the burst
	private int reloadDelayTicks = 0;   // Delay after the entire burst before firing again
	private boolean isFiring = false;   // Flag to manage state of firing

	// Burst behavior configurable parameters
	private static final int MIN_BURST_SIZE = 30;     // Minimum rounds in a burst
	private static final int MAX_BURST_SIZE = 80;     // Maximum rounds in a burst
	private static final int MIN_RELOAD_DELAY = 80;   // Minimum ticks delay before next burst (4 sec)
	private static final int MAX_RELOAD_DELAY = 140;  // Maximum ticks delay before next burst (7 sec)

	// Random instance to generate random burst sizes and reload delays
	private final Random random = new Random();

	/**
	 * Builds the entity from its registered type when a spawn message arrives; the packet's
	 * contents are not read.
	 */
	public MGInsurgentEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AlvetiaModEntities.MG_INSURGENT.get(), world);
	}

	public MGInsurgentEntity(EntityType<MGInsurgentEntity> type, Level world) {
		super(type, world);
		f_21364_ = 8;
		m_21557_(false);
		m_274367_(0.6f);
		this.m_21530_();

		// Any exception while reading or applying the three config values is swallowed, so a
		// failure leaves the attributes not yet overwritten at their createAttributes base values.
		try {
			double hp = AlvetiaConfigConfiguration.MGINSURGENTHEALTHVALUE.get();
			double move = AlvetiaConfigConfiguration.MGINSURGENTMOVEMENTVALUE.get();
			double follow = AlvetiaConfigConfiguration.MGINSURGENTFOLLOWVALUE.get();
			if (this.m_21051_(Attributes.f_22276_) != null) {
				this.m_21051_(Attributes.f_22276_).m_22100_(hp);
			}
			if (this.m_21051_(Attributes.f_22279_) != null) {
				this.m_21051_(Attributes.f_22279_).m_22100_(move);
			}
			if (this.m_21051_(Attributes.f_22277_) != null) {
				this.m_21051_(Attributes.f_22277_).m_22100_(follow);
			}
			// The same hp value is also passed to m_21153_ after the attribute base is set.
			this.m_21153_((float) hp);
		} catch (Exception ignored) {
		}
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Gives the three synced keys their starting values: not shooting, "undefined" and
		// "insurgent".
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "insurgent");
	}

	public void setTexture(String texture) {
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

		// Target goals in priority order: players first, then whoever hurt the mob, then iron
		// golems and then villagers.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true, false));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this).m_26044_());
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, IronGolem.class, false, false));
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, Villager.class, false, false));

		this.f_21345_.m_25352_(6, new PanicGoal(this, 1.0D));
		this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 0.8D));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(9, new OpenDoorGoal(this, true));
		this.f_21345_.m_25352_(10, new FloatGoal(this));
		// The ranged goal takes priority 1 and claims MOVE and LOOK, so it steers the mob's path
		// and gaze while it runs. Its chase speed is 1.25 and its radius is 96, which it squares
		// to 9216 for distance checks.
		this.f_21345_.m_25352_(1, new MGInsurgentEntity.RangedAttackGoal(this, 1.25D, 5, 96.0F) {
			// Keep running only while a live target can still be acquired
			@Override
			public boolean m_8045_() {
				// Because m_8036_ rereads m_5448_ on each call and stores the result, a change of
				// target mid-fight is picked up here instead of the goal staying on the old
				// target.
				return this.m_8036_();
			}
		});
	}

	public class RangedAttackGoal extends Goal {
		private final Mob mob;
		private final RangedAttackMob rangedAttackMob;
		@Nullable
		private LivingEntity target;
		private final double speedModifier;
		private int seeTime;
		private final int attackIntervalMin;
		private final int attackIntervalMax;
		private final float attackRadius;
		private final float attackRadiusSqr;

		/**
		 * Convenience form that uses one interval as both minimum and maximum; firing timing
		 * itself comes from the entity's burst fields.
		 */
		public RangedAttackGoal(RangedAttackMob mob, double speed, int interval, float radius) {
			this(mob, speed, interval, interval, radius);
		}

		public RangedAttackGoal(RangedAttackMob mob, double speed, int min, int max, float radius) {
			// Rejects any ranged mob that is not a LivingEntity before casting it to Mob.
			if (!(mob instanceof LivingEntity)) {
				throw new IllegalArgumentException("Requires LivingEntity");
			} else {
				this.rangedAttackMob = mob;
				this.mob = (Mob) mob;
				this.speedModifier = speed;
				this.attackIntervalMin = min;
				this.attackIntervalMax = max;
				this.attackRadius = radius;
				this.attackRadiusSqr = radius * radius;
				this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
			}
		}

		@Override
		public boolean m_8036_() {
			// Reads the mob's current target on each call and caches it only when it is non-null
			// and m_6084_ is true; otherwise the goal does not start, and through the override in
			// m_8099_ a running goal stops.
			LivingEntity target = this.mob.m_5448_();
			if (target != null && target.m_6084_()) {
				this.target = target;
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean m_8045_() {
			return this.target != null && this.target.m_6084_();
		}

		@Override
		public void m_8041_() {
			// Clearing every burst field here means the next start rolls a fresh burst with no
			// reload wait left over.
			this.target = null;
			this.seeTime = 0;
			((MGInsurgentEntity) this.rangedAttackMob).f_19804_.m_135381_(SHOOT, false);
			((MGInsurgentEntity) this.rangedAttackMob).isFiring = false;  // Reset firing state
			((MGInsurgentEntity) this.rangedAttackMob).burstCount = 0;
			((MGInsurgentEntity) this.rangedAttackMob).reloadDelayTicks = 0; // Reset reload delay
		}

		@Override
		public boolean m_183429_() {
			return true;
		}

		@Override
		public void m_8037_() {
			MGInsurgentEntity ins = (MGInsurgentEntity) this.rangedAttackMob;
			if (this.target != null && this.target.m_6084_()) {
				// dist is the squared distance; it is compared with attackRadiusSqr and
				// square-rooted only for the shot argument.
				double dist = this.mob.m_20275_(this.target.m_20185_(), this.target.m_20186_(), this.target.m_20189_());
				boolean sight = this.mob.m_21574_().m_148306_(this.target);
				// seeTime counts consecutive ticks in which m_21574_ sees the target, and drops to
				// 0 on any tick without sight.
				if (sight) {
					++this.seeTime;
				} else {
					this.seeTime = 0;
				}

				// The mob halts once it is within the radius and has seen the target for 5 ticks
				// in a row. Otherwise it paths toward the target at speedModifier, so a hidden
				// target is chased even when it is close.
				if (!(dist > this.attackRadiusSqr) && this.seeTime >= 5) {
					this.mob.m_21573_().m_26573_();
				} else {
					this.mob.m_21573_().m_5624_(this.target, this.speedModifier);
				}

				// Movement and facing are both updated before the early returns below, so the mob
				// keeps tracking the target through shot delays and reloads.
				this.mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);

				// --- Burst and Reload Logic ---
				if (ins.reloadDelayTicks > 0) {
					// In reload delay state
					ins.reloadDelayTicks--;
					ins.f_19804_.m_135381_(SHOOT, false); // Stop shooting during reload delay
					return;
				}

				// When no burst is running, a size from 30 to 80 inclusive is rolled (nextInt(51)
				// + 30), the count is cleared, and the first shot falls due on this same tick.
				if (!ins.isFiring) {
					// Start a new firing sequence
					ins.burstSize = ins.random.nextInt(MAX_BURST_SIZE - MIN_BURST_SIZE + 1) + MIN_BURST_SIZE;
					ins.burstCount = 0;
					ins.isFiring = true;
					ins.burstDelayTicks = 0; // Start with immediate shot
				}

				if (ins.isFiring) {
					// Handle delay between shots within the burst
					if (ins.burstDelayTicks > 0) {
						ins.burstDelayTicks--;
						ins.f_19804_.m_135381_(SHOOT, false); // Stop shooting during delay
						return;
					}

					// Fire shots within the burst with a delay
					if (ins.burstCount < ins.burstSize) {
						// Losing sight mid-burst drops the burst without any reload wait. The next
						// tick rolls a new size, so while the target stays hidden a size is rolled
						// and discarded every tick and nothing is fired.
						if (!sight) {
							ins.f_19804_.m_135381_(SHOOT, false);
							ins.isFiring = false;
							ins.burstCount = 0;
							return;
						}

						// Shoot and reset the burst delay timer
						ins.f_19804_.m_135381_(SHOOT, true);
						// The second argument is distance over radius, clamped to 0.1–1. With
						// radius 96, a target 48 blocks away gives 0.5, anything beyond 96 gives 1
						// and anything under 9.6 blocks gives 0.1.
						this.rangedAttackMob.m_6504_(this.target, Mth.m_14036_((float) Math.sqrt(dist) / this.attackRadius, 0.1F, 1.0F));
						ins.burstCount++;
						// With fireRateTicks at 1, the next tick only counts this back to 0 and
						// returns, so shots come every second tick; a 50-round burst takes about
						// 100 ticks.
						ins.burstDelayTicks = ins.fireRateTicks; // Set delay for the next shot
					} else {
						// End of burst; apply reload delay
						ins.isFiring = false;
						ins.f_19804_.m_135381_(SHOOT, false); // Stop shooting immediately
						// nextInt(61) + 80 gives a pause of 80 to 140 ticks, counted down at the
						// top of the burst logic. Once it reaches 0, the next tick rolls and fires
						// a new burst.
						ins.reloadDelayTicks = ins.random.nextInt(MAX_RELOAD_DELAY - MIN_RELOAD_DELAY + 1) + MIN_RELOAD_DELAY;
					}
				}
			}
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
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// The hurt procedure runs with the level and position on every call, before super, whether
		// or not the damage is then applied.
		InsurgentEntityIsHurtProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// The burst counters and reload timer are written alongside the texture, so a mob saved
		// mid-burst or mid-reload resumes at the same count.
		tag.m_128359_("Texture", this.getTexture());
		tag.m_128405_("BurstCount", this.burstCount);
		tag.m_128405_("BurstSize", this.burstSize);
		tag.m_128405_("FireRateTicks", this.fireRateTicks);
		tag.m_128405_("BurstDelayTicks", this.burstDelayTicks);
		tag.m_128405_("ReloadDelayTicks", this.reloadDelayTicks);  // Save reload delay state
		tag.m_128379_("IsFiring", this.isFiring);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// Texture is restored only when the key is present, so a tag without it keeps the synced
		// default; the burst keys are read unconditionally.
		if (tag.m_128441_("Texture")) {
			this.setTexture(tag.m_128461_("Texture"));
		}
		this.burstCount = tag.m_128451_("BurstCount");
		this.burstSize = tag.m_128451_("BurstSize");
		this.fireRateTicks = tag.m_128451_("FireRateTicks");
		this.burstDelayTicks = tag.m_128451_("BurstDelayTicks");
		this.reloadDelayTicks = tag.m_128451_("ReloadDelayTicks");  // Load reload delay state
		this.isFiring = tag.m_128471_("IsFiring");
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The tick procedure runs after super on each call and is followed by m_6210_.
		InsurgentOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_(1f);
	}

	@Override
	public void m_6504_(LivingEntity target, float f) {
		// Every ranged attack goes through MGRoundProjEntity.shoot with this mob and the target.
		MGRoundProjEntity.shoot(this, target);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_21203_();
	}

	public static void init() {
		// Natural placement is on the ground at the MOTION_BLOCKING_NO_LEAVES height. It needs
		// both the spawning-condition procedure to pass and m_45524_(pos, 0) to be above 8.
		SpawnPlacements.m_21754_(AlvetiaModEntities.MG_INSURGENT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> InsurgentNaturalEntitySpawningConditionProcedure.execute(world, pos.m_123341_(), pos.m_123342_(),
						pos.m_123343_()) && world.m_45524_(pos, 0) > 8);
		// Also adds the type to Forge's dungeon spawner mob list with weight 180.
		DungeonHooks.addDungeonMob(AlvetiaModEntities.MG_INSURGENT.get(), 180);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Six base values are set here; the config values later replace three of them, and the
		// other three keep these numbers.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 8);
		builder = builder.m_22268_(Attributes.f_22281_, 2);
		builder = builder.m_22268_(Attributes.f_22277_, 90);
		builder = builder.m_22268_(Attributes.f_22278_, 1);
		return builder;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance diff, MobSpawnType reason,
								  @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
		// Runs after the supertype's spawn setup and reapplies the config values, so a mob uses
		// the values current at spawn time. Unlike the constructor, this method does not catch an
		// exception from a read, so it propagates.
		SpawnGroupData result = super.m_6518_(level, diff, reason, data, tag);

		double hp = AlvetiaConfigConfiguration.MGINSURGENTHEALTHVALUE.get();
		double move = AlvetiaConfigConfiguration.MGINSURGENTMOVEMENTVALUE.get();
		double follow = AlvetiaConfigConfiguration.MGINSURGENTFOLLOWVALUE.get();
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

		return result;
	}

	private PlayState movementPredicate(AnimationState e) {
		if (this.animationprocedure.equals("empty")) {
			// Walk plays when GeckoLib reports motion or a limb swing of at least 0.15 in size.
			// Death is chosen only when the mob is not walking, and idle is the fallback.
			if (e.isMoving() || !(e.getLimbSwingAmount() > -0.15F && e.getLimbSwingAmount() < 0.15F)) {
				return e.setAndContinue(RawAnimation.begin().thenLoop("walk.Insurgent.Animation"));
			}
			if (this.m_21224_()) {
				return e.setAndContinue(RawAnimation.begin().thenPlay("Death.Insurgent.Animation"));
			}
			return e.setAndContinue(RawAnimation.begin().thenLoop("Idle.Insurgent.Animation"));
		}
		// While a one-shot clip is named, this controller stops so the procedure controller owns
		// the model.
		return PlayState.STOP;
	}

	/**
	 * Last clip name the procedure controller acted on, used to spot a newly requested clip.
	 */
	private String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState e) {
		// A clip starts when a name is set and the controller has stopped, or when the name
		// differs from prevAnim. For example, setting "x" after "empty" forces a reset and plays
		// "x" once; later ticks just continue, and when the clip stops the name returns to
		// "empty".
		if (!this.animationprocedure.equals("empty") && e.getController().getAnimationState() == AnimationController.State.STOPPED
				|| (!this.animationprocedure.equals(this.prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!this.animationprocedure.equals(this.prevAnim)) {
				// Resetting on a new name makes a clip requested while another is playing start
				// from its beginning.
				e.getController().forceAnimationReset();
			}
			e.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			if (e.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				e.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			// With no clip named, prevAnim is reset too, so requesting the same clip again counts
			// as a new request.
			this.prevAnim = "empty";
			return PlayState.STOP;
		}
		this.prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// The death counter rises on each call, and the removal, m_21226_ and the death procedure
		// run once, on exactly the 100th call; later calls only keep counting.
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
		// Both controllers use zero transition ticks, and the movement controller returns STOP
		// whenever animationprocedure names a clip.
		data.add(new AnimationController(this, "movement", 0, this::movementPredicate));
		data.add(new AnimationController(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
