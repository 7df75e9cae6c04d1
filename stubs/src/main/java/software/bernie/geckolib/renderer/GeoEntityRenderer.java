// Stand-in for GeckoLib's entity renderer: draws nothing, but each frame plays the entity's controllers and takes its texture from the model.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
	protected final GeoModel<T> model;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public ResourceLocation m_5478_(T animatable) {
		return model.getTextureResource(animatable);
	}

	/**
	 * One frame of the entity: the limb swing is four times the ground it covered since the last frame (at most
	 * 1), it is moving when that is 0.15 or more, and every controller plays.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void render(T entity, float partialTick) {
		AnimatableManager manager = entity.getAnimatableInstanceCache().getManager();
		Vec3 now = entity.position(), last = manager.lastPosition == null ? now : manager.lastPosition;
		manager.lastPosition = now;
		float limbSwingAmount = (float) Math.min(1.0, Math.hypot(now.f_82479_ - last.f_82479_, now.f_82481_ - last.f_82481_) * 4);
		for (AnimationController controller : manager.getAnimationControllers().values())
			controller.process(new AnimationState<>(entity, limbSwingAmount, partialTick, limbSwingAmount >= 0.15f), model.getAnimationLengths(entity));
	}
}
