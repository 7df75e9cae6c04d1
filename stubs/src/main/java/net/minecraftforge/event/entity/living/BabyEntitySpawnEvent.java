// Stand-in for the mod loader's breeding event.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class BabyEntitySpawnEvent extends Event {
	private final Mob parentA;
	private final Mob parentB;
	private final Player causedByPlayer;
	private AgeableMob child;

	public BabyEntitySpawnEvent(Mob parentA, Mob parentB, AgeableMob child, Player causedByPlayer) {
		this.parentA = parentA;
		this.parentB = parentB;
		this.child = child;
		this.causedByPlayer = causedByPlayer;
	}

	public Mob getParentA() {
		return parentA;
	}

	public Player getCausedByPlayer() {
		return causedByPlayer;
	}

	/**
	 * Unlike Forge's event, this stub offers no setChild or getParentB.
	 */
	public AgeableMob getChild() {
		return child;
	}
}
