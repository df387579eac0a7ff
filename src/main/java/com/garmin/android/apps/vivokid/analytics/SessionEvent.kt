/*
 * Builds analytics session events, either plain app sessions or game sessions with unit and game
 * details, each stamped with a formatted start time and the network info current at creation, and
 * carries them through Parcels. The two factory methods share the same length and date rules. The
 * type is derived from whether game detail is present. The layout written by writeToParcel must
 * match createFromParcel field for field, with presence flags ahead of the two optional parts.
 */
package com.garmin.android.apps.vivokid.analytics

import com.garmin.android.apps.vivokid.models.parcelableCreator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garmin.android.apps.vivokid.managers.AnalyticsManager

import com.squareup.moshi.Json


import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
data class SessionEvent(
    @Json(name = "SessionDetail") val sessionDetail: SessionDetail,
    @Json(name = "UnitInfo") val unitInfo: UnitInfo?,
    @Json(name = "GameDetail") val gameDetail: GameDetail?,
    @Json(name = "ClientInfo") override val clientInfo: ClientInfo,
    @Json(name = "IsBackground") override val isBackground: Boolean,
    @Json(name = "NetworkInfo") override val networkInfo: NetworkInfo
) : AppEvent, Parcelable {

    /**
     * Only gameDetail decides the type: createSession always passes null, giving AppSession, while
     * createGameSession requires one.
     */
    override val type: String
        get() = if (gameDetail == null) appSessionType else gameSessionType

    /**
     * Only sessions with game detail convert. App sessions, or game detail whose conversion
     * returns null, throw NotImplementedError. A missing length is sent as 0.
     */
    fun toFirebaseEvent(): AnalyticsManager.FirebaseEvent {
        val event = gameDetail?.let {
            it.toFirebaseEvent("GameSession")?.apply {
                // sessionLength is null whenever the factory got 0 or less, so such sessions
                // report 0 here.
                bundle.putInt("SessionLength", sessionDetail.sessionLength ?: 0)
                bundle.putInt("PageViews", sessionDetail.pageViews)
            }
        } ?: throw NotImplementedError("Only game sessions currently support Fabric event conversion.")

        return event
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        sessionDetail.writeToParcel(this, 0)
        // Optional parts are preceded by 1 when present, replaced by 0 when missing
        unitInfo?.let {
            this.writeInt(1)
            it.writeToParcel(this, 0)
        } ?: this.writeInt(0)
        gameDetail?.let {
            this.writeInt(1)
            it.writeToParcel(this, 0) } ?: this.writeInt(0)
        clientInfo.writeToParcel(this, 0)
        // The Boolean is stored as an int, and reading treats any nonzero value as true.
        writeInt(if (isBackground) 1 else 0)
        networkInfo.writeToParcel(this, 0)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * SimpleDateFormat treats S as milliseconds, so 45 ms formats as 045 followed by four
         * literal zeros, giving 0450000. Every Z count gives a four-digit offset such as -0500.
         */
        const val omtDateTimePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'0000'ZZZZZ"
        /**
         * Values reported by type for sessions without and with game detail.
         */
        const val appSessionType = "AppSession"
        const val gameSessionType = "vivofitJrGameSession"

        fun createSession(
            context: Context,
            clientInfo: ClientInfo,
            isBackground: Boolean,
            startDate: Date,
            sessionLength: Int,
            pageViews: Int
        ): SessionEvent {

            // A length of 0 or less becomes null, for example 0 gives null and 120 stays 120, so
            // SessionDetail writes only a 0 flag for it.
            val length = if (sessionLength > 0) sessionLength else null
            // A new formatter per call with Locale.US keeps digits independent of the device
            // locale, and the offset comes from the default time zone.
            val dateString = SimpleDateFormat(omtDateTimePattern, Locale.US).format(startDate)
            // Network state is sampled when the event is built, not when the session started.
            return SessionEvent(
                SessionDetail(
                    dateString,
                    length,
                    pageViews
                ), null, null, clientInfo, isBackground, NetworkInfo.fromActiveNetwork(context))
        }

        fun createGameSession(
            context: Context,
            unitInfo: UnitInfo?,
            clientInfo: ClientInfo,
            gameDetail: GameDetail,
            isBackground: Boolean,
            startDate: Date,
            sessionLength: Int,
            pageViews: Int
        ): SessionEvent {

            // Same length and date rules as createSession; only unitInfo and gameDetail are added.
            val length = if (sessionLength > 0) sessionLength else null
            val dateString = SimpleDateFormat(omtDateTimePattern, Locale.US).format(startDate)
            return SessionEvent(
                SessionDetail(
                    dateString,
                    length,
                    pageViews
                ), unitInfo, gameDetail, clientInfo, isBackground, NetworkInfo.fromActiveNetwork(context))
        }

        @JvmField val CREATOR: Parcelable.Creator<SessionEvent> = object : Parcelable.Creator<SessionEvent> {
            override fun createFromParcel(parcel: Parcel): SessionEvent = with(parcel) {
                // Each optional part is parsed only after its flag reads nonzero; otherwise the
                // next read would consume bytes of the following field.
                SessionEvent(
                    SessionDetail.CREATOR.createFromParcel(this),
                    readInt().let { if (it != 0) UnitInfo.CREATOR.createFromParcel(this) else null },
                    readInt().let { if (it != 0) GameDetail.CREATOR.createFromParcel(this) else null },
                    parcelableCreator<ClientInfo>().createFromParcel(this),
                    readInt() != 0,
                    NetworkInfo.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SessionEvent>(size)
        }
    }
}
