/*
 * Prepares a Russian-language client host whose game directory already holds two config files,
 * then checks the rewritten config text, the debug flag and the JSON the data pack builds for
 * structures. The files must be written between freshGameDir and start(), while the host exists
 * but is not started, so they are in place when the mods load.
 */
package org.torsarel.torsarel_api_for_nolando_structurez;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

/** A Russian client, torsarel_api in debug mode, and a config that switches one structure and one named zombie off. */
class StructureModConfigTest {
    static Host host;

    @BeforeAll
    static void start() throws Exception {
        // The host is created without start() so the config directory can be filled first.
        host = new Host(Dist.CLIENT).freshGameDir("StructureModConfigTest").language("ru_ru");
        Path config = Files.createDirectories(host.gameDir().resolve("config"));
        Files.writeString(config.resolve("torsarel_api-common.toml"), "debugMode = true\n");
        Files.writeString(config.resolve("NolandoStructureZ.toml"),
                "AbandonedBankSpawning = false\nBankSpawnZombieWithCustomName = true\nAbandonedHotelSpacing = 200\nAbandonedHotelSeparation = 5000\n");
        host.start();
    }

    static JsonObject json(String path) {
        // Reads a generated data-pack file under data/nolandostructurez/ and parses it as a JSON
        // object.
        return JsonParser.parseString(host.dataPack().get("data/nolandostructurez/" + path)).getAsJsonObject();
    }

    @Test
    void commentsAreInTheClientsLanguageAndDebugModeComesFromTheApi() throws Exception {
        // The rewritten config must contain its comments in Russian, the language set on the host.
        assertTrue(Files.readString(host.gameDir().resolve("config/NolandoStructureZ.toml")).contains("# Выключить все структуры?"));
        assertTrue(Torsarel_api_for_nolando_structurez.debugMode);
        // The log line confirms the flag came through torsarel_api's config.
        assertTrue(host.log().contains("debug mode enabled (torsarel_api_for_nolando_structurez)"));
    }

    @Test
    void aStructureSwitchedOffGetsNoBiomesWhileTheOthersKeepTheirs() {
        // The switched-off bank gets an empty biomes list, while the hotel keeps its 3.
        assertEquals(0, json("worldgen/structure/abandoned_bank.json").getAsJsonArray("biomes").size());
        assertEquals(3, json("worldgen/structure/abandoned_hotel.json").getAsJsonArray("biomes").size());
    }

    @Test
    void spacingComesFromTheConfigAndAnOutOfRangeValueFallsBackToItsDefault() {
        JsonObject placement = json("worldgen/structure_set/abandoned_hotel.json").getAsJsonObject("placement");
        assertEquals(200, placement.get("spacing").getAsInt());
        // 5000 falls outside the accepted range, so the default 55 is used instead.
        assertEquals(55, placement.get("separation").getAsInt());
    }

    @Test
    void aCustomZombieSwitchedOffBecomesTheEmptyTemplate() {
        JsonObject pool = json("worldgen/template_pool/abandoned_bank/zombie_ceo.json");
        // The zombie pool's first element must point at nolandostructurez:empty.
        assertEquals("nolandostructurez:empty", pool.getAsJsonArray("elements").get(0).getAsJsonObject()
                .getAsJsonObject("element").get("location").getAsString());
    }
}
