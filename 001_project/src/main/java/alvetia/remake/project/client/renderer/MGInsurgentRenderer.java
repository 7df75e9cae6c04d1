/*
 * GeckoLib renderer for MGInsurgentEntity. It reuses the rifle insurgent's geometry and animation
 * files, so the MG variant differs on screen only through the texture name each entity carries.
 */
package alvetia.remake.project.client.renderer;

import alvetia.remake.project.entity.MGInsurgentEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * The model takes its texture from the entity's synced texture name, so a changed texture shows on clients.
 */
public class MGInsurgentRenderer extends GeoEntityRenderer<MGInsurgentEntity> {
	public MGInsurgentRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GeoModel<MGInsurgentEntity>() {
			@Override
			public ResourceLocation getModelResource(MGInsurgentEntity entity) {
				return new ResourceLocation("alvetia", "geo/insurgent.geo.json");
			}

			@Override
			public ResourceLocation getTextureResource(MGInsurgentEntity entity) {
				// A texture name "x" becomes alvetia:textures/entities/x.png, so a png of that
				// name must exist. A name containing characters that ResourceLocation rejects
				// throws here.
				return new ResourceLocation("alvetia", "textures/entities/" + entity.getTexture() + ".png");
			}

			@Override
			public ResourceLocation getAnimationResource(MGInsurgentEntity entity) {
				return new ResourceLocation("alvetia", "animations/insurgent.animation.json");
			}
		});
	}
}
