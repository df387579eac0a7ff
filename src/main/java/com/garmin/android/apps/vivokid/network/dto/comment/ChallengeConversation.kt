package com.garmin.android.apps.vivokid.network.dto.comment

import androidx.annotation.Keep

import g.j.a.o

/**
 * Every field is nullable, so any value may be absent. Several properties differ from their
 * annotated names: resourceId is challengeId, resourceType is challengeType and ownerProfilePk is
 * ownerId.
 */
@Keep
data class ChallengeConversation(@o(name = "conversationUuid") val conversationId: String?,
                                 @o(name = "conversationPk") val conversationPk: Long?,
                                 @o(name = "resourceId") val challengeId: String?,
                                 @o(name = "resourceType") val challengeType: String?,
                                 @o(name = "userGroupPk") val userGroupPk: Long?,
                                 @o(name = "ownerProfilePk") val ownerId: Long?,
                                 @o(name = "ownerDisplayName") val ownerDisplayName: String?,
                                 @o(name = "ownerFullName") val ownerFullName: String?,
                                 @o(name = "createdDate") val createdDate: Long?,
                                 @o(name = "lastUpdatedDate") val lastUpdatedDate: Long?,
                                 @o(name = "numberOfLikes") val numberOfLikes: Int?,
                                 @o(name = "numberOfComments") val numberOfComments: Int?,
                                 @o(name = "likedByUser") val likedByUser: Boolean?)
