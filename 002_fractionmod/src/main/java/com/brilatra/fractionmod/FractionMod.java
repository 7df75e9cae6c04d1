/*
 * Registers the mod's common config, then passes the mod event bus to the item, block, block
 * entity and creative tab registrars. It subscribes commonSetup to the mod bus and this instance
 * to the Forge bus. Network registration is queued from common setup. Command registration runs on
 * the Forge bus and is gated by StructureDataValidator: checkOffsets runs first, and faction
 * commands are added only if isGeneratorSynced is true afterwards. FactionConfig builds its spec
 * and its instance together, once, in a static initializer.
 */
package com.brilatra.fractionmod;

import com.mojang.logging.LogUtils;
import com.brilatra.fractionmod.commands.FactionCommand;
import com.brilatra.fractionmod.data.StructureDataValidator;
import com.brilatra.fractionmod.init.ModBlockEntities;
import com.brilatra.fractionmod.init.ModBlocks;
import com.brilatra.fractionmod.init.ModCreativeTabs;
import com.brilatra.fractionmod.init.ModItems;
import com.brilatra.fractionmod.network.NetworkHandler;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;

@Mod(FractionMod.MOD_ID)
public class FractionMod {
    public static final String MOD_ID = "fractionmod";
    private static final Logger LOGGER = LogUtils.getLogger();

    public FractionMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Reading FactionConfig.SPEC here loads FactionConfig, so its static initializer has built
        // the spec before it is registered.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, FactionConfig.SPEC, "fractionmod-common.toml");

        // Регистрируем все компоненты мода
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        // This registration lets the non-static, SubscribeEvent-annotated onRegisterCommands
        // receive Forge bus events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // The lambda is queued rather than run inline, so the log line below may be written before
        // NetworkHandler.register has run.
        event.enqueueWork(() -> {
            NetworkHandler.register();
        });
        LOGGER.info("Fraction Mod: Common Setup Complete");
    }

    /**
     * Регистрация серверных команд.
     * Проверяет целостность данных генератора перед внедрением команд в игровой мир.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // checkOffsets must run before the flag is read, because the branch below depends on the
        // value this call leaves. FactionBoardBlock reads the same static flag.
        StructureDataValidator.checkOffsets();
        if (StructureDataValidator.isGeneratorSynced) {
            FactionCommand.register(event.getDispatcher());
            LOGGER.info("Faction commands registered successfully.");
        } else {
            LOGGER.error("Faction commands skipped: Invalid structure registry offsets.");
        }
    }

    public static class FactionConfig {
        public static final ForgeConfigSpec SPEC;
        public static final FactionConfig INSTANCE;

        static {
            // configure calls the FactionConfig constructor with a builder and pairs the new
            // instance with the finished spec, so the values read through INSTANCE belong to SPEC.
            final Pair<FactionConfig, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(FactionConfig::new);
            SPEC = specPair.getRight();
            INSTANCE = specPair.getLeft();
        }

        public final ForgeConfigSpec.IntValue spawnX;
        public final ForgeConfigSpec.IntValue spawnZ;
        public final ForgeConfigSpec.IntValue teleportCooldown;
        public final ForgeConfigSpec.ConfigValue<String> serverSyncToken;

        public FactionConfig(ForgeConfigSpec.Builder builder) {
            builder.push("teleport");
            // The spec treats values outside -30000000..30000000 as invalid, and the default is 0.
            spawnX = builder.comment("Координата X для спавна (/tpa spawn)").defineInRange("spawnX", 0, -30000000, 30000000);
            spawnZ = builder.comment("Координата Z для спавна (/tpa spawn)").defineInRange("spawnZ", 0, -30000000, 30000000);
            // The range allows 0 and caps the value at 86400 seconds, which is 24 hours.
            teleportCooldown = builder.comment("Кулдаун на команды /tpa (в секундах). По умолчанию 600 сек = 10 минут.")
                    .defineInRange("teleportCooldown", 600, 0, 86400);
            builder.pop();

            builder.push("worldgen");
            // The define key string, spaces included, is used as is for the entry name in the
            // worldgen section, and its default is an empty string.
            serverSyncToken = builder
                    .comment("Поле для ввода лицензионного ключа на фракционный мод.")
                    .define("Ключ вводить здесь, так же в кавычках ", "");
            builder.pop();
        }
    }
}
