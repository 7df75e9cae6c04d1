/*
 * Starts the client-side game once with the default config and checks what the mod sets up. The
 * checks cover registry entries under alvetia, attributes, spawn placements, dungeon weights, the
 * written config file, the renderer and texture chosen per entity, particle providers, animation
 * controllers and sandbag placement. All tests share the host, level and player from start(), and
 * they place their entities at different z values so the tests do not meet. spawn() creates an
 * entity and adds it at a point, ownEntries() counts a registry's alvetia keys, and playing()
 * reports which animation a named controller runs.
 */
package alvetia.remake.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import alvetia.remake.project.client.particle.BulletTrailParticle;
import alvetia.remake.project.client.particle.SparkParticle;
import alvetia.remake.project.client.renderer.MGInsurgentRenderer;
import alvetia.remake.project.client.renderer.SuicideInsurgentRenderer;
import alvetia.remake.project.entity.InsurgentEntity;
import alvetia.remake.project.entity.MGInsurgentEntity;
import alvetia.remake.project.init.AlvetiaModBlocks;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;
import alvetia.remake.project.init.AlvetiaModParticleTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import standin.Host;

/** The mod started on the client with its default config: what it registers, its client side and its blocks. */
class AlvetiaStartTest {
	static Host host;
	static ServerLevel level;
	static ServerPlayer player;

	@BeforeAll
	static void start() {
		host = new Host(Dist.CLIENT).freshGameDir("AlvetiaStartTest").start();
		level = host.overworld();
		player = host.join("Builder");
	}

	/**
	 * Counts only keys whose namespace equals alvetia, so vanilla entries and entries from other
	 * mods do not change the expected totals.
	 */
	static long ownEntries(Registry<?> registry) {
		return registry.getKeys().stream().filter(id -> id.m_135827_().equals("alvetia")).count();
	}

