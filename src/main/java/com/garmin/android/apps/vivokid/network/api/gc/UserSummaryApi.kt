/*
 * Fetches a kid's active-minutes averages and daily step summaries from the user summary service.
 * The active-minutes lookups come in pairs. One variant returns a ListenableFuture and is not tied
 * to a coroutine. The other suspends only to read the caller's Job and returns a Deferred bound to
 * it. Every method formats its dates as yyyy-MM-dd, then builds the Retrofit Api through
 * ServiceFactory with the kid's OAuth token and secret and the Connect API URL. The same path
 * constant backs each pair, so only the declared return type differs between the two interface
 * methods.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import core.kid.KidProfile2 as CymeVio
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.activity.DailyActiveMinutesAverageDto
import com.garmin.android.apps.vivokid.network.dto.activity.MonthlyActiveMinutesAverageDto
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.steps.StepsSummary
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import kotlin.coroutines.coroutineContext

class UserSummaryApi {
    /**
     * Two interface methods can share one path because Retrofit picks the call adapter from the
     * declared return type: ListenableFuture or Deferred.
     */
    interface Api {
        @GET(GET_MONTHLY_ACTIVITY_AVERAGE)
        fun getMonthlyActivityAverage(
                @Path("fromDate") fromDate: String,
                @Path("untilDate") untilDate: String
        ): ListenableFuture<MonthlyActiveMinutesAverageDto>

        /**
         * The dates are substituted into the URL path, not sent as query parameters.
         */
        @GET(GET_DAILY_ACTIVITY_AVERAGE)
        fun getDailyActivityAverage(
                @Path("fromDate") fromDate: String, @Path("untilDate") untilDate: String
        ): ListenableFuture<DailyActiveMinutesAverageDto>

        @GET(GET_DAILY_ACTIVITY_AVERAGE)
        fun getDailyActivityAverageDeferred(
                @Path("fromDate") fromDate: String, @Path("untilDate") untilDate: String
        ): Deferred<DailyActiveMinutesAverageDto>

        @GET(GET_MONTHLY_ACTIVITY_AVERAGE)
        fun getMonthlyActivityAverageDeferred(
                @Path("fromDate") fromDate: String, @Path("untilDate") untilDate: String
        ): Deferred<MonthlyActiveMinutesAverageDto>

        /**
         * The parameters differenceCalcStart and todayFmt are sent as the startDate and endDate
         * query parameters.
         */
        @GET(mGetStepsSummaries)
        fun getStepsSummaries(
                @Query("startDate") differenceCalcStart: String,
                @Query("endDate") todayFmt: String
        ): Deferred<List<StepsSummary>>
    }

    companion object {
        /**
         * Both dates are path segments, so the caller's formatting decides the exact URL.
         */
        const val GET_MONTHLY_ACTIVITY_AVERAGE =
                "usersummary-service/stats/monthly/activeMinutes/{fromDate}/{untilDate}"
        const val GET_DAILY_ACTIVITY_AVERAGE =
                "usersummary-service/stats/daily/activeMinutes/{fromDate}/{untilDate}"
        const val mGetStepsSummaries = "usersummary-service/usersummary/dailysummaries"

        /**
         * Fetches monthly activity minutes average of [kid].
         *
         * @param fromDate start date
         * @param untilDate end date
         * @param kid target kid
        */
        fun getMonthlyActivityAverage(
                fromDate: DateTime,
                untilDate: DateTime,
                kid: CymeVio
        ): ListenableFuture<MonthlyActiveMinutesAverageDto> {
            // The DateTime is reduced to its millis and formatted as a date only, so its time of
            // day is dropped.
            val start = CommonUtils.formatDateTime(
                    fromDate.millis,
                    "yyyy-MM-dd"
            )
            val end = CommonUtils.formatDateTime(
                    untilDate.millis,
                    "yyyy-MM-dd"
            )
            // This request is not bound to a coroutine Job, so cancelling it is left to whoever
            // holds the ListenableFuture.
            return ServiceFactory.getGcService(
                    Api::class.java,
                    GET_MONTHLY_ACTIVITY_AVERAGE,
                    ServiceFactory.ContentType.JSON,
                    kid.account.oauthToken,
                    kid.account.oauthSecret,
                    ServerUtil.getConnectApiUrl(),
                    true
            ).getMonthlyActivityAverage(start, end)
        }

        /**
         * Fetches monthly activity minutes average of [targetKid] bound to the calling coroutine's job.
         *
         * @param startDate start date
         * @param endDate end date
         * @param targetKid target kid
         */
        suspend fun getMonthlyActivityAverageDeferred(
                startDate: DateTime,
                endDate: DateTime,
                targetKid: CymeVio
        ): Deferred<MonthlyActiveMinutesAverageDto> {
            // The formatting here matches getMonthlyActivityAverage, so both variants request the
            // same URL for the same dates.
            val start = CommonUtils.formatDateTime(
                    startDate.millis,
                    "yyyy-MM-dd"
            )
            val end = CommonUtils.formatDateTime(
                    endDate.millis,
                    "yyyy-MM-dd"
            )
            // Passing the caller's Job ties the returned Deferred to it. The !! throws if the
            // coroutine context has no Job.
            return ServiceFactory.getGcService(
                    Api::class.java,
                    GET_MONTHLY_ACTIVITY_AVERAGE,
                    ServiceFactory.ContentType.JSON,
                    targetKid.account.oauthToken,
                    targetKid.account.oauthSecret,
                    ServerUtil.getConnectApiUrl(),
                    true,
                    job = coroutineContext[Job]!!
            ).getMonthlyActivityAverageDeferred(start, end)
        }


        /**
         * Fetches daily activity minutes average of [kid].
         *
         * @param fromDate start date
         * @param untilDate end date
         * @param kid target kid
         */
        fun getDailyActivityAverage(
                fromDate: DateTime,
                untilDate: DateTime,
                kid: CymeVio
        ): ListenableFuture<DailyActiveMinutesAverageDto> {
            // The dates are formatted exactly as in the monthly methods, only the path differs.
            val start = CommonUtils.formatDateTime(
                    fromDate.millis,
                    "yyyy-MM-dd"
            )
            val end = CommonUtils.formatDateTime(
                    untilDate.millis,
                    "yyyy-MM-dd"
            )
            // Like the monthly ListenableFuture variant, this call is not tied to a coroutine Job.
            return ServiceFactory.getGcService(
                    Api::class.java,
                    GET_DAILY_ACTIVITY_AVERAGE,
                    ServiceFactory.ContentType.JSON,
                    kid.account.oauthToken,
                    kid.account.oauthSecret,
                    ServerUtil.getConnectApiUrl(),
                    true
            ).getDailyActivityAverage(start, end)
        }

        /**
         * Fetches daily activity minutes average of [targetCymeVio] bound to the calling coroutine's job.
         *
         * @param startDate start date
         * @param endDate end date
         * @param targetCymeVio target kid
         */
        suspend fun getDailyActivityAverageDeferred(
                startDate: DateTime,
                endDate: DateTime,
                targetCymeVio: CymeVio
        ): Deferred<DailyActiveMinutesAverageDto> {
            // The formatting matches getDailyActivityAverage, so both daily variants hit the same
            // URL.
            val start = CommonUtils.formatDateTime(
                    startDate.millis,
                    "yyyy-MM-dd"
            )
            val end = CommonUtils.formatDateTime(
                    endDate.millis,
                    "yyyy-MM-dd"
            )
            // The Deferred is bound to the caller's Job, and the call throws through !! when the
            // context has no Job.
            return ServiceFactory.getGcService(
                    Api::class.java,
                    GET_DAILY_ACTIVITY_AVERAGE,
                    ServiceFactory.ContentType.JSON,
                    targetCymeVio.account.oauthToken,
                    targetCymeVio.account.oauthSecret,
                    ServerUtil.getConnectApiUrl(),
                    true,
                    job = coroutineContext[Job]!!
            ).getDailyActivityAverageDeferred(start, end)
        }

        /**
         * Fetch steps summaries for the requested time span.
         *
         * @param periodStart beginning of requested time span
         * @param periodEnd end of requested time span
         * @param kid target [Kid]
         */
        suspend fun getStepsSummaries(
                periodStart: LocalDate,
                periodEnd: LocalDate,
                kid: Kid
        ): Deferred<List<StepsSummary>> {
            // periodStart is sent as given, while the end is moved one day past periodEnd. For
            // example, a span from the 1st to the 7th sends endDate as the 8th.
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            val start = periodStart.toString(formatter)
            val end = periodEnd.plusDays(1).toString(formatter)
            // The Deferred is returned without being awaited, so the caller must await it. Because
            // it is bound to the caller's Job, cancelling that Job also cancels the request.
            return ServiceFactory.getGcService(
                    Api::class.java,
                    mGetStepsSummaries,
                    ServiceFactory.ContentType.JSON,
                    kid.account.oauthToken,
                    kid.account.oauthSecret,
                    ServerUtil.getConnectApiUrl(),
                    true,
                    job = coroutineContext[Job]!!
            ).getStepsSummaries(start, end)
        }
    }
}
