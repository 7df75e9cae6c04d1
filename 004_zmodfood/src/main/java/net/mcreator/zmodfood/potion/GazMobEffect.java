/*
 * Harmful mob effect whose constructor passes the fixed colour value -10053376.
 */
package net.mcreator.zmodfood.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class GazMobEffect extends MobEffect {
	public GazMobEffect() {
		super(MobEffectCategory.HARMFUL, -10053376);
	}
}
