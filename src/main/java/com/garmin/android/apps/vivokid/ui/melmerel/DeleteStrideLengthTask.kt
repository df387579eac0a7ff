/*
 * Sends a request to delete the stride length of the given stride type, authorized by the profile
 * session's OAuth token and secret, and suspends until the returned call completes.
 */
package com.garmin.android.apps.vivokid.ui.melmerel

import core.kid.KidProfile2
import com.garmin.android.apps.vivokid.network.api.gc.UserProfileApi
import com.garmin.android.apps.vivokid.network.response.user.StrideType

suspend fun UserProfileApi.Companion.DeleteStrideLengthTask(strideType: StrideType, cymeVio2: KidProfile2) {
    deleteStrideLength(
        strideType,
        cymeVio2.session().oauthToken,
        cymeVio2.session().oauthSecret
    ).await()
}