	/**
	 * Creates the entity, positions it and adds it to the level, then returns it so the caller can
	 * change or inspect it.
	 */
	static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = type.m_20615_(level);
		entity.setPos(x, y, z);
		level.m_7967_(entity);
		return entity;
	}

	@Test
	void startRegistersTheContentAttributesSpawnRulesDungeonMobsAndWritesTheConfig() throws Exception {
		// Exact counts, so adding or dropping any registration in the mod must be matched here.
		assertEquals(2, ownEntries(ForgeRegistries.BLOCKS));
		assertEquals(7, ownEntries(ForgeRegistries.ITEMS));
		assertEquals(7, ownEntries(ForgeRegistries.ENTITY_TYPES));
		assertEquals(11, ownEntries(ForgeRegistries.SOUND_EVENTS));
		assertEquals(10, ownEntries(ForgeRegistries.PARTICLE_TYPES));
		for (EntityType<?> mob : List.of(AlvetiaModEntities.INSURGENT.get(), AlvetiaModEntities.SUICIDE_INSURGENT.get(),
				AlvetiaModEntities.SNIPER_INSURGENT.get(), AlvetiaModEntities.MG_INSURGENT.get())) {
			assertTrue(DefaultAttributes.has(mob));
			assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacements.get(mob).heightmap());
			// Each of the four insurgent kinds is expected in the dungeon mob table with weight
			// 180.
			assertEquals(180, DungeonHooks.getDungeonMobs().get(mob));
		}
		// The rifle round is not expected to have default attributes, unlike the four insurgent
		// kinds.
		assertTrue(!DefaultAttributes.has(AlvetiaModEntities.RIFLE_ROUND_PROJ.get()));
		String config = Files.readString(host.gameDir().resolve("config/alvetia-common.toml"));
		// Counts the key = value lines and section headers in the written file: 21 settings across
		// 2 sections, so any new option changes these numbers.
		assertEquals(21, config.lines().filter(line -> line.contains(" = ")).count());
		assertEquals(2, config.lines().filter(line -> line.startsWith("[")).count());
		assertTrue(config.contains("\"MG Base Damage\" = 1.5"));
	}

	@Test
	void theClientDrawsEachTypeWithItsRendererAndTheSyncedTexture() {
		InsurgentEntity insurgent = spawn(AlvetiaModEntities.INSURGENT.get(), 0, 64, 400);
		// The texture name set on the entity picks the file: insurgent_desert maps to
		// textures/entities/insurgent_desert.png under alvetia.
		insurgent.setTexture("insurgent_desert");
		assertEquals(new ResourceLocation("alvetia", "textures/entities/insurgent_desert.png"),
				Minecraft.m_91087_().m_91290_().m_114382_(insurgent).m_5478_(insurgent));
		Entity mg = spawn(AlvetiaModEntities.MG_INSURGENT.get(), 0, 64, 402);
		assertInstanceOf(MGInsurgentRenderer.class, Minecraft.m_91087_().m_91290_().m_114382_(mg));
		// For the sniper, the test checks only that a GeoEntityRenderer is used, not a specific
		// subclass.
		assertInstanceOf(GeoEntityRenderer.class, Minecraft.m_91087_().m_91290_().m_114382_(spawn(AlvetiaModEntities.SNIPER_INSURGENT.get(), 0, 64, 404)));
		assertInstanceOf(SuicideInsurgentRenderer.class, Minecraft.m_91087_().m_91290_().m_114382_(spawn(AlvetiaModEntities.SUICIDE_INSURGENT.get(), 0, 64, 406)));
		// All three round types are drawn by a ThrownItemRenderer that shows the rifle round item.
		for (EntityType<?> round : List.of(AlvetiaModEntities.RIFLE_ROUND_PROJ.get(), AlvetiaModEntities.SNIPER_ROUND_PROJ.get(), AlvetiaModEntities.MG_ROUND_PROJ.get())) {
			Entity entity = round.m_20615_(level);
			ThrownItemRenderer renderer = assertInstanceOf(ThrownItemRenderer.class, Minecraft.m_91087_().m_91290_().m_114382_(entity));
			assertEquals(AlvetiaModItems.RIFLE_ROUND.get(), renderer.itemDrawn(entity).m_41720_());
		}
	}

	@Test
	void everyParticleTypeHasAProviderDrawingFromItsSpriteSet() {
		// Walks the whole particle registry and skips every entry outside alvetia.
		for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues()) {
			ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
			if (!id.m_135827_().equals("alvetia"))
				continue;
			// The casts expect each alvetia type to be a SimpleParticleType whose provider makes a
			// TextureSheetParticle; the particle's sprite set id must equal the type id.
			TextureSheetParticle particle = (TextureSheetParticle) Minecraft.m_91087_().f_91061_.m_107370_(
					(net.minecraft.core.particles.SimpleParticleType) type, 1, 2, 3, 0, 0, 0);
			assertEquals(id, particle.spriteSet().id());
		}
		// Two types are also checked for their own classes: block dust gives a BulletTrailParticle
		// and spark gives a SparkParticle.
		assertInstanceOf(BulletTrailParticle.class, Minecraft.m_91087_().f_91061_.m_107370_(AlvetiaModParticleTypes.BLOCK_DUST.get(), 0, 0, 0, 0, 0, 0));
		assertInstanceOf(SparkParticle.class, Minecraft.m_91087_().f_91061_.m_107370_(AlvetiaModParticleTypes.SPARK.get(), 0, 0, 0, 0, 0, 0));
	}

	/**
	 * Returns the name of the first stage of the controller's current animation, or null when the
	 * controller has none.
	 */
	static String playing(MGInsurgentEntity mg, String controller) {
		RawAnimation animation = mg.getAnimatableInstanceCache().getManager().getAnimationControllers().get(controller)
				.getCurrentRawAnimation();
		return animation == null ? null : animation.getAnimationStages().get(0).animationName();
	}

	@Test
	@SuppressWarnings("unchecked")
	void animationsFollowMovementDeathAndAProcedureAnimationUntilItEnds() {
		MGInsurgentEntity mg = spawn(AlvetiaModEntities.MG_INSURGENT.get(), 0, 64, 420);
		GeoEntityRenderer<MGInsurgentEntity> renderer = (GeoEntityRenderer<MGInsurgentEntity>) Minecraft.m_91087_().m_91290_().m_114382_(mg);
		// Each check follows a render call, and the controllers are read back only after that
		// render.
		renderer.render(mg, 0);
		assertEquals("Idle.Insurgent.Animation", playing(mg, "movement"));
		// Moving the entity half a block between renders switches the movement controller from
		// idle to walk.
		mg.setPos(0.5, 64, 420);
		renderer.render(mg, 0);
		assertEquals("walk.Insurgent.Animation", playing(mg, "movement"));
		// reload lasts 10 ticks (the test's animation file): the movement controller stays stopped until then
		mg.animationprocedure = "reload.Insurgent.Animation";
		for (int tick = 0; tick < 10; tick++) {
			renderer.render(mg, 0);
			assertEquals("reload.Insurgent.Animation", playing(mg, "procedure"));
			assertNull(playing(mg, "movement"));
			host.tick(1);
		}
		// Two renders after the ten reload ticks leave animationprocedure at empty; a third render
		// shows the procedure controller cleared and movement back at idle.
		renderer.render(mg, 0);
		renderer.render(mg, 0);
		assertEquals("empty", mg.animationprocedure);
		renderer.render(mg, 0);
		assertNull(playing(mg, "procedure"));
		assertEquals("Idle.Insurgent.Animation", playing(mg, "movement"));
		// Damage of 1000 kills the mob, and the movement controller then plays the death
		// animation.
		mg.m_6469_(new DamageSource("generic"), 1000);
		renderer.render(mg, 0);
		assertEquals("Death.Insurgent.Animation", playing(mg, "movement"));
	}

	@Test
	void sandbagBlockAndSlabArePlaced() {
		// A block at y 70 gives the placements a surface: the sandbag block lands above it at y 71
		// and uses one of the two items.
		level.m_46597_(new BlockPos(0, 70, 600), Blocks.f_50069_.m_49966_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(AlvetiaModItems.SANDBAG_BLOCK.get(), 2));
		host.place(player, InteractionHand.MAIN_HAND, new BlockPos(0, 70, 600));
		assertEquals(AlvetiaModBlocks.SANDBAG_BLOCK.get(), level.m_8055_(new BlockPos(0, 71, 600)).m_60734_());
		assertEquals(1, player.m_21205_().m_41613_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(AlvetiaModItems.SANDBAG_SLAB.get(), 2));
		// Placing the slab on top of the sandbag block gives a bottom slab at y 72.
		host.place(player, InteractionHand.MAIN_HAND, new BlockPos(0, 71, 600));
		assertEquals(SlabType.BOTTOM, level.m_8055_(new BlockPos(0, 72, 600)).m_61143_(SlabBlock.f_56353_));
		// Using the slab on the underside of the y-70 block puts it below, at y 69, as a top slab.
		host.useItemOn(player, InteractionHand.MAIN_HAND, new BlockPos(0, 70, 600), Direction.DOWN);
		assertEquals(SlabType.TOP, level.m_8055_(new BlockPos(0, 69, 600)).m_61143_(SlabBlock.f_56353_));
	}
}
