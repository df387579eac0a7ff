/*
 * Carries a DeviceSettings together with an optional band icon and watch face through a Parcel,
 * for example inside an Intent. writeToParcel and ParcelCreator must stay in step: the settings
 * come first. Then, for each nullable enum, an int flag follows (1 present, 0 absent), and when
 * present the constant's name comes after it.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.devicesettings

import android.os.Parcel
import android.os.Parcelable
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.util.enums.CustomStepIconType
import com.garmin.android.apps.vivokid.util.enums.WatchFaceType

data class ConfiguredSettings(
    val deviceSettings: DeviceSettings,
    val customBandIcon: CustomStepIconType?,
    val watchFace: WatchFaceType?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        deviceSettings.writeToParcel(dest, 0)
        if (customBandIcon != null) {
            dest.writeInt(1)
            dest.writeString(customBandIcon.name)
        } else {
            dest.writeInt(0)
        }
        if (watchFace != null) {
            dest.writeInt(1)
            dest.writeString(watchFace.name)
        } else {
            dest.writeInt(0)
        }
    }

    class ParcelCreator : Parcelable.Creator<ConfiguredSettings> {

        override fun createFromParcel(source: Parcel): ConfiguredSettings {
            val settings = DeviceSettings.CREATOR.createFromParcel(source)
            // valueOf throws IllegalArgumentException if the stored name is not a constant of the
            // enum, so the written name must match an existing constant.
            val customBandIcon = if (source.readInt() != 0) CustomStepIconType.valueOf(source.readString()!!) else null
            val watchFaceType = if (source.readInt() != 0) WatchFaceType.valueOf(source.readString()!!) else null
            return ConfiguredSettings(settings, customBandIcon, watchFaceType)
        }

        override fun newArray(size: Int): Array<ConfiguredSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfiguredSettings> = ParcelCreator()
    }
}
