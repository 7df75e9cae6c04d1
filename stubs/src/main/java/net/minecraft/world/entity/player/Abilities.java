// Stand-in for the game's player abilities.
package net.minecraft.world.entity.player;

public class Abilities {
	/** Creative building: items are not used up. */
	public boolean f_35937_;
}
