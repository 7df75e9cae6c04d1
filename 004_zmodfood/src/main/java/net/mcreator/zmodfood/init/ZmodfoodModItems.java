/*
 * Declares every item of the zmodfood namespace as a deferred registration. Each static field asks
 * one shared DeferredRegister for an entry and keeps the RegistryObject handle, which other code
 * resolves with get() once the item registry has been filled. Plain items are built by their own
 * classes through constructor references. Block items go through block(), which reuses the id of a
 * block handle from ZmodfoodModBlocks and wraps that block lazily. Field initialisers run top to
 * bottom when the class is first loaded, so REGISTRY has to stay above every register call.
 * Nothing is created until the register is attached to the mod event bus and the item registration
 * event fires.
 */
package net.mcreator.zmodfood.init;

import net.mcreator.zmodfood.item.Aluminum12Item;
import net.mcreator.zmodfood.item.Aluminum4Item;
import net.mcreator.zmodfood.item.Aluminumore1Item;
import net.mcreator.zmodfood.item.AntiradinItem;
import net.mcreator.zmodfood.item.AspirinItem;
import net.mcreator.zmodfood.item.Axe1Item;
import net.mcreator.zmodfood.item.Axe2Item;
import net.mcreator.zmodfood.item.BEKONItem;
import net.mcreator.zmodfood.item.BadrevolverItem;
import net.mcreator.zmodfood.item.BatteriesItem;
import net.mcreator.zmodfood.item.BintItem;
import net.mcreator.zmodfood.item.BitaItem;
import net.mcreator.zmodfood.item.BitaderevoItem;
import net.mcreator.zmodfood.item.BoxOfCerealsItem;
import net.mcreator.zmodfood.item.CannedPeachesItem;
import net.mcreator.zmodfood.item.CannedcrabItem;
import net.mcreator.zmodfood.item.CannedporkItem;
import net.mcreator.zmodfood.item.Chips2Item;
import net.mcreator.zmodfood.item.Chips3Item;
import net.mcreator.zmodfood.item.ChocolateItem;
import net.mcreator.zmodfood.item.ColaItem;
import net.mcreator.zmodfood.item.ColdcutsItem;
import net.mcreator.zmodfood.item.DayItem;
import net.mcreator.zmodfood.item.DeezItem;
import net.mcreator.zmodfood.item.ElectronicScrapItem;
import net.mcreator.zmodfood.item.Emptyjar2Item;
import net.mcreator.zmodfood.item.EmptyjarItem;
import net.mcreator.zmodfood.item.FireextinguisherItem;
import net.mcreator.zmodfood.item.FirstaidkitAi2Item;
import net.mcreator.zmodfood.item.GalietyItem;
import net.mcreator.zmodfood.item.GasItem;
import net.mcreator.zmodfood.item.GaskeyItem;
import net.mcreator.zmodfood.item.InstantnoodlesItem;
import net.mcreator.zmodfood.item.KitkaItem;
import net.mcreator.zmodfood.item.KnifeItem;
import net.mcreator.zmodfood.item.LopataItem;
import net.mcreator.zmodfood.item.M9Item;
import net.mcreator.zmodfood.item.MREItem;
import net.mcreator.zmodfood.item.MacheteItem;
import net.mcreator.zmodfood.item.MedKitItem;
import net.mcreator.zmodfood.item.MilcItem;
import net.mcreator.zmodfood.item.MilkItem;
import net.mcreator.zmodfood.item.MilkPacketItem;
import net.mcreator.zmodfood.item.MontirovkaItem;
import net.mcreator.zmodfood.item.MysteriouscannedfoodItem;
import net.mcreator.zmodfood.item.PipeItem;
import net.mcreator.zmodfood.item.RadioItem;
import net.mcreator.zmodfood.item.RadostturistaItem;
import net.mcreator.zmodfood.item.RedbullysItem;
import net.mcreator.zmodfood.item.RiceItem;
import net.mcreator.zmodfood.item.SardinesItem;
import net.mcreator.zmodfood.item.SchipsyItem;
import net.mcreator.zmodfood.item.ScrewdriverItem;
import net.mcreator.zmodfood.item.SledgehammerItem;
import net.mcreator.zmodfood.item.SoupItem;
import net.mcreator.zmodfood.item.SpaggetyItem;
import net.mcreator.zmodfood.item.SpasItem;
import net.mcreator.zmodfood.item.SpratsItem;
import net.mcreator.zmodfood.item.SugarItem;
import net.mcreator.zmodfood.item.TabletkiItem;
import net.mcreator.zmodfood.item.TimahawkItem;
import net.mcreator.zmodfood.item.TomatItem;
import net.mcreator.zmodfood.item.Tomatoseed2Item;
import net.mcreator.zmodfood.item.TomatoseedItem;
import net.mcreator.zmodfood.item.TunaItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds no instances and no methods beyond the helper, so it is only a container of static
 * handles. Touching any field loads the class and runs all of its register calls at once.
 */
