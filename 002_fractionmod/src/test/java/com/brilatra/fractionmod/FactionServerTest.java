/*
 * Plays the server side as one ordered story for the client's player Me. Packets sent with
 * NetworkHandler.sendToServer act for Me, as the checks on Me's messages show, and their answers
 * update ClientFactionData and the client screen. Elders (Lead as leader, Grunt as member), Me and
 * Free are shared across the tests. Me joins Elders in test 2, becomes an officer in test 3, then
 * leaves and founds North in test 4. North's projects, power and members grow through tests 5 to
 * 9, and test 10 restarts the server to check what was saved. Each test depends on the state the
 * previous ones left, so the order must be kept.
 */
package com.brilatra.fractionmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brilatra.fractionmod.client.ClientFactionData;
import com.brilatra.fractionmod.client.gui.FactionBoardScreen;
import com.brilatra.fractionmod.client.gui.FactionRegistryScreen;
import com.brilatra.fractionmod.data.ClaimManager;
import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.init.ModItems;
import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketBuyPerk;
import com.brilatra.fractionmod.network.packets.PacketContributeResource;
import com.brilatra.fractionmod.network.packets.PacketCreateFaction;
import com.brilatra.fractionmod.network.packets.PacketInvitationAction;
import com.brilatra.fractionmod.network.packets.PacketRequestFactionInfo;
import com.brilatra.fractionmod.network.packets.PacketRequestRanking;
import com.brilatra.fractionmod.network.packets.PacketSelectProject;
import com.brilatra.fractionmod.network.packets.PacketSyncDiplomacy;
import com.brilatra.fractionmod.network.packets.PacketSyncFactionData;
import com.brilatra.fractionmod.network.packets.PacketSyncProjects;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.Host;

