/*
 * Holds the summary metrics of one activity, built by Moshi from JSON under the @Json names, with
 * the two start times read through the ConnectTimestampLocal and ConnectTimestampUtc qualifiers.
 * It is also Parcelable so it can be passed between Android components. writeToParcel and
 * Creator.createFromParcel share one fixed field order. Each nullable number is written as a
 * presence flag and then its value. getPoolSize turns the two pool fields into a PoolSize, and the
 * companion's default builds a placeholder instance.
 */
package com.garmin.android.apps.vivokid.network.dto.activity

import com.garmin.android.apps.vivokid.models.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampLocal
import com.garmin.android.apps.vivokid.network.adapters.ConnectTimestampUtc

import com.squareup.moshi.Json

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

@Keep
data class ActivitySummaryMetrics(
        @param:Json(name = "averageRunCadence") val averageRunCadenceStepsPerMinute: Double?,
        @param:Json(name = "maxRunCadence") val maxRunCadenceStepsPerMin: Double?,
        @param:Json(name = "averageSpeed") val averageSpeedMetersPerSecond: Double?,
        @param:Json(name = "distance") val distanceMeters: Double?,
        @param:Json(name = "duration") val durationSeconds: Double?,
        @param:Json(name = "elevationGain") val elevationGainMeters: Double?,
        @param:Json(name = "elevationLoss") val elevationLossMeters: Double?,
        @param:ConnectTimestampLocal @param:Json(name = "startTimeLocal") val startTime: LocalDateTime?,
        @param:ConnectTimestampUtc @param:Json(name = "startTimeGMT") val startTimeUTC: DateTime?,
        @param:Json(name = "poolLength") val poolLength: Double?,
        @param:Json(name = "unitOfPoolLength") val poolUnit: PoolUnit?,
        @param:Json(name = "maxSpeed") val maxSpeedMetersPerSecond: Double?,
        @param:Json(name = "numberOfActiveLengths") val numberOfActiveLengths: Int?
) : Parcelable {

    /**
     * Falls back to the default pool size when the length or the unit is missing.
     */
    fun getPoolSize(): PoolSize {
        // Copying the properties into locals lets the null checks below smart-cast both values to
        // non-null.
        val length = poolLength
        val unit = poolUnit
        return if (length != null && unit != null) {
            // Both parts must be present: a length of 25.0 with a null unit still yields the
            // default size, not a 25-unit pool.
            PoolSize(length, unit.type)
        } else PoolSize.getDefault()
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable number is written as int 1 followed by the value, or as a lone int 0 when
        // null. A null distance takes one int, while 25.0 takes an int and a double.
        // createFromParcel reads the flag first, so both methods must keep the same fields in the
        // same order.
        if (this.averageRunCadenceStepsPerMinute != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.averageRunCadenceStepsPerMinute)
        } else {
            parcel.writeInt(0)
        }
        if (this.maxRunCadenceStepsPerMin != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.maxRunCadenceStepsPerMin)
        } else {
            parcel.writeInt(0)
        }
        if (this.averageSpeedMetersPerSecond != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.averageSpeedMetersPerSecond)
        } else {
            parcel.writeInt(0)
        }
        if (this.distanceMeters != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.distanceMeters)
        } else {
            parcel.writeInt(0)
        }
        if (this.durationSeconds != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.durationSeconds)
        } else {
            parcel.writeInt(0)
        }
        if (this.elevationGainMeters != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.elevationGainMeters)
        } else {
            parcel.writeInt(0)
        }
        if (this.elevationLossMeters != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.elevationLossMeters)
        } else {
            parcel.writeInt(0)
        }
        // writeSerializable records null itself, so the two timestamps need no presence flag and
        // are read back with readSerializable in the same order.
        parcel.writeSerializable(this.startTime)
        parcel.writeSerializable(this.startTimeUTC)
        if (this.poolLength != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.poolLength)
        } else {
            parcel.writeInt(0)
        }
        // The unit writes its own fields inline into this parcel, and the reader rebuilds it from
        // the same position with PoolUnit's creator.
        if (this.poolUnit != null) {
            parcel.writeInt(1)
            this.poolUnit.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.maxSpeedMetersPerSecond != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.maxSpeedMetersPerSecond)
        } else {
            parcel.writeInt(0)
        }
        // This count is written with writeInt rather than writeDouble, so the reader must use
        // readInt at this position.
        if (this.numberOfActiveLengths != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.numberOfActiveLengths)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Any
     * field added later must be placed at matching positions in both methods.
     */
    class Creator : Parcelable.Creator<ActivitySummaryMetrics> {
        override fun createFromParcel(source: Parcel): ActivitySummaryMetrics {
            // A nonzero flag means a double follows; zero means the value was null and nothing
            // more was written for it.
            val averageRunCadenceStepsPerMinute = if (source.readInt() != 0) source.readDouble() else null
            val maxRunCadenceStepsPerMin = if (source.readInt() != 0) source.readDouble() else null
            val averageSpeedMetersPerSecond = if (source.readInt() != 0) source.readDouble() else null
            val distanceMeters = if (source.readInt() != 0) source.readDouble() else null
            val durationSeconds = if (source.readInt() != 0) source.readDouble() else null
            val elevationGainMeters = if (source.readInt() != 0) source.readDouble() else null
            val elevationLossMeters = if (source.readInt() != 0) source.readDouble() else null
            // The cast restores the Joda type, and a null that was written comes back as null.
            val startTime = source.readSerializable() as LocalDateTime?
            val startTimeUTC = source.readSerializable() as DateTime?
            val poolLength = if (source.readInt() != 0) source.readDouble() else null
            val poolUnit = if (source.readInt() != 0) parcelableCreator<PoolUnit>().createFromParcel(source) else null
            val maxSpeedMetersPerSecond = if (source.readInt() != 0) source.readDouble() else null
            val numberOfActiveLengths = if (source.readInt() != 0) source.readInt() else null
            // Arguments follow the constructor's declaration order, which differs from nothing
            // here because read order and declaration order are the same.
            return ActivitySummaryMetrics(averageRunCadenceStepsPerMinute, maxRunCadenceStepsPerMin, averageSpeedMetersPerSecond,
                    distanceMeters, durationSeconds, elevationGainMeters, elevationLossMeters, startTime, startTimeUTC,
                    poolLength, poolUnit, maxSpeedMetersPerSecond, numberOfActiveLengths)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ActivitySummaryMetrics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActivitySummaryMetrics> = ActivitySummaryMetrics.Creator()

        /**
         * The getter runs on each access, so every read returns a new instance stamped with the
         * current time.
         */
        val default: ActivitySummaryMetrics
            get() {
                val now = LocalDateTime.now()
                // Distance and duration are 0.0 rather than null. toDateTime() places the local
                // time in the JVM's default time zone to fill the UTC start.
                return ActivitySummaryMetrics(null, null, null, 0.0, 0.0,
                        null, null, now, now.toDateTime(), null, null, null, null)
            }
    }
}
