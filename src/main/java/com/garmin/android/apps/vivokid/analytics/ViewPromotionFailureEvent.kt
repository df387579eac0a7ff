/*
 * Holds one ViewPromotionFailure analytics event, with Moshi JSON key names on each field, and can
 * flatten itself into an Android Parcel or turn into a Firebase event. writeToParcel writes
 * contentId, description, clientInfo, an isBackground int and networkInfo in that sequence.
 * CREATOR must read them back in the same sequence, so the two have to be kept in step whenever a
 * field changes. The type property and toFirebaseEvent share VIEW_PROMOTION_FAILURE_EVENT_TYPE as
 * the event name.
 */
package com.garmin.android.apps.vivokid.analytics

import com.garmin.android.apps.vivokid.models.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.managers.AnalyticsManager

import com.squareup.moshi.Json

/**
 * Analytics ViewPromotionFailure app event
 */
@Keep
data class ViewPromotionFailureEvent(@Json(name = "contentId")
                                     val contentId: String,
                                     @Json(name = "description")
                                     val description: String,
                                     @Json(name = "ClientInfo")
                                     override val clientInfo: ClientInfo,
                                     @Json(name = "IsBackground")
                                     override val isBackground: Boolean,
                                     @Json(name = "NetworkInfo")
                                     override val networkInfo: NetworkInfo) : AppEvent, Parcelable {
    companion object {
        /**
         * The event type for analytics.
         */
        const val VIEW_PROMOTION_FAILURE_EVENT_TYPE = "ViewPromotionFailure"

        /**
         * Required [Parcelable] implementation. Reconstructs instance from [Parcel].
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ViewPromotionFailureEvent> = object : Parcelable.Creator<ViewPromotionFailureEvent> {
            // Each !! fails fast on a null string slot. Parcels written by writeToParcel below
            // always carry non-null contentId and description.
            override fun createFromParcel(parcel: Parcel): ViewPromotionFailureEvent =
                ViewPromotionFailureEvent(
                    contentId = parcel.readString()!!,
                    description = parcel.readString()!!,
                    clientInfo = parcelableCreator<ClientInfo>().createFromParcel(parcel),
                    isBackground = parcel.readInt() != 0,
                    networkInfo = NetworkInfo.CREATOR.createFromParcel(parcel)
                )

            // Returns an array of nulls of the requested size, which the caller fills in.
            override fun newArray(size: Int): Array<ViewPromotionFailureEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [AppEvent] implementation.
     */
    override val type: String
        get() = VIEW_PROMOTION_FAILURE_EVENT_TYPE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(description)
        clientInfo.writeToParcel(parcel, 0)
        // The Boolean is encoded as 1 or 0. On read, any nonzero int becomes true.
        parcel.writeInt(if (isBackground) 1 else 0)
        networkInfo.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The bundle gets only contentId and description, keyed like their JSON names. Client,
     * background and network data are not copied.
     */
    fun toFirebaseEvent(): AnalyticsManager.FirebaseEvent =
        AnalyticsManager.FirebaseEvent(VIEW_PROMOTION_FAILURE_EVENT_TYPE).apply {
            bundle.putString("contentId", contentId)
            bundle.putString("description", description)
        }
}
