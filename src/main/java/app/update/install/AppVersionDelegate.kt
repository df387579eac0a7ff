/*
 * Checks a remote update manifest against the installed version, asks the user through an
 * UpdateObserver, then downloads the new APK and hands it to an install activity. State that must
 * survive restarts lives in UpdatePrefs.mPrefs: the cached remote info, the last local version,
 * the skipped version, the download task id and the post-install flags. mPrefs has to be set in
 * init before any property here reads it. Control runs from checkRemoteVersion or
 * autoCheckVersion, through the observer's fetch callback, to a dialog whose choice reaches
 * handleUpgradeAction; from there startDownload enqueues or reuses a download, and
 * downloadReceiver launches the install or posts a notification.
 */
package app.update.install

import android.Manifest
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import app.logger.Glogger
import app.update.AppVersionInfo
import app.update.UpdateCallback
import app.update.UpdateChoice
import app.update.UpdateObserver
import app.update.UpdateResult
import app.update.UpdateStrings
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.library.inappupdates.InAppUpdatesInstallActivity

/**
 * Uses appContext, not the passed activity, for the receiver, the notifications, the content
 * resolver and the install launches, because those can happen after the activity is gone.
 */
class AppVersionDelegate(private val appContext: Context) : UpdateCallback {
    /**
     * The builder and the channel created on Android O and later must use the same id, or the
     * notification is posted to a channel that does not exist.
     */
    private val CHANNEL_ID  = "SOFTWARE_UPDATE_CHANNEL_ID"
    private val LOG_TAG = "InAppUpdatesDelegateImpl"

    private val logger by lazy { Glogger.getLogger(LOG_TAG) }

    /**
     * Every entry point reads this and, when it is null, only calls onDone. The fetch callbacks
     * read it again because it can be cleared while a request is in flight.
     */
    var versionInfoProvider: UpdateObserver? = null

    init {
        // mPrefs is lateinit; load it only on first use
        try {
            // Reading an unset lateinit throws, and the catch is how a first use is detected. A
            // mPrefs that is already set is kept, so every instance shares one preferences file.
            UpdatePrefs.mPrefs
        } catch (e: UninitializedPropertyAccessException) {
            UpdatePrefs.mPrefs = appContext.getSharedPreferences("app-version-maintainer-settings", Context.MODE_PRIVATE)
        }
    }

    /**
     * Cached in memory and written through to prefs as JSON. Setting null stores a null string,
     * which SharedPreferences treats as removing the key. The getter reloads from prefs whenever
     * the field is null, so a cache that was never filled is read from disk on each access.
     */
    private var remoteVersionInfo: AppVersionInfo? = null
        set(value) {
            field = value
            UpdatePrefs.mPrefs.edit().putString(VERSION_INFO_REMOTE, value?.toJson()).apply()
        }
        get() {
            if (field == null) {
                field = UpdatePrefs.mPrefs.getString(VERSION_INFO_REMOTE, null)?.let {
                    AppVersionInfo.fromJson(it)
                }
            }
            return field
        }


    /**
     * Holds the version saved by the last successful autoCheckVersion. It is null until then, and
     * callers fall back to the observer's getCurrentVersion.
     */
    private val localVersion: String?
        get() {
            return UpdatePrefs.mPrefs.getString(VERSION_INFO_LOCAL, null)
        }

    /**
     * 0L means no download has been enqueued. Any other value is the id that
     * DownloadManager.enqueue returned for the latest APK request.
     */
    private val downloadTaskId: Long
        get() {
            return UpdatePrefs.mPrefs.getLong(DOWNLOAD_TASK_ID, 0L)
        }

