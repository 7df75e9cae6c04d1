/*
 * Hostile ground mob that hunts players, iron golems and villagers, never despawns and can open
 * doors. Touching a player and dying both run the same collision procedure at the mob's position.
 * On death it also sends every player within 240 blocks one of three explosion sounds chosen by
 * distance. Health, speed and follow range are taken from config twice, in the constructor and
 * again in m_6518_, overriding the createAttributes defaults. init must run once to register the
 * natural spawn rule and the dungeon weight.
 */
package alvetia.remake.project.entity;

import alvetia.remake.project.configuration.AlvetiaConfigConfiguration;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.procedures.InsurgentEntityIsHurtProcedure;
import alvetia.remake.project.procedures.InsurgentNaturalEntitySpawningConditionProcedure;
import alvetia.remake.project.procedures.InsurgentOnEntityTickUpdateProcedure;
import alvetia.remake.project.procedures.SuicideInsurgentPlayerCollidesWithThisEntityProcedure;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class SuicideInsurgentEntity extends PathfinderMob {

    public SuicideInsurgentEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(AlvetiaModEntities.SUICIDE_INSURGENT.get(), world);
    }

    public SuicideInsurgentEntity(EntityType<SuicideInsurgentEntity> type, Level world) {
        super(type, world);
        // Step height 0.6 lets it walk up slabs but not full blocks without jumping.
        this.m_274367_(0.6f);
        // Experience dropped on death.
        f_21364_ = 5;
        m_21557_(false);
        // Marked persistent; together with m_6785_ returning false, the mob stays loaded however
        // far players go.
        m_21530_();
        // Apply config values at construction
        try {
            // If any config read throws, the whole block is skipped silently and the
            // createAttributes defaults remain. m_6518_ applies the same values again without this
            // guard.
            double health = AlvetiaConfigConfiguration.SUICIDEINSURGENTHEALTHVALUE.get();
            double speed = AlvetiaConfigConfiguration.SUICIDEINSURGENTMOVEMENTVALUE.get();
            double followRange = AlvetiaConfigConfiguration.SUICIDEINSURGENTFOLLOWVALUE.get();
            if (this.m_21051_(Attributes.f_22276_) != null) this.m_21051_(Attributes.f_22276_).m_22100_(health);
            if (this.m_21051_(Attributes.f_22279_) != null) this.m_21051_(Attributes.f_22279_).m_22100_(speed);
            if (this.m_21051_(Attributes.f_22277_) != null) this.m_21051_(Attributes.f_22277_).m_22100_(followRange);
            // Health is set after max health so the mob starts full; set before, it would be
            // capped at the old maximum.
            this.m_21153_((float) health);
        } catch (Exception ignored) {
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lets the pathfinder plan routes through doors, which OpenDoorGoal at priority 9 then
        // actually opens.
        this.m_21573_().m_26575_().m_77355_(true);
        // Lower numbers take precedence. Players must be in line of sight to be chosen as a
        // target; golems and villagers need not be.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true, false));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, IronGolem.class, false, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Villager.class, false, false));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.2, true) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Squared reach is this mob's width squared plus the target's width. For two
                // entities 0.6 wide this gives 0.36 + 0.6 = 0.96, about 0.98 blocks.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        // Hitting this mob makes it target the attacker and alerts nearby mobs of the same kind.
        this.f_21346_.m_25352_(5, (new HurtByTargetGoal(this).m_26044_()));
        this.f_21345_.m_25352_(6, new PanicGoal(this, 1.2));
        this.f_21345_.m_25352_(7, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(9, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(10, new FloatGoal(this));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Never removed for being far from the nearest player.
        return false;
    }

    @Override
    public double m_6049_() {
        return -0.35D;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        // The death sound is the explosion itself. m_6667_ adds distance-banded explosion sounds
        // per player on top of it.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:explosion"));
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // The procedure runs before vanilla damage handling, so it fires on every hurt call, even
        // one the superclass then rejects.
        InsurgentEntityIsHurtProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
        return super.m_6469_(damagesource, amount);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        SuicideInsurgentPlayerCollidesWithThisEntityProcedure.execute(m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
        // Only the server sends the sounds. m_6330_ plays each one to that player alone, so each
        // band reaches only the players inside it.
        if (!m_9236_().m_5776_()) {
            double x = this.m_20185_();
            double y = this.m_20186_();
            double z = this.m_20189_();
            for (Player player : m_9236_().m_6907_()) {
                double distanceSq = player.m_20275_(x, y, z);
                // Bands are compared squared. A player 100 blocks away has 10000, which is over
                // 576 and within 19600, so that player hears the distant explosion.
                if (distanceSq <= (24.0*24.0)) {
                    player.m_6330_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:explosion")), SoundSource.PLAYERS, 1, 1);
                } else if (distanceSq <= (140.0*140.0)) {
                    player.m_6330_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:distantexplosion")), SoundSource.PLAYERS, 1, 1);
                } else if (distanceSq <= (240.0*240.0)) {
                    player.m_6330_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:superdistantexplosion")), SoundSource.PLAYERS, 1, 1);
                }
            }
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // The shared insurgent tick procedure runs after the vanilla base tick, every tick, on
        // whichever side is ticking.
        InsurgentOnEntityTickUpdateProcedure.execute(this.m_9236_(), this);
    }

    @Override
    public void m_6123_(Player sourceentity) {
        super.m_6123_(sourceentity);
        // Runs on every player contact after vanilla handling, using the mob's current position.
        SuicideInsurgentPlayerCollidesWithThisEntityProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        // Vanilla spawn setup runs first so the config values below override whatever it sets.
        SpawnGroupData retval = super.m_6518_(world, difficulty, reason, spawnDataIn, dataTag);
        // Apply config values at finalize spawn
        double health = AlvetiaConfigConfiguration.SUICIDEINSURGENTHEALTHVALUE.get();
        double speed = AlvetiaConfigConfiguration.SUICIDEINSURGENTMOVEMENTVALUE.get();
        double followRange = AlvetiaConfigConfiguration.SUICIDEINSURGENTFOLLOWVALUE.get();
        
        if (this.m_21051_(Attributes.f_22276_) != null) 
            this.m_21051_(Attributes.f_22276_).m_22100_(health);
        
        if (this.m_21051_(Attributes.f_22279_) != null) 
            this.m_21051_(Attributes.f_22279_).m_22100_(speed);
        
        if (this.m_21051_(Attributes.f_22277_) != null) 
            this.m_21051_(Attributes.f_22277_).m_22100_(followRange);
        
        // Restores full health under the new maximum, as in the constructor.
        this.m_21153_((float) health);
        
        return retval;
    }

    public static void init() {
        // Natural spawns need solid ground under the topmost motion-blocking block, ignoring
        // leaves. The procedure must also allow the spot, and raw brightness there must be above
        // 8, so the mob spawns only in light.
        SpawnPlacements.m_21754_(AlvetiaModEntities.SUICIDE_INSURGENT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            (entityType, world, reason, pos, random) ->
            (InsurgentNaturalEntitySpawningConditionProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_()) && (world.m_45524_(pos, 0)) > 8));
        // Adds the mob to the dungeon spawner pool with weight 180.
        DungeonHooks.addDungeonMob(AlvetiaModEntities.SUICIDE_INSURGENT.get(), 180);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These values are only defaults; health, speed and follow range are replaced from config
        // on construction and again at spawn. Knockback resistance 1 cancels knockback.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 12);
        builder = builder.m_22268_(Attributes.f_22284_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 2);
        builder = builder.m_22268_(Attributes.f_22277_, 64);
        builder = builder.m_22268_(Attributes.f_22278_, 1);
        return builder;
    }
}
