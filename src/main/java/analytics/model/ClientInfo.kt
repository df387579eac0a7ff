/*
 * Bundles a device identifier, application version, device locale and model, and OS version into
 * one record that Gson can serialize and that can be passed as a Parcelable. The device and OS
 * fields default to values read from the running device when not supplied. writeToParcel writes
 * the GUID string and then has each nested object write itself inline, and CREATOR reads them back
 * in that same order.
 */
package analytics.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.garmin.android.apps.vivokid.analytics.MobileDeviceInfo
import com.google.gson.annotations.SerializedName

data class ClientInfo @JvmOverloads constructor(

    /**
     * Android device, GUID
     */
    @SerializedName("DeviceGuid")
    var androidDeviceGuid: String,

    /**
     * Application info
     */
    @SerializedName("ApplicationInfo")
    var applicationInfo: VersionInfo,

    /**
     * Mobile device info
     */
    @SerializedName("MobileDeviceInfo")
    var mobileDeviceInfo: MobileDeviceInfo = MobileDeviceInfo.fromCurrentDevice(),

    /**
     * OS info
     */
    @SerializedName("OperatingSystemInfo")
    var operatingSystemInfo: VersionInfo
        = VersionInfo("Android", Build.VERSION.RELEASE)
) : Parcelable {

    /**
     * Fields go out as GUID, app info, device info, OS info with no type markers, so this order
     * and the one in createFromParcel must change together or reads will misalign.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(androidDeviceGuid)
        applicationInfo.writeToParcel(parcel, 0)
        mobileDeviceInfo.writeToParcel(parcel, 0)
        operatingSystemInfo.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientInfo> {

        override fun createFromParcel(parcel: Parcel): ClientInfo {
            // The `!!` relies on the GUID having been written non-null, which the non-null
            // property type ensures.
            return ClientInfo(
                parcel.readString()!!,
                VersionInfo.CREATOR.createFromParcel(parcel),
                MobileDeviceInfo.CREATOR.createFromParcel(parcel),
                VersionInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ClientInfo?> {
            return arrayOfNulls(size)
        }
    }
}
