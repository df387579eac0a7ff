/*
 * Reacts to the app moving to background or foreground by updating visibility flags, the
 * persistent service and push registration. Each callback launches its work on the main dispatcher
 * through the app's coroutine scope, so that work runs after the callback returns. Going to
 * background hides the app and may start a foreground service. Coming back shows the app, retries
 * token registration if it was never recorded, counts the open and stops the broker.
 */
package app.ids

import app.device.gdi.PersistentServiceManager
import app.managers.AppStateListener
import app.managers.AppStatistics
import app.managers.VivokidSettingManager
import app.notification.ForegroundServiceHelper
import app.util2.DeviceTokenUpdater
import app.util2.Logger2
import app.util2.NotificationRegisterCallback
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi
import com.garmin.android.apps.vivokid.network.manager.serverStatus.ServerStatusManager
import com.garmin.android.apps.vivokid.network.response.notification.NotificationSettings
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppLifecycleObserver(private val app: VivokidApp) : AppStateListener {

    override fun onBecameBackground() {
        app.launch(Dispatchers.Main) {
            VivokidApp.setAppVisible(false)
            PersistentServiceManager.instance.getService().setApplicationVisibility(false)
            val mPersistentServiceManager = PersistentServiceManager.instance
            // The foreground service starts only when background execution and the service are
            // both enabled, but the service state is refreshed in every case.
            if (mPersistentServiceManager.isBackgroundExecutionEnabled() && mPersistentServiceManager.isServiceEnabled()) {
                mPersistentServiceManager.startForegroundService()
            }
            mPersistentServiceManager.refreshServiceState()
        }
    }

    override fun onBecameForeground() {
        app.launch(Dispatchers.Main) {
            VivokidApp.setAppVisible(true)
            if (DeviceTokenUpdater.getFirebaseToken() != null) {
                val status = VivokidSettingManager.getBooleanOrNull("keyFirebaseInstanceIDTokenRegistered")
                // A null flag means no registration was ever stored, so it is handled the same as
                // false and the registration is attempted.
                if (status == null || !status) {
                    val p = UserUtil.userProfile
                    // A missing profile yields an empty id, which fails the check below and skips
                    // the request.
                    val profileID = p?.profileId ?: ""

                    if (UserUtil.isUserSignedIn && profileID.isNotEmpty()) {
                        val settings = NotificationSettings()
                        // With the direct executor, the callback runs on whichever thread
                        // completes the settings future.
                        FluentFuture.from(NotificationApi.getNotificationSettings())
                            .addCallback(
                                NotificationRegisterCallback(settings),
                                MoreExecutors.directExecutor()
                            )
                    }
                }
            }
            ServerStatusManager.requestServerStatus()
            // Stores the previous count plus one, so 4 becomes 5.
            VivokidSettingManager.putIntOrRemove(
                "APP_STATISTICS_TIMES_OPENED",
                AppStatistics.getInstance().timesOpened + 1
            )
            val mPersistentServiceManager = PersistentServiceManager.instance
            mPersistentServiceManager.resetServiceState()
            Logger2.info("PersistentServiceManager", "Stopping Foreground Service")
            // The broker is stopped before the service is told the app is visible again.
            ForegroundServiceHelper.stopBroker()
            PersistentServiceManager.instance.getService().setApplicationVisibility(true)
        }
    }
}
