/*
 * Sends a new faction's name, prefix, description and color to the server, which creates the
 * faction with the sender as owner. handle rejects the request in this order: if an existing
 * faction has the same name ignoring case, if the sender is already in a faction, or if the
 * sender's stack does not match LEADER_BOOK.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.events.ModEvents;
import com.brilatra.fractionmod.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class PacketCreateFaction {
    private final String name, prefix, desc;
    private final int color;

    public PacketCreateFaction(String name, String prefix, String desc, int color) {
        this.name = name; this.prefix = prefix; this.desc = desc; this.color = color;
    }
    /**
     * Fields are read in the same order toBytes writes them: name, prefix, desc, then color;
     * changing one side alone breaks decoding.
     */
    public PacketCreateFaction(FriendlyByteBuf buf) {
        this.name = buf.m_130277_(); this.prefix = buf.m_130277_(); this.desc = buf.m_130277_(); this.color = buf.readInt();
    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(name); buf.m_130070_(prefix); buf.m_130070_(desc); buf.writeInt(color);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer p = context.getSender();
            if (p == null) return;
            
            FactionManager manager = FactionManager.get(p.m_9236_());

            for (Faction f : manager.getAllFactions()) {
                // Only the name is compared and case is ignored, so an existing "Wolves" blocks
                // "wolves"; prefixes may repeat.
                if (f.getName().equalsIgnoreCase(this.name)) {
                    p.m_213846_(Component.m_237113_("§cФракция с таким именем (или похожим) уже существует!"));
                    return;
                }
            }
            if (manager.getPlayerFaction(p.m_20148_()) != null) {
                p.m_213846_(Component.m_237113_("§cВы уже состоите во фракции!"));
                return;
            }

            if (!p.m_21205_().m_150930_(ModItems.LEADER_BOOK.get())) {
                p.m_213846_(Component.m_237113_("§cВозьмите Книгу Лидера в руку!"));
                return;
            }

            Faction newFaction = new Faction(name, prefix, desc, color, p.m_20148_());
            manager.addFaction(newFaction);
            
            // One book is taken only after the faction has been added, so a rejected request costs
            // nothing.
            p.m_21205_().m_41774_(1);
            p.m_213846_(Component.m_237113_("§aФракция " + name + " успешно создана!"));
            // Only the creator is synced here.
            ModEvents.syncPlayer(p);
        });
        return true;
    }
}
