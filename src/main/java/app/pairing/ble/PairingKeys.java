package app.pairing.ble;

import app.pairing.handshake.PairingAdapter;
import app.pairing.handshake.PairingInitializer;

/**
 * Every key is read once from the adapter at class load, in declaration order, and is never
 * refreshed. getDeviceService() must return an adapter by then, or class initialization fails.
 */
public final class PairingKeys {
    // cached adapter from PairingInitializer.getAdapter()
    public static PairingAdapter deviceService;
    public static String token = getDeviceService().getToken();
    public static String serial = getDeviceService().getSerial();
    public static String manufacturer = getDeviceService().getManufacturer();
    public static String pairingKey = getDeviceService().getPairingKey();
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

    public static PairingAdapter getDeviceService() {
        // Only a non-null adapter is cached. A null result is fetched again on the next call.
        if (null == deviceService) {
            deviceService = PairingInitializer.getAdapter();
        }
        return deviceService;
    }
}
