/*
 * Gives each selectable watch face a short id string, a drawable for the app's preview, a flag for
 * whether the face shows a name, the server-side face type, and an image name for the file sent to
 * the device. Through the DeviceGraphic interface, getId and getDeviceName let the face be handled
 * like any other device graphic. The companion object picks which faces a product offers:
 * getWatchFacesForAdventure looks up the adventure from a part number and returns that adventure's
 * faces joined with the shared default list from getDefaultWatchFaces.
 */
package com.garmin.android.apps.vivokid.util.enums

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceWatchFaceType
import app.device.graphic.DeviceGraphic

enum class WatchFaceType(
    @JvmField val id: String,
    val resId: Int,
    val includesName: Boolean,
    val serverType: DeviceWatchFaceType,
    val imageName: String
) : DeviceGraphic {
    /**
     * Ironman through Thanos (w30 to w43) map to DigitalGeneric1. Groot through Thanos2 (w44 to
     * w51) map to DigitalGeneric2, so faces in one theme can still use different server layouts.
     */
    Ironman("w30", R.drawable.vfjr3_mv_watchface_iron_man, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_iron_man"),
    Blackpanther("w31", R.drawable.vfjr3_mv_watchface_black_panther, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_black_panther"),
    Cap("w32", R.drawable.vfjr3_mv_watchface_cap, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_cap_america"),
    Thor("w33", R.drawable.vfjr3_mv_watchface_thor, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_thor"),
    Nat("w34", R.drawable.vfjr3_mv_watchface_nat, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_nat"),
    Hulk("w35", R.drawable.vfjr3_mv_watchface_hulk, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_hulk"),
    Hawkeye("w36", R.drawable.vfjr3_mv_watchface_hawkeye, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_hawkeye"),
    Strange("w37", R.drawable.vfjr3_mv_watchface_strange, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_strange"),
    CapMarvel("w38", R.drawable.vfjr3_mv_watchface_cap_marvel, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_cap_marvel"),
    Rocket("w39", R.drawable.vfjr3_mv_watchface_rocket, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_rocket"),
    Starlord("w40", R.drawable.vfjr3_mv_watchface_starlord, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_starlord"),
    Gamora("w41", R.drawable.vfjr3_mv_watchface_gamora, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_gamora"),
    Nebula("w42", R.drawable.vfjr3_mv_watchface_nebula, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_nebula"),
    Thanos("w43", R.drawable.vfjr3_mv_watchface_thanos, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_watchface_thanos"),
    Groot("w44", R.drawable.vfjr3_mv_watchface_groot, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_watchface_groot"),
    IronMan2("w45", R.drawable.vfjr3_mv_watchface_iron_man_2, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_watchface_iron_man_2"),
    BlackPanther2("w46", R.drawable.vfjr3_mv_watchface_black_panther_2, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_watchface_black_panther_2"),
    Nat2("w47", R.drawable.vfjr3_mv_watchface_nat_2, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_watchface_nat_2"),
    Hulk2("w48", R.drawable.vfjr3_mv_watchface_hulk_2, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_watchface_hulk_2"),
    Loki("w49", R.drawable.vfjr3_mv_watchface_loki, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_watchface_loki"),
    Ultron("w50", R.drawable.vfjr3_mv_watchface_ultron, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_watchface_ultron"),
    Thanos2("w51", R.drawable.vfjr3_mv_watchface_thanos_2, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_watchface_thanos_2"),
    /**
     * In this group, w60 to w66 use DigitalGeneric1 and w67 to w71 use DigitalGeneric2. The image
     * names use a "vfjr3_d_" prefix and match their drawable names.
     */
    Ariel("w60", R.drawable.vfjr3_d_watchface_ariel, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_d_watchface_ariel"),
    Moana("w61", R.drawable.vfjr3_d_watchface_moana, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_d_watchface_moana"),
    Aurora("w62", R.drawable.vfjr3_d_watchface_arora, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_d_watchface_arora"),
    Rapunzel("w63", R.drawable.vfjr3_d_watchface_rapunzel, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_d_watchface_rapunzel"),
    Merida("w64", R.drawable.vfjr3_d_watchface_merida, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_d_watchface_merida"),
    Pocahontas("w65", R.drawable.vfjr3_d_watchface_pocahontas, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_d_watchface_pocahontas"),
    Belle("w66", R.drawable.vfjr3_d_watchface_belle, false, DeviceWatchFaceType.DigitalGeneric1, "vfjr3_d_watchface_belle"),
    Tiana("w67", R.drawable.vfjr3_d_watchface_tiana, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_d_watchface_tiana"),
    Mulan("w68", R.drawable.vfjr3_d_watchface_mulan, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_d_watchface_mulan"),
    Jasmine("w69", R.drawable.vfjr3_d_watchface_jasmine, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_d_watchface_jasmine"),
    Cinderella("w70", R.drawable.vfjr3_d_watchface_cindy, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_d_watchface_cindy"),
    SnowWhite("w71", R.drawable.vfjr3_d_watchface_snowwhite, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_d_watchface_snowwhite"),
    /**
     * These nine faces and DigitalBlank are the only ones with includesName set to true. Server
     * types come in groups of three: w01 to w03 are DigitalBold, w04 to w06 are DigitalTraditional
     * and w07 to w09 are DigitalModern.
     */
    DigitalGreenBurst("w01", R.drawable.vfjr3_digital_watchface_a_green_burst, true, DeviceWatchFaceType.DigitalBold, "vfjr3_digital_watchface_a_green_burst"),
    DigitalPinkBurst("w02", R.drawable.vfjr3_digital_watchface_a_pink_burst, true, DeviceWatchFaceType.DigitalBold, "vfjr3_digital_watchface_a_pink_burst"),
    DigitalBlueBurst("w03", R.drawable.vfjr3_digital_watchface_a_blue_burst, true, DeviceWatchFaceType.DigitalBold, "vfjr3_digital_watchface_a_blue_burst"),
    DigitalCamoB("w04", R.drawable.vfjr3_digital_watchface_b_digi_camo, true, DeviceWatchFaceType.DigitalTraditional, "vfjr3_digital_watchface_b_digi_camo"),
    DigitalFloralB("w05", R.drawable.vfjr3_digital_watchface_b_floral, true, DeviceWatchFaceType.DigitalTraditional, "vfjr3_digital_watchface_b_floral"),
    DigitalStarsB("w06", R.drawable.vfjr3_digital_watchface_b_stars, true, DeviceWatchFaceType.DigitalTraditional, "vfjr3_digital_watchface_b_stars"),
    DigitalCamoC("w07", R.drawable.vfjr3_digital_watchface_c_digi_camo, true, DeviceWatchFaceType.DigitalModern, "vfjr3_digital_watchface_c_digi_camo"),
    DigitalFloralC("w08", R.drawable.vfjr3_digital_watchface_c_floral, true, DeviceWatchFaceType.DigitalModern, "vfjr3_digital_watchface_c_floral"),
    DigitalStarsC("w09", R.drawable.vfjr3_digital_watchface_c_stars, true, DeviceWatchFaceType.DigitalModern, "vfjr3_digital_watchface_c_stars"),
    /**
     * This is the only constant whose id and imageName are empty strings. It shares DigitalModern
     * and the true includesName flag with w07 to w09.
     */
    DigitalBlank(
        "",
        R.drawable.vfjr3_digital_watchface_d,
        true,
        DeviceWatchFaceType.DigitalModern,
        ""
    ),
    /**
     * This is the only constant mapped to AnalogTraditional.
     */
    Analog("w10", R.drawable.vfjr3_analog_watchface, false, DeviceWatchFaceType.AnalogTraditional, "vfjr3_analog_watchface"),
    /**
     * w11 to w13 are the only constants mapped to DigitalGeneric3. They are also in the default
     * list, so every adventure that returns faces includes them.
     */
    DigitalGarminCamo(
        "w11",
        R.drawable.vfjr3_digital_watchface_garmin_digi_camo,
        false, DeviceWatchFaceType.DigitalGeneric3,
        "vfjr3_digital_watchface_garmin_digi_camo"
    ),
    DigitalGarminFloral(
        "w12",
        R.drawable.vfjr3_digital_watchface_garmin_floral,
        false, DeviceWatchFaceType.DigitalGeneric3,
        "vfjr3_digital_watchface_garmin_floral"
    ),
    DigitalGarminStars(
        "w13",
        R.drawable.vfjr3_digital_watchface_garmin_stars,
        false, DeviceWatchFaceType.DigitalGeneric3,
        "vfjr3_digital_watchface_garmin_stars"
    ),
    /**
     * w14 to w17 appear in no themed list. They are reached only by appending them to the defaults
     * for the GarminWorldTour adventure.
     */
    Pumpkin("w14", R.drawable.vfjr3_d_watchface_pumpkin, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_d_watchface_pumpkin"),
    Simone("w15", R.drawable.vfjr3_d_watchface_simone, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_d_watchface_simone"),
    Jay("w16", R.drawable.vfjr3_d_watchface_jay, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_d_watchface_jay"),
    Rocky("w17", R.drawable.vfjr3_d_watchface_rocky, false, DeviceWatchFaceType.DigitalGeneric2, "vfjr3_d_watchface_rocky");

    /**
     * This satisfies DeviceGraphic by returning the stored id, such as "w30" for Ironman.
     */
    override fun getId(): String = id

    /**
     * The path is built only from imageName, so each device type gets the same file. For example,
     * Ironman gives "watch_faces/vfjr3_watchface_iron_man.vjr2".
     */
    override fun getDeviceName(deviceType: GarminDeviceType): String {
        return "watch_faces/$imageName.vjr2"
    }

    companion object {

        /**
         * The part number, which may be null, goes to AdventureType.findByPartNumber. The result
         * selects a list, and any adventure not matched below gets an empty list. Each call builds
         * new lists with listOf and +, so callers can't change a shared list.
         */
        fun getWatchFacesForAdventure(partNumber: String?): List<WatchFaceType> {
            return when (AdventureType.findByPartNumber(partNumber)) {
                // Here the defaults come first and the four extra faces come after them: 14 + 4 =
                // 18 faces, starting with DigitalGreenBurst and ending with Rocky.
                AdventureType.GarminWorldTour -> getDefaultWatchFaces() + listOf(Pumpkin, Simone, Jay, Rocky)
                // Unlike the GarminWorldTour case, the themed faces come before the defaults, so
                // the first entry is Ironman. The result has 22 + 14 = 36 faces.
                AdventureType.InfinitySaga -> listOf(
                    Ironman,
                    Blackpanther,
                    Cap,
                    Thor,
                    Nat,
                    Hulk,
                    Hawkeye,
                    Strange,
                    CapMarvel,
                    Rocket,
                    Starlord,
                    Gamora,
                    Nebula,
                    Thanos,
                    Groot,
                    IronMan2,
                    BlackPanther2,
                    Nat2,
                    Hulk2,
                    Loki,
                    Ultron,
                    Thanos2
                ) + getDefaultWatchFaces()
                // The themed faces also come first here, starting with Ariel. The result has 12 +
                // 14 = 26 faces.
                AdventureType.Princess -> listOf(
                    Ariel,
                    Moana,
                    Aurora,
                    Rapunzel,
                    Merida,
                    Pocahontas,
                    Belle,
                    Tiana,
                    Mulan,
                    Jasmine,
                    Cinderella,
                    SnowWhite
                ) + getDefaultWatchFaces()
                else -> emptyList()
            }
        }

        /**
         * This returns the 14 faces shared by every adventure, in this fixed order. The order
         * decides where these faces appear in each combined list: at the start for GarminWorldTour
         * and at the end for the other two adventures.
         */
        fun getDefaultWatchFaces(): List<WatchFaceType> {
            return listOf(
                DigitalGreenBurst,
                DigitalPinkBurst,
                DigitalBlueBurst,
                DigitalCamoB,
                DigitalFloralB,
                DigitalStarsB,
                DigitalCamoC,
                DigitalFloralC,
                DigitalStarsC,
                DigitalBlank,
                Analog,
                DigitalGarminCamo,
                DigitalGarminFloral,
                DigitalGarminStars
            )
        }
    }
}
