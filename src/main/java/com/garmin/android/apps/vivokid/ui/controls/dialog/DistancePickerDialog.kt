/*
 * Shows a four-column distance picker with whole units, tenths, hundredths and a kilometer/mile
 * column, while taking and returning the value in meters. showDialog converts the meter bounds and
 * the selection into the locale's unit and splits them into column indices with toDigits. It then
 * stores the columns, the digit bounds and the raw meter limits in the fragment arguments. When
 * the unit column changes, the current digits pass through meters into the new unit and are
 * reapplied. On save the indices become meters again, clamped to the stored limits.
 */
package com.garmin.android.apps.vivokid.ui.controls.dialog

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.MeasurementSystem
import app.util.getCurrentLocale
import app.util.getMeasurementSystem as measurementSystemFor
import app.util.roundToDecimalPlaces as roundTo
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * Dialog for displaying a distance picker in KM / Miles.
 * Supports changing View state for changing units.
 */
class DistancePickerDialog() : MultiFieldPickerDialog() {

    /**
     * Read lazily from the arguments written by showDialog, so it must not be touched before those
     * arguments are set.
     */
    private val minValueMeters by lazy {
        arguments?.getDouble(ARG_MIN_VALUE_METERS_KEY)
            ?: throw IllegalStateException("DistancePickerDialog must have a min value")
    }

    private val maxValueMeters by lazy {
        arguments?.getDouble(ARG_MAX_VALUE_METERS_KEY)
            ?: throw IllegalStateException("DistancePickerDialog must have a max value")
    }

    override fun notifyChangedColumns(index: Int, previousIndices: List<Int>, newIndices: List<Int>) {
        if (index == UNIT_COLUMN_INDEX) {
            // Scale the currently selected value to the new unit
            val previousIndicesMeters = indexesToMeters(previousIndices)
            // previousIndices still hold the old unit, so the meter value above is correct; the
            // new unit is the last entry of newIndices.
            val measurementSystem = MeasurementSystem.values()[newIndices.last()]
            // For example, 5.00 km is 5000 m, which is about 3.107 mi, so the new digits are 3, 1
            // and 1.
            val (whole, tenths, hundredths) = toDigits(fromMeters(previousIndicesMeters, measurementSystem))

            // The digit bounds are recomputed in the new unit because the same meter limits give
            // different digits in km and miles.
            val (minWhole, minTenths, minHundredths) = toDigits(fromMeters(minValueMeters, measurementSystem))
            val minDigits = arrayListOf(minWhole, minTenths, minHundredths, METERS_COLUMN_INDEX)
            val (maxWhole, maxTenths, maxHundredths) = toDigits(fromMeters(maxValueMeters, measurementSystem))
            val maxDigits = arrayListOf(maxWhole, maxTenths, maxHundredths, MILES_COLUMN_INDEX)

            applySelection(listOf(whole, tenths, hundredths), minDigits, maxDigits)
        } else {
            super.notifyChangedColumns(index, previousIndices, newIndices)
        }
    }

    override fun saveSelection(result: Bundle) {
        val indices = columns.map { it.selectedIndex }

        result.putDouble(
            RESULT_SELECTED_DISTANCE_METERS_KEY,
            indexesToMeters(indices)
        )
    }

    private fun indexesToMeters(indices: List<Int>): Double {
        // Only the first three entries are destructured and the unit index comes from the last
        // entry. For example, [2, 5, 0, Metric's index] gives 2.5 km, which is 2500.0 m before
        // clamping.
        val (whole, tenths, hundredths) = indices
        val wholeDouble = whole.toDouble()
        val tenthsDouble = tenths / 10.0
        val hundredthsDouble = hundredths / 100.0
        val measurementSystem = MeasurementSystem.values()[indices.last()]
        return (wholeDouble + tenthsDouble + hundredthsDouble).let {
            // The clamp keeps any digit combination the columns allow from producing a value
            // outside the meter limits.
            toMeters(it, measurementSystem)
        }.coerceIn(minValueMeters, maxValueMeters)
    }

