/*
 * Requests the game asset manifest from the asset service. The companion's suspending
 * downloadManifest picks a host pattern from the server environment, builds a service bound to the
 * caller's coroutine Job, and posts an AssetDownloadRequest. It returns the Deferred manifest to
 * the caller without awaiting it.
 */
package com.garmin.android.apps.vivokid.game.network.api

import com.garmin.android.apps.vivokid.game.network.request.AssetDownloadRequest
import com.garmin.android.apps.vivokid.game.network.response.AssetManifest
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.util.ServerUtil

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

import retrofit2.http.Body
import retrofit2.http.POST

import kotlin.coroutines.coroutineContext

class AssetApi {
    interface Api {
        @POST(POST_DOWNLOAD_MANIFEST)
        fun downloadManifest(@Body manifestRequest: AssetDownloadRequest): Deferred<AssetManifest>
    }

    companion object {
        const val POST_DOWNLOAD_MANIFEST = "asset-service/download-manifest/"

        suspend fun downloadManifest(
            packageName: String,
            platformVersionCode: Int,
            installedVersionCode: Int?
        ): Deferred<AssetManifest> {
            // Host format depends on the configured server environment
            val hostFormat = when (ServerUtil.getServerEnvironment().ordinal) {
                // Ordinals 1 to 3 share one pattern, and any ordinal not listed, including 0,
                // falls to the default pattern.
                1, 2, 3 -> "gcs.test.%s.example/"
                4 -> "mission-demo.%s.example/"
                else -> "gcs.%s.example/"
            }
            // The domain suffix fills the %s slot after the protocol prefix, so the base URL keeps
            // the pattern's trailing slash.
            val gcsUrl = ServerUtil.getProtocol(true) + String.format(hostFormat, ServerUtil.getDomainSuffix())
            // The !! on coroutineContext[Job] throws if the calling coroutine context carries no
            // Job.
            return ServiceFactory.getGcsService(
                Api::class.java,
                POST_DOWNLOAD_MANIFEST,
                ServiceFactory.ContentType.JSON,
                null,
                null,
                gcsUrl,
                true,
                null,
                coroutineContext[Job]!!
            ).downloadManifest(
                AssetDownloadRequest(
                    packageName,
                    "VVF_JR",
                    platformVersionCode,
                    installedVersionCode
                )
            )
        }
    }
}
