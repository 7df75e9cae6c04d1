/*
 * Fires machine-gun rounds as AbstractArrow projectiles. The shoot overloads each build a round
 * and aim it, either from the shooter's m_20252_ vector or straight at a target, with configured
 * random spread. They then set damage and knockback, add the round to the world and send a firing
 * sound to players chosen by distance. Once spawned, each m_8119_ call advances lifeTicks and
 * removes the round after 40 ticks or when f_36703_ is set. Block hits are passed to
 * RifleRoundProjProjectileHitsBlockProcedure.
 */
package alvetia.remake.project.entity;

import alvetia.remake.project.configuration.AlvetiaConfigConfiguration;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;
import alvetia.remake.project.procedures.RifleRoundProjProjectileHitsBlockProcedure;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(value=Dist.CLIENT, _interface=ItemSupplier.class)
public class MGRoundProjEntity
extends AbstractArrow
implements ItemSupplier {
    /**
     * A single RIFLE_ROUND stack, created in the static block, is returned by both m_7846_ and
     * m_7941_, so every call hands out the same instance.
     */
    public static final ItemStack PROJECTILE_ITEM;
    /**
     * Counts m_8119_ calls for this round; m_8119_ compares it against 40.
     */
    public int lifeTicks = 0;
    private static final double BASE_SOUND_RADIUS = 32.0;
    private static final double MAX_SOUND_RADIUS = 150.0;

    /**
     * The packet is not read; the type always comes from the MG_ROUND_PROJ registry entry. Every
     * constructor ends with m_20242_(true), and shoot repeats it after aiming.
     */
    public MGRoundProjEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(AlvetiaModEntities.MG_ROUND_PROJ.get(), world);
        this.m_20242_(true);
    }

    public MGRoundProjEntity(EntityType<? extends MGRoundProjEntity> type, Level world) {
        super(type, world);
        this.m_20242_(true);
    }

    public MGRoundProjEntity(EntityType<? extends MGRoundProjEntity> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
        this.m_20242_(true);
    }

    public MGRoundProjEntity(EntityType<? extends MGRoundProjEntity> type, LivingEntity shooter, Level world) {
        super(type, shooter, world);
        this.m_20242_(true);
    }

    /**
     * Uses Forge's NetworkHooks spawn packet, which pairs with the SpawnEntity constructor above
     * on the receiving side.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @OnlyIn(value=Dist.CLIENT)
    public ItemStack m_7846_() {
        return PROJECTILE_ITEM;
    }

    @Override
    protected ItemStack m_7941_() {
        return PROJECTILE_ITEM;
    }

    @Override
    protected void m_7761_(LivingEntity entity) {
        super.m_7761_(entity);
        // Remove the stuck-arrow count added by the hit and reset invulnerability so rapid hits land
        entity.m_21317_(entity.m_21234_() - 1);
        entity.f_19802_ = 0;
    }

    @Override
    public void m_8060_(BlockHitResult hit) {
        // The parent runs first; only then are the hit block's x, y and z handed to the procedure,
        // the same one RifleRoundProjEntity calls.
        super.m_8060_(hit);
        RifleRoundProjProjectileHitsBlockProcedure.execute(this.m_9236_(), hit.m_82425_().m_123341_(), hit.m_82425_().m_123342_(), hit.m_82425_().m_123343_());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // lifeTicks rises after super has run, so removal happens on the 41st call, the first
        // where lifeTicks > 40 holds.
        ++this.lifeTicks;
        // Despawn after a short lifetime or once stuck in the ground
        if (this.lifeTicks > 40 || this.f_36703_) {
            this.m_146870_();
        }
    }

    /**
     * Default shot: power 1.25, MGBASEDAMAGE from config and no knockback, which gives a launch
     * speed of 1.25 × 7 = 8.75 in the full overload.
     */
    public static MGRoundProjEntity shoot(Level world, LivingEntity shooter, RandomSource rand) {
        return MGRoundProjEntity.shoot(world, shooter, rand, 1.25f, AlvetiaConfigConfiguration.MGBASEDAMAGE.get(), 0);
    }

    public static MGRoundProjEntity shoot(Level world, LivingEntity shooter, RandomSource rand, float pullingPower) {
        // pullingPower is multiplied by 1.25, so pullingPower 0.8 becomes power 1.0 and launch
        // speed 7.0.
        return MGRoundProjEntity.shoot(world, shooter, rand, pullingPower * 1.25f, AlvetiaConfigConfiguration.MGBASEDAMAGE.get(), 0);
    }

    /**
     * Builds the round with the shooter as owner, jitters the m_20252_ direction, launches it,
     * sets damage and knockback, spawns it and only then plays sounds.
     */
    public static MGRoundProjEntity shoot(Level world, LivingEntity shooter, RandomSource rand, float power, double damage, int knockback) {
        MGRoundProjEntity bullet = new MGRoundProjEntity(AlvetiaModEntities.MG_ROUND_PROJ.get(), shooter, world);
        double horizontalInaccuracy = AlvetiaConfigConfiguration.MGINACCURACY.get();
        double verticalInaccuracy = AlvetiaConfigConfiguration.MGVIRTINACCURACY.get();
        // Each axis gets m_188500_ times the configured spread. The vertical axis subtracts 0.6
        // rather than 0.5, shifting its midpoint down by 0.1 × verticalInaccuracy; a draw of 0.5
        // with spread 0.2 adds −0.02.
        double dx = shooter.m_20252_(1.0f).f_82479_ + (rand.m_188500_() - 0.5) * horizontalInaccuracy;
        double dy = shooter.m_20252_(1.0f).f_82480_ + (rand.m_188500_() - 0.6) * verticalInaccuracy;
        double dz = shooter.m_20252_(1.0f).f_82481_ + (rand.m_188500_() - 0.5) * horizontalInaccuracy;
        // Launch speed is power × 7, and the final argument is 0 here.
        bullet.m_6686_(dx, dy, dz, power * 7.0f, 0.0f);
        bullet.m_20225_(true);
        bullet.m_36762_(false);
        bullet.m_36781_(damage);
        bullet.m_36735_(knockback);
        bullet.m_20242_(true);
        world.m_7967_(bullet);
        // Sound gets the unscaled power, so pitch follows power, not the ×7 speed.
        MGRoundProjEntity.playShotSounds(world, shooter, rand, power);
        return bullet;
    }

    /**
     * Aims from the shooter's m_20188_ height at the target's m_20186_ plus m_20192_.
     */
    public static MGRoundProjEntity shoot(LivingEntity shooter, LivingEntity target) {
        MGRoundProjEntity bullet = new MGRoundProjEntity(AlvetiaModEntities.MG_ROUND_PROJ.get(), shooter, shooter.m_9236_());
        double damage = AlvetiaConfigConfiguration.MGBASEDAMAGE.get();
        double horizontalInaccuracy = AlvetiaConfigConfiguration.MGINACCURACY.get();
        double verticalInaccuracy = AlvetiaConfigConfiguration.MGVIRTINACCURACY.get();
        double dx = target.m_20185_() - shooter.m_20185_();
        double dy = target.m_20186_() + target.m_20192_() - shooter.m_20188_();
        double dz = target.m_20189_() - shooter.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        RandomSource rand = shooter.m_217043_();
        // Dividing by distance turns the aim into a unit vector before jitter is added, so the
        // same spread applies whether the target is near or far.
        double nx = dx / distance + (rand.m_188500_() - 0.5) * horizontalInaccuracy;
        double ny = dy / distance + (rand.m_188500_() - 0.6) * verticalInaccuracy;
        double nz = dz / distance + (rand.m_188500_() - 0.5) * horizontalInaccuracy;
        // Fixed speed 4.5, configured damage and zero knockback; the same 4.5 is passed to
        // playShotSounds as power.
        bullet.m_6686_(nx, ny, nz, 4.5f, 0.0f);
        bullet.m_20225_(true);
        bullet.m_36781_(damage);
        bullet.m_36735_(0);
        bullet.m_36762_(false);
        bullet.m_20242_(true);
        shooter.m_9236_().m_7967_(bullet);
        MGRoundProjEntity.playShotSounds(shooter.m_9236_(), shooter, rand, 4.5f);
        return bullet;
    }

    // Near players (within 32 blocks) hear the shot, farther ones (up to 150 blocks) the distant sound
    private static void playShotSounds(Level world, LivingEntity shooter, RandomSource rand, float power) {
        if (world instanceof ServerLevel) {
            ServerLevel serverWorld = (ServerLevel)world;
            // Each listed player receives at most one packet: the near branch continues before the
            // far checks.
            for (ServerPlayer sp : serverWorld.m_8795_(p -> !p.m_5833_())) {
                double distanceSq = sp.m_20275_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
                // Distances are compared squared, so each radius is squared too.
                if (distanceSq <= BASE_SOUND_RADIUS * BASE_SOUND_RADIUS) {
                    // Pitch is 1 / (r × 0.5 + 1) + power / 2, so r = 0 with power 1.25 gives 1.625
                    // and r = 1 gives about 1.29. The sound is placed at the shooter with seed 0.
                    sp.f_8906_.m_9829_(new ClientboundSoundPacket(Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:rpd_fire"))), SoundSource.PLAYERS, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), 1.0f, 1.0f / (rand.m_188501_() * 0.5f + 1.0f) + power / 2.0f, 0L));
                    continue;
                }
                // Players beyond 150 blocks get no sound.
                if (distanceSq > MAX_SOUND_RADIUS * MAX_SOUND_RADIUS) continue;
                // A player 40 blocks away has distanceSq 1600, above 1024 but within 22500, so
                // they get the distant sound at volume 1 and pitch 1.
                sp.f_8906_.m_9829_(new ClientboundSoundPacket(Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("alvetia:distant_rpd_fire"))), SoundSource.PLAYERS, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), 1.0f, 1.0f, 0L));
            }
        }
    }

    static {
        // Runs once when the class is first loaded, so RIFLE_ROUND.get() is called then, not per
        // shot.
        PROJECTILE_ITEM = new ItemStack(AlvetiaModItems.RIFLE_ROUND.get());
    }
}
