/*
 * Pushes a faction's timed projects, current building and delivered resources to a client. It
 * updates ClientFactionData and, if the projects screen is open, refreshes that screen with the
 * same values. Maps are written as a count followed by key-value pairs, and the building id sits
 * behind a presence flag, in an order the buffer constructor reads back exactly.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.client.ClientFactionData;
import com.brilatra.fractionmod.client.gui.FactionProjectsScreen;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

// --- СИНХРОНИЗАЦИЯ ПРОЕКТОВ И СТРОЙКИ ---
public class PacketSyncProjects {
    private final Map<String, Long> activeProjects;
    private final String buildingProjectId;
    /**
     * Resource key mapped to the amount delivered for the building in progress.
     */
    private final Map<String, Integer> buildingProgress;

    public PacketSyncProjects(Map<String, Long> active, String building, Map<String, Integer> progress) {
        this.activeProjects = active;
        this.buildingProjectId = building;
        this.buildingProgress = progress;
    }

    public PacketSyncProjects(FriendlyByteBuf buf) {
        this.activeProjects = new HashMap<>();
        int size = buf.readInt();
        for (int i = 0; i < size; i++) {
            this.activeProjects.put(buf.m_130277_(), buf.readLong());
        }
        // A false flag decodes as null, meaning no building is underway; a true flag is followed
        // by the id string.
        this.buildingProjectId = buf.readBoolean() ? buf.m_130277_() : null;

        this.buildingProgress = new HashMap<>();
        int pSize = buf.readInt();
        for (int i = 0; i < pSize; i++) {
            this.buildingProgress.put(buf.m_130277_(), buf.readInt());
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(activeProjects.size());
        // Entries come out in the map's own iteration order and are decoded into a HashMap, so
        // their order is not preserved.
        activeProjects.forEach((k, v) -> { buf.m_130070_(k); buf.writeLong(v); });
        buf.writeBoolean(buildingProjectId != null);
        if (buildingProjectId != null) buf.m_130070_(buildingProjectId);
        buf.writeInt(buildingProgress.size());
        buildingProgress.forEach((k, v) -> { buf.m_130070_(k); buf.writeInt(v); });
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // 1. Обновляем данные на клиенте
            ClientFactionData.updateProjects(activeProjects, buildingProjectId, buildingProgress);

            // 2. ЕСЛИ ОКНО ПРОЕКТОВ ОТКРЫТО — ОБНОВЛЯЕМ ЕГО ДАННЫЕ
            Screen screen = Minecraft.m_91087_().f_91080_;
            // Any other screen, or no screen at all, is left untouched; only the stored client
            // data changes then.
            if (screen instanceof FactionProjectsScreen projectsScreen) {
                projectsScreen.refreshData(activeProjects, buildingProjectId, buildingProgress);
            }
        }));
        return true;
    }
}
