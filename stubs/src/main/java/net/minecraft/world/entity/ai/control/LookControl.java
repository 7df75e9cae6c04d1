// Stand-in for the game's look control: turns the mob's head toward what it is told to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	private final Mob mob;
	private Entity lookAt;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	/** Looks at an entity. */
	public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
		this.lookAt = entity;
	}

	/** Turns toward the entity looked at. */
	public void tick() {
		if (lookAt == null)
			return;
		double dx = lookAt.m_20185_() - mob.m_20185_(), dz = lookAt.m_20189_() - mob.m_20189_();
		double dy = lookAt.m_20188_() - mob.m_20188_();
		mob.m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90f);
		mob.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
		lookAt = null;
	}
}
