// Stand-in for the game's hunger data of a player.
package net.minecraft.world.food;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5;

	public int m_38702_() {
		return foodLevel;
	}

	public float m_38722_() {
		return saturationLevel;
	}

	public void m_38705_(int level) {
		this.foodLevel = level;
	}

	public void m_38717_(float saturation) {
		this.saturationLevel = saturation;
	}

	/** Whether eating is possible: hungry, or allowed always. */
	public boolean m_38721_() {
		return foodLevel < 20;
	}

	/** Eats food: hunger up to 20, saturation up to the hunger. */
	public void m_38707_(int nutrition, float saturationModifier) {
		foodLevel = Math.min(nutrition + foodLevel, 20);
		saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0f, foodLevel);
	}
}
