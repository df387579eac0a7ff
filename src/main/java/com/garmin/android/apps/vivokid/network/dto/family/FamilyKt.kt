/*
 * Converts a protobuf Family into the JSON model, always setting externalId to null and dropping
 * list entries whose conversion yields null.
 */
@file:JvmName("FamilyKt")

package com.garmin.android.apps.vivokid.network.dto.family

import com.garmin.proto.generated.FamilyManagement

fun FamilyManagement.Family.asJsonFamily() = Family(
                familyId,
                name,
                location,
                null,
                guardiansList.mapNotNull { it.asJsonGuardian() },
                invitesList.mapNotNull { it.asJsonInvite() },
                kidsList.mapNotNull { it.asJsonKid() })