/** The server side, one story: the client's player Me joins the Elders by invitation, then founds North. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FactionServerTest {
    /**
     * One Host for the whole class, never stopped between tests, so every test inherits the game
     * the earlier ones left.
     */
    static Host host;
    static ServerPlayer me, lead, grunt, free;
    static Faction elders;

    @BeforeAll
    static void start() {
        // No command is registered here; everything goes through packets, chat, ticks and item
        // use.
        host = new Host(Dist.CLIENT).freshGameDir("FactionServerTest").start();
        me = host.join("Me");
        lead = host.join("Lead");
        grunt = host.join("Grunt");
        free = host.join("Free");
        elders = new Faction("Elders", "ELD", "Old and wise", 0xFFAA00, lead.m_20148_());
        // Grunt is a plain member, so in test 1 he is refused the right to sign invitations.
        elders.addMember(grunt.m_20148_());
        manager().addFaction(elders);
    }

    static FactionManager manager() {
        return FactionManager.get(host.overworld());
    }

    /**
     * This throws if the player has received no message yet.
     */
    static String last(ServerPlayer player) {
        return player.getMessages().get(player.getMessages().size() - 1).getString();
    }

    /**
     * Replaces whatever the player held in the main hand with a new stack.
     */
    static void hold(ServerPlayer player, Item item, int count) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item, count));
    }

    /**
     * Returns -1 when the effect lookup gives null, so an effect at level 0 can be told apart from
     * no effect.
     */
    static int amplifier(LivingEntity entity, MobEffect effect) {
        return entity.m_21124_(effect) == null ? -1 : entity.m_21124_(effect).m_19564_();
    }

    /**
     * Adds up matching item entities anywhere in the overworld, so drops left by earlier tests
     * count as well.
     */
    static int dropped(Item item) {
        return host.overworld().getEntities().stream().filter(e -> e instanceof ItemEntity drop && drop.m_32055_().m_150930_(item)).mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
    }

    /**
     * Renders one frame with the mouse at 0,0 and keeps only the entries drawn as text.
     */
    static List<String> texts() {
        return host.render(0, 0).getDrawn("text").stream().map(GuiGraphics.Drawn::text).toList();
    }

    @Test
    @Order(1)
    void craftingStampsInvitationsForLeadersAndOfficersOnly() {
        // Only the freshly crafted stack is stamped at once; the three blanks in slot 0 and the
        // one passed through f_36096_ are stamped only after one tick, together with a success
        // line.
        lead.m_150109_().m_36054_(new ItemStack(ModItems.INVITATION.get(), 3));
        lead.f_36096_.m_142503_(new ItemStack(ModItems.INVITATION.get()));
        host.craft(lead, new ItemStack(ModItems.INVITATION.get()));
        ItemStack crafted = lead.m_150109_().m_8020_(1);
        assertEquals(elders.getId(), crafted.m_41783_().m_128342_("FactionUUID"));
        assertEquals(lead.m_20148_(), crafted.m_41783_().m_128342_("AuthorUUID"));
        assertEquals("Elders", crafted.m_41783_().m_128461_("FactionName"));
        assertEquals("ELD", crafted.m_41783_().m_128461_("FactionPrefix"));
        assertEquals("Old and wise", crafted.m_41783_().m_128461_("FactionDesc"));
        assertFalse(lead.m_150109_().m_8020_(0).m_41782_());
        host.tick(1);
        assertEquals(elders.getId(), lead.m_150109_().m_8020_(0).m_41783_().m_128342_("FactionUUID"));
        assertEquals(elders.getId(), lead.f_36096_.m_142621_().m_41783_().m_128342_("FactionUUID"));
        assertEquals("§a[Бюрократия] §fВсе бланки успешно заверены печатью!", last(lead));

        // Grunt, a member but not an officer, gets a refusal and an unstamped stack; Free, in no
        // faction, gets a different message.
        host.craft(grunt, new ItemStack(ModItems.INVITATION.get()));
        assertEquals("§c[Бюрократия] §fВы не имеете полномочий для подписи бланков.", last(grunt));
        assertFalse(grunt.m_150109_().m_8020_(0).m_41782_());
        host.craft(free, new ItemStack(ModItems.INVITATION.get()));
        assertEquals("§c[Ошибка] §fВы не состоите во фракции. Бланк остался незаполненным.", last(free));
    }

    @Test
    @Order(2)
    void declinedInvitationsPayTheAuthorBackAndAnAcceptedOneJoins() {
        // Me holds a copy of Lead's three stamped invitations; declining uses one up, leaving 2,
        // and pays Lead three items into slots 2 to 4.
        ItemStack invites = lead.m_150109_().m_8020_(0).m_41777_();
        me.m_21008_(InteractionHand.MAIN_HAND, invites);
        NetworkHandler.sendToServer(new PacketInvitationAction(false));
        assertEquals("§eВы отклонили приглашение.", last(me));
        assertEquals(2, invites.m_41613_());
        assertEquals(List.of(Items.f_42516_, Items.f_42398_, Items.f_42417_),
                List.of(lead.m_150109_().m_8020_(2).m_41720_(), lead.m_150109_().m_8020_(3).m_41720_(), lead.m_150109_().m_8020_(4).m_41720_()));

        // With all 36 slots full, the payback cannot be handed over, so one is credited to Lead's
        // ClaimManager balance and the message points to /fraction claim.
        for (int i = 0; i < 36; i++) lead.m_150109_().m_6836_(i, new ItemStack(Items.f_42413_));
        NetworkHandler.sendToServer(new PacketInvitationAction(false));
        assertEquals(1, ClaimManager.get(host.overworld()).getBalance(lead.m_20148_()));
        assertTrue(last(lead).contains("/fraction claim"));
        invites.m_41769_(1);
        lead.m_150109_().m_6836_(0, ItemStack.f_41583_);
        // With only slot 0 empty, the next decline puts the first payback item there and drops the
        // other two, one of each.
        NetworkHandler.sendToServer(new PacketInvitationAction(false));
        assertTrue(lead.m_150109_().m_8020_(0).m_150930_(Items.f_42516_));
        assertEquals(List.of(1, 1), List.of(dropped(Items.f_42398_), dropped(Items.f_42417_)));
        lead.m_150109_().m_6211_();

        // Accepting joins Me to Elders, empties the hand and syncs Me's faction name to
        // ClientFactionData.
        NetworkHandler.sendToServer(new PacketInvitationAction(true));
        assertTrue(elders.isMember(me.m_20148_()));
        assertEquals("§aДобро пожаловать в Elders!", last(me));
        assertTrue(me.m_21205_().m_41619_());
        assertEquals("Elders", ClientFactionData.getInfo(me.m_20148_()).factionName);

        // A new invitation carries no faction tag, so accepting it is refused as broken.
        hold(me, ModItems.INVITATION.get(), 1);
        NetworkHandler.sendToServer(new PacketInvitationAction(true));
        assertEquals("§cЭто приглашение сломано.", last(me));
    }

    @Test
    @Order(3)
    void perksCostPowerOnceForLeadersAndOfficersAndWorkEverySecond() {
        // Elders get 500; Me, a plain member, may not buy until promoted, and adrenaline then
        // costs 420, leaving 80.
        elders.addPower(500);
        NetworkHandler.sendToServer(new PacketBuyPerk("adrenaline"));
        assertEquals("§cПокупать бонусы могут только Лидер и Офицеры.", last(me));
        elders.promoteOfficer(me.m_20148_());
        NetworkHandler.sendToServer(new PacketBuyPerk("adrenaline"));
        assertEquals(80, elders.getPower());
        // The purchase is announced to every member, Grunt included.
        assertEquals("§6[Фракция] §fЗакуплен бонус: §eАдреналин §fна 25 мин.", last(grunt));
        // A perk already active cannot be bought again, and with 80 left lootman is refused
        // without spending anything.
        NetworkHandler.sendToServer(new PacketBuyPerk("adrenaline"));
        assertEquals("§cЭтот бонус уже активен!", last(me));
        NetworkHandler.sendToServer(new PacketBuyPerk("lootman"));
        assertEquals("§cНедостаточно очков влияния для покупки!", last(me));
        assertEquals(80, elders.getPower());

        // Perks are added straight away with their durations, and 20 ticks later their effects
        // have been applied.
        elders.addPerk("marauder", 30);
        elders.addPerk("sea_beer", 20);
        elders.addPerk("search_destroy", 20);
        elders.addPerk("handyman", 60);
        ItemStack sword = new ItemStack(Items.f_42390_);
        sword.m_41721_(25);
        grunt.m_21008_(InteractionHand.MAIN_HAND, sword);
        Cow cow = EntityType.COW.m_20615_(host.overworld());
        cow.setPos(me.m_20185_() + 3, me.m_20186_(), me.m_20189_());
        host.overworld().m_7967_(cow);
        host.tick(20);
        assertEquals(0, amplifier(me, MobEffects.f_19596_));
        assertEquals(0, amplifier(lead, MobEffects.f_19596_));
        assertEquals(1, amplifier(grunt, MobEffects.f_19621_));
        assertEquals(0, amplifier(grunt, MobEffects.f_19608_));
        // The cow three blocks from Me is affected, the sword set to 25 reads 15, and Free, in no
        // faction, gets nothing.
        assertEquals(0, amplifier(cow, MobEffects.f_19619_));
        assertEquals(15, sword.m_41773_());
        assertEquals(-1, amplifier(free, MobEffects.f_19596_));
    }

    @Test
    @Order(4)
    void aFactionIsCreatedWithAUniqueNameByAFreePlayerHoldingTheBook() {
        hold(me, ModItems.LEADER_BOOK.get(), 1);
        // Checks run as name, then membership, then book: "ELDERS" clashes with Elders despite the
        // case, and Me, still a member, is refused before the book is looked at.
        NetworkHandler.sendToServer(new PacketCreateFaction("ELDERS", "X", "", 0));
        assertEquals("§cФракция с таким именем (или похожим) уже существует!", last(me));
        NetworkHandler.sendToServer(new PacketCreateFaction("North", "NOR", "Cold lands", 0x5555FF));
        assertEquals("§cВы уже состоите во фракции!", last(me));
        elders.removeMember(me.m_20148_());
        hold(me, Items.f_42516_, 1);
        NetworkHandler.sendToServer(new PacketCreateFaction("North", "NOR", "Cold lands", 0x5555FF));
        assertEquals("§cВозьмите Книгу Лидера в руку!", last(me));
        hold(me, ModItems.LEADER_BOOK.get(), 1);
        NetworkHandler.sendToServer(new PacketCreateFaction("North", "NOR", "Cold lands", 0x5555FF));
        assertEquals("§aФракция North успешно создана!", last(me));
        // The book is used up, and the client now holds Leader as Me's rank.
        assertTrue(me.m_21205_().m_41619_());
        Faction north = manager().getPlayerFaction(me.m_20148_());
        assertEquals(List.of("North", "NOR", 0x5555FF), List.of(north.getName(), north.getPrefix(), north.getColor()));
        assertEquals("Leader", ClientFactionData.getInfo(me.m_20148_()).rank);
    }

    @Test
    @Order(5)
    void aProjectIsStartedFilledUpToEachRequirementAndThenActive() {
        Faction north = manager().getPlayerFaction(me.m_20148_());
        NetworkHandler.sendToServer(new PacketSelectProject("library"));
        assertEquals("§aПроект стройки «Библиотека» успешно запущен!", last(me));
        // While library is building, selecting hydro changes nothing.
        NetworkHandler.sendToServer(new PacketSelectProject("hydro"));
        assertEquals("library", north.getBuildingProjectId());
        assertEquals("library", ClientFactionData.getBuildingProjectId());
        // An item the project does not need is refused.
        hold(me, Items.f_42413_, 5);
        NetworkHandler.sendToServer(new PacketContributeResource());
        assertEquals("§cЭтот предмет не требуется (или позиция уже заполнена).", last(me));
        // Only as much as is still required is taken: of 600 held, 500 go in and 100 stay in the
        // hand.
        hold(me, Items.f_42516_, 600);
        NetworkHandler.sendToServer(new PacketContributeResource());
        assertEquals("§6[Стройка] §fВы внесли §a500 §fшт. в проект.", last(me));
        assertEquals(100, me.m_21205_().m_41613_());
        assertEquals(500, ClientFactionData.getBuildingProgress().get("paper"));
        // Three more items of 300 each finish the project; completion is announced even to Lead of
        // another faction, the building slot clears, and the client learns the project is active.
        for (Item item : List.of(Items.f_41997_, Items.f_42454_, Items.f_42534_)) {
            hold(me, item, 300);
            NetworkHandler.sendToServer(new PacketContributeResource());
        }
        assertEquals("§6[Фракция North] §aзавершила проект «Библиотека»!", last(lead));
        assertTrue(north.isProjectActive("library"));
        assertNull(north.getBuildingProjectId());
        assertTrue(ClientFactionData.getActiveProjects().containsKey("library"));
    }

    @Test
    @Order(6)
    void eachActiveProjectWorksForTheMembers() {
        Faction north = manager().getPlayerFaction(me.m_20148_());
        // An orb made with 7 holds 14 once Me picks it up, which shows the library doubling it.
        ExperienceOrb orb = new ExperienceOrb(host.overworld(), 0, 64, 0, 7);
        host.pickupXp(me, orb);
        assertEquals(14, orb.f_20770_);

        // Six projects are activated with 1 as the second argument, home is set at Me's spot, and
        // rain, low food and a 600-tick effect are set up for the checks below.
        for (String project : List.of("hydro", "sports_field", "medbay", "bath", "storage", "kolkhoz")) north.activateProject(project, 1);
        north.setHome(me.m_20183_(), "minecraft:overworld");
        host.overworld().setRaining(true);
        me.m_36324_().m_38705_(5);
        me.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600));
        host.tick(20);
        // At home nothing is applied; 60 blocks away, the bath line appears, the new effect lasts
        // over 17000, and the effect given above is gone.
        assertNull(me.m_21124_(MobEffects.f_19606_));
        me.setPos(me.m_20185_() + 60, me.m_20186_(), me.m_20189_());
        host.tick(20);
        assertEquals("§d[Банька] §fЧувствуете легкость в теле!", last(me));
        assertTrue(me.m_21124_(MobEffects.f_19606_).m_19557_() > 17000);
        assertEquals(List.of(-1, 0), List.of(amplifier(me, MobEffects.f_19613_), amplifier(me, MobEffects.f_19596_)));
        // Back home, a second passes with no new message, food reads 20, two effects are at level
        // 1 and one at 0, and a 10-block fall leaves health at 20.
        me.setPos(me.m_20185_() - 60, me.m_20186_(), me.m_20189_());
        int heard = me.getMessages().size();
        host.tick(20);
        assertEquals(heard, me.getMessages().size());
        assertEquals(20, me.m_36324_().m_38702_());
        assertEquals(List.of(1, 1, 0), List.of(amplifier(me, MobEffects.f_19605_), amplifier(me, MobEffects.f_19617_), amplifier(me, MobEffects.f_19596_)));
        host.fall(me, 10);
        assertEquals(20, me.m_21223_());

        BlockPos chest = new BlockPos(3, 64, 3);
        host.overworld().m_46597_(chest, Blocks.f_50087_.m_49966_());
        ItemStack sword = new ItemStack(Items.f_42390_);
        sword.m_41721_(100);
        me.m_21008_(InteractionHand.MAIN_HAND, sword);
        // Using a sword set to 100 on a chest resets it to 0 with the handyman line.
        host.useItemOn(me, InteractionHand.MAIN_HAND, chest, net.minecraft.core.Direction.UP);
        assertEquals(0, sword.m_41773_());
        assertEquals("§6[Завхоз] §fИнструмент как новенький!", last(me));
        hold(me, Items.f_42580_, 10);
        int left = 10;
        // left is read before every use, so when the "supplies" line finally appears it holds the
        // count from before that use, and the equality shows that use took nothing; after 200
        // tries the loop gives up.
        for (int i = 0; i < 200 && !last(me).equals("§6[Завхоз] §fЗапасы не убывают!"); i++) {
            left = me.m_21205_().m_41613_();
            me.m_36324_().m_38705_(5);
            host.useItem(me, InteractionHand.MAIN_HAND);
        }
        assertEquals(left, me.m_21205_().m_41613_());

        Cow cowA = EntityType.COW.m_20615_(host.overworld()), cowB = EntityType.COW.m_20615_(host.overworld());
        host.overworld().m_7967_(cowA);
        host.overworld().m_7967_(cowB);
        hold(me, Items.f_42446_, 1);
        host.interact(me, InteractionHand.MAIN_HAND, cowA);
        // Milk used on a cow gives the kolkhoz line, and breeding two cows yields two young
        // instead of one.
        assertEquals("§e[Колхоз] §fЭто молоко исцеляет только хвори!", last(me));
        host.breed(cowA, cowB, me);
        assertEquals(2, host.overworld().getEntities().stream().filter(e -> e instanceof Cow cow && cow.m_6162_()).count());
    }

    @Test
    @Order(7)
    void killsDeathsMonstersAndSurvivalChangePower() {
        Faction north = manager().getPlayerFaction(me.m_20148_());
        int northPower = north.getPower(), eldersPower = elders.getPower();
        // A plain Monster subclass stands in for a mob; one kill each gives North 4 and Elders 2.
        EntityType<Monster> zombie = EntityType.Builder.<Monster>m_20704_((type, level) -> new Monster(type, level) {}, MobCategory.MONSTER).m_20712_("zombie");
        for (ServerPlayer killer : List.of(me, grunt)) {
            Monster monster = zombie.m_20615_(host.overworld());
            host.overworld().m_7967_(monster);
            monster.m_6469_(new DamageSource("player", killer), 100);
        }
        assertEquals(northPower + 4, north.getPower());
        assertEquals(eldersPower + 2, elders.getPower());

        ServerPlayer pal = host.join("Pal"), far = host.join("Far");
        north.addMember(pal.m_20148_());
        north.addMember(far.m_20148_());
        // Pal, killed near home, keeps North's power thanks to the hospital, and Elders gain 1 for
        // the kill.
        pal.m_6469_(new DamageSource("player", lead), 100);
        assertEquals("§b[Медсанчасть] §fОчки влияния сохранены благодаря госпиталю!", last(pal));
        assertEquals(northPower + 4, north.getPower());
        assertEquals(eldersPower + 3, elders.getPower());
        // Far, killed at 500,64,500 away from home, costs North 1 (4 → 3); both deaths count, as
        // do both Elders kills.
        far.setPos(500, 64, 500);
        far.m_6469_(new DamageSource("player", grunt), 100);
        assertEquals(northPower + 3, north.getPower());
        assertEquals(List.of(2, 2), List.of(north.getDeaths(), elders.getKills()));
        // Lead killing his own member Grunt takes Elders from +3 to −1, a drop of 4.
        grunt.m_6469_(new DamageSource("player", lead), 100);
        assertEquals(eldersPower - 1, elders.getPower());

        // After 36000 ticks each faction has gained 1 more: North 3 → 4 and Elders −1 → 0.
        host.tick(36000);
        assertEquals(northPower + 4, north.getPower());
        assertEquals(eldersPower, elders.getPower());

        ServerPlayer away = host.join("Away");
        north.addMember(away.m_20148_());
        // Away stands on the home's coordinates but in another level, so the hospital does not
        // protect him and North loses 1.
        away.m_8999_(host.server().m_129880_(net.minecraft.world.level.Level.f_46429_), north.getHomePos().m_123341_(), north.getHomePos().m_123342_(), north.getHomePos().m_123343_(), 0, 0);
        away.m_6469_(new DamageSource("player", lead), 100);
        assertEquals(northPower + 3, north.getPower());
        north.removeMember(away.m_20148_());

        // lootman doubles the drops of mobs only, never a killed player's inventory
        north.addPerk("lootman", 10);
        for (int i = 0; i < 20; i++) {
            ServerPlayer looted = host.join("Looted" + i);
            hold(looted, Items.f_42415_, 1);
            looted.m_6469_(new DamageSource("player", me), 100);
        }
        // Twenty killed players each holding one item leave 20 on the ground, not 40.
        assertEquals(20, dropped(Items.f_42415_));
    }

    @Test
    @Order(8)
    void chatWithABangStaysInTheFactionAndPublicLinesGetThePrefix() {
        // Lead is not in North, so Me's bang-prefixed line stays inside the faction and Lead hears
        // nothing.
        int leadHeard = lead.getMessages().size();
        host.chat(me, "!meet at the board");
        assertEquals("§8[§2Фракция§8] §6★§fMe: §7meet at the board", last(me));
        assertEquals(leadHeard, lead.getMessages().size());
        host.chat(me, "hello");
        // Public lines from members get the faction prefix, while Free's bang line is sent as
        // ordinary public chat.
        assertEquals("<Me> §8[§6NOR§8] §rhello", last(lead));
        host.chat(free, "!free talk");
        assertEquals("<Free> !free talk", last(lead));
    }

    @Test
    @Order(9)
    void syncsGoOutOnLoginDimensionChangeAndRespawnAndRequestsAreAnswered() {
        Faction north = manager().getPlayerFaction(me.m_20148_());
        // Late is added beforehand under the name-based UUID Minecraft uses in offline mode, so on
        // joining he is already a member.
        north.addMember(java.util.UUID.nameUUIDFromBytes("OfflinePlayer:Late".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        ServerPlayer late = host.join("Late");
        // Joining sends one diplomacy sync and one projects sync.
        assertEquals(List.of(1, 1), List.of(late.f_8906_.getSent(PacketSyncDiplomacy.class).size(), late.f_8906_.getSent(PacketSyncProjects.class).size()));
        // its own data and that of every other player online, plus those it starts to see
        assertTrue(late.f_8906_.getSent(PacketSyncFactionData.class).size() >= host.server().m_6846_().m_11314_().size());
        assertEquals("Member", ClientFactionData.getInfo(late.m_20148_()).rank);
        // Changing dimension sends another projects sync, and respawning sends exactly one more
        // faction-data sync.
        late.m_8999_(host.server().m_129880_(net.minecraft.world.level.Level.f_46429_), 0, 64, 0, 0, 0);
        assertEquals(2, late.f_8906_.getSent(PacketSyncProjects.class).size());
        int synced = late.f_8906_.getSent(PacketSyncFactionData.class).size();
        host.respawn(late);
        assertEquals(synced + 1, late.f_8906_.getSent(PacketSyncFactionData.class).size());

        // On top of their own power, Alpha gets North's plus 1 and Elders North's plus 2, so the
        // expected rank is Elders, Alpha, North, with North marked as Me's own.
        Faction alpha = new Faction("Alpha", "A", "First letters", 0xFFFFFF, free.m_20148_());
        alpha.addPower(north.getPower() + 1);
        elders.addPower(north.getPower() + 2);
        manager().addFaction(alpha);
        NetworkHandler.sendToServer(new PacketRequestRanking());
        assertTrue(host.client().f_91080_ instanceof FactionRegistryScreen);
        List<String> rows = texts().stream().filter(t -> t.startsWith("Elders") || t.startsWith("Alpha") || t.startsWith("North")).toList();
        assertEquals(List.of("Elders", "Alpha", "North [ВЫ]"), rows);
        // A faction is found by name regardless of case, so "alpha" opens Alpha's board with its
        // leader and description.
        NetworkHandler.sendToServer(new PacketRequestFactionInfo("alpha"));
        assertTrue(host.client().f_91080_ instanceof FactionBoardScreen);
        assertTrue(texts().containsAll(List.of("Alpha", "Free", "First letters")), texts().toString());
    }

    @Test
    @Order(10)
    void factionsAndClaimsSurviveARestart() {
        Faction north = manager().getPlayerFaction(me.m_20148_());
        int power = north.getPower();
        // After the restart the manager returns new objects, yet power, the four members (Me, Pal,
        // Far and Late), owner, home and prefix all match.
        host.stopServer();
        host.startServer();
        Faction loaded = manager().getFactionByName("North");
        assertTrue(loaded != north);
        assertEquals(List.of(power, 4, me.m_20148_(), north.getHomePos(), "NOR"), List.of(loaded.getPower(), loaded.getMembers().size(), loaded.getOwner(), loaded.getHomePos(), loaded.getPrefix()));
        assertTrue(loaded.isProjectActive("library"));
        assertTrue(manager().getFactionByName("Elders").hasPerk("adrenaline"));
        // The name cache, Elders' perk and Lead's claim balance of 1 from test 2 all survive as
        // well.
        assertEquals("Me", manager().getNameFromCache(me.m_20148_()));
        assertEquals(1, ClaimManager.get(host.overworld()).getBalance(lead.m_20148_()));
    }
}
