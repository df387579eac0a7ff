/*
 * Wraps the vivokidchallenge-service team challenge endpoints as Retrofit calls that return
 * Deferred results. Each companion function builds a service for the nested Api interface through
 * ServiceFactory.getGcService, using JSON content, the base URL from ServerUtil.getConnectApiUrl()
 * and the caller's coroutine Job, and then invokes the matching Api method. None of the functions
 * awaits its result, so callers must await the returned Deferred to get the body or to see a
 * failure. Every function must be called from a coroutine whose context holds a Job.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengeInvite
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayerInvite
import com.garmin.android.apps.vivokid.network.request.MethodOverrideInterceptor
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The class holds no instance state. Callers use the companion functions, and Api is the Retrofit
 * contract those functions build on.
 */
class VivokidTeamChallengeApi {

    interface Api {
        @GET(GET_PENDING_INVITES)
        fun getPendingInvites(): Deferred<List<TeamChallengePlayerInvite>>

        @GET(GET_CHALLENGE_INVITES)
        fun getChallengeInvites(@Path("uuid") uuid: String): Deferred<List<TeamChallengePlayerInvite>>

        @GET(GET_CHALLENGE_DETAILS)
        fun getChallenge(@Path("uuid")uuid: String): Deferred<TeamChallenge>

        @POST(POST_CREATE_CHALLENGE)
        fun createTeamChallenge(@Body challenge: TeamChallenge): Deferred<TeamChallenge>

        @POST(POST_INVITE)
        fun invitePlayers(@Body invite: TeamChallengeInvite): Deferred<Unit>

        @PUT(PUT_UPDATE_CHALLENGE)
        fun updateTeamChallenge(@Path("uuid") uuid: String, @Body challenge: TeamChallenge): Deferred<Unit>

        @PUT(PUT_UPDATE_TEAMS)
        fun updateTeams(@Path("uuid") uuid: String, @Body challenge: TeamChallenge): Deferred<Unit>

        /**
         * Accept and decline take the numeric invite id, not the challenge uuid. For example, id
         * 42 gives PUT vivokidchallenge-service/teamChallenge/invite/42/accept.
         */
        @PUT(PUT_ACCEPT_INVITE)
        fun acceptInvite(@Path("challengeInviteId") challengeInviteId: Long): Deferred<Unit>

        @PUT(PUT_DECLINE_INVITE)
        fun declineInvite(@Path("challengeInviteId") challengeInviteId: Long): Deferred<Unit>

        // Sent as POST; MethodOverrideInterceptor turns it into a DELETE
        @POST(DELETE_PLAYERS)
        fun deletePlayers(@Path("uuid") uuid: String, @Body ids: List<Long>): Deferred<Unit>

        // Sent as POST; MethodOverrideInterceptor turns it into a DELETE
        @POST(DELETE_CHALLENGE)
        fun deleteChallenge(@Path("uuid") uuid: String): Deferred<Unit>
    }

