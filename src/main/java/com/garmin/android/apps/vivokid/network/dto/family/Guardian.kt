package com.garmin.android.apps.vivokid.network.dto.family

import androidx.annotation.Keep

import com.garmin.proto.generated.FamilyManagement

import g.j.a.o

import java.io.Serializable

@Keep
data class Guardian(
    @o(name = "guardianId") val id: Long,
    @o(name = "familyId") val familyId: Long?,
    @o(name = "externalId") val externalId: String?,
    @o(name = "name") val name: String,
    @o(name = "passcode") val passcode: String?,
    @o(name = "email") val email: String,
    @o(name = "role") val role: Role?,
    @o(name = "connectFirstName") val firstName: String?,
    @o(name = "connectLastName") val lastName: String?,
    @o(name = "smallProfileImage") val smallImage: String?,
    @o(name = "medProfileImage") val mediumImage: String?,
    @o(name = "largeProfileImage") val largeImage: String?,
    @o(name = "account") val account: ConnectAccount
) : Serializable

/**
 * Only name is carried over for the person: firstName is always null and the full name goes into
 * lastName. familyId and externalId are also always null.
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
        // The when covers both proto roles plus null, so every guardian converts to a role.
        FamilyManagement.Guardian.Role.ADMIN -> Role.Admin
    }
)
