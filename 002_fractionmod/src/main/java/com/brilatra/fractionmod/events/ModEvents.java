/*
 * Runs server-side gameplay rules for faction members and keeps clients informed about factions.
 * Forge event handlers look up the acting player's faction through
 * FactionManager.get(level).getPlayerFaction(uuid), and a null result means the player has no
 * faction, so the rule is skipped. A periodic player tick applies perk effects and active-project
 * effects. Other handlers change drops, fall distance, experience, crafting and chat, and kills
 * change faction power and counters. Login, tracking, respawn and dimension change send faction,
 * diplomacy and project packets through NetworkHandler. Changed faction state is flagged on the
 * manager with m_77762_.
 */
package com.brilatra.fractionmod.events;

import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.items.InvitationItem;
import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketSyncDiplomacy;
import com.brilatra.fractionmod.network.packets.PacketSyncFactionData;
import com.brilatra.fractionmod.network.packets.PacketSyncProjects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Every handler is static and is found through the annotation for mod id "fractionmod". The only
 * state the class itself holds is playerInBathZone.
 */
@Mod.EventBusSubscriber(modid = "fractionmod")
public class ModEvents {

    /**
     * Holds the last known inside or outside state of each player for the bath project, keyed by
     * player UUID. Only applyProjectEffects reads or writes it. Entries are added or overwritten
     * but never removed here.
     */
    private static final Map<UUID, Boolean> playerInBathZone = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The stored player name is updated first. The player's own faction packet then goes to
        // every client, and the other online players' packets go only to the newcomer.
        if (event.getEntity() instanceof ServerPlayer player) {
            FactionManager manager = FactionManager.get(player.m_9236_());
            manager.updatePlayerName(player.m_20148_(), player.m_7755_().getString());
            syncPlayer(player);
            // The player's own UUID is skipped because syncPlayer has already broadcast that
            // packet, the newcomer's client included.
            for (ServerPlayer other : player.m_20194_().m_6846_().m_11314_()) {
                if (!other.m_20148_().equals(player.m_20148_())) NetworkHandler.sendToPlayer(createPacket(other), player);
            }
            syncDiplomacy(player);
            syncProjects(player);
        }
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        // When one player starts tracking another, only the tracker receives the target's faction
        // packet. No packet is sent when either side is not a ServerPlayer.
        if (event.getEntity() instanceof ServerPlayer tracker && event.getTarget() instanceof ServerPlayer target) {
            NetworkHandler.sendToPlayer(createPacket(target), tracker);
        }
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // All three syncs are sent again after a dimension change. A respawn only rebroadcasts
            // the faction packet.
            syncPlayer(player); syncDiplomacy(player); syncProjects(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) syncPlayer(player);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Client-side ticks and the start phase return early, so the cast below only runs on the
        // server at the end of a tick.
        if (event.side.isClient() || event.phase != TickEvent.Phase.END) return;
        ServerPlayer player = (ServerPlayer) event.player;

        // Both blocks run only when the player's counter is divisible by 20. For example 40 passes
        // and 41 does not. Each block looks up the faction on its own.
        if (player.f_19797_ % 20 == 0) {
            Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
            if (faction != null) { applyFactionEffects(player, faction); applyProjectEffects(player, faction); }
        }

