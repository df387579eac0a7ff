/*
 * Sends a request to create a stride length for the given stride type and length, signs it with
 * the OAuth token and secret from the profile's session, and suspends until the returned call
 * completes.
 */
package com.garmin.android.apps.vivokid.ui.melmerel

import core.kid.KidProfile2
import com.garmin.android.apps.vivokid.network.api.gc.UserProfileApi
import com.garmin.android.apps.vivokid.network.response.user.StrideLength
import com.garmin.android.apps.vivokid.network.response.user.StrideType

suspend fun UserProfileApi.Companion.CreateStrideLengthTask(strideType: StrideType, strideLength: StrideLength, cymeVio2: KidProfile2) {
    createStrideLength(
        strideType,
        strideLength,
        cymeVio2.session().oauthToken,
        cymeVio2.session().oauthSecret
    ).await()
}
