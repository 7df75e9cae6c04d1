// Stand-in for the game's ranged attacker.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
	/** Attacks a target with a power from 0.1 to 1. */
	void m_6504_(LivingEntity target, float power);
}
