/*
 * GeckoLib renderer for SniperInsurgentEntity. It uses the same geometry and animation files as
 * the rifle insurgent, with a texture path built per entity from its texture name.
 */
package alvetia.remake.project.client.renderer;

import alvetia.remake.project.entity.SniperInsurgentEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * The model takes its texture from the entity's synced texture name, so a changed texture shows on clients.
 */
public class SniperInsurgentRenderer extends GeoEntityRenderer<SniperInsurgentEntity> {
	public SniperInsurgentRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GeoModel<SniperInsurgentEntity>() {
			@Override
			public ResourceLocation getModelResource(SniperInsurgentEntity entity) {
				return new ResourceLocation("alvetia", "geo/insurgent.geo.json");
			}

			@Override
			public ResourceLocation getTextureResource(SniperInsurgentEntity entity) {
				// The sniper inherits InsurgentEntity's default texture name "insurgent", so
				// unless setTexture or a saved Texture tag changes it, a sniper draws
				// alvetia:textures/entities/insurgent.png, the same as the rifleman.
				return new ResourceLocation("alvetia", "textures/entities/" + entity.getTexture() + ".png");
			}

			@Override
			public ResourceLocation getAnimationResource(SniperInsurgentEntity entity) {
				return new ResourceLocation("alvetia", "animations/insurgent.animation.json");
			}
		});
	}
}
