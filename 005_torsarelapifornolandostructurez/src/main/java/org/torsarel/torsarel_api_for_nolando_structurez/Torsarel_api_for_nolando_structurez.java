/*
 * Connects this mod to the torsarel_api mod through reflection and then serves generated
 * structure, structure set, template pool and loot table JSON for the nolandostructurez namespace.
 * The constructor fills the translation maps, finds the API object and its getVersion and getValue
 * methods, and only when that succeeds builds the config and registers this class with
 * torsarel_api. Afterwards handleResource lists the files under a resource folder,
 * isResourceListened checks one path and getJson builds its text. getJson fills that text from
 * config values read through getValueMethod. All state is static, so every path depends on the
 * constructor having set getValue first.
 */
package org.torsarel.torsarel_api_for_nolando_structurez;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.torsarel.torsarel_api.torsarel_api_main;
import org.slf4j.Logger;

/**
 * Entry class: reads the torsarel_api object through reflection, builds this mod's config and
 * serves generated worldgen and loot JSON for the "nolandostructurez" namespace.
 */
@Mod(Torsarel_api_for_nolando_structurez.MODID)
public class Torsarel_api_for_nolando_structurez {
    /**
     * Mod id under which this Forge mod is loaded; onConfigLoaded reacts only to config events
     * carrying this id.
     */
    public static final String MODID = "torsarel_api_for_nolando_structurez";
    /**
     * Namespace used in every generated resource id and as the prefix of every config key read
     * through getValueMethod.
     */
    public static final String originalMODID = "nolandostructurez";
    /**
     * Config name handed to torsarel_api_main.createConfig together with originalMODID.
     */
    public static final String configName = "NolandoStructureZ";
    /**
     * Fully qualified name of this class, passed to torsarel_api_main.registerMod.
     */
    public static final String modMainFile = "org.torsarel.torsarel_api_for_nolando_structurez.Torsarel_api_for_nolando_structurez";
    /**
     * One shared Gson instance serializes every template pool JSON.
     */
    private static final Gson GSON = new Gson();
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Filled by the constructor only when torsarel_api is loaded and its getAPI call succeeds;
     * while it is null, getValue stays null and no config or registration happens.
     */
    public static Object TorsarelAPInstance = null;
    /**
     * Reflective handle to the API object's no-argument getVersion method; it is set in the
     * constructor and only used there.
     */
    public static Method getVersion = null;
    /**
     * Reflective handle to getValue(String) on the API object; getValueMethod calls it for every
     * config read, so it must be set before any JSON is built.
     */
    public static Method getValue = null;

    /**
     * Starts true so the constructor logs everything; onConfigLoaded then replaces it with the
     * torsarel_api setting.
     */
    public static boolean debugMode = true; // whether to print in the console everything at the current stage

    /**
     * Language key for getText; it stays en_us unless the constructor runs on the client side.
     */
    public static String language = "en_us";

    /**
     * Written as the "type" of every structure JSON made by createStructureJson.
     */
    public static String customStructureTypeName = "torsarel_api:torsarel_structures_extra";

    /**
     * Maps a language key such as ru_ru to its description table; getText falls back to
     * enTranslations for any key missing here.
     */
    public static final Map<String, Map<String, String>> translations = new HashMap<>();
    public static final Map<String, String> enTranslations = new HashMap<>();
    public static final Map<String, String> ruTranslations = new HashMap<>();
    public static final Map<String, String> itTranslations = new HashMap<>();

    /**
     * Master switch derived from the DisableStructures option; when false, every structure JSON
     * gets an empty biome list.
     */
    public static boolean spawnStructures = true;

