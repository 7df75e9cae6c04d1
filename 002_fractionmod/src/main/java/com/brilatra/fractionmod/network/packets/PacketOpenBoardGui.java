/*
 * Carries a snapshot of a faction's board data from server to client and opens the board screen
 * with it. toBytes writes the fields in a fixed order, and the buffer constructor reads them back
 * in that same order. Each map and list is preceded by an int count, and the optional project id
 * by a presence flag. handle passes every field unchanged to ClientHooks.openBoardGui.
 */
package com.brilatra.fractionmod.network.packets;

import com.brilatra.fractionmod.client.ClientHooks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class PacketOpenBoardGui {
    private final String name, desc, ownerName, createdDate;
    private final int color, kills, deaths, warsWon, power;
    private final Map<String, Long> perks, projects;
    private final String buildingProjectId;
    private final Map<String, Integer> buildingProgress;
    private final List<String> members;
    private final boolean canStart;

    /**
     * Maps and the list are stored as given, not copied; their contents are read when toBytes
     * runs.
     */
    public PacketOpenBoardGui(String name, String desc, int color, String ownerName, String createdDate, int kills, int deaths, int warsWon, int power, Map<String, Long> perks, Map<String, Long> projects, String buildingProjectId, Map<String, Integer> buildingProgress, List<String> members, boolean canStart) {
        this.name = name; this.desc = desc; this.color = color; this.ownerName = ownerName; this.createdDate = createdDate;
        this.kills = kills; this.deaths = deaths; this.warsWon = warsWon; this.power = power;
        this.perks = perks; this.projects = projects; this.buildingProjectId = buildingProjectId; this.buildingProgress = buildingProgress; this.members = members; this.canStart = canStart;
    }
    public PacketOpenBoardGui(FriendlyByteBuf buf) {
        this.name = buf.m_130277_(); this.desc = buf.m_130277_(); this.color = buf.readInt(); this.ownerName = buf.m_130277_(); this.createdDate = buf.m_130277_();
        this.kills = buf.readInt(); this.deaths = buf.readInt(); this.warsWon = buf.readInt(); this.power = buf.readInt();
        // Each map is rebuilt as a HashMap, so entry order on the client need not match the
        // server's.
        int perkCount = buf.readInt(); this.perks = new HashMap<>(); for(int i=0; i<perkCount; i++) perks.put(buf.m_130277_(), buf.readLong());
        int projectCount = buf.readInt(); this.projects = new HashMap<>(); for(int i=0; i<projectCount; i++) projects.put(buf.m_130277_(), buf.readLong());
        // The boolean written ahead of buildingProjectId decides whether a string follows; false
        // yields null, matching the null check in toBytes.
        this.buildingProjectId = buf.readBoolean() ? buf.m_130277_() : null; int progressCount = buf.readInt(); this.buildingProgress = new HashMap<>(); for(int i=0; i<progressCount; i++) buildingProgress.put(buf.m_130277_(), buf.readInt());
        int memberCount = buf.readInt(); this.members = new ArrayList<>(); for(int i=0; i<memberCount; i++) members.add(buf.m_130277_());
        this.canStart = buf.readBoolean();
    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(name); buf.m_130070_(desc); buf.writeInt(color); buf.m_130070_(ownerName); buf.m_130070_(createdDate);
        buf.writeInt(kills); buf.writeInt(deaths); buf.writeInt(warsWon); buf.writeInt(power);
        // For two perks the bytes are an int 2 followed by two string-and-long pairs; the reader
        // loops that many times, so the count must match the entries written.
        buf.writeInt(perks.size()); perks.forEach((k, v) -> { buf.m_130070_(k); buf.writeLong(v); });
        buf.writeInt(projects.size()); projects.forEach((k, v) -> { buf.m_130070_(k); buf.writeLong(v); });
        buf.writeBoolean(buildingProjectId != null); if (buildingProjectId != null) buf.m_130070_(buildingProjectId);
        buf.writeInt(buildingProgress.size()); buildingProgress.forEach((k, v) -> { buf.m_130070_(k); buf.writeInt(v); });
        buf.writeInt(members.size()); for(String m : members) buf.m_130070_(m);
        buf.writeBoolean(canStart);
    }

    /**
     * DistExecutor runs the nested supplier only on the client, so ClientHooks is never touched on
     * a dedicated server; the work is queued to the main thread.
     */
    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openBoardGui(name, desc, color, ownerName, createdDate, kills, deaths, warsWon, power, perks, projects, buildingProjectId, buildingProgress, members, canStart)));
        return true;
    }
}
