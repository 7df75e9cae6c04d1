/*
 * Registers the mod's four creative-mode tabs and also adds a few of its items to vanilla tabs.
 * Each tab is a RegistryObject created from a supplier that the DeferredRegister runs only during
 * registration, so the items named inside are looked up lazily through their own RegistryObjects.
 * Each tab's display lambda runs whenever the tab's contents are rebuilt and adds entries in the
 * order written. A static listener on the mod bus adds items to three vanilla tabs when their
 * contents are built.
 */
package net.mcreator.zmodfood.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The annotation registers the class itself on the mod bus, which is why the listener below has to
 * be static.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZmodfoodModTabs {
	/**
	 * Deferred register for creative tabs under the "zmodfood" namespace. None of the tabs below
	 * exists until this register is attached to the mod event bus, and calling get() on them
	 * before then throws.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "zmodfood");
	/**
	 * Tab "zfood" takes its title from the translation key. The icon supplier builds a DAY stack
	 * only when the icon is first needed, which is after items are registered.
	 */
	public static final RegistryObject<CreativeModeTab> ZFOOD = REGISTRY.register("zfood",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.zmodfood.zfood")).m_257737_(() -> new ItemStack(ZmodfoodModItems.DAY.get())).m_257501_((parameters, tabData) -> {
				// Items appear in the tab in exactly this order. Adding the same item twice to one
				// tab makes the display builder throw when the contents are built.
				tabData.m_246326_(ZmodfoodModItems.SPAGGETY.get());
				tabData.m_246326_(ZmodfoodModItems.BEKON.get());
				tabData.m_246326_(ZmodfoodModItems.DEEZ.get());
				tabData.m_246326_(ZmodfoodModItems.CANNED_PEACHES.get());
				tabData.m_246326_(ZmodfoodModItems.TUNA.get());
				tabData.m_246326_(ZmodfoodModItems.SARDINES.get());
				tabData.m_246326_(ZmodfoodModItems.BOX_OF_CEREALS.get());
				tabData.m_246326_(ZmodfoodModItems.CANNEDCRAB.get());
				tabData.m_246326_(ZmodfoodModItems.CANNEDPORK.get());
				tabData.m_246326_(ZmodfoodModItems.COLDCUTS.get());
				tabData.m_246326_(ZmodfoodModItems.MYSTERIOUSCANNEDFOOD.get());
				tabData.m_246326_(ZmodfoodModItems.MILK.get());
				tabData.m_246326_(ZmodfoodModItems.MRE.get());
				tabData.m_246326_(ZmodfoodModItems.GALIETY.get());
				tabData.m_246326_(ZmodfoodModItems.SOUP.get());
				tabData.m_246326_(ZmodfoodModItems.REDBULLYS.get());
				tabData.m_246326_(ZmodfoodModItems.MILK_PACKET.get());
				tabData.m_246326_(ZmodfoodModItems.SUGAR.get());
				tabData.m_246326_(ZmodfoodModItems.CHOCOLATE.get());
				tabData.m_246326_(ZmodfoodModItems.COLA.get());
				tabData.m_246326_(ZmodfoodModItems.RICE.get());
				tabData.m_246326_(ZmodfoodModItems.SCHIPSY.get());
				tabData.m_246326_(ZmodfoodModItems.CHIPS_2.get());
				tabData.m_246326_(ZmodfoodModItems.CHIPS_3.get());
				tabData.m_246326_(ZmodfoodModItems.SPAS.get());
				tabData.m_246326_(ZmodfoodModItems.RADOSTTURISTA.get());
				tabData.m_246326_(ZmodfoodModItems.MILC.get());
				tabData.m_246326_(ZmodfoodModItems.INSTANTNOODLES.get());
				tabData.m_246326_(ZmodfoodModItems.SPRATS.get());
			}).m_257652_());
	/**
	 * Tab "med" uses ANTIRADIN both as its icon and as its first entry.
	 */
	public static final RegistryObject<CreativeModeTab> MED = REGISTRY.register("med",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.zmodfood.med")).m_257737_(() -> new ItemStack(ZmodfoodModItems.ANTIRADIN.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(ZmodfoodModItems.ANTIRADIN.get());
				tabData.m_246326_(ZmodfoodModItems.FIRSTAIDKIT_AI_2.get());
				tabData.m_246326_(ZmodfoodModItems.MED_KIT.get());
				tabData.m_246326_(ZmodfoodModItems.TABLETKI.get());
				tabData.m_246326_(ZmodfoodModItems.ASPIRIN.get());
				tabData.m_246326_(ZmodfoodModItems.BINT.get());
			}).m_257652_());
	/**
	 * Tab "meleeweapon" uses BADREVOLVER both as its icon and as its first entry.
	 */
	public static final RegistryObject<CreativeModeTab> MELEEWEAPON = REGISTRY.register("meleeweapon",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.zmodfood.meleeweapon")).m_257737_(() -> new ItemStack(ZmodfoodModItems.BADREVOLVER.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(ZmodfoodModItems.BADREVOLVER.get());
				tabData.m_246326_(ZmodfoodModItems.PIPE.get());
				tabData.m_246326_(ZmodfoodModItems.KNIFE.get());
				tabData.m_246326_(ZmodfoodModItems.BITA.get());
				tabData.m_246326_(ZmodfoodModItems.BITADEREVO.get());
				tabData.m_246326_(ZmodfoodModItems.MONTIROVKA.get());
				tabData.m_246326_(ZmodfoodModItems.GASKEY.get());
				tabData.m_246326_(ZmodfoodModItems.AXE_1.get());
				tabData.m_246326_(ZmodfoodModItems.AXE_2.get());
				tabData.m_246326_(ZmodfoodModItems.FIREEXTINGUISHER.get());
				tabData.m_246326_(ZmodfoodModItems.SCREWDRIVER.get());
				tabData.m_246326_(ZmodfoodModItems.KITKA.get());
				tabData.m_246326_(ZmodfoodModItems.SLEDGEHAMMER.get());
				tabData.m_246326_(ZmodfoodModItems.MACHETE.get());
				tabData.m_246326_(ZmodfoodModItems.TIMAHAWK.get());
				tabData.m_246326_(ZmodfoodModItems.M_9.get());
				tabData.m_246326_(ZmodfoodModItems.LOPATA.get());
			}).m_257652_());
	/**
	 * Tab "other" takes its icon from the RADIO_B block, which an ItemStack accepts because it is
	 * item-like.
	 */
	public static final RegistryObject<CreativeModeTab> OTHER = REGISTRY.register("other", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.zmodfood.other")).m_257737_(() -> new ItemStack(ZmodfoodModBlocks.RADIO_B.get())).m_257501_((parameters, tabData) -> {
		tabData.m_246326_(ZmodfoodModItems.EMPTYJAR.get());
		tabData.m_246326_(ZmodfoodModItems.TOMATOSEED.get());
		// Blocks are added through the item they map to, so each block listed here relies on
		// having a registered block item.
		tabData.m_246326_(ZmodfoodModBlocks.BOX.get().m_5456_());
		tabData.m_246326_(ZmodfoodModItems.RADIO.get());
		// The RADIO item and the RADIO_B block's item are separate entries, so both are listed.
		tabData.m_246326_(ZmodfoodModBlocks.RADIO_B.get().m_5456_());
		tabData.m_246326_(ZmodfoodModBlocks.MOLOTO_KOVAL.get().m_5456_());
		tabData.m_246326_(ZmodfoodModItems.GAS.get());
		tabData.m_246326_(ZmodfoodModItems.ELECTRONIC_SCRAP.get());
		tabData.m_246326_(ZmodfoodModItems.BATTERIES.get());
		tabData.m_246326_(ZmodfoodModItems.EMPTYJAR_2.get());
	}).m_257652_());

	/**
	 * Called once for every creative tab, vanilla or modded, each time that tab's contents are
	 * built, so each call has to check which tab it is for.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Tab keys are interned ResourceKeys, so comparing identity with == works. Each event
		// concerns one tab, so at most one of these independent branches runs.
		if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			tabData.m_246326_(ZmodfoodModItems.ALUMINUMORE_1.get());
			tabData.m_246326_(ZmodfoodModItems.ALUMINUM_12.get());
			tabData.m_246326_(ZmodfoodModItems.ALUMINUM_4.get());
		}
		// A second vanilla tab receives the tomato and the second tomato seed item.
		if (tabData.getTabKey() == CreativeModeTabs.f_256839_) {
			tabData.m_246326_(ZmodfoodModItems.TOMAT.get());
			tabData.m_246326_(ZmodfoodModItems.TOMATOSEED_2.get());
		}
		if (tabData.getTabKey() == CreativeModeTabs.f_256776_) {
			// The only block given to a vanilla tab, again added through its item form.
			tabData.m_246326_(ZmodfoodModBlocks.ALUMINIUM.get().m_5456_());
		}
	}
}
