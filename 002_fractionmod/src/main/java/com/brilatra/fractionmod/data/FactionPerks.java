/*
 * Defines a fixed catalogue of faction perks, each with a lookup id, a Russian display name, a
 * flavour description, a cost and a durationMin value. A static map, built once from the
 * constants, turns an id string back into its constant without scanning values().
 */
package com.brilatra.fractionmod.data;

import java.util.HashMap;
import java.util.Map;

public enum FactionPerks {
    /**
     * Each constant passes its arguments in constructor order: id, name, description, cost,
     * durationMin. ADRENALINE therefore costs 420 with a durationMin of 25.
     */
    ADRENALINE(
        "adrenaline",
        "Адреналин",
        "Члены фракции получают дозу экспериментального доверенного препарата, ускоряющего реакцию и бег. " +
            "Препарат был изобретён компаний ООО ФармЭко в 2013 году. Срок годности стёрся.",
        420,
        25
    ),
    SECOND_WIND(
        "second_wind",
        "Второе дыхание",
        "Члены фракции наконец-то высыпаются в безопасном месте и получают мощный бонус к регенерации тканей на время вылазки.",
        320,
        20
    ),
    BERSERK(
        "berserk",
        "Берсерк",
        "Члены фракции посещают стихийное кладбище, где погибли их товарищи. Это внушает им слепую ненависть к врагам и дает бонус к силе в ближнем бою.",
        280,
        20
    ),
    MARCH(
        "march",
        "Марш-бросок",
        "На заброшенном складе найден нетронутый ящик с армейскими сухпайками ИРП-П. Калорий с лихвой хватает для долгих марш-бросков по пустошам.",
        310,
        20
    ),
    STEEL_NERVES(
        "steel_nerves",
        "Стальные нервы",
        "Найдена партия технического спирта и советских армейских промедоловых шприц-тюбиков. Боль притупляется, а кожа словно каменеет.",
        350,
        20
    ),
    MARAUDER(
        "marauder",
        "Мародер",
        "Местный барыга Семёныч слил координаты нетронутых схронов. Удача в поиске ценного хабара и скорость раскопок заметно возрастают.",
        400,
        30
    ),
    SEARCH_DESTROY(
        "search_destroy",
        "Найти и уничтожить",
        "Инженеры фракции смогли запитать старый военный радар П-18. Теперь вы буквально чувствуете перемещения целей сквозь бетонные панели.",
        280,
        20
    ),
    LOOTMAN(
        "lootman",
        "Лутоман",
        "Вы научились виртуозно потрошить карманы мутантов и выковыривать полезные ресурсы даже из бетона. Шанс 50% удвоить добычу при разрушении блоков и убийстве мобов.",
        450,
        10
    ),
    HANDYMAN(
        "handyman",
        "На все руки",
        "В подвалах раскопали чертежи одного механика и целый ящик с синей изолентой. Инструменты, ножи и броня чинятся прямо на ходу из подручного мусора.",
        570,
        60
    ),
    PHOTOSYNTHESIS(
        "photosynthesis",
        "Фотосинтез",
        "Странные последствия воздействия мутагенных осадков. Солнечный свет теперь ускоряет метаболизм и лечит раны, но во тьме вы быстро слабеете.",
        390,
        60
    ),
    /**
     * The id here is "home_home", not the constant name, so getById("home_sweet_home") returns
     * null and lookups must use this exact string.
     */
    HOME_SWEET_HOME(
        "home_home",
        "Дом, милый дом",
        "База укреплена ржавым металлоломом, колючей проволокой и растяжками. Родные стены греют душу и делают вас значительно крепче.",
        260,
        60
    ),
    /**
     * Likewise this perk is found by "sea_beer", not by "if_the_sea".
     */
    IF_THE_SEA(
        "sea_beer",
        "Если б море...",
        "В заброшенных подвалах пивзавода найден герметичный чан с тем самым Жигулёвским пивом. Напиток богов позволяет забыть о необходимости дышать, пока вы покоряете глубины местных водоёмов. Остаётся только сказать - заебись вода...",
        200,
        20
    );

    /**
     * The id is the key in BY_ID. All twelve ids are distinct; a repeated id would let the later
     * constant overwrite the earlier one in the map.
     */
    public final String id;
    public final String name;
    public final String description;
    public final int cost;
    public final int durationMin;

    FactionPerks(String id, String name, String description, int cost, int durationMin) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.cost = cost;
        this.durationMin = durationMin;
    }

    /**
     * Filled in the static block rather than in the constructor, because enum constants are built
     * before this static field is initialised and an enum constructor may not refer to it.
     */
    private static final Map<String, FactionPerks> BY_ID = new HashMap<>();
    static {
        for (FactionPerks p : values()) BY_ID.put(p.id, p);
    }

    /**
     * Matching is exact and case-sensitive. Any id not in the map, null included, yields null, so
     * callers must check the result before use.
     */
    public static FactionPerks getById(String id) {
        return BY_ID.getOrDefault(id, null);
    }
}
