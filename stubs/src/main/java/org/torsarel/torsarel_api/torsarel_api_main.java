// Stand-in for torsarel_api's main class: builds configs for other mods and serves the resources they generate.
package org.torsarel.torsarel_api;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import standin.DataPackEvent;

public class torsarel_api_main {
	private static final Logger LOGGER = LogUtils.getLogger();
	static ForgeConfigSpec.ConfigValue<Boolean> debugMode;
	static final Map<String, ForgeConfigSpec.ConfigValue<?>> values = new HashMap<>();
	private static final Map<String, String> registeredMods = new LinkedHashMap<>();

	public static boolean isDebugMode() {
		return debugMode.get();
	}

	/** Builds a config from ordered params (type, comment, default, min, max) and registers it for the calling mod. */
	public static void createConfig(String modId, String configName, FMLJavaModLoadingContext context, Map<String, List<Object>> params) {
		ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
		for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
			List<Object> param = entry.getValue();
			builder.comment((String) param.get(1));
			ForgeConfigSpec.ConfigValue<?> value;
			if (param.get(0) == Integer.class && param.get(3) != null && param.get(4) != null)
				value = builder.defineInRange(entry.getKey(), (Integer) param.get(2), (Integer) param.get(3), (Integer) param.get(4));
			else
				value = builder.define(entry.getKey(), param.get(2));
			values.put(modId + ":" + entry.getKey(), value);
		}
		context.registerConfig(ModConfig.Type.COMMON, builder.build(), configName + ".toml");
	}

	public static void registerMod(String modId, String mainClassName) {
		registeredMods.put(modId, mainClassName);
		LOGGER.info("Registered mod {} ({})", modId, mainClassName);
	}

	/** Asks each registered main class for its resources and serves each JSON under data/modId/path. */
	@SubscribeEvent
	@SuppressWarnings("unchecked")
	public void onDataPack(DataPackEvent event) throws ReflectiveOperationException {
		for (Map.Entry<String, String> mod : registeredMods.entrySet()) {
			Class<?> main = Class.forName(mod.getValue());
			Method handleResource = main.getMethod("handleResource", String.class);
			Method isResourceListened = main.getMethod("isResourceListened", String.class);
			Method getJson = main.getMethod("getJson", String.class);
			for (String directory : (List<String>) main.getMethod("getResources").invoke(null)) {
				for (String path : (List<String>) handleResource.invoke(null, directory)) {
					if (!(boolean) isResourceListened.invoke(null, path))
						continue;
					String json = (String) getJson.invoke(null, path);
					if (json != null)
						event.add("data/" + mod.getKey() + "/" + path, json);
				}
			}
		}
	}
}
