/*
 * Declares what a host must supply to the pairing code. It covers identity and version getters,
 * per-MAC lookups of profiles, records and settings, adding and removing devices, handshake and
 * authorization requests, and startPairing. It extends PairingCallback, so an implementation also
 * receives connection and authorization events. PairingInitializer.initialize stores one
 * implementation and calls its startPairing. NonSetupHandshakeStrategy later reads
 * getDeviceProfile and isNewDevice through PairingInitializer.getAdapter.
 */
package app.pairing.handshake;

import android.content.Context;

import app.util.callback.ValueCallback;
import app.device.ErrorCode;
import app.device.PairedDevice;
import app.device.ProductModel;
import pairing.operation2.ConnectionTimer;
import app.device.ble.DeviceInfoDto;
import pairing.session.PairingRecord;
import app.rensalia.device.DeviceCapabilityProvider;
import g.e.g.settings.SetDeviceSettingsManager;
import com.garmin.device.datatypes.DeviceProfile;

public interface PairingAdapter extends PairingCallback {
    int comparePairingNames(String name, String otherName);

    void deleteDevice(DeviceInfoDto deviceInfo);

    /**
     * NonSetupHandshakeStrategy checks the result for null before it reads the configuration
     * flags.
     */
    DeviceProfile getDeviceProfile(String macAddress);

    SetDeviceSettingsManager getDeviceInfo(String macAddress);

    String getBluetoothName();

    String getDefaultName(Context context);

    String getFirmwareVersion();

    String getHardwareRevision();

    String getAuthKey();

    DeviceCapabilityProvider getServer();

    String getManufacturer();

    String getModel();

    String getNonce();

    String getPairingKey();

    PairingRecord getPairingRecord(String macAddress);

    String getPartNumber();

    String getProductName();

    String getSerial();

    String getToken();

    String getSessionId();

    String getLocalName();

    int getState();

    String getUnitName();

    /**
     * NonSetupHandshakeStrategy takes true to mean a re-pair is already under way, and it stops
     * handling the handshake.
     */
    boolean isNewDevice(DeviceInfoDto deviceInfo);

    boolean isPaired(String macAddress);

    void onConnectionEvent(PairedDevice pairedDevice);

    void registerCallback(PairingCallback pairingCallback);

    boolean removeDevice(DeviceInfoDto deviceInfo);

    void requestAuthorization(String macAddress, int code, ValueCallback<Boolean> valueCallback);

    void sendHandshake(String macAddress, ProductModel productModel, byte[] first, byte[] second, byte[] third);

    void setDeviceFeature(String macAddress, ConnectionTimer.XmlDownloadListener xmlDownloadListener);

    void setDeviceStatus(String macAddress, ErrorCode errorCode, String message);

    void setFirmwareVersion(String firmwareVersion);

    void setModel(String model);

    /**
     * PairingInitializer.initialize calls this only after every delegate is stored, so the
     * PairingInitializer getters already return values here.
     */
    void startPairing();

    void updateDeviceRecord(long id, String value, boolean flag);
}
