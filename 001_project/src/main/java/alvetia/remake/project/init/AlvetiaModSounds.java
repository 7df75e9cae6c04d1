/*
 * Declares eleven sound events in the "alvetia" namespace, each built inside its supplier from a
 * ResourceLocation whose path repeats the registry name. The entries form near and far sets for
 * the same sources. Three weapons each have a fire sound and a distant fire sound, explosions have
 * three distance steps, and two sounds end in _hit_object.
 */
package alvetia.remake.project.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AlvetiaModSounds {
	/**
	 * Each entry uses one string twice, as its registry name and as the path of its
	 * ResourceLocation. Change both together, because that alvetia:<name> id is the key the
	 * sound definitions must list.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"alvetia");
	public static final RegistryObject<SoundEvent> AK_FIRE = REGISTRY.register("ak_fire",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "ak_fire")));
	public static final RegistryObject<SoundEvent> BULLET_HIT_OBJECT = REGISTRY.register("bullet_hit_object",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "bullet_hit_object")));
	/**
	 * The explosion ids are written without underscores, unlike the distant_ weapon ids, so a new
	 * entry must copy the exact spelling its sound definition uses.
	 */
	public static final RegistryObject<SoundEvent> DISTANTEXPLOSION = REGISTRY.register("distantexplosion",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "distantexplosion")));
	public static final RegistryObject<SoundEvent> DISTANT_AK_FIRE = REGISTRY.register("distant_ak_fire",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "distant_ak_fire")));
	public static final RegistryObject<SoundEvent> EXPLOSION = REGISTRY.register("explosion",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "explosion")));
	public static final RegistryObject<SoundEvent> SUPERDISTANTEXPLOSION = REGISTRY.register("superdistantexplosion",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "superdistantexplosion")));
	public static final RegistryObject<SoundEvent> SVD_FIRE = REGISTRY.register("svd_fire",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "svd_fire")));
	public static final RegistryObject<SoundEvent> DISTANT_SVD_FIRE = REGISTRY.register("distant_svd_fire",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "distant_svd_fire")));
	public static final RegistryObject<SoundEvent> SNIPER_HIT_OBJECT = REGISTRY.register("sniper_hit_object",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "sniper_hit_object")));
	public static final RegistryObject<SoundEvent> DISTANT_RPD_FIRE = REGISTRY.register("distant_rpd_fire",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "distant_rpd_fire")));
	public static final RegistryObject<SoundEvent> RPD_FIRE = REGISTRY.register("rpd_fire",
			() -> SoundEvent.m_262824_(new ResourceLocation("alvetia", "rpd_fire")));
}
