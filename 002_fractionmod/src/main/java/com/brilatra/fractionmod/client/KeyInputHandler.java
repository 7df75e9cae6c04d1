/*
 * Client key binding that asks the server for faction rankings. The mapping is registered on the
 * mod event bus at startup. Key input is polled on the Forge event bus, where each queued press
 * sends one PacketRequestRanking through NetworkHandler.
 */
package com.brilatra.fractionmod.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketRequestRanking;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class KeyInputHandler {

    // Клавиша U (85)
    public static final KeyMapping RANKING_KEY = new KeyMapping(
            "key.fractionmod.ranking",
            InputConstants.Type.KEYSYM,
            85,
            "key.categories.fractionmod"
    );

    // --- Используем MOD BUS для регистрации ---
    @Mod.EventBusSubscriber(modid = "fractionmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
            // The mapping must be registered here to be usable and to appear in the controls list
            // under its category.
            event.register(RANKING_KEY);
        }
    }

    // --- Используем FORGE BUS для ввода (стандартно) ---
    @Mod.EventBusSubscriber(modid = "fractionmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ClientForgeEvents {

        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {
            // Обрабатываем все накопленные нажатия
            while (RANKING_KEY.m_90859_()) {
                // Presses are consumed even while f_91074_ is null, so those presses send nothing
                // and are not kept for later.
                if (Minecraft.m_91087_().f_91074_ != null) {
                    NetworkHandler.sendToServer(new PacketRequestRanking());
                }
            }
        }
    }
}
