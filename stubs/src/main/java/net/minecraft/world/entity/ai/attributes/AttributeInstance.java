// Stand-in for the game's attribute value on an entity (base value; the stand-in keeps no modifiers).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private final Attribute attribute;
	private double baseValue;

	public AttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	/** Sets the base value. */
	public void m_22100_(double value) {
		this.baseValue = value;
	}

	/** The value, within the attribute's bounds. */
	public double m_22135_() {
		return attribute.sanitize(baseValue);
	}
}
