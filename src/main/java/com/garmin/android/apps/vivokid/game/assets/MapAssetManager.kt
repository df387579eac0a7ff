package com.garmin.android.apps.vivokid.game.assets

import android.content.Context
import app.util.CommonUtils
import app.managers.VivokidSettingManager
import app.util2.AppVersion
import app.util2.FutureUtil
import app.util2.Logger2
import com.garmin.android.apps.vivokid.game.JniService
import com.garmin.android.apps.vivokid.game.network.api.AssetApi
import com.garmin.android.apps.vivokid.game.network.response.AssetManifest
import com.garmin.android.apps.vivokid.managers.AnalyticsManager
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.squareup.moshi.Types
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.joda.time.DateTime
import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext

/**
 * A single shared scope for all map downloads. Tasks run on Dispatchers.Default under mJob, so
 * replacing and cancelling that job stops every task at once. It also receives the downloader's
 * progress callbacks.
 */
object MapAssetManager : CoroutineScope, MapAssetDownloader.Listener {
    interface Listener {
        fun didUpdateProgress(mapId: Int, progressPercent: Float)
        fun didComplete(mapId: Int, savePath: File, searchPaths: Collection<String>, didDownloadUpdates: Boolean)
        fun didFail(mapId: Int)
    }

    private const val TAG = "MapAssetManager"
    private const val mSettingsNumFailuresKey = "settingsNumMapDownloadFailuresKey"

    // Minimum interval between failure analytics for the same map
    private const val MIN_FAILURE_INTERVAL = (1000 * 60 * 60 * 12).toLong() // 12 hrs
    private const val MAPS_DIR = "maps"

    /**
     * This is a var because clearEntireMapCache replaces it. coroutineContext reads it on every
     * access, so tasks started after a clear attach to the new job.
     */
    private var mJob: CompletableJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + mJob

    private val mTaskLock = ReentrantLock()
    private val mListeners = arrayListOf<WeakReference<Listener>>()
    private val mListenerLock = ReentrantLock()
    /**
     * Holds at most one running task per mapId and is guarded by mTaskLock. The task's finally
     * block removes its own entry.
     */
    private val mUpdateTasks = linkedMapOf<Int, Job>()
    /**
     * The last manifest whose assets downloaded without throwing, per map. It is the fallback when
     * the server fetch fails.
     */
    private val mLoadedMaps = linkedMapOf<Int, AssetManifest>()
    /**
     * Held in memory only, so the 12 hour throttle starts over when the process restarts.
     */
    private val mLastFailureReport: MutableMap<Int, DateTime> = linkedMapOf()
    private val mFailureLock = ReentrantLock()

