/*
 * Checks that insurgent health, movement speed and follow range come from the common TOML config
 * written before the game starts. values() builds that file so each of the four kinds gets its own
 * number, and start() writes it with base 40 before host.start() so the values are in place when
 * the game launches. Both tests compare mobs against those numbers through assertConfigured. The
 * second test rewrites the file with base 60, reloads the spec and puts base 40 back at the end,
 * because the file and the level are static state shared by the whole class.
 */
package alvetia.remake.project;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import alvetia.remake.project.configuration.AlvetiaConfigConfiguration;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** A config that gives every insurgent its own health, speed and follow range. */
class AlvetiaConfigTest {
	static Host host;
	static ServerLevel level;
	static ServerPlayer player;
	/**
	 * Path of alvetia-common.toml in the fresh game dir; the second test overwrites and reloads
	 * it, so that test must end by restoring the base-40 values.
	 */
	static Path config;

	/** The kinds get health h, h + 1, h + 2 and h + 3; each its health / 100 as speed and twice its health as follow range. */
	static String values(int h) {
		StringBuilder toml = new StringBuilder("[\"Entity Configs (Health and Detection Ranges)\"]\n");
		// Order matters: the kind at index i gets h + i, which the egg test relies on when it
		// expects 40 + i for the i-th egg. The empty prefix gives the plain insurgent's keys.
		for (String kind : List.of("", "Suicide ", "Sniper ", "MG ")) {
			// Example for h = 40: on the third pass h is already 42, giving Sniper Insurgent
			// Health = 42.0, Movement Speed = 0.42 and Follow Range = 84.0.
			toml.append(String.format("\"%1$sInsurgent Health\" = %2$d.0%n\"%1$sInsurgent Movement Speed\" = %3$s%n\"%1$sInsurgent Follow Range\" = %4$d.0%n",
					kind, h, h / 100.0, h * 2));
			h++;
		}
		return toml.toString();
	}

	@BeforeAll
	static void start() throws Exception {
		host = new Host(Dist.CLIENT).freshGameDir("AlvetiaConfigTest");
		config = Files.createDirectories(host.gameDir().resolve("config")).resolve("alvetia-common.toml");
		// Written before host.start() so the base-40 values are in the file when the game starts.
		Files.writeString(config, values(40));
		host.start();
		level = host.overworld();
		player = host.join("Tester");
	}

	/**
	 * Uses the same formulas as values(): health 40 expects 40 from the first two reads, 0.4 for
	 * the first attribute and 80 for the second. Both of the first two reads must equal health.
	 */
	static void assertConfigured(Mob mob, int health) {
		assertEquals(health, mob.m_21233_());
		assertEquals(health, mob.m_21223_());
		assertEquals(health / 100.0, mob.m_21133_(Attributes.f_22279_));
		assertEquals(health * 2, mob.m_21133_(Attributes.f_22277_));
	}

	@Test
	void eachKindSpawnedFromItsEggTakesItsConfiguredStats() {
		List<Item> eggs = List.of(AlvetiaModItems.INSURGENT_SPAWN_EGG.get(), AlvetiaModItems.SUICIDE_INSURGENT_SPAWN_EGG.get(),
				AlvetiaModItems.SNIPER_INSURGENT_SPAWN_EGG.get(), AlvetiaModItems.MG_INSURGENT_SPAWN_EGG.get());
		for (int i = 0; i < eggs.size(); i++) {
			player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(eggs.get(i)));
			host.useItemOn(player, InteractionHand.MAIN_HAND, new BlockPos(i * 3, 63, 300), Direction.UP);
			// The newest entity in the level's list is taken to be the one the egg just spawned.
			Mob mob = (Mob) level.getEntities().get(level.getEntities().size() - 1);
			// Using the egg on the top face of the block at y 63 puts the mob on top, at y 64. x
			// steps by 3 so each egg gets its own block.
			assertEquals(new BlockPos(i * 3, 64, 300), mob.m_20183_());
			// Egg i matches kind i in values(), so with base 40 the sniper egg (i = 2) expects 42.
			assertConfigured(mob, 40 + i);
		}
	}

	@Test
	void aNewInsurgentTakesTheConfigAtCreationAndAgainWhenItsSpawnIsFinalised() throws Exception {
		// Created directly rather than from an egg; it already carries the base-40 sniper values
		// (42).
		Mob sniper = AlvetiaModEntities.SNIPER_INSURGENT.get().m_20615_(level);
		assertConfigured(sniper, 42);
		Files.writeString(config, values(60));
		AlvetiaConfigConfiguration.SPEC.load(config);
		// Reloading the spec does not change a mob that already exists: it still reads 42.
		assertConfigured(sniper, 42);
		// Finalising the spawn applies the reloaded values: 60 + 2 = 62.
		sniper.m_6518_(level, new DifficultyInstance(level.m_46791_()), MobSpawnType.NATURAL, null, null);
		assertConfigured(sniper, 62);
		// A newly created MG takes the new values at creation: 60 + 3 = 63.
		assertConfigured(AlvetiaModEntities.MG_INSURGENT.get().m_20615_(level), 63);
		// Restores base 40 so the egg test sees 40 + i whichever order the tests run in.
		Files.writeString(config, values(40));
		AlvetiaConfigConfiguration.SPEC.load(config);
	}
}
