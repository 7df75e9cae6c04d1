// Stand-in for the game's damage source: a kind and the entities behind it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final String type;
	private final Entity directEntity;
	private final Entity causingEntity;

	public DamageSource(String type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(String type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(String type) {
		this(type, null, null);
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
