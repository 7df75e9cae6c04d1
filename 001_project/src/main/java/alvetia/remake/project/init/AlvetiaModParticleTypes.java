/*
 * Declares the mod's ten particle types in the "alvetia" namespace, each a SimpleParticleType with
 * no extra options, and AlvetiaModParticles binds a client provider to each. The boolean passed to
 * each constructor sets whether the type overrides the client's particle limiter.
 */
package alvetia.remake.project.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AlvetiaModParticleTypes {
	/**
	 * Every id here needs a matching provider in AlvetiaModParticles, or it has nothing to draw
	 * it on the client.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES,
			"alvetia");
	/**
	 * Blood, both dust types, block dust and dirt pass true, so they bypass that limiter.
	 */
	public static final RegistryObject<SimpleParticleType> BLOOD = REGISTRY.register("blood", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DUST = REGISTRY.register("dust", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> EXPLOSION_DUST = REGISTRY.register("explosion_dust",
			() -> new SimpleParticleType(true));
	/**
	 * Spark and the four gore variants keep the normal limiter.
	 */
	public static final RegistryObject<SimpleParticleType> SPARK = REGISTRY.register("spark", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GORE_1 = REGISTRY.register("gore_1", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GORE_2 = REGISTRY.register("gore_2", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GORE_3 = REGISTRY.register("gore_3", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GORE_4 = REGISTRY.register("gore_4", () -> new SimpleParticleType(false));
	/**
	 * block_dust takes the same true setting even though its client provider is the bullet trail
	 * one.
	 */
	public static final RegistryObject<SimpleParticleType> BLOCK_DUST = REGISTRY.register("block_dust",
			() -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> DIRT = REGISTRY.register("dirt", () -> new SimpleParticleType(true));
}
