/*
 * Shared string keys for pairing broadcasts: fixed action and extra names, some aliased to one
 * value, plus strings read from the pairing adapter. Each adapter-backed field is assigned once,
 * in declaration order, when the class first loads. PairingInitializer must therefore already have
 * an adapter by then, and later adapter changes are not seen.
 */
package app.pairing.ble;

import app.pairing.handshake.PairingAdapter;
import app.pairing.handshake.PairingInitializer;

public final class PairingKeys {
    // Actions and extras of the device link's broadcasts (sent by LegacyConnectionCallback and
    // HandshakeBroadcaster) and of Android's Bluetooth pairing broadcasts.
    public static final String ACTION_HANDSHAKE_COMPLETED = "com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED";
    /**
     * Alias: the same string as ACTION_HANDSHAKE_COMPLETED, so a filter on either name matches the
     * same broadcasts.
     */
    public static final String ACTION_DEVICE_INFO = ACTION_HANDSHAKE_COMPLETED;
    public static final String ACTION_DEVICE_DISCONNECTED = "com.garmin.android.gdi.ACTION_DEVICE_DISCONNECTED";
    /**
     * Alias of ACTION_DEVICE_DISCONNECTED; likewise, EXTRA_DEVICE_INFO and EXTRA_DEVICE_ADDRESS
     * below alias the profile and MAC extras.
     */
    public static final String ACTION_DISCONNECT = ACTION_DEVICE_DISCONNECTED;
    public static final String ACTION_CONNECTING_FAILURE = "com.garmin.android.gdi.ACTION_DEVICE_CONNECTING_FAILURE";
    public static final String ACTION_CONNECTING_TIMEOUT = "com.garmin.android.gdi.ACTION_DEVICE_CONNECTING_TIMEOUT";
    public static final String ACTION_AUTHENTICATED = "com.garmin.android.gdi.ACTION_DEVICE_AUTHENTICATED";
    public static final String ACTION_PASSKEY_REQUIRED = "com.garmin.android.gdi.ACTION_PAIRING_PASSKEY_REQUIRED";
    /**
     * These three take their values from the platform's BluetoothDevice constants.
     */
    public static final String ACTION_PAIRING_REQUEST = android.bluetooth.BluetoothDevice.ACTION_PAIRING_REQUEST;
    public static final String ACTION_BOND_STATE_CHANGED = android.bluetooth.BluetoothDevice.ACTION_BOND_STATE_CHANGED;
    public static final String ACTION_ACL_DISCONNECTED = android.bluetooth.BluetoothDevice.ACTION_ACL_DISCONNECTED;
    public static final String EXTRA_DEVICE_PROFILE = "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_PROFILE";
    public static final String EXTRA_DEVICE_INFO = EXTRA_DEVICE_PROFILE;
    public static final String EXTRA_UNIT_ID = "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID";
    public static final String EXTRA_MAC_ADDRESS = "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_MAC_ADDRESS";
    public static final String EXTRA_DEVICE_ADDRESS = EXTRA_MAC_ADDRESS;
    public static final String EXTRA_MESSAGE = "com.garmin.android.gdi.EXTRA_FAILURE_CODE";
    public static final String EXTRA_PASSKEY_TIMEOUT = "com.garmin.android.gdi.EXTRA_PAIRING_PASSKEY_TIMEOUT";
    public static final String EXTRA_GBLE_LONG_TERM_KEY = "com.garmin.android.gdi.EXTRA_LONG_TERM_KEY";
    public static final String EXTRA_GBLE_RAND = "com.garmin.android.gdi.EXTRA_RANDOM_NUMBER";
    public static final String EXTRA_GBLE_EDIV = "com.garmin.android.gdi.EXTRA_ENCRYPTED_DIVERSIFIER";

    // cached adapter from PairingInitializer.getAdapter()
    public static PairingAdapter deviceService;
    /**
     * deviceService is declared above these fields, so it starts null and the first
     * getDeviceService() call here fills it. If getAdapter() returns null, this line throws and
     * the class fails to initialize.
     */
    public static String token = getDeviceService().getToken();
    public static String serial = getDeviceService().getSerial();
    public static String manufacturer = getDeviceService().getManufacturer();
    public static String pairingKey = getDeviceService().getPairingKey();
    /**
     * BleSetupStrategy compares broadcast actions against productName and uses partNumber as an
     * extra key, so these values act as names, not as device data.
     */
    public static String productName = getDeviceService().getProductName();
    public static String sessionId = getDeviceService().getSessionId();
    public static String nonce = getDeviceService().getNonce();
    public static String firmwareVersion = getDeviceService().getFirmwareVersion();
    public static String bluetoothName = getDeviceService().getBluetoothName();
    public static String unitName = getDeviceService().getUnitName();
    public static String partNumber = getDeviceService().getPartNumber();
    public static String hardwareRevision = getDeviceService().getHardwareRevision();
    public static String localName = getDeviceService().getLocalName();
    public static String model = getDeviceService().getModel();
    public static String authKey = getDeviceService().getAuthKey();

    /**
     * Caches the first non-null adapter; while the cache is null, each call asks
     * PairingInitializer again.
     */
    public static PairingAdapter getDeviceService() {
        if (null == deviceService) {
            deviceService = PairingInitializer.getAdapter();
        }
        return deviceService;
    }
}
