// Stand-in for the game's synced value types.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	/** Booleans. */
	public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {
	};
	/** Strings. */
	public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {
	};
}
