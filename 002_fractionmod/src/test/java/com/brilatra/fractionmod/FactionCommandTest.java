/*
 * Runs /fraction and /tpa commands as joined players on a started Host. Each test checks the
 * command's return value (1 when it is carried out, 0 when it is refused), the player's latest
 * chat line, inventories and the world. The Host, the overworld's FactionManager and the player Me
 * are shared. Each test makes its own players and factions with names no other test uses, and no
 * method order is set. The faction helper makes its first player the leader and adds every given
 * player as a member; last and count read chat and inventories.
 */
package com.brilatra.fractionmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brilatra.fractionmod.blocks.FactionBoardBlock;
import com.brilatra.fractionmod.blocks.entity.FactionBoardBlockEntity;
import com.brilatra.fractionmod.client.gui.FactionBoardScreen;
import com.brilatra.fractionmod.commands.FactionCommand;
import com.brilatra.fractionmod.data.ClaimManager;
import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.data.StructureDataValidator;
import com.brilatra.fractionmod.init.ModItems;
import com.brilatra.fractionmod.network.packets.PacketOpenBoardGui;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The /fraction and /tpa commands, registered by the test behind the refused licence. */
class FactionCommandTest {
    static Host host;
    static FactionManager manager;
    static ServerPlayer me;

    @BeforeAll
    static void start() {
        // A fresh game directory named after the class keeps factions from other test classes out
        // of this run.
        host = new Host(Dist.CLIENT).freshGameDir("FactionCommandTest").start();
        // Both command roots are registered by hand; without this every command here would fail.
        FactionCommand.register(host.server().m_129892_().m_82094_());
        manager = FactionManager.get(host.overworld());
        me = host.join("Me");
    }

    /** A faction led by the first player, with the others as members. */
    static Faction faction(String name, ServerPlayer... players) {
        // The prefix is the first two letters, so a name shorter than two characters would throw
        // here; players[0] is both owner and, through the loop, a member.
        Faction faction = new Faction(name, name.substring(0, 2), "", 0xFF0000, players[0].m_20148_());
        for (ServerPlayer member : players) faction.addMember(member.m_20148_());
        manager.addFaction(faction);
        return faction;
    }

    static String last(ServerPlayer player) {
        // This throws if the player has received no message yet.
        return player.getMessages().get(player.getMessages().size() - 1).getString();
    }

    /**
     * Adds up matching stacks across every slot, so an item split over several slots is counted in
     * full.
     */
    static int count(ServerPlayer player, Item item) {
        int n = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++)
            if (player.m_150109_().m_8020_(i).m_150930_(item)) n += player.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    @Test
    void ranksDecideWhoMayKickPromoteDemoteTransferAndLeave() {
        ServerPlayer boss = host.join("Boss"), ann = host.join("Ann"), bob = host.join("Bob"), cid = host.join("Cid"), free = host.join("Free");
        Faction north = faction("North", boss, ann, bob, cid);
        // Info succeeds for a free player too and only reports that they are free.
        assertEquals(1, host.command(free, "/fraction info"));
        assertEquals("§7Вы Вольный.", last(free));
        host.command(ann, "/fraction info");
        assertTrue(ann.getMessages().stream().anyMatch(m -> m.getString().equals("§6 Лидер: §fBoss")));
        // The member count is the third-from-last line of the info output: Boss, Ann, Bob and Cid
        // make 4.
        assertEquals("§6 Участников: §a4", ann.getMessages().get(ann.getMessages().size() - 3).getString());

        // As a plain member, Ann may neither kick nor promote.
        assertEquals(0, host.command(ann, "/fraction kick Bob"));
        assertEquals(0, host.command(ann, "/fraction promote Bob"));
        assertEquals(1, host.command(boss, "/fraction promote Ann"));
        assertEquals("§aAnn теперь Офицер.", last(boss));
        // Promoting someone who is already an officer is refused.
        assertEquals(0, host.command(boss, "/fraction promote Ann"));
        assertEquals(1, host.command(boss, "/fraction promote Cid"));
        // Officer Ann cannot kick fellow officer Cid or the leader Boss, but she can kick the
        // plain member Bob.
        assertEquals(0, host.command(ann, "/fraction kick Cid"));
        assertEquals(0, host.command(ann, "/fraction kick Boss"));
        assertEquals(1, host.command(ann, "/fraction kick Bob"));
        assertFalse(north.isMember(bob.m_20148_()));
        assertEquals(1, host.command(boss, "/fraction demote Cid"));
        assertFalse(north.isOfficer(cid.m_20148_()));
        // Kicking a player outside the faction is refused.
        assertEquals(0, host.command(boss, "/fraction kick Free"));

        // The leader cannot leave while he owns the faction; he can once ownership moves to Ann,
        // and before that Ann, not yet leader, cannot transfer to herself.
        assertEquals(0, host.command(boss, "/fraction leave"));
        assertEquals(1, host.command(cid, "/fraction leave"));
        assertEquals("§eВы покинули фракцию North", last(cid));
        assertEquals(0, host.command(ann, "/fraction transfer Ann"));
        assertEquals(1, host.command(boss, "/fraction transfer Ann"));
        assertEquals(ann.m_20148_(), north.getOwner());
        assertEquals(1, host.command(boss, "/fraction leave"));

        north.addMember(bob.m_20148_());
        // With Ann removed from the player list, info still names her as leader, on the
        // fourth-from-last line, so the name comes from somewhere other than online players.
        host.server().m_6846_().remove(ann);
        host.command(bob, "/fraction info");
        assertEquals("§6 Лидер: §fAnn", bob.getMessages().get(bob.getMessages().size() - 4).getString());
        host.server().m_6846_().add(ann);
        // Back online as leader, Ann can promote Bob and still kick him as an officer, since the
        // leader outranks officers.
        assertEquals(1, host.command(ann, "/fraction promote Bob"));
        assertEquals(1, host.command(ann, "/fraction kick Bob"));
        assertFalse(north.isMember(bob.m_20148_()));
    }

