/*
 * Describes the device's locale and model, filling both from the running device by default, and
 * writes and reads the two strings as a Parcelable.
 */
package analytics.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Example defaults: language "en" with country "us" gives "en_US", and brand "abc" with model "x1"
 * gives "ABC X1". The uppercasing uses the default locale.
 */
data class MobileDeviceInfo @JvmOverloads constructor(
    @SerializedName("LocaleCode")
    var localeCode: String = "${Locale.getDefault().language}_${Locale.getDefault().country.toUpperCase()}",

    @SerializedName("Model")
    var model: String = "${Build.BRAND.toUpperCase()} ${Build.MODEL.toUpperCase()}"
) : Parcelable {

    /**
     * The locale is written before the model, and createFromParcel must read them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localeCode)
        parcel.writeString(model)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): MobileDeviceInfo {
            return MobileDeviceInfo(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MobileDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
