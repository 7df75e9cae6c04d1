/*
 * Lets a faction member give the stack that p.m_21205_() returns to the faction's current building
 * project. The server asks the faction manager how many items it accepts and shrinks the stack by
 * that number. It completes the project when the manager reports it ready, then resends project
 * data to each online member. The packet has no payload; everything comes from the sender's state.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.events.ModEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class PacketContributeResource {
    public PacketContributeResource() {}
    public PacketContributeResource(FriendlyByteBuf buf) {}
    public void toBytes(FriendlyByteBuf buf) {}

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer p = context.getSender();
            if (p == null) return;
            FactionManager manager = FactionManager.get(p.m_9236_());
            Faction f = manager.getPlayerFaction(p.m_20148_());

            if (f != null && f.getBuildingProjectId() != null) {
                ItemStack hand = p.m_21205_();
                // An empty stack ends the request without any message.
                if (hand.m_41619_()) return;

                int amountInHand = hand.m_41613_();
                // The id is saved before contributing and finishing so the server-wide
                // announcement can name the project even if those calls change the faction's
                // current project.
                String projectIdBeforeContribution = f.getBuildingProjectId();
                
                int accepted = manager.contributeResource(f, hand.m_41720_(), amountInHand);
                
                if (accepted > 0) {
                    // Only the accepted count is removed, so with 64 in hand and 10 accepted the
                    // player keeps 54.
                    hand.m_41774_(accepted);
                    p.m_213846_(Component.m_237113_("§6[Стройка] §fВы внесли §a" + accepted + " §fшт. в проект."));
                    
                    if (manager.isProjectReady(f)) {
                        String assetName = getPrettyName(projectIdBeforeContribution);
                        manager.finishBuilding(f);
                        
                        p.m_20194_().m_6846_().m_240416_(Component.m_237113_("§6[Фракция " + f.getName() + "] §aзавершила проект «" + assetName + "»!"), false);
                    }

                    // Every online player is checked, and only faction members get the project
                    // sync.
                    for (ServerPlayer member : p.m_20194_().m_6846_().m_11314_()) {
                        if (f.isMember(member.m_20148_())) ModEvents.syncProjects(member);
                    }
                } else {
                    p.m_213846_(Component.m_237113_("§cЭтот предмет не требуется (или позиция уже заполнена)."));
                }
            }
        });
        return true;
    }

    /**
     * Maps known project ids to display names for the announcement; an unknown id such as "forge"
     * is returned unchanged.
     */
    private String getPrettyName(String id) {
        switch (id) {
            case "hydro": return "Гидроузел";
            case "storage": return "Склад завхоза";
            case "bath": return "Банька-парилка";
            case "sports_field": return "Спортплощадка";
            case "kolkhoz": return "Колхоз";
            case "library": return "Библиотека";
            case "medbay": return "Медсанчасть";
            default: return id;
        }
    }
}
