/*
 * Holds a child profile (gender, age, profile colour, wake and sleep times) that Moshi maps from
 * JSON by the named keys, and that can be passed between Android components as a Parcelable or
 * Java-serialized. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: gender, age, profileColor, wakeTime, sleepTime. Changing the order in only one of them
 * shifts every later read.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

import java.io.Serializable

@Keep
data class CymeVio(
        @Json(name = "gender")
        val gender: Gender?,
        @Json(name = "age")
        val age: Int?,
        @Json(name = "profileColor")
        val profileColor: Long,
        @Json(name = "wakeTime")
        val wakeTime: Int,
        @Json(name = "sleepTime")
        val sleepTime: Int
) : Parcelable, Serializable {
        override fun describeContents(): Int {
                return 0
        }

        // Nullable values are preceded by a flag: 1 when present, 0 when null.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (gender != null) {
                        parcel.writeInt(1)
                        // Gender is stored by its constant name rather than its ordinal, so
                        // reordering the enum keeps old parcels readable.
                        parcel.writeString(gender.name)
                } else parcel.writeInt(0)
                if (age != null) {
                        parcel.writeInt(1)
                        parcel.writeInt(age)
                } else parcel.writeInt(0)
                parcel.writeLong(profileColor)
                parcel.writeInt(wakeTime)
                parcel.writeInt(sleepTime)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CymeVio> = object : Parcelable.Creator<CymeVio> {
                        override fun createFromParcel(parcel: Parcel): CymeVio {
                                // Each presence flag is read before its value, and a nonzero flag
                                // means a value follows. Gender.valueOf throws if the stored name
                                // matches no constant.
                                return CymeVio(
                                        if (parcel.readInt() != 0) Gender.valueOf(parcel.readString()!!) else null,
                                        if (parcel.readInt() != 0) parcel.readInt() else null,
                                        parcel.readLong(),
                                        parcel.readInt(),
                                        parcel.readInt()
                                )
                        }

                        override fun newArray(size: Int): Array<CymeVio?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
