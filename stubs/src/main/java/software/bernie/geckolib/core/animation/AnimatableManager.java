// Stand-in for GeckoLib's animation manager: an animatable's controllers by name, and where it stood when last drawn.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.phys.Vec3;

public class AnimatableManager {
	private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();
	/** Where the animatable stood when it was last drawn. */
	public Vec3 lastPosition;

	public Map<String, AnimationController<?>> getAnimationControllers() {
		return controllers;
	}

	public static class ControllerRegistrar {
		private final AnimatableManager manager;

		public ControllerRegistrar(AnimatableManager manager) {
			this.manager = manager;
		}

		public ControllerRegistrar add(AnimationController<?> controller) {
			manager.controllers.put(controller.getName(), controller);
			return this;
		}
	}
}
