/*
 * Formats chart axis values compactly with the default locale's number format: from 10,000 upward
 * as whole thousands, from 1,000 to below 10,000 as thousands passed through
 * roundToDecimalPlaces(1), and below 1,000 unchanged.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.steps.charts

import android.content.Context

import com.garmin.android.apps.vivokid.R
import com.github.mikephil.charting.formatter.ValueFormatter

import app.util.roundToDecimalPlaces

import java.text.DecimalFormat

import kotlin.math.roundToInt

class CompactValueFormatter(
    private val context: Context
) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // A new default-locale number format is fetched on each call.
        val formatter = DecimalFormat.getInstance()
        return when {
            // For example, 12,600 divided by 1,000 is 12.6, which rounds to 13.
            value >= 10_000 -> {
                // Whole thousands
                val roundingDivisor = 1000.0
                context.getString(
                    R.string.compact_thousands,
                    formatter.format((value / roundingDivisor).roundToInt())
                )
            }
            // For example, 1,500 becomes 1.5 before one-decimal rounding, while negative values
            // skip both branches and are formatted as they are.
            value >= 1_000 -> {
                // Thousands with one decimal place
                val roundingDivisor = 1000.0
                context.getString(
                    R.string.compact_thousands,
                    formatter.format((value / roundingDivisor).roundToDecimalPlaces(1))
                )
            }
            else -> formatter.format(value)
        }
    }
}