    /**
     * Manual check. When remote info is already cached, it compares against that without a network
     * call. Otherwise it fetches, validates and caches the result. Cached info is not refreshed
     * here, so a stale manifest stays until autoCheckVersion overwrites it.
     */
    override fun checkRemoteVersion(activity: ComponentActivity, onDone: (() -> Unit)?) {
        val versionInfoProvider = this.versionInfoProvider
        if (versionInfoProvider == null) {
            logger.error("notify App was Just Installed")
            onDone?.invoke()
            return
        }

        val remoteVersionInfo = remoteVersionInfo
        if (remoteVersionInfo == null) {
            logger.error("Did not fetch remote version, try fetch from URL")
            versionInfoProvider.checkForUpdate(activity, versionInfoProvider.getUpdateUrl()) {
                val remoteVersionInfoProvider = this.versionInfoProvider
                if (remoteVersionInfoProvider == null) {
                    logger.error("Provider is null")
                    onDone?.invoke()
                    return@checkForUpdate
                }
                // A null manifest still shows the dialog, through promptInstall with placeholder
                // info and a no-op action, so the user sees a response but no download can start.
                if (it == null) {
                    logger.info("Provider is null")
                    promptInstall(remoteVersionInfoProvider, activity)
                    onDone?.invoke()
                    return@checkForUpdate
                }
                val version = it.version
                val size = it.size
                val downloadUrl = it.downloadUrl
                // Each invalid field ends the flow with onDone and leaves the cache empty, so the
                // next manual check fetches again.
                if (version.isEmpty()) {
                    logger.error("Can not fetch remote version from server")
                    onDone?.invoke()
                } else if (size == 0L) {
                    logger.error("Can not get apk size")
                    onDone?.invoke()
                } else if (downloadUrl.isEmpty()) {
                    logger.error("Can not get apk download url")
                    onDone?.invoke()
                } else {
                    // Only a fully valid manifest is cached. The setter also persists it, so
                    // startDownload and createInstallIntent can read it later.
                    this.remoteVersionInfo = it
                    val localVersion = localVersion ?: remoteVersionInfoProvider.getCurrentVersion(activity)
                    logger.info("Fetched version info: ${it.toJson()}")
                    promptUpgradeIfNeeded(remoteVersionInfoProvider, activity, it, localVersion, onDone)
                }
            }
        } else {
            val localVersion = localVersion ?: versionInfoProvider.getCurrentVersion(activity)
            promptUpgradeIfNeeded(versionInfoProvider, activity, remoteVersionInfo, localVersion, onDone)
        }
    }

    /**
     * Background check that always fetches fresh data. It reports the install result on the first
     * run after an install, honours a skipped version and shows showUpdateAvailableDialog instead
     * of showUpdateDialog.
     */
    override fun autoCheckVersion(
        activity: ComponentActivity,
        onDone: (() -> Unit)?,
    ) {
        val versionInfoProvider = versionInfoProvider
        if (versionInfoProvider == null) {
            logger.error("IAppVersionInfoProvider is null!")
            onDone?.invoke()
            return
        }

        if (activity.isFinishing || activity.isDestroyed) {
            logger.error("Activity is not running")
            onDone?.invoke()
            return
        }

        logger.info("AppVersionDelegate, start auto check latest version")

        // The flag is cleared after one read, so the install result is judged only on the first
        // auto check after it is set. For example, old "1.0" and new "1.1" give SUCCESS, while
        // equal or missing values give FAIL. The result is only logged.
        val isInstalled = UpdatePrefs.mPrefs.getBoolean(INSTALL_APP_FLAG, false)
        if (isInstalled) {
            logger.info("notify App was Just Installed")
            logger.info("This is first start after installing a new version")
            val oldVersion = UpdatePrefs.mPrefs.getString(VERSION_BEFORE_INSTALL, null)
            val newVersion = UpdatePrefs.mPrefs.getString(VERSION_AFTER_INSTALL, null)
            val result = if (oldVersion != null && newVersion != null && oldVersion != newVersion) {
                UpdateResult.SUCCESS
            } else{
                UpdateResult.FAIL
            }
            logger.info("Old version is:${oldVersion}, new version is:${newVersion}, installing result:${result.name}")
            UpdatePrefs.mPrefs.edit().putBoolean(INSTALL_APP_FLAG, false).apply()
        }

        logger.info("Start fetch new version information")
        versionInfoProvider.checkForUpdate(activity, versionInfoProvider.getUpdateUrl()) {
            val remoteVersionInfoProvider = this.versionInfoProvider
            if (remoteVersionInfoProvider == null) {
                logger.error("IAppVersionInfoProvider is null!")
                onDone?.invoke()
                return@checkForUpdate
            }
            // The activity can finish while the network request runs, so its state is checked
            // again before any dialog is shown.
            if (activity.isFinishing || activity.isDestroyed) {
                logger.error("Activity is not running")
                onDone?.invoke()
                return@checkForUpdate
            }


            val version = it?.version
            val size = it?.size
            val downloadUrl = it?.downloadUrl

            // The manifest may be null in this path, so the null-safe checks reject a missing
            // value, a size of null or 0, and an empty URL in that order, each ending with onDone.
            if (it == null || version.isNullOrEmpty()) {
                logger.error("Can not fetch remote version from server")
                onDone?.invoke()
            } else if (size == null || size == 0L) {
                logger.error("Can not get apk size")
                onDone?.invoke()
            } else if (downloadUrl.isNullOrEmpty()) {
                logger.error("Can not get apk download url")
                onDone?.invoke()
            } else {
                // The local version is refreshed and persisted on every valid fetch.
                // checkRemoteVersion and createInstallIntent read it later through localVersion.
                val localVersion = remoteVersionInfoProvider.getCurrentVersion(activity)
                UpdatePrefs.mPrefs.edit().putString(VERSION_INFO_LOCAL, localVersion).apply()
                logger.info("Fetched version info: ${it.toJson()}")

                // Cached before the comparison, so the cache holds the latest manifest even when
                // no update is offered.
                remoteVersionInfo = it
                if (remoteVersionInfoProvider.isNewerVersion(version, localVersion)) {
                    val skipVersion = UpdatePrefs.mPrefs.getString(VERSION_INFO_SKIP, null)
                    // Only an exact string match is skipped. With "2.0" skipped and "2.1" on the
                    // server, the dialog appears again.
                    if (skipVersion != null && skipVersion == version) {
                        logger.info("Skip version:$skipVersion")
                        onDone?.invoke()
                        return@checkForUpdate
                    }
                    logger.info("on New Version Found: $version")
                    val onAction: (UpdateChoice) -> Unit = { action ->
                        handleUpgradeAction(activity, action, version, true, onDone)
                    }
                    remoteVersionInfoProvider.showUpdateAvailableDialog(activity, onAction, it)
                } else {
                    logger.info("Already latest version")
                    onDone?.invoke()
                }
            }
        }
    }