        if (player.f_19797_ % 20 == 0) {
            Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
            if (faction != null && faction.hasPerk("search_destroy")) {
                // Every LivingEntity that the level query returns for the player's box, with
                // argument 15, is affected except the player themself.
                List<LivingEntity> targets = player.m_9236_().m_45976_(LivingEntity.class, player.m_20191_().m_82400_(15));
                for (LivingEntity entity : targets) {
                    if (entity == player) continue;
                    // The effect lasts 40 and is reapplied every 20 counts. If the counter
                    // advances once per tick, each refresh lands before the previous effect runs
                    // out.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40, 0, false, false, false));
                }
            }
        }
    }

    /**
     * Each active perk id is mapped to effects through the switch, and ids without a case are
     * ignored. The tick handler calls this every 20 counts, so every effect here is refreshed long
     * before it runs out.
     */
    public static void applyFactionEffects(ServerPlayer player, Faction faction) {
        List<String> activePerks = faction.getActivePerks();
        if (activePerks.isEmpty()) return;
        // With a duration of 400 against a refresh every 20, an effect lingers for up to 400 after
        // the last refresh, for instance after the perk stops being active.
        int duration = 400;

        for (String perkId : activePerks) {
            switch (perkId) {
                case "adrenaline": player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 0, false, false, true)); break;
                case "march":
                    // March gives two effects, one with amplifier 1 and one with amplifier 2.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 1, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, duration, 2, false, false, true)); break;
                case "second_wind": player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 1, false, false, true)); break;
                case "steel_nerves": player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 0, false, false, true)); break;
                case "berserk": player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, 0, false, false, true)); break;
                case "marauder":
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, duration, 1, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, duration, 0, false, false, true)); break;
                case "handyman":
                    ItemStack mainHand = player.m_21205_();
                    // Only a non-empty stack that passes m_41768_ is changed. Its m_41773_ value
                    // drops by 10 and never goes below 0. For example 25 becomes 15, and 4 becomes
                    // 0.
                    if (!mainHand.m_41619_() && mainHand.m_41768_()) mainHand.m_41721_(Math.max(0, mainHand.m_41773_() - 10)); break;
                case "photosynthesis":
                    // m_5634_(1.0F) is called only when both level checks pass at the player's
                    // position. Otherwise the fallback effect is applied instead.
                    if (player.m_9236_().m_46461_() && player.m_9236_().m_45527_(player.m_20183_())) player.m_5634_(1.0F);
                    else player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, 0, false, false, true));
                    break;
                case "home_home":
                    // The dimension is compared as the string form of its location against the
                    // stored home dimension string. The m_123331_ value from the home must be at
                    // most 3600.
                    if (faction.hasHome() && faction.getHomeDimension().equals(player.m_9236_().m_46472_().m_135782_().toString())) {
                        if (player.m_20183_().m_123331_(faction.getHomePos()) <= 3600) {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 1, false, false, true));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, 0, false, false, true));
                        }
                    } break;
                case "sea_beer": player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, duration, 0, false, false, true)); break;
            }
        }
    }

    /**
     * Each project is checked on its own, so several can apply in the same pass. The 100-length
     * effects are refreshed every 20 counts by the tick handler.
     */
    public static void applyProjectEffects(ServerPlayer player, Faction faction) {
        if (faction.isProjectActive("hydro")) {
            // Hydro calls two methods on the m_36324_ object with 20 and 5.0F on every pass. The
            // extra effect is added only when m_20071_ holds.
            player.m_36324_().m_38705_(20); player.m_36324_().m_38717_(5.0F);
            if (player.m_20071_()) player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, false, true));
        }
        if (faction.isProjectActive("sports_field")) player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 0, false, false, false));
        // Medbay uses a threshold of 10000 on m_123331_ from home, the same one used by the medbay
        // check on death and by the kolkhoz checks.
        if (faction.isProjectActive("medbay") && faction.hasHome() && player.m_9236_().m_46472_().m_135782_().toString().equals(faction.getHomeDimension())) {
            if (player.m_20183_().m_123331_(faction.getHomePos()) <= 10000) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 1, false, false, true));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1, false, false, true));
            }
        }
        // Bath uses a smaller threshold of 2500 and the home-dimension test shared with medbay.
        if (faction.isProjectActive("bath") && faction.hasHome() && player.m_9236_().m_46472_().m_135782_().toString().equals(faction.getHomeDimension())) {
            boolean isInside = player.m_20183_().m_123331_(faction.getHomePos()) <= 2500;
            // An unknown player defaults to outside. Standing inside on the first check is stored
            // as a crossing, but only leaving fires.
            boolean wasInside = playerInBathZone.getOrDefault(player.m_20148_(), false);
            // The bath fires only on leaving the radius. The state is stored on every change.
            if (isInside != wasInside) {
                if (!isInside) {
                    // Harmful effects are removed before the new effect is added. The 18000-tick
                    // effect lasts 15 minutes at 20 ticks per second.
                    for (MobEffectInstance effect : new ArrayList<>(player.m_21220_())) {
                        // A copy of the effect collection is looped over, so removing effects with
                        // m_21195_ does not change the collection being iterated.
                        if (effect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) player.m_21195_(effect.m_19544_());
                    }
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 18000, 0));
                    player.m_213846_(Component.m_237113_("§d[Банька] §fЧувствуете легкость в теле!"));
                }
                // The new state is written both on entering and on leaving, so the next exit is
                // detected against it.
                playerInBathZone.put(player.m_20148_(), isInside);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerFall(LivingFallEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
            // Fall distance is scaled by 0.3, so 10 becomes 3, before the rest of the fall
            // handling sees it.
            if (faction != null && faction.isProjectActive("sports_field")) event.setDistance(event.getDistance() * 0.3F);
        }
    }

    @SubscribeEvent
    public static void onXpPickup(PlayerXpEvent.PickupXp event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (player.m_9236_().f_46443_) return;
            Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
            // The orb's f_20770_ field is doubled in place before pickup continues, so 7 becomes
            // 14.
            if (faction != null && faction.isProjectActive("library")) event.getOrb().f_20770_ *= 2;
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().f_46443_) return;
        // The cast assumes the interacting entity is a ServerPlayer once the client-side level has
        // been excluded.
        ServerPlayer player = (ServerPlayer) event.getEntity();
        Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
        if (faction != null && faction.isProjectActive("storage")) {
            // Only the two listed block types count. The event is not canceled, so the block's
            // normal interaction still runs.
            if (event.getLevel().m_8055_(event.getPos()).m_60713_(Blocks.f_50087_) || event.getLevel().m_8055_(event.getPos()).m_60713_(Blocks.f_50618_)) {
                ItemStack stack = player.m_21205_();
                // A stack that is non-empty, passes m_41768_ and is repairable has its value set
                // to 0 on every such click. A message confirms the reset.
                if (!stack.m_41619_() && stack.m_41768_() && stack.isRepairable()) {
                    stack.m_41721_(0); player.m_213846_(Component.m_237113_("§6[Завхоз] §fИнструмент как новенький!"));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getLevel().f_46443_) return;
        ServerPlayer player = (ServerPlayer) event.getEntity();
        Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
        if (faction != null && faction.isProjectActive("kolkhoz")) {
            // This path only sends a chat message. The interaction itself is left unchanged and
            // not canceled.
            if (event.getTarget() instanceof Cow && player.m_21120_(event.getHand()).m_150930_(Items.f_42446_) && faction.hasHome()) {
                if (player.m_9236_().m_46472_().m_135782_().toString().equals(faction.getHomeDimension()) && player.m_20183_().m_123331_(faction.getHomePos()) <= 10000) {
                    player.m_213846_(Component.m_237113_("§e[Колхоз] §fЭто молоко исцеляет только хвори!"));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
            if (faction != null && faction.isProjectActive("storage")) {
                // The item must pass m_41614_ and a random float must be below 0.15, roughly a 15%
                // chance. The result stack is then replaced with the event's item.
                if (event.getItem().m_41614_() && player.m_217043_().m_188501_() < 0.15F) {
                    event.setResultStack(event.getItem()); player.m_213846_(Component.m_237113_("§6[Завхоз] §fЗапасы не убывают!"));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBabySpawn(BabyEntitySpawnEvent event) {
        if (event.getParentA() instanceof Animal animal && event.getCausedByPlayer() instanceof ServerPlayer player) {
            Faction faction = FactionManager.get(animal.m_9236_()).getPlayerFaction(player.m_20148_());
            // Only the distance from home is checked here, with the same 10000 threshold. The
            // dimension string is not compared.
            if (faction != null && faction.isProjectActive("kolkhoz") && faction.hasHome() && animal.m_20183_().m_123331_(faction.getHomePos()) <= 10000) {
                // An extra entity of parent A's type is made and placed at parent A's position.
                // The normal offspring still spawns because the event is not canceled. A null
                // result from m_20615_ is skipped.
                Animal baby = (Animal) event.getParentA().m_6095_().m_20615_(animal.m_9236_());
                if (baby != null) {
                    baby.m_6863_(true); baby.m_6027_(animal.m_20185_(), animal.m_20186_(), animal.m_20189_());
                    animal.m_9236_().m_7967_(baby);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel().m_5776_() || !(event.getPlayer() instanceof ServerPlayer player)) return;
        Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
        if (faction != null && faction.hasPerk("lootman")) {
            // Nothing extra happens when the main-hand item has any level of
            // Enchantments.f_44985_.
            if (player.m_21205_().getEnchantmentLevel(Enchantments.f_44985_) > 0) return;
            if (player.m_217043_().m_188501_() < 0.5F) {
                // On a 50% roll the block's drops are computed again for this tool without a block
                // entity. Copies are dropped at the position, and the normal drops still follow
                // because the event is not canceled.
                List<ItemStack> drops = Block.m_49874_(event.getState(), (ServerLevel) event.getLevel(), event.getPos(), null, player, player.m_21205_());
                for (ItemStack drop : drops) { if (!drop.m_41619_()) Block.m_49840_((Level) event.getLevel(), event.getPos(), drop.m_41777_()); }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // Applies only when the damage source's m_7639_ entity is a ServerPlayer with a faction.
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
            if (faction != null && faction.isProjectActive("kolkhoz") && event.getEntity() instanceof Animal) {
                // Kolkhoz spawns one copy of every drop when an Animal dies. The copies go
                // straight into the level and are not added to the event's list.
                for (ItemEntity drop : event.getDrops()) {
                    ItemStack stack = drop.m_32055_().m_41777_();
                    ItemEntity doubleDrop = new ItemEntity(player.m_9236_(), drop.m_20185_(), drop.m_20186_(), drop.m_20189_(), stack);
                    player.m_9236_().m_7967_(doubleDrop);
                }
            }
            // Lootman skips player victims. Because it reads the event's list, it never copies the
            // kolkhoz extras. For example, an animal with 2 drops and both bonuses yields 2
            // originals, 2 kolkhoz copies and, half the time, 2 more.
            if (faction != null && faction.hasPerk("lootman") && !(event.getEntity() instanceof ServerPlayer)) {
                if (player.m_217043_().m_188501_() < 0.5F) {
                    List<ItemEntity> extraDrops = new ArrayList<>();
                    for (ItemEntity drop : event.getDrops()) {
                        ItemStack stack = drop.m_32055_().m_41777_();
                        ItemEntity doubleDrop = new ItemEntity(player.m_9236_(), drop.m_20185_(), drop.m_20186_(), drop.m_20189_(), stack);
                        extraDrops.add(doubleDrop);
                    }
                    for (ItemEntity extra : extraDrops) player.m_9236_().m_7967_(extra);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        // Only an InvitationItem crafted on the server is stamped, and only by the faction's owner
        // or an officer. Anyone else gets a message and an unstamped item.
        if (event.getEntity().m_9236_().f_46443_) return;
        if (event.getEntity() instanceof ServerPlayer player) {
            ItemStack craftedItem = event.getCrafting();
            if (craftedItem.m_41720_() instanceof InvitationItem) {
                Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
                if (faction != null) {
                    if (faction.getOwner().equals(player.m_20148_()) || faction.isOfficer(player.m_20148_())) {
                        CompoundTag tag = new CompoundTag();
                        tag.m_128362_("FactionUUID", faction.getId());
                        tag.m_128362_("AuthorUUID", player.m_20148_());
                        tag.m_128359_("FactionName", faction.getName());
                        tag.m_128405_("FactionColor", faction.getColor());
                        if (faction.getPrefix() != null && !faction.getPrefix().isEmpty()) {
                            tag.m_128359_("FactionPrefix", faction.getPrefix());
                        }
                        // The description is taken from the faction's saved tag and added only if
                        // a "Description" key exists.
                        CompoundTag factionTag = faction.save();
                        if (factionTag.m_128441_("Description")) tag.m_128359_("FactionDesc", factionTag.m_128461_("Description"));
                        // The crafted stack gets its own result of tag.m_6426_(). The same tag is
                        // applied again by a task that runs one step later on the server.
                        craftedItem.m_41751_(tag.m_6426_());
                        player.m_20194_().m_6937_(new TickTask(1, () -> {
                            boolean found = false;
                            // Every InvitationItem in the player's inventory with no tag, or a tag
                            // without "FactionUUID", gets a fresh copy of the tag. Stamped
                            // invitations are left as they are.
                            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                                ItemStack invStack = player.m_150109_().m_8020_(i);
                                if (invStack.m_41720_() instanceof InvitationItem) {
                                    if (!invStack.m_41782_() || !invStack.m_41783_().m_128441_("FactionUUID")) {
                                        invStack.m_41751_(tag.m_6426_());
                                        found = true;
                                    }
                                }
                            }
                            // The stack held on the cursor is checked the same way and written
                            // back with m_142503_.
                            ItemStack cursorStack = player.f_36096_.m_142621_();
                            if (cursorStack.m_41720_() instanceof InvitationItem) {
                                if (!cursorStack.m_41782_() || !cursorStack.m_41783_().m_128441_("FactionUUID")) {
                                    cursorStack.m_41751_(tag.m_6426_());
                                    player.f_36096_.m_142503_(cursorStack);
                                    found = true;
                                }
                            }
                            // The menus are flagged with m_38946_ and the confirmation is sent
                            // only when at least one stack was stamped.
                            if (found) {
                                player.f_36096_.m_38946_(); player.f_36095_.m_38946_();
                                player.m_213846_(Component.m_237113_("§a[Бюрократия] §fВсе бланки успешно заверены печатью!"));
                            }
                        }));
                    } else {
                        player.m_213846_(Component.m_237113_("§c[Бюрократия] §fВы не имеете полномочий для подписи бланков."));
                    }
                } else {
                    player.m_213846_(Component.m_237113_("§c[Ошибка] §fВы не состоите во фракции. Бланк остался незаполненным."));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.level.f_46443_ || event.phase != TickEvent.Phase.END) return;
        // Runs only in Level.f_46428_ when the level's m_46467_ value is divisible by 6000.
        // Factions with no online member are skipped.
        if (event.level.m_46472_() == Level.f_46428_ && event.level.m_46467_() % 6000 == 0) {
            FactionManager manager = FactionManager.get(event.level);
            boolean changed = false;
            for (Faction faction : manager.getAllFactions()) {
                if (faction.isAnyMemberOnline(event.level.m_7654_())) {
                    faction.tickSurvival();
                    // After six counted intervals a faction gains 1 power and its count resets. At
                    // 6000 per interval, that is 36000 of that value per point of power.
                    if (faction.getSurvivalIntervals() >= 6) { faction.addPower(1); faction.resetSurvivalIntervals(); changed = true; }
                }
            }
            // The manager is flagged only when some faction gained power. Interval changes alone
            // do not set the flag here.
            if (changed) manager.m_77762_();
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        if (event.getSource().m_7639_() instanceof ServerPlayer killer) {
            FactionManager manager = FactionManager.get(killer.m_9236_());
            Faction killerFaction = manager.getPlayerFaction(killer.m_20148_());
            // Only kills by a player with a faction count. Kills of other entity kinds, which are
            // neither players nor Monsters, change nothing.
            if (killerFaction == null) return;

            if (event.getEntity() instanceof ServerPlayer victim) {
                Faction victimFaction = manager.getPlayerFaction(victim.m_20148_());
                if (victimFaction == null) return;

                boolean savedByMedbay = false;
                // A victim close enough to their home, in its dimension, with medbay active keeps
                // their power. The kill is still counted for the killer.
                if (victimFaction.isProjectActive("medbay") && victimFaction.hasHome() && victim.m_9236_().m_46472_().m_135782_().toString().equals(victimFaction.getHomeDimension())
                        && victim.m_20183_().m_123331_(victimFaction.getHomePos()) <= 10000) {
                    savedByMedbay = true;
                }

                // A war kill is recorded before the same-faction check whenever the killer's
                // faction marks the victim's faction as an enemy.
                if (killerFaction.isEnemy(victimFaction.getId())) manager.registerWarKill(killerFaction.getId(), victimFaction.getId());

                if (killerFaction.getId().equals(victimFaction.getId())) {
                    // Killing a member of one's own faction costs the killer's faction 5 power. No
                    // kill or death is counted.
                    killerFaction.removePower(5);
                } else {
                    killerFaction.addPower(1); killerFaction.addKill();
                    if (!savedByMedbay) victimFaction.removePower(1);
                    else victim.m_213846_(Component.m_237113_("§b[Медсанчасть] §fОчки влияния сохранены благодаря госпиталю!"));
                    victimFaction.addDeath();
                }
                manager.m_77762_();
            } else if (event.getEntity() instanceof Monster) {
                // A Monster kill gives 2 power, or 4 when the killer's faction has sports_field
                // active.
                int powerBonus = 2;
                if (killerFaction.isProjectActive("sports_field")) powerBonus = 4;
                killerFaction.addPower(powerBonus);
                manager.m_77762_();
            }
        }
    }

    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        String msg = event.getRawText();
        ServerPlayer player = event.getPlayer();
        Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
        // A message starting with "!" goes only to online faction members, with the "!" removed
        // and the text trimmed, so "!  hi" becomes "hi". The public message is canceled.
        if (msg.startsWith("!")) {
            // A player without a faction who starts a message with "!" sends it to public chat
            // unchanged.
            if (faction == null) return;
            String clean = msg.substring(1).trim();
            // The owner check comes first, so an owner who is also an officer shows the owner's
            // mark. Plain members get no mark.
            String rank = faction.getOwner().equals(player.m_20148_()) ? "§6★" : (faction.isOfficer(player.m_20148_()) ? "§a▲" : "");
            notifyFaction(faction, "§8[§2Фракция§8] " + rank + "§f" + player.m_7755_().getString() + ": §7" + clean, player.m_20194_());
            event.setCanceled(true);
        } else if (faction != null && faction.getPrefix() != null && !faction.getPrefix().isEmpty()) {
            // Outside the "!" form, a non-empty faction prefix is put in front of the original
            // message component.
            event.setMessage(Component.m_237113_("§8[§6" + faction.getPrefix() + "§8] §r").m_7220_(event.getMessage()));
        }
    }

    /**
     * The packet describing this player is sent to every connected client.
     */
    public static void syncPlayer(ServerPlayer player) { NetworkHandler.sendToAllClients(createPacket(player)); }

    private static PacketSyncFactionData createPacket(ServerPlayer player) {
        Faction f = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
        // A player without a faction is sent as a null id with "None" for name and role and colour
        // 0xAAAAAA. Otherwise the role is "Leader", "Officer" or "Member", checked in that order.
        return f == null ? new PacketSyncFactionData(player.m_20148_(), null, "None", 0xAAAAAA, "None") :
                new PacketSyncFactionData(player.m_20148_(), f.getId(), f.getName(), f.getColor(), f.getOwner().equals(player.m_20148_()) ? "Leader" : (f.isOfficer(player.m_20148_()) ? "Officer" : "Member"));
    }

    /**
     * Enemy and ally ids are read from the faction's saved tag rather than from faction accessors.
     * Type 8 is the NBT string tag, and each string is parsed by UUID.fromString. A player without
     * a faction is sent nothing.
     */
    public static void syncDiplomacy(ServerPlayer player) {
        Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
        if (faction == null) return;
        List<UUID> enemies = new ArrayList<>();
        List<UUID> allies = new ArrayList<>();
        CompoundTag tag = faction.save();
        ListTag enemyList = tag.m_128437_("Enemies", 8);
        for (int i = 0; i < enemyList.size(); i++) enemies.add(UUID.fromString(enemyList.m_128778_(i)));
        ListTag allyList = tag.m_128437_("Allies", 8);
        for (int i = 0; i < allyList.size(); i++) allies.add(UUID.fromString(allyList.m_128778_(i)));
        NetworkHandler.sendToPlayer(new PacketSyncDiplomacy(enemies, allies), player);
    }

    public static void syncProjects(ServerPlayer player) {
        Faction faction = FactionManager.get(player.m_9236_()).getPlayerFaction(player.m_20148_());
        if (faction == null) return;
        Map<String, Long> projectsWithTimers = new HashMap<>();
        CompoundTag factionTag = faction.save();
        // Type 10 selects compound entries, each with an "Id" and an "Expiration".
        ListTag projectsList = factionTag.m_128437_("ActiveProjectsList", 10);
        for (int i = 0; i < projectsList.size(); i++) {
            CompoundTag projTag = projectsList.m_128728_(i);
            String pId = projTag.m_128461_("Id");
            long exp = projTag.m_128454_("Expiration");
            // The remaining time is the expiration minus the current wall-clock milliseconds,
            // floored at 0. An expiration 1000 ms ahead sends 1000, and a past one sends 0.
            projectsWithTimers.put(pId, Math.max(0, exp - System.currentTimeMillis()));
        }
        String buildingId = faction.getBuildingProjectId();
        Map<String, Integer> progressMap = new HashMap<>();
        // Building progress is sent only when a building project id is set and the saved tag has
        // "BuildingProgress". Otherwise the map stays empty.
        if (buildingId != null && factionTag.m_128441_("BuildingProgress")) {
            CompoundTag progressTag = factionTag.m_128469_("BuildingProgress");
            for (String key : progressTag.m_128431_()) {
                progressMap.put(key, progressTag.m_128451_(key));
            }
        }
        NetworkHandler.sendToPlayer(new PacketSyncProjects(projectsWithTimers, buildingId, progressMap), player);
    }

    private static void notifyFaction(Faction faction, String msg, MinecraftServer server) {
        // Each member UUID is looked up among online players. Offline members return null and are
        // skipped.
        for (UUID id : faction.getMembers()) { ServerPlayer p = server.m_6846_().m_11259_(id); if (p != null) p.m_213846_(Component.m_237113_(msg)); }
    }
}
