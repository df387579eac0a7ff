/*
 * Holds one paired device's record, stored as a Room row and able to travel through a Parcel. Room
 * maps the DateTime column through DateTimeConverter and keeps the four byte arrays as BLOBs.
 * equals and hashCode compare those arrays by content. writeToParcel and PairedDeviceDataCreator
 * must handle the six fields in the same order.
 */
package com.garmin.android.apps.vivokid.data.device

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.TypeConverters
import com.garmin.android.apps.vivokid.data.util.DateTimeConverter
import org.joda.time.DateTime

/**
 * Lets Room store lastConnectedTimestamp as epoch milliseconds through DateTimeConverter.
 */
@TypeConverters(DateTimeConverter::class)
data class PairedDeviceData(
        val macAddress: String,
        val lastConnectedTimestamp: DateTime,
        @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
        val longTermKey: ByteArray?,
        @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
        val encryptedDiversifier: ByteArray?,
        @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
        val random: ByteArray?,
        @ColumnInfo(typeAffinity = ColumnInfo.BLOB)
        val gdxml: ByteArray) : Parcelable {

    // Byte arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PairedDeviceData

        if (macAddress != other.macAddress) return false
        if (lastConnectedTimestamp != other.lastConnectedTimestamp) return false
        // Two null arrays count as equal, and a null array never equals a non-null one; otherwise
        // the contents decide.
        if (longTermKey != null) {
            if (other.longTermKey == null) return false
            if (!longTermKey.contentEquals(other.longTermKey)) return false
        } else if (other.longTermKey != null) return false
        if (encryptedDiversifier != null) {
            if (other.encryptedDiversifier == null) return false
            if (!encryptedDiversifier.contentEquals(other.encryptedDiversifier)) return false
        } else if (other.encryptedDiversifier != null) return false
        if (random != null) {
            if (other.random == null) return false
            if (!random.contentEquals(other.random)) return false
        } else if (other.random != null) return false
        // gdxml is non-null, so it needs no null branch.
        if (!gdxml.contentEquals(other.gdxml)) return false

        return true
    }

    /**
     * Mirrors equals: each array adds its contentHashCode and a null array adds 0, so equal
     * records hash alike.
     */
    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = 31 * result + lastConnectedTimestamp.hashCode()
        result = 31 * result + (longTermKey?.contentHashCode() ?: 0)
        result = 31 * result + (encryptedDiversifier?.contentHashCode() ?: 0)
        result = 31 * result + (random?.contentHashCode() ?: 0)
        result = 31 * result + gdxml.contentHashCode()
        return result
    }

    // Parcelable implementation
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        // The DateTime goes in as a Serializable, and createFromParcel casts it back.
        dest.writeSerializable(lastConnectedTimestamp)
        // A null array is written so that createByteArray reads null back, which keeps the
        // nullable arrays nullable.
        dest.writeByteArray(longTermKey)
        dest.writeByteArray(encryptedDiversifier)
        dest.writeByteArray(random)
        dest.writeByteArray(gdxml)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PairedDeviceData> = PairedDeviceDataCreator()
    }

    class PairedDeviceDataCreator : Parcelable.Creator<PairedDeviceData> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them; the !! on macAddress and
         * gdxml throws if the parcel held null there.
         */
        override fun createFromParcel(source: Parcel): PairedDeviceData =
                PairedDeviceData(
                        macAddress = source.readString()!!,
                        lastConnectedTimestamp = source.readSerializable() as DateTime,
                        longTermKey = source.createByteArray(),
                        encryptedDiversifier = source.createByteArray(),
                        random = source.createByteArray(),
                        gdxml = source.createByteArray()!!)

        override fun newArray(size: Int) = arrayOfNulls<PairedDeviceData>(size)
    }
}
