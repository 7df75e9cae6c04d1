/*
 * Vanilla humanoid renderer for SuicideInsurgentEntity. It uses a HumanoidModel baked from layer
 * ModelLayers.f_171162_ and a shadow radius of 0.5f.
 */
package alvetia.remake.project.client.renderer;

import alvetia.remake.project.entity.SuicideInsurgentEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SuicideInsurgentRenderer extends HumanoidMobRenderer<SuicideInsurgentEntity, HumanoidModel<SuicideInsurgentEntity>> {
	public SuicideInsurgentRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(SuicideInsurgentEntity entity) {
		// Every suicide insurgent gets this one fixed texture; unlike the GeckoLib renderers,
		// nothing is read from the entity.
		return new ResourceLocation("alvetia:textures/entities/suicide_insurgent.png");
	}
}
