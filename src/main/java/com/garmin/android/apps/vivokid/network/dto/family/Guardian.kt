/*
 * Guardian.kt defines the Moshi JSON model of a family guardian and converts the protobuf guardian
 * into it. The conversion copies the shared fields, fills only the fields the protobuf carries,
 * and maps the protobuf role enum onto the local Role.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import androidx.annotation.Keep

import com.garmin.proto.generated.FamilyManagement

import com.squareup.moshi.Json

import java.io.Serializable

@Keep
data class Guardian(
    @Json(name = "guardianId") val id: Long,
    @Json(name = "familyId") val familyId: Long?,
    @Json(name = "externalId") val externalId: String?,
    @Json(name = "name") val name: String,
    @Json(name = "passcode") val passcode: String?,
    @Json(name = "email") val email: String,
    @Json(name = "role") val role: Role?,
    @Json(name = "connectFirstName") val firstName: String?,
    @Json(name = "connectLastName") val lastName: String?,
    @Json(name = "smallProfileImage") val smallImage: String?,
    @Json(name = "medProfileImage") val mediumImage: String?,
    @Json(name = "largeProfileImage") val largeImage: String?,
    @Json(name = "account") val account: ConnectAccount
) : Serializable

/**
 * The protobuf name goes into both name and lastName, while firstName, familyId and externalId are
 * always null after this conversion.
 */
internal fun FamilyManagement.Guardian.asJsonGuardian() = Guardian(
    id = guardianId,
    name = name,
    passcode = passcode,
    email = email,
    firstName = null,
    lastName = name,
    smallImage = smallProfileImage,
    mediumImage = medProfileImage,
    largeImage = largeProfileImage,
    account = account.asJsonConnectAccount(),
    familyId = null,
    externalId = null,
    role = when (role) {
        // A missing role is treated as a plain guardian.
        null, FamilyManagement.Guardian.Role.GUARDIAN -> Role.Guardian
        // This when is an expression, so its branches must cover every protobuf role; a new role
        // there will not compile until it is mapped here.
        FamilyManagement.Guardian.Role.ADMIN -> Role.Admin
    }
)
