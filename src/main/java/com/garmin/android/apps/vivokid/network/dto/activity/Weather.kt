/*
 * Holds one weather reading decoded from JSON, where any field may be null, and passes it between
 * Android components as a Parcelable. Writing and reading go field by field in one fixed order,
 * with a presence int before each value. The nested WeatherType writes its own data inline in the
 * same parcel, and the compass direction travels as its enum constant name.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class Weather(
    @Json(name = "temp") val tempFahrenheit: Int?,
    @Json(name = "weatherTypeDTO") val type: WeatherType?,
    @Json(name = "windDirection") val windDirectionDegrees: Int?,
    @Json(name = "windDirectionCompassPoint") val windDirectionCompass: WindDirection?,
    @Json(name = "windSpeed") val windSpeedKnots: Int?
) : Parcelable {

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) WeatherType(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) WindDirection.valueOf(parcel.readString()!!) else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Keep this order in step with the Parcel constructor: temperature, type, wind degrees,
     * compass point, wind speed. For example, a null temperature with a 12-knot wind starts with 0
     * and ends with 1, 12. Any change in order makes the reader assign ints to the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tempFahrenheit != null) {
            parcel.writeInt(1)
            parcel.writeInt(tempFahrenheit)
        } else {
            parcel.writeInt(0)
        }
        if (type != null) {
            parcel.writeInt(1)
            // WeatherType writes its own flag and name right after this flag, and the constructor
            // reads them back through WeatherType(parcel).
            type.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (windDirectionDegrees != null) {
            parcel.writeInt(1)
            parcel.writeInt(windDirectionDegrees)
        } else {
            parcel.writeInt(0)
        }
        if (windDirectionCompass != null) {
            parcel.writeInt(1)
            // On read, valueOf throws if this name matches no WindDirection constant.
            parcel.writeString(windDirectionCompass.name)
        } else {
            parcel.writeInt(0)
        }
        if (windSpeedKnots != null) {
            parcel.writeInt(1)
            parcel.writeInt(windSpeedKnots)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<Weather> {
        override fun createFromParcel(parcel: Parcel): Weather {
            return Weather(parcel)
        }

        override fun newArray(size: Int): Array<Weather?> {
            return arrayOfNulls(size)
        }
    }
}
