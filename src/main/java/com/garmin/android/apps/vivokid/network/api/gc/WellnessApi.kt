/*
 * Wraps Retrofit endpoints for a kid's sleep records, sleep notes, step goals and daily step
 * charts. Each companion function builds a new Api proxy through ServiceFactory.getGcService,
 * using the child's OAuth token and secret, the connect API base URL and the Job of the calling
 * coroutine. It then either returns the pending Deferred for the caller to await, or awaits it and
 * reshapes the result. Dates are sent as yyyy-MM-dd strings. Every function reads
 * coroutineContext[Job.Key]!!, so it must run in a coroutine whose context holds a Job, or it
 * throws NullPointerException.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import app.util.CommonUtils
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.ServiceFactory.ContentType
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepInfo
import com.garmin.android.apps.vivokid.network.dto.sleep.DailySleepSummary
import com.garmin.android.apps.vivokid.network.dto.sleep.MonthlySleepData
import com.garmin.android.apps.vivokid.network.dto.sleep.MonthlySleepSummary
import com.garmin.android.apps.vivokid.network.dto.sleep.SleepSummaryResponse
import com.garmin.android.apps.vivokid.network.dto.steps.DailyStepsData
import com.garmin.android.apps.vivokid.network.dto.steps.StepGoal
import com.garmin.android.apps.vivokid.network.request.EditSleepNoteRequest
import com.garmin.android.apps.vivokid.network.response.wellness.MonthlySleepInfoResponse
import com.garmin.android.apps.vivokid.network.response.wellness.MonthlySleepResponse
import com.garmin.android.apps.vivokid.util.DateRange
import com.garmin.android.apps.vivokid.util.MonthRange
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.Interceptor
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import kotlin.coroutines.coroutineContext

/**
 * Holds no instance state; all behavior lives in the companion object, so callers never construct
 * it.
 */
class WellnessApi {
    /**
     * Retrofit service interface whose methods return Deferred, so a request's result or failure
     * surfaces only when the returned value is awaited.
     */
    interface Api {
        @POST(mPostSleep)
        fun addSleep(@Body dailySleepInfo: DailySleepInfo): Deferred<Unit>

        /**
         * The sleepId argument fills the {sleepId} placeholder, so this call replaces one existing
         * record, while addSleep posts to the bare dailySleep path.
         */
        @PUT(mPutSleep)
        fun editSleep(
            @Path("sleepId") sleepId: Long,
            @Body dailySleepInfo: DailySleepInfo
        ): Deferred<Unit>

        /**
         * Shares its path template with getStepGoal; PUT writes the goal for that date and display
         * name, GET reads it.
         */
        @PUT(mStepsGoal)
        fun editStepGoal(
            @Path("date") date: String?,
            @Path("displayName") displayName: String?,
            @Body stepGoal: StepGoal?
        ): Deferred<Unit>

        /**
         * Only the display name goes into the path; the date, point interval and buffer minutes
         * are sent as query parameters.
         */
        @GET(mDailySleepData)
        fun getDailySleepData(
            @Path("displayName") displayName: String?,
            @Query("date") date: String?,
            @Query("interval") graphInterval: Int,
            @Query("nonSleepBufferMinutes") sleepBuffer: Int
        ): Deferred<DailySleepSummary?>

        @GET(mDailySummaryChart)
        fun getDailyStepsChart(@Query("date") date: String?): Deferred<List<DailyStepsData>?>

        @GET(mMonthlySleepData)
        fun getMonthlySleepData(
            @Path("startDate") startDate: String?,
            @Path("untilDate") untilDate: String?
        ): Deferred<MonthlySleepResponse?>

        @GET(mSleepData)
        fun getSleepData(
            @Path("startDate") startDate: String?,
            @Path("untilDate") untilDate: String?,
            @Query("interval") interval: Int,
            @Query("nonSleepBufferMinutes") nonSleepBufferMinutes: Int
        ): Deferred<SleepSummaryResponse?>

        @GET(mStepsGoal)
        fun getStepGoal(
            @Path("date") date: String?,
            @Path("displayName") displayName: String?
        ): Deferred<StepGoal>

        /**
         * Uses the same URL as deleteSleepNote, so the HTTP method alone decides whether the note
         * for that calendar date is stored or removed.
         */
        @PUT(mSetSleepNote)
        fun setSleepNote(
            @Path("calendarDate") calendarDate: String?,
            @Body editSleepNoteRequest: EditSleepNoteRequest?
        ): Deferred<Unit>

        @DELETE(mSetSleepNote)
        fun deleteSleepNote(@Path("calendarDate") calendarDate: String?): Deferred<Unit>
    }

