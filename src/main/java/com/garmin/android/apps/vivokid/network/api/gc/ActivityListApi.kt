/*
 * Builds Retrofit calls against the activity list service. Each companion function asks
 * ServiceFactory.getGcService for an Api proxy, passing the endpoint path, JSON content type, the
 * caller's OAuth token and secret, the Connect API base URL and the Job of the calling coroutine.
 * It then invokes one Api method and returns its Deferred response for the caller to await. Both
 * functions are suspend so they can read coroutineContext, and because the Job lookup uses !!,
 * they must run in a context that holds a Job.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import app.util.CommonUtils
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.response.activity.ActivityListResponse
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import org.joda.time.LocalDate
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class ActivityListApi {
    interface Api {
        @GET(getActivityList)
        fun getActivityList(@Query("start") start: Int, @Query("limit") limit: Int): Deferred<ActivityListResponse>

        @GET(getActivityListForLocalDateRange)
        fun getActivityListForLocalDateRange(@Path("displayName") displayName: String,
                                             @Query("startTimestampLocal") startDate: String,
                                             @Query("endTimestampLocal") endDate: String): Deferred<ActivityListResponse>
    }

    companion object {
        const val getActivityList = "activitylist-service/activities"
        const val getActivityListForLocalDateRange = "activitylist-service/activities/list/{displayName}"

        /**
         * Always requests the same page, with start 1 and limit 30.
         */
        suspend fun getActivityList(oauthToken: String, oauthSecret: String) =
                ServiceFactory.getGcService(Api::class.java,
                        getActivityList,
                        ServiceFactory.ContentType.JSON,
                        oauthToken,
                        oauthSecret,
                        ServerUtil.getConnectApiUrl(),
                        checkServerStatus = true,
                        job = coroutineContext[Job]!!)
                        .getActivityList(1, 30)

        /**
         * Sends the range as local timestamps: fromDate at its first millisecond (…T00:00:00.000)
         * and untilDate at its last (…T23:59:59.999), so activities on the final day are included.
         */
        suspend fun getActivityList(oauthToken: String, oauthSecret: String, displayName: String,
                                    fromDate: LocalDate, untilDate: LocalDate) =
                ServiceFactory.getGcService<Api>(Api::class.java,
                        getActivityListForLocalDateRange,
                        ServiceFactory.ContentType.JSON,
                        oauthToken,
                        oauthSecret,
                        ServerUtil.getConnectApiUrl(),
                        checkServerStatus = true,
                        job = coroutineContext[Job]!!)
                        .getActivityListForLocalDateRange(displayName,
                                CommonUtils.formatDate(fromDate.toDateTimeAtStartOfDay().millis,
                                        "yyyy-MM-dd'T'HH:mm:ss.SSS"),
                                CommonUtils.formatDate(untilDate.toDateTimeAtStartOfDay().millisOfDay().withMaximumValue().millis,
                                        "yyyy-MM-dd'T'HH:mm:ss.SSS"))
    }
}
