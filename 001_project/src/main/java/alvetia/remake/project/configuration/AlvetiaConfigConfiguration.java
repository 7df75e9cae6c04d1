/*
 * Declares a Forge configuration spec for insurgent enemies with two named sections. The first
 * holds each insurgent kind's health, follow range and movement speed. The second holds the
 * horizontal inaccuracy, vertical inaccuracy and base damage of rifle, sniper and MG rounds. A
 * static initializer walks one shared builder through both sections, creating a typed config value
 * per setting, then freezes the layout into SPEC. Other code reads settings through the public
 * ConfigValue fields, which give the file's values only after SPEC has been registered with Forge
 * and the file loaded.
 */
package alvetia.remake.project.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds one Forge config spec for insurgent stats and weapon values. Every field is final, and all
 * but BUILDER are assigned exactly once in the static block below.
 */
public class AlvetiaConfigConfiguration {

    /**
     * Static initializers run in textual order, so this builder has to be created here, above the
     * static block that pushes and defines on it.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned last, by build(), after both sections have been pushed, filled and popped, so it
     * describes every value defined in the block.
     */
    public static final ForgeConfigSpec SPEC;

    //(ENTITIES)

    public static final ForgeConfigSpec.ConfigValue<Double> INSURGENTHEALTHVALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> INSURGENTFOLLOWVALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> INSURGENTMOVEMENTVALUE;

    public static final ForgeConfigSpec.ConfigValue<Double> SUICIDEINSURGENTHEALTHVALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> SUICIDEINSURGENTFOLLOWVALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> SUICIDEINSURGENTMOVEMENTVALUE;

    public static final ForgeConfigSpec.ConfigValue<Double> SNIPERINSURGENTHEALTHVALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> SNIPERINSURGENTFOLLOWVALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> SNIPERINSURGENTMOVEMENTVALUE;

    public static final ForgeConfigSpec.ConfigValue<Double> MGINSURGENTHEALTHVALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> MGINSURGENTFOLLOWVALUE;
    public static final ForgeConfigSpec.ConfigValue<Double> MGINSURGENTMOVEMENTVALUE;

    //(RIFLE INSURGENT ATTRIBUTES)

    public static final ForgeConfigSpec.ConfigValue<Double> RIFLEINACCURACY;
    public static final ForgeConfigSpec.ConfigValue<Double> RIFLEVIRTINACCURACY;
    public static final ForgeConfigSpec.ConfigValue<Double> RIFLEBASEDAMAGE;

    //(SNIPER INSURGENT ATTRIBUTES)

    public static final ForgeConfigSpec.ConfigValue<Double> SNIPERINACCURACY;
    public static final ForgeConfigSpec.ConfigValue<Double> SNIPERVIRTINACCURACY;
    public static final ForgeConfigSpec.ConfigValue<Double> SNIPERBASEDAMAGE;

    //(MG INSURGENT ATTRIBUTES)

    public static final ForgeConfigSpec.ConfigValue<Double> MGINACCURACY;
    public static final ForgeConfigSpec.ConfigValue<Double> MGVIRTINACCURACY;
    public static final ForgeConfigSpec.ConfigValue<Double> MGBASEDAMAGE;


