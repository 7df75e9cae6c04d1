/*
 * For a LivingEntity, calls m_21195_ with the registered GAZ effect; a null entity returns at once
 * and other entities are ignored.
 */
package net.mcreator.zmodfood.procedures;

import net.mcreator.zmodfood.init.ZmodfoodModMobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class AntiradinPriZaviershieniiIspolzovaniiaProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Cures the gas poisoning.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21195_(ZmodfoodModMobEffects.GAZ.get());
	}
}
