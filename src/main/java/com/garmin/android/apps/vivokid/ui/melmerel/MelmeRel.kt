/*
 * Bundles a kid with its optional device settings so callers can derive edited copies and pass the
 * pair between Android components as a Parcelable. Each with method returns a new instance through
 * the data-class copy and leaves the receiver unchanged. When deviceSettings is null, the
 * settings-based edits keep it null. writeToParcel and CREATOR share one layout: the kid, then an
 * int flag, then the settings fields only when the flag is nonzero.
 */
package com.garmin.android.apps.vivokid.ui.melmerel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.util.CommonUtils
import app.util2.DeviceUtil
import app.device.graphic.DeviceResourceMapper
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.util.enums.CustomStepIconType
import com.garmin.android.apps.vivokid.util.enums.Jr1StepIconType
import com.google.common.primitives.UnsignedInteger

@Keep
data class MelmeRel(
    val kid: Kid,
    val deviceSettings: DeviceSettings?
) : Parcelable {

    /**
     * Devices without dynamic icons look up the avatar in deviceSettings by enum name. They fall
     * back to Jr1StepIconType.defaultAvatar when settings are null or no name matches. Other devices map
     * currentDeviceIcon and return null when the kid has none.
     */
    fun getSelectedAvatar(): DeviceResourceMapper? {
        val kidId = kid.id.toInt()
        // The id is narrowed to Int, and its bits are read as an unsigned value for the
        // device-type lookup.
        val deviceType = DeviceUtil.getDeviceTypeOrDefault(UnsignedInteger.fromIntBits(kidId))
        return if (!CommonUtils.supportsDynamicIcons(deviceType)) {
            Jr1StepIconType.values().firstOrNull { iconType ->
                iconType.name == deviceSettings?.avatarName
            } ?: Jr1StepIconType.defaultAvatar
        } else {
            kid.currentDeviceIcon?.let {
                CustomStepIconType.findById(it)
            }
        }
    }

    fun withAlarms(alarms: List<AlarmDto>): MelmeRel {
        val newDeviceSettings = deviceSettings?.copy(
            alarms = alarms
        )
        return copy(deviceSettings = newDeviceSettings)
    }

    /**
     * Each avatar kind is stored where getSelectedAvatar looks for it: Jr1StepIconType names go
     * into deviceSettings, and custom icons go onto the kid as an id. Any other mapper returns
     * this unchanged.
     */
    fun withAvatar(avatar: DeviceResourceMapper): MelmeRel {
        return when (avatar) {
            is Jr1StepIconType -> {
                // With null settings the copy still has no avatar name, so the choice is not
                // recorded.
                val deviceSettings = deviceSettings?.copy(
                    avatarName = avatar.name
                )
                return copy(deviceSettings = deviceSettings)
            }
            is CustomStepIconType -> {
                copy(
                    kid = kid.copy(
                        currentDeviceIcon = avatar.getId()
                    )
                )
            }
            else -> this
        }
    }

    fun withKeepUserNamePrivate(keepUserNamePrivate: Boolean): MelmeRel {
        return copy (
            deviceSettings = deviceSettings?.copy(isNamePrivate = keepUserNamePrivate)
        )
    }

    fun withNickname(nickname: String): MelmeRel {
        return copy (
            deviceSettings = deviceSettings?.copy(nickname = nickname)
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(kid, 0)
            // The flag int comes first so that a null value can be written; createFromParcel must
            // read the fields in exactly this order.
            if (deviceSettings != null) {
                writeInt(1)
                deviceSettings.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MelmeRel> {
            override fun createFromParcel(source: Parcel) : MelmeRel = MelmeRel(
                source.readParcelable<Kid>(Kid::class.java.classLoader)!!,
                if (source.readInt() != 0) {
                    DeviceSettings.CREATOR.createFromParcel(source)
                } else {
                    null
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<MelmeRel>(size)
        }
    }
}
