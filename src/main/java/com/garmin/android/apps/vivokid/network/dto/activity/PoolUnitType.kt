package com.garmin.android.apps.vivokid.network.dto.activity

import android.content.Context

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.MeasurementSystem

import app.util.CommonUtils

import java.util.Locale

/**
 * Pool unit type
 *
 * @param id           pool unity ID
 * @param key          string key
 * @param factor       centimeters represented by one pool unit
 */
enum class PoolUnitType(val id: Long, private val key: String, private val factor: Double) {

    Meters(1L, "meter", 100.0),
    /**
     * The factor is in centimeters, so 25 yards is 25 × 91.44 = 2286 cm.
     */
    Yards(230L, "yard", 91.44000000000001);

    fun getAbbreviatedName(context: Context): String = when (this) {
        Meters -> context.getString(R.string.meters_abbreviation)
        Yards -> context.getString(R.string.yards_abbreviation)
    }

    fun getName(context: Context): String = when (this) {
        Meters -> context.getString(R.string.lbl_meters)
        Yards -> context.getString(R.string.lbl_yards)
    }

    /**
     * Converts pool unity type into full pool unit representation
     */
    val poolUnit
        get() = PoolUnit(id, key, factor)

    fun toMeasurementSystem() = when (this) {
        Meters -> MeasurementSystem.Metric
        Yards -> MeasurementSystem.Imperial
    }

    companion object {
        /**
         * Returns null for an ID matching neither entry; callers choose their own fallback.
         */
        fun getById(id: Long) = values().find { it.id == id }

        /**
         * Calculates default pool unit by locale
         *
         * Returns [PoolUnitType.Meters] for metric system and [PoolUnitType.Yards] for imperial
         */
        val byLocale: PoolUnitType
            get() {
                // Read on every access, so a change of default locale changes the result.
                val locale = Locale.getDefault()
                val measurementSystem = CommonUtils.getMeasurementSystem(locale)
                // Any measurement system other than Metric maps to Yards.
                return if (measurementSystem == MeasurementSystem.Metric) Meters else Yards
            }
    }
}
