/*
 * A two-block faction board. Placement puts the main half, which carries the block entity, at the
 * clicked position and writes a non-main half beside it, then records the placer as owner.
 * Removing either half breaks the other. Using either half resolves the main half and looks up the
 * owner's faction in FactionManager. It may move the faction home to the board. It then packs
 * name, stats, perk and project timers, building progress and members into a PacketOpenBoardGui
 * sent to the user. Pairing, ownership and all use handling depend on
 * StructureDataValidator.isGeneratorSynced.
 */
package com.brilatra.fractionmod.blocks;

import com.brilatra.fractionmod.blocks.entity.FactionBoardBlockEntity;
import com.brilatra.fractionmod.data.Faction;
import com.brilatra.fractionmod.data.FactionManager;
import com.brilatra.fractionmod.data.StructureDataValidator;
import com.brilatra.fractionmod.network.NetworkHandler;
import com.brilatra.fractionmod.network.packets.PacketOpenBoardGui;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Класс блока доски фракции. Является многоблочной структурой.
 * Управляет состоянием частей блока и взаимодействием игрока.
 */
public class FactionBoardBlock extends BaseEntityBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Only a state with MAIN_PART true gets a block entity (see m_142194_), so every lookup
     * resolves to that half.
     */
    public static final BooleanProperty MAIN_PART = BooleanProperty.m_61465_("main_part");

    // Тонкая пластина доски у задней стороны блока для каждого направления
    protected static final VoxelShape NORTH_AABB = Block.m_49796_(0, 0, 15, 16, 16, 16);
    protected static final VoxelShape SOUTH_AABB = Block.m_49796_(0, 0, 0, 16, 16, 1);
    protected static final VoxelShape WEST_AABB = Block.m_49796_(15, 0, 0, 16, 16, 16);
    protected static final VoxelShape EAST_AABB = Block.m_49796_(0, 0, 0, 1, 16, 16);

    public FactionBoardBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state faces NORTH and is the main part.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(MAIN_PART, true));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // The shape is chosen by FACING. NORTH and any value other than SOUTH, WEST or EAST fall
        // to NORTH_AABB.
        return switch (pState.m_61143_(FACING)) {
            case SOUTH -> SOUTH_AABB;
            case WEST -> WEST_AABB;
            case EAST -> EAST_AABB;
            default -> NORTH_AABB;
        };
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING comes from the context direction passed through m_122424_. The second half's
        // position is clickedPos offset by direction.m_122428_().
        Direction direction = pContext.m_8125_().m_122424_();
        BlockPos clickedPos = pContext.m_8083_();
        BlockPos neighborPos = clickedPos.m_121945_(direction.m_122428_());
        Level level = pContext.m_43725_();

        // Both checks on the neighbour position must pass. Otherwise null is returned and no block
        // is placed.
        if (level.m_8055_(neighborPos).m_60629_(pContext) && level.m_46739_(neighborPos)) {
            return this.m_49966_().m_61124_(FACING, direction).m_61124_(MAIN_PART, true);
        }
        return null;
    }

    @Override
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, @Nullable LivingEntity pPlacer, ItemStack pStack) {
        super.m_6402_(pLevel, pPos, pState, pPlacer, pStack);
        // Без синхронизированного генератора вторая часть и владелец не устанавливаются
        if (!StructureDataValidator.isGeneratorSynced) return;

        // Only the non-client side (f_46443_ false) writes the second half and the owner.
        if (!pLevel.f_46443_) {
            Direction direction = pState.m_61143_(FACING);
            BlockPos neighborPos = pPos.m_121945_(direction.m_122428_());

            // The partner gets the same facing with MAIN_PART false, so no entity is created
            // there. m_6810_ and m_6227_ walk back from it with m_122427_, so the halves find each
            // other only while that offset reverses m_122428_.
            pLevel.m_7731_(neighborPos, pState.m_61124_(MAIN_PART, false), 3);

            // The owner is set only when the entity at pPos is a FactionBoardBlockEntity and the
            // placer is a Player. A board placed any other way has no owner, and using it then
            // sends nothing.
            if (pLevel.m_7702_(pPos) instanceof FactionBoardBlockEntity board && pPlacer instanceof Player player) {
                board.setOwner(player.m_20148_());
                player.m_213846_(Component.m_237113_("§aДоска фракции установлена!"));
            }
        }
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // This runs only when the block type changes. A state-only change to this block leaves the
        // partner in place.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            Direction direction = pState.m_61143_(FACING);
            boolean isMain = pState.m_61143_(MAIN_PART);
            // The main half looks one way with m_122428_, the other half looks back with
            // m_122427_.
            BlockPos otherPos = isMain ? pPos.m_121945_(direction.m_122428_()) : pPos.m_121945_(direction.m_122427_());

            // The partner is broken only if that position still holds this block, so an unrelated
            // block there is left alone.
            if (pLevel.m_8055_(otherPos).m_60713_(this)) {
                pLevel.m_46961_(otherPos, false);
            }
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // With the flag false, the click returns SUCCESS but opens nothing and changes nothing.
        if (!StructureDataValidator.isGeneratorSynced) return InteractionResult.SUCCESS;

        if (!pLevel.f_46443_ && pPlayer instanceof ServerPlayer serverPlayer) {
            // A click on the non-main half is redirected to the main position, where the entity
            // and owner live.
            BlockPos mainPos = pState.m_61143_(MAIN_PART) ? pPos : pPos.m_121945_(pState.m_61143_(FACING).m_122427_());
            if (pLevel.m_7702_(mainPos) instanceof FactionBoardBlockEntity board) {
                UUID ownerUUID = board.getOwnerUUID();
                // A board with no recorded owner sends no packet and no message.
                if (ownerUUID != null) {
                    FactionManager manager = FactionManager.get(pLevel);
                    Faction faction = manager.getPlayerFaction(ownerUUID);

                    if (faction != null) {
                        // Установка точки дома по координатам доски
                        if (faction.getOwner().equals(serverPlayer.m_20148_())) {
                            if (!faction.hasHome() || !mainPos.equals(faction.getHomePos())) {
                                faction.setHome(mainPos, pLevel.m_46472_().m_135782_().toString());
                                manager.m_77762_();
                                pPlayer.m_213846_(Component.m_237113_("§a[Система] Точка дома фракции обновлена на эту доску."));
                            }
                        }

                        List<String> memberNames = new ArrayList<>();
                        for (UUID memberId : faction.getMembers()) {
                            ServerPlayer mp = pLevel.m_7654_().m_6846_().m_11259_(memberId);
                            // Online members show their display name with " (On)", offline members
                            // the cached name with " (Off)". The owner test comes first, so an
                            // owner who is also an officer gets ★, not ▲.
                            String nameStatus = mp != null ? mp.m_7755_().getString() + " (On)" : manager.getNameFromCache(memberId) + " (Off)";
                            if (faction.getOwner().equals(memberId)) nameStatus = "★ " + nameStatus;
                            else if (faction.isOfficer(memberId)) nameStatus = "▲ " + nameStatus;
                            memberNames.add(nameStatus);
                        }

                        // The cached name is the fallback and is replaced by the live name when
                        // the leader is online.
                        String leaderName = manager.getNameFromCache(faction.getOwner());
                        ServerPlayer leaderP = pLevel.m_7654_().m_6846_().m_11259_(faction.getOwner());
                        if (leaderP != null) leaderName = leaderP.m_7755_().getString();

                        // getCreatedDate is treated as epoch milliseconds and formatted in the
                        // default time zone, for example as 05.03.2024.
                        String dateStr = new SimpleDateFormat("dd.MM.yyyy").format(new Date(faction.getCreatedDate()));

                        // Подготовка данных о перках
                        Map<String, Long> perksWithTimers = new HashMap<>();
                        for (String perkId : faction.getActivePerks()) {
                            perksWithTimers.put(perkId, faction.getPerkRemainingMillis(perkId));
                        }

                        // Подготовка данных о текущих событиях/проектах (оставшееся время в мс)
                        Map<String, Long> projectsWithTimers = new HashMap<>();
                        // Project timers are read from the serialized faction tag, with list type
                        // 10 being compound entries. Remaining time is max(0, Expiration - now):
                        // an entry 90000 ms ahead gives 90000, and one already past gives 0, never
                        // a negative value.
                        CompoundTag factionTag = faction.save();
                        ListTag projectsList = factionTag.m_128437_("ActiveProjectsList", 10);
                        for (int i = 0; i < projectsList.size(); i++) {
                            CompoundTag projTag = projectsList.m_128728_(i);
                            String pId = projTag.m_128461_("Id");
                            long exp = projTag.m_128454_("Expiration");
                            projectsWithTimers.put(pId, Math.max(0, exp - System.currentTimeMillis()));
                        }

                        // Подготовка данных для отображения прогресса строительства
                        String buildingId = faction.getBuildingProjectId();
                        Map<String, Integer> progressMap = new HashMap<>();
                        // Progress is filled only when a building project id exists and the tag
                        // has BuildingProgress. Otherwise an empty map is sent, while buildingId
                        // may still be null.
                        if (buildingId != null && factionTag.m_128441_("BuildingProgress")) {
                            CompoundTag progressTag = factionTag.m_128469_("BuildingProgress");
                            for (String key : progressTag.m_128431_()) {
                                progressMap.put(key, progressTag.m_128451_(key));
                            }
                        }

                        // canStart is true for the faction owner or an officer and is sent to the
                        // client as a plain flag.
                        boolean canStart = faction.getOwner().equals(serverPlayer.m_20148_()) || faction.isOfficer(serverPlayer.m_20148_());

                        // The description is taken from the saved tag's Description key, which
                        // gives an empty string if the key is absent.
                        NetworkHandler.sendToPlayer(new PacketOpenBoardGui(
                                faction.getName(), factionTag.m_128461_("Description"), faction.getColor(),
                                leaderName, dateStr, faction.getKills(), faction.getDeaths(),
                                faction.getWarsWon(), faction.getPower(), perksWithTimers, projectsWithTimers,
                                buildingId, progressMap, memberNames, canStart
                        ), serverPlayer);
                    } else {
                        // The board has an owner, but FactionManager returns no faction for that
                        // owner.
                        pPlayer.m_213846_(Component.m_237113_("§cОшибка: Фракция распущена или не найдена."));
                    }
                }
            }
        }
        // SUCCESS is returned on every path, client side included.
        return InteractionResult.SUCCESS;
    }

    @Override public RenderShape m_7514_(BlockState pState) { return RenderShape.MODEL; }

    @Nullable @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // The non-main half gets no entity, which is why use and placement code always go through
        // mainPos.
        return pState.m_61143_(MAIN_PART) ? new FactionBoardBlockEntity(pPos, pState) : null;
    }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be declared here, because the constructor and m_5573_ set values
        // for them on states of this block.
        pBuilder.m_61104_(FACING, MAIN_PART);
    }
}
