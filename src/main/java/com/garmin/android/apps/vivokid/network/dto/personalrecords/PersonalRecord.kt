/*
 * Holds one personal record parsed from JSON: an optional id, a numeric type id, the record value,
 * and its start time in UTC and local form. The raw type id stays private and is exposed only
 * through type as a PersonalRecordType. The parcel format mirrors the constructor order, and
 * CREATOR reads it back in that same order.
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
data class PersonalRecord(@Json(name = "id") val id: Long?,
                          @Json(name = "typeId") private val mTypeId: Long,
                          @Json(name = "value") val prValue: Double,
                          @ConnectTimestampUtc
                          @Json(name = "prStartTimeGmtFormatted") val prStartTimeGmt: DateTime?,
                          @ConnectTimestampLocal
                          @Json(name = "prStartTimeLocalFormatted") val prStartTimeLocal: LocalDateTime?) : Parcelable {

    /**
     * Looked up on every read through getById's linear scan. An id the enum lacks yields null, but
     * mTypeId itself is kept and survives parceling unchanged.
     */
    val type: PersonalRecordType?
        get() = PersonalRecordType.getById(mTypeId)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only id is nullable, so only it gets the 1/0 presence flag. mTypeId and prValue are
        // non-null and are written without one.
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id)
        } else {
            dest.writeInt(0)
        }
        dest.writeLong(mTypeId)
        dest.writeDouble(prValue)
        dest.writeSerializable(prStartTimeGmt)
        dest.writeSerializable(prStartTimeLocal)
    }

    companion object CREATOR : Parcelable.Creator<PersonalRecord> {
        override fun createFromParcel(parcel: Parcel) = PersonalRecord(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as LocalDateTime?
        )

        override fun newArray(size: Int): Array<PersonalRecord?> = arrayOfNulls(size)
    }
}
