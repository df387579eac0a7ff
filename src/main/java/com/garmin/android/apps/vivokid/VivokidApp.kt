/*
 * Sets up the app process at start. Logging, settings migration, analytics and remote config run
 * in every process. The Gdi device link, sync, pairing, caches, background services and lifecycle
 * observers start only when the process name matches the package name. A companion object holds
 * process-wide state: the application instance and context written in onCreate, a visibility flag,
 * and a weak reference to the resumed activity that ActivityTracker updates under activityLock.
 * initAnalytics creates the analytics event cache once and schedules its uploader, and
 * isAnalyticsEnabled reports whether that has happened.
 */
package com.garmin.android.apps.vivokid

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.garmin.android.apps.vivokid.managers.AnalyticsManager
import com.garmin.android.apps.vivokid.services.device.DeviceSyncService
import com.garmin.android.apps.vivokid.util.AppObserver
import com.garmin.android.apps.vivokid.util.UserUtil
import com.garmin.android.apps.vivokid.util.imagecache.ImageCacheManager
import com.garmin.net.omtanalytics.impl.upload.Uploader
import app.ids.AppLifecycleObserver
import app.device.gdi.PersistentServiceManager
import app.cache.db.CacheManager
import app.managers.AppLifecycleMonitor
import app.managers.GameSessionTracker
import app.managers.VivokidSettingManager
import app.sync.PairingInitialization
import app.sync.SyncInitialization
import app.firmware.message.VivofitJrDeviceSupport
import app.util2.AppConfig
import app.util2.AppInfo
import app.util2.FileUtil
import app.util2.Logger2
import app.util2.ProfileImages
import g.e.a.handshake.ClientConfiguration
import g.e.a.handshake.Gdi
import ble.connection.GattUuids
import ble.connection.ServiceType
import g.e.a.d.keepalive.KeepAlive
import sync.device.DeviceSyncManager
import app.logger.Glogger
import app.logger.LoggerConfig
import omt.config.AnalyticsHolder
import omt.config.AnalyticsDelegate as ContextProvider
import omt.config.OmtAnalyticConfiguration
import omt.cache.EventCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext

class VivokidApp : MultiDexApplication(), CoroutineScope {

  /**
   * Parent job of every coroutine launched in this scope; cancelling it would cancel all of them,
   * and they run on Dispatchers.Default.
   */
  private val coroutineJob = Job()

  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Default + coroutineJob

  // Tracks the currently resumed activity
  private val activityCallbacks = ActivityTracker()

  override fun onCreate() {
    super.onCreate()

    // Provide our application's context
    appContext = getApplicationContext()
    // Both are set before any other step, since later steps and the companion accessors read them;
    // reading getAppContext or instance before this throws because they are lateinit.
    instance = this

    // Initialize the logger
    val loggerConfig: LoggerConfig = LoggerConfig(LoggerConfig.LogType.LOG_TYPE_LOGCAT_AND_FILE, Logger2.currentLevel)
    // Logs go both to logcat and to files under the app's log directory; file lines carry a
    // timestamp, level and logger name, while logcat lines carry only the message.
    loggerConfig.logDirectory = FileUtil.getLogsDirPath(appContext)
    loggerConfig.logcatPattern = "%msg%n"
    loggerConfig.filePattern = "%d{MM-dd HH:mm:ss.SSS} %-5level %logger{36} - %msg%n"
    Glogger.init(appContext, loggerConfig)

    // Migrate any settings
    VivokidSettingManager.migrateSettings()

    // Only the devStrict flavor turns on StrictMode: network access on the main thread is flagged,
    // and leaked SQLite or closeable objects are logged and then kill the process.
    if (BuildConfig.FLAVOR == "devStrict") {
      // Enable StrictMode checks for the strict development flavor
      StrictMode.setThreadPolicy(
        StrictMode.ThreadPolicy.Builder()
          .detectNetwork()
          .apply {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
              detectResourceMismatches()
            }
          }
          .build()
      )
      StrictMode.setVmPolicy(
        StrictMode.VmPolicy.Builder()
          .detectLeakedSqlLiteObjects()
          .detectLeakedClosableObjects()
          .penaltyLog()
          .penaltyDeath()
          .build()
      )
    }

    AnalyticsManager.initializeAnalytics()

