/*
 * Carries a device's connection details. Gson maps the fields by their SerializedName keys, and
 * the class is also passed through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and ConnectionInfoDtoCreator reads them back in that same order. Each nullable field is
 * preceded by an int flag, 1 for present and 0 for absent.
 */
package device.sharing.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConnectionInfoDto(
    @SerializedName("macAddress") val macAddress: String,
    @SerializedName("capabilitiesBitmask") val capabilitiesBase64: String,
    @SerializedName("androidGarminBonding") val bondingInfo: GarminBondingInfo?,
    @SerializedName("connectionType") val connectionType: ConnectionType? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macAddress)
        parcel.writeString(capabilitiesBase64)
        // The flag tells createFromParcel whether a nested bonding block follows; without it the
        // reader could not tell null apart from data.
        if (bondingInfo!= null) {
            parcel.writeInt(1)
            bondingInfo.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0)
        }
        if (connectionType!= null) {
            parcel.writeInt(1)
            // The enum travels by name, so renaming a constant makes valueOf throw when reading
            // older parcels.
            parcel.writeString(connectionType.name)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ConnectionInfoDtoCreator()
    }

    class ConnectionInfoDtoCreator : Parcelable.Creator<ConnectionInfoDto> {
        override fun createFromParcel(source: Parcel): ConnectionInfoDto {
            return ConnectionInfoDto(
                macAddress = source.readString()!!,
                capabilitiesBase64 = source.readString()!!,
                bondingInfo = if (source.readInt() != 0) GarminBondingInfo.CREATOR.createFromParcel(source) else null,
                connectionType = if (source.readInt() != 0) ConnectionType.valueOf(source.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<ConnectionInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
