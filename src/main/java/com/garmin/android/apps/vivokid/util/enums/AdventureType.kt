/*
 * Gives each adventure a fixed part-number string and display label, an ordered list of step
 * icons, and companion lookups over all constants. Nothing here is mutable: the icon lists come
 * from a `when` over the constant, and the companion's world list is built once. Other code can go
 * from a part number to an adventure with `findByPartNumber`, or from an adventure to its icons
 * with `getStepIcons`. The same declaration order that `values()` returns also sets the ids in
 * `getSelectableItems`, so reordering constants changes those ids.
 */
package com.garmin.android.apps.vivokid.util.enums

import com.garmin.android.apps.vivokid.ui.util.SelectableListAdapter

enum class AdventureType(val partNumber: String, val displayName: String) {

    /**
     * Keep part numbers distinct, because `findByPartNumber` returns the first match, so a later
     * constant with a repeated number could never be found. Declaration order sets the
     * selectable-item ids, which run from 0 for this first constant to 9 for the last.
     */
    InfinitySaga("010-D1775-00", "Infinity Saga: A Marvel Adventure"),
    GarminWorldTour("010-D1774-00", "Acme World Tour"),
    StarWarsSkywalker("010-D1733-00", "Star Wars Skywalker Saga"),
    Frozen2("010-D1732-00", "Frozen 2"),
    Spiderman("010-D1678-00", "Web Warriors: A Spider-Man Adventure"),
    Princess("010-D1677-00", "Magical Kingdoms: A Disney Princess Adventure"),
    Micky("010-D1589-00", "Mickey’s Birthday Surprise: A Disney Adventure"),
    AvengersUltron("010-D1588-00", "Plot of Ultron: A Marvel Avengers Mission"),
    StarWarsBB8("010-D1587-00", "BB-8’s Adventure: A Star Wars Story"),
    GarminSafari("010-G000-00", "Acme World");

