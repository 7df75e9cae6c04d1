/*
 * Registers the mod's seven entity types, four mobs and three round projectiles, each through the
 * register helper so that no builder is finished before Forge runs entity registration. Two static
 * handlers on the mod event bus complete the setup. registerAttributes supplies attribute sets for
 * the four mob types when Forge asks for them, and init runs each mob class's init on the main
 * thread during common setup. AlvetiaModEntityRenderers and AlvetiaModItems read the
 * RegistryObject fields, and their get() only succeeds once registration has happened.
 */
package alvetia.remake.project.init;

import alvetia.remake.project.entity.InsurgentEntity;
import alvetia.remake.project.entity.MGInsurgentEntity;
import alvetia.remake.project.entity.MGRoundProjEntity;
import alvetia.remake.project.entity.RifleRoundProjEntity;
import alvetia.remake.project.entity.SniperInsurgentEntity;
import alvetia.remake.project.entity.SniperRoundProjEntity;
import alvetia.remake.project.entity.SuicideInsurgentEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public class AlvetiaModEntities {

	/**
	 * Declared before every entry because each entry's initialiser calls register, which uses this
	 * field while the class initialises; placed lower, it would still be null at that point.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"alvetia");
	/**
	 * Mobs sync every 3 ticks within range 84 (the suicide insurgent 64). The client builds its
	 * copy through the custom factory when the spawn packet arrives.
	 */
	public static final RegistryObject<EntityType<InsurgentEntity>> INSURGENT = register(
			"insurgent",
			EntityType.Builder.<InsurgentEntity>m_20704_(InsurgentEntity::new,
					MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(84).setUpdateInterval(3)
					.setCustomClientFactory(InsurgentEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * Rounds differ from the mobs: they use the MISC category, a tracking range of 64 and an
	 * update interval of 1, so the client is sent their movement every tick rather than every
	 * third.
	 */
	public static final RegistryObject<EntityType<RifleRoundProjEntity>> RIFLE_ROUND_PROJ = register(
			"rifle_round_proj",
			EntityType.Builder.<RifleRoundProjEntity>m_20704_(RifleRoundProjEntity::new,
					MobCategory.MISC).setCustomClientFactory(RifleRoundProjEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.m_20699_(0.2f, 0.2f));
	public static final RegistryObject<EntityType<SuicideInsurgentEntity>> SUICIDE_INSURGENT = register(
			"suicide_insurgent",
			EntityType.Builder.<SuicideInsurgentEntity>m_20704_(SuicideInsurgentEntity::new,
					MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(SuicideInsurgentEntity::new)
					.m_20699_(0.6f, 2.0f));
	public static final RegistryObject<EntityType<SniperInsurgentEntity>> SNIPER_INSURGENT = register(
			"sniper_insurgent",
			EntityType.Builder.<SniperInsurgentEntity>m_20704_(SniperInsurgentEntity::new,
					MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(84).setUpdateInterval(3)
					.setCustomClientFactory(SniperInsurgentEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<SniperRoundProjEntity>> SNIPER_ROUND_PROJ = register(
			"sniper_round_proj",
			EntityType.Builder.<SniperRoundProjEntity>m_20704_(SniperRoundProjEntity::new,
					MobCategory.MISC).setCustomClientFactory(SniperRoundProjEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.m_20699_(0.2f, 0.2f));
	public static final RegistryObject<EntityType<MGInsurgentEntity>> MG_INSURGENT = register(
			"mg_insurgent",
			EntityType.Builder.<MGInsurgentEntity>m_20704_(MGInsurgentEntity::new,
					MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(84).setUpdateInterval(3)
					.setCustomClientFactory(MGInsurgentEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MGRoundProjEntity>> MG_ROUND_PROJ = register(
			"mg_round_proj",
			EntityType.Builder.<MGRoundProjEntity>m_20704_(MGRoundProjEntity::new,
					MobCategory.MISC).setCustomClientFactory(MGRoundProjEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.m_20699_(0.2f, 0.2f));


	/**
	 * The type parameter ties the returned RegistryObject to the builder's entity class, so fields
	 * like INSURGENT keep their concrete entity type.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		// The builder is only finished inside the supplier, using the registry name, when Forge
		// runs registration.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Common setup handlers run in parallel across mods, so the four init calls are queued
		// with enqueueWork to run later on the main thread, in the order written.
		event.enqueueWork(() -> {
			InsurgentEntity.init();
			SuicideInsurgentEntity.init();
			SniperInsurgentEntity.init();
			MGInsurgentEntity.init();
		});
	}
	
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Only the four mob types get entries, and each createAttributes result is finished with
		// m_22265_ before being stored. A new mob type registered above needs its own line here.
		event.put(INSURGENT.get(), InsurgentEntity.createAttributes().m_22265_());
		event.put(SUICIDE_INSURGENT.get(), SuicideInsurgentEntity.createAttributes().m_22265_());
		event.put(SNIPER_INSURGENT.get(), SniperInsurgentEntity.createAttributes().m_22265_());
		event.put(MG_INSURGENT.get(), MGInsurgentEntity.createAttributes().m_22265_());
	}
}
