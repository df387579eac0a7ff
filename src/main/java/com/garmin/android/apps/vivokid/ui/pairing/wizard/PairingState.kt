package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.device.ble.BleDevice
import app.util.CommonUtils
import g.e.a.handshake.Gdi

/**
 * Pairing state is the actual state of the pairing wizard. It is used to reduce the state
 * from where we have been to what needs to be done next.
 */
data class PairingState(
        val hasGrantedPermissions: Boolean = false,
        val rejectedMacAddresses: List<String> = listOf(),
        val scannedDevice: BleDevice? = null,
        val pairingData: JrPairingData? = null,
        var hasConfirmedConfiguration: Boolean = false,
        val hasSavedDevice: Boolean = false,
        val syncComplete: Boolean = false,
        val hasSeenSoftwareInfo: Boolean = false,
        val hasDisconnected: Boolean = false
) : Parcelable {

    /**
     * No MAC address means not connected. Otherwise the result is true only if the registry of
     * connected devices returns a device for that address.
     */
    private fun getIsDeviceConnected(context: Context): Boolean {
        pairingData?.macAddress?.let { macAddress ->
            val device = Gdi.getInstance(context).core.bleHelper.getProfileByMac(macAddress)
            return device != null
        }
        return false
    }

    /**
     * The checks follow the wizard order and the first unmet one wins. Each branch can therefore
     * assume all earlier fields are set, and the null checks let later branches read pairingData
     * directly. Reordering the branches changes which page is shown. This getter never returns
     * PairingReconnect or SyncReconnect.
     */
    private val pairingStep: PairingWizardStep
        get() =
            when {
                !hasGrantedPermissions -> PairingWizardStep.Initialization
                scannedDevice == null -> PairingWizardStep.Scanning
                pairingData == null -> PairingWizardStep.DeviceFound
                pairingData.deviceInfo == null ->  PairingWizardStep.PairingHandshake
                pairingData.kid == null ->  {
                    // We have no associated kid so we need to check if we need to prompt for configuration
                    if (!hasConfirmedConfiguration) {
                        PairingWizardStep.ConfigurationRequired
                    } else {
                        PairingWizardStep.CreateKid
                    }
                }
                pairingData.deviceDto == null -> PairingWizardStep.RegisterDevice
                !pairingData.retrievedKidData -> PairingWizardStep.RetrieveKidData
                // Configuration can be required here even when a kid already exists. The same
                // hasConfirmedConfiguration flag decides whether to prompt or to configure.
                CommonUtils.needsConfiguredSettings(pairingData) -> {
                    // If we haven't been configured we have to ask the user.
                    if (!hasConfirmedConfiguration) {
                        PairingWizardStep.ConfigurationRequired
                    } else {
                        PairingWizardStep.ConfigureSettings
                    }
                }
                !pairingData.settingsSaved -> PairingWizardStep.SaveSettings
                !hasSavedDevice -> PairingWizardStep.InitialSync
                !syncComplete -> PairingWizardStep.SyncFinalization
                !hasSeenSoftwareInfo -> PairingWizardStep.SoftwareInfo
                else -> PairingWizardStep.PairingFinalization
            }

    /**
     * This will be the pairing step except there are some edge cases when we are currently in a
     * location where we can get reconnect to a device. This state will be PairingReconnect or
     * SyncReconnect.
     */
    fun getWizardStep(context: Context): PairingWizardStep {
        val pairingStep = pairingStep
        return if (hasDisconnected) {
            // After a disconnect, a step between the handshake and the initial sync becomes a reconnect.
            val syncComplete = PairingWizardStep.InitialSync
            // Revert to a reconnect if the user is currently in a reconnect location.
            val reconnectSyncRange = pairingStep.compareTo(PairingWizardStep.PairingHandshake) >= 0 && pairingStep.compareTo(syncComplete) <= 0
            when {
                // The connection lookup only runs for steps in range. If the device is still
                // connected, the normal step is kept.
                reconnectSyncRange && !getIsDeviceConnected(context) -> {
                    // At InitialSync the result is SyncReconnect. Any other step in range, such as
                    // SaveSettings, becomes PairingReconnect.
                    if (pairingStep == syncComplete) {
                        PairingWizardStep.SyncReconnect
                    } else {
                        PairingWizardStep.PairingReconnect
                    }
                }
                else -> pairingStep
            }
        } else {
            pairingStep
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The write order must match the read order in createFromParcel field for field.
            // Booleans are stored as 1 or 0.
            writeInt(if (hasGrantedPermissions) 1 else 0)
            writeStringList(rejectedMacAddresses)
            writeParcelable(scannedDevice, flags)
            writeParcelable(pairingData, flags)
            writeInt(if (hasConfirmedConfiguration) 1 else 0)
            writeInt(if (hasSavedDevice) 1 else 0)
            writeInt(if (syncComplete) 1 else 0)
            writeInt(if (hasSeenSoftwareInfo) 1 else 0)
            writeInt(if (hasDisconnected) 1 else 0)
        }
    }

    /**
     * Parcelable needs a static CREATOR, and naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<PairingState> {
        override fun createFromParcel(parcel: Parcel): PairingState {
            return parcel.run {
                // Reads in the same order as writeToParcel. Any non-zero int reads back as true.
                PairingState(
                        hasGrantedPermissions = readInt() != 0,
                        rejectedMacAddresses = createStringArrayList(),
                        scannedDevice = readParcelable(PairingState::class.java.classLoader),
                        pairingData = readParcelable(PairingState::class.java.classLoader),
                        hasConfirmedConfiguration = readInt() != 0,
                        hasSavedDevice = readInt() != 0,
                        syncComplete = readInt() != 0,
                        hasSeenSoftwareInfo = readInt() != 0,
                        hasDisconnected = readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<PairingState?> {
            return Array(size) { null }
        }
    }
}
