/*
 * Pairs a metric's index with its MetricDescriptorKey and carries both through a Parcel. Each
 * value is preceded by a 0 or 1 null flag. The key travels as its enum constant name and is turned
 * back into a constant with enumValueOf.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class MetricDescriptor(
    @Json(name = "metricsIndex") val metricsIndex: Int?,
    @Json(name = "key") val key: MetricDescriptorKey?
) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        val tmpMetricsIndex = metricsIndex
        if (tmpMetricsIndex == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A present index takes two ints, flag 1 and the value, while null takes only flag 0.
            writeInt(tmpMetricsIndex)
        }
        val tmpKey = key
        if (tmpKey == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The key is stored by its Kotlin constant name, such as DirectSpeed, not by its JSON
            // name. The reader must therefore find the same constant name in MetricDescriptorKey.
            writeString(tmpKey.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetricDescriptor> =
            object : Parcelable.Creator<MetricDescriptor> {
                override fun createFromParcel(parcel: Parcel): MetricDescriptor =
                    MetricDescriptor(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readInt()
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The !! throws if the string read is null. enumValueOf throws
                            // IllegalArgumentException if the name matches no constant.
                            enumValueOf<MetricDescriptorKey>(parcel.readString()!!)
                        }
                    )

                override fun newArray(size: Int): Array<MetricDescriptor?> = arrayOfNulls(size)
            }
    }
}
