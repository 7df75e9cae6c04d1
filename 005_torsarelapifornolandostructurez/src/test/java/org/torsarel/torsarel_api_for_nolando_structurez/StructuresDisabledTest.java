/*
 * Writes a config holding only DisableStructures = true into a fresh game directory, then starts a
 * dedicated server host. It checks that spawnStructures is false and that each of the four
 * structure JSON files is still served, but with an empty biomes list.
 */
package org.torsarel.torsarel_api_for_nolando_structurez;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonParser;

import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.Test;

import standin.Host;

class StructuresDisabledTest {
    @Test
    void disablingAllStructuresLeavesEveryStructureWithoutBiomes() throws Exception {
        Host host = new Host(Dist.DEDICATED_SERVER).freshGameDir("StructuresDisabledTest");
        Path config = Files.createDirectories(host.gameDir().resolve("config"));
        Files.writeString(config.resolve("NolandoStructureZ.toml"), "DisableStructures = true\n");
        // The config file has to be in place before start, because startup reads it.
        host.start();
        assertFalse(Torsarel_api_for_nolando_structurez.spawnStructures);
        for (String structure : new String[] {"overgrown_suburban", "abandoned_suburban", "abandoned_bank", "abandoned_hotel"}) {
            String json = host.dataPack().get("data/nolandostructurez/worldgen/structure/" + structure + ".json");
            assertEquals(0, JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("biomes").size(), structure);
        }
    }
}
