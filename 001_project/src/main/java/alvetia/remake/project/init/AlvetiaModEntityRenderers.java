/*
 * Binds a renderer factory to each of the seven entity types from AlvetiaModEntities when the
 * client fires renderer registration. The subscriber is limited to the client side, so these
 * renderer classes are never loaded on a dedicated server.
 */
package alvetia.remake.project.init;

import alvetia.remake.project.client.renderer.InsurgentRenderer;
import alvetia.remake.project.client.renderer.MGInsurgentRenderer;
import alvetia.remake.project.client.renderer.SniperInsurgentRenderer;
import alvetia.remake.project.client.renderer.SuicideInsurgentRenderer;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD,value=Dist.CLIENT)
public class AlvetiaModEntityRenderers {

	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// All three round types use the vanilla thrown-item renderer.
		event.registerEntityRenderer(AlvetiaModEntities.INSURGENT.get(), InsurgentRenderer::new);
		event.registerEntityRenderer(AlvetiaModEntities.RIFLE_ROUND_PROJ.get(), ThrownItemRenderer::new);
		// Each mob type has its own renderer class. A type added in AlvetiaModEntities without a
		// line here has no renderer on the client.
		event.registerEntityRenderer(AlvetiaModEntities.SUICIDE_INSURGENT.get(), SuicideInsurgentRenderer::new);
		event.registerEntityRenderer(AlvetiaModEntities.SNIPER_INSURGENT.get(), SniperInsurgentRenderer::new);
		event.registerEntityRenderer(AlvetiaModEntities.SNIPER_ROUND_PROJ.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(AlvetiaModEntities.MG_INSURGENT.get(), MGInsurgentRenderer::new);
		event.registerEntityRenderer(AlvetiaModEntities.MG_ROUND_PROJ.get(), ThrownItemRenderer::new);
	}
}
