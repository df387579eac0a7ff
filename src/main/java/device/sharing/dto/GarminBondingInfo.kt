/*
 * Holds three nullable Base64 strings of bonding data, named for Gson by SerializedName, and
 * carries them through an Android Parcel. writeToParcel writes the strings in a fixed order.
 * GarminBondingInfoCreator reads them back in that same order. writeString and readString carry
 * null themselves, so no presence flags are needed.
 */
package device.sharing.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GarminBondingInfo(
    @SerializedName("encryptionDiversifier") val encryptionDiversifierBase64: String?,
    @SerializedName("rand") val randBase64: String?,
    @SerializedName("longTermKey") val longTermKeyBase64: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(encryptionDiversifierBase64)
        parcel.writeString(randBase64)
        parcel.writeString(longTermKeyBase64)
    }

    companion object {
        @JvmField
        val CREATOR = GarminBondingInfoCreator()
    }

    class GarminBondingInfoCreator : Parcelable.Creator<GarminBondingInfo> {
        override fun createFromParcel(source: Parcel): GarminBondingInfo {
            // All three values are strings, so swapping two reads would silently swap the values.
            return GarminBondingInfo(
                encryptionDiversifierBase64 = source.readString(),
                randBase64 = source.readString(),
                longTermKeyBase64 = source.readString()
            )
        }

        override fun newArray(size: Int): Array<GarminBondingInfo?> {
            return arrayOfNulls(size)
        }
    }

}
