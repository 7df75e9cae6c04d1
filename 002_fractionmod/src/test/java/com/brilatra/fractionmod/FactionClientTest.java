/*
 * Drives the client's screens on a Host started for the client side, acting as the player does:
 * the tests hold and use items, press keys, click widgets by label or by pixel, type text, and
 * then check the open screen and the text drawn in a frame. All tests share one Host, the players
 * Me and Lead, and the Elders faction, and they run in @Order sequence because each one builds on
 * the last. Test 2 founds north with Me as leader. Test 3 gives north power and leaves its board
 * open, test 4 starts from that board, and test 5 needs north and its leader. The static helpers
 * read the client's current screen and what a render produced.
 */
package com.brilatra.fractionmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brilatra.fractionmod.client.gui.FactionBoardScreen;
import com.brilatra.fractionmod.client.gui.FactionCreationScreen;
import com.brilatra.fractionmod.client.gui.FactionPerksScreen;
import com.brilatra.fractionmod.client.gui.FactionProjectsScreen;
import com.brilatra.fractionmod.client.gui.FactionRegistryScreen;
import com.brilatra.fractionmod.client.gui.InvitationScreen;
import com.brilatra.fractionmod.commands.FactionCommand;
import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.init.ModItems;
import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketSyncProjects;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.Host;

