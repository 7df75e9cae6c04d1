// Stand-in for the mod loader's event sent when an entity's name tag is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

public class RenderNameTagEvent extends EntityEvent {
	private final PoseStack poseStack;
	private final MultiBufferSource multiBufferSource;

	/**
	 * Takes no name text, renderer, light or tick, which Forge's event carries.
	 */
	public RenderNameTagEvent(Entity entity, PoseStack poseStack, MultiBufferSource multiBufferSource) {
		super(entity);
		this.poseStack = poseStack;
		this.multiBufferSource = multiBufferSource;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public MultiBufferSource getMultiBufferSource() {
		return multiBufferSource;
	}
}
