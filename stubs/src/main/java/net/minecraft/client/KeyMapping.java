// Stand-in for the client's key binding: a key code and the presses not yet consumed.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private static final List<KeyMapping> REGISTERED = new ArrayList<>();
	private final int key;
	private int clickCount;

	public KeyMapping(String name, InputConstants.Type type, int key, String category) {
		this.key = key;
	}

	/** Makes a mapping known to the client's key handling. */
	public static void register(KeyMapping mapping) {
		REGISTERED.add(mapping);
	}

	/** Counts a press on every mapping bound to the key. */
	public static void click(int key) {
		REGISTERED.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++);
	}

	/** Takes one press, if any is left. */
	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}
}
