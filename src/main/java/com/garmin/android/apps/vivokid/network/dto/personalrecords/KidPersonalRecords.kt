/*
 * Holds a child's best step count and best active-minute count, each with the moment it was set as
 * a UTC DateTime and as a LocalDateTime. Moshi fills the fields from the named JSON keys, and the
 * timestamp annotations pick the adapter for each date. For passing between Android components,
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 */
package com.garmin.android.apps.vivokid.network.dto.personalrecords

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampLocal
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampUtc
import com.squareup.moshi.Json
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

@Keep
data class KidPersonalRecords(@Json(name = "stepsRecord") val stepsRecord: Int?,
                              @ConnectTimestampUtc
                              @Json(name = "stepsRecordDateGmt") val stepsRecordDateGmt: DateTime?,
                              @ConnectTimestampLocal
                              @Json(name = "stepsRecordDateLocal") val stepsRecordDateLocal: LocalDateTime?,
                              @Json(name = "activeMinuteRecord") val activeMinuteRecord: Int?,
                              @ConnectTimestampUtc
                              @Json(name = "activeMinuteRecordDateGmt") val activeMinuteRecordDateGmt: DateTime?,
                              @ConnectTimestampLocal
                              @Json(name = "activeMinuteRecordDateLocal") val activeMinuteRecordDateLocal: LocalDateTime?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present count is written as a 1 flag and then the value, and null is written as a lone
        // 0. createFromParcel reads the flag first to decide whether a second int follows.
        if (stepsRecord != null) {
            dest.writeInt(1)
            dest.writeInt(stepsRecord)
        } else {
            dest.writeInt(0)
        }

        // writeSerializable takes null directly, so the dates need no presence flag. Joda DateTime
        // and LocalDateTime are both Serializable.
        dest.writeSerializable(stepsRecordDateGmt)
        dest.writeSerializable(stepsRecordDateLocal)

        if (activeMinuteRecord != null) {
            dest.writeInt(1)
            dest.writeInt(activeMinuteRecord)
        } else {
            dest.writeInt(0)
        }

        dest.writeSerializable(activeMinuteRecordDateGmt)
        dest.writeSerializable(activeMinuteRecordDateLocal)
    }

    companion object CREATOR : Parcelable.Creator<KidPersonalRecords> {
        /**
         * Reads in writeToParcel's order: flag and steps, UTC date, local date, then the same for
         * active minutes. Reordering either side misaligns every later read.
         */
        override fun createFromParcel(parcel: Parcel) = KidPersonalRecords(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as LocalDateTime?,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as LocalDateTime?
        )

        override fun newArray(size: Int): Array<KidPersonalRecords?> = arrayOfNulls(size)
    }
}
