/*
 * Broadcast receiver that watches Bluetooth bond-state changes and forwards them to a listener as
 * bonded or not bonded. register and unregister both go through the application context and the
 * registered flag, so repeated calls register or unregister at most once.
 */
package app.pairing.bond;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingViewModel.StateCallback;

import device.pairing.listener.PairingCallbackBase;

public class BondStateReceiver extends BroadcastReceiver {

    @Nullable
    public PairingCallbackBase listener;
    public boolean registered;

    public BondStateReceiver(@Nullable PairingCallbackBase listener) {
        this.listener = listener;
    }

    /**
     * Register the BroadcastReceiver for BOND_STATE_CHANGED callbacks
     * @param context used to get the application context
     * @return the result of registerReceiver, or null if already registered
     */
    @Nullable
    public Intent register(@NonNull Context context){
        IntentFilter intentFilter = null;
        try {
            // The flag is set in finally, so it is true after either branch, and a second register
            // returns null without registering.
            intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            // only register once
            if (!registered) {
                // Registers on the application context rather than the caller's context;
                // unregister uses the same application context to match.
                Context applicationContext = context.getApplicationContext();
                return applicationContext.registerReceiver(this, intentFilter);
            }
            else {
                return null;
            }
        } finally {
            registered = true;
        }
    }

    /**
     * Unregister the BroadcastReceiver
     * @param context used to get the application context
     */
    public void unregister(@NonNull Context context){
        if (registered) {
            Context applicationContext = context.getApplicationContext();
            applicationContext.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = null;
        int bondState;
        device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device != null && listener != null) {
            // Reads the bond state from the device itself, not from the intent's bond-state extra.
            bondState = device.getBondState();
            switch (bondState) {
                // listener must also be a StateCallback, or this cast throws ClassCastException.
                // BONDING counts as not bonded, and any other state value is ignored.
                case BluetoothDevice.BOND_BONDED:
                    ((StateCallback)listener).onDeviceBonded(device);
                    break;
                case BluetoothDevice.BOND_BONDING:
                case BluetoothDevice.BOND_NONE:
                    ((StateCallback)listener).onDeviceNotBonded(device);
                    break;
            }
        }
    }

}
