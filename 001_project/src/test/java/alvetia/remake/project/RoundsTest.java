/*
 * Checks rifle and sniper rounds fired by insurgents: flight speed and spread, the damage dealt,
 * the fire sound chosen by listener distance, how long a round lives, blocks broken on hit, and
 * the fire rate of spawned insurgents. Most tests call the rounds' static shoot methods with a
 * shooter that was never added to the level, so only those calls fire. fight() instead spawns an
 * insurgent from its egg and lets it act for a number of ticks. Each test sits 1000 blocks along x
 * from the others.
 */
package alvetia.remake.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import alvetia.remake.project.entity.InsurgentEntity;
import alvetia.remake.project.entity.RifleRoundProjEntity;
import alvetia.remake.project.entity.SniperRoundProjEntity;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Rifle and sniper rounds shot by insurgents; each test 1000 blocks from the others. */
class RoundsTest {
	static Host host;
	static ServerLevel level;

	@BeforeAll
	static void start() {
		host = new Host(Dist.CLIENT).freshGameDir("RoundsTest").start();
		level = host.overworld();
	}

	static ServerPlayer player(String name, double x, double z) {
		ServerPlayer player = host.join(name);
		player.m_21051_(Attributes.f_22276_).m_22100_(1000);
		player.m_21153_(1000);
		player.setPos(x, 64, z);
		return player;
	}

	/** An insurgent that is not in the level (so it shoots only when told) at a point. */
	static InsurgentEntity shooter(double x, double z) {
		InsurgentEntity shooter = AlvetiaModEntities.INSURGENT.get().m_20615_(level);
		shooter.setPos(x, 64, z);
		return shooter;
	}

	/**
	 * With inLevel false, the target only serves as an aim point; with true, it is added so rounds
	 * can hit it.
	 */
	static <T extends LivingEntity> T mark(EntityType<T> type, double x, double z, boolean inLevel) {
		T entity = type.m_20615_(level);
		entity.setPos(x, 64, z);
		if (inLevel)
			level.m_7967_(entity);
		return entity;
	}

	static List<String> sounds(ServerPlayer player) {
		return player.f_8906_.getSent(ClientboundSoundPacket.class).stream().map(sound -> sound.soundEvent().m_11660_().toString()).toList();
	}

	@Test
	void aRifleRoundFliesAtItsTargetWithTheConfiguredSpreadAndDamageAndIsHeardByDistance() {
		// Listeners about 42, 80 and 150 blocks from the shooter should get the near sound, the
		// distant sound and no sound.
		ServerPlayer near = player("Near", 30, 30), distant = player("Distant", 80, 0), far = player("Far", 0, 150);
		Villager villager = mark(EntityType.VILLAGER, 5.5, 0.5, true);
		InsurgentEntity shooter = shooter(0.5, 0.5);
		RifleRoundProjEntity round = RifleRoundProjEntity.shoot(shooter, villager);
		assertTrue(level.getEntities().contains(round));
		assertEquals(2.0, round.m_36789_());
		// aim is the unit direction from shooter to villager: 5 along x plus the height difference
		// between the two entities' values.
		Vec3 aim = new Vec3(5, villager.m_20188_() - shooter.m_20188_(), 0).m_82541_(), flight = round.m_20184_();
		// The round flies at 4.5 blocks per tick.
		assertEquals(4.5, flight.m_82553_(), 1e-6);
		// the spread, within 5% once the direction is made unit length again: sideways 0.075 wide, upright from -0.06 to 0.04
		Vec3 off = flight.m_82490_(1 / 4.5).m_82549_(aim.m_82490_(-1));
		// Sideways offset within ±0.0375 (half of 0.075) and upright offset within [-0.06, 0.04],
		// each widened by 5%.
		assertTrue(Math.abs(off.f_82481_) <= 0.0375 * 1.05 && off.f_82480_ >= -0.06 * 1.05 && off.f_82480_ <= 0.04 * 1.05, off.toString());
		assertEquals(List.of("alvetia:ak_fire"), sounds(near));
		assertEquals(List.of("alvetia:distant_ak_fire"), sounds(distant));
		assertEquals(List.of(), sounds(far));
		// After 3 ticks the round has hit and is gone: the villager goes from 20 to 11, a hit of
		// 9.
		host.tick(3);
		assertFalse(round.m_6084_());
		assertEquals(20 - 9, villager.m_21223_());
	}

