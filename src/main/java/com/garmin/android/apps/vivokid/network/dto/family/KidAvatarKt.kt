/*
 * Converts the protobuf KidAvatar into the DTO, mapping the avatar type enum and copying the id
 * and image version as they are.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import com.garmin.proto.generated.FamilyManagement

fun FamilyManagement.KidAvatar.asJsonKidAvatar(): KidAvatar {
        val type = when(this@asJsonKidAvatar.avatarType) {
                FamilyManagement.KidAvatarType.AVATAR -> KidAvatarType.Avatar
                FamilyManagement.KidAvatarType.IMAGE -> KidAvatarType.Image
                // A null proto type falls back to Avatar.
                null -> KidAvatarType.Avatar
        }

        return KidAvatar(type, this@asJsonKidAvatar.avatarId, this@asJsonKidAvatar.imageVersion)
}
