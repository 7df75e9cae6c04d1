// Stand-in for the torsarel_api mod: its entry class, the API object and config values by modId:key.
package org.torsarel.torsarel_api;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(Torsarel_api.MODID)
public class Torsarel_api {
	public static final String MODID = "torsarel_api";
	private static Torsarel_api api;

	public Torsarel_api() {
		api = this;
		ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
		torsarel_api_main.debugMode = builder.comment("Print what torsarel_api and the mods registered with it do.").define("debugMode", false);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, builder.build(), MODID + "-common.toml");
		MinecraftForge.EVENT_BUS.register(new torsarel_api_main());
	}

	public static Torsarel_api getAPI() {
		return api;
	}

	public int getVersion() {
		return Integer.parseInt(ModList.get().getModContainerById(MODID).orElseThrow().getVersion());
	}

	/** The loaded config value stored under modId:key, or null when none is. */
	public static Object getValue(String key) {
		ForgeConfigSpec.ConfigValue<?> value = torsarel_api_main.values.get(key);
		return value == null ? null : value.get();
	}
}
