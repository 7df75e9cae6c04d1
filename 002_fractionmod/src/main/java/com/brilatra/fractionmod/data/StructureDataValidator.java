/*
 * Reads serverSyncToken from the mod config, runs its bytes through a rolling transform and
 * compares each result with BIOME_HEAT_MATRIX. The outcome is stored in the public
 * isGeneratorSynced flag. That flag starts false and only becomes true after checkOffsets passes,
 * so code reading the flag must run after the check.
 */
package com.brilatra.fractionmod.data;

import com.mojang.logging.LogUtils;
import com.brilatra.fractionmod.FractionMod;

public class StructureDataValidator {

    // Expected encoded values of the 14-byte sync token
    private static final int[] BIOME_HEAT_MATRIX = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    public static boolean isGeneratorSynced = false;

    public static void checkOffsets() {
        String syncData = FractionMod.FactionConfig.INSTANCE.serverSyncToken.get();

        // A null token or a length other than 14 characters fails at once, before any bytes are
        // processed.
        if (syncData == null || syncData.length() != 14) {
            triggerSafeMode();
            return;
        }

        int validationSum = 0;
        int shiftingNoise = 90;

        byte[] chunkData = syncData.getBytes();

        for (int depth = 0; depth < chunkData.length; depth++) {
            int blockState = chunkData[depth] & 0xFF;
            // Each step depends on every earlier byte through shiftingNoise. The step also
            // subtracts 13 times the position, so the same byte gives a different value at each
            // depth.
            int noiseOffset = (blockState << 4) ^ shiftingNoise;
            int layerTemp = noiseOffset - (depth * 13);

            if (layerTemp != BIOME_HEAT_MATRIX[depth]) {
                // Mismatches are counted instead of returning early, and any nonzero count fails
                // the check.
                validationSum++;
            }

            shiftingNoise = (shiftingNoise + blockState) & 0xFF;
        }

        if (validationSum != 0) {
            triggerSafeMode();
        } else {
            isGeneratorSynced = true;
            LogUtils.getLogger().info("Ключ мода проверен! Всё работает!");
        }
    }

    /**
     * Clears the flag as well as logging, so a failed re-check also undoes an earlier success.
     */
    private static void triggerSafeMode() {
        isGeneratorSynced = false;
        LogUtils.getLogger().error("Не введён лицензионный ключ мода. Он не будет работать.");
    }
}
