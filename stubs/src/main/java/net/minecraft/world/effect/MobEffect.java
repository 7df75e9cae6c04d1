// Stand-in for the game's mob effect: a category and colour, and what each tick does.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	public MobEffectCategory m_19483_() {
		return category;
	}

	/** Whether the effect acts on this tick. */
	public boolean m_6584_(int duration, int amplifier) {
		return false;
	}

	/** Acts on an entity. */
	public void m_6742_(LivingEntity entity, int amplifier) {
	}

	@Override
	public String toString() {
		return String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(this));
	}
}
