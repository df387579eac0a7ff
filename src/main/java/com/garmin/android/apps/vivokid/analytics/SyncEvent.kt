/*
 * Describes one device pairing or sync attempt as an analytics event, which Moshi serializes using
 * the @Json key names and which Android passes between components as a Parcelable. The companion
 * factories build events, turn a None bonding type into null and read network details from the
 * given Context. Whether syncInfo is present later decides the reported event type. writeToParcel
 * and SyncEventCreator must stay matched: the creator has to read fields in exactly the order and
 * encoding they were written.
 */
package com.garmin.android.apps.vivokid.analytics

import com.garmin.android.apps.vivokid.models.parcelableCreator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SyncEvent(
    @Json(name = "UnitInfo") val unitInfo: UnitInfo?,
    @Json(name = "ErrorInfo") val errorInfo: ErrorInfo?,
    @Json(name = "Result") val result: ResultType?,
    @Json(name = "BondingType") val bondingType: BleType?,
    @Json(name = "SyncDetail") val syncInfo: SyncInfo?,
    @Json(name = "ClientInfo") override val clientInfo: ClientInfo,
    @Json(name = "IsBackground") override val isBackground: Boolean,
    @Json(name = "NetworkInfo") override val networkInfo: NetworkInfo
) : AppEvent, Parcelable {
    enum class BleType {
        @Json(name = "Garmin") Garmin,
        @Json(name = "Android") Android,
        @Json(name = "GCM_AUTH") Auth,
        @Json(name = "ANDROID_BONDING") Bonding,
        @Json(name = "NONE") None
    }

    enum class ResultType {
        @Json(name = "Success") Success,
        @Json(name = "Failure") Failure,
        @Json(name = "Abort") Abort
    }

    /**
     * Derived rather than stored: an event with syncInfo reports syncEventType, and one without
     * it, as built by createPairEvent, reports pairingEventType.
     */
    override val type: String
        get() {
            return if (syncInfo != null) syncEventType else pairingEventType
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is preceded by a 1/0 presence marker, and its value follows only after a
     * 1; for example, a pair event with no error writes just 0 for errorInfo. The non-null fields
     * come last with no markers, and isBackground is written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (unitInfo != null) {
            parcel.writeInt(1)
            unitInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (errorInfo != null) {
            parcel.writeInt(1)
            errorInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (result != null) {
            parcel.writeInt(1)
            parcel.writeString(result.name)
        } else {
            parcel.writeInt(0)
        }
        if (bondingType != null) {
            parcel.writeInt(1)
            parcel.writeString(bondingType.name)
        } else {
            parcel.writeInt(0)
        }
        if (syncInfo != null) {
            parcel.writeInt(1)
            syncInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        clientInfo.writeToParcel(parcel, 0)
        parcel.writeInt(if (isBackground) 1 else 0)
        networkInfo.writeToParcel(parcel, 0)
    }

    /**
     * Companion object for creating events.
     */
    companion object SyncEventFactory {

        @JvmField val CREATOR = SyncEventCreator()

        /**
         * The type of a sync event.
         */
        const val syncEventType = "ConnectMobileDeviceSync"

        /**
         * The type of a pairing event.
         */
        const val pairingEventType = "ConnectMobileDevicePair"

        fun createPairEvent(
            context: Context,
            clientInfo: ClientInfo,
            isBackground: Boolean,
            unitInfo: UnitInfo?,
            errorInfo: ErrorInfo?,
            result: ResultType?,
            bondingType: BleType?
        ): SyncEvent {
            // Both BleType.None and null become null, so events built by these factories never
            // carry None as bondingType.
            val validType = if (bondingType == null || bondingType == BleType.None) {
                null
            } else bondingType
            return SyncEvent(unitInfo, errorInfo, result, validType, null, clientInfo, isBackground, NetworkInfo.fromActiveNetwork(context))
        }

        fun createSyncEvent(
            context: Context,
            clientInfo: ClientInfo,
            isBackground: Boolean,
            unitInfo: UnitInfo?,
            syncInfo: SyncInfo,
            errorInfo: ErrorInfo?,
            result: ResultType?,
            bondingType: BleType?
        ): SyncEvent {
            val validType = if (bondingType == null || bondingType == BleType.None) {
                null
            } else bondingType
            return SyncEvent(unitInfo, errorInfo, result, validType, syncInfo, clientInfo, isBackground, NetworkInfo.fromActiveNetwork(context))
        }
    }

    class SyncEventCreator : Parcelable.Creator<SyncEvent> {
        override fun createFromParcel(parcel: Parcel): SyncEvent {
            // Reads fields in the same order writeToParcel wrote them, taking a presence int
            // before each nullable field. Enum names go back through valueOf, which throws if a
            // name matches no constant.
            return SyncEvent(
                if (parcel.readInt() != 0)
                UnitInfo.CREATOR.createFromParcel(parcel)
                else null,
                if (parcel.readInt() != 0)
                    ErrorInfo.CREATOR.createFromParcel(parcel)
                else null,
                if (parcel.readInt() != 0)
                    ResultType.valueOf(parcel.readString()!!)
                else null,
                if (parcel.readInt() != 0)
                    BleType.valueOf(parcel.readString()!!)
                else null,
                if (parcel.readInt() != 0)
                    SyncInfo.CREATOR.createFromParcel(parcel)
                else null,
                parcelableCreator<ClientInfo>().createFromParcel(parcel),
                parcel.readInt() != 0,
                NetworkInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SyncEvent?> {
           return arrayOfNulls<SyncEvent?>(size)
        }
    }
}
