/*
 * Wraps the mission list found in JSON under "missionList" and parcels it by embedding each
 * MissionBaseInfo in that class's own parcel format, so the two parcel layouts must change
 * together.
 */
package com.garmin.android.apps.vivokid.ui.more.settings.developer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class MissionListResponse(
    @Json(name = "missionList") val missionList: List<MissionBaseInfo>?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes a presence flag, then the count, then each mission in order; two missions give 1, 2
     * and two mission records, while a null list gives only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (missionList != null) {
            writeInt(1)
            writeInt(missionList.size)
            for (mission in missionList) {
                mission.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MissionListResponse> =
            object : Parcelable.Creator<MissionListResponse> {

                override fun createFromParcel(source: Parcel) = MissionListResponse(
                    missionList = if (source.readInt() != 0) {
                        // The count decides how many mission records are read; an empty list was
                        // written as 1, 0 and comes back as an empty list, not null.
                        var size = source.readInt()
                        val missionList = ArrayList<MissionBaseInfo>(size)
                        while (size != 0) {
                            missionList.add(MissionBaseInfo.CREATOR.createFromParcel(source))
                            size--
                        }
                        missionList
                    } else {
                        null
                    }
                )

                override fun newArray(size: Int): Array<MissionListResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
