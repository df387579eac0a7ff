/*
 * Stores one kid's device as a Room row that can also be parcelled. Each row is built from either
 * a server protobuf device or a network device DTO. Both factories fill the identity, part and
 * firmware fields from their source and set the battery to UNKNOWN. They leave the pairing data
 * and the available firmware unset. The device type and its static name are not stored but derived
 * from the part number on each read.
 */
package com.garmin.android.apps.vivokid.data.device

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import app.db.converters.UnsignedIntegerConverter
import app.util2.DeviceUtil
import app.util.CommonUtils

import com.garmin.android.apps.vivokid.network.dto.device.Device
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.garmin.proto.generated.FamilyManagement
import com.google.common.primitives.UnsignedInteger

import kotlinx.android.parcel.Parcelize

/**
 * The unique index on kidId allows at most one device row per kid, while unitId is the primary
 * key.
 */
@Keep
@Parcelize
@Entity(indices = [Index(value = ["kidId"], unique = true)])
@TypeConverters(UnsignedIntegerConverter::class)
data class DeviceData(
    @PrimaryKey
    val unitId: Long,
    val kidId: UnsignedInteger,
    val partNumber: String,
    val softwareVersion: String,
    val displayName: String,
    val sku: String,
    val serialNumber: String,
    val applicationKey: String? = null,
    @Embedded
    val pairedDeviceData: PairedDeviceData? = null,
    @Embedded(prefix = "battery_")
    val batteryStatus: BatteryStatus? = null,
    val availableSoftwareVersion: String? = null
) : Parcelable {

    /**
     * Computed on each access and not persisted; null when fromProductNumber finds no match for
     * the part number.
     */
    val garminDeviceType: GarminDeviceType?
        get() = GarminDeviceType.fromProductNumber(partNumber)

    /**
     * Null whenever garminDeviceType is null.
     */
    val staticDisplayName: String?
        get() = garminDeviceType?.displayName

    companion object {
        @JvmStatic
        fun fromServerDevice(device: FamilyManagement.Device, kidId: UnsignedInteger): DeviceData {
            // An absent part suffix becomes an empty string, because partNumber is non-null.
            return DeviceData(
                unitId = device.deviceId,
                kidId = kidId,
                partNumber = DeviceUtil.extractPartSuffix(device.partNumber) ?: "",
                softwareVersion = device.currentFirmwareVersion,
                displayName = CommonUtils.sanitizeDeviceName(device.displayName),
                sku = device.productSku,
                serialNumber = device.serialNumber,
                applicationKey = device.applicationKey,
                batteryStatus = BatteryStatus(WellnessDeviceInfo.BatteryStatus.UNKNOWN)
            )
        }

        fun fromDevice(device: Device, kidId: UnsignedInteger, firmwareVersion: String): DeviceData {
            // Unlike fromServerDevice, the firmware comes from the caller, and a missing sku falls
            // back to an empty string.
            return DeviceData(
                unitId = device.deviceId,
                kidId = kidId,
                partNumber = DeviceUtil.extractPartSuffix(device.partNumber) ?: "",
                softwareVersion = firmwareVersion,
                applicationKey = device.applicationKey,
                displayName = CommonUtils.sanitizeDeviceName(device.displayName),
                sku = device.sku ?: "",
                serialNumber = device.serialNumber,
                batteryStatus = BatteryStatus(WellnessDeviceInfo.BatteryStatus.UNKNOWN)
            )
        }
    }
}
