/*
 * Models a challenge's conversation as Moshi reads it from JSON. The @Json annotations map server
 * keys such as resourceId, resourceType and ownerProfilePk onto differently named properties like
 * challengeId, challengeType and ownerId.
 */
package com.garmin.android.apps.vivokid.network.dto.comment

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class ChallengeConversation(@Json(name = "conversationUuid") val conversationId: String?,
                                 @Json(name = "conversationPk") val conversationPk: Long?,
                                 @Json(name = "resourceId") val challengeId: String?,
                                 @Json(name = "resourceType") val challengeType: String?,
                                 @Json(name = "userGroupPk") val userGroupPk: Long?,
                                 @Json(name = "ownerProfilePk") val ownerId: Long?,
                                 @Json(name = "ownerDisplayName") val ownerDisplayName: String?,
                                 @Json(name = "ownerFullName") val ownerFullName: String?,
                                 @Json(name = "createdDate") val createdDate: Long?,
                                 @Json(name = "lastUpdatedDate") val lastUpdatedDate: Long?,
                                 @Json(name = "numberOfLikes") val numberOfLikes: Int?,
                                 @Json(name = "numberOfComments") val numberOfComments: Int?,
                                 @Json(name = "likedByUser") val likedByUser: Boolean?)
