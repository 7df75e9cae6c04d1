/*
 * Client-side Forge handlers that show faction data from ClientFactionData on other players. One
 * recolours the display name, and the other draws a faction line and a rank line above the head
 * through renderCustomText. In both, the enemy colour wins over the ally colour, which wins over
 * the faction's own colour.
 */
package com.brilatra.fractionmod.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "fractionmod", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onPlayerNameFormat(PlayerEvent.NameFormat event) {
        Player player = event.getEntity();
        ClientFactionData.PlayerInfo info = ClientFactionData.getInfo(player.m_20148_());

        // Players with no info, no faction or rank "None" keep their default name; otherwise only
        // the colour of the plain username changes.
        if (info != null && info.factionId != null && !info.rank.equals("None")) {
            int color = info.color;

            if (ClientFactionData.isEnemy(info.factionId)) color = 0xFF5555;
            else if (ClientFactionData.isAlly(info.factionId)) color = 0x55FF55;

            event.setDisplayname(Component.m_237113_(event.getUsername().getString())
                    .m_130948_(Style.f_131099_.m_178520_(color)));
        }
    }

    @SubscribeEvent
    public static void onRenderNameTag(RenderNameTagEvent event) {
        if (!(event.getEntity() instanceof Player)) return;
        Player player = (Player) event.getEntity();

        // No custom text is drawn when any of these three checks on the player is true.
        if (player.m_20145_() || player.m_5833_() || player.m_20163_()) return;

        ClientFactionData.PlayerInfo info = ClientFactionData.getInfo(player.m_20148_());
        int alpha = 255;

        if (info == null || info.factionId == null || info.rank.equals("None")) {
            renderCustomText(event, "Вольный", 0xAAAAAA, alpha, 0.25F, 0.02F);
            return;
        }

        int nameColor = info.color;
        String factionDisplay = info.factionName;

        if (ClientFactionData.isEnemy(info.factionId)) {
            nameColor = 0xFF5555;
            factionDisplay += " §c[ВРАГ]";
        } else if (ClientFactionData.isAlly(info.factionId)) {
            nameColor = 0x55FF55;
            factionDisplay += " §a[СОЮЗ]";
        }

        renderCustomText(event, factionDisplay, nameColor, alpha, 0.25F, 0.02F);

        // The rank line sits at offset 0.45, above the faction line at 0.25, with a smaller scale;
        // ranks other than Leader and Officer get no line.
        if ("Leader".equals(info.rank)) {
            renderCustomText(event, "Лидер", 0xFFD700, alpha, 0.45F, 0.015F);
        } else if ("Officer".equals(info.rank)) {
            renderCustomText(event, "Офицер", 0x55FF55, alpha, 0.45F, 0.015F);
        }
    }

    private static void renderCustomText(RenderNameTagEvent event, String text, int color, int alpha, float heightOffset, float scaleSize) {
        PoseStack poseStack = event.getPoseStack();
        Font font = Minecraft.m_91087_().f_91062_;
        EntityRenderDispatcher renderer = Minecraft.m_91087_().m_91290_();

        // Packs alpha into the top byte over the 24-bit colour: alpha 255 with 0xAAAAAA gives
        // 0xFFAAAAAA.
        int finalColor = (alpha << 24) | (color & 0x00FFFFFF);

        // The push and the matching pop keep the translate, rotate and scale local to this text.
        // For a player 1.8 tall, the faction line is raised to 1.8 + 0.5 + 0.25 = 2.55.
        poseStack.m_85836_();

        // Поднимаем текст над головой игрока
        poseStack.m_252880_(0.0F, event.getEntity().m_20206_() + 0.5F + heightOffset, 0.0F);

        // Поворачиваем текст к камере (m_253208_() возвращает Quaternionf)
        poseStack.m_252781_(renderer.m_253208_());

        // The negative X and Y scale flip the font's downward Y axis so the text reads upright.
        poseStack.m_85841_(-scaleSize, -scaleSize, scaleSize);

        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // Shifts left by half the text width to centre it; a width of 60 gives x = -30.
        float x = -font.m_92895_(text) / 2.0F;

        font.m_271703_(text, x, 0.0F, finalColor, false, matrix, event.getMultiBufferSource(), Font.DisplayMode.NORMAL, 0, 15728880);

        poseStack.m_85849_();
    }
}