    /**
     * Returns at once; results arrive through listeners on a background thread. A second call for
     * a mapId that already has a running task is dropped, even with a different worldId.
     */
    fun updateGameAssets(mapId: Int, worldId: String, context: Context) {
        mTaskLock.withLock {
            if (mUpdateTasks.containsKey(mapId)) {
                Logger2.debug(TAG, "Asset update already in progress for $worldId/$mapId")
                return
            }

            val cacheDir = getCacheDirectoryForMapId(mapId, worldId, context)

            Logger2.info(TAG, "Starting asset update for $worldId/$mapId")

            // The task is stored while mTaskLock is still held, and the finally block needs the
            // same lock. So the remove can never run before this put, even if the task ends at
            // once.
            mUpdateTasks[mapId] = async {
                coroutineScope {
                    try {
                        val resolution = JniService.from(context).mapResolution

                        // Fetch the manifest from the server
                        // If that fails, fall back to the previously loaded manifest
                        // If both fail, that's a problem
                        val (updateCount, manifest) = runCatching {
                            val manifest = AssetApi.downloadManifest(worldId, resolution, mapId).await()

                            val downloader = MapAssetDownloader(mapId, worldId, manifest, cacheDir, this@MapAssetManager)

                            val updateCount = downloader.downloadAssets().also { updateCount ->
                                if (updateCount > 0) {
                                    Logger2.info(TAG, "Success updating assets for $worldId/$mapId")
                                } else {
                                    Logger2.info(TAG, "Assets already up-to-date for $worldId/$mapId")
                                }
                                Logger2.debug(TAG, "Map assets saved to $cacheDir")
                            }

                            // Cached only after downloadAssets returns normally, so a partial
                            // download never becomes the fallback.
                            synchronized(mLoadedMaps) { mLoadedMaps[mapId] = manifest }
                            updateCount to manifest
                        }.getOrElse {
                            if (it is CancellationException) throw it
                            // With a cached manifest the count is 0, so listeners get
                            // didDownloadUpdates false and no success analytic is sent. With none,
                            // the original error goes to the catch below.
                            val manifest = synchronized(mLoadedMaps) { mLoadedMaps[mapId] } ?: throw it
                            Logger2.warn(
                                TAG,
                                "Failed to get server manifest. Manifest was successfully retrieved previously, proceeding anyway."
                            )
                            0 to manifest
                        }

                        broadcastAssetUpdateComplete(mapId, cacheDir, manifest.searchPaths, updateCount > 0)

                        // Updating succeeded, send analytic for a successful download
                        if (updateCount > 0) {
                            sendResultAnalytic(context, mapId, worldId, null)
                        }

                        mFailureLock.withLock {
                            // A success resets this map's count to 0, so the next failure is
                            // reported as "1".
                            mNumFailures = mNumFailures.toMutableMap()
                                .apply {
                                    put(mapId, 0) // Map loaded once, sequence is broken
                                }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Logger2.error(TAG, "Failed to update assets for $worldId/$mapId: $e")

                        // Asset update failed, let's take note of the failure if we have internet access
                        handleFailure(context, mapId, worldId, e)
                    } finally {
                        // Runs on success, failure and cancellation, so a later call can always
                        // start a new task.
                        mTaskLock.withLock {
                            mUpdateTasks.remove(mapId)
                        }
                    }
                }
            }
        }
    }

    private fun handleFailure(context: Context, mapId: Int, worldId: String, error: Throwable?) {
        // Notify listeners so our panels can determine whether we need to unlock or keep animating loading
        broadcastAssetUpdateFailed(mapId)

        // Connectivity issues? Who knows... might be a device problem
        if (FutureUtil.isNetworkConnected(context).not()) {
            return
        }

        val lastReport = mFailureLock.withLock {
            mLastFailureReport[mapId]
        }
        val now = DateTime.now()

        // For example, with a report at 08:00, a failure at 19:00 is skipped and one at 20:00 or
        // later is reported (43,200,000 ms).
        if (lastReport == null || lastReport.plus(MIN_FAILURE_INTERVAL) <= now) {
            // We were unable to download the assets for this map, and we've failed to send the analytic recently
            // Log and contemplate your sins, future self
            mFailureLock.withLock {
                mLastFailureReport[mapId] = now
                mNumFailures = mNumFailures.toMutableMap()
                    .apply {
                        // The count only grows when a report is sent, so it counts reported
                        // failures, not every attempt.
                        put(mapId, (mNumFailures[mapId] ?: 0) + 1)
                    }
            }

            sendResultAnalytic(context, mapId, worldId, error)
        }
    }

    private fun sendResultAnalytic(context: Context, mapId: Int, worldId: String, error: Throwable?) {
        // Counts 0 to 4 are sent as digits; 5 or more are sent as "5+". For example, 7 becomes
        // "5+".
        val numFailures = mFailureLock.withLock { mNumFailures[mapId] ?: 0 }.let { if (it < 5) it.toString() else "5+" }
        val scale = JniService.from(context).mapResolution

        AnalyticsManager.FirebaseEvent(if (error != null) "GameAssetDownloadFailure" else "GameAssetDownloadSuccess")
            .apply {
                bundle.apply {
                    if (error is MapAssetDownloader.ErrorSummary) {
                        // 30 of 40 files gives 75.0. With a total of 0, float division gives NaN
                        // or Infinity.
                        val percentSuccess = (error.numFilesSuccessfullyDownload.toFloat()
                                / error.totalNumFilesToDownload.toFloat() * 100f)

                        // The error contains details about the asset downloading errors
                        putInt("totalNumFilesToDownload", error.totalNumFilesToDownload)
                        putFloat("percentFilesSuccessfullyDownload", percentSuccess)
                        error.failedFiles.joinToString()?.let { putString("failedFile", it) }
                        error.cause?.message?.let { putString("error", it) }
                    } else if (error != null) {
                        // The error is generic, log the error message
                        putString("error", error.message)
                    }

                    // Include some general data
                    putString("worldId", worldId)
                    putString("mapId", mapId.toString())
                    putString("mapScale", scale.toString())

                    // Number of failures, reported as "5+" from the fifth failure on
                    putString("numFailedDownloadAttemptsForMap", numFailures)
                }
            }
            .also { AnalyticsManager.addSystemAttributes(it) }
            .also { AnalyticsManager.logCustomEvent(it) }
    }

    /**
     * Stored as JSON in settings, so counts survive restarts. Every read parses the whole map and
     * every write replaces it, so callers build a copy and assign it while holding mFailureLock. A
     * missing or unparseable value reads as an empty map.
     */
    private var mNumFailures: Map<Int, Int>
        get() {
            val type: ParameterizedType = Types.newParameterizedType(
                Map::class.java, Int::class.javaObjectType, Int::class.javaObjectType
            )

            return VivokidSettingManager
                .getStringOrNull(mSettingsNumFailuresKey)
                ?.let {
                    runCatching {
                        CommonUtils.buildMoshi().adapter<Map<Int, Int>>(type).fromJson(it)
                    }.getOrNull()
                } ?: mapOf()
        }
        set(value) {
            val type: ParameterizedType = Types.newParameterizedType(
                Map::class.java, Int::class.javaObjectType, Int::class.javaObjectType
            )

            val json = CommonUtils.buildMoshi().adapter<Map<Int, Int>>(type).toJson(value)

            VivokidSettingManager.putString(mSettingsNumFailuresKey, json)
        }

    /**
     * Register a listener for map asset updates.
     * Listeners are stored using a weak reference, so make sure you hold a strong reference to any objects
     * that you want to continue to receive notifications, such as an activity, or they will be garbage
     * collected.
     */
    fun addListener(listener: Listener) = mListenerLock.withLock {
        // Skips a listener that is already registered, compared by equality with the live
        // referents.
        if (mListeners.none { it.get() == listener }) {
            mListeners.add(WeakReference(listener))
        }
    }

    fun removeListener(listener: Listener) {
        mListenerLock.withLock {
            mListeners.removeAll { it.get() == listener }
        }
    }

    /**
     * Disambiguation of where this method will target for takodana is no bueno
     */
    private fun getCacheDirectoryForMapId(mapId: Int, worldId: String, context: Context): File {
        // mapId 5 always uses the fixed Takodana directory and ignores worldId. Other maps are
        // keyed by worldId alone, so maps that share a worldId share a directory.
        return if (mapId == 5) {
            getCacheDirectoryForTakodana(context)
        } else {
            File(getGameAssetDir(context).path, worldId)
        }
    }

    private fun getCacheDirectoryForTakodana(context: Context): File {
        return File(getGameAssetDir(context).path, "010-D1587-00_Tako")
    }

    private fun getGameAssetDir(context: Context) =
        File(context.applicationContext.filesDir.path, MAPS_DIR)

    fun clearMapCache(mapId: Int, worldId: String, context: Context) {
        try {
            mTaskLock.withLock {
                mUpdateTasks[mapId]?.cancel()
            }
            getCacheDirectoryForMapId(mapId, worldId, context).deleteRecursively()
        } catch (t: Throwable) {
            // Clearing the cache is best effort
        }
        // Dropped so the next update cannot fall back to a manifest whose files were just deleted.
        synchronized(mLoadedMaps) { mLoadedMaps.remove(mapId) }
    }

    fun clearEntireMapCache(context: Context) {
        try {
            // Swap in a fresh job before cancelling the old one
            val oldJob = mJob
            // A scope whose job is cancelled cannot run new coroutines. The new job is put in
            // place first so updates started after this still run.
            mJob = Job()
            oldJob.cancel()
            getGameAssetDir(context).deleteRecursively()
        } catch (t: Throwable) {
            // Clearing the cache is best effort
        }
        synchronized(mLoadedMaps) { mLoadedMaps.clear() }
    }

    fun performMigration(context: Context, previousVersion: AppVersion) {
        if (previousVersion <= AppVersion.zero()) {
            // Nothing to migrate from this version
            return
        }

        val service = JniService.from(context)

        // Migrating from anything before 3.7; clean up the old manifest layout and keep the Takodana manifest
        if (previousVersion < AppVersion("3.7")) {
            val filesDir = context.applicationContext.filesDir.path

            // Each step is wrapped on its own, so one failing step does not stop the rest.
            runCatching {
                val oldManifestDir = File(filesDir, "manifests")

                oldManifestDir.deleteRecursively()
            }

            runCatching {
                val oldTakodanaDir = File(filesDir, "maps/010-D1587-00/5")

                oldTakodanaDir.deleteRecursively()
            }

            runCatching {
                val mapResolution = service.mapResolution
                val oldPrototypeDir = (if (ServerUtil.getServerEnvironment() == ServerUtil.ServerEnvironment.TEST) "vvfjr-test-1a9e3899-843c-44a1-a5bf-43ff0896287e" else "vvfjr-map-assets")
                    .let { File(filesDir, "maps/https:/s3.mapvendor.example/$it/010-D1587-00/$mapResolution/5/project.manifest") }

                // This copy must run before the "maps/https:" tree is deleted below, because its
                // source lives inside that tree.
                oldPrototypeDir.copyRecursively(getCacheDirectoryForTakodana(context))
            }

            runCatching {
                val oldManifestHierarchy = File(filesDir, "maps/https:")

                oldManifestHierarchy.deleteRecursively()
            }
        }

        // Migrating from anything before 4.2: if the map scale differs from the ideal scale,
        // the cache will no longer be compatible
        if (previousVersion < AppVersion("4.2")) {
            // The cache is kept when the current scale already matches the ideal scale.
            if (service.mapScale != service.idealMapScale) {
                clearEntireMapCache(context)
            }
        }
    }

    override fun didUpdateProgress(mapId: Int, worldId: String, savePath: File, progressPercent: Float) {
        // worldId and savePath are not passed on; listeners only get the map and the percentage.
        broadcastAssetProgress(mapId, progressPercent)
    }

    private fun broadcastAssetProgress(mapId: Int, progress: Float) {
        // Listeners are copied under the lock and called outside it. A callback can then add or
        // remove listeners without changing the list while it is being iterated.
        val listeners = mListenerLock.withLock {
            val safeListeners = mutableListOf<Listener>()

            mListeners.forEach { listener ->
                // Grab a hard reference so it doesn't get GC'ed
                listener.get()?.let {
                    safeListeners += it
                }
            }

            safeListeners
        }

        listeners.forEach {
            it.didUpdateProgress(mapId, progress)
        }
    }

    private fun broadcastAssetUpdateFailed(mapId: Int) {
        val listeners = mListenerLock.withLock {
            val safeListeners = mutableListOf<Listener>()

            mListeners.forEach { listener ->
                // Grab a hard reference so it doesn't get GC'ed
                listener.get()?.let {
                    safeListeners += it
                }
            }

            safeListeners
        }

        listeners.forEach {
            it.didFail(mapId)
        }
    }

    private fun broadcastAssetUpdateComplete(
        mapId: Int,
        worldDirectory: File,
        searchPaths: Collection<String>,
        didDownloadUpdates: Boolean
    ) {
        val listeners = mListenerLock.withLock {
            val safeListeners = mutableListOf<Listener>()

            mListeners.forEach { listener ->
                // Grab a hard reference so it doesn't get GC'ed
                listener.get()?.let {
                    safeListeners += it
                }
            }

            safeListeners
        }

        listeners.forEach {
            it.didComplete(mapId, worldDirectory, searchPaths, didDownloadUpdates)
        }
    }
}
