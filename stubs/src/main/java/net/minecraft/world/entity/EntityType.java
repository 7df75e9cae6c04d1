// Stand-in for the game's entity type: a factory and a size.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
	public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = vanilla("player", Builder.<net.minecraft.world.entity.player.Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6f, 1.8f));
	public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = vanilla("item", Builder.<net.minecraft.world.entity.item.ItemEntity>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.25f, 0.25f));
	public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = vanilla("experience_orb", Builder.<ExperienceOrb>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.5f, 0.5f));
	public static final EntityType<net.minecraft.world.entity.animal.Cow> COW = vanilla("cow", Builder.m_20704_(net.minecraft.world.entity.animal.Cow::new, MobCategory.CREATURE).m_20699_(0.9f, 1.4f));
	public static final EntityType<net.minecraft.world.entity.npc.Villager> VILLAGER = vanilla("villager", Builder.m_20704_(net.minecraft.world.entity.npc.Villager::new, MobCategory.MISC));

	private static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> builder) {
		return ForgeRegistries.ENTITY_TYPES.register(new net.minecraft.resources.ResourceLocation(id), builder.m_20712_(id));
	}

	private final EntityFactory<T> factory;
	private final EntityDimensions dimensions;
	private final String name;

	private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, String name) {
		this.factory = factory;
		this.dimensions = dimensions;
		this.name = name;
	}

	/** A new entity of this type in a level, not yet added to it. */
	public T m_20615_(Level level) {
		return factory.m_20721_(this, level);
	}

	public EntityDimensions getDimensions() {
		return dimensions;
	}

	@Override
	public String toString() {
		Object key = ForgeRegistries.ENTITY_TYPES.getKey(this);
		return key != null ? key.toString() : name;
	}

	@FunctionalInterface
	public interface EntityFactory<T extends Entity> {
		T m_20721_(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private EntityDimensions dimensions = new EntityDimensions(0.6f, 1.8f);

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/** A builder for a factory and category (the stand-in spawns nothing by category, so it is not kept). */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		/** The size. */
		public Builder<T> m_20699_(float width, float height) {
			this.dimensions = new EntityDimensions(width, height);
			return this;
		}

		/** Client tracking settings: the stand-in sends no entity updates, so they are not kept. */
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		/** The factory clients use for spawn messages (the stand-in's client builds entities with the type's factory). */
		public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> factory) {
			return this;
		}

		/** Builds the type. */
		public EntityType<T> m_20712_(String name) {
			return new EntityType<>(factory, dimensions, name);
		}
	}
}
