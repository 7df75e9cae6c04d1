// Stand-in for GeckoLib's animation controller: asks its handler each frame, plays the animation set, stage after stage, on the animatable's tick clock.
package software.bernie.geckolib.core.animation;

import java.util.Map;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T> {
	public enum State {
		RUNNING, STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A> {
		PlayState handle(AnimationState<A> state);
	}

	private final T animatable;
	private final String name;
	private final AnimationStateHandler<T> handler;
	private RawAnimation current;
	private int stage;
	private double stageStart;
	private boolean resetPending;
	private State state = State.STOPPED;
	private double now;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.name = name;
		this.handler = handler;
	}

	public String getName() {
		return name;
	}

	public State getAnimationState() {
		return state;
	}

	/** The animation being played, or null. */
	public RawAnimation getCurrentRawAnimation() {
		return current;
	}

	/** The next animation set starts from its beginning even when it is the one playing. */
	public void forceAnimationReset() {
		resetPending = true;
	}

	/** Plays an animation from its first stage, unless it is the one already set and no reset is asked for. */
	public void setAnimation(RawAnimation animation) {
		if (animation == null || animation.getAnimationStages().isEmpty()) {
			stop();
			return;
		}
		if (animation.equals(current) && !resetPending)
			return;
		current = animation;
		stage = 0;
		stageStart = now;
		resetPending = false;
		state = State.RUNNING;
	}

	private void stop() {
		current = null;
		state = State.STOPPED;
	}

	/**
	 * One frame: the handler is asked (stopping the controller when it says so), then the animation moves on to
	 * the animatable's age plus the partial tick. A stage played once ends after its length in ticks (from the
	 * lengths given; 0 when not given), then the next starts; after the last the controller stops.
	 */
	public void process(AnimationState<T> animationState, Map<String, Double> lengthsInTicks) {
		now = (animatable instanceof Entity entity ? entity.f_19797_ : 0) + animationState.getPartialTick();
		animationState.setController(this);
		if (handler.handle(animationState) == PlayState.STOP) {
			stop();
			return;
		}
		while (state == State.RUNNING) {
			RawAnimation.Stage playing = current.getAnimationStages().get(stage);
			double length = lengthsInTicks.getOrDefault(playing.animationName(), 0.0);
			if (playing.loop() || now - stageStart < length)
				break;
			stageStart += length;
			if (++stage == current.getAnimationStages().size())
				state = State.STOPPED;
		}
	}
}
