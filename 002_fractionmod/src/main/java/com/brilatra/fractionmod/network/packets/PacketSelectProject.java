/*
 * Lets a faction owner or officer start a building project by id. The server checks the sender's
 * faction and rank and starts the project only when no building is underway. It then confirms this
 * to the sender and pushes fresh project data to each online member through
 * ModEvents.syncProjects. Requests from other players, or made while a building is active, are
 * ignored without a message.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.events.ModEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketSelectProject {
    private final String projectId;

    public PacketSelectProject(String id) { this.projectId = id; }
    public PacketSelectProject(FriendlyByteBuf buf) { this.projectId = buf.m_130277_(); }
    public void toBytes(FriendlyByteBuf buf) { buf.m_130070_(projectId); }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            FactionManager manager = FactionManager.get(player.m_9236_());
            Faction faction = manager.getPlayerFaction(player.m_20148_());

            // Проверка: Только Босс или Офицер
            if (faction != null && (faction.getOwner().equals(player.m_20148_()) || faction.isOfficer(player.m_20148_()))) {

                // An existing building blocks a new one; the request is silently dropped rather
                // than replacing the current project.
                if (faction.getBuildingProjectId() == null) {
                    faction.startBuilding(projectId);
                    manager.m_77762_();

                    // ОПОВЕЩЕНИЕ
                    String projectName = getPrettyName(projectId);
                    // The §a prefix is a Minecraft colour code that shows the message in green.
                    player.m_213846_(Component.m_237113_("§aПроект стройки «" + projectName + "» успешно запущен!"));

                    // Синхронизируем проекты всем участникам фракции в сети
                    for (ServerPlayer member : player.m_20194_().m_6846_().m_11314_()) {
                        // Only online players who belong to this faction receive the sync;
                        // everyone else on the server is skipped.
                        if (faction.isMember(member.m_20148_())) {
                            ModEvents.syncProjects(member);
                        }
                    }
                }
            }
        });
        return true;
    }

    private String getPrettyName(String id) {
        return switch (id) {
            case "hydro" -> "Гидроузел";
            case "storage" -> "Склад завхоза";
            case "bath" -> "Банька-парилка";
            case "sports_field" -> "Спортплощадка";
            case "kolkhoz" -> "Колхоз";
            case "library" -> "Библиотека";
            case "medbay" -> "Медсанчасть";
            // Unknown ids are shown as the raw id, so a project without a label here still prints
            // something readable.
            default -> id;
        };
    }
}
