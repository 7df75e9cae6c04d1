// Stand-in for the game's holder of a registry value.
package net.minecraft.core;

public class Holder<T> {
	private final T value;

	private Holder(T value) {
		this.value = value;
	}

	/** A holder of a value directly. */
	public static <T> Holder<T> m_205709_(T value) {
		return new Holder<>(value);
	}

	public T m_203334_() {
		return value;
	}
}
