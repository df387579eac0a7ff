/*
 * Requests aggregated activity statistics. getActivityStats turns a date range, a list of metrics
 * and an aggregation type into query parameters for one GET, whose full relative URL, including
 * repeated metric parameters, is supplied through @Url. The proxy comes from
 * ServiceFactory.getGcService with the OAuth pair, the Connect API base URL and the calling
 * coroutine's Job, which must be present because of !!.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import app.util.CommonUtils
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityStatMetric
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityStats
import com.garmin.android.apps.vivokid.network.dto.activity.StatAggregationType
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.android.apps.vivokid.util.ServerUtil
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

class FitnessStatsApi {
    interface Api {
        @GET
        fun getActivityStats(@Url url: String,
                             @Query("startDate") startDate: String, @Query("endDate") endDate: String,
                             @Query("aggregation") aggregationType: String, @Query("groupByParentActivityType") group: Boolean,
                             @Query("standardizedUnits") convert: Boolean)
                : Deferred<List<ActivityStats>>
    }

    companion object {
        const val mGetActivityStats = "fitnessstats-service/activity"

        /**
         * Both dates are sent as the start of their day in yyyy-MM-dd'T'HH:mm:ss.SSS form, and the
         * aggregation type as its lowercase enum name. standardizedUnits is always true.
         */
        suspend fun getActivityStats(dateRange: DateRange, metrics: List<ActivityStatMetric>,
                                     aggregationType: StatAggregationType, group: Boolean,
                                     oauthToken: String, oauthSecret: String) =
                ServiceFactory.getGcService(
                        Api::class.java,
                        if (metrics.isEmpty()) {
                            // With no metrics, the path has no query string and no metric
                            // parameter is sent.
                            mGetActivityStats
                        } else {
                            // Builds the same metric query as the @Url argument. For example, two
                            // metrics named STEPS and DISTANCE give
                            // fitnessstats-service/activity?metric=steps&metric=distance.
                            val metricsString =
                                    metrics.joinToString(prefix = "$mGetActivityStats?", separator = "&",
                                            transform = { "metric=${it.name.lowercase(Locale.US)}" })
                            metricsString
                        },
                        ServiceFactory.ContentType.JSON,
                        oauthToken,
                        oauthSecret,
                        ServerUtil.getConnectApiUrl(),
                        checkServerStatus = true,
                        job = coroutineContext[Job]!!
                ).getActivityStats(
                        if (metrics.isEmpty()) mGetActivityStats
                        else
                            mGetActivityStats + "?" + metrics.joinToString(prefix = "metric=", separator = "&metric=",
                                    transform = { it.name.lowercase(Locale.US) }),
                        CommonUtils.formatDate(dateRange.start.toDateTimeAtStartOfDay().millis,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS"),
                        CommonUtils.formatDate(dateRange.endInclusive.toDateTimeAtStartOfDay().millis,
                                "yyyy-MM-dd'T'HH:mm:ss.SSS"),
                        aggregationType.name.lowercase(Locale.US), group, true)
    }
}
