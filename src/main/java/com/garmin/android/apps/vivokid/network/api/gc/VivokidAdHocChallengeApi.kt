package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayerInvite
import com.garmin.android.apps.vivokid.network.request.MethodOverrideInterceptor
import com.garmin.android.apps.vivokid.network.request.challenges.ChallengeInviteRequest
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

class VivokidAdHocChallengeApi {

    interface Api {
        @POST(POST_CREATE_CHALLENGE)
        fun createChallenge(@Body request: AdHocChallenge): ListenableFuture<AdHocChallenge>

        @PUT(PUT_UPDATE_CHALLENGE)
        fun updateChallenge(@Path("uuid") challengeId: String, @Body request: AdHocChallenge): ListenableFuture<Boolean>

        @GET(GET_CHALLENGE_DETAILS)
        fun getChallengeDetails(@Path("uuid") uuid: String): ListenableFuture<AdHocChallenge>

        @GET(GET_CHALLENGE_PENDING_INVITES)
        fun getChallengePendingInvites(@Path("uuid") challengeId: String): ListenableFuture<List<AdHocChallengePlayerInvite>>

        @POST(POST_INVITE_PLAYERS)
        fun invitePlayers(@Body request: ChallengeInviteRequest): ListenableFuture<Void>

        @PUT(PUT_ACCEPT_CHALLENGE_INVITE)
        fun acceptChallengeInvite(@Path("challengeInviteId") inviteId: Long): ListenableFuture<Void>

        @PUT(PUT_DECLINE_CHALLENGE_INVITE)
        fun declineChallengeInvite(@Path("challengeInviteId") inviteId: Long): ListenableFuture<Void>

        // Sent as POST; the DELETE method is applied through MethodOverrideInterceptor
        @POST(DELETE_CHALLENGE)
        fun deleteChallenge(@Path("uuid") challengeId: String): ListenableFuture<Void>

        @POST(DELETE_CHALLENGE_PLAYERS)
        fun deleteChallengePlayers(@Path("uuid") challengeId: String, @Body playerIdList: List<Long>): ListenableFuture<Void>
    }


    companion object {

        const val POST_CREATE_CHALLENGE = "vivokidchallenge-service/adHocChallenge"
        const val PUT_UPDATE_CHALLENGE = "vivokidchallenge-service/adHocChallenge/{uuid}"
        const val GET_CHALLENGE_DETAILS = "vivokidchallenge-service/adHocChallenge/detail/{uuid}"
        const val GET_CHALLENGE_PENDING_INVITES = "vivokidchallenge-service/adHocChallenge/{uuid}/invite"
        const val POST_INVITE_PLAYERS = "vivokidchallenge-service/adHocChallenge/invite"
        const val PUT_ACCEPT_CHALLENGE_INVITE = "vivokidchallenge-service/adHocChallenge/invite/{challengeInviteId}/accept"
        const val PUT_DECLINE_CHALLENGE_INVITE = "vivokidchallenge-service/adHocChallenge/invite/{challengeInviteId}/decline"
        const val DELETE_CHALLENGE = "vivokidchallenge-service/adHocChallenge/{uuid}"
        const val DELETE_CHALLENGE_PLAYERS = "vivokidchallenge-service/adHocChallenge/{uuid}/players"

        fun createChallenge(request: AdHocChallenge): ListenableFuture<AdHocChallenge> {
            return ServiceFactory.getGcService(Api::class.java, POST_CREATE_CHALLENGE, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true).createChallenge(request)
        }

        fun updateChallenge(request: AdHocChallenge): ListenableFuture<Boolean> {
            return ServiceFactory.getGcService(Api::class.java, PUT_UPDATE_CHALLENGE, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true).updateChallenge(request.uuid ?: "", request)
        }

        fun getChallengeDetails(uuid: String): ListenableFuture<AdHocChallenge> {
            return ServiceFactory.getGcService(Api::class.java, GET_CHALLENGE_DETAILS, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true).getChallengeDetails(uuid)
        }

        fun getChallengePendingInvites(challengeId: String): ListenableFuture<List<AdHocChallengePlayerInvite>> {
            return ServiceFactory.getGcService(Api::class.java, GET_CHALLENGE_PENDING_INVITES, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true).getChallengePendingInvites(challengeId)
        }

        fun invitePlayers(request: ChallengeInviteRequest): ListenableFuture<Void> {
            return ServiceFactory.getGcService(Api::class.java, POST_INVITE_PLAYERS, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true).invitePlayers(request)
        }

        fun acceptChallengeInvite(inviteId: Long): ListenableFuture<Void> {
            return ServiceFactory.getGcService(Api::class.java, PUT_ACCEPT_CHALLENGE_INVITE, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true).acceptChallengeInvite(inviteId)
        }

        fun declineChallengeInvite(inviteId: Long): ListenableFuture<Void> {
            return ServiceFactory.getGcService(Api::class.java, PUT_DECLINE_CHALLENGE_INVITE, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true).declineChallengeInvite(inviteId)
        }

        fun deleteChallenge(challengeId: String): ListenableFuture<Void> {
            return ServiceFactory.getGcService(Api::class.java, DELETE_CHALLENGE, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true, MethodOverrideInterceptor(MethodOverrideInterceptor.METHOD_DELETE)).deleteChallenge(challengeId)
        }

        fun deleteChallengePlayers(challengeId: String, players: List<Long>): ListenableFuture<Void> {
            return ServiceFactory.getGcService(Api::class.java, DELETE_CHALLENGE_PLAYERS, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true, MethodOverrideInterceptor(MethodOverrideInterceptor.METHOD_DELETE)).deleteChallengePlayers(challengeId, players)
        }
    }

}
