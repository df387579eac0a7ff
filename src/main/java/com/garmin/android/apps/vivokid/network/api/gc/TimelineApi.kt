/*
 * Requests one kid's activity timeline for one day. The request is signed with the OAuth token and
 * secret from the kid profile's authInfo, and the current coroutine's Job is passed to the
 * service.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.request.activitytimeline.MoveIQDailyDto
import com.garmin.android.apps.vivokid.util.ServerUtil
import app.util.CommonUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import org.joda.time.DateTime
import retrofit2.http.GET
import retrofit2.http.Path
import core.kid.KidProfile2 as KidProfile
import kotlin.coroutines.coroutineContext

class TimelineApi {
    companion object {
        const val getActivityTimeline = "mobile-gateway/snapshot/timeline/forDate/{timestamp}"

        /**
         * The pattern yyyy-MM-dd keeps only year, month and day for the {timestamp} segment, so
         * two times on the same formatted day request the same timeline. A context without a Job
         * makes the !! throw.
         */
        suspend fun getActivityTimeline(
            cymeVio: KidProfile,
            time: DateTime
        ) = ServiceFactory.getGcService(
            Api::class.java, getActivityTimeline,
            ServiceFactory.ContentType.JSON,
            cymeVio.authInfo.oauthToken,
            cymeVio.authInfo.oauthSecret,
            ServerUtil.getConnectApiUrl(),
            true,
            job = coroutineContext[Job]!!
        ).getActivityTimeline(CommonUtils.formatDateTime(time.millis, "yyyy-MM-dd"))
    }

    interface Api {
        @GET(getActivityTimeline)
        fun getActivityTimeline(
            @Path("timestamp") timestamp: String
        ): Deferred<MoveIQDailyDto>
    }
}
