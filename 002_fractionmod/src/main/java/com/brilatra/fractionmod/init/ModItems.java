/*
 * Registers three items under fractionmod: two custom item classes created through their
 * no-argument constructors, and a BlockItem for the faction board from ModBlocks.
 */
package com.brilatra.fractionmod.init;

import com.brilatra.fractionmod.items.InvitationItem;
import com.brilatra.fractionmod.items.LeaderBookItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The item and the block both use the id faction_board, but they live in separate registries, so
 * the names do not clash. The BlockItem supplier calls ModBlocks.FACTION_BOARD.get() and so needs
 * the block to exist already.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "fractionmod");

    public static final RegistryObject<Item> LEADER_BOOK = ITEMS.register("leader_book",
            LeaderBookItem::new);

    public static final RegistryObject<Item> INVITATION = ITEMS.register("invitation",
            InvitationItem::new);

    // Предмет доски
    public static final RegistryObject<Item> FACTION_BOARD = ITEMS.register("faction_board",
            () -> new BlockItem(ModBlocks.FACTION_BOARD.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
