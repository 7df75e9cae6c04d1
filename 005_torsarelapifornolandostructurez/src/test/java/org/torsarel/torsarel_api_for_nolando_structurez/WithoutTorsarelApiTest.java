/*
 * Starts a client host with only this mod loaded, so torsarel_api is absent. It checks that
 * startup logs the missing mod, leaves TorsarelAPInstance null, writes no config file and serves
 * an empty data pack.
 */
package org.torsarel.torsarel_api_for_nolando_structurez;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.Test;

import standin.Host;

class WithoutTorsarelApiTest {
    @Test
    void withoutTheApiTheModLogsTheErrorAndBuildsAndRegistersNothing() {
        Host host = new Host(Dist.CLIENT).freshGameDir("WithoutTorsarelApiTest").only(Torsarel_api_for_nolando_structurez.MODID).start();
        // Confirms the setup itself before checking how the mod reacts.
        assertFalse(ModList.get().isLoaded("torsarel_api"));
        assertTrue(host.log().contains("mod torsarel_api is not loaded."));
        assertNull(Torsarel_api_for_nolando_structurez.TorsarelAPInstance);
        assertFalse(Files.exists(host.gameDir().resolve("config/NolandoStructureZ.toml")));
        assertTrue(host.dataPack().isEmpty());
    }
}
