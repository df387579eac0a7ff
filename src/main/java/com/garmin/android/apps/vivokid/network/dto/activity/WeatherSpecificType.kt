package com.garmin.android.apps.vivokid.network.dto.activity

import g.j.a.o

/**
 * Specific weather types as named in the JSON, each mapped to a [WeatherTypeCategory].
 */
@Suppress("SpellCheckingInspection")
enum class WeatherSpecificType {
    @o(name = "Cloudy")
    Cloudy,

    @o(name = "Partly Cloudy")
    PartlyCloudy,

    @o(name = "Fair")
    Fair,

    @o(name = "Mostly Clear")
    MostlyClear,

    @o(name = "Mostly Cloudy")
    MostlyCloudy,

    @o(name = "Light Rain")
    LightRain,

    @o(name = "Showers")
    Showers,

    @o(name = "Haze")
    Haze,

    @o(name = "Clear")
    Clear,

    @o(name = "Mist")
    Mist,

    @o(name = "Fog")
    Fog,

    @o(name = "Light Snow")
    LightSnow,

    @o(name = "Drizzle")
    Drizzle,

    @o(name = "Rain")
    Rain,

    @o(name = "Unknown")
    Unknown,

    @o(name = "Snow")
    Snow,

    @o(name = "Thunderstorm")
    Thunderstorm,

    @o(name = "Heavy Rain")
    HeavyRain,

    @o(name = "Precip")
    Precip,

    @o(name = "Sand")
    Sand,

    @o(name = "Heavy Snow")
    HeavySnow,

    @o(name = "Dust")
    Dust,

    @o(name = "Volcanic Ash")
    VolcanicAsh,

    @o(name = "Ice")
    Ice,

    @o(name = "Light Showers")
    LightShowers,

    @o(name = "Smoke")
    Smoke,

    @o(name = "Sleet")
    Sleet,

    @o(name = "Hail")
    Hail,

    @o(name = "Light Rain/Snow")
    LightRainSnow,

    @o(name = "Snow/ice/rain (icy mix)")
    IcyMix,

    @o(name = "Freezing rain")
    FreezingRain;

    /**
     * The when has no else, so a new constant will not compile until it is given a category. Many
     * specific types collapse into one category. For example, Drizzle and Smoke both report Fog.
     */
    val category: WeatherTypeCategory
        get() = when (this) {
            Drizzle, Fog, Haze, Dust, Sand, VolcanicAsh, Mist, Smoke -> WeatherTypeCategory.Fog
            MostlyCloudy, Cloudy -> WeatherTypeCategory.Cloudy
            PartlyCloudy -> WeatherTypeCategory.PartlyCloudy
            Fair, Clear, MostlyClear -> WeatherTypeCategory.Clear
            Precip, Rain, LightRain, HeavyRain, Showers, LightShowers -> WeatherTypeCategory.Rain
            Snow, LightSnow, HeavySnow -> WeatherTypeCategory.Snow
            // Mixed or frozen precipitation goes to WinterMix, not Snow or Rain. Hail keeps a
            // category of its own.
            Ice, Sleet, LightRainSnow, IcyMix, FreezingRain -> WeatherTypeCategory.WinterMix
            Hail -> WeatherTypeCategory.Hail
            Thunderstorm -> WeatherTypeCategory.Thunderstorm
            Unknown -> WeatherTypeCategory.Unknown
        }
}
