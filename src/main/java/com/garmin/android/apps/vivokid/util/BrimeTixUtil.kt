package com.garmin.android.apps.vivokid.util

import android.content.Context
import android.text.format.DateUtils
import app.util.getCurrentLocale
import app.util.measurementSystem
import app.util.minutesOfHour
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.activity.PoolSize
import com.garmin.android.apps.vivokid.network.dto.activity.PoolUnitType
import java.text.NumberFormat
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Utility class used to format stats and strings
 */
class BrimeTixUtil {

    /**
     * Formatters here read the measurement system from the context's current locale on every call,
     * so each value and its unit agree as long as they come from the same context.
     */
    companion object {

        /**
         * Formats the distance for the given context and rounds to a fixed point number
         *
         * @param distanceMeters Distance in meters
         * @param fixedPoint Number of decimal places to display
         * @return String of the distance with units
         */
        fun formatDistance(context: Context, distanceMeters: Double, fixedPoint: Int = 2): String {
            // Minimum and maximum are both fixedPoint, so trailing zeros stay: 1500 m with the
            // default of 2 shows as 1.50 in metric.
            return formatDistanceWithUnit(context, distanceMeters, fixedPoint, fixedPoint)
        }

        /**
         * Formats the distance for the given context
         *
         * @param distanceMeters Distance in meters
         * @param minFixedPoint Minimum number of decimal places to display
         * @param maxFixedPoint Maximum number of decimal places to display
         * @return String of the distance with units
         */
        fun formatDistanceWithUnit(
                context: Context,
                distanceMeters: Double,
                minFixedPoint: Int,
                maxFixedPoint: Int
        ): String {
            // Value and unit both resolve the system from the same locale, so a km value is never
            // paired with a mile label.
            val distanceValue =
                    formatDistanceValue(context, distanceMeters, minFixedPoint, maxFixedPoint)
            val measurementSystem = context.getCurrentLocale().measurementSystem
            val distanceUnit = getDistanceUnit(context, measurementSystem, DistanceType.Default)
            return context.getString(R.string.value_unit, distanceValue, distanceUnit)
        }

        /**
         * Formats the distance in kilometers or miles for the user's measurement system, without units
         *
         * @param distanceMeters Distance in meters
         * @param minFixedPoint Minimum number of decimal places to display
         * @param maxFixedPoint Maximum number of decimal places to display
         * @return String of the distance value
         */
        fun formatDistanceValue(
                context: Context,
                distanceMeters: Double,
                minFixedPoint: Int = 2,
                maxFixedPoint: Int = 2
        ): String {
            val numberFormat = NumberFormat.getNumberInstance()
            // Order matters when min is greater than max: the later minimum setter raises the
            // maximum. For example, min 3 and max 1 give 3 fractional digits.
            numberFormat.maximumFractionDigits = maxFixedPoint
            numberFormat.minimumFractionDigits = minFixedPoint
            // There are 1000 m in a kilometre and 1609.344 m in a mile. For example, 5000 m shows
            // as 5.00 km or 3.11 mi.
            val distance = distanceMeters /
                    if (context.getCurrentLocale().measurementSystem == MeasurementSystem.Metric) 1000.0 else 1609.344
            return numberFormat.format(distance)
        }

        /**
         * Format the elevation gain for the given context
         *
         * @param elevationMeters Elevation in meters
         * @return String of the elevation gain in the correct units
         */
        fun formatElevationGain(context: Context, elevationMeters: Double): String {
            val unit = context.getCurrentLocale().measurementSystem
            return context.getString(
                    R.string.value_unit,
                    formatElevationValue(context, elevationMeters),
                    getDistanceUnit(context, unit, DistanceType.Elevation)
            )
        }

        /**
         * Format the elevation gain for the given context
         *
         * @param elevationMeters Elevation in meters
         * @return String of the elevation gain in the correct units
         */
        fun formatElevationGainWithUnit(context: Context, elevationMeters: Double): String {
            val unit = context.getCurrentLocale().measurementSystem
            return context.getString(
                    R.string.elevation_gain,
                    formatElevationValue(context, elevationMeters),
                    getDistanceUnit(context, unit, DistanceType.Elevation)
            )
        }

        /**
         * Formats the elevation as a whole number of meters or feet for the user's measurement system
         *
         * @param elevationMeters Elevation in meters
         * @return String of the elevation value without units
         */
        fun formatElevationValue(context: Context, elevationMeters: Double): String {
            val elevationGain =
                    if (context.getCurrentLocale().measurementSystem != MeasurementSystem.Metric) {
                        // There are 0.3048 m in a foot, so 100 m becomes 328.08 and is shown as
                        // 328 ft.
                        elevationMeters / 0.3048
                    } else {
                        elevationMeters
                    }
            // roundToInt throws on NaN, so NaN elevation input is not formatted.
            return NumberFormat.getIntegerInstance().format(elevationGain.roundToInt())
        }

        /**
         * Convert nautical miles per hour to string for display
         * Metric will be converted to kilometers/hr and Imperial will be miles/hr
         *
         * @param nauticalMilesPerHour Speed in nautical miles per hour
         * @return String of the speed value with units
         */
        fun formatNauticalSpeed(context: Context, nauticalMilesPerHour: Int): String {
            // There are 1852 m in a nautical mile. The first value is already in km/h or mph: 10
            // knots gives 18.52, shown as 19 km/h, or 11.51, shown as 12 mph.
            val (metersPerHour, unit) =
                    if (context.getCurrentLocale().measurementSystem == MeasurementSystem.Metric) {
                        Pair(
                                nauticalMilesPerHour * 1852 / 1000.0,
                                context.getString(R.string.kilometers_per_hour_abbreviation)
                        )
                    } else {
                        Pair(
                                nauticalMilesPerHour * 1852 / 1609.344,
                                context.getString(R.string.miles_per_hour_abbreviation)
                        )
                    }
            return context.getString(
                    R.string.value_unit,
                    NumberFormat.getIntegerInstance().format(metersPerHour.roundToInt()),
                    unit
            )
        }

        /**
         * Formats speed for the user's measurement system in miles per hour or kilometers per hour
         *
         * @param metersPerSecond Speed in meters per second.
         * @return Formatted speed value string
         */
        fun formatSpeedValue(context: Context, metersPerSecond: Double): String {
            // m/s × 3600 gives metres per hour, which is then scaled to km or miles. For example,
            // 3 m/s is 10.8 km/h or 6.7 mph.
            val unitValue = if (context.getCurrentLocale().measurementSystem ==
                    MeasurementSystem.Metric
            ) {
                (metersPerSecond * 3600) / 1000.0
            } else {
                (metersPerSecond * 3600) / 1609.344
            }

            // Exactly one decimal is shown, so 10 km/h displays as 10.0.
            val numberInstance = NumberFormat.getInstance()
            numberInstance.minimumFractionDigits = 1
            numberInstance.maximumFractionDigits = 1

            return numberInstance.format(unitValue)
        }

        /**
         * Formats speed for the user's measurement system and includes the units
         *
         * @param metersPerSecond Speed in meters per second.
         * @return Formatted speed value string with units
         */
        fun formatSpeedWithUnit(context: Context, metersPerSecond: Double): String {
            val formattedSpeed = formatSpeedValue(context, metersPerSecond)
            return context.getString(
                    R.string.value_unit,
                    formattedSpeed,
                    getSpeedUnit(context)
            )
        }

        /**
         * Converts speed in meters/second to pace in seconds/unit
         *
         * @param metersPerSecond Speed in meters per second.
         * @return Pace in seconds per kilometer or mile
         */
        fun speedToPace(context: Context, metersPerSecond: Double): Double {
            // Zero speed returns a pace of 0 rather than dividing by zero, so formatPace shows
            // 00:00 instead of an infinite value.
            if (metersPerSecond == 0.0) {
                return 0.0
            }
            return if (context.getCurrentLocale().measurementSystem == MeasurementSystem.Metric) {
                // abs makes a negative speed give a positive pace. Pace is 1000 / v seconds per
                // km: 2.5 m/s gives 400 s/km.
                1.0 / (abs(metersPerSecond) / 1000.0)
            } else {
                1.0 / (abs(metersPerSecond) / 1609.344)
            }
        }

        /**
         * Formats pace for the user's metric or imperial measurement system
         *
         * @param metersPerSecond Speed in meters per second.
         * @return Formatted pace as elapsed time per kilometer or mile
         */
        fun formatPace(context: Context, metersPerSecond: Double): String {
            // The pace is rounded to whole seconds and shown as elapsed time: 400 s becomes 06:40.
            return DateUtils.formatElapsedTime(speedToPace(context, metersPerSecond).roundToLong())
        }

        /**
         * Formats pace for the user's metric or imperial measurement system using m:s/unit
         *
         * @param metersPerSecond Speed in meters per second
         * @return Formatted pace value string with units
         */
        fun formatPaceWithUnit(context: Context, metersPerSecond: Double): String {
            val measurementSystem = context.getCurrentLocale().measurementSystem
            return context.getString(
                    R.string.unit_per_unit,
                    formatPace(context, metersPerSecond),
                    getDistanceUnit(context, measurementSystem, DistanceType.Default)
            )
        }

        /**
         * Format a pool distance in the pool's units
         *
         * @param laps Pool distance in meters
         * @param poolUnit Unit of the pool, or null to use the user's measurement system
         * @return String of the distance value in correct units with unit abbreviations
         */
        fun formatPoolDistance(context: Context, laps: Double, poolUnit: PoolUnitType?): String {
            // formatPoolNumber resolves the pool unit the same way as the when below, so the
            // number and unit label match.
            val formattedNumber = formatPoolNumber(context, laps, poolUnit)

            // An explicit pool unit overrides the locale. Null or any other unit falls back to the
            // locale's system.
            val measurementSystem = when (poolUnit) {
                PoolUnitType.Meters -> {
                    MeasurementSystem.Metric
                }
                PoolUnitType.Yards -> {
                    MeasurementSystem.Imperial
                }
                else -> {
                    context.getCurrentLocale().measurementSystem
                }
            }
            // Get the unit from the measurement system
            val unit = getDistanceUnit(context, measurementSystem, DistanceType.Pool)

            return context.getString(R.string.value_unit, formattedNumber, unit)
        }

        /**
         * Format the pool pace as time per 100 pool units
         *
         * @param laps Speed in meters per second
         * @param poolUnit Unit of the pool, or null to use the user's measurement system
         * @return String of the pace with unit abbreviations
         */
        fun formatPoolPace(context: Context, laps: Double, poolUnit: PoolUnitType?): String {
            val measurementSystem = when (poolUnit) {
                PoolUnitType.Meters -> {
                    MeasurementSystem.Metric
                }
                PoolUnitType.Yards -> {
                    MeasurementSystem.Imperial
                }
                else -> {
                    context.getCurrentLocale().measurementSystem
                }
            }
            val poolTime = computePoolPaceSeconds(
                    laps,
                    if (measurementSystem == MeasurementSystem.Metric) PoolUnitType.Meters else poolUnit
            ).roundToLong()
            val unit = getDistanceUnit(context, measurementSystem, DistanceType.Pool)
            // 100 goes through the integer formatter so its digits follow the locale, like the
            // other numbers.
            val condensedUnit = context.getString(
                    R.string.condensed_value_unit,
                    NumberFormat.getIntegerInstance().format(100L),
                    unit
            )

            return context.getString(
                    R.string.unit_per_unit,
                    DateUtils.formatElapsedTime(poolTime), condensedUnit
            )
        }

        /**
         * Format the time per 100 pool units with the pool pace label
         *
         * @param poolLaps Speed in meters per second
         * @param poolUnit Unit of the pool, or null to use the user's measurement system
         * @return String of the pace value with the pool pace label
         */
        fun formatPoolTime(context: Context, poolLaps: Double, poolUnit: PoolUnitType?): String {
            // Seconds per 100 pool units is shown as elapsed time, followed by the minutes-per-100
            // label from formatPoolPaceLabel.
            val poolTime = computePoolPaceSeconds(
                    poolLaps,
                    if (poolUnit != PoolUnitType.Yards &&
                            context.getCurrentLocale().measurementSystem == MeasurementSystem.Metric
                    ) PoolUnitType.Meters else poolUnit
            ).roundToLong()

            val unit = formatPoolPaceLabel(context, poolUnit)

            return context.getString(R.string.value_unit, DateUtils.formatElapsedTime(poolTime), unit)
        }

        /**
         * Format the duration using the appropriate units
         *
         * @param timeInSeconds Duration in seconds to format
         * @return String of the duration in minutes, or in hours and minutes
         */
        fun formatDuration(context: Context, timeInSeconds: Long): String {
            val numberFormat: NumberFormat = NumberFormat.getIntegerInstance()
            // Seconds are converted to milliseconds, and hours are truncated: 5400 s gives 1 hour.
            val milliseconds = timeInSeconds * 1000
            val hours: Long = milliseconds / DateUtils.HOUR_IN_MILLIS
            val minutes: Long = minutesOfHour(milliseconds)

            // Under one hour, only minutes are shown. Otherwise hours and minutes are shown
            // together.
            return if (hours == 0.toLong()) {
                context.getString(
                        R.string.minute_abbreviation,
                        numberFormat.format(minutes)
                )
            } else {
                context.getString(
                        R.string.hours_minutes, numberFormat.format(hours),
                        numberFormat.format(minutes)
                )
            }
        }

        /**
         * This uses the same locale test as formatSpeedValue, so this label matches that value.
         */
        fun getSpeedUnit(context: Context): String {
            val unit =
                    if (context.getCurrentLocale().measurementSystem == MeasurementSystem.Metric) {
                        context.getString(R.string.kilometers_per_hour_abbreviation)
                    } else {
                        context.getString(R.string.miles_per_hour_abbreviation)
                    }
            return unit
        }

        fun getPaceUnit(context: Context): String {
            // The when has no else, so adding a measurement system will not compile until this
            // mapping handles it.
            return when (context.getCurrentLocale().measurementSystem) {
                MeasurementSystem.Metric -> context.getString(
                        R.string.unit_per_unit,
                        context.getString(R.string.minutes_abbreviated),
                        context.getString(R.string.kilometers_abbreviation)
                )
                MeasurementSystem.Imperial -> context.getString(
                        R.string.unit_per_unit,
                        context.getString(R.string.minutes_abbreviated),
                        context.getString(R.string.mile_abbreviation)
                )
            }
        }

        fun getDistanceUnit(
                context: Context,
                measurementSystem: MeasurementSystem,
                distanceType: DistanceType
        ): String {
            // Metric uses metres for both pool and elevation. Imperial splits them into yards for
            // pool and feet for elevation.
            val unitId = when (measurementSystem) {
                MeasurementSystem.Metric -> when (distanceType) {
                    DistanceType.Elevation, DistanceType.Pool -> R.string.meters_abbreviation
                    DistanceType.Default -> R.string.kilometers_abbreviation
                }
                MeasurementSystem.Imperial -> when (distanceType) {
                    DistanceType.Elevation -> R.string.feet_abbreviation
                    DistanceType.Pool -> R.string.yards_abbreviation
                    DistanceType.Default -> R.string.mile_abbreviation
                }
            }

            return context.getString(unitId)
        }

        /** Formats a pool distance in meters as a whole number in the pool's units. */
        fun formatPoolNumber(
                context: Context,
                totalLengths: Double,
                poolUnit: PoolUnitType?
        ): String {
            val numberFormat: NumberFormat = NumberFormat.getIntegerInstance()
            val measurementSystem = when (poolUnit) {
                PoolUnitType.Meters -> {
                    MeasurementSystem.Metric
                }
                PoolUnitType.Yards -> {
                    MeasurementSystem.Imperial
                }
                else -> {
                    context.getCurrentLocale().measurementSystem
                }
            }

            // Convert to yards
            val roundedDistance = if (measurementSystem == MeasurementSystem.Metric) {
                totalLengths
            } else {
                totalLengths / 0.9144000000000001
            }
            return numberFormat.format(roundedDistance)
        }

        /** Returns the reciprocal of the value per hour, converted to yards unless the pool is in meters. */
        fun computePoolSpeed(poolLaps: Double, poolUnit: PoolUnitType?): Double {
            val speedNumerator = 1.0
            // Zero input returns 0 instead of dividing by zero.
            if (poolLaps == 0.0) {
                return 0.0
            }
            var poolLength = poolLaps
            if (poolUnit != PoolUnitType.Meters) {
                // Convert to yards
                poolLength /= 0.9144000000000001
            }
            // 1 / (x / 3600) equals 3600 / x, so an input of 100 gives 36.
            return speedNumerator / (poolLength / 3600)
        }

        /**
         * Returns the pool pace unit label: minutes per 100 pool units
         *
         * @param poolUnit Unit of the pool, or null to use the user's measurement system
         * @return Pool pace unit label
         */
        fun formatPoolPaceLabel(context: Context, poolUnit: PoolUnitType?): String {
            val measurementSystem = when (poolUnit) {
                PoolUnitType.Meters -> {
                    MeasurementSystem.Metric
                }
                PoolUnitType.Yards -> {
                    MeasurementSystem.Imperial
                }
                else -> {
                    context.getCurrentLocale().measurementSystem
                }
            }

            val unit = getDistanceUnit(context, measurementSystem, DistanceType.Pool)

            val condensedUnit = context.getString(
                    R.string.condensed_value_unit,
                    NumberFormat.getIntegerInstance().format(100L),
                    unit
            )
            return context.getString(
                    R.string.unit_per_unit,
                    context.getString(R.string.minutes_abbreviated), condensedUnit
            )
        }

        /** Converts speed in meters per second to seconds per 100 pool units. */
        fun computePoolPaceSeconds(poolLaps: Double, poolUnit: PoolUnitType?): Double {
            // Zero input returns 0 instead of an infinite pace.
            if (poolLaps == 0.0) {
                return 0.0
            }
            val paceNumerator = 1.0
            var poolLength = poolLaps
            if (poolUnit != PoolUnitType.Meters) {
                // Convert to yards
                poolLength /= 0.9144000000000001
            }
            // 1 / (x × 0.01) equals 100 / x, giving seconds per 100 units. For example, 1.25 m/s
            // gives 80 s per 100 m. For a yards pool it becomes 1.367 yd/s, giving about 73 s per
            // 100 yd.
            return paceNumerator / (poolLength * 0.01)
        }

        /** Returns the distance in meters for the given number of laps of the pool. */
        fun computePoolLength(laps: Int, poolSize: PoolSize): Double {
            // Convert to meters
            val poolLength = (laps * poolSize.length).toDouble()
            // Any unit other than Meters is treated as yards and converted to metres. For example,
            // 20 laps of 25 yd is 500 yd, or 457.2 m.
            return if (poolSize.unit != PoolUnitType.Meters) {
                poolLength * 0.9144000000000001
            } else poolLength
        }
    }

    /** The type of distance whether it is for pool, elevation, or default. */
    enum class DistanceType {
        /**
         * Elevation maps to m or ft, Pool to m or yd, and Default to km or mi in getDistanceUnit.
         */
        Elevation,
        Pool,
        Default
    }

    enum class StatType {
        Pace,
        SwimPace,
        Speed,
        Elevation,
        Cadence
    }
}
