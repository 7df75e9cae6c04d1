// Stand-in for GeckoLib's animation state: what a controller's handler is told about the animatable this frame.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationState<T> {
	private final float limbSwingAmount;
	private final float partialTick;
	private final boolean moving;
	private AnimationController<T> controller;

	public AnimationState(T animatable, float limbSwingAmount, float partialTick, boolean moving) {
		this.limbSwingAmount = limbSwingAmount;
		this.partialTick = partialTick;
		this.moving = moving;
	}

	public float getLimbSwingAmount() {
		return limbSwingAmount;
	}

	public float getPartialTick() {
		return partialTick;
	}

	public boolean isMoving() {
		return moving;
	}

	public AnimationController<T> getController() {
		return controller;
	}

	void setController(AnimationController<T> controller) {
		this.controller = controller;
	}

	/** Sets the controller's animation and goes on playing. */
	public PlayState setAndContinue(RawAnimation animation) {
		controller.setAnimation(animation);
		return PlayState.CONTINUE;
	}
}
