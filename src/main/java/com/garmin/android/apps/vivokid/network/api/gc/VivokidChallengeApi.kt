/*
 * Declares the Retrofit endpoints of the vivokid challenge service and wraps each one in a
 * companion helper that builds a service through ServiceFactory.getGcService against
 * ServerUtil.getConnectApiUrl(), then calls a single endpoint on it. The challenge list and invite
 * helpers are suspend functions that return Deferred and hand the caller's coroutine Job to the
 * factory. The conversation, comment and like helpers are plain functions that return Guava
 * ListenableFuture and pass no job. The only state is constant path strings, so the helpers can be
 * called in any order.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallengePlayerInvite
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversation
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationCommentLike
import com.garmin.android.apps.vivokid.network.request.MethodOverrideInterceptor
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Has no instance members, so callers use the companion helpers rather than constructing it.
 */
class VivokidChallengeApi {

    interface Api {
        /**
         * Receives start after the companion has already added one to it, so callers of this
         * interface directly must apply that offset themselves.
         */
        @GET(GET_ACTIVE_UPCOMING_CHALLENGES)
        fun getActiveAndUpcomingChallenges(@Query("start") start: Int,
                                           @Query("limit") limit: Int): Deferred<List<VivokidChallenge>>

        /**
         * Takes no paging arguments, so one request returns the whole invite list.
         */
        @GET(GET_PENDING_INVITES)
        fun getPendingInvites(): Deferred<List<VivokidChallengePlayerInvite>>

        @GET(GET_COMPLETE_CHALLENGES)
        fun getCompleteChallenges(@Query("start") start: Int,
                                  @Query("limit") limit: Int): Deferred<List<VivokidChallenge>>

        /**
         * resourceType is filled from SocialChallengeType.getResourceType(), and resourceId is
         * filled from the challenge id.
         */
        @GET(GET_CONVERSATION)
        fun getConversation(@Path("resourceType") challengeType: String,
                            @Path("resourceId") challengeId: String): ListenableFuture<ChallengeConversation>

        /**
         * Unlike the challenge lists, start reaches this endpoint with the same value the
         * companion helper was given.
         */
        @GET(GET_COMMENTS)
        fun getComments(@Path("resourceType") challengeType: String,
                        @Path("resourceId") challengeId: String, @Query("start") start: Int,
                        @Query("limit") limit: Int): ListenableFuture<List<ChallengeConversationComment>>

        /**
         * The like object is sent as the JSON body, and the server's
         * ChallengeConversationCommentLike comes back in the future.
         */
        @POST(LIKE_COMMENT)
        fun likeComment(@Path("conversationUuid") conversationId: String,
                        @Path("conversationCommentUuid") commentId: String,
                        @Body commentLike: ChallengeConversationCommentLike): ListenableFuture<ChallengeConversationCommentLike>

        /**
         * The placeholder here uses snake_case, matching GET_COMMENT_LIKES, while the like and
         * post endpoints use camelCase names.
         */
        @GET(GET_COMMENT_LIKES)
        fun getCommentLikes(@Path("conversation_comment_uuid") commentId: String): ListenableFuture<List<ChallengeConversationCommentLike>>

        @POST(POST_NEW_CONVERSATION_COMMENT)
        fun postConversationComment(@Path("conversationUuid") conversationId: String,
                                    @Body comment: ChallengeConversationComment): ListenableFuture<ChallengeConversationComment>

        /**
         * Declared as POST with a body, and the response is typed Void, so callers only learn
         * whether the call succeeded or failed.
         */
        @POST(DELETE_COMMENT)
        fun deleteConversationComment(@Path("conversation_uuid") conversationId: String,
                                      @Path("conversation_comment_uuid") commentId: String,
                                      @Body comment: ChallengeConversationComment): ListenableFuture<Void>

        /**
         * The primary key is a Long and becomes the third path segment of DELETE_COMMENT_LIKE.
         */
        @POST(DELETE_COMMENT_LIKE)
        fun deleteLike(@Path("conversation_uuid") conversationId: String,
                       @Path("conversation_comment_uuid") commentId: String,
                       @Path("conversation_comment_like_pk") commentLikePk: Long,
                       @Body commentLike: ChallengeConversationCommentLike): ListenableFuture<Void>
    }

