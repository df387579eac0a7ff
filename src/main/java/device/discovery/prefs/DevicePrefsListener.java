/*
 * A callback that receives a matched Bluetooth device together with a PrefsStore.
 */
package device.discovery.prefs;

import android.bluetooth.BluetoothDevice;

public interface DevicePrefsListener {
    void onDeviceMatched(BluetoothDevice device, PrefsStore prefsStore);
}
