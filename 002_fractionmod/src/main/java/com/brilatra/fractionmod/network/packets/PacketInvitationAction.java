/*
 * Handles a player's answer to a faction invitation item, with the flag meaning accept or decline.
 * The sender's stack must match INVITATION and carry a FactionUUID tag. Declining refunds the
 * stacks named paper, stick and gold when the tag has an AuthorUUID. The refund goes straight to
 * the author if they are online and the inventory check passes; otherwise it is recorded as a
 * pending return in ClaimManager. Accepting adds the sender to the referenced faction. The
 * invitation is used up on decline, on a successful join, and when the faction no longer exists.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.data.ClaimManager;
import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.events.ModEvents;
import com.brilatra.fractionmod.init.ModItems;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;

public class PacketInvitationAction {
    private final boolean accepted;

    public PacketInvitationAction(boolean accepted) { this.accepted = accepted; }
    public PacketInvitationAction(FriendlyByteBuf buf) { this.accepted = buf.readBoolean(); }
    public void toBytes(FriendlyByteBuf buf) { buf.writeBoolean(accepted); }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer p = context.getSender();
            if (p == null) return;
            
            ItemStack invite = p.m_21205_();
            // A stack that is not an invitation is ignored without a message.
            if (!invite.m_150930_(ModItems.INVITATION.get())) return;
            
            if (!invite.m_41782_() || !invite.m_41783_().m_128441_("FactionUUID")) {
                p.m_213846_(Component.m_237113_("§cЭто приглашение сломано."));
                return;
            }
            
            UUID factionUUID = invite.m_41783_().m_128342_("FactionUUID");
            FactionManager manager = FactionManager.get(p.m_9236_());

            if (!accepted) {
                p.m_213846_(Component.m_237113_("§eВы отклонили приглашение."));
                
                if (invite.m_41783_().m_128403_("AuthorUUID")) {
                    UUID authorUUID = invite.m_41783_().m_128342_("AuthorUUID");
                    ServerPlayer author = p.m_20194_().m_6846_().m_11259_(authorUUID);
                    
                    // СНАЧАЛА ПЫТАЕМСЯ ВЕРНУТЬ В ИНВЕНТАРЬ ПРЯМО СЕЙЧАС
                    boolean addedToInventory = false;
                    if (author != null && author.m_150109_().m_36062_() != -1) {
                        // Each stack goes to m_36054_ first and falls back to m_36176_ only when
                        // that returns false; addedToInventory is then set no matter which call
                        // took each stack.
                        ItemStack paper = new ItemStack(Items.f_42516_, 1); if (!author.m_150109_().m_36054_(paper)) author.m_36176_(paper, false);
                        ItemStack stick = new ItemStack(Items.f_42398_, 1); if (!author.m_150109_().m_36054_(stick)) author.m_36176_(stick, false);
                        ItemStack gold = new ItemStack(Items.f_42417_, 1); if (!author.m_150109_().m_36054_(gold)) author.m_36176_(gold, false);
                        addedToInventory = true;
                        author.m_213846_(Component.m_237113_("§eИгрок " + p.m_7755_().getString() + " отклонил приглашение. Ресурсы возвращены в инвентарь."));
                    }
                    
                    // ЕСЛИ ИНВЕНТАРЬ ЗАБИТ ИЛИ ВЫШЕЛ — ПИШЕМ В БАНК /fraction claim
                    if (!addedToInventory) {
                        // An author who is offline, or whose inventory fails the m_36062_ check,
                        // gets one pending return keyed by their UUID; the chat message is sent
                        // only if they are online.
                        ClaimManager.get(p.m_9236_()).addReturn(authorUUID);
                        if (author != null) {
                            author.m_213846_(Component.m_237113_("§cВаше приглашение отклонено. Инвентарь полон, заберите ресурсы через /fraction claim"));
                        }
                    }
                }
                
                invite.m_41774_(1);
                return;
            }

            // Unlike the decline path, this rejection keeps the invitation, so the player can use
            // it again after leaving their faction.
            if (manager.getPlayerFaction(p.m_20148_()) != null) {
                p.m_213846_(Component.m_237113_("§cВы уже состоите во фракции!")); 
                return;
            }
            
            Faction f = manager.getFactionByUUID(factionUUID);
            if (f != null) {
                f.addMember(p.m_20148_());
                manager.m_77762_();
                p.m_213846_(Component.m_237113_("§aДобро пожаловать в " + f.getName() + "!"));
                invite.m_41774_(1);
                ModEvents.syncPlayer(p);
            } else {
                p.m_213846_(Component.m_237113_("§cЭта фракция больше не существует."));
                invite.m_41774_(1);
            }
        });
        return true;
    }
}
