/*
 * Checks the MG insurgent's firing cycle: bursts of rounds fired every other tick, a reload
 * between bursts, a burst dropped when the target is hidden, and the burst state kept through save
 * and load. Each test joins a target 20 blocks along x from the egg spot and spawns the MG there
 * with its egg. shots() then ticks the level, sets the target back to 1000 and records each tick
 * on which a new round appears near the MG. burstLength() and the gap that follows it give the
 * burst size and the reload time.
 */
package alvetia.remake.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import alvetia.remake.project.entity.MGInsurgentEntity;
import alvetia.remake.project.entity.MGRoundProjEntity;
import alvetia.remake.project.init.AlvetiaModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** MG insurgents spawned from their egg facing a player 20 blocks away, each test 1000 blocks from the others. */
class MGInsurgentTest {
	static Host host;
	static ServerLevel level;

	@BeforeAll
	static void start() {
		host = new Host(Dist.CLIENT).freshGameDir("MGInsurgentTest").start();
		level = host.overworld();
	}

	/**
	 * The target stands 20.5 blocks along x from the spawn block, at the same y.
	 */
	static ServerPlayer target(String name, int x) {
		ServerPlayer player = host.join(name);
		player.m_21051_(Attributes.f_22276_).m_22100_(1000);
		player.setPos(x + 20.5, 64, 0.5);
		return player;
	}

	static MGInsurgentEntity spawn(ServerPlayer player, int x) {
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(AlvetiaModItems.MG_INSURGENT_SPAWN_EGG.get()));
		host.useItemOn(player, InteractionHand.MAIN_HAND, new BlockPos(x, 63, 0), Direction.UP);
		return (MGInsurgentEntity) level.getEntities().get(level.getEntities().size() - 1);
	}

	/** Ticks, the target healed each tick; the ticks on which an MG round was fired near x. */
	static List<Integer> shots(ServerPlayer player, int x, int ticks) {
		List<Integer> fired = new ArrayList<>();
		for (int tick = 1; tick <= ticks; tick++) {
			host.tick(1);
			player.m_21153_(1000);
			// A round whose counter is still 0 was created on this tick; the 2-block x window ties
			// it to the MG at x.
			if (level.getEntities().stream().anyMatch(e -> e instanceof MGRoundProjEntity && e.f_19797_ == 0 && Math.abs(e.m_20185_() - x) < 2))
				fired.add(tick);
		}
		return fired;
	}

	/**
	 * Counts shots from the first one while consecutive ticks differ by exactly 2; for example,
	 * ticks 1, 3, 5, 9 give 3.
	 */
	static int burstLength(List<Integer> fired) {
		int n = 1;
		while (n < fired.size() && fired.get(n) - fired.get(n - 1) == 2)
			n++;
		return n;
	}

	@Test
	void aBurstOf30To80RoundsEveryOtherTickIsFollowedBy80To140TicksOfReload() {
		ServerPlayer player = target("Gunner", 0);
		spawn(player, 0);
		List<Integer> fired = shots(player, 0, 320);
		int burst = burstLength(fired);
		assertTrue(burst >= 30 && burst <= 80, "burst of " + burst);
		// The first round comes on tick 1.
		assertEquals(1, (int) fired.get(0));
		// the tick after the last shot counts the delay down, the next ends the burst and sets the reload,
		// which counts down before the next burst starts on the tick after
		int reload = fired.get(burst) - fired.get(burst - 1) - 3;
		assertTrue(reload >= 80 && reload <= 140, "reload of " + reload);
		// Each round fired plays exactly one rpd_fire sound to the target.
		assertEquals(fired.size(), player.f_8906_.getSent(ClientboundSoundPacket.class).stream()
				.filter(sound -> sound.soundEvent().m_11660_().toString().equals("alvetia:rpd_fire")).count());
	}

	@Test
	void losingSightAbandonsTheBurstAndTheNextStartsWithoutReload() {
		ServerPlayer player = target("Hidden", 1000);
		spawn(player, 1000);
		// Ten ticks with a shot every other tick give 5 shots.
		assertEquals(5, shots(player, 1000, 10).size());
		// A column from y 63 to 67 at x 1010 blocks the line between the MG at 1000 and the target
		// at 1020.5.
		for (int y = 63; y <= 67; y++)
			level.m_46597_(new BlockPos(1010, y, 0), Blocks.f_50069_.m_49966_());
		assertEquals(List.of(), shots(player, 1000, 20));
		for (int y = 63; y <= 67; y++)
			level.m_46961_(new BlockPos(1010, y, 0), false);
		// Once the column is removed, the next shot comes on the first tick with no reload, and a
		// full burst follows.
		List<Integer> fired = shots(player, 1000, 90);
		assertEquals(1, (int) fired.get(0));
		assertTrue(burstLength(fired) >= 30);
	}

	@Test
	void theBurstIsSavedAndLoadedWithTheEntity() {
		ServerPlayer player = target("Saved", 2000);
		MGInsurgentEntity mg = spawn(player, 2000);
		// 20 ticks give 10 rounds of the burst before the save, which BurstCount then reads back.
		shots(player, 2000, 20);
		CompoundTag tag = mg.m_20240_(new CompoundTag());
		assertTrue(tag.m_128471_("IsFiring"));
		assertEquals(10, tag.m_128451_("BurstCount"));
		int size = tag.m_128451_("BurstSize");
		// The original is removed so that only the loaded copy fires.
		mg.m_146870_();
		MGInsurgentEntity loaded = (MGInsurgentEntity) mg.m_6095_().m_20615_(level);
		loaded.m_20258_(tag);
		level.m_7967_(loaded);
		List<Integer> fired = shots(player, 2000, 300);
		// The loaded MG fires the remaining size - 10 rounds, and the gap after them is a reload
		// of at least 80 ticks.
		assertEquals(size - 10, burstLength(fired));
		assertTrue(fired.get(size - 10) - fired.get(size - 11) - 3 >= 80);
	}
}