/** The client's screens, key and names, driven as the player does: item use, key, clicks and typing. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FactionClientTest {
    /**
     * One Host for the whole class, started once and never stopped here, so factions, players and
     * the open screen carry over from one ordered test to the next.
     */
    static Host host;
    static ServerPlayer me, lead;
    static Faction elders;

    @BeforeAll
    static void start() {
        // A fresh game directory named after the class keeps factions saved by other test classes
        // out of this run.
        host = new Host(Dist.CLIENT).freshGameDir("FactionClientTest").start();
        // The command tree is registered by hand; test 5 sends /fraction commands, which could not
        // run without it.
        FactionCommand.register(host.server().m_129892_().m_82094_());
        me = host.join("Me");
        lead = host.join("Lead");
        // Lead owns Elders, coloured 0xFFAA00; the tooltip and drawn-text colours checked in test
        // 1 are compared against this value.
        elders = new Faction("Elders", "ELD", "Old and wise", 0xFFAA00, lead.m_20148_());
        manager().addFaction(elders);
    }

    /**
     * The manager is looked up again on every call rather than kept, so each call uses whatever
     * FactionManager.get returns for the overworld at that moment.
     */
    static FactionManager manager() {
        return FactionManager.get(host.overworld());
    }

    /**
     * This is null when no screen is open, which is what the tests check after a screen closes.
     */
    static Screen screen() {
        return host.client().f_91080_;
    }

    /**
     * Keeps only the open screen's children of the given runtime class, in screen order; with no
     * screen open, screen() is null and the call throws.
     */
    static <T extends GuiEventListener> List<T> widgets(Class<T> type) {
        return screen().m_6702_().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * The label must match exactly, formatting codes included, and orElseThrow fails the test when
     * no button carries it.
     */
    static Button button(String label) {
        return widgets(Button.class).stream().filter(b -> b.m_6035_().getString().equals(label)).findFirst().orElseThrow();
    }

    /**
     * Renders one frame with the mouse at the given point; the point matters for hover tooltips,
     * as in test 4 which renders at 20,40.
     */
    static List<GuiGraphics.Drawn> drawn(int mouseX, int mouseY) {
        return host.render(mouseX, mouseY).getDrawn();
    }

    /**
     * Renders with the mouse at 0,0 and needs an exact match, so a string that only starts with
     * the text does not count.
     */
    static boolean shows(String text) {
        return drawn(0, 0).stream().anyMatch(d -> d.text().equals(text));
    }

    /**
     * The stack is set on the server player and then synced, so the client-side item use in the
     * tests sees it.
     */
    static void hold(ItemStack stack) {
        me.m_21008_(InteractionHand.MAIN_HAND, stack);
        host.syncClient();
    }

    @Test
    @Order(1)
    void anInvitationShowsItsFactionAndItsScreenAnswers() {
        ItemStack blank = new ItemStack(ModItems.INVITATION.get());
        // A plain new invitation has a blank-form second tooltip line; the crafted stack below,
        // made by Elders' leader, names the faction in its colour instead.
        assertEquals("§7Пустой бланк", blank.m_41651_(me, TooltipFlag.NORMAL).get(1).getString());
        host.craft(lead, new ItemStack(ModItems.INVITATION.get(), 2));
        ItemStack invites = lead.m_150109_().m_8020_(0);
        List<Component> tooltip = invites.m_41651_(me, TooltipFlag.NORMAL);
        assertEquals("Фракция: Elders [ELD]", tooltip.get(1).getString());
        assertEquals(0xFFAA00, tooltip.get(1).getStyle().getColor());

        // Me holds a copy, so what happens to Me's hand leaves Lead's crafted stack in slot 0
        // untouched.
        hold(invites.m_41777_());
        host.useItem(me, InteractionHand.MAIN_HAND);
        assertTrue(screen() instanceof InvitationScreen);
        assertTrue(drawn(0, 0).stream().anyMatch(d -> d.text().equals("Elders [ELD]") && d.color() == 0xFFAA00));
        assertTrue(shows("Old and wise"));
        // Declining closes the screen, keeps Me out of Elders, and puts an item into Lead's second
        // inventory slot as the author's payback.
        host.click(button("§cОТКЛОНИТЬ"));
        assertNull(screen());
        assertFalse(elders.isMember(me.m_20148_()));
        assertEquals(Items.f_42516_, lead.m_150109_().m_8020_(1).m_41720_());

        // The held stack still has an invitation after the decline, so using it again reopens the
        // screen, and accepting it joins Me to Elders.
        host.useItem(me, InteractionHand.MAIN_HAND);
        host.click(button("§aПРИНЯТЬ"));
        assertTrue(elders.isMember(me.m_20148_()));
        assertTrue(me.m_21205_().m_41619_());
    }

    @Test
    @Order(2)
    void theLeaderBookOpensTheFormThatFoundsAFaction() {
        // Test 1 left Me in Elders, so Me is removed first to be free to found a faction.
        elders.removeMember(me.m_20148_());
        hold(new ItemStack(ModItems.LEADER_BOOK.get()));
        host.useItem(me, InteractionHand.MAIN_HAND);
        assertTrue(screen() instanceof FactionCreationScreen);
        Button found = button("§lОСНОВАТЬ ГОСУДАРСТВО");
        // Clicking found with nothing typed keeps the form open and adds no faction, so the
        // manager still holds only Elders.
        host.click(found);
        assertTrue(screen() instanceof FactionCreationScreen);
        assertEquals(1, manager().getAllFactions().size());

        // Only a name is typed and no prefix, yet the check below expects the prefix NOR.
        host.click(widgets(EditBox.class).get(0));
        host.type("north");
        host.click(widgets(MultiLineEditBox.class).get(0));
        host.type("Cold lands");
        // the eighth swatch (row 1, column 2) of the grid at 58,135: blue
        host.click(58 + 2 * 19 + 5, 135 + 19 + 5);
        host.click(found);
        assertNull(screen());
        Faction north = manager().getFactionByName("north");
        // The three values are compared as one list, so a failure shows all of them together.
        assertEquals(List.of("NOR", 0x5555FF, me.m_20148_()), List.of(north.getPrefix(), north.getColor(), north.getOwner()));
        assertEquals("Cold lands", north.save().m_128461_("Description"));
        assertTrue(me.m_21205_().m_41619_());
    }

    @Test
    @Order(3)
    void theRankingKeyListsFactionsByPowerAndARowOpensItsBoard() {
        Faction north = manager().getFactionByName("north");
        // North's 440 against Elders' 400 decides the row order asserted below.
        north.addPower(440);
        elders.addPower(400);
        // Key 85 opens the ranking screen, as the next assertion shows.
        host.pressKey(85);
        assertTrue(screen() instanceof FactionRegistryScreen);
        List<GuiGraphics.Drawn> rows = drawn(0, 0).stream().filter(d -> d.text().startsWith("north") || d.text().startsWith("Elders")).toList();
        // Rows are picked by prefix because the player's own faction is drawn with a suffix, here
        // "north [ВЫ]".
        assertEquals(List.of("north [ВЫ]", "Elders"), rows.stream().map(GuiGraphics.Drawn::text).toList());
        int sounds = host.client().m_91106_().getPlayed().size();
        // Rows start at y 50 with a 28-pixel pitch, so 50 + 28 + 14 = 92 is the middle of the
        // second row, Elders; the click also plays exactly one sound.
        host.click(200, 50 + 28 + 14);
        assertEquals(sounds + 1, host.client().m_91106_().getPlayed().size());
        assertTrue(screen() instanceof FactionBoardScreen);
        assertTrue(shows("Elders") && shows("Lead") && shows("400 ⭐"));
        // Key 256 closes the board altogether instead of going back to the ranking.
        host.pressKey(256);
        assertNull(screen());
        host.pressKey(85);
        // y = 50 + 14 = 64 is the middle of the first row, north; its board stays open for test 4.
        host.click(200, 50 + 14);
        assertTrue(shows("north") && shows("440 ⭐"));
    }

    @Test
    @Order(4)
    void theBoardLeadsToPerksAndProjectsThatSendTheirPacketsAndComeBack() throws InterruptedException {
        // The board left open by test 3 is kept, so the Back buttons can be checked to return to
        // this same instance.
        Faction north = manager().getFactionByName("north");
        Screen board = screen();
        host.click(button("СТРОЙКА"));
        assertTrue(screen() instanceof FactionProjectsScreen);
        // With no project building, seven start buttons are offered; once hydro starts, all of
        // them go, since only one project builds at a time.
        assertEquals(7, widgets(Button.class).stream().filter(b -> b.m_6035_().getString().equals("НАЧАТЬ")).count());
        host.click(button("НАЧАТЬ"));
        assertEquals("hydro", north.getBuildingProjectId());
        assertEquals(0, widgets(Button.class).stream().filter(b -> b.m_6035_().getString().equals("НАЧАТЬ")).count());
        // The 64 handed in are counted under iron_ingot, and the tooltip at 20,40 shows 64 out of
        // 800.
        hold(new ItemStack(Items.f_42416_, 64));
        host.click(button("СДАТЬ ИЗ РУК"));
        assertEquals(64, north.getResourceCount("iron_ingot"));
        assertTrue(host.render(20, 40).getDrawn("tooltip").stream().anyMatch(d -> d.text().equals("§8- Железо: §f64§7/§f800")));
        // fresh time left comes with a sync a second after opening: it is not shortened by that second
        Thread.sleep(1000);
        // The 60_500 sent for library is expected to be shown as 00h 01m.
        NetworkHandler.sendToPlayer(new PacketSyncProjects(Map.of("library", 60_500L), "hydro", Map.of()), me);
        assertTrue(shows("§700h 01m"));
        host.click(button("Назад"));
        assertEquals(board, screen());

        host.click(button("БОНУСЫ"));
        assertTrue(screen() instanceof FactionPerksScreen);
        host.click(button("Назад"));
        assertEquals(board, screen());
        host.click(button("БОНУСЫ"));
        // North has 440 power, so the 450 button is inactive; buying the 420 perk leaves 440 − 420
        // = 20 and closes the screen.
        assertFalse(button("450 ⭐").f_93623_);
        host.click(button("420 ⭐"));
        assertTrue(north.hasPerk("adrenaline"));
        assertEquals(20, north.getPower());
        assertNull(screen());
    }

    @Test
    @Order(5)
    void namesAndTagsShowTheFactionByDiplomacy() {
        // Friend leads the new Allies faction, Mate joins north, and Free stays outside every
        // faction.
        ServerPlayer friend = host.join("Friend"), free = host.join("Free"), mate = host.join("Mate");
        manager().addFaction(new Faction("Allies", "AL", "", 0x123456, friend.m_20148_()));
        manager().getFactionByName("north").addMember(mate.m_20148_());
        // Me leads north, so these commands set north at war with Elders and offer an alliance to
        // Allies; Friend's ally command accepts it, and Me promotes Mate.
        host.command(me, "/fraction war Elders");
        host.command(me, "/fraction ally Allies");
        host.command(friend, "/fraction ally north");
        host.command(me, "/fraction promote Mate");

        // Display names are coloured by diplomacy: 0xFF5555 for an enemy's leader, 0x55FF55 for an
        // ally, north's own 0x5555FF for Me, and no colour for a free player.
        assertEquals(0xFF5555, host.displayName(lead).getStyle().getColor());
        assertEquals(0x55FF55, host.displayName(friend).getStyle().getColor());
        assertEquals(0x5555FF, host.displayName(me).getStyle().getColor());
        assertNull(host.displayName(free).getStyle().getColor());

        // Lead's tag has two lines, the faction with an enemy marker and then the rank; the rank
        // line has the larger y, so it is drawn below.
        List<MultiBufferSource.Drawn> leader = host.renderNameTag(lead).getDrawn();
        assertEquals(List.of("Elders §c[ВРАГ]", "Лидер"), leader.stream().map(MultiBufferSource.Drawn::text).toList());
        assertEquals(List.of(0xFFFF5555, 0xFFFFD700), leader.stream().map(MultiBufferSource.Drawn::color).toList());
        assertTrue(leader.get(1).y() > leader.get(0).y());
        assertEquals(List.of("north", "Офицер"), host.renderNameTag(mate).getDrawn().stream().map(MultiBufferSource.Drawn::text).toList());
        assertEquals("Вольный", host.renderNameTag(free).getDrawn().get(0).text());
        // Once Free's m_20260_ is called with true, Free's tag draws nothing at all.
        free.m_20260_(true);
        assertTrue(host.renderNameTag(free).getDrawn().isEmpty());
    }

    @Test
    @Order(6)
    void anInvitationWithoutADescriptionSaysSo() {
        // Friend was joined in test 5 and leads Allies, whose description is empty, so the
        // invitation Friend crafts has no description.
        ServerPlayer friend = host.server().m_6846_().m_11255_("Friend");
        host.craft(friend, new ItemStack(ModItems.INVITATION.get()));
        hold(friend.m_150109_().m_8020_(0).m_41777_());
        host.useItem(me, InteractionHand.MAIN_HAND);
        assertTrue(screen() instanceof InvitationScreen);
        assertTrue(shows("§7(Нет описания)"));
    }
}
