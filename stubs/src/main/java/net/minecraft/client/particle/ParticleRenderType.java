// Stand-in for the client's particle render types (the sheets particles are drawn in; nothing is drawn).
package net.minecraft.client.particle;

public interface ParticleRenderType {
	/** The opaque particle sheet. */
	ParticleRenderType f_107430_ = new ParticleRenderType() {
	};
}
