/*
 * Enumerates the alarm reminder icons and resolves each one, per device type, to an icon drawable,
 * a label drawable, a device asset path and a text color. Every per-device method except
 * getTextColor first rejects device types for which CommonUtils.supportsGraphics is false. It then
 * branches on VivofitJr2 versus VivofitJr3 and GarminFitJr3, and the VivofitJr2 branch covers only
 * the first 18 constants. fromId turns a stored id back into a constant. getIconsForDevice
 * supplies the list of choices for a device type, and that list lines up with what the per-device
 * methods accept.
 */
package com.garmin.android.apps.vivokid.util.enums

import android.content.Context
import androidx.core.content.ContextCompat
import app.device.graphic.DeviceGraphic
import app.device.graphic.DeviceResourceMapper as DeviceIconProvider
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R

/**
 * Types of alarm icons
 *
 * @property imageName The name of the asset we use for the image
 */
enum class AlarmIconType(private val imageName: String, @JvmField val id: String) : DeviceIconProvider,
    DeviceGraphic {

    /**
     * The second argument is the id that getId returns and fromId matches. The first ten constants
     * use an "ri" prefix and the rest an "r" prefix, so ids do not follow one fixed pattern.
     * imageName is read only by getDeviceName.
     */
    REMINDER_BEDTIME("alarm_bedtime", "ri0"),
    REMINDER_ALARM("alarm_general", "ri1"),
    REMINDER_CHORES("alarm_chores", "ri2"),
    REMINDER_DINNER("alarm_dinner", "ri3"),
    REMINDER_MUSIC("alarm_music-practice", "ri4"),
    REMINDER_PET("alarm_pets", "ri5"),
    REMINDER_HOMEWORK("alarm_homework", "ri6"),
    REMINDER_BUS("alarm_school-bus", "ri7"),
    REMINDER_SPORTS("alarm_sports-practice", "ri8"),
    REMINDER_WAKE("alarm_wake-up", "ri9"),

    /**
     * Declaration order matters here: getIconsForDevice gives VivofitJr2 the first 18 constants,
     * REMINDER_BEDTIME through REMINDER_TRASH. A new constant placed before REMINDER_TRASH would
     * push a supported icon out of that list.
     */
    REMINDER_TOOTHBRUSH("alarm_toothbrush", "r10"),
    REMINDER_PLANTS("alarm_plants", "r11"),
    REMINDER_DISHES("alarm_dishes", "r12"),
    REMINDER_CLEAN("alarm_clean", "r13"),
    REMINDER_GYMNASTICS("alarm_gymnastics", "r14"),
    REMINDER_LAUNDRY("alarm_laundry", "r15"),
    REMINDER_BATHROOM("alarm_bathroom", "r16"),
    REMINDER_TRASH("alarm_trash", "r17"),

    //jr3 only, not supported on Jr2
    REMINDER_FARMING("alarm_farming", "r18"),
    REMINDER_SNOW("alarm_snow", "r19"),
    /**
     * The VivofitJr3 branches in getIconResId and getLabelResId have no else, so a constant added
     * here will not compile until both map it. The VivofitJr2 branches instead fall to their else
     * and throw at runtime.
     */
    REMINDER_YARD_WORK("alarm_yard_work", "r20");

    companion object {

        /**
         * @return The list of alarm icon types available for the given device type
         */
        fun getIconsForDevice(deviceType: GarminDeviceType): List<AlarmIconType> {
            // The same supportsGraphics guard opens getIconResId, getLabelResId and getDeviceName,
            // so an unsupported device type fails with IllegalArgumentException before any branch
            // is chosen.
            if (!CommonUtils.supportsGraphics(deviceType)) {
                throw IllegalArgumentException("$deviceType does not support custom band icons")
            }
            return when (deviceType) {
                // take(18) of the 21 constants drops REMINDER_FARMING, REMINDER_SNOW and
                // REMINDER_YARD_WORK, which are exactly the constants the VivofitJr2 branches
                // below reject.
                GarminDeviceType.VivofitJr2 -> AlarmIconType.values().take(18)
                // The other two device types get all 21 constants in declaration order.
                GarminDeviceType.VivofitJr3, GarminDeviceType.GarminFitJr3 -> AlarmIconType.values().asList()
                else -> throw IllegalArgumentException("$deviceType device icons not handled")
            }
        }

        /**
         * Matching ignores case, so "RI3" resolves to REMINDER_DINNER. A null receiver never
         * equals a non-null id, so null and any unknown id both fall back to REMINDER_BEDTIME
         * instead of failing.
         */
        fun fromId(id: String?): AlarmIconType =
            values().firstOrNull { id.equals(it.id, ignoreCase = true) }
                ?: REMINDER_BEDTIME
    }

    /**
     * Returns the icon drawable: the "_2" suffixed graphics for VivofitJr2 and the "_txt" suffixed
     * graphics for VivofitJr3 and GarminFitJr3.
     */
    override fun getIconResId(deviceType: GarminDeviceType): Int {
        if (!CommonUtils.supportsGraphics(deviceType)) {
            throw IllegalArgumentException("$deviceType does not support custom band icons")
        }
        return when (deviceType) {
            // Asking for REMINDER_FARMING, REMINDER_SNOW or REMINDER_YARD_WORK on this device type
            // throws IllegalStateException, consistent with the 18-icon list from
            // getIconsForDevice.
            GarminDeviceType.VivofitJr2 -> when (this) {
                REMINDER_BEDTIME -> R.drawable.alarm_band_graphic_bedtime_2
                REMINDER_ALARM -> R.drawable.alarm_band_graphic_general_2
                REMINDER_CHORES -> R.drawable.alarm_band_graphic_chores_2
                REMINDER_DINNER -> R.drawable.alarm_band_graphic_dinner_2
                REMINDER_MUSIC -> R.drawable.alarm_band_graphic_music_2
                REMINDER_PET -> R.drawable.alarm_band_graphic_pets_2
                REMINDER_HOMEWORK -> R.drawable.alarm_band_graphic_reading_writing_2
                REMINDER_BUS -> R.drawable.alarm_band_graphic_school_2
                REMINDER_SPORTS -> R.drawable.alarm_band_graphic_sports_2
                REMINDER_WAKE -> R.drawable.alarm_band_graphic_wake_up_2

                REMINDER_TOOTHBRUSH -> R.drawable.alarm_band_graphic_toothbrush_2
                REMINDER_PLANTS -> R.drawable.alarm_band_graphic_plants_2
                REMINDER_DISHES -> R.drawable.alarm_band_graphic_dishes_2
                REMINDER_CLEAN -> R.drawable.alarm_band_graphic_clean_2
                REMINDER_GYMNASTICS -> R.drawable.alarm_band_graphic_gymnastics_2
                REMINDER_LAUNDRY -> R.drawable.alarm_band_graphic_laundry_2
                REMINDER_BATHROOM -> R.drawable.alarm_band_graphic_bathroom_2
                REMINDER_TRASH -> R.drawable.alarm_band_graphic_trash_2
                else -> throw IllegalStateException("$this not supported for jr2")
            }
            GarminDeviceType.VivofitJr3, GarminDeviceType.GarminFitJr3 -> when (this) {
                REMINDER_BEDTIME -> R.drawable.vfjr3_alarm_bedtime_txt
                REMINDER_ALARM -> R.drawable.vfjr3_alarm_general_txt
                REMINDER_CHORES -> R.drawable.vfjr3_alarm_chores_txt
                REMINDER_DINNER -> R.drawable.vfjr3_alarm_dinner_txt
                REMINDER_MUSIC -> R.drawable.vfjr3_alarm_music_practice_txt
                REMINDER_PET -> R.drawable.vfjr3_alarm_pets_txt
                REMINDER_HOMEWORK -> R.drawable.vfjr3_alarm_homework_txt
                REMINDER_BUS -> R.drawable.vfjr3_alarm_schoolbus_txt
                REMINDER_SPORTS -> R.drawable.vfjr3_alarm_sports_practice_txt
                REMINDER_WAKE -> R.drawable.vfjr3_alarm_wake_up_txt
                REMINDER_TOOTHBRUSH -> R.drawable.vfjr3_alarm_brush_teeth_txt
                REMINDER_PLANTS -> R.drawable.vfjr3_alarm_plants_txt
                REMINDER_DISHES -> R.drawable.vfjr3_alarm_dishes_txt
                REMINDER_CLEAN -> R.drawable.vfjr3_alarm_housecleaning_txt
                REMINDER_GYMNASTICS -> R.drawable.vfjr3_alarm_dance_practice_txt
                REMINDER_LAUNDRY -> R.drawable.vfjr3_alarm_laundry_txt
                REMINDER_BATHROOM -> R.drawable.vfjr3_alarm_bath_txt
                REMINDER_TRASH -> R.drawable.vfjr3_alarm_garbage_txt
                REMINDER_FARMING -> R.drawable.vfjr3_alarm_farming_txt
                REMINDER_SNOW -> R.drawable.vfjr3_alarm_snow_txt
                REMINDER_YARD_WORK -> R.drawable.vfjr3_alarm_yard_work_txt
            }
            else -> throw IllegalArgumentException("$this device icon not handled")
        }
    }

    /**
     * Mirrors getIconResId with the same guard, branches and exceptions, but returns the
     * unsuffixed drawables. The two methods must gain a case together whenever a constant is
     * added.
     */
    override fun getLabelResId(deviceType: GarminDeviceType): Int {
        if (!CommonUtils.supportsGraphics(deviceType)) {
            throw IllegalArgumentException("$deviceType does not support custom band icons")
        }
        return when (deviceType) {
            GarminDeviceType.VivofitJr2 -> when (this) {
                REMINDER_BEDTIME -> R.drawable.alarm_band_graphic_bedtime
                REMINDER_ALARM -> R.drawable.alarm_band_graphic_general
                REMINDER_CHORES -> R.drawable.alarm_band_graphic_chores
                REMINDER_DINNER -> R.drawable.alarm_band_graphic_dinner
                REMINDER_MUSIC -> R.drawable.alarm_band_graphic_music
                REMINDER_PET -> R.drawable.alarm_band_graphic_pets
                REMINDER_HOMEWORK -> R.drawable.alarm_band_graphic_reading_writing
                REMINDER_BUS -> R.drawable.alarm_band_graphic_school
                REMINDER_SPORTS -> R.drawable.alarm_band_graphic_sports
                REMINDER_WAKE -> R.drawable.alarm_band_graphic_wake_up
                REMINDER_TOOTHBRUSH -> R.drawable.alarm_band_graphic_toothbrush
                REMINDER_PLANTS -> R.drawable.alarm_band_graphic_plants
                REMINDER_DISHES -> R.drawable.alarm_band_graphic_dishes
                REMINDER_CLEAN -> R.drawable.alarm_band_graphic_clean
                REMINDER_GYMNASTICS -> R.drawable.alarm_band_graphic_gymnastics
                REMINDER_LAUNDRY -> R.drawable.alarm_band_graphic_laundry
                REMINDER_BATHROOM -> R.drawable.alarm_band_graphic_bathroom
                REMINDER_TRASH -> R.drawable.alarm_band_graphic_trash
                else -> throw IllegalStateException("$this not supported for jr2")
            }
            GarminDeviceType.VivofitJr3, GarminDeviceType.GarminFitJr3 -> when (this) {
                REMINDER_BEDTIME -> R.drawable.vfjr3_alarm_bedtime
                REMINDER_ALARM -> R.drawable.vfjr3_alarm_general
                REMINDER_CHORES -> R.drawable.vfjr3_alarm_chores
                REMINDER_DINNER -> R.drawable.vfjr3_alarm_dinner
                REMINDER_MUSIC -> R.drawable.vfjr3_alarm_music_practice
                REMINDER_PET -> R.drawable.vfjr3_alarm_pets
                REMINDER_HOMEWORK -> R.drawable.vfjr3_alarm_homework
                REMINDER_BUS -> R.drawable.vfjr3_alarm_schoolbus
                REMINDER_SPORTS -> R.drawable.vfjr3_alarm_sports_practice
                REMINDER_WAKE -> R.drawable.vfjr3_alarm_wake_up
                REMINDER_TOOTHBRUSH -> R.drawable.vfjr3_alarm_brush_teeth
                REMINDER_PLANTS -> R.drawable.vfjr3_alarm_plants
                REMINDER_DISHES -> R.drawable.vfjr3_alarm_dishes
                REMINDER_CLEAN -> R.drawable.vfjr3_alarm_housecleaning
                REMINDER_GYMNASTICS -> R.drawable.vfjr3_alarm_dance_practice
                REMINDER_LAUNDRY -> R.drawable.vfjr3_alarm_laundry
                REMINDER_BATHROOM -> R.drawable.vfjr3_alarm_bath
                REMINDER_TRASH -> R.drawable.vfjr3_alarm_garbage
                REMINDER_FARMING -> R.drawable.vfjr3_alarm_farming
                REMINDER_SNOW -> R.drawable.vfjr3_alarm_snow
                REMINDER_YARD_WORK -> R.drawable.vfjr3_alarm_yard_work
            }
            else -> throw IllegalArgumentException("$this device icon not handled")
        }
    }

    /**
     * Exposes the same id that fromId matches against.
     */
    override fun getId(): String = id

    /**
     * Builds the asset path from a per-device directory and file prefix plus imageName.
     */
    override fun getDeviceName(deviceType: GarminDeviceType): String {
        if (!CommonUtils.supportsGraphics(deviceType)) {
            throw IllegalArgumentException("$deviceType does not support custom band icons")
        }
        val directory = when (deviceType) {
            GarminDeviceType.VivofitJr2 -> "device_icons_jr2/vfjr2_"
            GarminDeviceType.VivofitJr3, GarminDeviceType.GarminFitJr3 -> "device_icons_jr3/vfjr3_"
            else -> throw IllegalArgumentException("$this device icon not handled")
        }

        // Example: REMINDER_MUSIC on VivofitJr3 gives
        // "device_icons_jr3/vfjr3_alarm_music-practice.vjr2". Every device type uses the .vjr2
        // extension; only the directory and prefix differ.
        return "$directory${imageName}.vjr2"
    }

    /**
     * Returns a resolved color int. It does no supportsGraphics check and has no device branch
     * that throws, so it answers for any device type.
     */
    fun getTextColor(context: Context, deviceType: GarminDeviceType) = when {
        // Black is chosen only for REMINDER_WAKE on VivofitJr2; every other icon and device pair,
        // including REMINDER_WAKE on VivofitJr3, gets white.
        this == REMINDER_WAKE && deviceType == GarminDeviceType.VivofitJr2 ->
            ContextCompat.getColor(
                context,
                com.garmin.android.apps.vivokid.R.color.black_text_color
            )
        else -> ContextCompat.getColor(
            context,
            com.garmin.android.apps.vivokid.R.color.white_text_color
        )
    }
}
