package g.e.a.b.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.core.logger.LoggerFactory;

/**
 * Collection of static utility methods for bluetooth operations.
 */
public class BluetoothUtils {

    static {
        LoggerFactory.getLogger("GDI#BluetoothUtils");
    }

    /**
     * Obtains the bluetooth adapter, falling back to the default adapter.
     *
     * @param context Context used to get the bluetooth adapter.
     * @return {@link BluetoothAdapter} or null
     */
    @TargetApi(18)
    public static BluetoothAdapter getBluetoothAdapter(final Context context) {
        BluetoothAdapter adapter = null;

        try {
            // This is to handle old versions without the support.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (context != null) {
                    final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                    adapter = bluetoothManager.getAdapter();
                }
            }

            if (adapter == null) {
                adapter = BluetoothAdapter.getDefaultAdapter();
            }
        } catch (Throwable t) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }

        return adapter;
    }

    /**
     * Checks if system Bluetooth is enabled. It includes some neat &quot;try-catch&quot; logic.
     *
     * @param context the context used to get the Bluetooth adapter
     * @return true if Bluetooth is enabled
     */
    public static boolean isBluetoothEnabled(final Context context) {
        final BluetoothAdapter adapter = getBluetoothAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
    /**
     * Reports whether the host device has a bluetooth hardware feature.
     *
     * @param context context
     * @return true if and only if the host device has a bluetooth hardware feature.
     */
    public static boolean hasBluetoothFeature(final Context context){
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    /**
     * 确定设备是否支持Bluetooth LE，基于{@link PackageManager#FEATURE_BLUETOOTH_LE}.
     *
     * @param context
     *            The application context object.
     * @return true if the device supports BLE. false otherwise.
     */
    public static boolean isBleSupported(Context context) {
        boolean isBleSupported = false;
        
        try {
            // 该检查仅适用于API 18或更高版本。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
    
                final String kFeatureBluetoothLE = "android.hardware.bluetooth_le";
                PackageManager pm = (null != context) ?  context.getPackageManager() : null;
                if (null != pm) {
                    isBleSupported = pm.hasSystemFeature(kFeatureBluetoothLE);
                }
            }
        } catch (Throwable t) {
        }
        
        return isBleSupported;
    }
}