    companion object {
        /**
         * This is the same string as POST_INVITE. The GET lists pending invites and the POST sends
         * new ones, so the two calls differ only by HTTP method.
         */
        const val GET_PENDING_INVITES = "vivokidchallenge-service/teamChallenge/invite"
        const val GET_CHALLENGE_INVITES = "vivokidchallenge-service/teamChallenge/{uuid}/invite"
        /**
         * GET_CHALLENGE_DETAILS, PUT_UPDATE_CHALLENGE and DELETE_CHALLENGE share this path. Only
         * the HTTP verb chooses between reading, updating and deleting.
         */
        const val GET_CHALLENGE_DETAILS = "vivokidchallenge-service/teamChallenge/{uuid}"

        const val POST_CREATE_CHALLENGE = "vivokidchallenge-service/teamChallenge"
        const val POST_INVITE = "vivokidchallenge-service/teamChallenge/invite"

        const val PUT_UPDATE_CHALLENGE = "vivokidchallenge-service/teamChallenge/{uuid}"
        const val PUT_UPDATE_TEAMS = "vivokidchallenge-service/teamChallenge/{uuid}/teams"
        const val PUT_ACCEPT_INVITE = "vivokidchallenge-service/teamChallenge/invite/{challengeInviteId}/accept"
        const val PUT_DECLINE_INVITE = "vivokidchallenge-service/teamChallenge/invite/{challengeInviteId}/decline"

        const val DELETE_PLAYERS = "vivokidchallenge-service/teamChallenge/{uuid}/players"
        const val DELETE_CHALLENGE = "vivokidchallenge-service/teamChallenge/{uuid}"

        /**
         * coroutineContext[Job]!! throws NullPointerException when the calling context has no Job.
         * The other arguments passed to getGcService are the same fixed set that each function
         * here repeats.
         */
        suspend fun getPendingInvites(): Deferred<List<TeamChallengePlayerInvite>> =
            ServiceFactory.getGcService(
                Api::class.java, GET_PENDING_INVITES, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!
            ).getPendingInvites()

        suspend fun getChallengeInvites(uuid: String): Deferred<List<TeamChallengePlayerInvite>> =
            ServiceFactory.getGcService(
                Api::class.java, GET_CHALLENGE_INVITES, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!
            ).getChallengeInvites(uuid)

        suspend fun getChallenge(uuid: String): Deferred<TeamChallenge> =
            ServiceFactory.getGcService(
                Api::class.java, GET_CHALLENGE_DETAILS, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!
            ).getChallenge(uuid)

        /**
         * Unlike the update functions, this call needs no id. The Deferred yields the
         * TeamChallenge that the server returns.
         */
        suspend fun createChallenge(challenge: TeamChallenge): Deferred<TeamChallenge> =
            ServiceFactory.getGcService(
                Api::class.java, POST_CREATE_CHALLENGE, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!
            ).createTeamChallenge(challenge)

        suspend fun invitePlayers(invite: TeamChallengeInvite): Deferred<Unit> =
            ServiceFactory.getGcService(
                Api::class.java, POST_INVITE, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!
            ).invitePlayers(invite)

        suspend fun acceptInvite(challengeInviteId: Long) : Deferred<Unit> =
            ServiceFactory.getGcService(
                Api::class.java, PUT_ACCEPT_INVITE, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!
            ).acceptInvite(challengeInviteId)

        suspend fun declineInvite(challengeInviteId: Long) : Deferred<Unit> =
            ServiceFactory.getGcService(
                Api::class.java, PUT_DECLINE_INVITE, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!
            ).declineInvite(challengeInviteId)

        /**
         * The challenge's own id fills the {uuid} path value, and the whole challenge is sent as
         * the body. If id is null, checkNotNull throws IllegalStateException with the given
         * message before any service is built. For example, id "a1b2" gives PUT
         * vivokidchallenge-service/teamChallenge/a1b2.
         */
        suspend fun updateChallenge(challenge: TeamChallenge): Deferred<Unit> {
            return challenge.let {
                val id = checkNotNull(it.id) { "Challenge must have ID to be updated." }
                ServiceFactory.getGcService(
                    Api::class.java, PUT_UPDATE_CHALLENGE, ServiceFactory.ContentType.JSON, null, null,
                    ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!
                ).updateTeamChallenge(id, it)
            }
        }

        /**
         * The same id rule as updateChallenge applies, but the request targets the /teams
         * sub-path. For example, id "a1b2" gives PUT
         * vivokidchallenge-service/teamChallenge/a1b2/teams with the full challenge as the body.
         */
        suspend fun updateTeams(challenge: TeamChallenge): Deferred<Unit> {
            return challenge.let {
                val id = checkNotNull(it.id) { "Challenge must have ID to be updated." }
                ServiceFactory.getGcService(
                    Api::class.java, PUT_UPDATE_TEAMS, ServiceFactory.ContentType.JSON, null, null,
                    ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!
                ).updateTeams(id, it)
            }
        }

        /**
         * ids becomes the JSON body list, such as [7, 9], sent to
         * vivokidchallenge-service/teamChallenge/{uuid}/players. The spread arrayOf fills
         * getGcService's vararg interceptor slot, so job has to be passed by name after it.
         */
        suspend fun deletePlayers(uuid: String, ids: List<Long>): Deferred<Unit> {
            return ServiceFactory
                .getGcService(
                    Api::class.java, DELETE_PLAYERS, ServiceFactory.ContentType.JSON, null, null,
                    ServerUtil.getConnectApiUrl(), true,
                    *arrayOf(MethodOverrideInterceptor(MethodOverrideInterceptor.METHOD_DELETE)),
                    job = coroutineContext[Job]!!
                )
                .deletePlayers(uuid, ids)
        }

        /**
         * This call sends no body, and only the uuid identifies the challenge. The added
         * interceptor is the only difference from the argument set the non-delete functions pass
         * to getGcService.
         */
        suspend fun deleteChallenge(uuid: String): Deferred<Unit> {
            return ServiceFactory
                .getGcService(
                    Api::class.java, DELETE_CHALLENGE, ServiceFactory.ContentType.JSON, null, null,
                    ServerUtil.getConnectApiUrl(), true,
                    *arrayOf(MethodOverrideInterceptor(MethodOverrideInterceptor.METHOD_DELETE)),
                    job = coroutineContext[Job]!!
                )
                .deleteChallenge(uuid)
        }
    }
}
