package com.garmin.android.apps.vivokid.ui.pairing.wizard

import android.os.Parcel
import android.os.Parcelable

/**
 * The declaration order matters: steps are compared by their ordinal.
 */
enum class PairingWizardStep : Parcelable {
    // Pairing Started
    Initialization,
    // Listening for scans
    Scanning,
    // Somewhere in Pairing
    DeviceFound,
    /**
     * PairingReconnect sits just before PairingHandshake and SyncReconnect just before
     * InitialSync. PairingState compares steps by ordinal, so moving constants changes those
     * ranges.
     */
    PairingReconnect,
    PairingHandshake,
    ConfigurationRequired,
    CreateKid,
    RegisterDevice,
    RetrieveKidData,
    ConfigureSettings,
    SaveSettings,
    // Somewhere in Sync
    SyncReconnect,
    InitialSync,
    SyncFinalization,
    // Finalize Setup
    SoftwareInfo,
    PairingFinalization;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by name and restored with valueOf. Reordering constants is fine, but renaming one
        // makes older parcels fail to restore.
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PairingWizardStep> {
        override fun createFromParcel(parcel: Parcel): PairingWizardStep {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PairingWizardStep?> {
            return Array(size) { null }
        }
    }
}
