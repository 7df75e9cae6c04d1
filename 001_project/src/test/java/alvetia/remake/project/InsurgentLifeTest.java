/*
 * Checks an insurgent's life in a shared server level: a suicide insurgent's explosion with the
 * sounds and particles each player receives by distance, the blood and dust sent when an insurgent
 * is hurt, removal and loot after death, and the conditions for natural spawning. Helpers join
 * players at a chosen x and add entities at y 64 and z 0.5. Other helpers read back what was sent
 * to a player's connection or recorded as a level effect. Each test works at its own x, 1000
 * blocks apart, and filters by position so that effects from other tests are not counted.
 */
package alvetia.remake.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import alvetia.remake.project.entity.InsurgentEntity;
import alvetia.remake.project.entity.SuicideInsurgentEntity;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Suicide insurgents, hurt and dead insurgents, and natural spawning; each test 1000 blocks from the others. */
class InsurgentLifeTest {
	static Host host;
	static ServerLevel level;

	@BeforeAll
	static void start() {
		host = new Host(Dist.CLIENT).freshGameDir("InsurgentLifeTest").start();
		level = host.overworld();
	}

	/**
	 * Sets both the player's attribute and its value to 1000 before placing it at x, so later
	 * checks compare against 1000.
	 */
	static ServerPlayer player(String name, double x) {
		ServerPlayer player = host.join(name);
		player.m_21051_(Attributes.f_22276_).m_22100_(1000);
		player.m_21153_(1000);
		player.setPos(x, 64, 0.5);
		return player;
	}

	static <T extends Entity> T spawn(EntityType<T> type, double x) {
		T entity = type.m_20615_(level);
		entity.setPos(x, 64, 0.5);
		level.m_7967_(entity);
		return entity;
	}

	/**
	 * Lists the name of every sound event sent to this player's connection, in the order it was
	 * sent.
	 */
	static List<String> sounds(ServerPlayer player) {
		return player.f_8906_.getSent(ClientboundSoundPacket.class).stream().map(sound -> sound.soundEvent().m_11660_().toString()).toList();
	}

	/**
	 * Keeps only particle packets whose type id matches exactly, such as alvetia:spark.
	 */
	static List<ClientboundLevelParticlesPacket> particles(ServerPlayer player, String id) {
		return player.f_8906_.getSent(ClientboundLevelParticlesPacket.class).stream().filter(p -> p.particle().getType().toString().equals(id)).toList();
	}

	/**
	 * Counts explosion effects with id MOB 5.0 that lie within one block of x on the x axis; the
	 * 1000-block spacing between tests keeps other tests' explosions out of the count.
	 */
	static long explosionsNear(double x) {
		return level.getEffects().stream().filter(effect -> effect.kind().equals("explosion") && effect.id().equals("MOB 5.0") && Math.abs(effect.x() - x) < 1).count();
	}