    companion object {
        const val mPostSleep: String = "wellness-service/wellness/dailySleep"
        const val mPutSleep: String = "wellness-service/wellness/dailySleep/{sleepId}"
        const val mStepsGoal: String =
            "wellness-service/wellness/wellness-goals/consolidated/steps/{date}/{displayName}"
        const val mSleepData: String =
            "wellness-service/stats/daily/sleep/{startDate}/{untilDate}"
        const val mMonthlySleepData: String =
            "wellness-service/stats/monthly/sleep/{startDate}/{untilDate}"
        const val mSetSleepNote: String =
            "wellness-service/wellness/dailySleep/{calendarDate}/kidSleepNote"
        const val mDailySleepData: String =
            "wellness-service/wellness/dailySleepData/{displayName}"
        const val mDailySummaryChart: String = "wellness-service/wellness/dailySummaryChart"

        /*
     * Number of minutes about which to aggregate response data.
     * One minute means 1440 data points for a 24 hour period.
     */
        const val graphPointIntervalMinutes: Int = 1

        /*
     * Number of minutes of no data before and after a day to be included in the sessions.
     */
        const val nonSleepBufferMinutes: Int = 60

        /**
         * Creates a sleep record when sleepId is null and updates the record otherwise, returning
         * the unawaited request.
         */
        suspend fun editSleep(
            child: Kid, sleepDate: LocalDate, sleepStart: DateTime,
            sleepEnd: DateTime, sleepId: Long?
        ): Deferred<Unit> {
            // The same sleepId goes into the body, so a new record is sent with a null id; the
            // last constructor argument is always passed as null here.
            val dailySleepInfo =
                DailySleepInfo(sleepId, child.account.id, sleepDate, sleepStart, sleepEnd, null)

            // The calling coroutine's Job is handed to the service factory; the !! throws if the
            // coroutine context carries no Job.
            val api: Api = ServiceFactory.getGcService<Api>(
                Api::class.java,
                mSetSleepNote,
                ContentType.JSON,
                child.account.oauthToken,
                child.account.oauthSecret,
                ServerUtil.getConnectApiUrl(),
                true,
                *arrayOf<Interceptor>(),
                job = coroutineContext[Job.Key]!!
            )

            // For example, sleepId 42 becomes PUT .../dailySleep/42, while a null sleepId becomes
            // POST .../dailySleep.
            if (sleepId != null) {
                return api.editSleep(sleepId, dailySleepInfo)
            } else {
                return api.addSleep(dailySleepInfo)
            }
        }

        suspend fun editStepGoal(
            child: Kid,
            date: LocalDate,
            stepGoal: StepGoal
        ): Deferred<Unit> {
            val api: Api = ServiceFactory.getGcService<Api>(
                Api::class.java,
                mStepsGoal,
                ContentType.JSON,
                child.account.oauthToken,
                child.account.oauthSecret,
                ServerUtil.getConnectApiUrl(),
                true,
                *arrayOf<Interceptor>(),
                job = coroutineContext[Job.Key]!!
            )
            // A null displayName is replaced by an empty string in the path instead of failing,
            // unlike getDailySleepData.
            return api.editStepGoal(
                date.toString(DateTimeFormat.forPattern("yyyy-MM-dd")),
                child.account.displayName ?: "",
                stepGoal);
        }

        suspend fun getDailySleepData(child: Kid, date: LocalDate): Deferred<DailySleepSummary?> {
            val api: Api = ServiceFactory.getGcService<Api>(
                Api::class.java,
                mDailySleepData,
                ContentType.JSON,
                child.account.oauthToken,
                child.account.oauthSecret,
                ServerUtil.getConnectApiUrl(),
                true,
                *arrayOf<Interceptor>(),
                job = coroutineContext[Job.Key]!!
            )
            // checkNotNull throws IllegalStateException with the given message before any request
            // is made if the kid has no display name.
            return api.getDailySleepData(
                checkNotNull(child.account.displayName) { "Kid must have displayName." },
                date.toString("yyyy-MM-dd"),
                graphPointIntervalMinutes,
                nonSleepBufferMinutes
            )
        }

        suspend fun getDailyStepsChart(
            child: Kid,
            date: LocalDate
        ): Deferred<List<DailyStepsData>?> {
            val api: Api = ServiceFactory.getGcService<Api>(
                Api::class.java,
                mDailySummaryChart,
                ContentType.JSON,
                child.account.oauthToken,
                child.account.oauthSecret,
                ServerUtil.getConnectApiUrl(),
                true,
                *arrayOf<Interceptor>(),
                job = coroutineContext[Job.Key]!!
            )
            // Only the date is sent, so the child is identified to the server solely through the
            // OAuth credentials on the service.
            return api.getDailyStepsChart(date.toString("yyyy-MM-dd"))
        }

        suspend fun getMonthlySleepData(
            child: Kid,
            monthRange: MonthRange
        ): MonthlySleepData {
            val api: Api = ServiceFactory.getGcService<Api>(
                Api::class.java,
                mMonthlySleepData,
                ContentType.JSON,
                child.account.oauthToken,
                child.account.oauthSecret,
                ServerUtil.getConnectApiUrl(),
                true,
                *arrayOf<Interceptor>(),
                job = coroutineContext[Job.Key]!!
            )
            // The request covers whole months: for a range from November to February, startDate is
            // the 1st of November and endDate is the last day of February.
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            val startDate = monthRange.start.toLocalDate(1).toString(formatter)
            val endDate = CommonUtils.lastDayOfMonth(monthRange.endInclusive).toString(formatter)

            // Unlike most functions here, this one awaits itself, so a failed request throws from
            // this call, and a null body yields MonthlySleepData with null summaries and averages.
            val monthLists = api.getMonthlySleepData(startDate, endDate).await()
            val months = monthLists?.monthlySummaries
            // Per-month summaries stay null when either the response or its monthlySummaries list
            // is missing.
            val monthlySummaries = if (monthLists == null || months == null) null else {
                // Each summary carries only a month number, so it is matched to the first month
                // the range yields with that number; first throws NoSuchElementException if none
                // matches, and in a range of more than twelve months a repeated month number
                // always maps to its first occurrence.
                months.map { summary: MonthlySleepInfoResponse ->
                    // The API doesn't deal with years, only months. Add the year back in.
                    MonthlySleepSummary(
                        monthRange.first { month: YearMonth -> month.monthOfYear == summary.month },
                        summary.averageDeepSleepSeconds,
                        summary.averageLightSleepSeconds,
                        summary.averageAwakeSeconds,
                        summary.averageSleepStartSeconds,
                        summary.averageWakeTimeSeconds
                    )
                }
            }

            // Overall averages are passed positionally in the order awake, light, deep, start,
            // wake, which differs from the per-month order above, so the order must match the
            // MonthlySleepData constructor.
            return MonthlySleepData(
                monthRange,
                monthlySummaries,
                monthLists?.averageAwakeSeconds,
                monthLists?.averageLightSleepSeconds,
                monthLists?.averageDeepSleepSeconds,
                monthLists?.averageSleepStartTime,
                monthLists?.averageWakeTime
            )
        }


        /**
         * Gets sleep data for each day in the given range
         *
         * @param child [Kid] to fetch the data for.
         * @param dateRange date range to query
         */
        suspend fun getSleepData(
            child: Kid, dateRange: DateRange
        ): List<DailySleepSummary> {
            val api: Api = ServiceFactory.getGcService<Api>(
                Api::class.java,
                mSleepData,
                ContentType.JSON,
                child.account.oauthToken,
                child.account.oauthSecret,
                ServerUtil.getConnectApiUrl(),
                true,
                *arrayOf<Interceptor>(),
                job = coroutineContext[Job.Key]!!
            )
            // One formatter is shared by all weekly requests below.
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")

            // Break into weeks.
            val weeksList = dateRange.chunked(7)

            // coroutineScope waits for every weekly request; if one fails, the others are
            // cancelled and the exception propagates from this call.
            return coroutineScope {
                // For each week, start a coroutine to download its data.
                weeksList.map { week: List<LocalDate> ->
                    async {
                        // Each chunk spans from its first to its last day; a 10-day range makes
                        // chunks of 7 and 3 days, so two requests run in parallel. A null response
                        // or null summaries counts as an empty week. awaitAll keeps chunk order,
                        // so the flattened list follows the order in which the range yields its
                        // days.
                        api.getSleepData(
                            week.first().toString(formatter),
                            week.last().toString(formatter),
                            graphPointIntervalMinutes,
                            nonSleepBufferMinutes
                        ).await()?.summaries ?: emptyList<DailySleepSummary>()
                    }
                }.awaitAll().flatten()
            }
        }

        /**
         * Returns the unawaited request; the Deferred type is non-null, so the caller gets no null
         * fallback here.
         */
        suspend fun getStepGoal(child: Kid, date: LocalDate): Deferred<StepGoal> {
            val api: Api = ServiceFactory.getGcService<Api>(
                Api::class.java,
                mStepsGoal,
                ContentType.JSON,
                child.account.oauthToken,
                child.account.oauthSecret,
                ServerUtil.getConnectApiUrl(),
                true,
                *arrayOf<Interceptor>(),
                job = coroutineContext[Job.Key]!!
            )
            // As in editStepGoal, a missing display name is sent as an empty path segment.
            return api.getStepGoal(
                date.toString(DateTimeFormat.forPattern("yyyy-MM-dd")),
                child.account.displayName ?: ""
            )
        }

        suspend fun setSleepNote(
            child: Kid,
            date: LocalDate,
            note: String?
        ): Deferred<Unit> {
            val api: Api = ServiceFactory.getGcService<Api>(
                Api::class.java,
                mSetSleepNote,
                ContentType.JSON,
                child.account.oauthToken,
                child.account.oauthSecret,
                ServerUtil.getConnectApiUrl(),
                true,
                *arrayOf<Interceptor>(),
                job = coroutineContext[Job.Key]!!
            )
            val dateString = date.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
            // A null, empty or whitespace-only note, such as "  ", deletes the stored note instead
            // of saving a blank one.
            if (note.isNullOrBlank()) {
                return api.deleteSleepNote(dateString)
            } else {
                // isNullOrBlank's contract smart-casts note to non-null here, so the request
                // always carries text that is not blank.
                return api.setSleepNote(dateString, EditSleepNoteRequest(note))
            }
        }
    }
}