    static {
        // Every define until the next pop lands inside this named section, so a setting's full key
        // is the section name followed by its own name, such as this section then "Insurgent
        // Health"; renaming either changes the key that existing config files store the value
        // under.
        BUILDER.push("Entity Configs (Health and Detection Ranges)");

        // comment() only holds text for the next define, so each comment call has to stay chained
        // directly to its own define. A define with a bare default sets no minimum or maximum, so
        // the file may hold any double, zero or negative included; 26.0 applies when the key is
        // absent.
        INSURGENTHEALTHVALUE = BUILDER.comment("Determine the HP of Regular Alvetia")
                .define("Insurgent Health", 26.0D);

        INSURGENTFOLLOWVALUE = BUILDER.comment("Determine the follow range of Regular Alvetia")
                .define("Insurgent Follow Range", 72D);

        INSURGENTMOVEMENTVALUE = BUILDER.comment("Determine the Movement Speed of Regular Alvetia")
                .define("Insurgent Movement Speed", 0.25D);

        SUICIDEINSURGENTHEALTHVALUE = BUILDER.comment("Determine the HP of Suicide Alvetia")
                .define("Suicide Insurgent Health", 12.0D);

        SUICIDEINSURGENTFOLLOWVALUE = BUILDER.comment("Determine the follow range of Suicide Alvetia")
                .define("Suicide Insurgent Follow Range", 64D);

        SUICIDEINSURGENTMOVEMENTVALUE = BUILDER.comment("Determine the Movement Speed of Suicide Alvetia")
                .define("Suicide Insurgent Movement Speed", 0.3D);

        SNIPERINSURGENTHEALTHVALUE = BUILDER.comment("Determine the HP of Sniper Alvetia")
                .define("Sniper Insurgent Health", 20.0D);

        SNIPERINSURGENTFOLLOWVALUE = BUILDER.comment("Determine the follow range of Sniper Alvetia")
                .define("Sniper Insurgent Follow Range", 120D);

        SNIPERINSURGENTMOVEMENTVALUE = BUILDER.comment("Determine the Movement Speed of Sniper Alvetia")
                .define("Sniper Insurgent Movement Speed", 0.25D);

        MGINSURGENTHEALTHVALUE = BUILDER.comment("Determine the HP of MG Alvetia")
                .define("MG Insurgent Health", 30.0D);

        MGINSURGENTFOLLOWVALUE = BUILDER.comment("Determine the follow range of MG Alvetia")
                .define("MG Insurgent Follow Range", 90D);

        MGINSURGENTMOVEMENTVALUE = BUILDER.comment("Determine the Movement Speed of MG Alvetia")
                .define("MG Insurgent Movement Speed", 0.2D);

        // Closes the entity section; without this pop the combat values below would nest inside it
        // and get different keys.
        BUILDER.pop();

        BUILDER.push("Entity Combat Configs (Projectiles and Explosives)");


        // Horizontal and vertical inaccuracy are separate settings per weapon; by default the
        // sniper is tightest at 0.015 and 0.005, and the rifle loosest horizontally at 0.075.
        RIFLEINACCURACY = BUILDER.comment("Determine the Horizontal Inaccuracy of Rifle Rounds from Regular Alvetia")
                .define("Rifle Inaccuracy", 0.075D);

        RIFLEVIRTINACCURACY = BUILDER.comment("Determine the Vertical Inaccuracy of Rifle Rounds from Regular Alvetia")
                .define("Rifle Vertical Inaccuracy", 0.1D);

        // The power figure quoted in each damage comment (5, 10, 7) is only descriptive text and
        // is not a setting in this spec.
        RIFLEBASEDAMAGE = BUILDER.comment("The Base Damage of Rifle Rounds fired by Regular Alvetia with a power of 5")
                .define("Rifle Base Damage", 2.0D);


        SNIPERINACCURACY = BUILDER.comment("Determine the Horizontal Inaccuracy of Sniper Rounds from Sniper Alvetia")
                .define("Sniper Inaccuracy", 0.015D);

        SNIPERVIRTINACCURACY = BUILDER.comment("Determine the Vertical Inaccuracy of Sniper Rounds from Sniper Alvetia")
                .define("Sniper Vertical Inaccuracy", 0.005D);

        SNIPERBASEDAMAGE = BUILDER.comment("The Base Damage of Sniper Rounds fired by Sniper Alvetia with a power of 10")
                .define("Sniper Base Damage", 2.0D);


        MGINACCURACY = BUILDER.comment("Determine the Horizontal Inaccuracy of MG Rounds from MG Alvetia")
                .define("MG Inaccuracy", 0.06D);

        MGVIRTINACCURACY = BUILDER.comment("Determine the Vertical Inaccuracy of MG Rounds from MG Alvetia")
                .define("MG Vertical Inaccuracy", 0.1D);

        MGBASEDAMAGE = BUILDER.comment("The Base Damage of MG Rounds fired by MG Alvetia with a power of 7")
                .define("MG Base Damage", 1.5D);

        // Closes the combat section so build() sees balanced sections.
        BUILDER.pop();

        SPEC = BUILDER.build();
    }


}
