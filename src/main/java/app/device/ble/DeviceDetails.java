/*
 * Read access to a device's ids, names and keys, a setter for its id, and a test for whether it
 * counts as wellness.
 */
package app.device.ble;

public interface DeviceDetails {

    long getDeviceId();

    String getSku();

    String getProductName();

    String getSerialNumber();

    String getModelCode();

    String getDisplayName();

    String getApplicationKey();

    void setDeviceId(long deviceId);

    boolean isWellnessDevice2();
}
