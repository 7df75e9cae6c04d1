// Stand-in for the client's particle: made where the game makes it (the stand-in neither moves nor draws it).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
	protected Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	/** The sheet the particle is drawn in. */
	public abstract ParticleRenderType m_7556_();
}
