package app.cache.db;

/**
 * One row of the old devices table as WellnessDeviceInfoDao reads it; CacheDatabase turns it into a
 * DeviceData when the devices move to the Room database.
 */
public class DeviceInfoRecord {
    /** Time of the last connection in milliseconds, 0 when never connected. */
    public long lastConnectedTimestamp;
    public String macAddress;
    /** The name the band advertises over Bluetooth. */
    public String friendlyName;
    public String productDisplayName;
    public String productNumber;
    public String softwareVersion;
    /** The band's GarminDevice.xml as stored. */
    public byte[] garminDeviceXml;
    public String sku;
    public String displayName;
    /** The status text of WellnessDeviceInfo.BatteryStatus. */
    public String batteryStatus;
    public String serialNumber;
    public String availableSoftwareVersion;

    public long getLastConnectedTimestamp() {
        return lastConnectedTimestamp;
    }
}
