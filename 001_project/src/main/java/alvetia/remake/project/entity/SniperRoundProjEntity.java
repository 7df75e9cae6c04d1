/*
 * Sniper bullet built on the vanilla arrow. Gravity is off, and the round is discarded after 60
 * ticks or as soon as it sticks in a block. A block hit is also handed to a separate procedure.
 * The static shoot overloads create, aim, configure and spawn the round, then call playShotSounds,
 * which sends each non-spectator player in range one of two fire sounds chosen by distance. Damage
 * and spread come from the mod config. The first three overloads aim along the shooter's view
 * vector, the last one straight at a target's eye.
 */
package alvetia.remake.project.entity;

import alvetia.remake.project.configuration.AlvetiaConfigConfiguration;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;
import alvetia.remake.project.procedures.SniperRoundProjProjectileHitsBlockProcedure;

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

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class SniperRoundProjEntity extends AbstractArrow implements ItemSupplier {
    /**
     * Both item getters return this one stack, built once when the class loads, so every round
     * shows as the rifle round item.
     */
    public static final ItemStack PROJECTILE_ITEM = new ItemStack(AlvetiaModItems.RIFLE_ROUND.get());
    /**
     * Incremented once per tick in m_8119_; once it passes 60 the round is removed.
     */
    public int lifeTicks = 0;

    /**
     * Both radii are squared before comparison in playShotSounds. A player within 48 blocks hears
     * the near shot, one beyond 48 and up to 200 hears the distant shot, and anyone farther hears
     * nothing.
     */
    private static final double BASE_SOUND_RADIUS = 48.0;
    private static final double MAX_SOUND_RADIUS  = 200.0;

    public SniperRoundProjEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(AlvetiaModEntities.SNIPER_ROUND_PROJ.get(), world);
        // Gravity is turned off in every constructor so the round flies straight whichever path
        // created it, including the client copy built from the spawn packet.
        this.m_20242_(true);
    }

    public SniperRoundProjEntity(EntityType<? extends SniperRoundProjEntity> type, Level world) {
        super(type, world);
        this.m_20242_(true);
    }

    public SniperRoundProjEntity(EntityType<? extends SniperRoundProjEntity> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
        this.m_20242_(true);
    }

    public SniperRoundProjEntity(EntityType<? extends SniperRoundProjEntity> type, LivingEntity entity, Level world) {
        super(type, entity, world);
        this.m_20242_(true);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The Forge spawning packet is what makes the client build its copy through the
        // PlayMessages constructor.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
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
        // Takes one off the target's stuck-arrow count and zeroes its invulnerability timer, so a
        // second round arriving during the usual post-hit immunity still deals damage.
        entity.m_21317_(entity.m_21234_() - 1);
        entity.f_19802_ = 0;
    }

    @Override
    public void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        // Runs after the vanilla block handling, passing the integer coordinates of the block that
        // was hit.
        SniperRoundProjProjectileHitsBlockProcedure.execute(m_9236_(), blockHitResult.m_82425_().m_123341_(),
                blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        ++this.lifeTicks;
        // At 20 ticks per second, 60 ticks is three seconds of flight. Removing the round as soon
        // as it is in the ground means it never lies around afterwards.
        if (lifeTicks > 60 || f_36703_) {
            this.m_146870_();
        }
    }

    public static SniperRoundProjEntity shoot(Level world, LivingEntity shooter, RandomSource random) {
        // Power 1.25 becomes a launch speed of 12.5, because the six-argument overload multiplies
        // by 10.
        return shoot(world, shooter, random, 1.25f, AlvetiaConfigConfiguration.SNIPERBASEDAMAGE.get(), 0);
    }

    public static SniperRoundProjEntity shoot(Level world, LivingEntity shooter, RandomSource random, float power) {
        // Scales the caller's power by 1.25; for example, 2.0 becomes 2.5 and a speed of 25.
        return shoot(world, shooter, random, power * 1.25f, AlvetiaConfigConfiguration.SNIPERBASEDAMAGE.get(), 0);
    }

    public static SniperRoundProjEntity shoot(Level world, LivingEntity entity, RandomSource random, float pow, double damage, int knockback) {
        SniperRoundProjEntity entityarrow = new SniperRoundProjEntity(AlvetiaModEntities.SNIPER_ROUND_PROJ.get(), entity, world);

        double inaccuracy = AlvetiaConfigConfiguration.SNIPERINACCURACY.get();
        double virtInaccuracy = AlvetiaConfigConfiguration.SNIPERVIRTINACCURACY.get();
        // Spread is added to the unit look vector before m_6686_ normalizes the sum. Horizontal
        // offsets are centred on zero. Subtracting 0.6 makes the vertical offset run from -0.6 to
        // +0.4 times virtInaccuracy, so shots lean slightly downward.
        double dx = entity.m_20252_(1.0F).f_82479_ + (random.m_188500_() - 0.5) * inaccuracy;
        double dy = entity.m_20252_(1.0F).f_82480_ + (random.m_188500_() - 0.6) * virtInaccuracy;
        double dz = entity.m_20252_(1.0F).f_82481_ + (random.m_188500_() - 0.5) * inaccuracy;

        // The vanilla inaccuracy argument is 0, so only the config spread above scatters the shot.
        entityarrow.m_6686_(dx, dy, dz, pow * 10, 0);
        // Silenced so the arrow's own sounds do not play; the shot is heard only through
        // playShotSounds.
        entityarrow.m_20225_(true);
        entityarrow.m_36762_(false);
        entityarrow.m_36781_(damage);
        entityarrow.m_36735_(knockback);
        entityarrow.m_20242_(true);
        // The round is spawned before the sounds are sent, and pow is passed on unchanged to set
        // the near-shot pitch.
        world.m_7967_(entityarrow);

        playShotSounds(world, entity, random, pow);
        return entityarrow;
    }

    /**
     * Aims from the shooter's position at the target's eye. This overload uses a fixed speed of 10
     * and no knockback.
     */
    public static SniperRoundProjEntity shoot(LivingEntity shooter, LivingEntity target) {
        SniperRoundProjEntity entityarrow = new SniperRoundProjEntity(AlvetiaModEntities.SNIPER_ROUND_PROJ.get(), shooter, shooter.m_9236_());

        double damage = AlvetiaConfigConfiguration.SNIPERBASEDAMAGE.get();
        double inaccuracy = AlvetiaConfigConfiguration.SNIPERINACCURACY.get();
        double virtInaccuracy = AlvetiaConfigConfiguration.SNIPERVIRTINACCURACY.get();

        double dx  = target.m_20185_() - shooter.m_20185_();
        // The target's feet y plus its eye height, minus the shooter's eye y, gives the vertical
        // gap between eye levels.
        double dy  = target.m_20186_() + target.m_20192_() - shooter.m_20188_();
        double dz  = target.m_20189_() - shooter.m_20189_();
        // This is the full 3D length, dy included. For dx=3, dy=0, dz=4 it is 5,
        // and the aim becomes (0.6, 0, 0.8) before spread.
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // This overload takes no RandomSource, so spread and sound pitch use the shooter's own
        // one.
        RandomSource rnd = shooter.m_217043_();

        // Normalize the aim direction, then add spread
        dx = dx / distance + (rnd.m_188500_() - 0.5) * inaccuracy;
        dy = dy / distance + (rnd.m_188500_() - 0.6) * virtInaccuracy;
        dz = dz / distance + (rnd.m_188500_() - 0.5) * inaccuracy;

        // Speed 10 matches pow 1.0 in the other overload. The sound call below still receives 10
        // as pow, which raises the near-shot pitch by 5.
        entityarrow.m_6686_(dx, dy, dz, 10, 0);
        entityarrow.m_20225_(true);
        entityarrow.m_36781_(damage);
        entityarrow.m_36735_(0);
        entityarrow.m_36762_(false);
        entityarrow.m_20242_(true);
        shooter.m_9236_().m_7967_(entityarrow);

        playShotSounds(shooter.m_9236_(), shooter, rnd, 10.0f);
        return entityarrow;
    }

    private static void playShotSounds(Level world, LivingEntity shooter, RandomSource rnd, float pow) {
        // Packets can only be sent from a server level, so on the client this method does nothing.
        if (world instanceof ServerLevel serverWorld) {
            // Spectators are filtered out, and each remaining player gets at most one packet.
            for (ServerPlayer sp : serverWorld.m_8795_(p -> !p.m_5833_())) {
                double distanceSq = sp.m_20275_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
                if (distanceSq <= (BASE_SOUND_RADIUS * BASE_SOUND_RADIUS)) {
                    // Volume is 1. Pitch is 1/(r*0.5+1) + pow/2. With pow 1.25, r = 0 gives 1.625
                    // and r close to 1 gives about 1.29. The last argument is the seed, 0.
                    sp.f_8906_.m_9829_(new ClientboundSoundPacket(Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(
                            new ResourceLocation("alvetia:svd_fire"))), SoundSource.PLAYERS,
                            shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), 1, 1.0f / (rnd.m_188501_() * 0.5f + 1) + pow / 2, 0));
                } else if (distanceSq <= (MAX_SOUND_RADIUS * MAX_SOUND_RADIUS)) {
                    // Distant listeners get a fixed pitch of 1, so the far sound does not vary
                    // with pow.
                    sp.f_8906_.m_9829_(new ClientboundSoundPacket(Holder.m_205709_(ForgeRegistries.SOUND_EVENTS.getValue(
                            new ResourceLocation("alvetia:distant_svd_fire"))), SoundSource.PLAYERS,
                            shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), 1, 1, 0));
                }
            }
        }
    }
}
