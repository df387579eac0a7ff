/*
 * Fetches server outage status as JSON files from the Connect URL. Each companion function builds
 * a Retrofit service bound to the calling coroutine's Job, calls one endpoint and returns the
 * Deferred without awaiting it. The worldwide call picks the test or production file from the
 * server environment, the China call reads one fixed file, and per-region details come from a file
 * named after region and platform. Callers must run in a coroutine whose context holds a Job, or
 * the non-null assertion throws.
 */
package com.garmin.android.apps.vivokid.network.api

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.OutageDetails
import com.garmin.android.apps.vivokid.network.manager.serverStatus.ServerStatus
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import retrofit2.http.GET
import retrofit2.http.Url
import kotlin.coroutines.coroutineContext

class StatusApi {
    /**
     * The first three methods use fixed relative paths; the last receives its whole URL at call
     * time.
     */
    interface Api {
        @GET(mWorldwideStatus)
        fun getWorldwideOutageDetails(): Deferred<ServerStatus>

        @GET(mWorldwideStatusTest)
        fun getWorldwideOutageDetailsTest(): Deferred<ServerStatus>

        @GET(mChinaStatus)
        fun getChinaOutageDetails(): Deferred<ServerStatus>

        @GET
        fun getOutageDetails(@Url url: String): Deferred<OutageDetails>
    }

    companion object {
        const val mWorldwideStatus = "mobile-status/vivofitjr-status.json"
        const val mWorldwideStatusTest = "mobile-status/vivofitjr-test-status.json"
        const val mChinaStatus = "mobile-status/vivofitjr-china-status.json"

        suspend fun getWorldwideStatus(): Deferred<ServerStatus> {
            // useTest is read here and again below, and both the endpoint given to the factory and
            // the interface method invoked are chosen from it.
            val endpoint = if (useTest) {
                mWorldwideStatusTest
            }
            else {
                mWorldwideStatus
            }

            return ServiceFactory.getConnectService(
                Api::class.java,
                endpoint,
                ServiceFactory.ContentType.JSON,
                ServerUtil.getConnectUrl(),
                true,
                job = coroutineContext[Job]!!
            ).run {
                if (useTest) {
                    getWorldwideOutageDetailsTest()
                }
                else {
                    getWorldwideOutageDetails()
                }
            }
        }

        suspend fun getChinaStatus(): Deferred<ServerStatus> {
            return ServiceFactory.getConnectService(
                Api::class.java,
                mChinaStatus,
                ServiceFactory.ContentType.JSON,
                ServerUtil.getConnectUrl(),
                true,
                job = coroutineContext[Job]!!
            ).getChinaOutageDetails()
        }

        suspend fun getOutageDetails(region: String, platform: String): Deferred<OutageDetails> {
            // For example, region "us" and platform "android" give "us_android.json", which @Url
            // resolves against the Connect base URL. The endpoint argument is empty for this call.
            val url = "${region}_${platform}.json"
            return ServiceFactory.getConnectService(
                Api::class.java,
                "",
                ServiceFactory.ContentType.JSON,
                ServerUtil.getConnectUrl(),
                true,
                job = coroutineContext[Job]!!
            ).getOutageDetails(url)
        }

        // Test and dev environments read the test status file.
        private val useTest: Boolean
            get() {
                // The when covers every ServerEnvironment value with no else branch, so a new
                // environment must be classified here before the code compiles.
                return when (ServerUtil.getServerEnvironment()) {
                    ServerUtil.ServerEnvironment.TEST -> true
                    ServerUtil.ServerEnvironment.TEST_EXTERNAL -> true
                    ServerUtil.ServerEnvironment.PROD -> false
                    ServerUtil.ServerEnvironment.DEV -> true
                    ServerUtil.ServerEnvironment.DEMO -> false
                    ServerUtil.ServerEnvironment.KC3 -> false
                }
            }
    }
}