    /**
     * Runs for every download-complete broadcast and looks up the stored downloadTaskId rather
     * than the id in the intent. It installs directly while the app is visible, and otherwise
     * posts a notification that launches the install when tapped.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Returns quietly if the download service cannot be obtained.
            val downloadManager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
            logger.info("APK is downloaded, downloadTaskId:${downloadTaskId}")
            val apkUri = downloadManager.getUriForDownloadedFile(downloadTaskId)
            if (apkUri == null) {
                logger.error("Get apk uri failed")
                return
            }
            logger.info("APK uri is :${apkUri}")

            // A direct activity start happens only when a provider exists and the app is in the
            // foreground. Every other case goes to the notification path.
            if (versionInfoProvider != null && VivokidApp.isAppVisible()) {
                appContext.startActivity(createInstallIntent(apkUri))
            } else {
                val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
                builder.setContentTitle(versionInfoProvider?.getAppName(appContext))
                    .setContentText(appContext.getString(UpdateStrings.lbl_install_now))
                    .setStyle(
                        NotificationCompat.BigTextStyle().bigText(appContext.getString(UpdateStrings.lbl_install_now))
                    )
                    .setAutoCancel(true)
                val installIntent = createInstallIntent(apkUri)
                // FLAG_ONE_SHOT lets the pending intent fire only once, so tapping a stale
                // notification again does not start a second install.
                val pendingIntent = PendingIntent.getActivity(
                    appContext, 0, installIntent, PendingIntent.FLAG_ONE_SHOT
                )
                builder.setContentIntent(pendingIntent)
                if (versionInfoProvider != null) {
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                }
                val notification = builder.build()
                val notificationManager =
                    appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Notification channels exist only from Android O. The channel is created on each
                // notification, and the platform keeps one channel per id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(
                        CHANNEL_ID,
                        appContext.getString(UpdateStrings.software_update_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.description = appContext.getString(UpdateStrings.software_update_channel_description)
                    notificationManager.createNotificationChannel(notificationChannel)
                }
                // Uses the fixed id 0, so each new install notification replaces the previous one.
                notificationManager.notify(0, notification)
            }
        }
    }


    /**
     * Unregistering frees the registry key so the next UPDATE choice can register it again. onDone
     * runs whether or not the permission was granted.
     */
    private fun onPermissionResult(
        launcher: ActivityResultLauncher<String>?,
        activity: ComponentActivity,
        downloadUrl: String,
        onDone: (() -> Unit)?,
        isGranted: Boolean
    ) {
        launcher?.unregister()
        if (isGranted) {
            logger.info("User allow write file permission, start download task")
            startDownload(activity, downloadUrl)
        } else {
            logger.info("User did not allow write file permission, abort download task")
        }
        onDone?.invoke()
    }

