/*
 * Adds 4 to a living entity's m_21223_ value through m_21153_, so 10 becomes 14; null returns
 * early.
 */
package net.mcreator.zmodfood.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class TabletkiPriPriekrashchieniiIspolzovaniiaProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The pills heal two hearts.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21153_(_entity.m_21223_() + 4);
	}
}
