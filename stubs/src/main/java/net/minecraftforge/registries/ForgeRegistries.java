// Stand-in for the mod loader's registries, listed in the order the host fills them.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
	/** Every registry, in the order registration fills them: what an entry needs is filled before it. */
	public static final List<Registry<?>> ORDER = new ArrayList<>();
	/**
	 * These fields are plain Registry objects made here, whereas Forge's are IForgeRegistry
	 * instances.
	 */
	public static final Registry<SoundEvent> SOUND_EVENTS = create("sound_event");
	public static final Registry<Block> BLOCKS = create("block");
	public static final Registry<Item> ITEMS = create("item");
	public static final Registry<MobEffect> MOB_EFFECTS = create("mob_effect");
	public static final Registry<EntityType<?>> ENTITY_TYPES = create("entity_type");
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type");
	public static final Registry<ParticleType<?>> PARTICLE_TYPES = create("particle_type");
	public static final Registry<MenuType<?>> MENU_TYPES = create("menu");
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TABS = add(new Registry<>(Registries.f_279569_));

	private static <T> Registry<T> create(String name) {
		return add(new Registry<>(ResourceKey.m_135788_(new ResourceLocation(name))));
	}

	private static <T> Registry<T> add(Registry<T> registry) {
		ORDER.add(registry);
		return registry;
	}

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
		for (Registry<?> registry : ORDER) {
			if (registry.key() == key)
				return (Registry<T>) registry;
		}
		throw new IllegalArgumentException("No registry " + key);
	}
}
