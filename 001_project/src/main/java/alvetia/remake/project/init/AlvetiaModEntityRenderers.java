package alvetia.remake.project.init;

import alvetia.remake.project.client.renderer.InsurgentRenderer;
import alvetia.remake.project.client.renderer.MGInsurgentRenderer;
import alvetia.remake.project.client.renderer.SniperInsurgentRenderer;
import alvetia.remake.project.client.renderer.SuicideInsurgentRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber, so renderer classes are never loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD,value=Dist.CLIENT)
public class AlvetiaModEntityRenderers {

	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The raw casts relax the generic match between an entity type and its renderer factory.
		// All three round types use the vanilla thrown-item renderer.
		event.registerEntityRenderer((EntityType) AlvetiaModEntities.INSURGENT.get(), InsurgentRenderer::new);
		event.registerEntityRenderer((EntityType) AlvetiaModEntities.RIFLE_ROUND_PROJ.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer((EntityType) AlvetiaModEntities.SUICIDE_INSURGENT.get(), SuicideInsurgentRenderer::new);
		event.registerEntityRenderer((EntityType) AlvetiaModEntities.SNIPER_INSURGENT.get(), SniperInsurgentRenderer::new);
		event.registerEntityRenderer((EntityType) AlvetiaModEntities.SNIPER_ROUND_PROJ.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer((EntityType) AlvetiaModEntities.MG_INSURGENT.get(), MGInsurgentRenderer::new);
		event.registerEntityRenderer((EntityType) AlvetiaModEntities.MG_ROUND_PROJ.get(), ThrownItemRenderer::new);
	}
}
