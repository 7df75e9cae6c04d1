/*
 * Static lookup tables keyed by a project id string: the resources a project needs with their
 * amounts, its duration, a Russian display name for each resource key and a Russian text
 * describing the project's effects. No state is shared between calls, and every method works on
 * its own. getResourceName turns the keys returned by getRequirements into readable text.
 */
package com.brilatra.fractionmod.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class FactionProjects {

    /**
     * Builds a new map on every call, so a caller may change it without affecting later calls.
     * LinkedHashMap keeps insertion order, so "hydro" always lists iron_ingot 800, lapis 100,
     * cauldron 100 and glass 300 in that order. An unknown id matches no case and returns an empty
     * map. A null id makes the String switch throw NullPointerException.
     */
    public static Map<String, Integer> getRequirements(String projectId) {
        Map<String, Integer> req = new LinkedHashMap<>();
        switch (projectId) {
            case "hydro" -> { req.put("iron_ingot", 800); req.put("lapis", 100); req.put("cauldron", 100); req.put("glass", 300); }
            case "bath" -> { req.put("log", 500); req.put("smooth_stone", 200); req.put("water_bucket", 10); req.put("birch_sapling", 50); }
            case "storage" -> { req.put("chest", 300); req.put("gold_ingot", 150); req.put("iron_ingot", 200); req.put("frame", 50); }
            case "sports_field" -> { req.put("iron_ingot", 300); req.put("copper_ingot", 200); req.put("coal", 400); req.put("leather", 100); req.put("saddle", 50); }
            case "kolkhoz" -> { req.put("hay_block", 500); req.put("fence", 700); req.put("lead", 100); req.put("wheat", 400); }
            case "library" -> { req.put("bookshelf", 300); req.put("paper", 500); req.put("leather", 200); req.put("lapis", 150); }
            case "medbay" -> { req.put("smooth_stone", 400); req.put("white_wool", 200); req.put("cooked_beef", 100); req.put("cooked_chicken", 200); }
        }
        return req;
    }

    /**
     * Only "bath" and "kolkhoz" get 24. Every other id gets 48, including unknown ids. A null id
     * throws from equals.
     */
    public static int getDuration(String projectId) {
        if (projectId.equals("bath") || projectId.equals("kolkhoz")) return 24;
        return 48;
    }

    // Перевод ресурсов для красивого вывода
    public static String getResourceName(String resId) {
        // The default case returns the key unchanged, so a resource missing from this table is
        // shown by its raw id, for example "stone" stays "stone".
        return switch (resId) {
            case "iron_ingot" -> "Железо";
            case "gold_ingot" -> "Золото";
            case "copper_ingot" -> "Медь";
            case "lapis" -> "Лазурит";
            case "cauldron" -> "Котлы";
            case "glass" -> "Стекло";
            case "chest" -> "Сундуки";
            case "frame" -> "Рамки";
            case "log" -> "Дубовые Бревна";
            case "smooth_stone" -> "Гладкий камень";
            case "water_bucket" -> "Ведра воды";
            case "birch_sapling" -> "Саженец Березы";
            case "coal" -> "Уголь";
            case "leather" -> "Кожа";
            case "saddle" -> "Седла";
            case "hay_block" -> "Сено";
            case "fence" -> "Дубовые Заборы";
            case "lead" -> "Поводки";
            case "wheat" -> "Пшеница";
            case "bookshelf" -> "Книж. полки";
            case "paper" -> "Бумага";
            case "white_wool" -> "Белая шерсть";
            case "cooked_beef" -> "Жар. говядина";
            case "cooked_chicken" -> "Жар. курица";
            default -> resId;
        };
    }

    public static String getDescription(String projectId) {
        // Unknown ids fall back to a fixed Russian message instead of null, so callers can always
        // print the result.
        return switch (projectId) {
            case "hydro" -> "Обеспечивает чистой водой. У членов фракции не тратится голод, а находясь в воде или под дождем, вы получаете эффект регенерации.";
            case "storage" -> "Склад для местного едва живого старика-завхоза. Открытие сундуков или бочек чинит предмет в основной руке. С шансом 15% еда не тратится при поедании.";
            case "bath" -> "Целебный пар. Снимает все негативные эффекты и дает эффект сопротивления на 15 минут при каждом выходе за радиус 50 блоков от базы.";
            case "sports_field" -> "Программа ГТО. Скорость +5%, урон от падения снижен на 70%. За убийство любого монстра фракция получает +4 очка влияния вместо 2.";
            case "kolkhoz" -> "Аграрный прорыв. Животные размножаются в 2 раза быстрее и дают двойной дроп. Коровы при дойке дают молоко, снимающее только плохие эффекты.";
            case "library" -> "Научный подход. Весь опыт, получаемый членами фракции из любых источников, удваивается.";
            case "medbay" -> "Госпиталь на дому. Постоянная регенерация и роглощение на территории базы. Смерть в радиусе 100 блоков от базы не отнимает очки влияния у фракции.";
            default -> "Описание проекта отсутствует.";
        };
    }
}