    @Test
    void warAllianceAndPeaceNeedBothLeadersAndSurrenderPaysTheWinner() {
        ServerPlayer red = host.join("Red"), blue = host.join("Blue"), grunt = host.join("Grunt");
        Faction reds = faction("Reds", red, grunt), blues = faction("Blues", blue);
        // Reds start with 150 so the surrender can pay: Reds drop to 150 − 100 = 50 and Blues rise
        // from 0 to 100.
        reds.addPower(150);

        // Only the leader may declare war, and not on their own faction.
        assertEquals(0, host.command(grunt, "/fraction war Blues"));
        assertEquals("§cТолько Лидер может объявлять войну!", last(grunt));
        assertEquals(0, host.command(red, "/fraction war Reds"));
        assertEquals(1, host.command(red, "/fraction war Blues"));
        assertEquals("§cФракция Reds объявила войну фракции Blues!", last(grunt));
        // A declaration makes each side the other's enemy, and an alliance is refused while they
        // are at war.
        assertTrue(reds.isEnemy(blues.getId()) && blues.isEnemy(reds.getId()));
        assertEquals(0, host.command(red, "/fraction ally Blues"));
        assertEquals("§cСначала заключите мир!", last(red));

        // Peace needs both leaders: the first call only sends an offer, Blues stays an enemy until
        // Blue answers, and a repeat once at peace is refused.
        assertEquals(1, host.command(red, "/fraction peace Blues"));
        assertEquals("§bReds предлагает мир! /fraction peace Reds", last(blue));
        assertTrue(blues.isEnemy(reds.getId()));
        assertEquals(1, host.command(blue, "/fraction peace Reds"));
        assertEquals("§fМир между Blues и Reds восстановлен.", last(grunt));
        assertEquals(0, host.command(blue, "/fraction peace Reds"));

        // An alliance works the same way, with an offer followed by the other leader's matching
        // command.
        assertEquals(1, host.command(red, "/fraction ally Blues"));
        assertEquals("§6Reds предлагает союз! /fraction ally Reds", last(blue));
        assertEquals(1, host.command(blue, "/fraction ally Reds"));
        assertEquals("§fСоюз между Blues и Reds заключен!", last(red));

        // War breaks the alliance; surrender then ends the war on both sides and counts a won war
        // for Blues.
        host.command(blue, "/fraction war Reds");
        assertFalse(reds.isAlly(blues.getId()));
        assertEquals(1, host.command(red, "/fraction surrender Blues"));
        assertEquals("§fФракция Reds §cКАПИТУЛИРОВАЛА §fперед Blues!", last(blue));
        assertEquals(50, reds.getPower());
        assertEquals(100, blues.getPower());
        assertEquals(1, blues.getWarsWon());
        assertFalse(reds.isEnemy(blues.getId()) || blues.isEnemy(reds.getId()));
    }

