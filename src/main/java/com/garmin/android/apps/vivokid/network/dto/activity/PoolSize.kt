/*
 * Formats a pool length and its unit for display, abbreviated or in full, using localized string
 * resources. Both public formatters share getValueString for the number and take the unit text
 * from PoolUnitType. The exact value 33.33 is shown as the mixed number 33 1/3, and any other
 * length has at most one fractional digit.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.content.Context
import android.os.Parcelable

import com.garmin.android.apps.vivokid.R

import java.text.NumberFormat

import kotlinx.android.parcel.Parcelize

/**
 * Information about pool length and units
 */
@Parcelize
data class PoolSize(val length: Double, val unit: PoolUnitType) : Parcelable {

    private fun getValueString(context: Context): String {
        // Exact Double equality means only a stored 33.33 takes the fraction branch, while 33.3 or
        // 33.333 take the decimal branch.
        return if (length == 33.33) {
            // 33.33 is shown as the fraction 33 1/3
            val format = NumberFormat.getIntegerInstance()
            val fractionPart = context.getString(
                R.string.fraction_value,
                format.format(1),
                format.format(3)
            )
            context.getString(R.string.whole_number_fraction_value, format.format(33), fractionPart)
        } else {
            val formatter = NumberFormat.getInstance()
            // With one decimal at most, a length of 22.86 is shown as 22.9.
            formatter.maximumFractionDigits = 1
            return formatter.format(length)
        }
    }

    fun getAbbreviatedString(context: Context) = context.getString(
        R.string.value_unit,
        getValueString(context),
        unit.getAbbreviatedName(context)
    )

    fun getString(context: Context) = context.getString(
        R.string.value_unit,
        getValueString(context),
        unit.getName(context)
    )

    companion object {

        /**
         * Returns default pool size of 25 yards
         */
        fun getDefault() = PoolSize(25.toDouble(), PoolUnitType.Yards)
    }
}