    companion object {

        private const val RESULT_SELECTED_DISTANCE_METERS_KEY = "selectedDistanceMeters"
        private const val ARG_MIN_VALUE_METERS_KEY = "minValueMetersKey"
        private const val ARG_MAX_VALUE_METERS_KEY = "maxValueMetersKey"

        /**
         * The unit column comes fourth, after the three digit columns.
         */
        private const val UNIT_COLUMN_INDEX = 3

        // Lowest and highest selectable row of the unit column
        private const val METERS_COLUMN_INDEX = 0
        private const val MILES_COLUMN_INDEX = 1

        /**
         * Reads back the meter value that saveSelection put into the result bundle.
         */
        fun getSelectedDistance(result: Bundle): Double {
            return result.getDouble(RESULT_SELECTED_DISTANCE_METERS_KEY)
        }

        /**
         * @return maximum range for picker in Meters
         */
        const val MAX_RANGE_METERS = 482803.2

        fun showDialog(
            context: Context,
            fragmentManager: FragmentManager,
            requestCode: Int,
            tag: String,
            selectedMeters: Double,
            title: String,
            minValueMeters: Double,
            maxValueMeters: Double
        ) {
            // Determine picker ranges based on the current locale
            val measurementSystem = measurementSystemFor(getCurrentLocale(context))
            // A negative minimum is raised to zero, a maximum below the minimum is raised to it,
            // and the selection is forced into that range. For example, Metric with min 0 m, max
            // 10000 m and 12000 m selected shows 10.0 km.
            var minValue = fromMeters(minValueMeters, measurementSystem)
            if (minValue < 0.0) {
                minValue = 0.0
            }
            var maxValue = fromMeters(maxValueMeters, measurementSystem)
            if (maxValue < minValue) {
                maxValue = minValue
            }
            var value = fromMeters(selectedMeters, measurementSystem)
            value = value.coerceIn(minValue..maxValue)
            val (minWhole, minTenths, minHundredths) = toDigits(minValue)
            val minIndices = arrayListOf(minWhole, minTenths, minHundredths, METERS_COLUMN_INDEX)
            val (maxWhole, maxTenths, maxHundredths) = toDigits(maxValue)
            val maxIndices = arrayListOf(maxWhole, maxTenths, maxHundredths, MILES_COLUMN_INDEX)
            val (whole, tenths, hundredths) = toDigits(value)

            // The fractional format drops the integer part and keeps at least one fraction digit,
            // so the tenths labels show only the fraction.
            val integerFormat = NumberFormat.getIntegerInstance()
            val fractional = NumberFormat.getInstance()
            fractional.maximumIntegerDigits = 0
            fractional.minimumFractionDigits = 1

            // Build out the selector column state
            val wholeRange = fromMeters(
                maxValueMeters,
                MeasurementSystem.Metric
            ).toInt().let {
                (0..it).map { i -> integerFormat.format(i) }
            }
            // The whole-number labels run from 0 up to the maximum divided by 1000 and truncated
            // by toInt. The column starts at the selection's whole digit.
            val wholeColumn = MultiFieldPickerAdapter.MultiFieldPickerColumn(wholeRange, whole)
            val tenthsColumn = MultiFieldPickerAdapter.MultiFieldPickerColumn((0..9).map {
                fractional.format(if (it == 0) 0.0 else it / 10.0)
            }, tenths)
            // The hundredths labels are the plain digits 0 to 9. The unit column that follows
            // starts at the locale's system.
            val hundredthsColumn = MultiFieldPickerAdapter.MultiFieldPickerColumn((0..9).map {
                integerFormat.format(it)
            }, hundredths)
            val unitColumn = MultiFieldPickerAdapter.MultiFieldPickerColumn(
                MeasurementSystem.values().map { getUnitAbbreviation(context, it) },
                MeasurementSystem.values().indexOf(measurementSystem)
            )

            // The base picker gets its columns and digit bounds, and the raw meter limits are
            // added for minValueMeters and maxValueMeters to read back.
            DistancePickerDialog().apply {
                arguments =
                    MultiFieldPickerDialog.createArguments(
                        requestCode,
                        title,
                        arrayListOf(
                            wholeColumn,
                            tenthsColumn,
                            hundredthsColumn,
                            unitColumn
                        ),
                        minIndices,
                        maxIndices
                    ).apply {
                        putDouble(ARG_MIN_VALUE_METERS_KEY, minValueMeters)
                        putDouble(ARG_MAX_VALUE_METERS_KEY, maxValueMeters)
                    }
            }.show(fragmentManager, tag)
        }

        /**
         * Converts the specified value from the specified measurement system to meters.
         */
        private fun toMeters(value: Double, system: MeasurementSystem): Double = value * when (system) {
            // These are 1000 m per kilometer and 1609.344 m per international mile. fromMeters
            // divides by the same factors, so the two conversions undo each other.
            MeasurementSystem.Metric -> 1000.0
            MeasurementSystem.Imperial -> 1609.344
        }

        /**
         * Converts the specified value in meters to the specified measurement system.
         */
        private fun fromMeters(meters: Double, system: MeasurementSystem): Double = meters / when (system) {
            MeasurementSystem.Metric -> 1000.0
            MeasurementSystem.Imperial -> 1609.344
        }

        /**
         * Splits the distance into integer digits plus fraction at 2 decimal points
         */
        private fun toDigits(meters: Double): Triple<Int, Int, Int> {
            // If the two-place rounding gives 3.46, whole is 3 and tenths is (34.6 - 30).toInt() =
            // 4. Hundredths is (346 - 300 - 40) rounded, which is 6. Rounding in the last step
            // absorbs floating error such as 5.9999.
            val rounded = meters.roundTo(2)
            val whole = rounded.toInt()
            val tenths = (rounded * 10 - whole * 10).toInt()
            val hundredths = (rounded * 100 - whole * 100 - tenths * 10).roundToInt()
            return Triple(whole, tenths, hundredths)
        }

        /**
         * Labels the unit column in MeasurementSystem.values() order, the same order the index
         * lookups in this class use.
         */
        private fun getUnitAbbreviation(context: Context, system: MeasurementSystem): String = when (system) {
            MeasurementSystem.Metric -> context.getString(R.string.kilometers_abbreviation)
            MeasurementSystem.Imperial -> context.getString(R.string.mile_abbreviation)
        }
    }
}
