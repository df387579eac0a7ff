package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

/**
 * Information about pool unit
 *
 * Pool unit consists of ID and string Key. Meters is (1, meter), Yards is (230, yard)
 */
@Keep @Parcelize
data class PoolUnit(
    @Json(name = "unitId") private val id: Long,
    @Json(name = "unitKey") private val key: String?,
    @Json(name = "factor") private val factor: Double?
) : Parcelable {

    /**
     * An unrecognized unit ID falls back to the unit for the device's default locale, so this is
     * never null.
     */
    val type: PoolUnitType
        get() = PoolUnitType.getById(id) ?: PoolUnitType.byLocale
}
