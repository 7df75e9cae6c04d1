// Stand-in for the mod loader's input events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
	/** A key was pressed (1), released (0) or held (2). */
	public static class Key extends InputEvent {
		private final int key;

		public Key(int key) {
			this.key = key;
		}

		public int getKey() {
			return key;
		}
	}
}