    /**
     * The `when` has no else branch, so a new constant without its own branch stops compilation
     * and cannot slip through with no icons. `listOf` builds a fresh list on each call.
     */
    fun getStepIcons(): List<CustomStepIconType> = when (this) {
        // This list has 16 icons, in ascending suffix order, as every list below is.
        InfinitySaga -> listOf(
                CustomStepIconType.MarvelInfinity1,
                CustomStepIconType.MarvelInfinity2,
                CustomStepIconType.MarvelInfinity3,
                CustomStepIconType.MarvelInfinity4,
                CustomStepIconType.MarvelInfinity5,
                CustomStepIconType.MarvelInfinity6,
                CustomStepIconType.MarvelInfinity7,
                CustomStepIconType.MarvelInfinity8,
                CustomStepIconType.MarvelInfinity9,
                CustomStepIconType.MarvelInfinity10,
                CustomStepIconType.MarvelInfinity11,
                CustomStepIconType.MarvelInfinity12,
                CustomStepIconType.MarvelInfinity13,
                CustomStepIconType.MarvelInfinity14,
                CustomStepIconType.MarvelInfinity15,
                CustomStepIconType.MarvelInfinity16)
        // This list has 27 icons, the longest here.
        GarminWorldTour -> listOf(
                CustomStepIconType.GarminWorld1,
                CustomStepIconType.GarminWorld2,
                CustomStepIconType.GarminWorld3,
                CustomStepIconType.GarminWorld4,
                CustomStepIconType.GarminWorld5,
                CustomStepIconType.GarminWorld6,
                CustomStepIconType.GarminWorld7,
                CustomStepIconType.GarminWorld8,
                CustomStepIconType.GarminWorld9,
                CustomStepIconType.GarminWorld10,
                CustomStepIconType.GarminWorld11,
                CustomStepIconType.GarminWorld12,
                CustomStepIconType.GarminWorld13,
                CustomStepIconType.GarminWorld14,
                CustomStepIconType.GarminWorld15,
                CustomStepIconType.GarminWorld16,
                CustomStepIconType.GarminWorld17,
                CustomStepIconType.GarminWorld18,
                CustomStepIconType.GarminWorld19,
                CustomStepIconType.GarminWorld20,
                CustomStepIconType.GarminWorld21,
                CustomStepIconType.GarminWorld22,
                CustomStepIconType.GarminWorld23,
                CustomStepIconType.GarminWorld24,
                CustomStepIconType.GarminWorld25,
                CustomStepIconType.GarminWorld26,
                CustomStepIconType.GarminWorld27)
        // This list has 15 icons.
        StarWarsSkywalker -> listOf(
                CustomStepIconType.StarWarsSaga1,
                CustomStepIconType.StarWarsSaga2,
                CustomStepIconType.StarWarsSaga3,
                CustomStepIconType.StarWarsSaga4,
                CustomStepIconType.StarWarsSaga5,
                CustomStepIconType.StarWarsSaga6,
                CustomStepIconType.StarWarsSaga7,
                CustomStepIconType.StarWarsSaga8,
                CustomStepIconType.StarWarsSaga9,
                CustomStepIconType.StarWarsSaga10,
                CustomStepIconType.StarWarsSaga11,
                CustomStepIconType.StarWarsSaga12,
                CustomStepIconType.StarWarsSaga13,
                CustomStepIconType.StarWarsSaga14,
                CustomStepIconType.StarWarsSaga15)
        // This list has 15 icons. The same identifier names both the adventure and an icon, but
        // here it is the icon.
        Frozen2 -> listOf(
                CustomStepIconType.Frozen1,
                CustomStepIconType.Frozen2,
                CustomStepIconType.Frozen3,
                CustomStepIconType.Frozen4,
                CustomStepIconType.Frozen5,
                CustomStepIconType.Frozen6,
                CustomStepIconType.Frozen7,
                CustomStepIconType.Frozen8,
                CustomStepIconType.Frozen9,
                CustomStepIconType.Frozen10,
                CustomStepIconType.Frozen11,
                CustomStepIconType.Frozen12,
                CustomStepIconType.Frozen13,
                CustomStepIconType.Frozen14,
                CustomStepIconType.Frozen15)
        // This list has 16 icons.
        Spiderman -> listOf(
                CustomStepIconType.SpiderMan1,
                CustomStepIconType.SpiderMan2,
                CustomStepIconType.SpiderMan3,
                CustomStepIconType.SpiderMan4,
                CustomStepIconType.SpiderMan5,
                CustomStepIconType.SpiderMan6,
                CustomStepIconType.SpiderMan7,
                CustomStepIconType.SpiderMan8,
                CustomStepIconType.SpiderMan9,
                CustomStepIconType.SpiderMan10,
                CustomStepIconType.SpiderMan11,
                CustomStepIconType.SpiderMan12,
                CustomStepIconType.SpiderMan13,
                CustomStepIconType.SpiderMan14,
                CustomStepIconType.SpiderMan15,
                CustomStepIconType.SpiderMan16)
        // This list has 9 icons, like the next three branches.
        Princess -> listOf(
                CustomStepIconType.Princess1,
                CustomStepIconType.Princess2,
                CustomStepIconType.Princess3,
                CustomStepIconType.Princess4,
                CustomStepIconType.Princess5,
                CustomStepIconType.Princess6,
                CustomStepIconType.Princess7,
                CustomStepIconType.Princess8,
                CustomStepIconType.Princess9)
        Micky -> listOf(
                CustomStepIconType.Mickey1,
                CustomStepIconType.Mickey2,
                CustomStepIconType.Mickey3,
                CustomStepIconType.Mickey4,
                CustomStepIconType.Mickey5,
                CustomStepIconType.Mickey6,
                CustomStepIconType.Mickey7,
                CustomStepIconType.Mickey8,
                CustomStepIconType.Mickey9)
        AvengersUltron -> listOf(
                CustomStepIconType.Marvel1,
                CustomStepIconType.Marvel2,
                CustomStepIconType.Marvel3,
                CustomStepIconType.Marvel4,
                CustomStepIconType.Marvel5,
                CustomStepIconType.Marvel6,
                CustomStepIconType.Marvel7,
                CustomStepIconType.Marvel8,
                CustomStepIconType.Marvel9)
        StarWarsBB8 -> listOf(
                CustomStepIconType.StarWars1,
                CustomStepIconType.StarWars2,
                CustomStepIconType.StarWars3,
                CustomStepIconType.StarWars4,
                CustomStepIconType.StarWars5,
                CustomStepIconType.StarWars6,
                CustomStepIconType.StarWars7,
                CustomStepIconType.StarWars8,
                CustomStepIconType.StarWars9)
        // This adventure has no step icons, so callers get an empty list and must handle having no
        // icon to show.
        GarminSafari -> listOf()
    }

    /**
     * These are members of the enum's companion, so they are called on the type itself and need no
     * constant.
     */
    companion object {
        /**
         * This read-only list is built once, when the companion first loads. It holds two of the
         * ten adventures.
         */
        private val kidAvatarWorlds = listOf(
                GarminSafari,
                GarminWorldTour
        )

        /**
         * The search is a linear, exact, case-sensitive match over `values()`. For example,
         * "010-D1732-00" gives the fourth constant, while "010-d1732-00" or a string with a
         * trailing space gives null. A null argument also gives null, since no constant has a null
         * part number.
         */
        fun findByPartNumber(partNumber: String?): AdventureType? = AdventureType.values().find { it.partNumber == partNumber }

        /**
         * Each item id is the constant's position in `values()`. For example, the first constant
         * becomes item 0 and the last becomes item 9, labelled with its `displayName`. A new
         * `ArrayList` is returned on each call, so callers can change it without touching other
         * results.
         */
        fun getSelectableItems(): ArrayList<SelectableListAdapter.SelectableListItem> =
                ArrayList(AdventureType.values().mapIndexed { index, challengeType -> SelectableListAdapter.SelectableItem(index, challengeType.displayName) })

        /**
         * The same list instance is returned on every call, and the order is as listed in the
         * companion, not declaration order.
         */
        fun getKidAvatarWorlds() = kidAvatarWorlds
    }
}
