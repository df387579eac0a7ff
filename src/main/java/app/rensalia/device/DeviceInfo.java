package app.rensalia.device;

import java.util.Set;

public interface DeviceInfo {

    /** @return the version number of the software on the device */
    int getSoftwareVersion();

    /** @return the device's product number */
    int getProductNumber();

    /** @return the device's unit ID */
    long getUnitId();

    /** @return the device's Bluetooth limitation */
    int getBluetoothLimitation();

    /** @return true if the device is connected over 2 Bluetooth controllers. */
    boolean isDualBluetoothConnection();

    /** @return the configuration flags sent by the device */
    Set<Integer> getConfigurationFlags();

    /** @return the MAC address of the Bluetooth low-energy controller */
    String getBleMacAddress();

    /** @return the MAC address of the Bluetooth classic controller */
    String getBtcMacAddress();

    String getConnectionId();

    String getDeviceName();
}