    /**
     * Template location for the overgrown suburban start pool; the other structure names below
     * follow the same namespace:folder/path pattern.
     */
    public static String overgrown_suburbanStructureName = "nolandostructurez:overgrown_suburban/suburban/overgrown_suburban";
    public static String overgrown_suburbanZombieStructureName = "nolandostructurez:overgrown_suburban/entities/zombie_resident"; // path for custom zombie for overgrown_suburban
    public static String abandoned_suburbanStructureName = "nolandostructurez:abandoned_suburban/suburban/abandoned_suburban";
    public static String abandoned_hotelStructureName = "nolandostructurez:abandoned_hotel/hotel/abandoned_hotel";
    public static String abandoned_hotelZombieGuestStructureName = "nolandostructurez:abandoned_hotel/entities/zombie_guest/zombie_guest"; // path for custom zombie for abandoned_hotel
    public static String abandoned_hotelZombieBartenderStructureName = "nolandostructurez:abandoned_hotel/entities/zombie_bartender/zombie_bartender"; // path for custom zombie for abandoned_hotel
    public static String abandoned_bankStructureName = "nolandostructurez:abandoned_bank/bank/abandoned_bank";
    public static String abandoned_bankZombieStructureName = "nolandostructurez:abandoned_bank/entities/zombie_ceo/zombie_ceo"; // path for custom zombie for abandoned_bank

    /**
     * Loot table JSON text; while null, handleResource leaves the file out of its listing and
     * getJson returns null for it.
     */
    public static String custom_common_loot_json = null;
    public static String custom_uncommon_loot_json = null;
    public static String custom_rare_loot_json = null;

    /**
     * The folder paths that handleResource has a branch for; getResources hands this list out.
     */
    public static List<String> listOfResources = new ArrayList<>(List.of(
            "loot_tables",

            "worldgen/structure",
            "worldgen/structure_set",
            "worldgen/template_pool"
    ));

    /**
     * Compared by exact string match in isResourceListened, so each entry must match a case label
     * in getJson character for character.
     */
    public static List<String> listOfResourcesToReturn = new ArrayList<>(List.of( // concrete resources this mod answers for
            "loot_tables/chests/common_loot.json",
            "loot_tables/chests/rare_loot.json",
            "loot_tables/chests/uncommon_loot.json",

            "worldgen/structure/overgrown_suburban.json",
            "worldgen/structure_set/overgrown_suburban.json",
            "worldgen/template_pool/overgrown_suburban/start_pool.json",
            "worldgen/template_pool/overgrown_suburban/zombie_resident.json",

            "worldgen/structure/abandoned_suburban.json",
            "worldgen/structure_set/abandoned_suburban.json",
            "worldgen/template_pool/abandoned_suburban/start_pool.json",

            "worldgen/structure/abandoned_bank.json",
            "worldgen/structure_set/abandoned_bank.json",
            "worldgen/template_pool/abandoned_bank/start_pool.json",
            "worldgen/template_pool/abandoned_bank/zombie_ceo.json",

            "worldgen/structure/abandoned_hotel.json",
            "worldgen/structure_set/abandoned_hotel.json",
            "worldgen/template_pool/abandoned_hotel/zombie_guest.json",
            "worldgen/template_pool/abandoned_hotel/zombie_bartender.json",
            "worldgen/template_pool/abandoned_hotel/start_pool.json"
    ));

