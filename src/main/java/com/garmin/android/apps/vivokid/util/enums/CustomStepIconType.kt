/*
 * Maps each selectable step icon to the drawable resources and device asset file that stand for it
 * on each supported device type, and turns short string ids back into those constants. Lookups
 * start from a string through findById, fromDeviceIcon or fromDeviceIcons and yield constants.
 * Callers then ask a constant for a resource id or asset path through the DeviceResourceMapper and
 * DeviceGraphic overrides. Those overrides first check CommonUtils.supportsGraphics, then pick
 * getJr2Resource or getJr3Resource by device type and read one field of the IconResource it
 * returns. Each table covers only some constants and answers the rest with a zeroed IconResource
 * and a logged warning, so callers must treat 0 and empty strings as no icon.
 */
package com.garmin.android.apps.vivokid.util.enums

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.game.network.response.DeviceIcon
import app.util.CommonUtils
import app.util2.Logger2 as AppLog
import app.device.graphic.DeviceGraphic
import app.device.graphic.DeviceResourceMapper

enum class CustomStepIconType(@JvmField val id: String) : DeviceResourceMapper, DeviceGraphic {
    /**
     * Nine constants with ids mv1 to mv9, not zero-padded. Only getJr2Resource has entries for
     * them, so they resolve to real resources only on the jr2 branch and fall to the warning
     * fallback in getJr3Resource.
     */
    Marvel1("mv1"),
    Marvel2("mv2"),
    Marvel3("mv3"),
    Marvel4("mv4"),
    Marvel5("mv5"),
    Marvel6("mv6"),
    Marvel7("mv7"),
    Marvel8("mv8"),
    Marvel9("mv9"),

    /**
     * Nine constants with ids sw1 to sw9, covered only by getJr2Resource. Their ids differ from
     * the S-prefixed group below in both letter case and padding, so findById("sw1") and
     * findById("S01") return different constants.
     */
    StarWars1("sw1"),
    StarWars2("sw2"),
    StarWars3("sw3"),
    StarWars4("sw4"),
    StarWars5("sw5"),
    StarWars6("sw6"),
    StarWars7("sw7"),
    StarWars8("sw8"),
    StarWars9("sw9"),

    /**
     * Nine constants with ids mm1 to mm9, again covered only by getJr2Resource.
     */
    Mickey1("mm1"),
    Mickey2("mm2"),
    Mickey3("mm3"),
    Mickey4("mm4"),
    Mickey5("mm5"),
    Mickey6("mm6"),
    Mickey7("mm7"),
    Mickey8("mm8"),
    Mickey9("mm9"),

    /**
     * Sixteen constants with two-digit ids p01 to p16. This is the only group with entries in both
     * getJr2Resource and getJr3Resource, so these constants resolve on every device type that
     * passes the graphics check.
     */
    Princess1("p01"),
    Princess2("p02"),
    Princess3("p03"),
    Princess4("p04"),
    Princess5("p05"),
    Princess6("p06"),
    Princess7("p07"),
    Princess8("p08"),
    Princess9("p09"),
    Princess10("p10"),
    Princess11("p11"),
    Princess12("p12"),
    Princess13("p13"),
    Princess14("p14"),
    Princess15("p15"),
    Princess16("p16"),

    /**
     * Sixteen constants with lowercase ids s01 to s16, covered only by getJr2Resource. Because
     * matching is case-sensitive, findById("s01") returns SpiderMan1 while findById("S01") returns
     * StarWarsSaga1.
     */
    SpiderMan1("s01"),
    SpiderMan2("s02"),
    SpiderMan3("s03"),
    SpiderMan4("s04"),
    SpiderMan5("s05"),
    SpiderMan6("s06"),
    SpiderMan7("s07"),
    SpiderMan8("s08"),
    SpiderMan9("s09"),
    SpiderMan10("s10"),
    SpiderMan11("s11"),
    SpiderMan12("s12"),
    SpiderMan13("s13"),
    SpiderMan14("s14"),
    SpiderMan15("s15"),
    SpiderMan16("s16"),

    /**
     * Fifteen constants with uppercase ids S01 to S15, covered only by getJr2Resource. They rely
     * entirely on the capital letter to stay distinct from the lowercase s-prefixed ids above.
     */
    StarWarsSaga1("S01"),
    StarWarsSaga2("S02"),
    StarWarsSaga3("S03"),
    StarWarsSaga4("S04"),
    StarWarsSaga5("S05"),
    StarWarsSaga6("S06"),
    StarWarsSaga7("S07"),
    StarWarsSaga8("S08"),
    StarWarsSaga9("S09"),
    StarWarsSaga10("S10"),
    StarWarsSaga11("S11"),
    StarWarsSaga12("S12"),
    StarWarsSaga13("S13"),
    StarWarsSaga14("S14"),
    StarWarsSaga15("S15"),

    /**
     * Fifteen constants with ids f01 to f15, the last group covered only by getJr2Resource.
     */
    Frozen1("f01"),
    Frozen2("f02"),
    Frozen3("f03"),
    Frozen4("f04"),
    Frozen5("f05"),
    Frozen6("f06"),
    Frozen7("f07"),
    Frozen8("f08"),
    Frozen9("f09"),
    Frozen10("f10"),
    Frozen11("f11"),
    Frozen12("f12"),
    Frozen13("f13"),
    Frozen14("f14"),
    Frozen15("f15"),

    /**
     * Twenty-seven constants with ids g01 to g27, the largest group. Only getJr3Resource has
     * entries for them, so on the jr2 branch they get zeroed resources and a warning.
     */
    GarminWorld1("g01"),
    GarminWorld2("g02"),
    GarminWorld3("g03"),
    GarminWorld4("g04"),
    GarminWorld5("g05"),
    GarminWorld6("g06"),
    GarminWorld7("g07"),
    GarminWorld8("g08"),
    GarminWorld9("g09"),
    GarminWorld10("g10"),
    GarminWorld11("g11"),
    GarminWorld12("g12"),
    GarminWorld13("g13"),
    GarminWorld14("g14"),
    GarminWorld15("g15"),
    GarminWorld16("g16"),
    GarminWorld17("g17"),
    GarminWorld18("g18"),
    GarminWorld19("g19"),
    GarminWorld20("g20"),
    GarminWorld21("g21"),
    GarminWorld22("g22"),
    GarminWorld23("g23"),
    GarminWorld24("g24"),
    GarminWorld25("g25"),
    GarminWorld26("g26"),
    GarminWorld27("g27"),

