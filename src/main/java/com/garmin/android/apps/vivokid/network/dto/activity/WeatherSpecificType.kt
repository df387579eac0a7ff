/*
 * Each constant matches one exact description text from the payload, and the text must agree in
 * case, spacing and punctuation. The category property folds these many descriptions into the few
 * values of WeatherTypeCategory. A WeatherType holds one of these constants, and the category it
 * maps to can then supply a localized display name.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import com.squareup.moshi.Json

/**
 * Specific weather types as named in the JSON, each mapped to a [WeatherTypeCategory].
 */
@Suppress("SpellCheckingInspection")
enum class WeatherSpecificType {
    @Json(name = "Cloudy")
    Cloudy,

    @Json(name = "Partly Cloudy")
    PartlyCloudy,

    @Json(name = "Fair")
    Fair,

    @Json(name = "Mostly Clear")
    MostlyClear,

    @Json(name = "Mostly Cloudy")
    MostlyCloudy,

    @Json(name = "Light Rain")
    LightRain,

    @Json(name = "Showers")
    Showers,

    @Json(name = "Haze")
    Haze,

    @Json(name = "Clear")
    Clear,

    @Json(name = "Mist")
    Mist,

    @Json(name = "Fog")
    Fog,

    @Json(name = "Light Snow")
    LightSnow,

    @Json(name = "Drizzle")
    Drizzle,

    @Json(name = "Rain")
    Rain,

    @Json(name = "Unknown")
    Unknown,

    @Json(name = "Snow")
    Snow,

    @Json(name = "Thunderstorm")
    Thunderstorm,

    @Json(name = "Heavy Rain")
    HeavyRain,

    @Json(name = "Precip")
    Precip,

    @Json(name = "Sand")
    Sand,

    @Json(name = "Heavy Snow")
    HeavySnow,

    @Json(name = "Dust")
    Dust,

    @Json(name = "Volcanic Ash")
    VolcanicAsh,

    @Json(name = "Ice")
    Ice,

    @Json(name = "Light Showers")
    LightShowers,

    @Json(name = "Smoke")
    Smoke,

    @Json(name = "Sleet")
    Sleet,

    @Json(name = "Hail")
    Hail,

    @Json(name = "Light Rain/Snow")
    LightRainSnow,

    /**
     * A long descriptive JSON text maps to the short IcyMix, with its case and parentheses matched
     * exactly.
     */
    @Json(name = "Snow/ice/rain (icy mix)")
    IcyMix,

    @Json(name = "Freezing rain")
    FreezingRain;

    /**
     * The category is computed on each access. The when has no else branch, so a new constant
     * without a branch here fails to compile. For example, Drizzle maps to Fog rather than Rain,
     * while Precip maps to Rain.
     */
    val category: WeatherTypeCategory
        get() = when (this) {
            // Conditions that reduce visibility, including dust, sand, ash and smoke, all share
            // the Fog category.
            Drizzle, Fog, Haze, Dust, Sand, VolcanicAsh, Mist, Smoke -> WeatherTypeCategory.Fog
            MostlyCloudy, Cloudy -> WeatherTypeCategory.Cloudy
            PartlyCloudy -> WeatherTypeCategory.PartlyCloudy
            Fair, Clear, MostlyClear -> WeatherTypeCategory.Clear
            Precip, Rain, LightRain, HeavyRain, Showers, LightShowers -> WeatherTypeCategory.Rain
            Snow, LightSnow, HeavySnow -> WeatherTypeCategory.Snow
            // Frozen or mixed precipitation other than snow and hail goes to WinterMix.
            Ice, Sleet, LightRainSnow, IcyMix, FreezingRain -> WeatherTypeCategory.WinterMix
            Hail -> WeatherTypeCategory.Hail
            Thunderstorm -> WeatherTypeCategory.Thunderstorm
            Unknown -> WeatherTypeCategory.Unknown
        }
}
