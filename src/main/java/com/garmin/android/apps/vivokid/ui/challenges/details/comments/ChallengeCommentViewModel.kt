/*
 * Holds a challenge's comment thread for a screen and exposes each server round trip as LiveData
 * of ServerResponse, which pairs a result with an optional error. Each operation starts a
 * VivokidChallengeApi future and keeps it in a field, so a second call is refused while the first
 * is pending. The outcome is published from a callback, and because most callbacks run on the
 * completing thread, values are sent with postValue. Likes are tracked optimistically in likeTable
 * by user and comment: written before a request and undone on failure. Comment loads, deletes and
 * posts share commentsLiveData and loadedCount, and loads and deletes refuse to start while the
 * other is in flight.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.comments

import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.FutureUtil
import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.network.api.gc.VivokidChallengeApi
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversation
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationCommentLike
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.google.common.collect.HashBasedTable
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * ViewModel scope ties the pending futures to the screen's lifetime; onCleared cancels them.
 */
class ChallengeCommentViewModel : ViewModel() {

    companion object {
        // Number of comments fetched per page
        private const val DEFAULT_VISIBLE_COMMENTS = 5
    }

    /**
     * Read-only views of the private MutableLiveData below, so only this class can publish values.
     */
    val likeResult: LiveData<ServerResponse<ChallengeConversationCommentLike>>
        get() = likeLiveData
    val unlikeResult: LiveData<ServerResponse<ChallengeConversationCommentLike>>
        get() = unlikeLiveData
    val commentLikes: LiveData<ServerResponse<List<ChallengeConversationCommentLike>>>
        get() = commentLikesLiveData
    val postResult: LiveData<ServerResponse<CommentPostingDetails>>
        get() = postLiveData
    val comments: LiveData<ServerResponse<List<ChallengeConversationComment>>>
        get() = commentsLiveData

    private val likeLiveData = MutableLiveData<ServerResponse<ChallengeConversationCommentLike>>()
    private val unlikeLiveData = MutableLiveData<ServerResponse<ChallengeConversationCommentLike>>()
    private val commentLikesLiveData = MutableLiveData<ServerResponse<List<ChallengeConversationCommentLike>>>()
    private val postLiveData = MutableLiveData<ServerResponse<CommentPostingDetails>>()
    private val commentsLiveData = MutableLiveData<ServerResponse<List<ChallengeConversationComment>>>()

    /**
     * The request fields below act as busy flags: a method returns early while its future is
     * non-null and not done.
     */
    private var commentLikesFuture: ListenableFuture<List<ChallengeConversationCommentLike>>? = null
    private var postingFuture: ListenableFuture<ChallengeConversationComment>? = null
    private var commentsFuture: ListenableFuture<List<ChallengeConversationComment>>? = null
    private var deletingFuture: ListenableFuture<Void>? = null
    /**
     * Running count adjusted by each operation: reset to 5 by refreshComments, raised by 5 in
     * loadComments, raised by 1 per successful post and lowered by 1 per successful delete.
     */
    var loadedCount: Int = DEFAULT_VISIBLE_COMMENTS
        private set

    /**
     * Keyed by user id, not comment id, so one user can have only one like request pending at a
     * time across all comments.
     */
    val likeFutures: HashMap<Long, ListenableFuture<ChallengeConversationCommentLike>> = HashMap()
    val deleteLikeFutures: HashMap<Long, ListenableFuture<Void>> = HashMap()
    /**
     * Guava table with user id as row and comment id as column, holding the like each user
     * currently has on each comment.
     */
    var likeTable: HashBasedTable<Long, String, ChallengeConversationCommentLike> = HashBasedTable.create()
        private set

    override fun onCleared() {
        // Cancels every per-user like and unlike request, plus the likes, posting and deleting
        // requests.
        FutureUtil.cancelAllFutures(likeFutures.values + deleteLikeFutures.values)
        FutureUtil.cancelAllFutures(commentLikesFuture, postingFuture, deletingFuture)
        super.onCleared()
    }

