/*
 * Wraps a nullable int array as a Parcelable record. equals and hashCode are overridden because a
 * data class would otherwise compare the array by reference.
 */
package analytics.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LogsInfo (
    @SerializedName("Data")
    var data: IntArray?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogsInfo

        // The array is compared by content
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes to 0, which stays consistent with contentEquals treating two nulls
        // as equal.
        return data?.contentHashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeIntArray(data)
    }

    companion object CREATOR : Parcelable.Creator<LogsInfo> {
        override fun createFromParcel(parcel: Parcel): LogsInfo {
            // createIntArray returns null when null was written, so a null array round-trips
            // unchanged.
            return LogsInfo(parcel.createIntArray())
        }

        override fun newArray(size: Int): Array<LogsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
