package alvetia.remake.project.client.renderer;

import alvetia.remake.project.entity.SuicideInsurgentEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SuicideInsurgentRenderer extends MobRenderer<SuicideInsurgentEntity> {
	public SuicideInsurgentRenderer(EntityRendererProvider.Context context) {
		super(context, 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(SuicideInsurgentEntity entity) {
		return new ResourceLocation("alvetia:textures/entities/suicide_insurgent.png");
	}
}
