/*
 * Entry point of the "alvetia" mod. When the mod loads, its constructor takes the mod event bus
 * and attaches five registries to it: sounds, blocks, items, entities and particle types. It then
 * registers the common config spec. Other code reads that spec through AlvetiaConfigConfiguration.
 */
package alvetia.remake.project;

import alvetia.remake.project.configuration.AlvetiaConfigConfiguration;
import alvetia.remake.project.init.AlvetiaModBlocks;
import alvetia.remake.project.init.AlvetiaModEntities;
import alvetia.remake.project.init.AlvetiaModItems;
import alvetia.remake.project.init.AlvetiaModParticleTypes;
import alvetia.remake.project.init.AlvetiaModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("alvetia")
public class AlvetiaMod {
	public AlvetiaMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// All five registries attach to the same mod bus obtained above. The "alvetia" id in @Mod
		// matches the namespace that the renderers use in their resource locations.
		AlvetiaModSounds.REGISTRY.register(bus);
		AlvetiaModBlocks.REGISTRY.register(bus);
		AlvetiaModItems.REGISTRY.register(bus);
		AlvetiaModEntities.REGISTRY.register(bus);
		AlvetiaModParticleTypes.REGISTRY.register(bus);
		// Written as config/alvetia-common.toml
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, AlvetiaConfigConfiguration.SPEC);
	}
}
