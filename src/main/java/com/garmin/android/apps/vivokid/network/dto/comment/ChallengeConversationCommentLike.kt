package com.garmin.android.apps.vivokid.network.dto.comment

import androidx.annotation.Keep
import g.j.a.o

/**
 * Represents a like applied to a comment.
 */
@Keep
data class ChallengeConversationCommentLike(@o(name = "conversationCommentUuid")
                                                            val commentId: String? = null,
                                                        @o(name = "conversationCommentLikePk")
                                                            val likePk: Long? = null,

                                                            @o(name = "userProfilePk")
                                                            val userId: Long?,

                                                            @o(name = "displayName")
                                                            val displayName: String? = null,

                                                            @o(name = "fullName")
                                                            val fullName: String? = null,

                                                            @o(name = "avatarId")
                                                            val avatarId: Long? = null,

                                                            @o(name = "createDate")
                                                            val createDate: Long? = null)