	@Test
	void touchingAPlayerSetsOffTheExplosionWithSoundsByDistanceAndParticleBursts() {
		// Three listeners at 0, 60 and 200 blocks from the bomber test which explosion sound each
		// distance hears.
		ServerPlayer touched = player("Touched", 0.5), mid = player("Mid", 60.5), far = player("Far", 200.5);
		touched.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(AlvetiaModItems.SUICIDE_INSURGENT_SPAWN_EGG.get()));
		host.useItemOn(touched, InteractionHand.MAIN_HAND, new BlockPos(0, 63, 0), Direction.UP);
		// Taken as the last entity in the level, which is the one the egg just spawned where the
		// touched player stands.
		SuicideInsurgentEntity bomber = (SuicideInsurgentEntity) level.getEntities().get(level.getEntities().size() - 1);
		host.tick(1);
		// the blast kills the bomber, and its death sets off a second one
		assertTrue(bomber.m_21224_());
		assertEquals(2, explosionsNear(0.5));
		assertTrue(touched.m_21223_() < 1000);
		assertTrue(sounds(touched).contains("alvetia:explosion"));
		// Mid may hear the distant sound more than once, so that check uses a set; far gets
		// exactly one superdistant sound.
		assertEquals(Set.of("alvetia:distantexplosion"), Set.copyOf(sounds(mid)));
		assertEquals(List.of("alvetia:superdistantexplosion"), sounds(far));
		for (ServerPlayer player : List.of(touched, mid)) {
			// Two explosions give each player in range two spark packets of 60 particles and 8
			// explosion dust packets; the far player gets no particle packets at all.
			assertEquals(List.of(60, 60), particles(player, "alvetia:spark").stream().map(ClientboundLevelParticlesPacket::count).toList());
			assertEquals(8, particles(player, "alvetia:explosion_dust").size());
		}
		assertEquals(List.of(), far.f_8906_.getSent(ClientboundLevelParticlesPacket.class));
	}

	@Test
	void aSuicideInsurgentDyingOfAnythingExplodes() {
		ServerPlayer witness = player("Witness", 1010.5);
		// 100 generic damage kills the bomber with no player touching it, so this death is the
		// only trigger and one explosion is expected.
		spawn(AlvetiaModEntities.SUICIDE_INSURGENT.get(), 1000.5).m_6469_(new DamageSource("generic"), 100);
		assertEquals(1, explosionsNear(1000.5));
		assertTrue(sounds(witness).contains("alvetia:explosion"));
		// Here the witness gets one spark packet, against two in the touch test, where two
		// explosions happen.
		assertEquals(1, particles(witness, "alvetia:spark").size());
	}

	@Test
	void aHurtInsurgentSendsBloodAndDustToThePlayersWithinViewDistance() {
		// Close is 10 blocks away and beyond is 170, which is past the 160 blocks that the
		// 10-chunk view distance reaches.
		ServerPlayer close = player("Close", 2010.5), beyond = player("Beyond", 2170.5);
		InsurgentEntity insurgent = spawn(AlvetiaModEntities.INSURGENT.get(), 2000.5);
		insurgent.m_6469_(new DamageSource("generic"), 1);
		ClientboundLevelParticlesPacket blood = particles(close, "alvetia:blood").get(0);
		// 15 blood particles centred at y 65.3, which is 1.3 above the entity's y of 64.
		assertEquals(15, blood.count());
		assertEquals(65.3, blood.y(), 1e-9);
		assertEquals(1, particles(close, "alvetia:dust").size());
		assertEquals(List.of(), particles(beyond, "alvetia:blood"));
		// 12 chunks reach 192 blocks
		host.server().m_6846_().setViewDistance(12);
		// Zeroed so the second damage call lands right after the first.
		insurgent.f_19802_ = 0;
		insurgent.m_6469_(new DamageSource("generic"), 1);
		// Set back to 10 straight after the hit so later tests keep the 160-block range.
		host.server().m_6846_().setViewDistance(10);
		assertEquals(1, particles(beyond, "alvetia:blood").size());
	}

	/**
	 * Kills count insurgents placed 2.5 blocks apart from x, then checks that none is removed
	 * after 99 ticks and that all are removed as killed on the 100th. It returns the item entities
	 * whose x lies in [x, x + count * 2.5).
	 */
	static List<ItemEntity> killAndWait(int x, int count) {
		List<InsurgentEntity> dead = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			dead.add(spawn(AlvetiaModEntities.INSURGENT.get(), x + i * 2.5));
			dead.get(i).m_6469_(new DamageSource("generic"), 100);
		}
		host.tick(99);
		assertTrue(dead.stream().noneMatch(Entity::m_213877_));
		host.tick(1);
		assertTrue(dead.stream().allMatch(insurgent -> insurgent.getRemovalReason() == Entity.RemovalReason.KILLED));
		return level.getEntities().stream().filter(e -> e instanceof ItemEntity && e.m_20185_() >= x && e.m_20185_() < x + count * 2.5).map(e -> (ItemEntity) e).toList();
	}

	@Test
	void aDeadInsurgentIsRemovedAtDeathTick100AndRollsItsLoot() {
		// 40 deaths are used so at least one drop of the first loot item is expected; 240 is the
		// most stacks allowed across the 40.
		List<ItemEntity> drops = killAndWait(3000, 40);
		Set<Item> loot = Set.of(Items.f_151050_, Items.f_42390_, Items.f_42418_, Items.f_42415_, Items.f_42436_);
		assertTrue(drops.stream().anyMatch(drop -> drop.m_32055_().m_41720_() == Items.f_151050_));
		assertTrue(drops.size() <= 40 * 6);
		for (ItemEntity drop : drops) {
			assertTrue(loot.contains(drop.m_32055_().m_41720_()));
			// Every drop must have a pickup delay of 10 and an unlimited lifetime.
			assertEquals(10, drop.pickupDelay());
			assertTrue(drop.hasUnlimitedLifetime());
		}
		// With this game rule off, 20 more deaths at x 3200 drop nothing; the rule is turned back
		// on for the other tests.
		level.m_6106_().m_5470_().set(GameRules.f_46135_, false);
		assertEquals(List.of(), killAndWait(3200, 20));
		level.m_6106_().m_5470_().set(GameRules.f_46135_, true);
	}

	/**
	 * Asks the registered spawn placement whether the type may spawn naturally at y 64, above the
	 * block set at y 63.
	 */
	static boolean spawnable(EntityType<?> type, int x) {
		return SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, new BlockPos(x, 64, 0), RandomSource.m_216327_());
	}

	@Test
	void naturalSpawningNeedsAGroundBlockOfFourKindsLightAbove8AndAnyDifficultyButPeaceful() {
		List<EntityType<?>> kinds = List.of(AlvetiaModEntities.INSURGENT.get(), AlvetiaModEntities.SUICIDE_INSURGENT.get(),
				AlvetiaModEntities.SNIPER_INSURGENT.get(), AlvetiaModEntities.MG_INSURGENT.get());
		// Five ground blocks at x 4000 to 4004: the first four must allow every kind and the fifth
		// must not.
		List<Block> ground = List.of(Blocks.f_49992_, Blocks.f_50440_, Blocks.f_50069_, Blocks.f_50352_, Blocks.f_50058_);
		for (int i = 0; i < ground.size(); i++)
			level.m_46597_(new BlockPos(4000 + i, 63, 0), ground.get(i).m_49966_());
		for (EntityType<?> kind : kinds) {
			for (int i = 0; i < 4; i++)
				assertTrue(spawnable(kind, 4000 + i), kind + " on " + ground.get(i));
			assertFalse(spawnable(kind, 4004));
		}
		// Day time 14000 makes the plain insurgent fail at a spot that passed before.
		level.setDayTime(14000);
		assertFalse(spawnable(kinds.get(0), 4000));
		level.setDayTime(1000);
		// A block at y 70 over x 4001 shades that spot, so the suicide kind can no longer spawn
		// there.
		level.m_46597_(new BlockPos(4001, 70, 0), Blocks.f_50069_.m_49966_());
		assertFalse(spawnable(kinds.get(1), 4001));
		// These four insurgents, spawned before the switch to peaceful, must be discarded rather
		// than killed on the next tick.
		List<Entity> spawned = kinds.stream().map(kind -> (Entity) spawn(kind, 4010.5)).toList();
		level.setDifficulty(Difficulty.PEACEFUL);
		assertFalse(spawnable(kinds.get(2), 4000));
		host.tick(1);
		level.setDifficulty(Difficulty.NORMAL);
		assertTrue(spawned.stream().allMatch(entity -> entity.getRemovalReason() == Entity.RemovalReason.DISCARDED));
	}
}