    /**
     * Has three outcomes: do nothing while the tracked download is still running, install a
     * finished download whose length matches the manifest, or enqueue a new download.
     */
    private fun startDownload(activity: ComponentActivity, downloadUrl: String) {
        logger.info("start download apk from $downloadUrl")

        // 存在下载中的包
        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        if (0L != this.downloadTaskId) {
            val downloadSessionStatus = queryDownloadStatus(downloadManager, this.downloadTaskId)
            if (downloadSessionStatus == DownloadManager.STATUS_RUNNING) {
                // 下载中, 不进行操作
                return
            }
        }

        // Reuse needs a successful status, a resolvable URI and a file length equal to the cached
        // manifest size. For example, a size of 52428800 and a file of 52428800 bytes install
        // immediately. With no cached manifest the expected length is 0, so a non-empty file never
        // matches.
        val isDownloadExistsAndMatchs = if (0L != this.downloadTaskId) {
            val downloadStatus = queryDownloadStatus(downloadManager, this.downloadTaskId)
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                val uri: Uri? = downloadManager.getUriForDownloadedFile(this.downloadTaskId)
                if (uri != null) {
                    try {

                        val newVersionInfo = this.remoteVersionInfo
                        val length = newVersionInfo?.size ?: 0L
                        val openAssetFileDescriptor = appContext.contentResolver.openAssetFileDescriptor(uri, "r")
                        // use closes the descriptor. A null descriptor counts as no match.
                        openAssetFileDescriptor?.use { it.getLength() == length } ?: false
                    } catch (e: Exception) {
                        logger.error("open download file failed with: ${e.message}")
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }

        if (isDownloadExistsAndMatchs) {
            val apkUri = downloadManager.getUriForDownloadedFile(downloadTaskId)
            appContext.startActivity(createInstallIntent(apkUri))
        } else {
            // The file name comes from the app name and the version. For example, "Kids" and "3.2"
            // give "Kids-3.2.apk"; "app" replaces a missing name and the current time in
            // milliseconds replaces a missing version.
            val request = DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(versionInfoProvider?.getAppName(activity))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    (versionInfoProvider?.getAppName(appContext)?:"app") + "-${this.remoteVersionInfo?.version?:System.currentTimeMillis()}.apk")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)

            // The id is stored before the receiver is registered, so the receiver reads the new
            // id. The id of any earlier download is overwritten.
            UpdatePrefs.mPrefs.edit().putLong(DOWNLOAD_TASK_ID, downloadManager.enqueue(request)).apply()
            // Registered on appContext so the completion broadcast is still received after the
            // activity closes.
            appContext.registerReceiver(this.downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }



    /**
     * Returns null when DownloadManager has no row for the id, for example after the user removes
     * the download. Callers treat that as neither running nor successful.
     */
    private fun queryDownloadStatus(downloadManager: DownloadManager, taskId: Long): Int? {
        val cursor = downloadManager.query(DownloadManager.Query().setFilterById(taskId))
        return cursor.use {
            if (cursor.moveToFirst()) {
                cursor.getInt(cursor.getColumnIndex("status"))
            } else {
                null
            }
        }
    }

    /**
     * The install activity reads these extras by key. FLAG_ACTIVITY_NEW_TASK is needed because the
     * start comes from the application context, not from an activity. OLD_VERSION can be null if
     * no auto check has saved a local version.
     */
    private fun createInstallIntent(uri: Uri): Intent {
        val intent = Intent(appContext, InAppUpdatesInstallActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("APK_URI_STRING", uri.toString())
        intent.putExtra("OLD_VERSION", localVersion)
        intent.putExtra("NEW_VERSION", remoteVersionInfo?.version)
        return intent
    }

    /**
     * Shows showUpdateDialog with false and the ActionNoOp handler, so any choice the user makes
     * is ignored and no download starts.
     */
    private fun promptInstall(versionInfoProvider: UpdateObserver, activity: ComponentActivity, it: AppVersionInfo = AppVersionInfo("", 0, "")) {
        versionInfoProvider.showUpdateDialog(
            activity,
            false,
            ActionNoOp,
            it,
            null
        )
    }

    /**
     * A single shared handler that drops every choice. It is used wherever the dialog only
     * informs.
     */
    private object ActionNoOp : (UpdateChoice) -> Unit {
        override fun invoke(choice: UpdateChoice) {

        }
    }

    /**
     * Checks again that the activity is alive, then compares versions with the observer's
     * isNewerVersion. If the remote version is newer, onDone waits until the user's choice reaches
     * handleUpgradeAction with isAutoCheck false. Otherwise it shows the informational dialog and
     * calls onDone at once.
     */
    private fun promptUpgradeIfNeeded(
        versionInfoProvider: UpdateObserver,
        activity: ComponentActivity,
        remoteVersionInfo: AppVersionInfo,
        localVersion: String,
        onDone: (() -> Unit)?,
    ) {
        if (activity.isFinishing || activity.isDestroyed) {
            logger.error("Activity is not running")
            onDone?.invoke()
            return
        }
        val remoteVersion = remoteVersionInfo.version
        val currentVersion = localVersion

        if (versionInfoProvider.isNewerVersion(remoteVersion, currentVersion)) {
            versionInfoProvider.showUpdateDialog(activity, true, { action ->
                handleUpgradeAction(activity, action, remoteVersionInfo.version, false, onDone)
            }, remoteVersionInfo, null)
        } else {
            this.promptInstall(versionInfoProvider, activity)
            onDone?.invoke()
        }
    }

    /**
     * Public so observers can route dialog choices here. The download URL comes from the cached
     * remoteVersionInfo, not from the remoteVersion argument, which is only stored on SKIP.
     * Storage permission is requested only on Android Q and below. For example, API 28 without the
     * grant shows a permission request, while API 30 downloads directly.
     */
    fun handleUpgradeAction(
        activity: ComponentActivity,
        choice: UpdateChoice,
        remoteVersion: String?,
        isAutoCheck: Boolean,
        onDone: (() -> Unit)?,
    ) {
        when (choice) {
            UpdateChoice.UPDATE -> {
                val downloadUrl = remoteVersionInfo?.downloadUrl
                if (downloadUrl.isNullOrEmpty()) {
                    onDone?.invoke()
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                    && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Declared before register so the result callback can capture the launcher and
                    // unregister it.
                    var launcher: ActivityResultLauncher<String>? = null
                    launcher = activity.activityResultRegistry.register(
                        "AppVersionCheck-download-write-external", ActivityResultContracts.RequestPermission()) { isGranted ->
                        onPermissionResult(launcher, activity, downloadUrl, onDone, isGranted)
                    }
                    launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // onDone runs right after the download is enqueued, not when it completes.
                    this.startDownload(activity, downloadUrl)
                    onDone?.invoke()
                }
            }
            UpdateChoice.SKIP -> {
                // autoCheckVersion compares against this value. checkRemoteVersion does not read
                // it, so a manual check still offers a skipped version.
                UpdatePrefs.mPrefs.edit().putString(VERSION_INFO_SKIP, remoteVersion).apply()
                onDone?.invoke()
            }
            UpdateChoice.CANCEL -> {
                onDone?.invoke()
            }
        }
        logger.info("Upgrade action:${choice.name}, isAutoCheck:$isAutoCheck")
    }

    /**
     * SharedPreferences keys for the state persisted in UpdatePrefs.mPrefs.
     */
    companion object {
        private const val DOWNLOAD_TASK_ID = "app_version_check_download_task_id"
        private const val INSTALL_APP_FLAG = "install_app_flag"
        private const val VERSION_BEFORE_INSTALL = "version_before_install"
        private const val VERSION_AFTER_INSTALL = "version_after_install"
        private const val VERSION_INFO_REMOTE = "app_remote_version_info"
        private const val VERSION_INFO_LOCAL = "app_local_version"
        private const val VERSION_INFO_SKIP = "app_version_check_skip"
    }
}