    /**
     * Sixteen constants with ids m01 to m16, covered only by getJr3Resource. Ids are zero-padded,
     * so findById("m1") matches nothing and returns null, and none of these collide with the
     * mv-prefixed ids.
     */
    MarvelInfinity1("m01"),
    MarvelInfinity2("m02"),
    MarvelInfinity3("m03"),
    MarvelInfinity4("m04"),
    MarvelInfinity5("m05"),
    MarvelInfinity6("m06"),
    MarvelInfinity7("m07"),
    MarvelInfinity8("m08"),
    MarvelInfinity9("m09"),
    MarvelInfinity10("m10"),
    MarvelInfinity11("m11"),
    MarvelInfinity12("m12"),
    MarvelInfinity13("m13"),
    MarvelInfinity14("m14"),
    MarvelInfinity15("m15"),
    /**
     * The semicolon ends the constant list and is required because the companion object and member
     * functions follow.
     */
    MarvelInfinity16("m16");

    companion object {
        @JvmField
        val mTag = "CustomStepIconType"

        /**
         * Scans all 132 constants in declaration order and returns the first whose id equals the
         * argument exactly, or null when none does. A null argument yields null because no
         * constant has a null id. Since ids are unique, at most one constant can match; a
         * duplicate id would leave the later constant unreachable here. values() builds a fresh
         * array on each call.
         */
        fun findById(id: String?) = values()
            .find { iconType -> iconType.id == id }

        // Only matches of known assets in this enum are returned
        fun fromDeviceIcon(icon: DeviceIcon) = values()
            .find { iconType -> iconType.id == icon.deviceAsset }

        // Ignores invalid values
        fun fromDeviceIcons(icons: List<DeviceIcon>): ArrayList<CustomStepIconType> {
            // Each DeviceIcon goes through fromDeviceIcon, which compares its deviceAsset field
            // with the short id field, not with the asset names in the IconResource tables.
            // mapNotNull drops unmatched icons but keeps input order and repeats. For example,
            // icons with deviceAsset values g01, zzz and g01 give [GarminWorld1, GarminWorld1],
            // and an empty input gives an empty list. The result is wrapped in a new ArrayList so
            // callers receive that concrete mutable type.
            return ArrayList(icons.mapNotNull { fromDeviceIcon(it) })
        }
    }

    /**
     * Returns the same short id used for lookups, so findById(x.getId()) gives back x for every
     * constant.
     */
    override fun getId(): String = id

    /**
     * Returns the deviceResId field, the second IconResource constructor argument, of the table
     * entry chosen by device type. The result is 0 in three cases: supportsGraphics rejects the
     * type, the type reaches the last branch, or this constant has no entry in the chosen table.
     * For example, MarvelInfinity1 on the jr2 branch gets 0 from getJr2Resource's fallback. 0 is
     * never a valid Android resource id, so callers must check for it before loading a drawable.
     */
    override fun getIconResId(deviceType: GarminDeviceType): Int {
        // The capability check runs first, so the when below only sees types for which
        // supportsGraphics returned true. A rejected type is logged once here and no table is
        // consulted.
        if (!CommonUtils.supportsGraphics(deviceType)) {
            AppLog.warn(mTag, "$deviceType does not support custom band icons")
            return 0
        }
        // This when is an expression with no else branch, so it must list every GarminDeviceType
        // value. Adding a device type stops this method from compiling, along with getLabelResId
        // and getDeviceName, until a branch is added to each.
        return when (deviceType) {
            // On the jr2 branch a constant outside the seven jr2 groups gets 0 here, and
            // getJr2Resource logs its own warning in addition.
            GarminDeviceType.VivofitJr2 -> getJr2Resource().deviceResId
            // Both types on this branch share getJr3Resource, so they always receive identical
            // resource ids.
            GarminDeviceType.GarminFitJr3, GarminDeviceType.VivofitJr3 -> getJr3Resource().deviceResId
            // A type that passes supportsGraphics but lands here has no table, so it gets 0 with a
            // warning.
            GarminDeviceType.VivofitJr -> {
                AppLog.warn(mTag, "Unhandled device icon case")
                0
            }
        }
    }

    /**
     * Uses the same check and branch choice as getIconResId but reads previewResId, the first
     * IconResource argument. For Marvel1 on the jr2 branch this returns
     * R.drawable.marv_band_graphic_1, while getIconResId returns R.drawable.marv_band_graphic_1a.
     */
    override fun getLabelResId(deviceType: GarminDeviceType): Int {
        if (!CommonUtils.supportsGraphics(deviceType)) {
            AppLog.warn(mTag, "$deviceType does not support custom band icons")
            return 0
        }
        return when (deviceType) {
            GarminDeviceType.VivofitJr2 -> getJr2Resource().previewResId
            // For Princess1 on the jr3 branch this returns the
            // vfjr3_princess_step_icon_princess_logo drawable rather than its _txt counterpart,
            // which getIconResId returns.
            GarminDeviceType.GarminFitJr3, GarminDeviceType.VivofitJr3 -> getJr3Resource().previewResId
            GarminDeviceType.VivofitJr -> {
                AppLog.warn(mTag, "Unhandled device icon case")
                0
            }
        }
    }

