/*
 * Wraps the single description field of the weather-type JSON object. It parcels that field as a
 * presence int followed by the constant name, and Weather writes and reads it inline inside its
 * own parcel.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class WeatherType(
    @Json(name = "desc") val type: WeatherSpecificType?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) WeatherSpecificType.valueOf(parcel.readString()!!) else null
    )

    /**
     * Stays in step with the Parcel constructor, which reads the flag, then the name, and resolves
     * the name with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type != null) {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WeatherType> {
        override fun createFromParcel(parcel: Parcel): WeatherType {
            return WeatherType(parcel)
        }

        override fun newArray(size: Int): Array<WeatherType?> {
            return arrayOfNulls(size)
        }
    }
}
