// Stand-in for the game's menu slot.
package net.minecraft.world.inventory;

public class Slot {
	public final int f_40219_;
	public final int f_40220_;

	public Slot(int x, int y) {
		this.f_40219_ = x;
		this.f_40220_ = y;
	}
}