public class ZmodfoodModItems {

    // === РЕЕСТР ===
    public static final DeferredRegister<Item> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ITEMS, "zmodfood");

    // === ПРЕДМЕТЫ ===
    public static final RegistryObject<Item> SPAGGETY = REGISTRY.register("spaggety", SpaggetyItem::new);
    /**
     * The string, not the field name, is the item's id. Registry paths must be lowercase, so this
     * uses "bekon" even though the class is BEKONItem, and an uppercase key would be rejected when
     * its ResourceLocation is built. Changing a key later renames the item, and stacks saved under
     * the old id no longer resolve.
     */
    public static final RegistryObject<Item> BEKON = REGISTRY.register("bekon", BEKONItem::new);
    public static final RegistryObject<Item> DEEZ = REGISTRY.register("deez", DeezItem::new);
    public static final RegistryObject<Item> CANNED_PEACHES = REGISTRY.register("canned_peaches", CannedPeachesItem::new);
    public static final RegistryObject<Item> TUNA = REGISTRY.register("tuna", TunaItem::new);
    public static final RegistryObject<Item> SARDINES = REGISTRY.register("sardines", SardinesItem::new);
    public static final RegistryObject<Item> BOX_OF_CEREALS = REGISTRY.register("box_of_cereals", BoxOfCerealsItem::new);
    public static final RegistryObject<Item> CANNEDCRAB = REGISTRY.register("cannedcrab", CannedcrabItem::new);
    public static final RegistryObject<Item> CANNEDPORK = REGISTRY.register("cannedpork", CannedporkItem::new);
    public static final RegistryObject<Item> COLDCUTS = REGISTRY.register("coldcuts", ColdcutsItem::new);
    public static final RegistryObject<Item> MYSTERIOUSCANNEDFOOD = REGISTRY.register("mysteriouscannedfood", MysteriouscannedfoodItem::new);
    public static final RegistryObject<Item> DAY = REGISTRY.register("day", DayItem::new);
    public static final RegistryObject<Item> MILK = REGISTRY.register("milk", MilkItem::new);
    public static final RegistryObject<Item> MRE = REGISTRY.register("mre", MREItem::new);
    public static final RegistryObject<Item> GALIETY = REGISTRY.register("galiety", GalietyItem::new);
    /**
     * emptyjar and emptyjar_2 near the end are separate entries with separate classes.
     * DeferredRegister refuses a second registration under the same name, so every key in this
     * list has to stay distinct.
     */
    public static final RegistryObject<Item> EMPTYJAR = REGISTRY.register("emptyjar", EmptyjarItem::new);
    public static final RegistryObject<Item> SOUP = REGISTRY.register("soup", SoupItem::new);
    public static final RegistryObject<Item> REDBULLYS = REGISTRY.register("redbullys", RedbullysItem::new);
    public static final RegistryObject<Item> MILK_PACKET = REGISTRY.register("milk_packet", MilkPacketItem::new);
    public static final RegistryObject<Item> SUGAR = REGISTRY.register("sugar", SugarItem::new);
    public static final RegistryObject<Item> CHOCOLATE = REGISTRY.register("chocolate", ChocolateItem::new);
    public static final RegistryObject<Item> COLA = REGISTRY.register("cola", ColaItem::new);
    public static final RegistryObject<Item> RICE = REGISTRY.register("rice", RiceItem::new);
    public static final RegistryObject<Item> TOMAT = REGISTRY.register("tomat", TomatItem::new);
    /**
     * tomatoseed and tomatoseed_2 are two independent items built by different classes, and
     * nothing here links either one to the tomato block items that follow.
     */
    public static final RegistryObject<Item> TOMATOSEED = REGISTRY.register("tomatoseed", TomatoseedItem::new);

    /**
     * These are the block items for the four TOMATOS blocks. Reading ZmodfoodModBlocks.TOMATOS_1
     * loads that class if it is not loaded yet. block() needs the handle to be non-null with its
     * id already set, so those block fields must be initialised before this line runs.
     */
    public static final RegistryObject<Item> TOMATOS_1 = block(ZmodfoodModBlocks.TOMATOS_1);
    public static final RegistryObject<Item> TOMATOS_2 = block(ZmodfoodModBlocks.TOMATOS_2);
    public static final RegistryObject<Item> TOMATOS_3 = block(ZmodfoodModBlocks.TOMATOS_3);
    public static final RegistryObject<Item> TOMATOS_4 = block(ZmodfoodModBlocks.TOMATOS_4);

    public static final RegistryObject<Item> TOMATOSEED_2 = REGISTRY.register("tomatoseed_2", Tomatoseed2Item::new);
    public static final RegistryObject<Item> ANTIRADIN = REGISTRY.register("antiradin", AntiradinItem::new);
    public static final RegistryObject<Item> FIRSTAIDKIT_AI_2 = REGISTRY.register("firstaidkit_ai_2", FirstaidkitAi2Item::new);
    public static final RegistryObject<Item> MED_KIT = REGISTRY.register("med_kit", MedKitItem::new);
    /**
     * BOX gets its item from block(), so its key equals the block's id. A plain item registered
     * under that same name would collide with it and fail as a duplicate.
     */
    public static final RegistryObject<Item> BOX = block(ZmodfoodModBlocks.BOX);
    public static final RegistryObject<Item> SCHIPSY = REGISTRY.register("schipsy", SchipsyItem::new);
    public static final RegistryObject<Item> CHIPS_2 = REGISTRY.register("chips_2", Chips2Item::new);
    public static final RegistryObject<Item> CHIPS_3 = REGISTRY.register("chips_3", Chips3Item::new);
    /**
     * aluminumore_1, aluminum_12 and aluminum_4 are ordinary items with their own classes. They
     * are distinct from the ALUMINIUM block item further down, whose key comes from the block and
     * is not written here.
     */
    public static final RegistryObject<Item> ALUMINUMORE_1 = REGISTRY.register("aluminumore_1", Aluminumore1Item::new);
    public static final RegistryObject<Item> ALUMINUM_12 = REGISTRY.register("aluminum_12", Aluminum12Item::new);
    public static final RegistryObject<Item> ALUMINUM_4 = REGISTRY.register("aluminum_4", Aluminum4Item::new);
    public static final RegistryObject<Item> TABLETKI = REGISTRY.register("tabletki", TabletkiItem::new);
    public static final RegistryObject<Item> ASPIRIN = REGISTRY.register("aspirin", AspirinItem::new);
    /**
     * The weapon and tool entries from here on are registered the same way as the food entries.
     * Any combat or tool behaviour they have lives in their item classes, since this list only
     * supplies the id and the constructor.
     */
    public static final RegistryObject<Item> BADREVOLVER = REGISTRY.register("badrevolver", BadrevolverItem::new);
    public static final RegistryObject<Item> SPAS = REGISTRY.register("spas", SpasItem::new);
    public static final RegistryObject<Item> PIPE = REGISTRY.register("pipe", PipeItem::new);
    public static final RegistryObject<Item> KNIFE = REGISTRY.register("knife", KnifeItem::new);
    public static final RegistryObject<Item> BITA = REGISTRY.register("bita", BitaItem::new);
    public static final RegistryObject<Item> BITADEREVO = REGISTRY.register("bitaderevo", BitaderevoItem::new);
    /**
     * This is another block item. Its key is whatever id ZmodfoodModBlocks gave ALUMINIUM, so the
     * item and block names stay in step if the block is renamed there.
     */
    public static final RegistryObject<Item> ALUMINIUM = block(ZmodfoodModBlocks.ALUMINIUM);
    public static final RegistryObject<Item> MONTIROVKA = REGISTRY.register("montirovka", MontirovkaItem::new);
    public static final RegistryObject<Item> GASKEY = REGISTRY.register("gaskey", GaskeyItem::new);
    public static final RegistryObject<Item> AXE_1 = REGISTRY.register("axe_1", Axe1Item::new);
    public static final RegistryObject<Item> AXE_2 = REGISTRY.register("axe_2", Axe2Item::new);
    public static final RegistryObject<Item> FIREEXTINGUISHER = REGISTRY.register("fireextinguisher", FireextinguisherItem::new);
    public static final RegistryObject<Item> SCREWDRIVER = REGISTRY.register("screwdriver", ScrewdriverItem::new);
    public static final RegistryObject<Item> KITKA = REGISTRY.register("kitka", KitkaItem::new);
    public static final RegistryObject<Item> SLEDGEHAMMER = REGISTRY.register("sledgehammer", SledgehammerItem::new);
    public static final RegistryObject<Item> MACHETE = REGISTRY.register("machete", MacheteItem::new);
    public static final RegistryObject<Item> TIMAHAWK = REGISTRY.register("timahawk", TimahawkItem::new);
    /**
     * RADIO is a plain item from RadioItem, while RADIO_B below is a BlockItem for a block. The
     * two are unrelated entries here despite the shared prefix.
     */
    public static final RegistryObject<Item> RADIO = REGISTRY.register("radio", RadioItem::new);
    public static final RegistryObject<Item> RADOSTTURISTA = REGISTRY.register("radostturista", RadostturistaItem::new);
    public static final RegistryObject<Item> MILC = REGISTRY.register("milc", MilcItem::new);
    public static final RegistryObject<Item> INSTANTNOODLES = REGISTRY.register("instantnoodles", InstantnoodlesItem::new);
    public static final RegistryObject<Item> SPRATS = REGISTRY.register("sprats", SpratsItem::new);
    public static final RegistryObject<Item> RADIO_B = block(ZmodfoodModBlocks.RADIO_B);
    public static final RegistryObject<Item> BINT = REGISTRY.register("bint", BintItem::new);
    /**
     * MOLOTO_KOVAL exists only as a BlockItem with default properties. In hand it stacks to the
     * default size, and using it places the block.
     */
    public static final RegistryObject<Item> MOLOTO_KOVAL = block(ZmodfoodModBlocks.MOLOTO_KOVAL);
    public static final RegistryObject<Item> M_9 = REGISTRY.register("m_9", M9Item::new);
    public static final RegistryObject<Item> LOPATA = REGISTRY.register("lopata", LopataItem::new);
    public static final RegistryObject<Item> GAS = REGISTRY.register("gas", GasItem::new);
    public static final RegistryObject<Item> ELECTRONIC_SCRAP = REGISTRY.register("electronic_scrap", ElectronicScrapItem::new);
    public static final RegistryObject<Item> BATTERIES = REGISTRY.register("batteries", BatteriesItem::new);
    /**
     * This is the last entry. A block item for a newly added block also needs that block's field
     * to exist in ZmodfoodModBlocks first.
     */
    public static final RegistryObject<Item> EMPTYJAR_2 = REGISTRY.register("emptyjar_2", Emptyjar2Item::new);

    // === ВСПОМОГАТЕЛЬНЫЕ МЕТОДЫ ===
    private static RegistryObject<Item> block(RegistryObject<Block> block) {
        // The key is taken now from the block's id, which a RegistryObject already holds before
        // registration runs. The item therefore shares the block's name in this namespace.
        // block.get() stays inside the supplier because the block exists only after block
        // registration has run, and resolving it while this class initialises would throw. Every
        // call builds a BlockItem with default properties only.
        return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
