/*
 * Registers the /fraction and /tpa command trees with Brigadier and implements each subcommand as
 * a static handler. Most handlers resolve the calling player from the command source, load the
 * FactionManager for that player's level, check the caller's rank against the faction's owner and
 * officers, change faction state, mark the manager with m_77762_, and then push fresh state to
 * clients through the ModEvents sync methods. Diplomacy works in two ways: war and surrender
 * change both factions at once, while ally and peace record a one-sided change and announce only
 * when the other side already matches. The three teleport commands share an in-memory per-player
 * cooldown map, so checkCooldown must run before a teleport and setCooldown after a success. Every
 * handler catches all exceptions and returns 0, so a failure sends no error to the player.
 */
package com.brilatra.fractionmod.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.brilatra.fractionmod.FractionMod;
import com.brilatra.fractionmod.data.ClaimManager;
import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.events.ModEvents;
import com.brilatra.fractionmod.init.ModItems;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Holds no instance state; every handler is static and returns Brigadier's int result, 1 on
 * success and 0 on refusal or error.
 */
public class FactionCommand {

    /**
     * Time of each player's last successful teleport in wall-clock milliseconds, keyed by player
     * UUID and shared by all three tpa commands. It lives only in memory, so it is empty again
     * after a restart; a player with no entry reads as 0, so a first teleport is not delayed.
     */
    private static final Map<UUID, Long> teleportCooldowns = new HashMap<>();

