/*
 * Wraps the activity service endpoints of the Connect API. Each companion function creates a
 * service through ServiceFactory.getGcService with an endpoint constant, user, agent, the API URL
 * and the calling coroutine's Job. It then calls the matching Retrofit method and returns its
 * Deferred. Reads return parsed bodies, and update, create and delete return Unit. The status and
 * reconstruct calls pass the Retrofit Response through awaitResponse, so callers can read status
 * codes and headers. Every call must come from a coroutine whose context holds a Job.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDetails
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityLaps
import com.garmin.android.apps.vivokid.network.dto.activity.ActivitySummary
import com.garmin.android.apps.vivokid.network.dto.activity.ReconstructActivityRequest
import com.garmin.android.apps.vivokid.network.dto.activity.Weather
import com.garmin.android.apps.vivokid.util.ServerUtil
import core.network.retrofit.coroutines.util.awaitResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url
import kotlin.coroutines.coroutineContext

class ActivityApi {
    interface Api {
        @GET(GET_ACTIVITY_SUMMARY)
        fun getActivitySummary(@Path("activityId") activityId: Long): Deferred<ActivitySummary>

        @GET(GET_ACTIVITY_DETAILS)
        fun getActivityDetails(@Path("activityId") activityId: Long): Deferred<ActivityDetails>

        @GET(GET_LAPS)
        fun getLaps(@Path("activityId") activityId: Long): Deferred<ActivityLaps>

        @GET(GET_WEATHER)
        fun getWeather(@Path("activityId") activityId: Long): Deferred<Weather>

        @GET(GET_SWIM_ACTIVITY_DETAILS)
        fun getSwimActivityDetails(@Path("activityId") activityId: Long): Deferred<ActivityDetails>

        /**
         * This uses the same path as the summary GET and the DELETE; only the HTTP method tells
         * the server which operation is meant.
         */
        @PUT(UPDATE_ACTIVITY)
        fun updateActivity(
            @Path("activityId") activityId: Long,
            @Body activitySummary: ActivitySummary
        ): Deferred<Unit>

        /**
         * The path has no id; the new activity travels entirely in the body.
         */
        @POST(CREATE_ACTIVITY)
        fun createActivity(@Body activitySummary: ActivitySummary): Deferred<Unit>

        @DELETE(DELETE_ACTIVITY)
        fun deleteActivity(@Path("activityId") activityId: Long): Deferred<Unit>

        @GET
        fun getActivityStatus(@Url statusLocation: String): Deferred<Response<Unit>>

        /**
         * Returns the Response wrapper rather than a body, so the caller sees the status code of
         * the reconstruct request.
         */
        @PUT(mReconstructActivity)
        fun reconstructActivity(
            @Path("activityId") activityId: Long,
            @Body reconstructActivityRequest: ReconstructActivityRequest
        ): Deferred<Response<Unit>>
    }

    companion object {
        const val GET_ACTIVITY_SUMMARY = "activity-service/activity/{activityId}"
        const val GET_ACTIVITY_DETAILS = "activity-service/activity/{activityId}/details"
        const val GET_LAPS = "activity-service/activity/{activityId}/laps"
        const val GET_WEATHER = "activity-service/activity/{activityId}/weather"
        const val GET_SWIM_ACTIVITY_DETAILS = "activity-service/activity/{activityId}/swimDetails"
        /**
         * UPDATE_ACTIVITY and DELETE_ACTIVITY equal GET_ACTIVITY_SUMMARY. Each is used only by its
         * own verb, so changing one moves only that call.
         */
        const val UPDATE_ACTIVITY = "activity-service/activity/{activityId}"
        const val DELETE_ACTIVITY = "activity-service/activity/{activityId}"
        const val CREATE_ACTIVITY = "activity-service/activity"

        const val mReconstructActivity = "activity-service/activity/{activityId}/reconstruct"

        /**
         * Passed to the factory as the endpoint for getActivityStatus, but the request itself goes
         * to statusLocation, so the {date} and {fileGuid} placeholders are never filled here.
         */
        const val mGetActivityStatus = "activity-service/activity/status/{date}/{fileGuid}"

        /**
         * A new service is built on every call, with JSON content type and the Connect API base
         * URL. The Deferred is returned unawaited, so the request's outcome is known only when the
         * caller awaits it.
         */
        suspend fun getActivitySummary(activityId: Long, user: String, agent: String): Deferred<ActivitySummary> {
            return ServiceFactory.getGcService(
                Api::class.java,
                GET_ACTIVITY_SUMMARY,
                ServiceFactory.ContentType.JSON,
                user,
                agent,
                ServerUtil.getConnectApiUrl(),
                true,
                job = coroutineContext[Job]!!
            ).getActivitySummary(activityId)
        }

        suspend fun getActivityDetails(activityId: Long, user: String, agent: String): Deferred<ActivityDetails> {
            return ServiceFactory.getGcService(
                Api::class.java,
                GET_ACTIVITY_DETAILS,
                ServiceFactory.ContentType.JSON,
                user,
                agent,
                ServerUtil.getConnectApiUrl(),
                true,
                job = coroutineContext[Job]!!
            ).getActivityDetails(activityId)
        }

        suspend fun getLaps(activityId: Long, user: String, agent: String): Deferred<ActivityLaps> {
            return ServiceFactory.getGcService(
                Api::class.java,
                GET_LAPS,
                ServiceFactory.ContentType.JSON,
                user,
                agent,
                ServerUtil.getConnectApiUrl(),
                true,
                job = coroutineContext[Job]!!
            ).getLaps(activityId)
        }

        suspend fun getWeather(activityId: Long, user: String, agent: String): Deferred<Weather> {
            return ServiceFactory.getGcService(
                Api::class.java,
                GET_WEATHER,
                ServiceFactory.ContentType.JSON,
                user,
                agent,
                ServerUtil.getConnectApiUrl(),
                true,
                job = coroutineContext[Job]!!
            ).getWeather(activityId)
        }

        suspend fun getSwimActivityDetails(activityId: Long, user: String, agent: String): Deferred<ActivityDetails> {
            return ServiceFactory.getGcService(
                Api::class.java,
                GET_SWIM_ACTIVITY_DETAILS,
                ServiceFactory.ContentType.JSON,
                user,
                agent,
                ServerUtil.getConnectApiUrl(),
                true,
                job = coroutineContext[Job]!!
            ).getSwimActivityDetails(activityId)
        }

        /**
         * Sends the summary as the PUT body for activityId. The result carries no content, only
         * completion.
         */
        suspend fun updateActivity(
            activityId: Long,
            activitySummary: ActivitySummary,
            user: String,
            agent: String
        ): Deferred<Unit> {
            return ServiceFactory.getGcService(
                Api::class.java,
                UPDATE_ACTIVITY,
                ServiceFactory.ContentType.JSON,
                user,
                agent,
                ServerUtil.getConnectApiUrl(),
                true,
                job = coroutineContext[Job]!!
            ).updateActivity(activityId, activitySummary)
        }

        suspend fun createActivity(activitySummary: ActivitySummary, user: String, agent: String): Deferred<Unit> {
            return ServiceFactory.getGcService(
                Api::class.java,
                CREATE_ACTIVITY,
                ServiceFactory.ContentType.JSON,
                user,
                agent,
                ServerUtil.getConnectApiUrl(),
                true,
                job = coroutineContext[Job]!!
            ).createActivity(activitySummary)
        }

        /**
         * Deletes by id; as with update, the Deferred completes with Unit and carries no body.
         */
        suspend fun deleteActivity(activityId: Long, user: String, agent: String): Deferred<Unit> {
            return ServiceFactory.getGcService(
                Api::class.java,
                DELETE_ACTIVITY,
                ServiceFactory.ContentType.JSON,
                user,
                agent,
                ServerUtil.getConnectApiUrl(),
                true,
                job = coroutineContext[Job]!!
            ).deleteActivity(activityId)
        }

        /**
         * Unlike the other calls, this one passes ContentType.NONE and sends no body; the request
         * URL is statusLocation itself.
         */
        suspend fun getActivityStatus(statusLocation: String, user: String, agent: String): Deferred<Response<Unit>> {
            val conflictResponse = ServiceFactory.getGcService(
                Api::class.java,
                mGetActivityStatus,
                ServiceFactory.ContentType.NONE,
                user,
                agent,
                ServerUtil.getConnectApiUrl(),
                true,
                job = coroutineContext[Job]!!
            ).getActivityStatus(statusLocation)

            // The Deferred from Retrofit goes through awaitResponse and that result is returned,
            // keeping the Response so callers can inspect its status and headers.
            return awaitResponse(conflictResponse)
        }

        suspend fun reconstructActivity(
            activityId: Long,
            reconstructRequest: ReconstructActivityRequest,
            user: String,
            agent: String
        ): Deferred<Response<Unit>> {
            // Follows the same pattern as getActivityStatus but with a JSON body.
            // reconstructRequest is sent as the PUT body to the reconstruct path for activityId,
            // and the Response is returned through awaitResponse.
            val reconstructResponse = ServiceFactory.getGcService(
                Api::class.java,
                mReconstructActivity,
                ServiceFactory.ContentType.JSON,
                user,
                agent,
                ServerUtil.getConnectApiUrl(),
                true,
                job = coroutineContext[Job]!!
            ).reconstructActivity(activityId, reconstructRequest)

            return awaitResponse(reconstructResponse)
        }
    }
}
