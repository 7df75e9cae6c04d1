// Stand-in for the client's sprite set of a particle type (its textures are not loaded).
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;

public final class SpriteSet {
	private final ResourceLocation id;

	public SpriteSet(ResourceLocation id) {
		this.id = id;
	}

	/** The particle type whose sprites these are. */
	public ResourceLocation id() {
		return id;
	}
}