    @Test
    void adminCommandsNeedAnOperatorAndDisbandAndClaimFollowTheirRules() {
        ServerPlayer admin = host.join("Admin"), lead = host.join("Lead"), other = host.join("Other");
        // Only Admin is an operator, so Lead's admin commands are refused.
        host.op(admin);
        Faction east = faction("East Wind", lead);
        assertEquals(0, host.command(lead, "/fraction give_book Lead"));
        assertEquals(0, host.command(lead, "/fraction admin_add_power"));
        assertEquals(1, host.command(admin, "/fraction give_book Lead"));
        assertEquals(1, host.command(admin, "/fraction give_board Lead"));
        // The faction name is matched without regard to case and may contain spaces, so "east
        // wind" finds East Wind while the unknown West is refused.
        assertEquals(1, host.command(admin, "/fraction get_invite Lead east wind"));
        assertEquals(0, host.command(admin, "/fraction get_invite Lead West"));
        assertEquals(1, count(lead, ModItems.LEADER_BOOK.get()));
        assertEquals(1, count(lead, ModItems.FACTION_BOARD.get()));
        assertEquals(1, count(lead, ModItems.INVITATION.get()));
        // The invitation is in slot 2, after the book and the board, and is stamped with the
        // faction's id.
        assertEquals(east.getId(), lead.m_150109_().m_8020_(2).m_41783_().m_128342_("FactionUUID"));
        // Even for an operator, admin_add_power needs the caller to be in a faction.
        assertEquals(0, host.command(admin, "/fraction admin_add_power"));
        assertEquals("§cВы не состоите во фракции!", last(admin));

        // Only the leader may disband their faction, with any casing of its name, while an
        // operator may disband another's faction.
        assertEquals(0, host.command(other, "/fraction disband East Wind"));
        assertEquals(1, host.command(lead, "/fraction disband east wind"));
        assertEquals("§aФракция распущена.", last(lead));
        assertNull(manager.getFactionByName("East Wind"));
        faction("Rest", other);
        assertEquals(1, host.command(admin, "/fraction disband Rest"));

        // A claim with no balance is refused; two returns pay 2 of each of three items and bring
        // the balance back to 0.
        assertEquals(0, host.command(other, "/fraction claim"));
        ClaimManager.get(host.overworld()).addReturn(other.m_20148_());
        ClaimManager.get(host.overworld()).addReturn(other.m_20148_());
        assertEquals(1, host.command(other, "/fraction claim"));
        assertEquals("§aВы получили компенсацию за 2 приглашений.", last(other));
        for (Item item : List.of(Items.f_42516_, Items.f_42398_, Items.f_42417_)) assertEquals(2, count(other, item));
        assertEquals(0, ClaimManager.get(host.overworld()).getBalance(other.m_20148_()));

        // The 36 slots are filled, with 63 of the first payback item in slot 0; of the 2 owed, one
        // tops slot 0 up to 64 and the other is dropped as an item entity.
        for (int i = 0; i < 36; i++) other.m_150109_().m_6836_(i, new ItemStack(Items.f_42413_));
        other.m_150109_().m_6836_(0, new ItemStack(Items.f_42516_, 63));
        ClaimManager.get(host.overworld()).addReturn(other.m_20148_());
        ClaimManager.get(host.overworld()).addReturn(other.m_20148_());
        assertEquals(1, host.command(other, "/fraction claim"));
        assertEquals(64, count(other, Items.f_42516_));
        assertEquals(1, host.overworld().getEntities().stream().filter(e -> e instanceof ItemEntity drop && drop.m_32055_().m_150930_(Items.f_42516_))
                .mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum());
    }

    @Test
    void teleportsGoHomeToTheLeaderToSpawnOrToBedOnceACooldown() {
        ServerPlayer chief = host.join("Chief"), mate = host.join("Mate"), loner = host.join("Loner");
        Faction west = faction("West", chief, mate);
        // Chief is moved to x 40; with no home set, /tpa home takes a member to the leader.
        chief.m_8999_(host.overworld(), 40, 70, 40, 0, 0);
        assertEquals(1, host.command(mate, "/tpa home"));
        assertEquals(40, mate.m_20185_());
        assertEquals("§aТелепортация к лидеру Chief", last(mate));
        assertEquals(0, host.command(mate, "/tpa home"));
        // A second use inside the cooldown is refused; the pattern accepts 10 min 0 sec or 9 min
        // 59 sec in case a second passes.
        assertTrue(last(mate).matches("§cПерезарядка! Осталось: (10 мин 0|9 мин 59) сек\\."), last(mate));

        // With a home set at y 80 in the overworld, the leader is brought back from another level
        // and lands at y 81.
        west.setHome(new BlockPos(5, 80, 5), "minecraft:overworld");
        chief.m_8999_(host.server().m_129880_(Level.f_46429_), 0, 70, 0, 0, 0);
        assertEquals(1, host.command(chief, "/tpa home"));
        assertEquals(host.overworld(), chief.m_9236_());
        assertEquals(81, chief.m_20186_());

        // A player with no faction can still use /tpa spawn and lands within 20 blocks of 0 on x
        // and z; the /tpa bed that follows is refused.
        assertEquals(1, host.command(loner, "/tpa spawn"));
        assertTrue(Math.abs(loner.m_20185_()) <= 20 && Math.abs(loner.m_20189_()) <= 20);
        assertEquals(0, host.command(loner, "/tpa bed"));

        ServerPlayer sleeper = host.join("Sleeper");
        // A block is placed at 30,64,30 and m_9158_ is called with that position, after which /tpa
        // bed lands at y 65; once Sleeper is an operator, an immediate second bed teleport
        // succeeds as well.
        host.overworld().m_46597_(new BlockPos(30, 64, 30), Blocks.f_50069_.m_49966_());
        sleeper.m_9158_(Level.f_46428_, new BlockPos(30, 64, 30), 0, false, false);
        assertEquals(1, host.command(sleeper, "/tpa bed"));
        assertEquals("§aВы у своей кровати.", last(sleeper));
        assertEquals(65, sleeper.m_20186_());
        host.op(sleeper);
        assertEquals(1, host.command(sleeper, "/tpa bed"));
    }