    /**
     * Builds a relative asset path of the form folder/deviceAsset.vjr2, with the folder picked by
     * device type; both folders use the same .vjr2 extension. Example: Princess2 on a jr3 type
     * gives device_icons_jr3/vfjr3_princess_step_icon_shell.vjr2, and on the jr2 type gives
     * device_icons_jr2/pr_band_graphic_2.vjr2.
     */
    override fun getDeviceName(deviceType: GarminDeviceType): String {
        if (!CommonUtils.supportsGraphics(deviceType)) {
            AppLog.warn(mTag, "$deviceType does not support custom band icons")
            // An empty string, not null, signals that no path exists, so callers must test for
            // emptiness before using the result.
            return ""
        }
        // The folder is chosen first. The return in the last branch leaves the whole function, not
        // just the when, so no partial path is built for that type.
        val deviceResourceFolder = when (deviceType) {
            GarminDeviceType.VivofitJr2 -> "device_icons_jr2"
            GarminDeviceType.GarminFitJr3, GarminDeviceType.VivofitJr3 -> "device_icons_jr3"
            GarminDeviceType.VivofitJr -> {
                AppLog.warn(mTag, "Unhandled device icon case")
                return ""
            }
        }
        // A second when over the same type picks the matching table, so the folder and the asset
        // base name always come from the same branch. The when inside the template is evaluated
        // before the pieces are joined with the slash and the extension.
        return "$deviceResourceFolder/${when (deviceType) {
            GarminDeviceType.VivofitJr2 -> getJr2Resource().deviceAsset
            GarminDeviceType.GarminFitJr3, GarminDeviceType.VivofitJr3 -> getJr3Resource().deviceAsset
            GarminDeviceType.VivofitJr -> {
                AppLog.warn(mTag, "Unhandled device icon case")
                return ""
            }

        }}.vjr2"
    }

    /**
     * Table for the jr2 branch: 89 constants in seven groups map to a preview drawable, a device
     * drawable and an asset base name, and getDeviceName appends .vjr2 to that base name. Because
     * this when has an else branch, a constant added to the enum without an entry here still
     * compiles and only gets zeroed resources at runtime. Each call builds a new IconResource, but
     * data-class equality makes repeated results for the same constant compare equal.
     */
    fun getJr2Resource(): IconResource =
        when (this) {
            // Arguments are positional: previewResId, deviceResId, deviceAsset. Swapping the first
            // two would swap what getLabelResId and getIconResId return. In this group and the
            // next two, the device drawable is the a-suffixed variant.
            Marvel1 -> IconResource(
                R.drawable.marv_band_graphic_1,
                R.drawable.marv_band_graphic_1a,
                "marv_band_graphic_1"
            )
            Marvel2 -> IconResource(
                R.drawable.marv_band_graphic_2,
                R.drawable.marv_band_graphic_2a,
                "marv_band_graphic_2"
            )
            Marvel3 -> IconResource(
                R.drawable.marv_band_graphic_3,
                R.drawable.marv_band_graphic_3a,
                "marv_band_graphic_3"
            )
            Marvel4 -> IconResource(
                R.drawable.marv_band_graphic_4,
                R.drawable.marv_band_graphic_4a,
                "marv_band_graphic_4"
            )
            Marvel5 -> IconResource(
                R.drawable.marv_band_graphic_5,
                R.drawable.marv_band_graphic_5a,
                "marv_band_graphic_5"
            )
            Marvel6 -> IconResource(
                R.drawable.marv_band_graphic_6,
                R.drawable.marv_band_graphic_6a,
                "marv_band_graphic_6"
            )
            Marvel7 -> IconResource(
                R.drawable.marv_band_graphic_7,
                R.drawable.marv_band_graphic_7a,
                "marv_band_graphic_7"
            )
            Marvel8 -> IconResource(
                R.drawable.marv_band_graphic_8,
                R.drawable.marv_band_graphic_8a,
                "marv_band_graphic_8"
            )
            // The asset base names in this group equal the preview drawable names, a pattern all
            // jr2 entries follow.
            Marvel9 -> IconResource(
                R.drawable.marv_band_graphic_9,
                R.drawable.marv_band_graphic_9a,
                "marv_band_graphic_9"
            )

            // Nine sw_ entries. These are separate from the sw2_ entries for the uppercase
            // S-prefixed group further down, although both names start with sw.
            StarWars1 -> IconResource(
                R.drawable.sw_band_graphic_1,
                R.drawable.sw_band_graphic_1a,
                "sw_band_graphic_1"
            )
            StarWars2 -> IconResource(
                R.drawable.sw_band_graphic_2,
                R.drawable.sw_band_graphic_2a,
                "sw_band_graphic_2"
            )
            StarWars3 -> IconResource(
                R.drawable.sw_band_graphic_3,
                R.drawable.sw_band_graphic_3a,
                "sw_band_graphic_3"
            )
            StarWars4 -> IconResource(
                R.drawable.sw_band_graphic_4,
                R.drawable.sw_band_graphic_4a,
                "sw_band_graphic_4"
            )
            StarWars5 -> IconResource(
                R.drawable.sw_band_graphic_5,
                R.drawable.sw_band_graphic_5a,
                "sw_band_graphic_5"
            )
            StarWars6 -> IconResource(
                R.drawable.sw_band_graphic_6,
                R.drawable.sw_band_graphic_6a,
                "sw_band_graphic_6"
            )
            StarWars7 -> IconResource(
                R.drawable.sw_band_graphic_7,
                R.drawable.sw_band_graphic_7a,
                "sw_band_graphic_7"
            )
            StarWars8 -> IconResource(
                R.drawable.sw_band_graphic_8,
                R.drawable.sw_band_graphic_8a,
                "sw_band_graphic_8"
            )
            StarWars9 -> IconResource(
                R.drawable.sw_band_graphic_9,
                R.drawable.sw_band_graphic_9a,
                "sw_band_graphic_9"
            )

            // Nine mm_ entries; like the two groups above, the device drawable carries the a
            // suffix.
            Mickey1 -> IconResource(
                R.drawable.mm_band_graphic_1,
                R.drawable.mm_band_graphic_1a,
                "mm_band_graphic_1"

            )
            Mickey2 -> IconResource(
                R.drawable.mm_band_graphic_2,
                R.drawable.mm_band_graphic_2a,
                "mm_band_graphic_2"
            )
            Mickey3 -> IconResource(
                R.drawable.mm_band_graphic_3,
                R.drawable.mm_band_graphic_3a,
                "mm_band_graphic_3"
            )
            Mickey4 -> IconResource(
                R.drawable.mm_band_graphic_4,
                R.drawable.mm_band_graphic_4a,
                "mm_band_graphic_4"
            )
            Mickey5 -> IconResource(
                R.drawable.mm_band_graphic_5,
                R.drawable.mm_band_graphic_5a,
                "mm_band_graphic_5"
            )
            Mickey6 -> IconResource(
                R.drawable.mm_band_graphic_6,
                R.drawable.mm_band_graphic_6a,
                "mm_band_graphic_6"
            )
            Mickey7 -> IconResource(
                R.drawable.mm_band_graphic_7,
                R.drawable.mm_band_graphic_7a,
                "mm_band_graphic_7"
            )
            Mickey8 -> IconResource(
                R.drawable.mm_band_graphic_8,
                R.drawable.mm_band_graphic_8a,
                "mm_band_graphic_8"
            )
            Mickey9 -> IconResource(
                R.drawable.mm_band_graphic_9,
                R.drawable.mm_band_graphic_9a,
                "mm_band_graphic_9"
            )

            // In this table the p-prefixed constants map to pr_ drawables, while in getJr3Resource
            // they map to vfjr3_princess drawables. The same constant therefore yields different
            // ids and asset paths depending on device type. From this group on, the device
            // drawable uses the _full suffix instead of a.
            Princess1 -> IconResource(
                R.drawable.pr_band_graphic_1,
                R.drawable.pr_band_graphic_1_full,
                "pr_band_graphic_1"
            )
            Princess2 -> IconResource(
                R.drawable.pr_band_graphic_2,
                R.drawable.pr_band_graphic_2_full,
                "pr_band_graphic_2"
            )
            Princess3 -> IconResource(
                R.drawable.pr_band_graphic_3,
                R.drawable.pr_band_graphic_3_full,
                "pr_band_graphic_3"
            )
            Princess4 -> IconResource(
                R.drawable.pr_band_graphic_4,
                R.drawable.pr_band_graphic_4_full,
                "pr_band_graphic_4"
            )
            Princess5 -> IconResource(
                R.drawable.pr_band_graphic_5,
                R.drawable.pr_band_graphic_5_full,
                "pr_band_graphic_5"
            )
            Princess6 -> IconResource(
                R.drawable.pr_band_graphic_6,
                R.drawable.pr_band_graphic_6_full,
                "pr_band_graphic_6"
            )
            Princess7 -> IconResource(
                R.drawable.pr_band_graphic_7,
                R.drawable.pr_band_graphic_7_full,
                "pr_band_graphic_7"
            )
            Princess8 -> IconResource(
                R.drawable.pr_band_graphic_8,
                R.drawable.pr_band_graphic_8_full,
                "pr_band_graphic_8"
            )
            Princess9 -> IconResource(
                R.drawable.pr_band_graphic_9,
                R.drawable.pr_band_graphic_9_full,
                "pr_band_graphic_9"
            )
            Princess10 -> IconResource(
                R.drawable.pr_band_graphic_10,
                R.drawable.pr_band_graphic_10_full,
                "pr_band_graphic_10"
            )
            Princess11 -> IconResource(
                R.drawable.pr_band_graphic_11,
                R.drawable.pr_band_graphic_11_full,
                "pr_band_graphic_11"
            )
            Princess12 -> IconResource(
                R.drawable.pr_band_graphic_12,
                R.drawable.pr_band_graphic_12_full,
                "pr_band_graphic_12"
            )
            Princess13 -> IconResource(
                R.drawable.pr_band_graphic_13,
                R.drawable.pr_band_graphic_13_full,
                "pr_band_graphic_13"
            )
            Princess14 -> IconResource(
                R.drawable.pr_band_graphic_14,
                R.drawable.pr_band_graphic_14_full,
                "pr_band_graphic_14"
            )
            Princess15 -> IconResource(
                R.drawable.pr_band_graphic_15,
                R.drawable.pr_band_graphic_15_full,
                "pr_band_graphic_15"
            )
            Princess16 -> IconResource(
                R.drawable.pr_band_graphic_16,
                R.drawable.pr_band_graphic_16_full,
                "pr_band_graphic_16"
            )

            // Sixteen sp_ entries for the lowercase s-prefixed ids. The number in each drawable
            // name matches the constant's number, not its zero-padded id, so s01 maps to
            // sp_band_graphic_1.
            SpiderMan1 -> IconResource(
                R.drawable.sp_band_graphic_1,
                R.drawable.sp_band_graphic_1_full,
                "sp_band_graphic_1"
            )
            SpiderMan2 -> IconResource(
                R.drawable.sp_band_graphic_2,
                R.drawable.sp_band_graphic_2_full,
                "sp_band_graphic_2"
            )
            SpiderMan3 -> IconResource(
                R.drawable.sp_band_graphic_3,
                R.drawable.sp_band_graphic_3_full,
                "sp_band_graphic_3"
            )
            SpiderMan4 -> IconResource(
                R.drawable.sp_band_graphic_4,
                R.drawable.sp_band_graphic_4_full,
                "sp_band_graphic_4"
            )
            SpiderMan5 -> IconResource(
                R.drawable.sp_band_graphic_5,
                R.drawable.sp_band_graphic_5_full,
                "sp_band_graphic_5"
            )
            SpiderMan6 -> IconResource(
                R.drawable.sp_band_graphic_6,
                R.drawable.sp_band_graphic_6_full,
                "sp_band_graphic_6"
            )
            SpiderMan7 -> IconResource(
                R.drawable.sp_band_graphic_7,
                R.drawable.sp_band_graphic_7_full,
                "sp_band_graphic_7"
            )
            SpiderMan8 -> IconResource(
                R.drawable.sp_band_graphic_8,
                R.drawable.sp_band_graphic_8_full,
                "sp_band_graphic_8"
            )
            SpiderMan9 -> IconResource(
                R.drawable.sp_band_graphic_9,
                R.drawable.sp_band_graphic_9_full,
                "sp_band_graphic_9"
            )
            SpiderMan10 -> IconResource(
                R.drawable.sp_band_graphic_10,
                R.drawable.sp_band_graphic_10_full,
                "sp_band_graphic_10"
            )
            SpiderMan11 -> IconResource(
                R.drawable.sp_band_graphic_11,
                R.drawable.sp_band_graphic_11_full,
                "sp_band_graphic_11"
            )
            SpiderMan12 -> IconResource(
                R.drawable.sp_band_graphic_12,
                R.drawable.sp_band_graphic_12_full,
                "sp_band_graphic_12"
            )
            SpiderMan13 -> IconResource(
                R.drawable.sp_band_graphic_13,
                R.drawable.sp_band_graphic_13_full,
                "sp_band_graphic_13"
            )
            SpiderMan14 -> IconResource(
                R.drawable.sp_band_graphic_14,
                R.drawable.sp_band_graphic_14_full,
                "sp_band_graphic_14"
            )
            SpiderMan15 -> IconResource(
                R.drawable.sp_band_graphic_15,
                R.drawable.sp_band_graphic_15_full,
                "sp_band_graphic_15"
            )
            SpiderMan16 -> IconResource(
                R.drawable.sp_band_graphic_16,
                R.drawable.sp_band_graphic_16_full,
                "sp_band_graphic_16"
            )

            // Fifteen sw2_ entries for the uppercase S-prefixed ids. A lookup of s05 resolves to
            // the sp_ group above, while S05 resolves here.
            StarWarsSaga1 -> IconResource(
                R.drawable.sw2_band_graphic_1,
                R.drawable.sw2_band_graphic_1_full,
                "sw2_band_graphic_1"
            )
            StarWarsSaga2 -> IconResource(
                R.drawable.sw2_band_graphic_2,
                R.drawable.sw2_band_graphic_2_full,
                "sw2_band_graphic_2"
            )
            StarWarsSaga3 -> IconResource(
                R.drawable.sw2_band_graphic_3,
                R.drawable.sw2_band_graphic_3_full,
                "sw2_band_graphic_3"
            )
            StarWarsSaga4 -> IconResource(
                R.drawable.sw2_band_graphic_4,
                R.drawable.sw2_band_graphic_4_full,
                "sw2_band_graphic_4"
            )
            StarWarsSaga5 -> IconResource(
                R.drawable.sw2_band_graphic_5,
                R.drawable.sw2_band_graphic_5_full,
                "sw2_band_graphic_5"
            )
            StarWarsSaga6 -> IconResource(
                R.drawable.sw2_band_graphic_6,
                R.drawable.sw2_band_graphic_6_full,
                "sw2_band_graphic_6"
            )
            StarWarsSaga7 -> IconResource(
                R.drawable.sw2_band_graphic_7,
                R.drawable.sw2_band_graphic_7_full,
                "sw2_band_graphic_7"
            )
            StarWarsSaga8 -> IconResource(
                R.drawable.sw2_band_graphic_8,
                R.drawable.sw2_band_graphic_8_full,
                "sw2_band_graphic_8"
            )
            StarWarsSaga9 -> IconResource(
                R.drawable.sw2_band_graphic_9,
                R.drawable.sw2_band_graphic_9_full,
                "sw2_band_graphic_9"
            )
            StarWarsSaga10 -> IconResource(
                R.drawable.sw2_band_graphic_10,
                R.drawable.sw2_band_graphic_10_full,
                "sw2_band_graphic_10"
            )
            StarWarsSaga11 -> IconResource(
                R.drawable.sw2_band_graphic_11,
                R.drawable.sw2_band_graphic_11_full,
                "sw2_band_graphic_11"
            )
            StarWarsSaga12 -> IconResource(
                R.drawable.sw2_band_graphic_12,
                R.drawable.sw2_band_graphic_12_full,
                "sw2_band_graphic_12"
            )
            StarWarsSaga13 -> IconResource(
                R.drawable.sw2_band_graphic_13,
                R.drawable.sw2_band_graphic_13_full,
                "sw2_band_graphic_13"
            )
            StarWarsSaga14 -> IconResource(
                R.drawable.sw2_band_graphic_14,
                R.drawable.sw2_band_graphic_14_full,
                "sw2_band_graphic_14"
            )
            StarWarsSaga15 -> IconResource(
                R.drawable.sw2_band_graphic_15,
                R.drawable.sw2_band_graphic_15_full,
                "sw2_band_graphic_15"
            )

            // Fifteen fr_ entries complete the jr2 table; every constant after this point in
            // declaration order goes to the else branch.
            Frozen1 -> IconResource(
                R.drawable.fr_band_graphic_1,
                R.drawable.fr_band_graphic_1_full,
                "fr_band_graphic_1"
            )
            Frozen2 -> IconResource(
                R.drawable.fr_band_graphic_2,
                R.drawable.fr_band_graphic_2_full,
                "fr_band_graphic_2"
            )
            Frozen3 -> IconResource(
                R.drawable.fr_band_graphic_3,
                R.drawable.fr_band_graphic_3_full,
                "fr_band_graphic_3"
            )
            Frozen4 -> IconResource(
                R.drawable.fr_band_graphic_4,
                R.drawable.fr_band_graphic_4_full,
                "fr_band_graphic_4"
            )
            Frozen5 -> IconResource(
                R.drawable.fr_band_graphic_5,
                R.drawable.fr_band_graphic_5_full,
                "fr_band_graphic_5"
            )
            Frozen6 -> IconResource(
                R.drawable.fr_band_graphic_6,
                R.drawable.fr_band_graphic_6_full,
                "fr_band_graphic_6"
            )
            Frozen7 -> IconResource(
                R.drawable.fr_band_graphic_7,
                R.drawable.fr_band_graphic_7_full,
                "fr_band_graphic_7"
            )
            Frozen8 -> IconResource(
                R.drawable.fr_band_graphic_8,
                R.drawable.fr_band_graphic_8_full,
                "fr_band_graphic_8"
            )
            Frozen9 -> IconResource(
                R.drawable.fr_band_graphic_9,
                R.drawable.fr_band_graphic_9_full,
                "fr_band_graphic_9"
            )
            Frozen10 -> IconResource(
                R.drawable.fr_band_graphic_10,
                R.drawable.fr_band_graphic_10_full,
                "fr_band_graphic_10"
            )
            Frozen11 -> IconResource(
                R.drawable.fr_band_graphic_11,
                R.drawable.fr_band_graphic_11_full,
                "fr_band_graphic_11"
            )
            Frozen12 -> IconResource(
                R.drawable.fr_band_graphic_12,
                R.drawable.fr_band_graphic_12_full,
                "fr_band_graphic_12"
            )
            Frozen13 -> IconResource(
                R.drawable.fr_band_graphic_13,
                R.drawable.fr_band_graphic_13_full,
                "fr_band_graphic_13"
            )
            Frozen14 -> IconResource(
                R.drawable.fr_band_graphic_14,
                R.drawable.fr_band_graphic_14_full,
                "fr_band_graphic_14"
            )
            Frozen15 -> IconResource(
                R.drawable.fr_band_graphic_15,
                R.drawable.fr_band_graphic_15_full,
                "fr_band_graphic_15"
            )

            else -> {
                // The g-prefixed and m-prefixed constants end here. The warning names the
                // constant, and the zeroed result makes getIconResId and getLabelResId return 0
                // for them on the jr2 branch.
                AppLog.warn(mTag, "$this not supported for jr2")
                // 0 is never a valid Android resource id and the asset string is empty, so callers
                // must check for both before loading anything.
                IconResource(0, 0, "")
            }
        }

    /**
     * Table shared by the two jr3 device types: 59 entries across the p, g and m groups. Each
     * entry names a preview drawable, a device drawable with the _txt suffix as deviceResId, and a
     * vfjr3-prefixed asset base name. The trailing comment on each entry shows the file name
     * getDeviceName builds from that base. As in getJr2Resource, the else branch lets a missing
     * entry compile silently.
     */
    fun getJr3Resource(): IconResource =
        when (this) {
            // Sixteen p-prefixed entries. Unlike the jr2 table, the base names here are
            // descriptive words rather than numbers, so only the constant's position links each
            // entry to ids p01 to p16.
            Princess1 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_princess_logo,
                R.drawable.vfjr3_princess_step_icon_princess_logo_txt,
                "vfjr3_princess_step_icon_princess_logo"
            ) //vfjr3_princess_step_icon_princess_logo.vjr2
            Princess2 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_shell,
                R.drawable.vfjr3_princess_step_icon_shell_txt,
                "vfjr3_princess_step_icon_shell"
            ) // vfjr3_princess_step_icon_shell.vjr2
            Princess3 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_trident,
                R.drawable.vfjr3_princess_step_icon_trident_txt,
                "vfjr3_princess_step_icon_trident"
            ) // vfjr3_princess_step_icon_trident.vjr2
            Princess4 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_flounder,
                R.drawable.vfjr3_princess_step_icon_flounder_txt,
                "vfjr3_princess_step_icon_flounder"
            ) // vfjr3_princess_step_icon_flounder.vjr2
            Princess5 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_sun,
                R.drawable.vfjr3_princess_step_icon_sun_txt,
                "vfjr3_princess_step_icon_sun"
            ) // vfjr3_princess_step_icon_sun.vjr2
            Princess6 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_crown,
                R.drawable.vfjr3_princess_step_icon_crown_txt,
                "vfjr3_princess_step_icon_crown"
            ) // vfjr3_princess_step_icon_crown.vjr2
            Princess7 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_pascal,
                R.drawable.vfjr3_princess_step_icon_pascal_txt,
                "vfjr3_princess_step_icon_pascal"
            ) // vfjr3_princess_step_icon_pascal.vjr2
            Princess8 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_flower,
                R.drawable.vfjr3_princess_step_icon_flower_txt,
                "vfjr3_princess_step_icon_flower"
            ) // vfjr3_princess_step_icon_flower.vjr2
            Princess9 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_medallion,
                R.drawable.vfjr3_princess_step_icon_medallion_txt,
                "vfjr3_princess_step_icon_medallion"
            ) // vfjr3_princess_step_icon_medallion.vjr2
            Princess10 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_mushu,
                R.drawable.vfjr3_princess_step_icon_mushu_txt,
                "vfjr3_princess_step_icon_mushu"
            ) // vfjr3_princess_step_icon_mushu.vjr2
            Princess11 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_rose,
                R.drawable.vfjr3_princess_step_icon_rose_txt,
                "vfjr3_princess_step_icon_rose"
            ) // vfjr3_princess_step_icon_rose.vjr2
            Princess12 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_book,
                R.drawable.vfjr3_princess_step_icon_book_txt,
                "vfjr3_princess_step_icon_book"
            ) // vfjr3_princess_step_icon_book.vjr2
            Princess13 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_chip,
                R.drawable.vfjr3_princess_step_icon_chip_txt,
                "vfjr3_princess_step_icon_chip"
            ) // vfjr3_princess_step_icon_chip.vjr2
            Princess14 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_scarab,
                R.drawable.vfjr3_princess_step_icon_scarab_txt,
                "vfjr3_princess_step_icon_scarab"
            ) // vfjr3_princess_step_icon_scarab.vjr2
            Princess15 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_lamp,
                R.drawable.vfjr3_princess_step_icon_lamp_txt,
                "vfjr3_princess_step_icon_lamp"
            ) // vfjr3_princess_step_icon_lamp.vjr2
            Princess16 -> IconResource(
                R.drawable.vfjr3_princess_step_icon_rajah,
                R.drawable.vfjr3_princess_step_icon_rajah_txt,
                "vfjr3_princess_step_icon_rajah"
            ) // vfjr3_princess_step_icon_rajah.vjr2

            // Twenty-seven g-prefixed entries, all with the vfjr3_gw2_step_icon_ prefix. They
            // exist only in this table, so these constants get zeroed resources and a warning when
            // asked for jr2 resources.
            GarminWorld1 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_pumpkin,
                R.drawable.vfjr3_gw2_step_icon_pumpkin_txt,
                "vfjr3_gw2_step_icon_pumpkin"
            ) // vfjr3_gw2_step_icon_pumpkin.vjr2
            GarminWorld2 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_flower,
                R.drawable.vfjr3_gw2_step_icon_flower_txt,
                "vfjr3_gw2_step_icon_flower"
            ) // vfjr3_gw2_step_icon_flower.vjr2
            GarminWorld3 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_unicorn,
                R.drawable.vfjr3_gw2_step_icon_unicorn_txt,
                "vfjr3_gw2_step_icon_unicorn"
            ) // vfjr3_gw2_step_icon_unicorn.vjr2
            GarminWorld4 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_shark,
                R.drawable.vfjr3_gw2_step_icon_shark_txt,
                "vfjr3_gw2_step_icon_shark"
            ) // vfjr3_gw2_step_icon_shark.vjr2
            GarminWorld5 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_pizza,
                R.drawable.vfjr3_gw2_step_icon_pizza_txt,
                "vfjr3_gw2_step_icon_pizza"
            ) // vfjr3_gw2_step_icon_pizza.vjr2
            GarminWorld6 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_sillyface,
                R.drawable.vfjr3_gw2_step_icon_sillyface_txt,
                "vfjr3_gw2_step_icon_sillyface"
            ) // vfjr3_gw2_step_icon_sillyface.vjr2
            GarminWorld7 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_paris,
                R.drawable.vfjr3_gw2_step_icon_paris_txt,
                "vfjr3_gw2_step_icon_paris"
            ) // vfjr3_gw2_step_icon_paris.vjr2
            GarminWorld8 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_owl,
                R.drawable.vfjr3_gw2_step_icon_owl_txt,
                "vfjr3_gw2_step_icon_owl"
            ) // vfjr3_gw2_step_icon_owl.vjr2
            GarminWorld9 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_alps,
                R.drawable.vfjr3_gw2_step_icon_alps_txt,
                "vfjr3_gw2_step_icon_alps"
            ) // vfjr3_gw2_step_icon_alps.vjr2
            GarminWorld10 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_lightning,
                R.drawable.vfjr3_gw2_step_icon_lightning_txt,
                "vfjr3_gw2_step_icon_lightning"
            ) // vfjr3_gw2_step_icon_lightning.vjr2
            GarminWorld11 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_elephant,
                R.drawable.vfjr3_gw2_step_icon_elephant_txt,
                "vfjr3_gw2_step_icon_elephant"
            ) // vfjr3_gw2_step_icon_elephant.vjr2
            // The 2 suffix keeps this asset's file name distinct from GarminWorld1's pumpkin
            // asset, since getDeviceName would otherwise build the same path for both.
            GarminWorld12 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_pumpkin2,
                R.drawable.vfjr3_gw2_step_icon_pumpkin2_txt,
                "vfjr3_gw2_step_icon_pumpkin2"
            ) // vfjr3_gw2_step_icon_pumpkin2.vjr2
            GarminWorld13 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_crock,
                R.drawable.vfjr3_gw2_step_icon_crock_txt,
                "vfjr3_gw2_step_icon_crock"
            ) // vfjr3_gw2_step_icon_crock.vjr2
            GarminWorld14 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_bear,
                R.drawable.vfjr3_gw2_step_icon_bear_txt,
                "vfjr3_gw2_step_icon_bear"
            ) // vfjr3_gw2_step_icon_bear.vjr2
            GarminWorld15 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_scorpion,
                R.drawable.vfjr3_gw2_step_icon_scorpion_txt,
                "vfjr3_gw2_step_icon_scorpion"
            ) // vfjr3_gw2_step_icon_scorpion.vjr2
            GarminWorld16 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_quizzard,
                R.drawable.vfjr3_gw2_step_icon_quizzard_txt,
                "vfjr3_gw2_step_icon_quizzard"
            ) // vfjr3_gw2_step_icon_quizzard.vjr2
            GarminWorld17 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_yak,
                R.drawable.vfjr3_gw2_step_icon_yak_txt,
                "vfjr3_gw2_step_icon_yak"
            ) // vfjr3_gw2_step_icon_yak.vjr2
            GarminWorld18 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_world,
                R.drawable.vfjr3_gw2_step_icon_world_txt,
                "vfjr3_gw2_step_icon_world"
            ) // vfjr3_gw2_step_icon_world.vjr2
            GarminWorld19 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_korea,
                R.drawable.vfjr3_gw2_step_icon_korea_txt,
                "vfjr3_gw2_step_icon_korea"
            ) // vfjr3_gw2_step_icon_korea.vjr2
            GarminWorld20 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_pineapple,
                R.drawable.vfjr3_gw2_step_icon_pineapple_txt,
                "vfjr3_gw2_step_icon_pineapple"
            ) // vfjr3_gw2_step_icon_pineapple.vjr2
            GarminWorld21 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_airplane,
                R.drawable.vfjr3_gw2_step_icon_airplane_txt,
                "vfjr3_gw2_step_icon_airplane"
            ) // vfjr3_gw2_step_icon_airplane.vjr2
            GarminWorld22 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_grizzly,
                R.drawable.vfjr3_gw2_step_icon_grizzly_txt,
                "vfjr3_gw2_step_icon_grizzly"
            ) // vfjr3_gw2_step_icon_grizzly.vjr2
            GarminWorld23 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_sf,
                R.drawable.vfjr3_gw2_step_icon_sf_txt,
                "vfjr3_gw2_step_icon_sf"
            ) // vfjr3_gw2_step_icon_sf.vjr2
            GarminWorld24 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_kangaroo,
                R.drawable.vfjr3_gw2_step_icon_kangaroo_txt,
                "vfjr3_gw2_step_icon_kangaroo"
            ) // vfjr3_gw2_step_icon_kangaroo.vjr2
            GarminWorld25 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_compass,
                R.drawable.vfjr3_gw2_step_icon_compass_txt,
                "vfjr3_gw2_step_icon_compass"
            ) // vfjr3_gw2_step_icon_compass.vjr2
            GarminWorld26 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_leopard,
                R.drawable.vfjr3_gw2_step_icon_leopard_txt,
                "vfjr3_gw2_step_icon_leopard"
            ) // vfjr3_gw2_step_icon_leopard.vjr2
            // The base name contains an extra underscore, and getDeviceName copies it as it stands
            // into the file name.
            GarminWorld27 -> IconResource(
                R.drawable.vfjr3_gw2_step_icon_llama_hat,
                R.drawable.vfjr3_gw2_step_icon_llama_hat_txt,
                "vfjr3_gw2_step_icon_llama_hat"
            ) // vfjr3_gw2_step_icon_llama_hat.vjr2

            // Sixteen m-prefixed entries. Their names use the plain vfjr3_step_icon_ prefix,
            // without the princess or gw2 infix of the two groups above.
            MarvelInfinity1 -> IconResource(
                R.drawable.vfjr3_step_icon_avenger_logo,
                R.drawable.vfjr3_step_icon_avenger_logo_txt,
                "vfjr3_step_icon_avenger_logo"
            ) // vfjr3_step_icon_avenger_logo.vjr2
            MarvelInfinity2 -> IconResource(
                R.drawable.vfjr3_step_icon_iron_man,
                R.drawable.vfjr3_step_icon_iron_man_txt,
                "vfjr3_step_icon_iron_man"
            ) // vfjr3_step_icon_iron_man.vjr2
            MarvelInfinity3 -> IconResource(
                R.drawable.vfjr3_step_icon_black_panther,
                R.drawable.vfjr3_step_icon_black_panther_txt,
                "vfjr3_step_icon_black_panther"
            ) // vfjr3_step_icon_black_panther.vjr2
            MarvelInfinity4 -> IconResource(
                R.drawable.vfjr3_step_icon_marvel_logo,
                R.drawable.vfjr3_step_icon_marvel_logo_txt,
                "vfjr3_step_icon_marvel_logo"
            ) // vfjr3_step_icon_marvel_logo.vjr2
            MarvelInfinity5 -> IconResource(
                R.drawable.vfjr3_step_icon_cap_shield,
                R.drawable.vfjr3_step_icon_cap_shield_txt,
                "vfjr3_step_icon_cap_shield"
            ) // vfjr3_step_icon_cap_shield.vjr2
            MarvelInfinity6 -> IconResource(
                R.drawable.vfjr3_step_icon_thor_hammer,
                R.drawable.vfjr3_step_icon_thor_hammer_txt,
                "vfjr3_step_icon_thor_hammer"
            ) // vfjr3_step_icon_thor_hammer.vjr2
            MarvelInfinity7 -> IconResource(
                R.drawable.vfjr3_step_icon_black_widow,
                R.drawable.vfjr3_step_icon_black_widow_txt,
                "vfjr3_step_icon_black_widow"
            ) // vfjr3_step_icon_black_widow.vjr2
            MarvelInfinity8 -> IconResource(
                R.drawable.vfjr3_step_icon_hulk,
                R.drawable.vfjr3_step_icon_hulk_txt,
                "vfjr3_step_icon_hulk"
            ) // vfjr3_step_icon_hulk.vjr2
            MarvelInfinity9 -> IconResource(
                R.drawable.vfjr3_step_icon_tesseract,
                R.drawable.vfjr3_step_icon_tesseract_txt,
                "vfjr3_step_icon_tesseract"
            ) // vfjr3_step_icon_tesseract.vjr2
            MarvelInfinity10 -> IconResource(
                R.drawable.vfjr3_step_icon_rocket,
                R.drawable.vfjr3_step_icon_rocket_txt,
                "vfjr3_step_icon_rocket"
            ) // vfjr3_step_icon_rocket.vjr2
            MarvelInfinity11 -> IconResource(
                R.drawable.vfjr3_step_icon_benatar,
                R.drawable.vfjr3_step_icon_benatar_txt,
                "vfjr3_step_icon_benatar"
            ) // vfjr3_step_icon_benatar.vjr2
            MarvelInfinity12 -> IconResource(
                R.drawable.vfjr3_step_icon_agamotto,
                R.drawable.vfjr3_step_icon_agamotto_txt,
                "vfjr3_step_icon_agamotto"
            ) // vfjr3_step_icon_agamotto.vjr2
            MarvelInfinity13 -> IconResource(
                R.drawable.vfjr3_step_icon_cap_marvel,
                R.drawable.vfjr3_step_icon_cap_marvel_txt,
                "vfjr3_step_icon_cap_marvel"
            ) // vfjr3_step_icon_cap_marvel.vjr2
            MarvelInfinity14 -> IconResource(
                R.drawable.vfjr3_step_icon_groot,
                R.drawable.vfjr3_step_icon_groot_txt,
                "vfjr3_step_icon_groot"
            ) // vfjr3_step_icon_groot.vjr2
            MarvelInfinity15 -> IconResource(
                R.drawable.vfjr3_step_icon_iron_fly,
                R.drawable.vfjr3_step_icon_iron_fly_txt,
                "vfjr3_step_icon_iron_fly"
            ) // vfjr3_step_icon_iron_fly.vjr2
            // This is the last entry in the table. A constant added to the enum without an entry
            // here or in getJr2Resource lands in the fallback branch of both tables.
            MarvelInfinity16 -> IconResource(
                R.drawable.vfjr3_step_icon_infinity,
                R.drawable.vfjr3_step_icon_infinity_txt,
                "vfjr3_step_icon_infinity"
            ) // vfjr3_step_icon_infinity.vjr2

            else -> {
                // The 73 constants outside the p, g and m groups end here. The warning names the
                // constant, and the zeroed result gives 0 from getIconResId and getLabelResId for
                // the jr3 types.
                AppLog.warn(mTag, "$this not supported for jr3")
                IconResource(0, 0, "")
            }
        }

    /**
     * Immutable triple returned by both tables. getLabelResId reads previewResId, getIconResId
     * reads deviceResId, and getDeviceName uses deviceAsset to form the file name. As a data class
     * it gets value-based equals and hashCode, so every fallback result compares equal to every
     * other.
     */
    data class IconResource(
        val previewResId: Int,
        val deviceResId: Int,
        val deviceAsset: String
    )
}
