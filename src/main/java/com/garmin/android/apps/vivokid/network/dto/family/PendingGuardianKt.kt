/*
 * Converts a protobuf GuardianInvite back into PendingGuardian, copying ids, names and email
 * directly and setting locale to null. JvmName fixes the Java facade class name.
 */
@file:JvmName("PendingGuardianKt")

package com.garmin.android.apps.vivokid.network.dto.family

import com.garmin.proto.generated.FamilyManagement

fun FamilyManagement.GuardianInvite.asJsonInvite(): PendingGuardian {
        return PendingGuardian(
                inviteId = this@asJsonInvite.inviteId,
                familyId = this@asJsonInvite.familyId,
                familyName = this@asJsonInvite.familyName,
                name = this@asJsonInvite.name,
                email = this@asJsonInvite.email,
                locale = null
        )
}
