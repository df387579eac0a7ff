/*
 * Builds the promotion, sync and session analytics event objects. Each of the six factory methods
 * calls buildClientInfo and reads isAnalyticsEnabled when it runs, so every event carries the
 * client details and enabled flag in effect at that moment. The factory keeps no state between
 * calls. The promotion events also take a network snapshot from the given context.
 */
package app.analytics.events

import android.content.Context

import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.analytics.ClientInfo
import com.garmin.android.apps.vivokid.analytics.ErrorInfo
import com.garmin.android.apps.vivokid.analytics.GameDetail
import com.garmin.android.apps.vivokid.analytics.NetworkInfo
import com.garmin.android.apps.vivokid.analytics.SessionEvent
import com.garmin.android.apps.vivokid.analytics.SyncEvent
import com.garmin.android.apps.vivokid.analytics.SyncInfo
import com.garmin.android.apps.vivokid.analytics.UnitInfo
import com.garmin.android.apps.vivokid.analytics.ViewPromotionEvent
import com.garmin.android.apps.vivokid.analytics.ViewPromotionFailureEvent
import com.garmin.android.apps.vivokid.managers.AnalyticsManager
import com.garmin.android.apps.vivokid.util.ServerUtil

import app.util2.AppInfo

import app.util.CommonUtils

import org.joda.time.DateTime

/**
 * Builds analytics event objects, filling in the client info and whether analytics is enabled.
 */
class AnalyticsEvents {

    companion object EventFactory {
        fun buildClientInfo(): ClientInfo {
            // When ServerUtil.getServerCountry returns null, the country is recorded as "Unknown".
            // Kid mode is read fresh on each call.
            return ClientInfo.createClientInfo(AnalyticsManager.getOmtAnalyticsGuid(), "VivofitJr",
                AppInfo.getAppVersion(),
                ServerUtil.getServerCountry() ?: "Unknown", CommonUtils.isKidMode())
        }

        /**
         * The getter has no backing field, so each access asks VivokidApp again and reflects a
         * setting changed since the last event.
         */
        val isAnalyticsEnabled: Boolean
            get() = VivokidApp.isAnalyticsEnabled()

        fun createViewPromotionFailureEvent(context: Context, contentId: String,
                                            description: String): ViewPromotionFailureEvent {
            return ViewPromotionFailureEvent(contentId, description, buildClientInfo(),
                isAnalyticsEnabled, NetworkInfo.fromActiveNetwork(context))
        }

        fun createSyncEvent(context: Context, unitInfo: UnitInfo?, errorInfo: ErrorInfo?,
                            resultType: SyncEvent.ResultType): SyncEvent {
            // Delegates to SyncEvent.createPairEvent with no SyncInfo, and always fixes the BLE
            // type to None.
            return SyncEvent.createPairEvent(context, buildClientInfo(), isAnalyticsEnabled,
                unitInfo, errorInfo, resultType, SyncEvent.BleType.None)
        }

        fun createSyncEventWithInfo(context: Context, unitInfo: UnitInfo?, syncInfo: SyncInfo,
                                    errorInfo: ErrorInfo?, resultType: SyncEvent.ResultType): SyncEvent {
            // This is the same as createSyncEvent but goes through SyncEvent.createSyncEvent and
            // passes the SyncInfo through. The BLE type is again None.
            return SyncEvent.createSyncEvent(context, buildClientInfo(), isAnalyticsEnabled,
                unitInfo, syncInfo, errorInfo, resultType, SyncEvent.BleType.None)
        }

        fun createSessionEvent(context: Context, startDate: DateTime,
                               sessionCount: Int, sizeCheckCount: Int): SessionEvent {
            // The Joda DateTime is turned into a java.util.Date with toDate, which keeps the same
            // instant.
            return SessionEvent.createSession(context, buildClientInfo(), isAnalyticsEnabled,
                startDate.toDate(), sessionCount, sizeCheckCount)
        }

        fun createSessionEventWithDetail(context: Context, startDate: DateTime,
                                         sessionCount: Int, sizeCheckCount: Int, unitInfo: UnitInfo?,
                                         gameDetail: GameDetail): SessionEvent {
            // createGameSession takes unitInfo before the client info and gameDetail before the
            // enabled flag, so the argument order differs from createSession.
            return SessionEvent.createGameSession(context, unitInfo, buildClientInfo(),
                gameDetail, isAnalyticsEnabled, startDate.toDate(),
                sessionCount, sizeCheckCount)
        }

        fun createViewPromotionEvent(context: Context, contentId: String,
                                     action: String): ViewPromotionEvent {
            // The network info is read from the context's active network at build time, not when
            // the event is later sent.
            return ViewPromotionEvent(contentId, action, buildClientInfo(),
                isAnalyticsEnabled, NetworkInfo.fromActiveNetwork(context))
        }
    }
}