    /**
     * Returns true when a like by this user is still pending and nothing is sent, false when a new
     * request was started.
     */
    fun likeComment(conversationId: String, commentId: String, userId: Long): Boolean {
        val likeFuture = likeFutures[userId]
        if (likeFuture != null && !likeFuture.isDone) return true
        val fallback = ChallengeConversationCommentLike(commentId, userId = userId)
        val future = VivokidChallengeApi.likeComment(conversationId, commentId, fallback)
        // Optimistic entry, written before the response so the UI can show the like at once; the
        // callbacks keep or undo it.
        likeTable.put(userId, commentId, fallback)
        likeFutures[userId] = future
        FluentFuture.from(future).addCallback(object : FutureCallback<ChallengeConversationCommentLike> {
            override fun onSuccess(result: ChallengeConversationCommentLike?) {
                // An entry missing here means removeLike ran while the like was in flight, so the
                // like that was just created is deleted again. A null likePk is sent as 0.
                if (result?.userId != null && !likeTable.contains(userId, commentId)) {
                    // if the like was removed during this call, remove it
                    removeLike(conversationId, commentId, result.likePk ?: 0, result, result.userId!!)
                }
                likeLiveData.postValue(ServerResponse(result, null))
            }

            override fun onFailure(t: Throwable) {
                // Rolls back the optimistic entry, and the fallback like is posted with the error
                // so observers know which like failed.
                likeTable.remove(userId, commentId)
                likeLiveData.postValue(ServerResponse(fallback, t))
            }
        }, MoreExecutors.directExecutor())
        return false
    }

    /**
     * Mirror of likeComment: drops the table entry first and restores it with the same like object
     * if the delete fails.
     */
    fun removeLike(conversationId: String, commentId: String, likePk: Long, commentLike: ChallengeConversationCommentLike, userId: Long) {
        // Silently ignores the call while this user's previous delete is pending.
        if (deleteLikeFutures[userId]?.isDone == false) return
        val deleteFuture = VivokidChallengeApi.deleteLike(conversationId, commentId, likePk, commentLike)
        likeTable.remove(userId, commentId)
        deleteLikeFutures[userId] = deleteFuture
        FluentFuture.from(deleteFuture).addCallback(object : FutureCallback<Void> {
            override fun onSuccess(result: Void?) {
                unlikeLiveData.postValue(ServerResponse(null, null))
            }

            override fun onFailure(t: Throwable) {
                likeTable.put(userId, commentId, commentLike)
                unlikeLiveData.postValue(ServerResponse(commentLike, t))
            }
        }, MoreExecutors.directExecutor())
    }

    /**
     * Callbacks here are posted to the main looper, unlike the direct-executor callbacks
     * elsewhere, so the table updates run on the main thread.
     */
    fun loadCommentLikes(commentId: String) {
        if (commentLikesFuture?.isDone == false) return
        // Snapshot of the last list, re-posted with the error on failure so the screen keeps its
        // data.
        val originalData = commentLikesLiveData.value?.result
        // Clears the last like result before fetching, so an older like response is not delivered
        // again.
        likeLiveData.postValue(null)
        val future = VivokidChallengeApi.getCommentLikes(commentId)
        commentLikesFuture = future

        FluentFuture.from(future).addCallback(object : FutureCallback<List<ChallengeConversationCommentLike>> {
            override fun onSuccess(result: List<ChallengeConversationCommentLike>?) {
                // Likes without a user or comment id cannot be keyed into the table and are
                // skipped, but they remain in the posted list.
                result?.forEach { like ->
                    if (like.userId != null && like.commentId != null) {
                        likeTable.put(like.userId!!, like.commentId!!, like)
                    }
                }
                commentLikesLiveData.postValue(ServerResponse(result, null))
            }

            override fun onFailure(t: Throwable) {
                commentLikesLiveData.postValue(ServerResponse(originalData, t))
            }
        }, Executor { Handler(Looper.getMainLooper()).post(it) })
    }

    /**
     * Fetches the comment's likes to find this user's like and its likePk, because removeLike
     * needs the likePk to delete it. Returns true if a delete for this user is already pending.
     */
    fun unlikeComment(conversationId: String, commentId: String, userId: Long): Boolean {
        val likeFuture = deleteLikeFutures[userId]
        if (likeFuture != null && !likeFuture.isDone) return true
        val likesFuture = VivokidChallengeApi.getCommentLikes(commentId)
        FluentFuture.from(likesFuture).addCallback(object : FutureCallback<List<ChallengeConversationCommentLike>> {
            override fun onSuccess(result: List<ChallengeConversationCommentLike>?) {
                // Takes the first like whose userId equals the given user; likes with a null
                // userId never match.
                val commentLike = result?.firstOrNull { like -> like.userId?.let { it == userId } == true }
                when {
                    commentLike?.likePk != null -> removeLike(conversationId, commentId, commentLike.likePk!!, commentLike, userId)
                    else -> unlikeLiveData.postValue(ServerResponse(commentLike, Throwable()))
                }
            }

            override fun onFailure(t: Throwable) {
                unlikeLiveData.postValue(ServerResponse(ChallengeConversationCommentLike(commentId, userId = userId), t))
            }
        }, MoreExecutors.directExecutor())
        return false
    }