	@Test
	void aRoundLives40TicksOrUntilItSticks() {
		InsurgentEntity shooter = shooter(1000.5, 0.5);
		// free aims at a target 1000 blocks away that is not in the level, so it meets nothing and
		// shows the lifetime.
		RifleRoundProjEntity free = RifleRoundProjEntity.shoot(shooter, mark(EntityType.VILLAGER, 2000, 0.5, false));
		// A block 3 blocks toward z 10 stops the stuck round, which is gone after the first tick
		// and leaves the block in place.
		level.m_46597_(new BlockPos(1000, 65, 3), Blocks.f_50069_.m_49966_());
		RifleRoundProjEntity stuck = RifleRoundProjEntity.shoot(shooter, mark(EntityType.VILLAGER, 1000.5, 10, false));
		host.tick(1);
		assertFalse(stuck.m_6084_());
		assertEquals(Blocks.f_50069_, level.m_8055_(new BlockPos(1000, 65, 3)).m_60734_());
		// free is still alive after 40 ticks and gone on the 41st.
		host.tick(39);
		assertTrue(free.m_6084_());
		host.tick(1);
		assertFalse(free.m_6084_());
	}

	@Test
	void roundsBreakGlassAndPanesWithTheirHitSoundAndParticles() {
		ServerPlayer watcher = player("Watcher", 2000.5, -3);
		InsurgentEntity shooter = shooter(2000.5, 0.5);
		for (Block glass : List.of(Blocks.f_50058_, Blocks.f_50185_))
			level.m_46597_(new BlockPos(glass == Blocks.f_50058_ ? 2003 : 1997, 65, 0), glass.m_49966_());
		level.m_46597_(new BlockPos(2000, 65, 3), Blocks.f_50058_.m_49966_());
		RifleRoundProjEntity.shoot(shooter, mark(EntityType.VILLAGER, 2010.5, 0.5, false));
		RifleRoundProjEntity.shoot(shooter, mark(EntityType.VILLAGER, 1990.5, 0.5, false));
		SniperRoundProjEntity.shoot(shooter, mark(EntityType.VILLAGER, 2000.5, 10, false));
		host.tick(1);
		for (BlockPos pos : List.of(new BlockPos(2003, 65, 0), new BlockPos(1997, 65, 0), new BlockPos(2000, 65, 3)))
			assertTrue(level.m_8055_(pos).m_60795_(), pos.toString());
		// Only effects between x 1900 and 2100 are counted: two rifle hit effects and one sniper
		// hit effect.
		List<String> effects = level.getEffects().stream().filter(effect -> effect.x() > 1900 && effect.x() < 2100).map(Level.Effect::id).toList();
		assertEquals(2, effects.stream().filter("alvetia:bullet_hit_object"::equals).count());
		assertEquals(1, effects.stream().filter("alvetia:sniper_hit_object"::equals).count());
		List<String> particles = watcher.f_8906_.getSent(ClientboundLevelParticlesPacket.class).stream().map(p -> p.particle().getType().toString()).toList();
		// The watcher at z -3 receives 3 block dust packets and one dirt packet.
		assertEquals(3, particles.stream().filter("alvetia:block_dust"::equals).count());
		assertEquals(1, particles.stream().filter("alvetia:dirt"::equals).count());
	}

	@Test
	void aHitResetsTheTargetsInvulnerabilitySoASecondRoundInTheSameTickLands() {
		Villager villager = mark(EntityType.VILLAGER, 3003.5, 0.5, true);
		InsurgentEntity shooter = shooter(3000.5, 0.5);
		// Two rounds hit the same target in one tick and both land, so the villager drops from 20
		// by 2 × 9 to 2.
		RifleRoundProjEntity.shoot(shooter, villager);
		RifleRoundProjEntity.shoot(shooter, villager);
		host.tick(1);
		assertEquals(2, villager.m_21223_());
		assertEquals(0, villager.f_19802_);
		assertEquals(0, villager.m_21234_());
	}

	static ServerPlayer fight(Item egg, String name, int x, int ticks) {
		// The player stands 5.5 blocks from the egg spot at x; the spawned insurgent then runs for
		// the given number of ticks.
		ServerPlayer player = player(name, x + 5.5, 0.5);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(egg));
		host.useItemOn(player, InteractionHand.MAIN_HAND, new BlockPos(x, 63, 0), Direction.UP);
		host.tick(ticks);
		return player;
	}

	@Test
	void theInsurgentFiresARifleRoundEvery20TicksAndTheSniperASniperRoundEvery60AndTheyHit() {
		// 63 ticks allow 4 rifle shots at a 20-tick interval, each doing 9 damage.
		ServerPlayer rifleTarget = fight(AlvetiaModItems.INSURGENT_SPAWN_EGG.get(), "RifleTarget", 4000, 63);
		assertEquals(4, sounds(rifleTarget).stream().filter("alvetia:ak_fire"::equals).count());
		assertEquals(1000 - 4 * 9, rifleTarget.m_21223_());
		// At a 60-tick interval, the same 63 ticks give 2 sniper shots of 20 damage each.
		ServerPlayer sniperTarget = fight(AlvetiaModItems.SNIPER_INSURGENT_SPAWN_EGG.get(), "SniperTarget", 5000, 63);
		assertEquals(2, sounds(sniperTarget).stream().filter("alvetia:svd_fire"::equals).count());
		assertEquals(1000 - 2 * 20, sniperTarget.m_21223_());
	}
}
