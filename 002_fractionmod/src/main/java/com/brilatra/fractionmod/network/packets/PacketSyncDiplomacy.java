/*
 * Sends the client its faction's enemy and ally faction ids and stores them in ClientFactionData.
 * Each list is written as an int count followed by UUIDs, enemies first, so decoding must read
 * them in that same order.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.client.ClientFactionData;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketSyncDiplomacy {
    private final List<UUID> enemies;
    private final List<UUID> allies;

    /**
     * Keeps the given lists as they are, so changing them before the packet is encoded changes
     * what gets sent.
     */
    public PacketSyncDiplomacy(List<UUID> enemies, List<UUID> allies) {
        this.enemies = enemies;
        this.allies = allies;
    }

    public PacketSyncDiplomacy(FriendlyByteBuf buffer) {
        // An empty list encodes as a count of 0 and decodes to an empty, non-null list.
        int enemySize = buffer.readInt();
        this.enemies = new ArrayList<>();
        for (int i = 0; i < enemySize; i++) this.enemies.add(buffer.m_130259_());

        int allySize = buffer.readInt();
        this.allies = new ArrayList<>();
        for (int i = 0; i < allySize; i++) this.allies.add(buffer.m_130259_());
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(enemies.size());
        for (UUID id : enemies) buffer.m_130077_(id);
        buffer.writeInt(allies.size());
        for (UUID id : allies) buffer.m_130077_(id);
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientFactionData.setDiplomacy(enemies, allies)));
        return true;
    }
}
