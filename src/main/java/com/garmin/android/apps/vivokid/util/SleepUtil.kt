/*
 * Resolves the sleep chart's dark orange, dark purple and light purple color resources for a
 * Context. SleepType maps integer codes 0, 1 and 2 to deep, light and awake sleep.
 */
package com.garmin.android.apps.vivokid.util

import android.content.Context

import androidx.core.content.ContextCompat

import com.garmin.android.apps.vivokid.R

class SleepUtil {
    companion object {

        fun getDarkOrangeColor(context: Context): Int = ContextCompat.getColor(context, R.color.orange_dark_2)

        fun getDarkPurpleColor(context: Context): Int = ContextCompat.getColor(context, R.color.purple_dark_3)

        fun getLightPurpleColor(context: Context): Int = ContextCompat.getColor(context, R.color.purple_light_2)
    }

    enum class SleepType {
        Deep,
        Light,
        Awake;
        companion object {

            /**
             * Any code outside 0 to 2 yields null, so callers must handle an unknown stage.
             */
            fun fromCode(i: Int): SleepType? {
                return when (i) {
                    0 -> Deep
                    1 -> Light
                    2 -> Awake
                    else -> null
                }
            }
        }
    }

}
