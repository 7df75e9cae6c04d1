// Stand-in for the client's particle drawn with a sprite from its type's sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
	private SpriteSet sprites;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		super(level, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	/** Takes its sprite from a set. */
	protected void m_108335_(SpriteSet sprites) {
		this.sprites = sprites;
	}

	public SpriteSet spriteSet() {
		return sprites;
	}
}
