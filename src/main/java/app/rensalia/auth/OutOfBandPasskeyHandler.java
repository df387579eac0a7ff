/*
 * Receives the device's out-of-band passkey for the second Bluetooth controller and hands it to
 * the key store. onDeviceReady creates the coroutine scope, keeps the device info and registers
 * for message type 5112. handleMessage relies on both, so it can only run after that call.
 * onConnectionClosed cancels the scope. Each message is answered through the scope before any key
 * is saved.
 */
package app.rensalia.auth;

import app.rensalia.device.DeviceInfo;
import app.rensalia.device.MessageHandler;
import app.rensalia.device.Messenger2;
import app.rensalia.device.Responder;
import app.rensalia.device.ResponseStatus;
import app.rensalia.device.SessionHandler;
import app.util.CommonUtils;

import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Handles Out of Band passkey messages from the device.
 */
public final class OutOfBandPasskeyHandler implements SessionHandler, MessageHandler {

    /**
     * Null until onDeviceReady runs; a new scope is created on each such call, and replies are
     * launched in it.
     */
    private CoroutineScope coroutineScope;
    private DeviceInfo deviceInfo;

    private final KeyStore2 authDelegate;

    public OutOfBandPasskeyHandler(final KeyStore2 authDelegate) {
        this.authDelegate = authDelegate;
    }

    @Override
    public void onDeviceReady(final DeviceInfo deviceInfo, final Messenger2 messenger) {
        coroutineScope = CoroutineScopeKt.CoroutineScope(new CoroutineName("OutOfBandPasskeyHandler"));
        this.deviceInfo = deviceInfo;
        // out of band passkey messages
        messenger.registerHandler(5112, this);
    }

    @Override
    public void onConnectionClosed(final String connectionId) {
        CoroutineScopeKt.cancel(coroutineScope, "OutOfBandPasskeyHandler closed", null);
    }

    @Override
    public void handleMessage(final int type, final byte[] payload, final Responder responder) {
        // A key is 16 bytes, so a shorter payload gets a LENGTH_ERROR reply and nothing is saved.
        // A longer payload passes, and only its first 16 bytes are kept.
        if (payload.length < 16) {
            CommonUtils.launchAndRespondDefaults(responder, coroutineScope, ResponseStatus.LENGTH_ERROR, null, 4);
            return;
        }

        // The ACK payload is 1 here and 0 below, which tells a single-controller connection, where
        // nothing is saved, apart from a dual one.
        if (!deviceInfo.isDualBluetoothConnection()) {
            // Not a dual connection.
            CommonUtils.launchAndRespond(responder,
                    coroutineScope, ResponseStatus.ACK, new byte[]{ 1 });
            return;
        }

        CommonUtils.launchAndRespond(responder,
                coroutineScope, ResponseStatus.ACK, new byte[]{ 0 });

        final String bleMacAddress = deviceInfo.getBleMacAddress();
        final String btcMacAddress = deviceInfo.getBtcMacAddress();
        // The key is saved under the MAC address of the controller this session was not opened on.
        String connectionId = Objects.equals(deviceInfo.getConnectionId(), btcMacAddress) ?
                bleMacAddress : btcMacAddress;
        // If the session's connection ID matches neither MAC, the key goes under the BTC address.
        // It is skipped only when the chosen address is null.
        if (connectionId != null) {
            final byte[] key = java.util.Arrays.copyOfRange(payload, 0, 16);
            authDelegate.saveOutOfBandPasskey(connectionId, key);
        }
    }

    @Override
    public Set<Integer> getSupportedFlags() {
        return kotlin.collections.SetsKt.emptySet();
    }
}
