/*
 * Declares the faction board block in the fractionmod block registry. ModItems and
 * ModBlockEntities both reach it through FACTION_BOARD, so their suppliers depend on this entry
 * being registered first.
 */
package com.brilatra.fractionmod.init;

import com.brilatra.fractionmod.blocks.FactionBoardBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "fractionmod");

    /**
     * The supplier runs at registration time, so the FactionBoardBlock instance is built then and
     * not when this class loads.
     */
    public static final RegistryObject<Block> FACTION_BOARD = BLOCKS.register("faction_board",
            () -> new FactionBoardBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_60978_(2.0f)));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
