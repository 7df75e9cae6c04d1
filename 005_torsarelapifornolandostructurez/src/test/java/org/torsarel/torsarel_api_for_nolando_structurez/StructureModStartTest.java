/*
 * Starts one client host in a fresh game directory with the language set to de_de, then checks
 * what the mod made from its default settings: the log line, the TOML file it wrote, the value
 * read back through Torsarel_api, the mod's static flags and the JSON files in the host's data
 * pack. All tests share the host built once in start, so they all see one startup. The loot test
 * sets a static field and restarts the server, and JUnit does not fix the test order, so that
 * change stays in place for any test run after it.
 */
package org.torsarel.torsarel_api_for_nolando_structurez;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.torsarel.torsarel_api.Torsarel_api;

import standin.Host;

/** The mod started beside torsarel_api with its default config, on a client whose language it has no table for. */
class StructureModStartTest {
    static Host host;

    @BeforeAll
    static void start() {
        host = new Host(Dist.CLIENT).freshGameDir("StructureModStartTest").language("de_de").start();
    }

    static JsonObject json(String path) {
        // Prefixes the mod's data namespace, so callers pass paths such as
        // worldgen/structure/abandoned_bank.json.
        return JsonParser.parseString(host.dataPack().get("data/nolandostructurez/" + path)).getAsJsonObject();
    }

    @Test
    void startLogsTheApiVersionAndBuildsTheConfigInEnglish() throws Exception {
        assertTrue(host.log().contains("API version is 1"));
        String config = Files.readString(host.gameDir().resolve("config/NolandoStructureZ.toml"));
        // Counts the lines holding " = ", which are the key lines of the TOML file; there should
        // be 20 of them.
        assertEquals(20, config.lines().filter(line -> line.contains(" = ")).count());
        // The text is English even though the client language is de_de.
        assertTrue(config.contains("# Turn off all structures?"));
        assertTrue(config.contains("AbandonedBankSpacing = 100"));
        assertEquals(false, Torsarel_api.getValue("nolandostructurez:DisableStructures"));
    }

    @Test
    void configLoadTakesDebugModeFromTheApiAndLeavesStructuresOn() {
        assertFalse(Torsarel_api_for_nolando_structurez.debugMode);
        assertTrue(Torsarel_api_for_nolando_structurez.spawnStructures);
    }

    @Test
    void worldgenIsServedForTheRegisteredModFollowingTheDefaults() {
        assertEquals(16, host.dataPack().keySet().stream().filter(path -> path.startsWith("data/nolandostructurez/worldgen/")).count());
        JsonObject bank = json("worldgen/structure/abandoned_bank.json");
        assertEquals("nolandostructurez:abandoned_bank/start_pool", bank.get("start_pool").getAsString());
        assertEquals(List.of("plains", "sunflower_plains", "savanna", "windswept_savanna", "savanna_plateau"),
                bank.getAsJsonArray("biomes").asList().stream().map(biome -> biome.getAsString()).toList());
        JsonObject placement = json("worldgen/structure_set/overgrown_suburban.json").getAsJsonObject("placement");
        assertEquals(80, placement.get("spacing").getAsInt());
        assertEquals(60, placement.get("separation").getAsInt());
        JsonObject zombie = json("worldgen/template_pool/abandoned_hotel/zombie_guest.json");
        assertEquals("nolandostructurez:abandoned_hotel/zombie_guest", zombie.get("name").getAsString());
        // Ties the template location to the mod's static name field, so changing one without the
        // other fails here.
        assertEquals(Torsarel_api_for_nolando_structurez.abandoned_hotelZombieGuestStructureName, zombie.getAsJsonArray("elements")
                .get(0).getAsJsonObject().getAsJsonObject("element").get("location").getAsString());
    }

    @Test
    void lootTablesAreServedOnlyOnceTheirCustomJsonIsSet() {
        assertFalse(host.dataPack().keySet().stream().anyMatch(path -> path.contains("loot_tables")));
        Torsarel_api_for_nolando_structurez.custom_rare_loot_json = "{\"pools\": []}";
        // The server is restarted between setting the field and reading the data pack.
        host.stopServer();
        host.startServer();
        // The served text must equal the set string exactly, spacing included.
        assertEquals("{\"pools\": []}", host.dataPack().get("data/nolandostructurez/loot_tables/chests/rare_loot.json"));
        assertFalse(host.dataPack().keySet().stream().anyMatch(path -> path.contains("common_loot")));
    }
}
