package alvetia.remake.project.init;

import alvetia.remake.project.client.particle.BloodParticle;
import alvetia.remake.project.client.particle.BulletTrailParticle;
import alvetia.remake.project.client.particle.DirtParticle;
import alvetia.remake.project.client.particle.DustParticle;
import alvetia.remake.project.client.particle.ExplosionDustParticle;
import alvetia.remake.project.client.particle.Gore1Particle;
import alvetia.remake.project.client.particle.Gore2Particle;
import alvetia.remake.project.client.particle.Gore3Particle;
import alvetia.remake.project.client.particle.Gore4Particle;
import alvetia.remake.project.client.particle.SparkParticle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only, because providers build from sprite sets that exist only on the client.
 */
@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD,value=Dist.CLIENT)
public class AlvetiaModParticles {
	/**
	 * Each type from AlvetiaModParticleTypes gets exactly one provider here. A type left out
	 * has no provider on the client, and registering one twice replaces the first.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Each id also needs a sprite list defined for it under the same name.
		event.registerSpriteSet(AlvetiaModParticleTypes.BLOOD.get(), BloodParticle::provider);
		event.registerSpriteSet(AlvetiaModParticleTypes.DUST.get(), DustParticle::provider);
		event.registerSpriteSet(AlvetiaModParticleTypes.EXPLOSION_DUST.get(), ExplosionDustParticle::provider);
		event.registerSpriteSet(AlvetiaModParticleTypes.SPARK.get(), SparkParticle::provider);
		event.registerSpriteSet(AlvetiaModParticleTypes.GORE_1.get(), Gore1Particle::provider);
		event.registerSpriteSet(AlvetiaModParticleTypes.GORE_2.get(), Gore2Particle::provider);
		event.registerSpriteSet(AlvetiaModParticleTypes.GORE_3.get(), Gore3Particle::provider);
		event.registerSpriteSet(AlvetiaModParticleTypes.GORE_4.get(), Gore4Particle::provider);
		// block_dust is drawn with the bullet trail provider
		event.registerSpriteSet(AlvetiaModParticleTypes.BLOCK_DUST.get(), BulletTrailParticle::provider);
		event.registerSpriteSet(AlvetiaModParticleTypes.DIRT.get(), DirtParticle::provider);
	}
}