    /**
     * When conversationId is null, the challenge's conversation is fetched first and the comment
     * is posted into it through PostCommentFunction. Otherwise the comment is posted directly.
     */
    fun postComment(conversationId: String?, challengeId: String, body: String, authorId: Long, socialChallengeType: SocialChallengeType) {
        val future = postingFuture
        if (future != null && !future.isDone) return
        // The key passed depends on the challenge type; onFailure calls
        // removeNotificationFilterFor with the same author and key.
        if (socialChallengeType == SocialChallengeType.Individual) {
            PushNotificationManager.filterNextNotificationFor(authorId.toString(), "VVFJR_COMMENTED_ON_CHALLENGE")
        } else {
            PushNotificationManager.filterNextNotificationFor(authorId.toString(), "VVFJR_COMMENTED_ON_TEAM_CHALLENGE")
        }
        val postingFuture = when (conversationId) {
            null -> {
                FluentFuture.from(VivokidChallengeApi.getConversation(challengeId, socialChallengeType))
                        .transformAsync(PostCommentFunction(body, authorId), MoreExecutors.directExecutor())
            }
            else -> VivokidChallengeApi.postComment(conversationId, body, authorId)
        }

        val commentPostingDetails = CommentPostingDetails(body, authorId)

        // The lambda publishes the body and author as the pending post, so the screen can show it
        // before the server answers.
        this.postingFuture = FutureUtil.withLoadingDeferral(postingFuture) { postLiveData.postValue(ServerResponse(commentPostingDetails, null)) }
        FluentFuture.from(this.postingFuture).addCallback(object : FutureCallback<ChallengeConversationComment?> {
            override fun onSuccess(result: ChallengeConversationComment?) {
                if (result != null) {
                    // Appends the new comment to the end of the current list, or to an empty list
                    // if none is loaded, and counts it in loadedCount.
                    loadedCount++
                    val arrayList = commentsLiveData.value?.result ?: listOf()
                    commentsLiveData.postValue(ServerResponse(arrayList + result, null))
                }
                // A null value tells observers that the post finished, replacing the pending
                // details.
                postLiveData.postValue(null)
            }

            override fun onFailure(t: Throwable) {
                if (socialChallengeType == SocialChallengeType.Individual) {
                    PushNotificationManager.removeNotificationFilterFor(authorId.toString(), "VVFJR_COMMENTED_ON_CHALLENGE")
                } else {
                    PushNotificationManager.removeNotificationFilterFor(authorId.toString(), "VVFJR_COMMENTED_ON_TEAM_CHALLENGE")
                }
                postLiveData.postValue(ServerResponse(null, t))
            }
        }, MoreExecutors.directExecutor())
    }

    /**
     * Starts again from the first page: posts an empty ServerResponse first, then requests 6 items
     * from position 1 (DEFAULT_VISIBLE_COMMENTS + 1).
     */
    fun refreshComments(uuid: String, socialChallengeType: SocialChallengeType) {
        val future = commentsFuture
        if (!(future == null || future.isDone)) return
        // Also refused while a delete is pending, so the delete's snapshot of the list is not
        // overwritten.
        if (deletingFuture?.isDone == false) return
        commentsLiveData.postValue(ServerResponse())
        commentsFuture = VivokidChallengeApi.getComments(uuid, 1, DEFAULT_VISIBLE_COMMENTS + 1, socialChallengeType)
        FluentFuture.from(commentsFuture!!).addCallback(object : FutureCallback<List<ChallengeConversationComment>?> {
            override fun onSuccess(result: List<ChallengeConversationComment>?) {
                // A null result posts nothing and leaves loadedCount unchanged.
                result?.let { conversationComments ->
                    commentsLiveData.postValue(ServerResponse(conversationComments, null))
                    loadedCount = DEFAULT_VISIBLE_COMMENTS
                }
            }

            override fun onFailure(t: Throwable) {
                commentsLiveData.postValue(ServerResponse(null, t))
            }
        }, MoreExecutors.directExecutor())
    }

