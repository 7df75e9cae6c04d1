// Stand-in for the game's rules: boolean rules by key.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	/** Whether mobs drop loot. */
	public static final Key<BooleanValue> f_46135_ = new Key<>("doMobLoot", true);
	private final Map<Key<?>, Boolean> values = new HashMap<>();

	/** The value of a boolean rule. */
	public boolean m_46207_(Key<BooleanValue> key) {
		return values.getOrDefault(key, key.defaultValue);
	}

	public void set(Key<BooleanValue> key, boolean value) {
		values.put(key, value);
	}

	public static class BooleanValue {
	}

	public static final class Key<T> {
		private final String id;
		private final boolean defaultValue;

		Key(String id, boolean defaultValue) {
			this.id = id;
			this.defaultValue = defaultValue;
		}

		@Override
		public String toString() {
			return id;
		}
	}
}
