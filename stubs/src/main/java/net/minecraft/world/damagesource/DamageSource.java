// Stand-in for the game's damage source: a kind and the entities behind it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final String type;
	private final Entity causingEntity;

	public DamageSource(String type, Entity causingEntity) {
		this.type = type;
		this.causingEntity = causingEntity;
	}

	public DamageSource(String type) {
		this(type, null);
	}

	/** The entity responsible. */
	public Entity m_7639_() {
		return causingEntity;
	}

	@Override
	public String toString() {
		return "DamageSource(" + type + ")";
	}
}
