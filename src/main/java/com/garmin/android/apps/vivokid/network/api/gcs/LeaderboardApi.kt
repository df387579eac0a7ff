/*
 * Wraps the vivokid leaderboard endpoints: family step rankings, daily steps per family, choosing
 * leaderboard participants, paged toe-to-toe challenge history and mutual connections. Each
 * companion helper asks ServiceFactory for an implementation of the nested Api interface for one
 * endpoint template, converts its arguments to path or body values, and returns the interface
 * call's ListenableFuture unchanged. Unlike ActivityApi, no coroutine Job is passed, so these
 * helpers can be called outside a coroutine. The helpers share no state, so they may be called in
 * any order.
 */
package com.garmin.android.apps.vivokid.network.api.gcs

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.request.leaderboard.SetParticipantsRequest
import com.garmin.android.apps.vivokid.network.response.leaderboard.FamilySteps
import com.garmin.android.apps.vivokid.network.response.leaderboard.LeaderboardStepsResponse
import com.garmin.android.apps.vivokid.network.response.leaderboard.MutualConnectionsResponse
import com.garmin.android.apps.vivokid.network.response.leaderboard.ToeChallengeResponse
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.common.primitives.UnsignedInteger
import com.google.common.util.concurrent.ListenableFuture
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class LeaderboardApi {

    interface Api {

        @GET(GET_FAMILY_STEPS_LEADERBOARD)
        fun getFamilyStepsLeaderboard(): ListenableFuture<List<FamilySteps>>

        /**
         * The {family-id} and {date} segments come from the converted familyId and the formatted
         * date produced in getStepsLeaderboard.
         */
        @GET(GET_STEPS_LEADERBOARD)
        fun getStepsLeaderboard(@Path("family-id") familyId: Int, @Path("date") date: String): ListenableFuture<LeaderboardStepsResponse>

        @POST(POST_PARTICIPANTS)
        fun setParticipants(@Path("family-id") familyId: Int, @Body setParticipantsRequest: SetParticipantsRequest): ListenableFuture<Void>

        /**
         * The count parameter fills the {limit} placeholder. The family and player variants share
         * a path prefix and differ only in the extra leading playerConnectId segment, giving two
         * segments after the prefix versus three.
         */
        @GET(GET_FAMILY_TOE_CHALLENGE_PAGINATED)
        fun getFamilyToeChallenges(@Path("startIndex") startIndex: Int, @Path("limit") count: Int): ListenableFuture<ToeChallengeResponse>

        @GET(GET_PLAYER_TOE_CHALLENGE_PAGINATED)
        fun getPlayerToeChallenges(@Path("playerConnectId") playerConnectId: Long, @Path("startIndex") startIndex: Int, @Path("limit") count: Int): ListenableFuture<ToeChallengeResponse>

        @GET(GET_MUTUAL_CONNECTIONS)
        fun getMutualConnections(@Path("family-id") familyId: Int): ListenableFuture<MutualConnectionsResponse>
    }

    companion object {
        /**
         * Each constant serves twice, as the annotation value on the Api method and as an argument
         * to ServiceFactory.getGcsService in the matching helper.
         */
        const val GET_FAMILY_STEPS_LEADERBOARD = "v2/leaderboard/familyConnections"
        const val GET_STEPS_LEADERBOARD = "v2/leaderboard/daily/{family-id}/{date}"
        const val POST_PARTICIPANTS = "v2/leaderboard/participants/{family-id}"
        const val GET_FAMILY_TOE_CHALLENGE_PAGINATED = "v2/leaderboard/toetotoechallenge/{startIndex}/{limit}"
        const val GET_PLAYER_TOE_CHALLENGE_PAGINATED = "v2/leaderboard/toetotoechallenge/{playerConnectId}/{startIndex}/{limit}"
        const val GET_MUTUAL_CONNECTIONS = "v2/leaderboard/mutualConnections/{family-id}"

        fun getFamilyStepsLeaderboard(): ListenableFuture<List<FamilySteps>> {
            val api = ServiceFactory.getGcsService(Api::class.java, GET_FAMILY_STEPS_LEADERBOARD,
                    ServiceFactory.ContentType.JSON, null, null, ServerUtil.getVivokidApiUrl(), true, null)
            return api.getFamilyStepsLeaderboard()
        }

        /**
         * Guava's UnsignedInteger.toInt returns the raw 32-bit pattern, so ids up to 2147483647
         * pass through unchanged, while 3000000000 becomes -1294967296 in the path.
         */
        fun getStepsLeaderboard(familyId: UnsignedInteger, date: LocalDate): ListenableFuture<LeaderboardStepsResponse> {
            val api = ServiceFactory.getGcsService(Api::class.java, GET_STEPS_LEADERBOARD,
                    ServiceFactory.ContentType.JSON, null, null, ServerUtil.getVivokidApiUrl(), true, null)
            // ISODateTimeFormat.date() prints the LocalDate as zero-padded year-month-day, for
            // example a four-digit year then two-digit month and day.
            val formattedDate = ISODateTimeFormat.date().print(date)
            return api.getStepsLeaderboard(familyId.toInt(), formattedDate)
        }

        fun setParticipants(familyId: UnsignedInteger,
                            participantIds: List<Long>): ListenableFuture<Void> {
            val api = ServiceFactory.getGcsService(Api::class.java, POST_PARTICIPANTS,
                    ServiceFactory.ContentType.JSON, null, null, ServerUtil.getVivokidApiUrl(), true, null)
            // The id list is wrapped as given into the request object sent as the POST body.
            // Duplicates and an empty list are not filtered here.
            val request = SetParticipantsRequest(participantIds)
            return api.setParticipants(familyId.toInt(), request)
        }

        /**
         * startIndex and count go into the path without range checks. Paging through results means
         * advancing startIndex by count on each call.
         */
        fun getFamilyToeChallenges(startIndex: Int, count: Int): ListenableFuture<ToeChallengeResponse> {
            val api = ServiceFactory.getGcsService(Api::class.java, GET_FAMILY_TOE_CHALLENGE_PAGINATED,
                    ServiceFactory.ContentType.JSON, null, null, ServerUtil.getVivokidApiUrl(), true, null)
            return api.getFamilyToeChallenges(startIndex, count)
        }

        /**
         * Same paging as getFamilyToeChallenges, scoped to one player by the Long playerConnectId.
         */
        fun getPlayerToeChallenges(playerConnectId: Long, startIndex: Int,
                                               count: Int) : ListenableFuture<ToeChallengeResponse> {
            val api = ServiceFactory.getGcsService(Api::class.java, GET_PLAYER_TOE_CHALLENGE_PAGINATED,
                    ServiceFactory.ContentType.JSON, null, null, ServerUtil.getVivokidApiUrl(), true, null)
            return api.getPlayerToeChallenges(playerConnectId, startIndex, count)
        }

        /**
         * familyId is converted with toInt, as in getStepsLeaderboard.
         */
        fun getMutualConnections(familyId: UnsignedInteger): ListenableFuture<MutualConnectionsResponse> {
            val api = ServiceFactory.getGcsService(Api::class.java, GET_MUTUAL_CONNECTIONS,
                    ServiceFactory.ContentType.JSON, null, null, ServerUtil.getVivokidApiUrl(), true, null)
            return api.getMutualConnections(familyId.toInt())
        }
    }
}
