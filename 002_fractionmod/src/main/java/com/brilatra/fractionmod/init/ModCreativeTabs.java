/*
 * Registers one creative tab whose contents depend on the static flag
 * StructureDataValidator.isGeneratorSynced. While the flag is false, the tab is built with no
 * items. Once it is true, the tab lists the leader book, the invitation and the faction board item
 * from ModItems.
 */
package com.brilatra.fractionmod.init;

import com.brilatra.fractionmod.data.StructureDataValidator;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "fractionmod");

    /**
     * The flag is read whenever the contents lambda runs, not when the tab is registered, so the
     * item list follows the flag's value at that moment. pParameters is never used, and the first
     * supplier builds a fresh LEADER_BOOK stack each time it is called.
     */
    public static final RegistryObject<CreativeModeTab> FRACTION_TAB = CREATIVE_MODE_TABS.register("fraction_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.LEADER_BOOK.get()))
                    .m_257941_(Component.m_237115_("creativetab.fraction_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Предметы видны только после синхронизации генератора
                        if (StructureDataValidator.isGeneratorSynced) {
                            pOutput.m_246326_(ModItems.LEADER_BOOK.get());
                            pOutput.m_246326_(ModItems.INVITATION.get());
                            pOutput.m_246326_(ModItems.FACTION_BOARD.get());
                        }
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
