package com.garmin.android.apps.vivokid.network.dto.comment

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Represents a like applied to a comment.
 */
@Keep
data class ChallengeConversationCommentLike(@Json(name = "conversationCommentUuid")
                                                            val commentId: String? = null,
                                                        @Json(name = "conversationCommentLikePk")
                                                            val likePk: Long? = null,

                                                            @Json(name = "userProfilePk")
                                                            val userId: Long?,

                                                            @Json(name = "displayName")
                                                            val displayName: String? = null,

                                                            @Json(name = "fullName")
                                                            val fullName: String? = null,

                                                            @Json(name = "avatarId")
                                                            val avatarId: Long? = null,

                                                            @Json(name = "createDate")
                                                            val createDate: Long? = null)
