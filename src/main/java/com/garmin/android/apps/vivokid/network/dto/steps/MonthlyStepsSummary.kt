/*
 * Converts a monthly metrics response into one step total per calendar month. fromMonthlyMetrics
 * takes the WELLNESS_TOTAL_STEPS entry from the metrics map, parses that raw JSON value into
 * StepsMetric items with Moshi, and maps each one to a YearMonth and a rounded count.
 */
package com.garmin.android.apps.vivokid.network.dto.steps

import android.os.Parcelable
import com.garmin.android.apps.vivokid.network.response.userstats.MonthlyMetricsResponse
import app.util.CommonUtils
import com.squareup.moshi.Types
import kotlinx.android.parcel.Parcelize
import org.joda.time.YearMonth
import kotlin.math.roundToInt

@Parcelize
data class MonthlyStepsSummary(val month: YearMonth, val steps: Int) : Parcelable {
    companion object {
        const val mMetricsKey = "WELLNESS_TOTAL_STEPS"

        /**
         * Returns null when the response, its metrics, the key's entry or the parsed list is null;
         * an empty parsed list gives an empty list.
         */
        fun fromMonthlyMetrics(response: MonthlyMetricsResponse?): List<MonthlyStepsSummary>? {
            var summaries: MutableList<MonthlyStepsSummary>? = null

            response?.let {
                it.metricsResults?.metrics?.get(MonthlyStepsSummary.mMetricsKey)?.let { json ->
                    val metricType =
                        Types.newParameterizedType(List::class.java, StepsMetric::class.java)
                    val list = CommonUtils.buildMoshi().adapter<List<StepsMetric>>(metricType)
                        .nullSafe()
                        .fromJsonValue(json) as List<StepsMetric>?

                    list?.let {
                        summaries = mutableListOf()
                        for (metric in list) {
                            // Joda's YearMonth throws if the month number is outside 1 to 12.
                            val month =
                                YearMonth(metric.month.year, metric.month.month)
                            // Rounds to the nearest whole step, so 1234.6 becomes 1235; a missing
                            // value counts as 0.
                            val steps = metric.steps?.roundToInt() ?: 0
                            summaries!!.add(MonthlyStepsSummary(month, steps))
                        }
                    }
                }
            }
            return summaries
        }
    }
}
