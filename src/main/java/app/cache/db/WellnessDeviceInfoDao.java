/*
 * Reads cached device information and stored pairing keys from cursors. mapRow looks up each
 * column by name and copies values into a new DeviceInfoRecord through BaseDao's readString,
 * readLong and readBlob helpers. readPairedDevice reads fixed column positions into a PairingKeys
 * object. Unlike the singleton DAOs, it is built with an explicit SQLiteDatabase passed to
 * BaseDao.
 */
package app.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo;

import g.e.a.handshake.PairingKeys;

@Deprecated
public class WellnessDeviceInfoDao extends BaseDao implements RowMapper<DeviceInfoRecord> {
    public WellnessDeviceInfoDao(SQLiteDatabase db) {
        super(db);
    }

    @Override
    public DeviceInfoRecord mapRow(Cursor cursor) {
        // getColumnIndex returns -1 for a column the query did not select rather than throwing, so
        // a narrower projection still reaches the read helpers.
        int lastConnectedIndex = cursor.getColumnIndex("last_connected_timestamp");
        int friendlyNameIndex = cursor.getColumnIndex("bt_friendly_name");
        int imageIndex = cursor.getColumnIndex("image_url");
        int unitIndex = cursor.getColumnIndex("unit_id");
        int macIndex = cursor.getColumnIndex("mac_address");
        int productDisplayNameIndex = cursor.getColumnIndex("product_display_name");
        int productNbrIndex = cursor.getColumnIndex("product_nbr");
        int softwareVersionIndex = cursor.getColumnIndex("software_version");
        int videoUrlIndex = cursor.getColumnIndex("video_url");
        int tutorialVideoIndex = cursor.getColumnIndex("training_video_url");
        int deviceXmlIndex = cursor.getColumnIndex("garmin_device_xml");
        int connectedIndex = cursor.getColumnIndex("is_connected");
        int skuIndex = cursor.getColumnIndex("sku");
        int displayNameIndex = cursor.getColumnIndex("display_name");
        int batteryStatusIndex = cursor.getColumnIndex("battery_status");
        int serialNumberIndex = cursor.getColumnIndex("serial_number");
        int availableSwVersionIndex = cursor.getColumnIndex("available_software_version");

        // Fields are filled from the cursor's current row, so the cursor must already be
        // positioned on a row.
        DeviceInfoRecord deviceInfoRecord = new DeviceInfoRecord();
        deviceInfoRecord.lastConnectedTimestamp = readLong(cursor, lastConnectedIndex);
        String tempBtName = readString(cursor, friendlyNameIndex);
        deviceInfoRecord.friendlyName = tempBtName;
        String tempImageUrl = readString(cursor, imageIndex);
        long tempUnitId = readLong(cursor, unitIndex);
        deviceInfoRecord.macAddress = readString(cursor, macIndex);
        deviceInfoRecord.productDisplayName = readString(cursor, productDisplayNameIndex);
        deviceInfoRecord.productNumber = readString(cursor, productNbrIndex);
        deviceInfoRecord.softwareVersion = readString(cursor, softwareVersionIndex);
        String tempVideoUrl = readString(cursor, videoUrlIndex);
        String tempTutVideo = readString(cursor, tutorialVideoIndex);
        deviceInfoRecord.garminDeviceXml = readBlob(cursor, deviceXmlIndex);
        boolean tempIsConnected = !cursor.isNull(connectedIndex) && cursor.getInt(connectedIndex) > 0;
        deviceInfoRecord.sku = readString(cursor, skuIndex);
        String tempDisplayName = readString(cursor, displayNameIndex);
        deviceInfoRecord.displayName = tempDisplayName;
        // The stored status text is passed through BatteryStatus.fromStatus and back with
        // getStatus, so the record holds the status string of the constant that fromStatus
        // selects.
        deviceInfoRecord.batteryStatus = WellnessDeviceInfo.BatteryStatus.fromStatus(readString(cursor, batteryStatusIndex)).getStatus();
        deviceInfoRecord.serialNumber = readString(cursor, serialNumberIndex);
        deviceInfoRecord.availableSoftwareVersion = readString(cursor, availableSwVersionIndex);
        return deviceInfoRecord;
    }

    /**
     * Expects the cursor's columns in the order address, ediv, rand, irk; a query selecting them
     * in another order fills the wrong fields.
     */
    public PairingKeys readPairedDevice(Cursor c) {
        // The address is read with Cursor.getString directly, while the three key blobs go through
        // readBlob.
        String address = c.getString(0);
        byte[] ediv = readBlob(c, 1);
        byte[] rand = readBlob(c, 2);
        byte[] irk = readBlob(c, 3);
        return new PairingKeys(address, ediv, rand, irk, true);
    }
}
