/*
 * Fetches a kid's monthly wellness metrics from the user stats service and converts them into
 * MonthlyStepsSummary items. getMonthlySteps turns a month range into yyyy-MM-dd date strings and
 * requires the kid to have a display name. It then builds the Retrofit Api through ServiceFactory
 * with the kid's OAuth token and secret, tied to the caller's coroutine Job. The method suspends
 * on the returned Deferred and hands the response to MonthlyStepsSummary.fromMonthlyMetrics.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import app.util.CommonUtils
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.steps.MonthlyStepsSummary
import com.garmin.android.apps.vivokid.network.response.userstats.MonthlyMetricsResponse
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import kotlin.coroutines.coroutineContext

class UserStatsApi {
    interface Api {
        @GET(mGetMonthlyMetrics)
        fun getMonthlyMetrics(
                @Path("displayName") displayName: String,
                @Query("metricId") metricIds: IntArray,
                @Query("fromMonthStartDate") fromMonthStartDate: String,
                @Query("untilMonthStartDate") untilMonthStartDate: String
        ): Deferred<MonthlyMetricsResponse>
    }

    companion object {
        const val mGetMonthlyMetrics = "userstats-service/wellness/monthly/{displayName}"

        /**
         * Fetches monthly steps summaries of a kid, from the first day of [startMonth]
         * until the last day of [endMonth].
         *
         * @param startMonth  month range start
         * @param endMonth month range end
         * @param kid target kid, must have a display name
         */
        suspend fun getMonthlySteps(
                startMonth: YearMonth,
                endMonth: YearMonth,
                kid: Kid
        ): List<MonthlyStepsSummary>? {
            // The range covers whole months: the start is day 1 of startMonth, and the end is the
            // last day of endMonth from CommonUtils. For example, March to April gives the 1st of
            // March and the 30th of April.
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            val start = startMonth.toLocalDate(1).toString(formatter)
            val end = CommonUtils.lastDayOfMonth(endMonth).toString(formatter)
            val displayName = kid.account.displayName
            // A missing display name throws IllegalStateException before any request is built.
            checkNotNull(displayName) { "Kid must have displayName." }
            // The !! on coroutineContext[Job] throws if the caller's context has no Job. The
            // single-element array sends one metricId query value.
            return ServiceFactory.getGcService(
                    Api::class.java,
                    mGetMonthlyMetrics,
                    ServiceFactory.ContentType.JSON,
                    kid.account.oauthToken,
                    kid.account.oauthSecret,
                    ServerUtil.getConnectApiUrl(),
                    true,
                    job = coroutineContext[Job]!!)
                    .getMonthlyMetrics(displayName, intArrayOf(29), start, end)
                    .await().let {
                        // The converted list, which may be null, is returned as the method result.
                        MonthlyStepsSummary.fromMonthlyMetrics(it)
                    }
        }
    }
}
