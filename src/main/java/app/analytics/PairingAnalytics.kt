package app.analytics

import android.content.Context
import app.analytics.events.AnalyticsEvents
import com.garmin.android.apps.vivokid.analytics.SyncEvent
import com.garmin.android.apps.vivokid.analytics.UnitInfo
import com.garmin.android.apps.vivokid.managers.AnalyticsManager

/**
 * Reports the outcome of pairing a band to the app's analytics.
 */
object PairingAnalytics {

    /**
     * Sends a successful pairing event for the band with the given unit id and product number.
     */
    @JvmStatic
    fun reportPairingCompleted(context: Context, unitId: Long, productNumber: String) {
        val unitInfo = UnitInfo.create(unitId, null, null, productNumber, null)
        val pairingEvent = AnalyticsEvents.createSyncEvent(context, unitInfo, null, SyncEvent.ResultType.Success)
        AnalyticsManager.sendAnalyticEvent(pairingEvent, SyncEvent::class.java)
    }
}
