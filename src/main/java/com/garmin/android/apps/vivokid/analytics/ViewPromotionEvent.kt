/*
 * Holds one ViewPromotion analytics event, with Moshi JSON key names on each field, and can
 * flatten itself into an Android Parcel or turn into a Firebase event. writeToParcel writes
 * contentId, action, clientInfo, an isBackground int and networkInfo in that order. CREATOR reads
 * them back in exactly that order, so a field that is added or moved must be changed on both sides
 * together. The type property and toFirebaseEvent both use the same VIEW_PROMOTION_EVENT_TYPE
 * constant as the event name.
 */
package com.garmin.android.apps.vivokid.analytics

import com.garmin.android.apps.vivokid.models.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.managers.AnalyticsManager

import com.squareup.moshi.Json

/**
 * Analytics ViewPromotion app event
 */
@Keep
data class ViewPromotionEvent(@Json(name = "contentId")
                              val contentId: String,
                              @Json(name = "action")
                              val action: String,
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
        const val VIEW_PROMOTION_EVENT_TYPE = "ViewPromotion"

        /**
         * Required [Parcelable] implementation. Reconstructs instance from [Parcel].
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ViewPromotionEvent> = object : Parcelable.Creator<ViewPromotionEvent> {
            // readString()!! throws if a string slot holds null. writeToParcel always writes the
            // non-null contentId and action, so a parcel written by this class reads back without
            // error.
            override fun createFromParcel(parcel: Parcel): ViewPromotionEvent =
                ViewPromotionEvent(
                    contentId = parcel.readString()!!,
                    action = parcel.readString()!!,
                    clientInfo = parcelableCreator<ClientInfo>().createFromParcel(parcel),
                    isBackground = parcel.readInt() != 0,
                    networkInfo = NetworkInfo.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<ViewPromotionEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [AppEvent] implementation.
     */
    override val type: String
        get() = VIEW_PROMOTION_EVENT_TYPE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(action)
        clientInfo.writeToParcel(parcel, 0)
        // The Boolean is stored as an int, 1 for true and 0 for false. createFromParcel treats any
        // nonzero value as true.
        parcel.writeInt(if (isBackground) 1 else 0)
        networkInfo.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only contentId and action go into the bundle, under the same names as their JSON keys. The
     * client, background and network fields stay out of the Firebase event.
     */
    fun toFirebaseEvent(): AnalyticsManager.FirebaseEvent =
        AnalyticsManager.FirebaseEvent(VIEW_PROMOTION_EVENT_TYPE).apply {
            bundle.putString("contentId", contentId)
            bundle.putString("action", action)
        }
}