    // Initializing config only for signed in users
    if (UserUtil.isUserSignedIn) {
      AppConfig.initRemoteConfig(UserUtil.userToken, UserUtil.userTokenSecret)
    }

    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Finds this process by its pid; if the list is null or has no match, the package name is used
    // instead, so the process is then treated as the main one.
    val currentProcess = activityManager.getRunningAppProcesses()?.find { it != null && it.pid == Process.myPid() }
    val currentProcessName: String = currentProcess?.processName ?: getPackageName()
    // Compared ignoring case; only the process named after the package runs the setup below.
    if (getPackageName().equals(currentProcessName, true)) {
      // This is the main process
      Logger2.info(TAG, "Starting main process.")

      initAnalytics()

      // Registered only in the main process, so in a child process currentActivity is never set
      // and getCurrentActivity returns null.
      registerActivityLifecycleCallbacks(activityCallbacks)

      // Set up the image cache if profile images need migrating
      if (ProfileImages.isImageMigrationNeeded()) {
        ImageCacheManager.getInstance().initialize(this, ImageCacheManager.CacheType.MEMORY_DISK)
      }

      // Initialize the Cache Manager
      CacheManager.getInstance().open(this)

      // Close any game session that might still be open
      GameSessionTracker.getInstance().endSession()

      // A beta build passes 18 as the maximum firmware value in the client configuration, and any
      // other build passes 17.
      val maxFirmwareSupported: Int = if (AppInfo.isBetaBuild()) 18 else 17

      // GDI client configuration
      val gdiConfig: ClientConfiguration = ClientConfiguration(
        setOf(ServiceType.GFDI),
        maxFirmwareSupported.toLong(),
        setOf(GattUuids.GFDI_SERVICE_UUID),
        KeepAlive.defaultIntervalSeconds,
        null
        )
      // The same object is set as host config when Gdi is initialized and again through
      // Gdi.getInstance after sync and pairing are registered.
      val deviceSupport: VivofitJrDeviceSupport =
        VivofitJrDeviceSupport(
          DeviceSyncService.RealTimeMessageBroadcaster()
        )

      // Initialize and config Gdi
      Gdi.initialize(
        appContext,
        gdiConfig
      ).setHostConfig(deviceSupport)

      SyncInitialization.Companion.registerSync()

      PairingInitialization.Companion.initialize()

      Gdi.getInstance(appContext).setHostConfig(deviceSupport)
      DeviceSyncManager.getInstance().setSyncEnabled(false)
      // Start the background services when they are enabled
      val persistentServiceManager: PersistentServiceManager = PersistentServiceManager.instance
      // Services start only when both background execution and the service setting are enabled;
      // otherwise nothing is started here.
      if (persistentServiceManager.isBackgroundExecutionEnabled() && persistentServiceManager.isServiceEnabled()) {
        persistentServiceManager.startServices()
      }
      AppLifecycleMonitor.getInstance().addListener(AppLifecycleObserver(this))
      val lifecycle: Lifecycle = ProcessLifecycleOwner.get().getLifecycle()
      // AppObserver follows the whole-process lifecycle, the same source that isInForeground
      // reads.
      lifecycle.addObserver(AppObserver())
    } else {
      // This is a sub process
      Logger2.info(TAG, "Starting child process: $currentProcessName")
    }
  }

  /**
   * Keeps currentActivity pointing at the resumed activity; only resume and pause do anything, and
   * the other callbacks are empty.
   */
  private class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
      activityLock.lock()
      try {
        currentActivity = WeakReference(activity)
      } finally {
        activityLock.unlock()
      }
    }

    /**
     * Clears the reference only if the paused activity is still the current one, so a late pause
     * of an older activity cannot wipe out a newer resumed one. getCurrentActivity takes
     * activityLock again on the same thread, which ReentrantLock allows.
     */
    override fun onActivityPaused(activity: Activity) {
      activityLock.lock()
      try {
        if (getCurrentActivity() === activity) {
          currentActivity = null
        }
      } finally {
        activityLock.unlock()
      }
    }
  }

  companion object {

    private val TAG: String = VivokidApp::class.java.getSimpleName()

    /**
     * Starts true and changes only through setAppVisible; nothing in this class sets it from
     * lifecycle events.
     */
    private var appVisible: Boolean = true

    val activityLock: ReentrantLock = ReentrantLock()

    private lateinit var appContext: Context

    /**
     * Weak, so holding it does not keep a finished activity in memory.
     */
    private var currentActivity: WeakReference<Activity>? = null

    /**
     * The running application, set at the start of onCreate.
     */
    @JvmStatic
    lateinit var instance: VivokidApp
      private set

    /**
     * True while an activity of the app is started, as the process lifecycle reports it.
     */
    val isInForeground: Boolean
      get() = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)

    /**
     * Same as app(): both return instance and throw if onCreate has not run yet.
     */
    fun get(): VivokidApp {
      return instance
    }

    fun app(): VivokidApp {
      return instance
    }

    /**
     * Analytics events are kept only once initAnalytics has set up the event cache.
     */
    fun isAnalyticsEnabled(): Boolean {
      return AnalyticsHolder.instance != null
    }

    /**
     * Gives the application context.
     *
     * @return the application context
     */
    @JvmStatic
    fun getAppContext(): Context {
      return appContext
    }

    fun setAppVisible(applicationIsVisible: Boolean) {
      VivokidApp.appVisible = applicationIsVisible
    }

    fun getCurrentActivity(): Activity? {
      activityLock.lock()
      try {
        // Returns null when no activity is resumed or the activity has been garbage collected.
        return if (currentActivity != null) currentActivity!!.get() else null
      } finally {
        activityLock.unlock()
      }
    }

    fun isAppVisible(): Boolean {
      return appVisible
    }

    /**
     * Runs at most once per process: a later call finds AnalyticsHolder.instance set, logs, and
     * returns without scheduling another upload.
     */
    fun initAnalytics() {
      val config: OmtAnalyticConfiguration = OmtAnalyticConfiguration()
      val delegate: ContextProvider = AppContextDelegate()
      if (AnalyticsHolder.instance != null) {
        Glogger.getLogger("OMT#OmtAnalytics").debug("OmtAnalytics is already initialized, do nothing.")
        return
      }
      val instance: EventCache = EventCache(config, delegate)
      // Set before the upload is scheduled, so isAnalyticsEnabled turns true as soon as the cache
      // exists.
      AnalyticsHolder.instance = instance
      Uploader.schedule(config, delegate)
    }

    /**
     * Hands the analytics library the application context and fails if it is used before onCreate
     * has set that context.
     */
    class AppContextDelegate : ContextProvider {
      override fun getContext(): Context {
        return getAppContext()
      }
    }
  }
}
