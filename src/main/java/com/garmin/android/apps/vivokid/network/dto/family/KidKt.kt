/*
 * Builds a Kid DTO from the protobuf Kid. It copies scalar fields, passes null for several slots,
 * and converts the nested profile, avatar and account through their as-Json extensions.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import com.garmin.proto.generated.FamilyManagement

fun FamilyManagement.Kid.asJsonKid(): Kid {
        // The arguments are positional, so their order must match Kid's constructor parameters
        // exactly.
        return Kid(
                this@asJsonKid.kidId,
                null,
                null,
                this@asJsonKid.name,
                this@asJsonKid.totalPoints,
                this@asJsonKid.currentWorld,
                null,
                this@asJsonKid.currentDeviceIcon,
                null,
                this@asJsonKid.profile.asJsonCymeVio(),
                this@asJsonKid.avatar.asJsonKidAvatar(),
                this@asJsonKid.account.asJsonConnectAccount()
        )
}
