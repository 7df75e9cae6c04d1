package net.mcreator.zmodfood.procedures;

import net.mcreator.zmodfood.init.ZmodfoodModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MysteriouscannedfoodPriZaviershieniiIspolzovaniiaProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Whatever was in the can gives the eater gas for 30 seconds.
		if (entity instanceof LivingEntity _entity)
			_entity.m_7292_(new MobEffectInstance(ZmodfoodModMobEffects.GAZ.get(), 600, 0));
	}
}
