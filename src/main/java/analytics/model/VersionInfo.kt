/*
 * A name and version string pair. ClientInfo uses it for both the application and the operating
 * system. It is parcelled as two strings, name first.
 */
package analytics.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionInfo (
    @SerializedName("Name")
    var name: String,

    @SerializedName("Version")
    var version: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionInfo> {

        /**
         * Both reads assume non-null strings, which holds because writeToParcel only writes the
         * non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): VersionInfo {
            return VersionInfo(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VersionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
