// Stand-in for the game's mob kinds.
package net.minecraft.world.entity;

public class MobType {
	/** No particular kind. */
	public static final MobType f_21640_ = new MobType();
}
