/*
 * Describes one graphic as a usage type, an integer value and a file name, and makes it Parcelable
 * so it can be passed in an Android Parcel. The matches method is a looser test than equality for
 * page and watch face graphics. writeToParcel and ParcelCreator must keep the same field order:
 * type name, then value, then file name.
 */
package com.garmin.android.apps.vivokid.sync.messaging

import android.os.Parcel
import android.os.Parcelable

data class GraphicRecord(val usageType: UsageType, val value: Int, val fileName: String) : Parcelable {

    enum class UsageType(val value: Byte) {
        StepPage(0),
        LevelPage(1),
        Alarm(2),
        WatchFace(3),
        ActiveMinutesTriggered(4),
        MinuteOfDayTriggered(5)
    }

    // Page and watch face graphics match on type and file name only; other types must be equal.
    fun matches(other: GraphicRecord): Boolean {
        // For example, two WatchFace records named "a" with values 1 and 2 match, but two Alarm
        // records that differ only in value do not.
        return when(usageType) {
            GraphicRecord.UsageType.StepPage,
            GraphicRecord.UsageType.LevelPage,
            GraphicRecord.UsageType.WatchFace -> usageType == other.usageType && fileName == other.fileName
            else -> equals(other)
        }
    }

    override fun toString(): String {
        return String.format(
                "usageType: %s, value: %d, fileName: \"%s\"", usageType, value, fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum name is written, not its byte value, so createFromParcel must restore it by
        // name with valueOf.
        parcel.writeString(usageType.name)
        parcel.writeInt(value)
        parcel.writeString(fileName)
    }

    class ParcelCreator : Parcelable.Creator<GraphicRecord> {
        /**
         * Reads fields in the order writeToParcel wrote them. valueOf throws
         * IllegalArgumentException on an unknown name, and !! throws on a null string.
         */
        override fun createFromParcel(`in`: Parcel): GraphicRecord =
                GraphicRecord(
                        UsageType.valueOf(`in`.readString()!!),
                        `in`.readInt(),
                        `in`.readString()!!)

        override fun newArray(size: Int): Array<GraphicRecord?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GraphicRecord> = ParcelCreator()
    }
}
