/*
 * Maps a game level number to one of eight level badges, and each badge to its asset path for a
 * device type. fromLevel picks the badge, and getDeviceName builds the path after the same
 * supportsGraphics guard used by the alarm icons.
 */
package com.garmin.android.apps.vivokid.util.enums

import app.device.graphic.DeviceGraphic
import app.util.CommonUtils

enum class GameLevelIconType(@JvmField val id: String) : DeviceGraphic {
    BRONZE1("lv1"),
    BRONZE2("lv2"),
    SILVER1("lv3"),
    SILVER2("lv4"),
    GOLD1("lv5"),
    GOLD2("lv6"),
    PLAT1("lv7"),
    PLAT2("lv8");

    override fun getId(): String = id

    override fun getDeviceName(deviceType: GarminDeviceType): String {
        if (!CommonUtils.supportsGraphics(deviceType)) {
            throw IllegalArgumentException("$deviceType does not support custom band icons")
        }
        // VivofitJr2 file names use hyphens and a "vfjr2-level-icon" prefix, while the other two
        // types use underscores. Neither inner when has an else, so a new constant must be mapped
        // in both.
        val fileString = when (deviceType) {
            GarminDeviceType.VivofitJr2 -> {
                when (this) {
                    BRONZE1 -> "vfjr2-level-icon-bronze-1"
                    BRONZE2 -> "vfjr2-level-icon-bronze-2"
                    SILVER1 -> "vfjr2-level-icon-silver-1"
                    SILVER2 -> "vfjr2-level-icon-silver-2"
                    GOLD1 -> "vfjr2-level-icon-gold-1"
                    GOLD2 -> "vfjr2-level-icon-gold-2"
                    PLAT1 -> "vfjr2-level-icon-platinum-1"
                    PLAT2 -> "vfjr2-level-icon-platinum-2"
                }
            }
            GarminDeviceType.VivofitJr3, GarminDeviceType.GarminFitJr3 -> {
                when (this) {
                    BRONZE1 -> "vfjr3_widget_level_star_bronze"
                    BRONZE2 -> "vfjr3_widget_level_star_bronze_wings"
                    SILVER1 -> "vfjr3_widget_level_star_silver"
                    SILVER2 -> "vfjr3_widget_level_star_silver_wings"
                    GOLD1 -> "vfjr3_widget_level_star_gold"
                    GOLD2 -> "vfjr3_widget_level_star_gold_wings"
                    PLAT1 -> "vfjr3_widget_level_star_platinum"
                    PLAT2 -> "vfjr3_widget_level_star_platinum_wings"
                }
            }
            else -> {
                throw IllegalArgumentException("Invalid device icon case")
            }
        }
        // Example: GOLD1 on VivofitJr3 yields
        // "device_icons_game_level/vfjr3_widget_level_star_gold.vjr2".
        return "device_icons_game_level/${fileString}.vjr2"
    }

    companion object {
        /**
         * kotlin.check throws IllegalStateException for a level below 1. Each badge spans four
         * levels except PLAT1, which spans 25 to 29, and every level from 30 up is PLAT2. For
         * example, level 13 gives SILVER2 and level 100 gives PLAT2.
         */
        fun fromLevel(currentLevel: Int) : GameLevelIconType {
            //the current level should never be <1
            kotlin.check(currentLevel >= 1)
            return when (currentLevel) {
                in (1..4) -> BRONZE1
                in (5..8) -> BRONZE2
                in (9..12) -> SILVER1
                in (13..16) -> SILVER2
                in (17..20) -> GOLD1
                in (21..24) -> GOLD2
                in (25..29) -> PLAT1
                else -> PLAT2
            }
        }
    }
}
