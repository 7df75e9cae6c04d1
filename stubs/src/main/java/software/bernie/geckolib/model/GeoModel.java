// Stand-in for GeckoLib's model: the model, texture and animation file of an animatable; animation lengths come from that file when it is on the classpath.
package software.bernie.geckolib.model;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoEntity;

public abstract class GeoModel<T extends GeoEntity> {
	private final Map<ResourceLocation, Map<String, Double>> lengths = new HashMap<>();

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	/** Each animation's length in ticks, read from assets/namespace/path of the animation file; none when it is absent. */
	public Map<String, Double> getAnimationLengths(T animatable) {
		return lengths.computeIfAbsent(getAnimationResource(animatable), file -> {
			Map<String, Double> found = new HashMap<>();
			try (InputStream in = GeoModel.class.getResourceAsStream("/assets/" + file.m_135827_() + "/" + file.m_135815_())) {
				if (in != null) {
					JsonObject animations = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("animations");
					for (String name : animations.keySet())
						found.put(name, animations.getAsJsonObject(name).has("animation_length") ? animations.getAsJsonObject(name).get("animation_length").getAsDouble() * 20 : 0.0);
				}
			} catch (java.io.IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
			return found;
		});
	}
}
