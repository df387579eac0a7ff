/*
 * Wraps one accepted RFCOMM socket and drives the device handshake over its streams. connect()
 * stores the listener, registers a device manager for the address, and opens the device over the
 * socket's input and output streams using the host capability provider. On success it publishes
 * handshake completion and starts listening for link loss. disconnect() clears the listener under
 * lock before closing the socket, so a later link-loss broadcast no longer reaches it. The lock
 * guards only the callback field.
 */
package app.bluetooth.classic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.garmin.android.gfdi.framework.DeviceManager;
import com.garmin.android.gfdi.framework.GfdiDeviceCompat;

import app.device.connection.HandshakeListener;
import app.rensalia.device.DeviceCapabilityProvider;
import app.core.logger.LoggerFactory;
import app.util.CommonUtils;

import g.e.a.b.bluetooth.ObjectDescriber;
import g.e.a.handshake.ClientConfiguration;
import g.e.a.handshake.Gdi;
import g.e.a.handshake.HandshakeBroadcaster;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;

//***********************************************************************************************//

// Class that represents a single connection of a device to the  Bluetooth Classic Accessory
public class BtcConnection {

    //**********************************************************************************************//

    public final String tag;

    public final Logger logger;

    public final String macAddress;

    public final BluetoothSocket socket;

    //**********************************************************************************************//

    public final Object lock = new byte[0];

    public final Context appContext;

    /**
     * Written by connect and cleared by disconnect; read through getCallback so the broadcast
     * receiver sees the latest value.
     */
    public HandshakeListener callback;

    public BtcConnection(@NonNull String macAddress, @NonNull BluetoothSocket socket, @NonNull Context context, @NonNull ClientConfiguration configuration) {

        // checkBluetoothAddress accepts only the upper-case colon-separated form such as
        // 00:11:22:33:44:AB, so a lower-case address is rejected.
        if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            throw new IllegalArgumentException("invalid macAddress");
        }

        if (socket == null) {
            throw new IllegalArgumentException("socket is null");
        }

        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        if (configuration == null) {
            throw new IllegalArgumentException("configuration is null");
        }

        this.macAddress = macAddress;
        this.socket = socket;
        this.appContext = context.getApplicationContext();

        this.tag = ObjectDescriber.describe("GDI#", "BtcConnection", this, macAddress);

        this.logger = LoggerFactory.getLogger(tag);
    }

    //***********************************************************************************************//

    public void connect(@NonNull HandshakeListener callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback is null");
        }

        synchronized (this.lock) {
            this.callback = callback;
        }

        InputStream inputStream;
        OutputStream outputStream;

        try {
            inputStream = this.socket.getInputStream();
            outputStream = this.socket.getOutputStream();
        } catch (IOException e) {
            logger.warn("Error setting up connection.", e);
            // A stream failure closes the socket and returns without notifying the callback.
            CommonUtils.closeQuietly(this.socket);
            return;
        }

        // Registered after the streams are obtained, and every failure path below terminates it.
        final DeviceManager deviceManager = DeviceManager.register(this.appContext, macAddress, 2);

        Gdi instance = Gdi.getInstance(this.appContext);

        DeviceCapabilityProvider capabilityProvider = instance.hostConfig;

        // Without a capability provider there is nothing to open, so the manager is terminated and
        // the socket closed.
        if (capabilityProvider != null) {
            // Terminates the device when ACTION_ACL_DISCONNECTED arrives for this mac address
            final BroadcastReceiver disconnectionReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    try {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                        String deviceMac = device == null ? null : device.getAddress();

                        // Compares against the captured address; a broadcast with no device yields
                        // null and is ignored.
                        if (macAddress.equals(deviceMac)) {
                            deviceManager.terminate();

                            // Unregistering from inside onReceive makes the receiver one-shot, so
                            // one link loss is reported once.
                            appContext.unregisterReceiver(this);

                            HandshakeListener callback = getCallback();

                            // Reported as a disconnect with status -2; a failing listener is
                            // logged by the Throwable catch below.
                            if (callback != null) {
                                callback.onDeviceDisconnected(macAddress, -2);
                            }
                        }
                    } catch (final Throwable e) {
                        logger.warn("Failed to notify disconnection", e);
                    }
                }
            };

            // The receiver is registered only in the success callback, so link loss before the
            // handshake finishes is not reported.
            GfdiDeviceCompat.INSTANCE.open(inputStream, outputStream, macAddress, capabilityProvider,
                    gfdiDevice -> {
                        logger.info("Started GFDI device");

                        deviceManager.setGfdiDevice(gfdiDevice);

                        HandshakeBroadcaster.notifyHandshakeCompleted(deviceManager.getProfile());

                        IntentFilter filter = new IntentFilter();
                        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                        // Registered after setGfdiDevice and the completion broadcast, so a
                        // disconnect is reported only for a device that finished starting.
                        appContext.registerReceiver(disconnectionReceiver, filter);
                    },
                    error -> {
                        // The listener gets no disconnect notice here, because no receiver was
                        // registered.
                        deviceManager.terminate();

                        logger.warn("Failed to start GFDI device", error);
                    });
        } else {
            logger.error("Failed to start GFDI device. No HostConfiguration available");
            deviceManager.terminate();
            CommonUtils.closeQuietly(this.socket);
        }
    }

    public void disconnect() {
        synchronized (this.lock) {
            // Clearing first means a receiver firing during or after the close finds no callback
            // and stays silent.
            this.callback = null;
        }

        CommonUtils.closeQuietly(this.socket);
    }

    public final HandshakeListener getCallback() {
        synchronized (this.lock) {
            return this.callback;
        }
    }
}
