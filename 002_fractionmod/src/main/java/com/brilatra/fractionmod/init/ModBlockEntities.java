/*
 * Registers the block entity type for the faction board in the fractionmod namespace. The deferred
 * entry is only created after register has handed BLOCK_ENTITIES to the mod event bus.
 */
package com.brilatra.fractionmod.init;

import com.brilatra.fractionmod.blocks.entity.FactionBoardBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The FACTION_BOARD_BE supplier calls ModBlocks.FACTION_BOARD.get(), so it relies on the block
 * already being registered when the supplier runs, and the type is tied to that single block.
 */
public class ModBlockEntities {
    // Регистратура
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "fractionmod");

    // Регистрация
    public static final RegistryObject<BlockEntityType<FactionBoardBlockEntity>> FACTION_BOARD_BE =
            BLOCK_ENTITIES.register("faction_board_be",
                    () -> BlockEntityType.Builder.m_155273_(FactionBoardBlockEntity::new,
                            ModBlocks.FACTION_BOARD.get()).m_58966_(null));

    /**
     * Until this has run and registration has happened, FACTION_BOARD_BE.get() cannot be used.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
