/*
 * Registers the single custom mob effect, gaz, whose behaviour lives in GazMobEffect. The handle
 * resolves with get() only after effect registration has run.
 */
package net.mcreator.zmodfood.init;

import net.mcreator.zmodfood.potion.GazMobEffect;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZmodfoodModMobEffects {

    public static final DeferredRegister<MobEffect> REGISTRY =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "zmodfood");

    // === ЭФФЕКТЫ ===
    public static final RegistryObject<MobEffect> GAZ =
            REGISTRY.register("gaz", GazMobEffect::new);
}
