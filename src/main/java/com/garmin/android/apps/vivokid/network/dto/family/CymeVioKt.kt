/*
 * Converts a generated protobuf profile message into the CymeVio DTO. It maps the protobuf gender
 * to the local Gender and copies age, colour and wake and sleep times unchanged.
 */
package com.garmin.android.apps.vivokid.network.dto.family

import com.garmin.proto.generated.FamilyManagement

fun FamilyManagement.CymeVio.asJsonCymeVio(): CymeVio {
        val gender = when(this@asJsonCymeVio.gender) {
                FamilyManagement.Gender.UNKNOWN -> Gender.Unknown
                FamilyManagement.Gender.MALE -> Gender.Male
                FamilyManagement.Gender.FEMALE -> Gender.Female
                // A null proto gender becomes Unknown, so this path never yields a null gender.
                null -> Gender.Unknown
        }

        return CymeVio(
                gender = gender,
                age = this@asJsonCymeVio.age,
                profileColor = this@asJsonCymeVio.profileColor,
                wakeTime = this@asJsonCymeVio.wakeTime,
                sleepTime = this@asJsonCymeVio.sleepTime
        )
}
