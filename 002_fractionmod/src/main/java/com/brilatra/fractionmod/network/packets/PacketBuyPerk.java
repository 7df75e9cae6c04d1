/*
 * Carries a perk id from client to server and, in handle, lets a faction owner or officer spend
 * the faction's power on that perk. Checks run in order: faction membership, rank, perk existence,
 * not already active, then enough power; state changes only when all of them pass.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.data.FactionPerks;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketBuyPerk {
    private final String perkId;

    public PacketBuyPerk(String perkId) { this.perkId = perkId; }
    public PacketBuyPerk(FriendlyByteBuf buf) { this.perkId = buf.m_130277_(); }
    public void toBytes(FriendlyByteBuf buf) { buf.m_130070_(perkId); }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Work is queued rather than run inline so faction data is read and changed on the
        // server's main thread; a sender with no faction, or an unknown perk id, ends with no
        // message.
        context.enqueueWork(() -> {
            ServerPlayer p = context.getSender();
            if (p == null) return;
            FactionManager manager = FactionManager.get(p.m_9236_());
            Faction f = manager.getPlayerFaction(p.m_20148_());
            
            if (f != null) {
                if (!f.getOwner().equals(p.m_20148_()) && !f.isOfficer(p.m_20148_())) {
                    p.m_213846_(Component.m_237113_("§cПокупать бонусы могут только Лидер и Офицеры."));
                    return;
                }

                FactionPerks perk = FactionPerks.getById(perkId);
                if (perk != null) {
                    if (f.hasPerk(perk.id)) {
                        p.m_213846_(Component.m_237113_("§cЭтот бонус уже активен!"));
                        return;
                    }
                    
                    // Equal power is enough: with power 50 and cost 50 the purchase goes through
                    // and leaves 0.
                    if (f.getPower() >= perk.cost) {
                        // Power is removed before the perk is added, and m_77762_ is called after
                        // both, so that call follows both changes.
                        f.removePower(perk.cost);
                        f.addPerk(perk.id, perk.durationMin);
                        manager.m_77762_(); 
                        
                        // Members who are not online resolve to null and are skipped, so they get
                        // no message.
                        for (UUID uuid : f.getMembers()) {
                            ServerPlayer mem = p.m_20194_().m_6846_().m_11259_(uuid);
                            if (mem != null) mem.m_213846_(Component.m_237113_("§6[Фракция] §fЗакуплен бонус: §e" + perk.name + " §fна " + perk.durationMin + " мин."));
                        }
                        p.m_6915_();
                    } else {
                        p.m_213846_(Component.m_237113_("§cНедостаточно очков влияния для покупки!"));
                    }
                }
            }
        });
        return true;
    }
}
