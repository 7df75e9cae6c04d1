// Stand-in for the game's random source, on java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	private final Random random;

	public RandomSource() {
		this.random = new Random();
	}

	/** A new random source. */
	public static RandomSource m_216327_() {
		return new RandomSource();
	}

	/** A double in [0, 1). */
	public double m_188500_() {
		return random.nextDouble();
	}

	/** A float in [0, 1). */
	public float m_188501_() {
		return random.nextFloat();
	}

	/** An int in [0, bound). */
	public int m_188503_(int bound) {
		return random.nextInt(bound);
	}

	/** A gaussian with mean 0 and deviation 1. */
	public double m_188583_() {
		return random.nextGaussian();
	}

	public long m_188505_() {
		return random.nextLong();
	}
}