    @Test
    void aPlacedBoardGetsItsHalfAndOwnerMovesTheLeadersHomeOpensAndBreaksWhole() {
        // The flag is set before any board is placed and stays set for the rest of the run.
        StructureDataValidator.isGeneratorSynced = true;
        ServerPlayer mate = host.join("BoardMate");
        Faction guild = faction("Guild", me, mate);
        // A placed board takes two blocks, pos and the block to its west; the west half has
        // MAIN_PART false, and the placer is stored as owner.
        BlockPos pos = new BlockPos(100, 64, 100), half = pos.m_121945_(Direction.WEST);
        me.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FACTION_BOARD.get()));
        host.place(me, InteractionHand.MAIN_HAND, pos);
        assertEquals("§aДоска фракции установлена!", last(me));
        assertFalse(host.overworld().m_8055_(half).m_61143_(FactionBoardBlock.MAIN_PART));
        assertEquals(me.m_20148_(), ((FactionBoardBlockEntity) host.overworld().m_7702_(pos)).getOwnerUUID());
        // The first board placed by a member becomes the faction's home, along with its dimension.
        assertEquals(pos, guild.getHomePos());
        assertEquals("minecraft:overworld", guild.getHomeDimension());

        BlockPos other = new BlockPos(200, 64, 200);
        mate.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FACTION_BOARD.get()));
        // A second board placed by a plain member keeps the old home; when the leader uses it,
        // through its west half, the home moves to it and one open-board packet is sent.
        host.place(mate, InteractionHand.MAIN_HAND, other);
        assertEquals(mate.m_20148_(), ((FactionBoardBlockEntity) host.overworld().m_7702_(other)).getOwnerUUID());
        assertEquals(pos, guild.getHomePos());
        host.useItemOn(me, InteractionHand.MAIN_HAND, other.m_121945_(Direction.WEST), Direction.NORTH);
        assertEquals(other, guild.getHomePos());
        assertEquals("§a[Система] Точка дома фракции обновлена на эту доску.", last(me));
        assertEquals(1, me.f_8906_.getSent(PacketOpenBoardGui.class).size());
        assertTrue(host.client().f_91080_ instanceof FactionBoardScreen);
        List<String> texts = host.render(0, 0).getDrawn("text").stream().map(GuiGraphics.Drawn::text).toList();
        // The board lists the leader with a star and each member's online state, and gives the
        // member count 2.
        assertTrue(texts.containsAll(List.of("Guild", "Me", "★ Me (On)", "BoardMate (On)", "§eСостав [2]")), texts.toString());

        // Breaking either half removes the whole board, so the other half becomes air too.
        assertTrue(host.breakBlock(me, half));
        assertTrue(host.overworld().m_8055_(pos).m_60795_());
        assertTrue(host.breakBlock(me, other));
        assertTrue(host.overworld().m_8055_(other.m_121945_(Direction.WEST)).m_60795_());

        BlockPos lone = new BlockPos(300, 64, 300);
        mate.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.FACTION_BOARD.get()));
        host.place(mate, InteractionHand.MAIN_HAND, lone);
        // Once the faction is removed, using a board it placed only gives an error line.
        manager.removeFaction("Guild");
        host.useItemOn(mate, InteractionHand.MAIN_HAND, lone, Direction.NORTH);
        assertEquals("§cОшибка: Фракция распущена или не найдена.", last(mate));
    }
}
