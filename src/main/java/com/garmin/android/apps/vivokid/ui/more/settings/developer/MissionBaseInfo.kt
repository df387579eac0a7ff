/*
 * Holds one mission's id, name and play order as read from JSON under the Moshi field names, and
 * lets it pass between Android components as a Parcelable. The writer and the CREATOR must stay in
 * step: each nullable Int is written as a presence flag followed by its value, so both must handle
 * the fields in the same order.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.util.Comparator

@Keep
data class MissionBaseInfo(
    @Json(name = "id") val id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "playOrder") val playOrder: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * For id 5, name "x" and no play order, the parcel gets 1, 5, "x", 0; the reader uses each
     * flag to decide whether a value follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (id != null) {
            writeInt(1)
            writeInt(id)
        } else {
            writeInt(0)
        }
        writeString(name)
        if (playOrder != null) {
            writeInt(1)
            writeInt(playOrder)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionBaseInfo> = object : Parcelable.Creator<MissionBaseInfo> {

            override fun createFromParcel(source: Parcel) = MissionBaseInfo(
                id = if (source.readInt() != 0) source.readInt() else null,
                name = source.readString(),
                playOrder = if (source.readInt() != 0) source.readInt() else null
            )

            override fun newArray(size: Int): Array<MissionBaseInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Sorts by playOrder ascending, then by id, with nulls last at each level; play orders 2,
     * null, 1 come out as 1, 2, null.
     */
    class NullSafeOrderComparator : Comparator<MissionBaseInfo> {
        override fun compare(o1: MissionBaseInfo, o2: MissionBaseInfo): Int =
            compareBy<MissionBaseInfo, Int?>(nullsLast(naturalOrder())) { it.playOrder }
                .thenBy<MissionBaseInfo, Int?>(nullsLast(naturalOrder())) { it.id }
                .compare(o1, o2)

    }
}
