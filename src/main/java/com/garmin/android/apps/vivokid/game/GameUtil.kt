/*
 * Converts points to player levels with a quadratic threshold curve, and keeps the game test-mode
 * switch in app settings, where a missing value reads as false.
 */
package com.garmin.android.apps.vivokid.game

import app.managers.VivokidSettingManager
import kotlin.math.pow

class GameUtil {
    companion object {
        const val keyGameTestModeKey = "keyGameTestMode"

        @JvmStatic
        var gameTestModeEnabled: Boolean
            get() = VivokidSettingManager.getBooleanOrNull(keyGameTestModeKey) ?: false
            set(value) {
                VivokidSettingManager.putBooleanOrRemove(keyGameTestModeKey, value)
            }

        /**
         * The threshold rounds up to a multiple of 10: level 2 gives (2/0.29)^2/10 ≈ 4.76, rounded
         * up to 5, so 50 points; level 3 needs 110.
         */
        private fun requiredPointsForLevel(level: Int): Int {
            val points = Math.ceil(
                (level / 0.29).pow(2.0) / 10.0
            )
            return points.toInt() * 10
        }

        /**
         * Climbs from level 1, whose start is fixed at 0, until points fall below the next
         * threshold; 60 points gives level 2 with thresholds 50 and 110.
         */
        @JvmStatic
        fun getLevelInfo(points: Int): PlayerLevel {
            var level = 1
            var requiredPointsForLevel = 0
            while (true) {
                val requiredPointsForNextLevel = requiredPointsForLevel(level + 1)
                if (points < requiredPointsForNextLevel) {
                    return PlayerLevel(
                        level.toShort(),
                        requiredPointsForLevel,
                        requiredPointsForNextLevel
                    )
                }
                requiredPointsForLevel = requiredPointsForNextLevel
                level++
            }
        }
    }
}
