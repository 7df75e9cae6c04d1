// Stand-in for the client's entity renderer dispatcher: the camera's orientation.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
	private final Quaternionf cameraOrientation = new Quaternionf();

	/** The camera's orientation. */
	public Quaternionf m_253208_() {
		return cameraOrientation;
	}

	private final java.util.Map<net.minecraft.world.entity.EntityType<?>, EntityRenderer<?>> renderers = new java.util.HashMap<>();

	/** The renderer of an entity's type, built from its registered factory the first time; null for a type without one. */
	@SuppressWarnings("unchecked")
	public <T extends net.minecraft.world.entity.Entity> EntityRenderer<? super T> m_114382_(T entity) {
		EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(entity.m_6095_());
		return provider == null ? null : (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.m_6095_(), type -> provider.m_174009_(new EntityRendererProvider.Context()));
	}
}