    companion object {

        /**
         * These paths are relative to the Connect API base URL, and each helper also passes its
         * constant as the second argument to getGcService.
         */
        const val GET_ACTIVE_UPCOMING_CHALLENGES = "vivokidchallenge-service/challenge/nonCompleted"
        const val GET_PENDING_INVITES = "vivokidchallenge-service/challenge/invite"
        const val GET_COMPLETE_CHALLENGES = "vivokidchallenge-service/challenge/historical"
        const val GET_CONVERSATION = "vivokidchallenge-service/conversation/{resourceType}/{resourceId}"
        const val GET_COMMENTS = "vivokidchallenge-service/conversation/comments/{resourceType}/{resourceId}"
        const val LIKE_COMMENT = "vivokidchallenge-service/conversation/comment/like/{conversationUuid}/{conversationCommentUuid}"
        /**
         * The final path segment is the literal text null, so only conversationUuid is substituted
         * when a new comment is posted.
         */
        const val POST_NEW_CONVERSATION_COMMENT = "vivokidchallenge-service/conversation/comment/{conversationUuid}/null"
        const val GET_COMMENT_LIKES = "vivokidchallenge-service/conversation/comment/likes/{conversation_comment_uuid}"
        const val DELETE_COMMENT_LIKE = "vivokidchallenge-service/conversation/comment/like/{conversation_uuid}/{conversation_comment_uuid}/{conversation_comment_like_pk}"
        const val DELETE_COMMENT = "vivokidchallenge-service/conversation/comment/{conversation_uuid}/{conversation_comment_uuid}"

        /**
         * The request's start query value is one more than the argument, so start 0 with limit 20
         * sends start=1&limit=20. The !! throws if the calling coroutine context has no Job.
         */
        suspend fun getActiveAndUpcomingChallenges(start: Int, limit: Int) =
                ServiceFactory.getGcService(Api::class.java, GET_ACTIVE_UPCOMING_CHALLENGES, ServiceFactory.ContentType.JSON, null, null,
                        baseUrl = ServerUtil.getConnectApiUrl(), checkServerStatus = true, job = coroutineContext[Job]!!)
                        .getActiveAndUpcomingChallenges(start + 1, limit)

        /**
         * Applies the same offset and Job rule as getActiveAndUpcomingChallenges, so start 10 with
         * limit 5 sends start=11&limit=5.
         */
        suspend fun getCompleteChallenges(start: Int, limit: Int) =
                ServiceFactory.getGcService(Api::class.java, GET_COMPLETE_CHALLENGES, ServiceFactory.ContentType.JSON, null, null,
                        baseUrl = ServerUtil.getConnectApiUrl(), checkServerStatus = true, job = coroutineContext[Job]!!)
                        .getCompleteChallenges(start + 1, limit)

        /**
         * Not a suspend function, so no Job is passed, and the result is a ListenableFuture that
         * the caller must listen to or cancel itself.
         */
        fun getConversation(challengeId: String, socialChallengeType: SocialChallengeType) =
                ServiceFactory.getGcService(Api::class.java, GET_CONVERSATION, ServiceFactory.ContentType.JSON, null, null,
                        baseUrl = ServerUtil.getConnectApiUrl(), checkServerStatus = true).getConversation(socialChallengeType.getResourceType(), challengeId)

        /**
         * start and limit are forwarded unchanged, so start 0 with limit 20 sends
         * start=0&limit=20, unlike the challenge lists.
         */
        fun getComments(challengeId: String, start: Int, limit: Int, socialChallengeType: SocialChallengeType) = ServiceFactory.getGcService(Api::class.java, GET_CONVERSATION, ServiceFactory.ContentType.JSON, null, null,
                baseUrl = ServerUtil.getConnectApiUrl(), checkServerStatus = true).getComments(socialChallengeType.getResourceType(), challengeId, start, limit)

        /**
         * Needs a Job in the caller's coroutine context, just as the paged challenge helpers do.
         */
        suspend fun getPendingInvites() = ServiceFactory.getGcService(Api::class.java, GET_PENDING_INVITES, ServiceFactory.ContentType.JSON, null, null,
                baseUrl = ServerUtil.getConnectApiUrl(), checkServerStatus = true, job = coroutineContext[Job]!!).getPendingInvites()

        /**
         * Builds a new service on each call, and the conversation id, comment id and like body are
         * passed through unchanged.
         */
        fun likeComment(conversationId: String, commentId: String, commentLike: ChallengeConversationCommentLike) =
                ServiceFactory.getGcService(Api::class.java, LIKE_COMMENT, ServiceFactory.ContentType.JSON, null, null, baseUrl = ServerUtil.getConnectApiUrl(), checkServerStatus = true).likeComment(conversationId,
                        commentId, commentLike)

        /**
         * Needs only the comment id, because the likes path carries no conversation id.
         */
        fun getCommentLikes(commentId: String) =
                ServiceFactory.getGcService(Api::class.java, GET_COMMENT_LIKES, ServiceFactory.ContentType.JSON, null, null, baseUrl = ServerUtil.getConnectApiUrl(),
                        checkServerStatus = true).getCommentLikes(commentId)

        // Sent as POST; the interceptor overrides the HTTP method to DELETE.
        fun deleteLike(conversationId: String, commentId: String, commentLikePk: Long, commentLike: ChallengeConversationCommentLike) = ServiceFactory.getGcService(Api::class.java, DELETE_COMMENT_LIKE, ServiceFactory.ContentType.JSON,
                null, null, ServerUtil.getConnectApiUrl(), true, MethodOverrideInterceptor(MethodOverrideInterceptor.METHOD_DELETE))
                .deleteLike(conversationId, commentId, commentLikePk, commentLike)

        // Sent as POST; the interceptor overrides the HTTP method to DELETE.
        fun deleteComment(conversationId: String, commentId: String, comment: ChallengeConversationComment) =
                ServiceFactory.getGcService(Api::class.java, DELETE_COMMENT, ServiceFactory.ContentType.JSON,
                        null, null, ServerUtil.getConnectApiUrl(), true, MethodOverrideInterceptor(MethodOverrideInterceptor.METHOD_DELETE)).deleteConversationComment(
                        conversationId, commentId, comment)

        /**
         * Wraps the raw text in a ChallengeConversationComment that carries conversationId, userId
         * and body, so conversationId appears both in the path and in the JSON body.
         */
        fun postComment(conversationId: String, body: String, userId: Long) =
                ServiceFactory.getGcService(Api::class.java, POST_NEW_CONVERSATION_COMMENT, ServiceFactory.ContentType.JSON, null, null, baseUrl = ServerUtil.getConnectApiUrl(), checkServerStatus = true)
                        .postConversationComment(conversationId, ChallengeConversationComment(conversationId = conversationId, userId = userId, body = body))
    }
}
