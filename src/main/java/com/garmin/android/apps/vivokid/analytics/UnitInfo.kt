/*
 * Identifies the device behind an analytics event. The factory builds it either from raw values or
 * from DeviceData and derives the software part number along the way. The Parcelable methods copy
 * the five fields in declaration order, and Moshi serializes them using the @Json key names.
 */
package com.garmin.android.apps.vivokid.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.squareup.moshi.Json

@Keep
data class UnitInfo(
    @Json(name = "UnitId") val unitId: Long,
    @Json(name = "Model") val model: String?,
    @Json(name = "ProductSku") val productSku: String?,
    @Json(name = "SoftwarePartNumber") val softwarePartNumber: String,
    @Json(name = "SoftwareVersion") val softwareVersion: String?
) : Parcelable {

    companion object UnitInfoFactory {

        @JvmField val CREATOR = UnitInfoCreator()

        @JvmStatic
        fun create(unitId: Long, model: String?, productSku: String?, productNumber: String, softwareVersion: String?): UnitInfo {
            return UnitInfo(
                unitId = unitId,
                model = model,
                productSku = productSku,
                softwarePartNumber = "006-B$productNumber-00",
                softwareVersion = softwareVersion
            )
        }

        @JvmStatic
        fun create(data: DeviceData): UnitInfo {
            // Passes staticDisplayName as the model and partNumber as the productNumber that goes
            // into the part-number format.
            return create(data.unitId, data.staticDisplayName, data.sku, data.partNumber, data.softwareVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(unitId)
        parcel.writeString(model)
        parcel.writeString(productSku)
        parcel.writeString(softwarePartNumber)
        parcel.writeString(softwareVersion)
    }

    class UnitInfoCreator : Parcelable.Creator<UnitInfo> {
        /**
         * Reads values in the order they were written. The fourth, softwarePartNumber, is asserted
         * non-null with !!, so a parcel holding null there throws.
         */
        override fun createFromParcel(parcel: Parcel): UnitInfo {
            return UnitInfo(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UnitInfo?> {
            return arrayOfNulls<UnitInfo?>(size)
        }
    }
}
