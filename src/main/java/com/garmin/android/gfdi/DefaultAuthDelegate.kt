/*
 * Implements KeyStore2 by forwarding each pairing-key request and save to the shared AuthRegistry
 * singleton, keyed by connectionId. Only isGarminAuthAllowed decides locally, using the phone's
 * manufacturer and the Bluetooth bond state.
 */
package com.garmin.android.gfdi

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import g.e.a.b.bluetooth.BluetoothUtils
import app.rensalia.auth.KeyStore2
import app.rensalia.auth.PasskeyCallback

class DefaultAuthDelegate(
    context: Context,
    private val macAddress: String
) : KeyStore2 {

    /**
     * Only the application context is kept, so an Activity or Service passed in is not retained by
     * this object.
     */
    private val context: Context = context.applicationContext

    /**
     * Passes the caller's timeout through, while the out-of-band path below passes null.
     */
    override fun onDevicePairingPasskeyRequired(
        connectionId: String,
        timeout: Int,
        passkeyHandler: PasskeyCallback
    ) = AuthRegistry.getInstance().awaitPasskey(connectionId, passkeyHandler, timeout)

    override fun getEncryptedDiversifier(connectionId: String) =
        AuthRegistry.getInstance().getEncryptedDiversifier(connectionId)

    override fun getLongTermKey(connectionId: String) =
        AuthRegistry.getInstance().getLongTermKey(connectionId)

    override fun getRandomNumber(connectionId: String) =
        AuthRegistry.getInstance().getRandomNumber(connectionId)

    override fun isGarminAuthAllowed(connectionId: String): Boolean {
        val adapter = BluetoothUtils.getBluetoothAdapter(context)
        // connectionId is used as the Bluetooth address here, and getRemoteDevice throws
        // IllegalArgumentException for a malformed one.
        val device = adapter.getRemoteDevice(connectionId)
        // True when the manufacturer is VIVO in any letter case; otherwise true only while the
        // device is not bonded. A null manufacturer falls through to the bond check.
        return "VIVO" == Build.MANUFACTURER?.uppercase() ||
                device.bondState != BluetoothDevice.BOND_BONDED
    }

    override fun onOutOfBandPasskeyRequired(
        connectionId: String,
        passkeyHandler: PasskeyCallback
    ) = AuthRegistry.getInstance().awaitPasskey(connectionId, passkeyHandler, null)

    override fun saveAuthenticationInfo(
        connectionId: String,
        ltk: ByteArray,
        ediv: ByteArray,
        randomNumber: ByteArray
    ) = AuthRegistry.getInstance().registerAuthInfo(connectionId, ltk, ediv, randomNumber)

    override fun saveOutOfBandPasskey(connectionId: String, passkey: ByteArray) =
        AuthRegistry.getInstance().setOutOfBandPasskey(connectionId, passkey)
}
