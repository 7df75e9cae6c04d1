/*
 * Sets up one Forge SimpleChannel named fractionmod:messages and registers twelve packet types on
 * it. Each type has a direction, its constructor as decoder, toBytes as encoder and handle as the
 * main-thread consumer. Three static helpers send a message to the server, to one player or to
 * every connected client. register must run before any send, because INSTANCE stays null until
 * then.
 */
package com.brilatra.fractionmod.network;

import com.brilatra.fractionmod.network.packets.PacketBuyPerk;
import com.brilatra.fractionmod.network.packets.PacketContributeResource;
import com.brilatra.fractionmod.network.packets.PacketCreateFaction;
import com.brilatra.fractionmod.network.packets.PacketInvitationAction;
import com.brilatra.fractionmod.network.packets.PacketOpenBoardGui;
import com.brilatra.fractionmod.network.packets.PacketRequestFactionInfo;
import com.brilatra.fractionmod.network.packets.PacketRequestRanking;
import com.brilatra.fractionmod.network.packets.PacketSelectProject;
import com.brilatra.fractionmod.network.packets.PacketSendRanking;
import com.brilatra.fractionmod.network.packets.PacketSyncDiplomacy;
import com.brilatra.fractionmod.network.packets.PacketSyncFactionData;
import com.brilatra.fractionmod.network.packets.PacketSyncProjects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    /**
     * Shared by the three send helpers and assigned only in register.
     */
    private static SimpleChannel INSTANCE;
    /**
     * Counter behind id(): each call returns the current value and then increments it, so ids
     * follow the order of registration.
     */
    private static int packetId = 0;
    private static int id() { return packetId++; }

    public static void register() {
        // Both version checks accept every string, so the protocol version "1.0" never causes a
        // connection to be refused.
        INSTANCE = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("fractionmod", "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true).serverAcceptedVersions(s -> true).simpleChannel();

        // Ids come from the order of these calls: PacketCreateFaction gets 0,
        // PacketSyncFactionData 1, and so on up to PacketSyncProjects with 11. Both sides must
        // register in this same order for the ids to match, and inserting or moving a registration
        // shifts the id of every packet after it.
        INSTANCE.messageBuilder(PacketCreateFaction.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketCreateFaction::new).encoder(PacketCreateFaction::toBytes).consumerMainThread(PacketCreateFaction::handle).add();

        // PLAY_TO_CLIENT types are meant for sendToPlayer or sendToAllClients, and PLAY_TO_SERVER
        // types for sendToServer.
        INSTANCE.messageBuilder(PacketSyncFactionData.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PacketSyncFactionData::new).encoder(PacketSyncFactionData::toBytes).consumerMainThread(PacketSyncFactionData::handle).add();

        // consumerMainThread queues each handle call onto the main game thread, so handlers run
        // there rather than on the network thread.
        INSTANCE.messageBuilder(PacketInvitationAction.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketInvitationAction::new).encoder(PacketInvitationAction::toBytes).consumerMainThread(PacketInvitationAction::handle).add();

        INSTANCE.messageBuilder(PacketSyncDiplomacy.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PacketSyncDiplomacy::new).encoder(PacketSyncDiplomacy::toBytes).consumerMainThread(PacketSyncDiplomacy::handle).add();

        // Доска
        INSTANCE.messageBuilder(PacketOpenBoardGui.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PacketOpenBoardGui::new).encoder(PacketOpenBoardGui::toBytes).consumerMainThread(PacketOpenBoardGui::handle).add();

        // Рейтинг
        INSTANCE.messageBuilder(PacketRequestRanking.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketRequestRanking::new).encoder(PacketRequestRanking::toBytes).consumerMainThread(PacketRequestRanking::handle).add();

        INSTANCE.messageBuilder(PacketSendRanking.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PacketSendRanking::new).encoder(PacketSendRanking::toBytes).consumerMainThread(PacketSendRanking::handle).add();

        INSTANCE.messageBuilder(PacketRequestFactionInfo.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketRequestFactionInfo::new).encoder(PacketRequestFactionInfo::toBytes).consumerMainThread(PacketRequestFactionInfo::handle).add();

        INSTANCE.messageBuilder(PacketBuyPerk.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketBuyPerk::new).encoder(PacketBuyPerk::toBytes).consumerMainThread(PacketBuyPerk::handle).add();

        INSTANCE.messageBuilder(PacketSelectProject.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketSelectProject::new).encoder(PacketSelectProject::toBytes).consumerMainThread(PacketSelectProject::handle).add();

        // Взнос ресурса
        INSTANCE.messageBuilder(PacketContributeResource.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PacketContributeResource::new).encoder(PacketContributeResource::toBytes).consumerMainThread(PacketContributeResource::handle).add();

        INSTANCE.messageBuilder(PacketSyncProjects.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(PacketSyncProjects::new).encoder(PacketSyncProjects::toBytes).consumerMainThread(PacketSyncProjects::handle).add();
    }

    /**
     * Must be called on the client, where the channel's connection leads to the server.
     */
    public static <MSG> void sendToServer(MSG message) { INSTANCE.send(PacketDistributor.SERVER.noArg(), message); }
    /**
     * PacketDistributor.PLAYER takes a supplier, so the player is wrapped in one; only that
     * player's connection receives the message.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) { INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message); }
    /**
     * Reaches every player currently connected to the server.
     */
    public static <MSG> void sendToAllClients(MSG message) { INSTANCE.send(PacketDistributor.ALL.noArg(), message); }
}
