// Stand-in for the game's integer block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.stream.IntStream;

public class IntegerProperty extends Property<Integer> {
	private IntegerProperty(String name, int min, int max) {
		super(name, IntStream.rangeClosed(min, max).boxed().toList());
	}

	/** A property with the values min to max. */
	public static IntegerProperty m_61631_(String name, int min, int max) {
		return new IntegerProperty(name, min, max);
	}
}
