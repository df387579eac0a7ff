/*
 * Downloads the files for one map of a world into a directory, fetching only what differs from a
 * manifest cached on disk. downloadAssets loads the cached manifest, and getAssetList builds the
 * server's asset map with each asset's download state. tryDownloadAssets then fetches every asset
 * not marked Success in parallel on a shared pool. Each download checks the file's MD5 and retries
 * against one failure budget shared by all assets. Whether the run succeeds or fails, a new cached
 * manifest records each asset's state; a failure is rethrown wrapped in ErrorSummary.
 */
package com.garmin.android.apps.vivokid.game.assets

import app.util2.Logger2 as Logger
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.game.network.response.AssetManifest
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.security.DigestInputStream
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * An async worker class that downloads file assets for a given asset manifest from a server.
 *
 * @param mapId used to distinguish between different maps
 * @param worldId used to distinguish between different worlds
 * @param newManifest represents the asset structure of the entire game, server version
 * @param worldDirectory the folder in which the downloaded files are stored in
 * @param listener that will be notified of any update events (See [Listener])
 */
class MapAssetDownloader(private val mapId: Int,
                         private val worldId: String,
                         private val newManifest: AssetManifest,
                         private val worldDirectory: File,
                         val listener: Listener?) {

    /**
     * For example, worldId "w1" and mapId 5 give the tag "Assetsw1/5".
     */
    private val mTag = "$TAG_BASE$worldId/$mapId"
    private var mOldManifest: CachedAssetManifest? = null
    /**
     * Keyed by asset path; downloadAsset sets each asset's downloadState to Success, and
     * cacheManifest then writes those states to disk.
     */
    private var mCompleteAssetList: Map<String, Asset> = mapOf()
    private var mDownloadList: Array<Asset> = arrayOf()
    /**
     * Starts at 0 and is set in tryDownloadAssets; it is the divisor in updateProgress and the
     * target that cacheManifest compares against.
     */
    private var mTotalNumFilesToDownload: Int = 0
    private val mCurrentNumFilesDownloaded = AtomicInteger(0)
    /**
     * Guards mFailedFiles, a plain HashSet that parallel downloads on pool threads add to and
     * remove from.
     */
    private val mErrorLock = ReentrantLock()
    /**
     * Counts failures across all assets, not per asset, so one bad file can use up the whole retry
     * budget.
     */
    private val mCurrentNumFailures = AtomicInteger(0)
    private val mFailedFiles = HashSet<String>()

    companion object {
        const val TAG_BASE = "Assets"

        // Number of failed downloads tolerated (over all assets) before giving up.
        const val MAX_FAILURES = 3

        const val MANIFEST_CACHE_NAME = "project.manifest"

        // Built lazily once and shared by every downloader instance: no core threads, at most 14,
        // with idle threads kept for 60 seconds.
        private val ASSET_DISPATCHER by lazy {
            ThreadPoolExecutor(0, 14, 60L,
                TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>()).asCoroutineDispatcher()
        }
    }

    /**
     * Loads the cached manifest from the world directory, or null if it doesn't exist.
     * Does NOT perform any stale cache handling.
     */
    @Throws(FileNotFoundException::class)
    private fun loadCachedManifest(): CachedAssetManifest? {
        val cachedManifestFile = getManifestCacheFile()

        // Returning null makes getAssetList treat every asset as having no cached state.
        if (!cachedManifestFile.exists()) {
            return null
        }

        val manifestString = cachedManifestFile.readText()
        val manifestMoshiAdapter = CommonUtils.buildMoshi()
                .adapter(CachedAssetManifest::class.java)

        // A cache file that won't parse is logged and treated the same as a missing one.
        return try {
            manifestString?.let { manifestMoshiAdapter.fromJson(it) }
        } catch (e: Exception) {
            Logger.error(mTag, "Failed to parse from json: ${CachedAssetManifest::class.java.simpleName}, $e")
            null
        }
    }

    /**
     * Prints information about the current manifest.
     */
    private fun logManifestInfo() {
        if(mOldManifest == null) {
            Logger.info(mTag, "Cached manifest: None")
        } else {
            Logger.info(mTag, "Cached manifest: v${mOldManifest!!.version}, " +
                    "${mOldManifest!!.assets.size} total assets")
        }
        Logger.info(mTag, "Server manifest: v${newManifest.version}, ${newManifest.assets.size} total assets")
    }

    // In-memory assets with download state
    @Throws(UnsupportedEncodingException::class, MalformedURLException::class, URISyntaxException::class)
    private fun getAssetList(): Map<String, Asset> {
        // With no cached manifest this is empty, so every asset falls to the null-state branches
        // below.
        val oldAssetList = mOldManifest?.toAssetMap() ?: mapOf()

        val version = newManifest.version
        val isVersionEqualToCached = (version == mOldManifest?.version)
        val isDownloadSuccessful = (mOldManifest?.getDownloadState() == AssetDownloadState.Success)
        // If the versions match and the last run finished, the cached map is reused as is, so only
        // assets it holds as not Success are downloaded again.
        if (isVersionEqualToCached && isDownloadSuccessful) {
            return oldAssetList
        }

        val newAssetList = newManifest.toAssetMap()

        // Prepare list of assets to download - they must exist on our server and either be missing
        // from the disk, or their md5 mismatch the cached manifest.
        for ((path, asset) in newAssetList) {
            // An asset keeps its cached state only if its file exists and its MD5 equals the
            // cached one; a missing file, a changed MD5 or a new path resets the state to null,
            // which forces a download.
            val file = asset.getDestinationFile(worldDirectory)
            if (!file.exists()) {
                asset.downloadState = null
                continue
            }

            val oldAsset = oldAssetList[path]
            if (oldAsset != null) {
                val oldMd5 = oldAsset.md5
                val newMd5: String? = asset.md5 // Ensure that the md5 matches old cache.
                if (oldMd5 == newMd5) {
                    // The md5 matches, so the old download state still applies.
                    asset.downloadState = oldAsset.downloadState
                } else {
                    asset.downloadState = null
                }
            } else {
                asset.downloadState = null
            }
        }

        return newAssetList
    }

    private fun getManifestCacheFile(): File {
        return File(worldDirectory, MANIFEST_CACHE_NAME)
    }

    private fun updateProgress() {
        // The count is converted to Float first to avoid integer division: 3 of 12 files gives
        // 25.0.
        val progress =  mCurrentNumFilesDownloaded.toFloat() / mTotalNumFilesToDownload * 100
        Logger.info(mTag, "Map asset download progress: $progress")
        listener?.didUpdateProgress(mapId, worldId, worldDirectory, progress)
    }

    @Throws(IOException::class)
    private fun cacheManifest() {
        getManifestCacheFile().parentFile.mkdirs()

        // The run counts as successful only if every pending file arrived; 10 of 12 gives false,
        // so the next run skips the shortcut in getAssetList.
        val isDownloadSuccessful = (mCurrentNumFilesDownloaded.get() == mTotalNumFilesToDownload)
        val newCacheManifest = CachedAssetManifest.fromServerManifest(
                newManifest, mCompleteAssetList, isDownloadSuccessful)

        val manifestMoshiAdapter = CommonUtils.buildMoshi()
                .adapter(CachedAssetManifest::class.java)
        val manifestJson = manifestMoshiAdapter.toJson(newCacheManifest)
        getManifestCacheFile().writeBytes(manifestJson.toByteArray())
    }

    /**
     * The download streams straight into outputFile, so a failed or mismatched download can leave
     * a partial file behind; downloadAsset treats any exception as a failure.
     */
    private fun downloadFromUrl(url: URL, outputFile: File, expectedMd5: String) {
        val connection = url.openConnection()
        try {
            connection.useCaches = false
            connection.connectTimeout = 10_000
            connection.readTimeout = 30_000
            // A connection that isn't HTTP gives a null code, which fails this check and throws.
            val responseCode = (connection as? HttpURLConnection)?.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Bad response code: $responseCode")
            }

            connection.inputStream.use { inputStream ->
                val digest = MessageDigest.getInstance("MD5")
                // The MD5 is computed as bytes flow through during the copy, so the file is read
                // only once.
                DigestInputStream(inputStream, digest).use { downloadStream ->
                    FileOutputStream(outputFile).use { fileOutputStream ->
                        downloadStream.copyTo(fileOutputStream, bufferSize = 8 * 1024)
                    }

                    val finalDigest = digest.digest()
                    // Each byte becomes two lowercase hex digits; the comparison below ignores
                    // case, so an uppercase expected hash also matches.
                    val md5 = finalDigest.fold("", { str, it -> str + "%02x".format(it)})
                    if (!md5.equals(expectedMd5, ignoreCase = true)) {
                        throw IOException("Md5 mismatch")
                    }
                }
            }
        } finally {
            (connection as? HttpURLConnection)?.disconnect()
        }
    }

    /**
     * Runs on an ASSET_DISPATCHER thread; it either marks the asset Success or rethrows once the
     * shared failure budget is spent.
     */
    suspend fun downloadAsset(asset: Asset) {
        try {
            val outFile = asset.getDestinationFile(worldDirectory)
            // Make sure path exists.
            outFile.parentFile.mkdirs()

            downloadFromUrl(asset.fullDownloadUrl, outFile, asset.md5)
            Logger.info(mTag, "Successfully downloaded asset ${asset.strippedPath}")

            asset.downloadState = AssetDownloadState.Success

            mCurrentNumFilesDownloaded.incrementAndGet()
            updateProgress()

            // A retry that succeeds clears the failure recorded for this path by an earlier
            // attempt.
            mErrorLock.withLock {
                mFailedFiles.remove(asset.strippedPath)
            }
        } catch (t: Throwable) {
            Logger.warn(mTag, "Unable to download asset ${asset.strippedPath}, $t")

            mErrorLock.withLock {
                mFailedFiles.add(asset.strippedPath)
            }
            // With MAX_FAILURES 3, the first three failures across all assets are retried; the
            // fourth is rethrown.
            val numFails = mCurrentNumFailures.incrementAndGet()
            if (numFails <= MAX_FAILURES) {
                Logger.info(mTag, "Retrying asset ${asset.strippedPath}")
                // The retry runs at once, on the same thread, with no delay.
                downloadAsset(asset)
            } else {
                // The exception escapes the async block, awaitAll fails, coroutineScope cancels
                // the other downloads, and downloadAssets catches it.
                throw t
            }
        }
    }

    /**
     * Downloads missing or modified assets listed in [newManifest] from a server.
     *
     * @throws ErrorSummary if the assets could not be downloaded
     * @return Total number of assets that needed downloading
     */
    @Throws(ErrorSummary::class, IOException::class, URISyntaxException::class)
    suspend fun downloadAssets(): Int {
        // Must run before getAssetList, which reads mOldManifest.
        mOldManifest = loadCachedManifest()
        mCompleteAssetList = getAssetList()
        logManifestInfo()

        try {
            tryDownloadAssets()
        } catch (t: Throwable) {
            // The cache is written on failure too, so assets already marked Success are skipped on
            // the next run.
            cacheManifest()
            throw ErrorSummary(
                mTotalNumFilesToDownload,
                mCurrentNumFilesDownloaded.get(),
                mFailedFiles,
                t
            )
        }

        // The success path also writes the cache, so the next run can take the shortcut in
        // getAssetList.
        cacheManifest()
        return mTotalNumFilesToDownload
    }

    /**
     * Downloads the assets of [mCompleteAssetList] that are not downloaded yet.
     *
     * @throws Exception if an error occurs.
     */
    suspend fun tryDownloadAssets() {
        // Filter the assets
        val downloadAssetsList = mutableMapOf<String, Asset>()
        // Assets with a null or any other non-Success state are all downloaded.
        for ((path, asset) in mCompleteAssetList) {
            if (asset.downloadState != AssetDownloadState.Success) {
                downloadAssetsList[path] = asset
            }
        }
        mDownloadList = downloadAssetsList.values.toTypedArray()
        // maxOf keeps the larger value if this method runs more than once on the same instance.
        mTotalNumFilesToDownload = maxOf(mTotalNumFilesToDownload, mDownloadList.size)

        val isVersionEqualToCached = mTotalNumFilesToDownload == 0
        val isDownloadSuccessful = (mOldManifest?.getDownloadState() == AssetDownloadState.Success)
        // The early return needs both an empty download list and a cached manifest that recorded
        // success; otherwise an empty list just leads to an awaitAll with nothing to wait for.
        val noDownloadInProgress = isVersionEqualToCached && isDownloadSuccessful

        if (noDownloadInProgress) {
            return
        }

        Logger.info(mTag, "Downloading ${mDownloadList.size} assets")
        // Each asset gets its own async task on the shared pool; coroutineScope returns only when
        // all of them finish, or fails on the first exception.
        coroutineScope {
            mDownloadList.map { asset ->
                async(ASSET_DISPATCHER) {
                    downloadAsset(asset)
                }
            }.awaitAll()
        }
    }

    /**
     * Carries the pending and completed counts, the set of paths still marked failed, and the
     * exception that stopped the run as its cause.
     */
    class ErrorSummary(val totalNumFilesToDownload: Int = 0,
                       val numFilesSuccessfullyDownload: Int = 0,
                       val failedFiles: HashSet<String> = HashSet(),
                       failureReason: Throwable) : Exception(failureReason)

    /**
     * Called from pool threads after each successful download, so calls can come from several
     * threads at once.
     */
    interface Listener {
        fun didUpdateProgress(mapId: Int,
                              worldId: String,
                              savePath: File,
                              progressPercent: Float)
    }
}
