/*
 * Gives each coarse weather category a localized display name from string resources and a drawable
 * resource id for an icon. The categories themselves come from WeatherSpecificType.category.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.content.Context

import androidx.annotation.DrawableRes

import com.garmin.android.apps.vivokid.R

enum class WeatherTypeCategory {
    Clear,
    Cloudy,
    Fog,
    Hail,
    PartlyCloudy,
    Rain,
    Snow,
    Thunderstorm,
    WinterMix,
    Unknown;

    @DrawableRes
    fun getIcon(): Int {
        return R.drawable.alien_avatar
    }

    /**
     * Resolves each name through the given Context, so the current locale applies. Because the
     * when is exhaustive, a new category needs a branch here.
     */
    fun getDisplayName(context: Context): String {
        return when (this) {
            Rain -> {
                context.getString(R.string.weather_rain)
            }
            Snow -> {
                context.getString(R.string.weather_snow)
            }
            Thunderstorm -> {
                context.getString(R.string.weather_thunderstorm)
            }
            PartlyCloudy -> {
                context.getString(R.string.weather_partly_cloudy)
            }
            Cloudy -> {
                context.getString(R.string.weather_cloudy)
            }
            Clear -> {
                context.getString(R.string.weather_clear)
            }
            Fog -> {
                context.getString(R.string.weather_fog)
            }
            WinterMix -> {
                context.getString(R.string.weather_icy_mix)
            }
            Hail -> {
                context.getString(R.string.weather_hail)
            }
            // Unknown has no string resource and yields an empty string, so callers get blank text
            // rather than a label.
            Unknown -> {
                ""
            }
        }
    }
}