    /**
     * Builds two roots: fraction with its subcommands, and tpa with home, spawn and bed.
     * give_book, give_board, get_invite and admin_add_power carry a requires predicate calling
     * m_6761_(2) on the source, so Brigadier hides and rejects them for sources that fail it; the
     * other subcommands are open to anyone and enforce faction rank inside the handler.
     * faction_name arguments use greedyString, so a name with spaces is read to the end of the
     * line.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("fraction")
                .then(Commands.m_82127_("give_book").requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(FactionCommand::giveBook)))
                .then(Commands.m_82127_("give_board").requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(FactionCommand::giveBoard)))
                .then(Commands.m_82127_("get_invite").requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("faction_name", StringArgumentType.greedyString())
                                        .executes(FactionCommand::getInvite))))
                .then(Commands.m_82127_("admin_add_power")
                        .requires(source -> source.m_6761_(2))
                        .executes(FactionCommand::adminAddPower))
                .then(Commands.m_82127_("info").executes(FactionCommand::checkInfo))
                .then(Commands.m_82127_("leave").executes(FactionCommand::leaveFaction))
                .then(Commands.m_82127_("claim").executes(FactionCommand::claimResources))
                .then(Commands.m_82127_("kick")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(FactionCommand::kickPlayer)))
                .then(Commands.m_82127_("promote")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(FactionCommand::promotePlayer)))
                .then(Commands.m_82127_("demote")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(FactionCommand::demotePlayer)))
                .then(Commands.m_82127_("disband")
                        .then(Commands.m_82129_("faction_name", StringArgumentType.greedyString()).executes(FactionCommand::disbandFaction)))
                .then(Commands.m_82127_("transfer")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(FactionCommand::transferLeadership)))
                .then(Commands.m_82127_("war").then(Commands.m_82129_("faction_name", StringArgumentType.greedyString()).executes(FactionCommand::declareWar)))
                .then(Commands.m_82127_("ally").then(Commands.m_82129_("faction_name", StringArgumentType.greedyString()).executes(FactionCommand::offerAlliance)))
                .then(Commands.m_82127_("peace").then(Commands.m_82129_("faction_name", StringArgumentType.greedyString()).executes(FactionCommand::offerPeace)))
                .then(Commands.m_82127_("surrender").then(Commands.m_82129_("faction_name", StringArgumentType.greedyString()).executes(FactionCommand::surrender)))
        );

        // tpa is its own root, not a child of fraction, so players type /tpa home rather than
        // /fraction tpa home.
        dispatcher.register(Commands.m_82127_("tpa")
                .then(Commands.m_82127_("home").executes(FactionCommand::tpaHome))
                .then(Commands.m_82127_("spawn").executes(FactionCommand::tpaSpawn))
                .then(Commands.m_82127_("bed").executes(FactionCommand::tpaBed))
        );
    }

    /**
     * Gives 100 power to the caller's own faction, not to a faction chosen by name; a caller with
     * no faction gets an error message and 0.
     */
    private static int adminAddPower(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().m_81375_();
            FactionManager manager = FactionManager.get(player.m_9236_());
            Faction faction = manager.getPlayerFaction(player.m_20148_());

            if (faction == null) {
                player.m_213846_(Component.m_237113_("§cВы не состоите во фракции!"));
                return 0;
            }

            faction.addPower(100);
            // The change is marked on the manager before the broadcast sync, the same order the
            // other mutating handlers use.
            manager.m_77762_();
            player.m_213846_(Component.m_237113_("§a[Админ] Вашей фракции выдано 100 очков влияния!"));
            syncAllPlayers(ctx.getSource().m_81377_());
            return 1;
        } catch (Exception e) { return 0; }
    }

    private static int tpaHome(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().m_81375_();
            // The cooldown is checked first, so a refused call only sends the remaining time and
            // reads no faction data.
            if (!checkCooldown(player)) return 0;

            FactionManager manager = FactionManager.get(player.m_9236_());
            Faction faction = manager.getPlayerFaction(player.m_20148_());

            // A player with no faction falls back to their bed, and that still counts as a
            // teleport for the cooldown.
            if (faction == null) {
                player.m_213846_(Component.m_237113_("§eВы не в составе фракции. Телепортация к кровати..."));
                teleportToRespawn(player);
                setCooldown(player);
                return 1;
            }

            if (faction.hasHome()) {
                BlockPos pos = faction.getHomePos();
                // The home dimension is stored as a string and parsed here; the null check covers
                // a string that does not parse.
                ResourceLocation dimLoc = ResourceLocation.m_135820_(faction.getHomeDimension());
                if (dimLoc != null) {
                    ResourceKey<Level> dimKey = ResourceKey.m_135785_(Registries.f_256858_, dimLoc);
                    ServerLevel targetLevel = player.m_20194_().m_129880_(dimKey);
                    if (targetLevel != null) {
                        // Adding 0.5 to x and z centers the player on the home block, and y + 1
                        // puts them on top of it; the player's current facing is kept.
                        player.m_8999_(targetLevel, pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
                        player.m_213846_(Component.m_237113_("§aТелепортация на базу фракции..."));
                        setCooldown(player);
                        return 1;
                    }
                }
                // After this error the method does not return, so it falls through to the leader
                // lookup below, and an unreachable home world is handled like an unset home.
                player.m_213846_(Component.m_237113_("§cОшибка: Мир базы недоступен."));
            }

            player.m_213846_(Component.m_237113_("§eБаза не установлена. Поиск лидера..."));
            // The owner goes to their own respawn point, since the leader lookup would only find
            // the caller.
            if (faction.getOwner().equals(player.m_20148_())) {
                teleportToRespawn(player);
            } else {
                // The leader is looked up among online players by UUID; null means the leader is
                // offline.
                ServerPlayer leader = player.m_20194_().m_6846_().m_11259_(faction.getOwner());
                if (leader != null) {
                    // The player is moved into the leader's current level, so this works across
                    // dimensions.
                    player.m_8999_(leader.m_284548_(), leader.m_20185_(), leader.m_20186_(), leader.m_20189_(), leader.m_146908_(), leader.m_146909_());
                    player.m_213846_(Component.m_237113_("§aТелепортация к лидеру " + leader.m_7755_().getString()));
                } else {
                    player.m_213846_(Component.m_237113_("§cЛидер оффлайн. Телепортация к вашей кровати..."));
                    teleportToRespawn(player);
                }
            }
            // Every path that reaches here starts the cooldown, including the fallbacks to the
            // respawn point.
            setCooldown(player);
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Sends the player to a random point near the configured spawn in the overworld, placed on the
     * surface.
     */
    private static int tpaSpawn(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().m_81375_();
            if (!checkCooldown(player)) return 0;

            int x = FractionMod.FactionConfig.INSTANCE.spawnX.get();
            int z = FractionMod.FactionConfig.INSTANCE.spawnZ.get();

            // The offset is uniform in [-20, 20) on each axis; for example spawnX 100 and a random
            // value of 0.75 give 100 + 30 - 20 = 110.
            double dx = x + (Math.random() * 40 - 20);
            double dz = z + (Math.random() * 40 - 20);

            ServerLevel overworld = player.m_20194_().m_129880_(Level.f_46428_);
            // With no overworld the method returns 0 before setCooldown, so no cooldown starts.
            if (overworld == null) return 0;

            // Math.floor picks the block column that holds the point even for negative
            // coordinates: -3.5 floors to -4, while a plain int cast would give -3. The player is
            // placed one block above the reported height.
            int y = overworld.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int)Math.floor(dx), (int)Math.floor(dz));
            player.m_8999_(overworld, dx, y + 1, dz, player.m_146908_(), player.m_146909_());

            player.m_213846_(Component.m_237113_("§aТелепортация на Спавн..."));
            setCooldown(player);
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * The cooldown starts after teleportToRespawn even when it fell back to world spawn or moved
     * nobody because no overworld was found.
     */
    private static int tpaBed(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().m_81375_();
            if (!checkCooldown(player)) return 0;
            teleportToRespawn(player);
            setCooldown(player);
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Moves the player to their stored respawn point if it still checks out, or else to the
     * overworld's shared spawn with yaw and pitch 0. If the overworld is also missing, nothing
     * happens and no message is sent. It never touches the cooldown; each caller does that.
     */
    private static void teleportToRespawn(ServerPlayer player) {
        BlockPos respawnPos = player.m_8961_();
        ResourceKey<Level> respawnDim = player.m_8963_();

        ServerLevel level = player.m_20194_().m_129880_(respawnDim);
        // A missing respawn level or a null respawn position skips validation and goes straight to
        // the world-spawn fallback.
        if (level == null || respawnPos == null) {
            ServerLevel overworld = player.m_20194_().m_129880_(Level.f_46428_);
            if (overworld != null) {
                BlockPos spawn = overworld.m_220360_();
                player.m_8999_(overworld, spawn.m_123341_(), spawn.m_123342_(), spawn.m_123343_(), 0, 0);
                player.m_213846_(Component.m_237113_("§cКровать не найдена. Телепортация на мировой спавн."));
            }
            return;
        }

        // m_36130_ checks the stored position in its level with the stored angle and flag, passing
        // true as the last argument; an empty Optional sends the player to the fallback below.
        Optional<Vec3> validPos = Player.m_36130_(level, respawnPos, player.m_8962_(), player.m_8964_(), true);

        if (validPos.isPresent()) {
            Vec3 pos = validPos.get();
            // The yaw comes from the same m_8962_ value passed to the check above, and the pitch
            // is reset to 0.
            player.m_8999_(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, player.m_8962_(), 0);
            player.m_213846_(Component.m_237113_("§aВы у своей кровати."));
        } else {
            // Same world-spawn fallback as above, reached when the stored point no longer yields a
            // valid position.
            ServerLevel overworld = player.m_20194_().m_129880_(Level.f_46428_);
            if (overworld != null) {
                BlockPos spawn = overworld.m_220360_();
                player.m_8999_(overworld, spawn.m_123341_(), spawn.m_123342_(), spawn.m_123343_(), 0, 0);
                player.m_213846_(Component.m_237113_("§cКровать не найдена. Телепортация на мировой спавн."));
            }
        }
    }

    /**
     * Returns true when a teleport may go ahead, and otherwise tells the player how long is left
     * and returns false. It does not record anything; setCooldown does that after a success.
     */
    private static boolean checkCooldown(ServerPlayer player) {
        // Sources that pass m_20310_(2) skip the cooldown entirely.
        if (player.m_20310_(2)) return true;
        long now = System.currentTimeMillis();
        long last = teleportCooldowns.getOrDefault(player.m_20148_(), 0L);
        // The config value is in seconds. The cast to long happens before the multiply, so a large
        // value times 1000 cannot overflow int arithmetic.
        long delay = (long)FractionMod.FactionConfig.INSTANCE.teleportCooldown.get() * 1000;

        if (now - last < delay) {
            // Remaining time is split with integer division: with a delay of 300000 ms and 100000
            // ms elapsed, 200000 ms remain, which shows as 3 min 20 sec. Any part of a second is
            // cut off, so 59900 ms shows as 0 min 59 sec.
            player.m_213846_(Component.m_237113_("§cПерезарядка! Осталось: " + ((delay - (now - last))/1000/60) + " мин " + ((delay-(now-last))/1000%60) + " сек."));
            return false;
        }
        return true;
    }

    /**
     * Only called after a teleport has gone ahead, so refused or failed attempts leave the
     * previous time in place.
     */
    private static void setCooldown(ServerPlayer player) {
        teleportCooldowns.put(player.m_20148_(), System.currentTimeMillis());
    }

    /**
     * Only the leader of the caller's faction may declare war, and the target is looked up by its
     * typed name.
     */
    private static int declareWar(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer sender = ctx.getSource().m_81375_();
            String targetName = StringArgumentType.getString(ctx, "faction_name");
            FactionManager manager = FactionManager.get(sender.m_9236_());
            Faction myFaction = manager.getPlayerFaction(sender.m_20148_());
            Faction targetFaction = manager.getFactionByName(targetName);

            if (myFaction == null || !myFaction.getOwner().equals(sender.m_20148_())) {
                sender.m_213846_(Component.m_237113_("§cТолько Лидер может объявлять войну!"));
                return 0;
            }
            // An unknown name, or the caller's own faction, returns 0 with no message.
            if (targetFaction == null || myFaction.getId().equals(targetFaction.getId())) return 0;

            // Both factions list each other as enemies at once, so the target has no chance to
            // accept or refuse.
            myFaction.addEnemy(targetFaction.getId());
            targetFaction.addEnemy(myFaction.getId());
            manager.m_77762_();

            // The announcement goes to every online player, and then all clients are resynced so
            // they see the new relation.
            ctx.getSource().m_81377_().m_6846_().m_240416_(
                    Component.m_237113_("§cФракция " + myFaction.getName() + " объявила войну фракции " + targetFaction.getName() + "!"), false);
            syncAllPlayers(ctx.getSource().m_81377_());
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Leader-only alliance request that becomes an alliance once both leaders have run it toward
     * each other.
     */
    private static int offerAlliance(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer sender = ctx.getSource().m_81375_();
            String targetName = StringArgumentType.getString(ctx, "faction_name");
            FactionManager manager = FactionManager.get(sender.m_9236_());
            Faction myFaction = manager.getPlayerFaction(sender.m_20148_());
            Faction targetFaction = manager.getFactionByName(targetName);

            if (myFaction == null || !myFaction.getOwner().equals(sender.m_20148_())) return 0;
            if (targetFaction == null || myFaction.getId().equals(targetFaction.getId())) return 0;
            // Only the caller's own enemy set is checked before the ally entry is added.
            if (myFaction.isEnemy(targetFaction.getId())) {
                sender.m_213846_(Component.m_237113_("§cСначала заключите мир!"));
                return 0;
            }

            // The caller's side is recorded and saved before the other side is checked, so a first
            // request stays pending until the target answers.
            myFaction.addAlly(targetFaction.getId());
            manager.m_77762_();

            // Example: leader A runs ally B, so A lists B and B is told. Later leader B runs ally
            // A; B now lists A and A already lists B, so the alliance is announced to the server.
            if (targetFaction.isAlly(myFaction.getId())) {
                ctx.getSource().m_81377_().m_6846_().m_240416_(
                        Component.m_237113_("§fСоюз между " + myFaction.getName() + " и " + targetFaction.getName() + " заключен!"), false);
                syncAllPlayers(ctx.getSource().m_81377_());
            } else {
                sender.m_213846_(Component.m_237113_("§eПредложение союза отправлено."));
                ServerPlayer tLeader = ctx.getSource().m_81377_().m_6846_().m_11259_(targetFaction.getOwner());
                // The target leader is told only if online, and the message includes the exact
                // command to accept.
                if (tLeader != null) tLeader.m_213846_(Component.m_237113_("§6" + myFaction.getName() + " предлагает союз! /fraction ally " + myFaction.getName()));
            }
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Peace needs both leaders: each call removes only the caller's enemy entry.
     */
    private static int offerPeace(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer sender = ctx.getSource().m_81375_();
            String targetName = StringArgumentType.getString(ctx, "faction_name");
            FactionManager manager = FactionManager.get(sender.m_9236_());
            Faction myFaction = manager.getPlayerFaction(sender.m_20148_());
            Faction targetFaction = manager.getFactionByName(targetName);

            if (myFaction == null || !myFaction.getOwner().equals(sender.m_20148_())) return 0;
            if (targetFaction == null) return 0;
            // The caller must still list the target as an enemy, so repeating the offer after the
            // first call returns 0.
            if (!myFaction.isEnemy(targetFaction.getId())) return 0;

            myFaction.removeEnemy(targetFaction.getId());
            manager.m_77762_();

            // Example: after war, A and B list each other. A runs peace B, so A drops B while B
            // still lists A, and B's leader gets an offer. B runs peace A, so B drops A; A no
            // longer lists B, so peace is announced.
            if (!targetFaction.isEnemy(myFaction.getId())) {
                ctx.getSource().m_81377_().m_6846_().m_240416_(
                        Component.m_237113_("§fМир между " + myFaction.getName() + " и " + targetFaction.getName() + " восстановлен."), false);
                syncAllPlayers(ctx.getSource().m_81377_());
            } else {
                sender.m_213846_(Component.m_237113_("§eВы предложили мир."));
                ServerPlayer tLeader = ctx.getSource().m_81377_().m_6846_().m_11259_(targetFaction.getOwner());
                if (tLeader != null) tLeader.m_213846_(Component.m_237113_("§b" + myFaction.getName() + " предлагает мир! /fraction peace " + myFaction.getName()));
            }
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * One-sided end of a war: unlike peace it needs no answer, and it ends the war on both sides
     * at once.
     */
    private static int surrender(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer sender = ctx.getSource().m_81375_();
            String targetName = StringArgumentType.getString(ctx, "faction_name");
            FactionManager manager = FactionManager.get(sender.m_9236_());
            Faction myFaction = manager.getPlayerFaction(sender.m_20148_());
            Faction targetFaction = manager.getFactionByName(targetName);

            if (myFaction == null || !myFaction.getOwner().equals(sender.m_20148_())) return 0;
            if (targetFaction == null) return 0;
            if (!myFaction.isEnemy(targetFaction.getId())) return 0;

            myFaction.removeEnemy(targetFaction.getId());
            targetFaction.removeEnemy(myFaction.getId());

            // The winner gets a war victory and 100 power, and the same 100 is taken from the
            // caller's faction.
            targetFaction.addWarVictory();
            myFaction.removePower(100);
            targetFaction.addPower(100);

            manager.m_77762_();

            ctx.getSource().m_81377_().m_6846_().m_240416_(
                    Component.m_237113_("§fФракция " + myFaction.getName() + " §cКАПИТУЛИРОВАЛА §fперед " + targetFaction.getName() + "!"), false);
            syncAllPlayers(ctx.getSource().m_81377_());
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Pays out the stored invite balance as three item stacks of size amount each. What does not
     * fit in the inventory is dropped at the player.
     */
    private static int claimResources(CommandContext<CommandSourceStack> ctx) {
        // The balance comes from ClaimManager, a separate store from FactionManager, keyed by
        // player UUID.
        try {
            ServerPlayer player = ctx.getSource().m_81375_();
            ClaimManager claims = ClaimManager.get(player.m_9236_());
            int amount = claims.getBalance(player.m_20148_());

            // A zero or negative balance returns 0 with no message.
            if (amount <= 0) return 0;

            ItemStack paper = new ItemStack(Items.f_42516_, amount); if (!player.m_150109_().m_36054_(paper)) player.m_36176_(paper, false);
            ItemStack stick = new ItemStack(Items.f_42398_, amount); if (!player.m_150109_().m_36054_(stick)) player.m_36176_(stick, false);
            ItemStack gold = new ItemStack(Items.f_42417_, amount); if (!player.m_150109_().m_36054_(gold)) player.m_36176_(gold, false);

            // The balance is cleared only after all three stacks are handed out, so an exception
            // before this point leaves the balance for a later claim.
            claims.clearBalance(player.m_20148_());
            player.m_213846_(Component.m_237113_("§aВы получили компенсацию за " + amount + " приглашений."));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Removes the caller from their faction; the leader cannot leave and gets 0 with no message,
     * so they must transfer or disband first.
     */
    private static int leaveFaction(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().m_81375_();
            FactionManager manager = FactionManager.get(player.m_9236_());
            Faction faction = manager.getPlayerFaction(player.m_20148_());

            if (faction == null) return 0;
            if (faction.getOwner().equals(player.m_20148_())) return 0;

            faction.removeMember(player.m_20148_());
            manager.m_77762_();
            // Only the leaving player is resynced; the other members' clients are not refreshed
            // here.
            ModEvents.syncPlayer(player);
            player.m_213846_(Component.m_237113_("§eВы покинули фракцию " + faction.getName()));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * The target is resolved from the target argument as an online player; the sender must be the
     * leader or an officer of a faction the target belongs to.
     */
    private static int kickPlayer(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer sender = ctx.getSource().m_81375_();
            ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
            FactionManager manager = FactionManager.get(sender.m_9236_());
            Faction faction = manager.getPlayerFaction(sender.m_20148_());

            if (faction == null) return 0;
            if (!faction.isMember(target.m_20148_())) return 0;
            // Nobody can kick themselves, not even the leader.
            if (sender.m_20148_().equals(target.m_20148_())) return 0;

            // Members who are neither leader nor officer are refused here; the leader may kick
            // anyone else, officers included.
            if (!faction.getOwner().equals(sender.m_20148_()) && !faction.isOfficer(sender.m_20148_())) return 0;
            // Officers cannot kick other officers or the leader
            if (!faction.getOwner().equals(sender.m_20148_()) && faction.isOfficer(sender.m_20148_())
                    && (faction.isOfficer(target.m_20148_()) || faction.getOwner().equals(target.m_20148_()))) return 0;

            faction.removeMember(target.m_20148_());
            manager.m_77762_();
            // The kicked player is resynced so their client drops the faction.
            ModEvents.syncPlayer(target);
            sender.m_213846_(Component.m_237113_("§aВы выгнали " + target.m_7755_().getString()));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Leader-only promotion of an online member to officer.
     */
    private static int promotePlayer(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer sender = ctx.getSource().m_81375_();
            ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
            FactionManager manager = FactionManager.get(sender.m_9236_());
            Faction faction = manager.getPlayerFaction(sender.m_20148_());

            if (faction == null || !faction.getOwner().equals(sender.m_20148_())) return 0;
            // A target who is already an officer is refused, so a repeated promotion returns 0.
            if (!faction.isMember(target.m_20148_()) || faction.isOfficer(target.m_20148_())) return 0;

            faction.promoteOfficer(target.m_20148_());
            manager.m_77762_();
            ModEvents.syncPlayer(target);
            sender.m_213846_(Component.m_237113_("§a" + target.m_7755_().getString() + " теперь Офицер."));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Leader-only removal of officer rank; targets who are not officers return 0.
     */
    private static int demotePlayer(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer sender = ctx.getSource().m_81375_();
            ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
            FactionManager manager = FactionManager.get(sender.m_9236_());
            Faction faction = manager.getPlayerFaction(sender.m_20148_());

            if (faction == null || !faction.getOwner().equals(sender.m_20148_())) return 0;
            if (!faction.isOfficer(target.m_20148_())) return 0;

            faction.demoteOfficer(target.m_20148_());
            manager.m_77762_();
            ModEvents.syncPlayer(target);
            sender.m_213846_(Component.m_237113_("§a" + target.m_7755_().getString() + " разжалован."));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Disbands a faction picked by the typed name, not the caller's own faction; this is allowed
     * for a source that passes m_6761_(2) or for that faction's leader.
     */
    private static int disbandFaction(CommandContext<CommandSourceStack> ctx) {
        try {
            String name = StringArgumentType.getString(ctx, "faction_name");
            ServerPlayer sender = ctx.getSource().m_81375_();
            FactionManager manager = FactionManager.get(sender.m_9236_());
            Faction faction = manager.getFactionByName(name);

            if (faction == null) return 0;
            if (!ctx.getSource().m_6761_(2) && !faction.getOwner().equals(sender.m_20148_())) return 0;

            manager.removeFaction(name);
            // Every online player is resynced, since all former members lose their faction at
            // once.
            syncAllPlayers(ctx.getSource().m_81377_());
            sender.m_213846_(Component.m_237113_("§aФракция распущена."));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Hands leadership to an online member of the caller's faction; only the current leader may do
     * this, and no chat message is sent.
     */
    private static int transferLeadership(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer sender = ctx.getSource().m_81375_();
            ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
            FactionManager manager = FactionManager.get(sender.m_9236_());
            Faction faction = manager.getPlayerFaction(sender.m_20148_());

            if (faction == null || !faction.getOwner().equals(sender.m_20148_())) return 0;
            if (!faction.isMember(target.m_20148_())) return 0;

            faction.setOwner(target.m_20148_());
            // Clears any officer status the old leader and the new leader held.
            faction.demoteOfficer(sender.m_20148_());
            faction.demoteOfficer(target.m_20148_());
            manager.m_77762_();
            // Every online player is resynced through the sender's server, so all clients see the
            // new leader.
            syncAllPlayers(sender.m_20194_());
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Shows the caller's faction name, leader, member count, power and creation time.
     */
    private static int checkInfo(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = ctx.getSource().m_81375_();
            FactionManager manager = FactionManager.get(player.m_9236_());
            Faction faction = manager.getPlayerFaction(player.m_20148_());

            // Having no faction is not an error here: the player is told so and the result is 1.
            if (faction == null) {
                player.m_213846_(Component.m_237113_("§7Вы Вольный."));
                return 1;
            }

            // new Date expects milliseconds since the epoch, so getCreatedDate must be in that
            // unit; the text uses the server's default time zone, and a new formatter is built on
            // each call.
            String date = new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(faction.getCreatedDate()));

            player.m_213846_(Component.m_237113_("§8--- §6" + faction.getName() + " §8---"));
            // The leader's name comes from getPlayerName, which also works while the leader is
            // offline.
            player.m_213846_(Component.m_237113_("§6 Лидер: §f" + getPlayerName(player, faction.getOwner())));
            player.m_213846_(Component.m_237113_("§6 Участников: §a" + faction.getMembers().size()));
            player.m_213846_(Component.m_237113_("§7 Влияние: §e" + faction.getPower() + " ⭐"));
            player.m_213846_(Component.m_237113_("§7 Основана: " + date));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Gives the leader book to the player named by target, not to the caller; if the inventory has
     * no room, the stack is dropped at that player.
     */
    private static int giveBook(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = EntityArgument.m_91474_(ctx, "target");
            ItemStack book = new ItemStack(ModItems.LEADER_BOOK.get());
            if (!player.m_150109_().m_36054_(book)) player.m_36176_(book, false);
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Same as giveBook, but with the faction board item.
     */
    private static int giveBoard(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer player = EntityArgument.m_91474_(ctx, "target");
            ItemStack board = new ItemStack(ModItems.FACTION_BOARD.get());
            if (!player.m_150109_().m_36054_(board)) player.m_36176_(board, false);
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Makes an invitation item for an existing faction and gives it to the target, dropping it if
     * the inventory is full.
     */
    private static int getInvite(CommandContext<CommandSourceStack> ctx) {
        try {
            String name = StringArgumentType.getString(ctx, "faction_name");
            ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
            // The faction is looked up in the manager for the target's level, and an unknown name
            // returns 0.
            Faction f = FactionManager.get(target.m_9236_()).getFactionByName(name);
            if (f == null) return 0;
            ItemStack invite = new ItemStack(ModItems.INVITATION.get());
            // The faction's name and UUID are written into the stack's tag under FactionName and
            // FactionUUID.
            CompoundTag tag = invite.m_41784_();
            tag.m_128359_("FactionName", f.getName());
            tag.m_128362_("FactionUUID", f.getId());
            if (!target.m_150109_().m_36054_(invite)) target.m_36176_(invite, false);
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * Uses the online player's display name if they are connected, and otherwise the name
     * FactionManager keeps in its cache for that UUID.
     */
    private static String getPlayerName(ServerPlayer requestor, UUID id) {
        ServerPlayer p = requestor.m_20194_().m_6846_().m_11259_(id);
        return p != null ? p.m_7755_().getString() : FactionManager.get(requestor.m_9236_()).getNameFromCache(id);
    }

    /**
     * Sends player, diplomacy and project state to each online player in turn, so the work grows
     * with the number of players.
     */
    private static void syncAllPlayers(MinecraftServer server) {
        for (ServerPlayer p : server.m_6846_().m_11314_()) {
            ModEvents.syncPlayer(p);
            ModEvents.syncDiplomacy(p);
            ModEvents.syncProjects(p);
        }
    }
}
