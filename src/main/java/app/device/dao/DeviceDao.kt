/*
 * Room data access for DeviceData rows: lookups by MAC address, unit id or kid id, whole-row
 * inserts, updates and deletes, and single-column updates keyed by unitId. The converters listed
 * on the class apply to every query here, which is what lets kidId be bound as an UnsignedInteger.
 * Bulk saves go through updateDevices, which clears battery status on copies before handing them
 * to the protected upsert.
 */
package app.device.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update
import app.db.converters.UnsignedIntegerConverter
import com.garmin.android.apps.vivokid.data.device.BatteryLevelConverter
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.data.util.DateTimeConverter
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo
import com.google.common.primitives.UnsignedInteger

@Dao
@TypeConverters(
    BatteryLevelConverter::class,
    DateTimeConverter::class,
    UnsignedIntegerConverter::class
)
abstract class DeviceDao {
    @Query("SELECT * FROM DeviceData")
    abstract suspend fun getAllDevices(): List<DeviceData>

    @Query("SELECT * FROM DeviceData WHERE macAddress IS NOT NULL")
    abstract suspend fun getDevicesWithMacAddress(): List<DeviceData>

    /**
     * LIMIT 1 returns one row when several share the value, with no ORDER BY to pick which; no
     * match gives null. The unitId and kidId lookups behave the same way.
     */
    @Query("SELECT * FROM DeviceData WHERE macAddress = :macAddress LIMIT 1")
    abstract suspend fun findByMacAddress(macAddress: String): DeviceData?

    @Query("SELECT * FROM DeviceData WHERE unitId = :unitId LIMIT 1")
    abstract suspend fun findByUnitId(unitId: Long): DeviceData?

    @Query("SELECT * FROM DeviceData WHERE kidId = :kidId LIMIT 1")
    abstract suspend fun findByKidId(kidId: UnsignedInteger): DeviceData?

    suspend fun findByKidId(kidId: Long): DeviceData? {
        // Guava's valueOf(long) throws IllegalArgumentException outside 0 to 2^32-1, so an id such
        // as -1 fails here before any query runs.
        val unsignedKidId = UnsignedInteger.valueOf(kidId)
        return findByKidId(unsignedKidId)
    }

    /**
     * REPLACE deletes any row that conflicts on a key and then inserts the new one, so stored rows
     * are overwritten whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun upsert(devices: List<DeviceData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDevices(devices: List<DeviceData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(device: DeviceData)

    @Delete
    abstract suspend fun deleteDevices(devices: List<DeviceData>)

    /**
     * Rows are matched by primary key; a device with no stored row changes nothing.
     */
    @Update
    abstract suspend fun update(device: DeviceData)

    /**
     * Passing null clears the column; an unknown unitId updates no rows.
     */
    @Query("UPDATE DeviceData SET gdxml = :gdxml WHERE unitId = :unitId")
    abstract suspend fun setBLOB(gdxml: ByteArray?, unitId: Long)

    @Query("UPDATE DeviceData SET softwareVersion = :version WHERE unitId = :unitId")
    abstract suspend fun updateSoftwareVersion(version: String?, unitId: Long)

    @Query("UPDATE DeviceData SET availableSoftwareVersion = :version WHERE unitId = :unitId")
    abstract suspend fun updateAvailableSoftwareVersion(version: String?, unitId: Long)

    @Query("UPDATE DeviceData SET battery_level = :status WHERE unitId = :unitId")
    abstract suspend fun updateBatteryStatus(unitId: Long, status: WellnessDeviceInfo.BatteryStatus)

    suspend fun updateDevices(devices: Array<DeviceData>) {
        // Saved copies have their battery level cleared.
        val sanitizedDevices = devices.map {
            // copy builds new objects, so the caller's array elements keep their battery status;
            // only the saved values lose it.
            it.copy(
                batteryStatus = null,
            )
        }
        upsert(sanitizedDevices)
    }
}