    /**
     * Fetches the next page and puts it in front of the loaded comments. Falls back to
     * refreshComments when nothing is loaded yet.
     */
    fun loadComments(uuid: String, socialChallengeType: SocialChallengeType) {
        val future = commentsFuture
        if (!(future == null || future.isDone)) return
        if (deletingFuture?.isDone == false) return
        val originalData = commentsLiveData.value?.result
        if (originalData?.isNotEmpty() != true) {
            refreshComments(uuid, socialChallengeType)
            return
        }
        val oldLoadedCount = loadedCount
        // Raised before the request and restored in onFailure. For example, 5 becomes 10, or goes
        // back to 5 if the request fails.
        loadedCount += DEFAULT_VISIBLE_COMMENTS
        // The start position is one past the loaded size: with 6 comments loaded, it asks for 5
        // items starting at position 7.
        commentsFuture = VivokidChallengeApi.getComments(uuid, originalData.size + 1, DEFAULT_VISIBLE_COMMENTS, socialChallengeType)
        FluentFuture.from(FutureUtil.withLoadingDeferral(commentsFuture) { commentsLiveData.postValue(ServerResponse()) }).addCallback(object : FutureCallback<List<ChallengeConversationComment>?> {
            override fun onSuccess(result: List<ChallengeConversationComment>?) {
                result?.let { conversationComments ->
                    commentsLiveData.postValue(ServerResponse(conversationComments + originalData, null))
                }
            }

            override fun onFailure(t: Throwable) {
                loadedCount = oldLoadedCount
                commentsLiveData.postValue(ServerResponse(originalData, t))
            }
        }, MoreExecutors.directExecutor())
    }

    /**
     * Refused while another delete or any comment fetch is pending, because each of these posts a
     * list built from its own snapshot.
     */
    fun deleteComment(conversationId: String, commentId: String, comment: ChallengeConversationComment) {
        if (deletingFuture?.isDone == false) return
        if (commentsFuture?.isDone == false) return
        // Snapshot taken before the request; the result list is derived from it and not from
        // whatever is posted in between.
        val originalData = commentsLiveData.value?.result ?: listOf()

        deletingFuture = FutureUtil.withLoadingDeferral(VivokidChallengeApi.deleteComment(conversationId, commentId, comment)) {
            commentsLiveData.postValue(ServerResponse())
        }

        FluentFuture.from(deletingFuture!!).addCallback(object : FutureCallback<Void> {
            override fun onSuccess(result: Void?) {
                loadedCount--
                commentsLiveData.postValue(ServerResponse(originalData - comment, null))
            }

            override fun onFailure(t: Throwable) {
                commentsLiveData.postValue(ServerResponse(originalData, t))
            }
        }, MoreExecutors.directExecutor())
    }

    /**
     * Does nothing when no list is loaded or no comment has a matching commentId.
     */
    fun updateComment(comment: ChallengeConversationComment) {
        var commentPosition: Int? = null
        val newData = commentsLiveData.value?.result?.toMutableList()
        newData?.withIndex()?.find { it.value.commentId == comment.commentId }?.let { commentPosition = it.index }
        commentPosition?.let { position ->
            val oldComment = newData!![position]
            // we only have to replace the likes, so this code handles only updated those values.
            newData[position] = oldComment.copy(numberOfLikes = comment.numberOfLikes, likedByUser = comment.likedByUser)
            commentsLiveData.postValue(ServerResponse(newData, null))
        }
    }

    /**
     * Second step of posting without a known conversation: posts the comment into the fetched
     * conversation.
     */
    class PostCommentFunction(private val body: String, private val authorId: Long) : AsyncFunction<ChallengeConversation?, ChallengeConversationComment> {
        override fun apply(input: ChallengeConversation?): ListenableFuture<ChallengeConversationComment> {
            val conversationId = input?.conversationId
            return when (conversationId) {
                // Throwing here fails the chained future, so the error reaches postComment's
                // onFailure.
                null -> throw IllegalArgumentException("ConversationId is null. It was most likely never created.")
                else -> VivokidChallengeApi.postComment(conversationId, body, authorId)
            }
        }
    }

    /**
     * Parcelable value of the body and author of a post that is still pending.
     */
    data class CommentPostingDetails(val body: String, val authorId: Long) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = ParcelCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order must match createFromParcel, which reads body and then authorId.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(body)
            dest.writeLong(authorId)
        }

        class ParcelCreator : Parcelable.Creator<CommentPostingDetails> {
            override fun createFromParcel(source: Parcel): CommentPostingDetails {
                // The non-null assertion throws if the parcel has no string at this position.
                return CommentPostingDetails(source.readString()!!, source.readLong())
            }

            override fun newArray(size: Int): Array<CommentPostingDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
