/*
 * Starts the mod once in a client-side host with no licence key, then checks both what still works
 * and what stays off. The first test checks that startup wrote the common config with its default
 * spawn and cooldown values and an empty key entry, registered the three items, the block and the
 * block entity type, and put twelve messages on the network channel. The second test checks that
 * without the key the generator flag stays false, the two command roots are absent, the creative
 * tab is empty, and a placed board gets no owner and opens no screen.
 */
package com.brilatra.fractionmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brilatra.fractionmod.blocks.entity.FactionBoardBlockEntity;
import com.brilatra.fractionmod.data.StructureDataValidator;
import com.brilatra.fractionmod.init.ModBlocks;
import com.brilatra.fractionmod.init.ModCreativeTabs;
import com.brilatra.fractionmod.init.ModItems;
import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketOpenBoardGui;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The mod started as shipped: no licence key, so its commands, tab and board stay off. */
class FractionModStartTest {
    /**
     * Shared by both tests: it is started once in start() and every test reads the log, registries
     * and server state of that one run.
     */
    static Host host;

    @BeforeAll
    static void start() {
        // A fresh game directory means the config read in the first test comes from this start
        // alone.
        host = new Host(Dist.CLIENT).freshGameDir("FractionModStartTest").start();
    }

    @Test
    void startWritesTheConfigRegistersContentAndTheTwelvePackets() throws Exception {
        // The file must exist after start(); if it is missing, readString throws and the test
        // fails before any assertion.
        String config = Files.readString(host.gameDir().resolve("config/fractionmod-common.toml"));
        assertTrue(config.contains("spawnX = 0") && config.contains("spawnZ = 0") && config.contains("teleportCooldown = 600"), config);
        // The key entry must be present with an empty value, which is the shipped state both tests
        // rely on.
        assertTrue(config.contains("\"Ключ вводить здесь, так же в кавычках \" = \"\""), config);
        for (String item : List.of("leader_book", "invitation", "faction_board"))
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("fractionmod", item)), item);
        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("fractionmod", "faction_board")));
        assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(new ResourceLocation("fractionmod", "faction_board_be")));
        assertTrue(host.log().contains("Fraction Mod: Common Setup Complete"));
        // INSTANCE is private, so it is read by reflection; setAccessible is needed before
        // get(null) on the static field.
        Field channel = NetworkHandler.class.getDeclaredField("INSTANCE");
        channel.setAccessible(true);
        // Twelve is the number of messages registered on the channel, whatever their ids.
        assertEquals(12, ((SimpleChannel) channel.get(null)).messageCount());
    }

    @Test
    void withoutTheKeyNoCommandsNoTabItemsAndAnInertBoard() {
        assertFalse(StructureDataValidator.isGeneratorSynced);
        assertTrue(host.log().contains("Faction commands skipped: Invalid structure registry offsets."));
        // Brigadier returns null from getChild for an unknown literal, so a null here means the
        // root command was never registered.
        assertNull(host.server().m_129892_().m_82094_().getRoot().getChild("fraction"));
        assertNull(host.server().m_129892_().m_82094_().getRoot().getChild("tpa"));
        assertTrue(ModCreativeTabs.FRACTION_TAB.get().getDisplayItems().isEmpty());

        ServerPlayer steve = host.join("Steve");
        steve.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FACTION_BOARD.get()));
        BlockPos pos = new BlockPos(0, 64, 0);
        host.place(steve, InteractionHand.MAIN_HAND, pos);
        // facing south, the board faces north and its second half would go west
        assertTrue(host.overworld().m_8055_(pos).m_60713_(ModBlocks.FACTION_BOARD.get()));
        assertTrue(host.overworld().m_8055_(pos.m_121945_(Direction.WEST)).m_60795_());
        // Without the key the placed board is left with no owner.
        assertNull(((FactionBoardBlockEntity) host.overworld().m_7702_(pos)).getOwnerUUID());
        host.useItemOn(steve, InteractionHand.MAIN_HAND, pos, Direction.NORTH);
        // Using the board sends Steve no PacketOpenBoardGui, and the client field checked next
        // also stays null.
        assertTrue(steve.f_8906_.getSent(PacketOpenBoardGui.class).isEmpty());
        assertNull(host.client().f_91080_);
    }
}
