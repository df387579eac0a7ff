package com.garmin.android.apps.vivokid.network.manager.serverStatus

import android.os.Bundle

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.VivokidApp.Companion.getAppContext
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.api.ServerStatusApi
import com.garmin.android.apps.vivokid.network.api.StatusApi
import com.garmin.android.apps.vivokid.network.dto.OutageDetails
import com.garmin.android.apps.vivokid.network.manager.serverStatus.ServerStatus.Status
import com.garmin.android.apps.vivokid.network.response.CountriesResponse
import com.garmin.android.apps.vivokid.network.response.WhereAmIResponse
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.common.util.concurrent.ListenableFuture

import app.util.getCurrentLocale
import app.util.toLifecycleScope
import app.managers.VivokidSettingManager
import g.e.a.b.bluetooth.BroadcastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import okhttp3.Response

import org.joda.time.DateTime
import org.joda.time.Days

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object ServerStatusManager {

    private const val mTag = "ServerStatusManager"

    private var mServerStatus: ServerStatus? = null
    // If a server status Retrofit error was encountered, we should not actively retrieve the server
    // status again if it happened within this number of milliseconds
    // to avoid spamming the service.
    private const val minimumIntervalSinceLastHostStatus = 10000L // 10 seconds
    private var mGcStatusTask: Job? = null

    private val mJob = SupervisorJob()
    /**
     * With a SupervisorJob, a failed status task does not cancel the scope, so later requests can
     * still launch.
     */
    private val mLifeCycleScope = mJob.toLifecycleScope()

    const val serverStatusBroadcast = "serverStatusBroadcast"
    const val gcHostName = "GC"
    private const val mHasSeenMaintenanceStatusForDataKey = "hasSeenMaintenanceStatusForDate"

    @JvmStatic
    var outageDetails: OutageDetails? = null
        private set

    @JvmStatic
    fun updateHostReachabilityWithResponse(response: Response) {
        if (!response.isSuccessful) {
            val status = response.code
            // Only 104 and 500–504 count as server errors here; any other failing code never
            // triggers a status check.
            val serverError = status == 104 || status in 500..504
            if (serverError && isServerCheckNeeded(true)) {
                requestServerStatus()
            }
        } else if (isServerCheckNeeded(false)) {
            requestServerStatus()
        }
    }

    // Whether a new server status check should be made.
    private fun isServerCheckNeeded(isServerError: Boolean): Boolean {
        if (mGcStatusTask?.isActive == true) {
            // Only perform a new status check if there isn't already one in progress
            return false
        }
        // A server error re-checks at most once per 10 s after the last result, unless no status
        // or an Unknown status is held. A success re-checks whenever the held status is not Green,
        // so a recovery is picked up at once.
        return if (isServerError) {
            // If we have a server error, only check again after the minimum interval to get around thundering herd problem
            mServerStatus == null || mServerStatus?.status == Status.Unknown || (System.currentTimeMillis() - mServerStatus!!.requestTimestamp > minimumIntervalSinceLastHostStatus)
        } else {
            // If no error, e.g. success, report it right away
            mServerStatus == null || mServerStatus?.status != Status.Green
        }
    }

    @JvmStatic
    fun isServerDown(): Boolean {
        return mServerStatus?.let {
            // Unknown is not treated as down; only a known non-Green status is.
            it.status != Status.Green && it.status != Status.Unknown
        } ?: false
    }

    @JvmOverloads
    fun requestServerStatus(allowCache: Boolean = false) {
        // Bail if there is already a status check in progress
        if (mGcStatusTask?.isActive == true) {
            return
        }
        // If allowCache is set and the server status is known, we should not check
        // The server status and abort instead.
        if (allowCache && (mServerStatus != null && mServerStatus?.status != Status.Unknown)) {
            return
        }

        mGcStatusTask = mLifeCycleScope.launch(Dispatchers.IO) {
            coroutineScope {
                try {
                    // A null result is stored as Unknown, so isServerDown() reports false and a
                    // later allowCache request fetches again.
                    mServerStatus = getGCStatus() ?: ServerStatus(gcHostName, Status.Unknown)
                    // Reassigned on every refresh, so old outage details are cleared when the new
                    // status has no banner URL.
                    outageDetails = mServerStatus?.bannerMessageUrl?.let { url ->
                        OutageManager.getOutageDetails(getAppContext(), url)
                    }
                    postStatusNotification()
                } catch (e: Exception) {
                    // The broadcast is still sent on failure, so listeners always hear once per
                    // check.
                    mServerStatus = ServerStatus(gcHostName, Status.Unknown)
                    outageDetails = null
                    postStatusNotification()
                }
            }
        }
    }

    internal fun postStatusNotification() {
        val serverStatusIntent = Bundle()
        BroadcastUtils.sendLocalBroadcast(serverStatusBroadcast, serverStatusIntent, mTag, getAppContext())
    }

    suspend fun getGCStatus(): ServerStatus? {
        // Every server country other than China uses the worldwide status.
        val status = if(ServerUtil.getServerCountry() != Locale.CHINA.country){
            StatusApi.getWorldwideStatus()
        }else {
            StatusApi.getChinaStatus()
        }
        return status.await()
    }

    fun getCurrentCountry(countryCode: String): ListenableFuture<WhereAmIResponse> {
        val baseUrl = ServerUtil.getGeolocationUrl(countryCode)
        val urlPath = "whereami/akamai"
        val serverStatusService = ServiceFactory.getGenericService(ServerStatusApi::class.java,
                baseUrl, urlPath, ServiceFactory.ContentType.JSON, true)
        // The path is appended to baseUrl with no separator.
        return serverStatusService.getCountry(baseUrl + urlPath)
    }

    @JvmStatic
    fun getAvailableCountries(countryCode: String): ListenableFuture<CountriesResponse> {
        val baseUrl = ServerUtil.getGeolocationUrl(countryCode)
        val urlPath = "countries"
        val serverStatusService = ServiceFactory.getGenericService(ServerStatusApi::class.java,
                baseUrl, urlPath, ServiceFactory.ContentType.JSON, true)
        return serverStatusService.getAvailableCountries(baseUrl + urlPath)
    }

    @JvmStatic
    fun showMaintenanceBanner() {
        mServerStatus?.run {
            // If any maintenance field is missing, the method exits without changing the stored
            // date.
            val startDate = maintenanceStart ?: return
            val endDate = maintenanceEnd ?: return
            val maintenanceActive = isMaintenanceActive ?: return
            if (maintenanceActive) {
                val now = DateTime(Calendar.getInstance().time)
                // Get days remaining until maintenance
                val days = Days.daysBetween(now, DateTime(startDate))
                // Whole days until the start, negative once it has passed. For example, 30 hours
                // away gives 1 and 20 hours away gives 0.
                val daysDiff = days.days
                // A stored 0 means the banner has not been shown for the current maintenance.
                val lastPresentedDate = VivokidSettingManager.getLongOrNull(mHasSeenMaintenanceStatusForDataKey) ?: 0L
                // Check if date range is more than 24hrs or we have not shown the message
                // Also, if we have shown the message, ensure it was previously more than 24 hours ago
                if (daysDiff >= 0 && (lastPresentedDate == 0L || (daysDiff < 1 && lastPresentedDate < startDate.time - TimeUnit.DAYS.toMillis(1)))) {
                    // The banner shows when it is first seen, then once more on the final day if
                    // the earlier showing was over 24 h before the start. For example, with a
                    // start Friday 10:00 and a showing on Tuesday, Thursday 12:00 shows it again;
                    // saving Thursday then blocks any further showings.
                    val today = Date().time
                    // Remember when the banner was shown
                    VivokidSettingManager.putLongOrRemove(mHasSeenMaintenanceStatusForDataKey, today)
                    // Maintenance is scheduled, show the banner
                    val bannerIntent = Bundle()
                    //format dates to proper user locale
                    val currentLocale = getCurrentLocale(getAppContext())
                    val formattedDate = DateFormat.getDateInstance(DateFormat.MEDIUM, currentLocale).format(startDate)
                    val formattedTime = DateFormat.getTimeInstance(DateFormat.SHORT, currentLocale).format(startDate)
                    // Truncated to whole hours, so 90 minutes reads as 1.
                    val maintenanceHours = ((endDate.time - startDate.time)/(1000 * 60 * 60)).toInt()
                    bannerIntent.putString("EXTRA_SNACKBAR_TEXT", getAppContext().getString(R.string.we_will_be_performing_maintenance, formattedDate, formattedTime, maintenanceHours.toString()))
                    bannerIntent.putSerializable("EXTRA_SNACKBAR_STYLE", AbstractBannerActivity.SnackbarStyle.INDEFINITE)
                    BroadcastUtils.sendLocalBroadcast("SNACKBAR_ACTION_BROADCAST", bannerIntent, mTag, getAppContext())
                }
            } else {
                // Enable Maintenance Banner after maintenance
                VivokidSettingManager.putLongOrRemove(mHasSeenMaintenanceStatusForDataKey, 0L)
            }
        }
    }
}
