/*
 * Holds one connected device's identity, Bluetooth link settings, configuration flags and key
 * material in public final fields, and its DeviceInfo getters each return one field unchanged.
 * originalConfiguration, encryptionEnabled, keyData and keyLength have no getter here, so they are
 * reachable only as fields. The sets and key array are kept as passed, so later changes the caller
 * makes to them show through.
 */
package app.transport;

import app.rensalia.device.DeviceInfo;

import java.util.Set;

public final class DeviceConfiguration implements DeviceInfo {
    public final String connectionId;
    /**
     * unitId is a long while productNumber and softwareVersion are ints, matching the getter
     * return types.
     */
    public final long unitId;
    public final int productNumber;
    public final String deviceName;
    public final int softwareVersion;
    public final boolean dualBluetoothConnection;
    public final int bluetoothLimitation;
    public final Set<Integer> configurationFlags;
    public final String bleMacAddress;
    public final String btcMacAddress;
    /**
     * Kept beside configurationFlags as a second set; only configurationFlags is exposed through
     * getConfigurationFlags.
     */
    public final Set<Integer> originalConfiguration;
    public final boolean encryptionEnabled;
    /**
     * keyLength arrives separately and is not compared with keyData.length here.
     */
    public final byte[] keyData;
    public final int keyLength;

    /**
     * Assigns every argument to its field with no checks, so null strings or sets pass through to
     * the getters as is.
     */
    public DeviceConfiguration(String connectionId,
                               long unitId,
                               int productNumber,
                               String deviceName,
                               int softwareVersion,
                               boolean dualBluetoothConnection,
                               int bluetoothLimitation,
                               Set<Integer> configurationFlags,
                               String bleMacAddress,
                               String btcMacAddress,
                               Set<Integer> originalConfiguration,
                               boolean encryptionEnabled,
                               byte[] keyData,
                               int keyLength) {
        this.connectionId = connectionId;
        this.unitId = unitId;
        this.productNumber = productNumber;
        this.deviceName = deviceName;
        this.softwareVersion = softwareVersion;
        this.dualBluetoothConnection = dualBluetoothConnection;
        this.bluetoothLimitation = bluetoothLimitation;
        this.configurationFlags = configurationFlags;
        this.bleMacAddress = bleMacAddress;
        this.btcMacAddress = btcMacAddress;
        this.originalConfiguration = originalConfiguration;
        this.encryptionEnabled = encryptionEnabled;
        this.keyData = keyData;
        this.keyLength = keyLength;
    }

    @Override
    public String getBleMacAddress() {
        return this.bleMacAddress;
    }

    @Override
    public int getBluetoothLimitation() {
        return this.bluetoothLimitation;
    }

    @Override
    public String getBtcMacAddress() {
        return this.btcMacAddress;
    }

    @Override
    public Set<Integer> getConfigurationFlags() {
        return this.configurationFlags;
    }

    @Override
    public String getConnectionId() {
        return this.connectionId;
    }

    @Override
    public String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public int getProductNumber() {
        return this.productNumber;
    }

    @Override
    public int getSoftwareVersion() {
        return this.softwareVersion;
    }

    @Override
    public long getUnitId() {
        return this.unitId;
    }

    @Override
    public boolean isDualBluetoothConnection() {
        return this.dualBluetoothConnection;
    }
}
