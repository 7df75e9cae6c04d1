/*
 * Opens the mod's client screens. Each method builds one screen from the values it receives and
 * passes it to m_91152_ on the object from Minecraft.m_91087_(). No data is checked or stored
 * here.
 */
package com.brilatra.fractionmod.client;

import com.brilatra.fractionmod.client.gui.FactionBoardScreen;
import com.brilatra.fractionmod.client.gui.FactionCreationScreen;
import com.brilatra.fractionmod.client.gui.FactionRegistryScreen;
import com.brilatra.fractionmod.client.gui.InvitationScreen;
import com.brilatra.fractionmod.network.packets.PacketSendRanking;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class ClientHooks {

    public static void openFactionCreation() {
        Minecraft.m_91087_().m_91152_(new FactionCreationScreen());
    }

    public static void openInvitation(String name, int color, String desc, String prefix) {
        Minecraft.m_91087_().m_91152_(new InvitationScreen(name, color, desc, prefix));
    }

    /**
     * All fifteen arguments go to the FactionBoardScreen constructor in the same order. Adding a
     * board field means changing this signature, that constructor and the callers together.
     */
    public static void openBoardGui(String factionName, String desc, int color, String ownerName, String dateCreated,
                                    int kills, int deaths, int warsWon, int power,
                                    Map<String, Long> activePerks,
                                    Map<String, Long> activeProjects,
                                    String buildingProjectId, Map<String, Integer> buildingProgress,
                                    List<String> members,
                                    boolean canStartBuilding) {

        Minecraft.m_91087_().m_91152_(new FactionBoardScreen(factionName, desc, color, ownerName, dateCreated, kills, deaths, warsWon, power, activePerks, activeProjects, buildingProjectId, buildingProgress, members, canStartBuilding));
    }

    /**
     * The ranking list is passed as is to FactionRegistryScreen.
     */
    public static void openRankingGui(List<PacketSendRanking.RankingEntry> entries) {
        Minecraft.m_91087_().m_91152_(new FactionRegistryScreen(entries));
    }
}
