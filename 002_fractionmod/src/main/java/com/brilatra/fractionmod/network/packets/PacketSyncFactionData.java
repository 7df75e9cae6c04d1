/*
 * Tells a client which faction a player belongs to, along with the faction's name, colour and the
 * player's rank, and records this through ClientFactionData.setInfo. The faction id is optional
 * and travels behind a boolean flag, while name, colour and rank are always written.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.client.ClientFactionData;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketSyncFactionData {
    private final UUID playerUUID;
    private final UUID factionId;
    private final String factionName;
    private final int color;
    private final String rank;

    public PacketSyncFactionData(UUID playerUUID, UUID factionId, String factionName, int color, String rank) {
        this.playerUUID = playerUUID; this.factionId = factionId; this.factionName = factionName; this.color = color; this.rank = rank;
    }

    public PacketSyncFactionData(FriendlyByteBuf buffer) {
        this.playerUUID = buffer.m_130259_();
        // The flag says whether a faction id follows; false decodes to a null id, as for a player
        // with no faction.
        boolean hasFaction = buffer.readBoolean();
        this.factionId = hasFaction ? buffer.m_130259_() : null;
        this.factionName = buffer.m_130277_();
        this.color = buffer.readInt();
        this.rank = buffer.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.m_130077_(playerUUID);
        // Writing the flag before the id lets the reader know whether to consume a UUID; the order
        // here must match the buffer constructor.
        if (factionId != null) {
            buffer.writeBoolean(true);
            buffer.m_130077_(factionId);
        } else {
            buffer.writeBoolean(false);
        }
        // Written whatever the flag says, so both strings must be present even when the faction id
        // is null.
        buffer.m_130070_(factionName);
        buffer.writeInt(color);
        buffer.m_130070_(rank);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientFactionData.setInfo(playerUUID, factionId, factionName, color, rank)));
        return true;
    }
}