    /**
     * Runs once at mod construction in a fixed order: listeners, translations, API lookup, then
     * config and registration only if the API object was obtained.
     */
    public Torsarel_api_for_nolando_structurez() {
        final FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();
        context.getModEventBus();

        MinecraftForge.EVENT_BUS.register(this); // Register ourselves for server and other game events we are interested in

        // onConfigLoaded fires later, after createConfig has already built the descriptions from
        // the filled translation maps.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onConfigLoaded); // триггер события загрузки конфига

        // информация для локализаций // INFO FOR LOCALIZATION
        enTranslations.put("description0", "Config selected language: en_us.");
        enTranslations.put("description1", "Average distance between two neighboring generation attempts.");
        enTranslations.put("description2", "Minimum distance between two neighboring attempts.");
        enTranslations.put("description3", "Defines the list of biomes where this structure can spawn.");
        enTranslations.put("description4", "Turn off all structures?");
        enTranslations.put("description5", "Whether the structure will appear.");
        enTranslations.put("description6", "Include undefined structures. (structures that originally had only a template or the author did not add their appearance)");
        enTranslations.put("description7", "Disables the spawn of the named custom zombie for this structure.");

        ruTranslations.put("description0", "Config selected language: ru_ru.");
        ruTranslations.put("description1", "Среднее расстояние между двумя соседними попытками генерации.");
        ruTranslations.put("description2", "Минимальное расстояние между двумя соседними попытками.");
        ruTranslations.put("description3", "Биомы в которых будут появляться эта структура.");
        ruTranslations.put("description4", "Выключить все структуры?");
        ruTranslations.put("description5", "Будет ли появляться структура.");
        ruTranslations.put("description6", "Включить недобавленные структуры. (структуры у которых изначально была только заготовка или автор не добавил их появление)");
        ruTranslations.put("description7", "Отключает спавн кастомного зомби с именем для этой структуры.");

        itTranslations.put("description0", "Config selected language: it_it.");
        itTranslations.put("description1", "Distanza media tra due tentativi di generazione ravvicinati.");
        itTranslations.put("description2", "Distanza minima tra due tentativi di generazione ravvicinati.");
        itTranslations.put("description3", "Definisce la lista di biomi dove puo generarsi questa struttura.");
        itTranslations.put("description4", "Rimuovere ogni struttura?");
        itTranslations.put("description5", "Definisce se la struttura apparirà.");
        itTranslations.put("description6", "Includere strutture indefinite (Strutture che originalmente erano solo template o che lo sviluppatore non ne ha aggiunto l'apparizione)");
        itTranslations.put("description7", "Disattiva lo spawn dello zombie personalizzato con nome per questa struttura.");

        // Filled before createConfig runs, so getText can return localized descriptions for the
        // config entries.
        translations.put("en_us", enTranslations);
        translations.put("ru_ru", ruTranslations);
        translations.put("it_it", itTranslations);
        // ****************************

        if (ModList.get().isLoaded("torsarel_api")) { // example how to interact to torsarel_api (secondary mod)
            // debugMode is still at its initial true here, so these lookup messages are always
            // logged.
            if(debugMode) {LOGGER.info("mod torsarel_api is founded. access to API...");}

            try {
                // Throws ClassNotFoundException if the class is absent even though the mod id is
                // loaded; the catch below only prints it.
                Class<?> clazz = Class.forName("org.torsarel.torsarel_api.Torsarel_api"); // bring custom class from torsarel_api
                if(debugMode) {LOGGER.info("clazz: " + clazz + " is loaded: " + true);}
                // getAPI is static, so the target is null; any failure is printed and leaves
                // TorsarelAPInstance null, which skips all setup below.
                TorsarelAPInstance = clazz.getMethod("getAPI").invoke(null); // get instance. if static = null parameter.
            } catch(Exception e) {e.printStackTrace();}
        }
        else {LOGGER.error("mod torsarel_api is not loaded.");}

        // Everything below needs the API object; without it no Method handles are set and no
        // config or registration happens.
        if(TorsarelAPInstance != null) { // load TorsarelAPI. Methods must be.

            // ****** access to custom methods from TorsarelAPI (note: main instance is TorsarelAPInstance) ******

            try {
                // Both lookups resolve on the runtime class of the API object, so the methods must
                // be public there.
                getVersion = TorsarelAPInstance.getClass().getMethod("getVersion");

                getValue = TorsarelAPInstance.getClass().getMethod("getValue", String.class);

                // Only the client side reads the language; on a dedicated server language keeps
                // en_us.
                if(FMLEnvironment.dist == Dist.CLIENT) { // at client side
                    language = Minecraft.m_91087_().f_91066_.f_92075_;
                }

                // Checks the return type before the cast so that a non-integer version is logged
                // as an error instead of throwing a ClassCastException.
                if (getVersion.getReturnType() == int.class || getVersion.getReturnType() == Integer.class) {
                    int apiVersion = (int) getVersion.invoke(TorsarelAPInstance);

                    LOGGER.info("API version is " + apiVersion);}

                else {LOGGER.error("Method getAPIVersion must return Integer");} // raise error in major console
            }

            catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // A missing method or a failed invoke stops mod construction with a
                // RuntimeException wrapping the cause.
                throw new RuntimeException("Error: " + e);}
            // *****************************************************************************************************

            LOGGER.info("Mod " + MODID + " (" + originalMODID + ") is loaded"); // raise message in major console
            // Must come before registerMod so the config entries exist when torsarel_api learns
            // about this mod.
            createConfig(); // open config information
            registerMod(context);
        }

    }

    // ****** Custom methods ******

    public void onConfigLoaded(final ModConfigEvent.Loading event) {
        // Config loading events are posted for other mods too; only this mod's own config is
        // handled.
        if (event.getConfig().getModId().equals(MODID)) { // if parameters is correct

            // After these clears getText finds no translation and returns each key unchanged,
            // because both the language map and the English fallback are empty.
            translations.clear(); // очистка перевода
            enTranslations.clear();
            ruTranslations.clear();
            itTranslations.clear();

            // From here on the debug flag follows torsarel_api instead of the initial true.
            debugMode = torsarel_api_main.isDebugMode();

            // The (boolean) cast unboxes the value, so a null or non-Boolean from torsarel_api
            // throws here.
            spawnStructures = !(boolean) getValueMethod("DisableStructures");

            // Logged only once the flag has been taken from torsarel_api.
            if(debugMode) {
                LOGGER.info("debug mode enabled (" + MODID + ")");
                LOGGER.info("Data: spawnStructures: " + spawnStructures + ", language:" + language);
            }
        }
    }

    /**
     * Declares every config option this mod reads later through getValueMethod and hands the whole
     * table to torsarel_api_main in one call.
     */
    public void createConfig() {
        final FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();

        // LinkedHashMap keeps insertion order, so the options reach torsarel_api in the order they
        // are put here.
        final Map<String, List<Object>> configParams = new LinkedHashMap<>(); // список: тип, комент, дефолт значение, граница минимальная, граница максимальная

        // Logs the selected-language line, which is itself taken from the active translation
        // table.
        if(debugMode) {LOGGER.info(getText("description0"));}

        // Boolean entries carry null bounds because only the Integer entries use the minimum and
        // maximum slots.
        configParams.put("DisableStructures", Arrays.asList(Boolean.class, getText("description4"), false, null, null));

        configParams.put("AbandonedBankSpawning", Arrays.asList(Boolean.class, getText("description5"), true, null, null));
        configParams.put("BankSpawnZombieWithCustomName", Arrays.asList(Boolean.class, getText("description7"), false, null, null));
        // Spacing default 100 and separation default 60, both limited to 0..4096;
        // createStructureSetJson reads them back by the key built from "AbandonedBank".
        configParams.put("AbandonedBankSpacing", Arrays.asList(Integer.class, getText("description1"), 100, 0, 4096));
        configParams.put("AbandonedBankSeparation", Arrays.asList(Integer.class, getText("description2"), 60, 0, 4096));
        // List entries hold biome names as default values; getJson casts the stored value back to
        // List<String>.
        configParams.put("AbandonedBankBiomes", Arrays.asList(List.class, getText("description3"), List.of("plains", "sunflower_plains", "savanna", "windswept_savanna", "savanna_plateau"), null, null));

        configParams.put("AbandonedHotelSpawning", Arrays.asList(Boolean.class, getText("description5"), true, null, null));
        configParams.put("HotelSpawnZombieWithCustomName", Arrays.asList(Boolean.class, getText("description7"), false, null, null));
        configParams.put("AbandonedHotelSpacing", Arrays.asList(Integer.class, getText("description1"), 95, 0, 4096));
        configParams.put("AbandonedHotelSeparation", Arrays.asList(Integer.class, getText("description2"), 55, 0, 4096));
        configParams.put("AbandonedHotelBiomes", Arrays.asList(List.class, getText("description3"), List.of("savanna", "savanna_plateau", "windswept_savanna"), null, null));

        configParams.put("OvergrownSuburbanSpawning", Arrays.asList(Boolean.class, getText("description5"), true, null, null));
        configParams.put("SuburbanSpawnZombieWithCustomName", Arrays.asList(Boolean.class, getText("description7"), false, null, null));
        configParams.put("OvergrownSuburbanSpacing", Arrays.asList(Integer.class, getText("description1"), 80, 0, 4096));
        configParams.put("OvergrownSuburbanSeparation", Arrays.asList(Integer.class, getText("description2"), 60, 0, 4096));
        configParams.put("OvergrownSuburbanBiomes", Arrays.asList(List.class, getText("description3"), List.of("desert", "plains", "sunflower_plains", "savanna_plateau", "windswept_savanna", "savanna"), null, null));

        configParams.put("AbandonedSuburbanSpawning", Arrays.asList(Boolean.class, getText("description5"), true, null, null));
        configParams.put("AbandonedSuburbanSpacing", Arrays.asList(Integer.class, getText("description1"), 85, 0, 4096));
        configParams.put("AbandonedSuburbanSeparation", Arrays.asList(Integer.class, getText("description2"), 65, 0, 4096));
        configParams.put("AbandonedSuburbanBiomes", Arrays.asList(List.class, getText("description3"), List.of("plains", "savanna", "savanna_plateau", "windswept_savanna"), null, null));

        // The key names used here must match the strings built in getJson and
        // createStructureSetJson, or getValueMethod will fail for them.
        torsarel_api_main.createConfig(originalMODID, configName, context, configParams);
    }

    /**
     * Returns the concrete JSON files this mod supplies under one folder path; an unknown path
     * gives an empty mutable list.
     */
    public static List<String> handleResource(String path) {
        List<String> data = new ArrayList<>(List.of());

        // Если в получ пасе такой путь то мы даем ответ
        if(path.equals("worldgen/structure_set")) {
            data.add("worldgen/structure_set/overgrown_suburban.json");
            data.add("worldgen/structure_set/abandoned_suburban.json");
            data.add("worldgen/structure_set/abandoned_bank.json");
            data.add("worldgen/structure_set/abandoned_hotel.json");
        }

        else if(path.equals("worldgen/structure")) {
            data.add("worldgen/structure/overgrown_suburban.json");
            data.add("worldgen/structure/abandoned_suburban.json");
            data.add("worldgen/structure/abandoned_bank.json");
            data.add("worldgen/structure/abandoned_hotel.json");
        }

        else if(path.equals("worldgen/template_pool")) {
            data.add("worldgen/template_pool/overgrown_suburban/start_pool.json");
            data.add("worldgen/template_pool/overgrown_suburban/zombie_resident.json");
            data.add("worldgen/template_pool/abandoned_suburban/start_pool.json");

            data.add("worldgen/template_pool/abandoned_bank/start_pool.json");
            data.add("worldgen/template_pool/abandoned_bank/zombie_ceo.json");

            data.add("worldgen/template_pool/abandoned_hotel/start_pool.json");
            data.add("worldgen/template_pool/abandoned_hotel/zombie_guest.json");
            data.add("worldgen/template_pool/abandoned_hotel/zombie_bartender.json");
        }

        else if(path.equals("loot_tables")) {

            // Each loot table is listed only once its JSON text has been assigned, so an unset
            // table never appears in the listing.
            if(custom_common_loot_json != null) {data.add("loot_tables/chests/common_loot.json");}
            if(custom_rare_loot_json != null) {data.add("loot_tables/chests/rare_loot.json");}
            if(custom_uncommon_loot_json != null) {data.add("loot_tables/chests/uncommon_loot.json");}
        }

        // Output is logged after the branch, so the empty result for an unknown path is logged
        // too.
        if(debugMode) {LOGGER.info("handle resource: input: " + path + ", output: " + data + " (" + MODID + ")");}
        return data;
    }

    /**
     * Builds the text of one generated resource from its exact path; paths without a case return
     * null.
     */
    public static String getJson(String jsonFileName) { // for getResource
        if(debugMode) {LOGGER.info("getJsonMethod for {}", jsonFileName);}

        switch (jsonFileName) {
            // Start pools point straight at the stored template name; only the zombie pools below
            // change their target by config.
            case "worldgen/template_pool/overgrown_suburban/start_pool.json" -> { return createTemplatePoolJson("overgrown_suburban/start_pool", overgrown_suburbanStructureName); }
            case "worldgen/template_pool/overgrown_suburban/zombie_resident.json" -> {

                String name = overgrown_suburbanZombieStructureName;

                // When the CustomName option is true, the pool points at nolandostructurez:empty
                // instead of the zombie template, so that template is not placed.
                if((boolean) getValueMethod("SuburbanSpawnZombieWithCustomName")) {
                    name = "nolandostructurez:empty";
                }

                return createTemplatePoolJson("overgrown_suburban/zombie_resident", name);
            }
            case "worldgen/structure/overgrown_suburban.json" -> {
                // Starts as an empty list, giving "biomes": [] when structures are globally
                // disabled or this structure's Spawning option is false.
                List<String> biomes = List.of();

                if(spawnStructures) {
                    if((boolean) getValueMethod("OvergrownSuburbanSpawning")) {
                        // This cast is unchecked, so a stored value holding non-strings only fails
                        // later if an element is used as a String.
                        biomes = (List<String>) getValueMethod("OvergrownSuburbanBiomes");}
                }

                return createStructureJson("overgrown_suburban/start_pool", biomes);
            }
            // "OvergrownSuburban" becomes the config keys OvergrownSuburbanSpacing and
            // OvergrownSuburbanSeparation inside createStructureSetJson; the number is passed
            // through as the salt.
            case "worldgen/structure_set/overgrown_suburban.json" -> {return createStructureSetJson("overgrown_suburban", "OvergrownSuburban", 1682351);}

            case "worldgen/template_pool/abandoned_suburban/start_pool.json" -> {return createTemplatePoolJson("abandoned_suburban/start_pool", abandoned_suburbanStructureName);}
            case "worldgen/structure/abandoned_suburban.json" -> {
                List<String> biomes = List.of();

                if(spawnStructures) {
                    if((boolean) getValueMethod("AbandonedSuburbanSpawning")) {
                        biomes = (List<String>) getValueMethod("AbandonedSuburbanBiomes");}
                }

                return createStructureJson("abandoned_suburban/start_pool", biomes);
            }
            case "worldgen/structure_set/abandoned_suburban.json" -> {return createStructureSetJson("abandoned_suburban", "AbandonedSuburban", 15995751);}

            case "worldgen/template_pool/abandoned_bank/start_pool.json" -> { return createTemplatePoolJson("abandoned_bank/start_pool", abandoned_bankStructureName);}
            case "worldgen/template_pool/abandoned_bank/zombie_ceo.json" -> {

                String name = abandoned_bankZombieStructureName;

                if((boolean) getValueMethod("BankSpawnZombieWithCustomName")) {
                    name = "nolandostructurez:empty";
                }

                return createTemplatePoolJson("abandoned_bank/zombie_ceo", name);
            }
            case "worldgen/structure/abandoned_bank.json" -> {
                List<String> biomes = List.of();

                if(spawnStructures) {
                    if((boolean) getValueMethod("AbandonedBankSpawning")) {
                        biomes = (List<String>) getValueMethod("AbandonedBankBiomes");}
                }

                return createStructureJson("abandoned_bank/start_pool", biomes);
            }
            case "worldgen/structure_set/abandoned_bank.json" -> {return createStructureSetJson("abandoned_bank", "AbandonedBank", 10245781);}

            case "worldgen/template_pool/abandoned_hotel/start_pool.json" -> { return createTemplatePoolJson("abandoned_hotel/start_pool", abandoned_hotelStructureName);}
            case "worldgen/template_pool/abandoned_hotel/zombie_guest.json" -> {

                String name = abandoned_hotelZombieGuestStructureName;

                if((boolean) getValueMethod("HotelSpawnZombieWithCustomName")) {
                    name = "nolandostructurez:empty";
                }

                return createTemplatePoolJson("abandoned_hotel/zombie_guest", name);
            }
            case "worldgen/template_pool/abandoned_hotel/zombie_bartender.json" -> {

                String name = abandoned_hotelZombieBartenderStructureName;

                if((boolean) getValueMethod("HotelSpawnZombieWithCustomName")) {
                    name = "nolandostructurez:empty";
                }

                return createTemplatePoolJson("abandoned_hotel/zombie_bartender", name);
            }
            case "worldgen/structure/abandoned_hotel.json" -> {
                List<String> biomes = List.of();

                if(spawnStructures) {
                    if((boolean) getValueMethod("AbandonedHotelSpawning")) {
                        biomes = (List<String>) getValueMethod("AbandonedHotelBiomes");}
                }

                return createStructureJson("abandoned_hotel/start_pool", biomes);
            }
            case "worldgen/structure_set/abandoned_hotel.json" -> {
                return createStructureSetJson("abandoned_hotel", "AbandonedHotel", 14505528);}

            // Returns the stored text as is, so it is null until that field is assigned.
            case "loot_tables/chests/common_loot.json" -> { return custom_common_loot_json; }
            case "loot_tables/chests/uncommon_loot.json" -> { return custom_uncommon_loot_json; }
            case "loot_tables/chests/rare_loot.json" -> { return custom_rare_loot_json; }

            // Null also covers paths from isResourceListened's list whose field is unset.
            default ->            { return null; }
        }
    }

    // ****** json data *****

    public static String createStructureJson(String nameLocation, List<String> biomes) { // new abandoned structure
        // Joins the biome names into quoted, comma-separated items; for [plains, savanna] this
        // yields "plains", "savanna" with no trailing comma, and an empty list yields nothing.
        StringBuilder biomesJson = new StringBuilder();
        for (int i = 0; i < biomes.size(); i++) {
            biomesJson.append("\"").append(biomes.get(i)).append("\"");
            if (i < biomes.size() - 1) {biomesJson.append(", ");}
        }
        // The JSON is split into two text blocks so the joined biome string can sit between the
        // brackets; only the first block goes through formatted().
        String data = """
                {
                  "type": "%s",
                  "start_pool": "%s:%s",
                  "size": 1,
                  "max_distance_from_center": 116,
                  "step": "surface_structures",
                  "terrain_adaptation": "beard_thin",
                  "start_height": {
                    "absolute": 0
                  },
                  "project_start_to_heightmap": "WORLD_SURFACE_WG",
                  "biomes": [
                """.formatted(customStructureTypeName, originalMODID, nameLocation)
                + biomesJson +
                """
                  ],
                  "use_expansion_hack": false,
                  "spawn_overrides": {
                              "monster": {
                                "bounding_box": "full",
                                "spawns": [
                                  {
                                    "type": "minecraft:zombie",
                                    "weight": 1,
                                    "minCount": 1,
                                    "maxCount": 4
                                  }
                                ]
                              }
                            }
                }
                """;

        // The full JSON is logged when debug mode is on, which makes generated output checkable in
        // the console.
        if(debugMode) {LOGGER.info("createStructure by " + MODID + " returns: " + data);}
        return data;
    }

    /**
     * Builds a random_spread structure set for one structure, taking spacing and separation from
     * config keys built by appending Spacing and Separation to configName.
     */
    public static String createStructureSetJson(String nameLocation, String configName, int salt) { // abandoned set
        // The %s slots take the Object values from getValueMethod through their string form; with
        // defaults for "AbandonedBank" they become 100 and 60.
        String data = """
                {
                  "structures": [
                    {
                      "structure": "%s:%s",
                      "weight": 1
                    }
                  ],
                  "placement": {
                    "type": "minecraft:random_spread",
                    "spacing": %s,
                    "separation": %s,
                    "salt": %s
                  }
                }
                """.formatted(originalMODID, nameLocation, getValueMethod(String.format("%sSpacing", configName)), getValueMethod(String.format("%sSeparation", configName)), salt);
        // Only the Separation key is named in the log, although both keys are read.
        if(debugMode) {LOGGER.info("createStructureSet by " + MODID + " returns: " + data + " [config: " + String.format("%sSeparation", configName) + " ]");}
        return data;
    }

    /**
     * Builds a template pool named originalMODID:name with one element from createElement,
     * serialized as compact JSON by Gson.
     */
    public static String createTemplatePoolJson(String name, String structureName) { // abandoned pool
        JsonObject root = new JsonObject();
        // For name "abandoned_bank/start_pool" this gives
        // "nolandostructurez:abandoned_bank/start_pool", matching the start_pool written by
        // createStructureJson.
        root.addProperty("name", String.format("%s:%s", originalMODID, name));
        root.addProperty("fallback", "minecraft:empty");

        JsonArray elements = new JsonArray(); // Create the "elements" array
        JsonObject element = createElement(structureName);
        elements.add(element);

        root.add("elements", elements);
        return GSON.toJson(root);
    }

    // ****** extra methods ******

    public static boolean isResourceListened(String path) {
        // Exact string comparison: a path with a different prefix or case is not matched.
        return listOfResourcesToReturn.contains(path);
    }

    public static List<String> getResources() {
        // Returns the static list itself, so a caller that changes it changes what this class
        // reports.
        return listOfResources;
    }

    public static String getText(String key) {
        // A language with no table, such as de_de, uses the English table.
        Map<String, String> selectedTranslations = translations.getOrDefault(language, enTranslations); // set for default language

        // A missing key comes back unchanged, so "description9" returns "description9".
        return selectedTranslations.getOrDefault(key, key); // search key-values
    }

    /**
     * Builds the key as modID:varName, for example nolandostructurez:DisableStructures, and calls
     * getValue with it; it needs getValue set by the constructor.
     */
    public static Object getValueMethod(String varName, String modID) {
        try {
            return getValue.invoke("torsarel_api", modID + ":" + varName);
        } catch(IllegalAccessException | InvocationTargetException e) {
            // A failing lookup is logged with the variable name and then rethrown unchecked, so
            // the caller building JSON is aborted.
            LOGGER.error("variable: " + varName + " is not found");
            throw new RuntimeException(e);
        }
    }

    public static Object getValueMethod(String varName) { // default getValue method
        // Every config read in this class goes through here with the nolandostructurez prefix.
        return getValueMethod(varName, originalMODID);
    }

    /**
     * Builds one weighted pool element that places the given template rigidly and drops structure
     * blocks through a block_ignore processor.
     */
    public static JsonObject createElement(String location) {
        JsonObject element = new JsonObject();
        // A single element per pool, so the weight of 100 has no other element to compete with.
        element.addProperty("weight", 100);

        JsonObject elementDetails = new JsonObject();
        elementDetails.addProperty("element_type", "minecraft:single_pool_element");
        elementDetails.addProperty("location", location); // Add location property
        elementDetails.addProperty("projection", "rigid");

        JsonArray blocks = new JsonArray(); // Create the "blocks" array
        JsonObject structureBlock = new JsonObject();
        // Listing minecraft:structure_block here keeps structure blocks saved in the template from
        // being placed in the world.
        structureBlock.addProperty("Name", "minecraft:structure_block");
        blocks.add(structureBlock);

        JsonArray processorArray = new JsonArray(); // Create the "processors" array
        JsonObject processor = new JsonObject();
        processor.addProperty("processor_type", "minecraft:block_ignore");
        processor.add("blocks", blocks);
        processorArray.add(processor);

        JsonObject processors = new JsonObject();
        processors.add("processors", processorArray);
        elementDetails.add("processors", processors);

        element.add("element", elementDetails);
        return element;
    }

/**
 * Reports originalMODID and this class name to torsarel_api; the constructor calls this only after
 * createConfig.
 */
public void registerMod(FMLJavaModLoadingContext context) { torsarel_api_main.registerMod(originalMODID, modMainFile); } // this method using for register mod in torsarel_api
}
