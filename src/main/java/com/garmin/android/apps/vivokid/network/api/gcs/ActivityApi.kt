/*
 * Fetches a kid's daily step summary and personal records from the vivokid API server as coroutine
 * Deferred results. Each companion helper gets a Retrofit-style implementation of the nested Api
 * interface from ServiceFactory, passing the endpoint template and the caller's coroutine Job. It
 * then calls the matching interface method, which fills the path placeholders. Both helpers must
 * be called from a coroutine whose context holds a Job.
 */
package com.garmin.android.apps.vivokid.network.api.gcs

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.personalrecords.KidPersonalRecords
import com.garmin.android.apps.vivokid.network.dto.steps.DailyStepsSummary
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import org.joda.time.LocalDate
import retrofit2.http.GET
import retrofit2.http.Path
import kotlin.coroutines.coroutineContext

class ActivityApi {

    interface Api {

        @GET(mGetDailyKidSummary)
        fun getDailyStepsSummary(@Path("kidId") kidId: Long, @Path("date") date: String): Deferred<DailyStepsSummary>

        @GET(mGetKidPersonalRecords)
        fun getKidPersonalRecords(@Path("kidId") kidId: Long): Deferred<KidPersonalRecords>
    }

    companion object {
        const val mGetDailyKidSummary: String = "v2/activity/summary/kid/{kidId}/{date}"
        const val mGetKidPersonalRecords: String = "v2/activity/personalrecords/{kidId}"

        suspend fun getDailyStepsSummary(kidId: Long, date: LocalDate): Deferred<DailyStepsSummary> {
            // coroutineContext[Job]!! throws NullPointerException when the calling context has no
            // Job, before any request is made.
            val gcsService = ServiceFactory.getGcsService(Api::class.java, mGetDailyKidSummary,
                    ServiceFactory.ContentType.JSON, null, null, ServerUtil.getVivokidApiUrl(), true, null, coroutineContext[Job]!!)
            // Joda prints the date zero-padded as four-digit year, two-digit month and two-digit
            // day, joined by hyphens, which fills the {date} segment.
            val strDate = date.toString("yyyy-MM-dd")
            return gcsService.getDailyStepsSummary(kidId, strDate)
        }

        /**
         * Same service setup as getDailyStepsSummary; only the kid id is needed, so the call is
         * chained directly.
         */
        suspend fun getKidPersonalRecords(kidId: Long): Deferred<KidPersonalRecords> {
            return ServiceFactory.getGcsService(Api::class.java, mGetKidPersonalRecords,
                    ServiceFactory.ContentType.JSON, null, null, ServerUtil.getVivokidApiUrl(), true, null, coroutineContext[Job]!!)
                    .getKidPersonalRecords(kidId)
        }
    }
}
