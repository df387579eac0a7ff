/*
 * Turns AuthRegistry callbacks into permission-protected global broadcasts. After authentication
 * it sends the device address and the three key values, and when a passkey is needed it sends the
 * address and the timeout. Both broadcasts use a describe tag built from this instance and the
 * address.
 */
package com.garmin.android.gfdi

import android.content.Context
import android.os.Bundle
import g.e.a.b.bluetooth.BroadcastUtils
import g.e.a.b.bluetooth.ObjectDescriber

/**
 * Open, so a subclass can override either callback and change what is broadcast.
 */
open class DefaultAuthStateCallback(val context: Context) :
    AuthRegistry.Callback {
    override fun onDeviceAuthenticated(
        macAddress: String,
        ltk: ByteArray,
        ediv: ByteArray,
        rand: ByteArray
    ) {
        val args = Bundle()
        // The address extra uses the same key in both broadcasts, so a receiver reads it the same
        // way for either action.
        args.putString("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", macAddress)
        args.putByteArray("com.garmin.android.gdi.EXTRA_LONG_TERM_KEY", ltk)
        args.putByteArray("com.garmin.android.gdi.EXTRA_ENCRYPTED_DIVERSIFIER", ediv)
        args.putByteArray("com.garmin.android.gdi.EXTRA_RANDOM_NUMBER", rand)
        BroadcastUtils.sendGlobalBroadcastWithPermission(
            "com.garmin.android.gdi.ACTION_DEVICE_AUTHENTICATED",
            args,
            ObjectDescriber.describe("GDI#", DefaultAuthStateCallback::class.java.simpleName, this, macAddress),
            context
        )
    }

    override fun onPasskeyRequired(macAddress: String, timeout: Int) {
        val args = Bundle()
        args.putInt("com.garmin.android.gdi.EXTRA_PAIRING_PASSKEY_TIMEOUT", timeout)
        args.putString("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", macAddress)
        BroadcastUtils.sendGlobalBroadcastWithPermission(
            "com.garmin.android.gdi.ACTION_PAIRING_PASSKEY_REQUIRED",
            args,
            ObjectDescriber.describe("GDI#", DefaultAuthStateCallback::class.java.simpleName, this, macAddress),
            context
        )
    }
}
