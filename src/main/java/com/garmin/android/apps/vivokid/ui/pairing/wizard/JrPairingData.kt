package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.os.Parcel
import android.os.Parcelable
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.ConfiguredSettings
import com.garmin.android.apps.vivokid.util.enums.CustomStepIconType
import app.util.CommonUtils
import app.device.PairedDevice
import app.device.ble.BleDevice
import app.pairing.ble.PairingOptions
import core.kid.KidProfile2 as KidProfile

/**
 * Holds the state that is gathered while pairing a kid device.
 */
class JrPairingData : PairedDevice, Parcelable {

	/**
	 * The kid profile for this pairing.
	 */
	var kid: KidProfile? = null

	var availableAvatars: ArrayList<CustomStepIconType>? = null

	/**
	 * This is [true] once the kid data has been retrieved.
	 */
	var retrievedKidData = false

	var originalSettings: DeviceSettings? = null

	var configuredSettings: ConfiguredSettings? = null

	/**
	 * True means that the settings are saved on the device.
	 */
	var settingsSaved = false

	/**
	 * Set to [true] when the watch has done its check for software updates.
	 */
	var hasCheckedSoftware = false

	/**
	 * When we learn about software changes from the device, it is stored in this variable.
	 */
	var availableSoftware: String? = null


	/**
	 * New pairing state for a scanned device; every field below starts empty or false.
	 */
	constructor(device: BleDevice) : super(device, PairingOptions.VIVOFIT_JR_STRATEGY)

	/**
	 * Fields must be read in exactly the order writeToParcel writes them, after the superclass
	 * state, or every later value is misread.
	 */
	constructor(input: Parcel) : super(input) {
		// Yields null when no kid was written.
		kid = input.readSerializable() as? KidProfile
		// Avatars travel as enum ordinals, so reordering CustomStepIconType maps stored values to
		// different icons; a null list stays null.
		availableAvatars = input.createIntArray()?.mapTo(ArrayList(),
			{ CustomStepIconType.values()[it] })
		retrievedKidData = CommonUtils.readBool(input)
		originalSettings = input.readParcelable(DeviceSettings::class.java.classLoader)
		configuredSettings = input.readParcelable(ConfiguredSettings::class.java.classLoader)
		settingsSaved = CommonUtils.readBool(input)
		hasCheckedSoftware = CommonUtils.readBool(input)
		availableSoftware = input.readString()
	}

	/**
	 * Write order here is the contract for the Parcel constructor; add new fields at the same
	 * position in both.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		super.writeToParcel(dest, flags)

		dest.writeSerializable(kid)
		dest.writeIntArray(availableAvatars?.map { it.ordinal }?.toIntArray())
		CommonUtils.writeBool(dest, retrievedKidData)
		dest.writeParcelable(originalSettings, flags)
		dest.writeParcelable(configuredSettings, flags)
		CommonUtils.writeBool(dest, settingsSaved)
		CommonUtils.writeBool(dest, hasCheckedSoftware)
		dest.writeString(availableSoftware)
	}

	companion object CREATOR : Parcelable.Creator<JrPairingData> {
		override fun createFromParcel(parcel: Parcel): JrPairingData {
			return JrPairingData(parcel)
		}

		override fun newArray(size: Int): Array<JrPairingData?> {
			return arrayOfNulls(size)
		}
	}
}
