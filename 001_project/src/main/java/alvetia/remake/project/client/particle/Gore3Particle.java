/*
 * Client-only particle. Its provider() wraps the constructor, handing on coordinates, velocity and
 * sprite set while ignoring the particle type. The constructor passes position and velocity to
 * TextureSheetParticle, then calls m_108335_ with the sprite set. It is rendered with
 * ParticleRenderType.f_107430_.
 */
package alvetia.remake.project.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The class exists only on the client, so it must not be referenced from code that runs on the
 * server.
 */
@OnlyIn(Dist.CLIENT)
public class Gore3Particle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, world, x, y, z, vx, vy, vz) -> new Gore3Particle(world, x, y, z, vx, vy, vz, spriteSet);
	}

	protected Gore3Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z, vx, vy, vz);
		this.m_108335_(spriteSet);
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}
}
