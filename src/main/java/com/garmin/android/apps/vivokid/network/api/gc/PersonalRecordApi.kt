/*
 * Loads all personal records for a display name and returns a Deferred list for the caller to
 * await. The service gets the passed OAuth token and secret and the current coroutine's Job.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.personalrecords.PersonalRecord
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import retrofit2.http.GET
import retrofit2.http.Path
import kotlin.coroutines.coroutineContext

class PersonalRecordApi {
    companion object {
        const val GET_ALL_PERSONAL_RECORDS = "personalrecord-service/personalrecord/prs/{displayName}"

        /**
         * The displayName replaces {displayName} in the path. The call throws at the !! unless the
         * calling coroutine's context has a Job.
         */
        suspend fun getAllPersonalRecords(
            displayName: String,
            oauthToken: String?,
            oauthSecret: String?
        ) = ServiceFactory.getGcService(Api::class.java, GET_ALL_PERSONAL_RECORDS, ServiceFactory.ContentType.JSON, oauthToken, oauthSecret, ServerUtil.getConnectApiUrl(), true, job = coroutineContext[Job]!!).getAllPersonalRecords(displayName)
    }

    interface Api {
        @GET(GET_ALL_PERSONAL_RECORDS)
        fun getAllPersonalRecords(
            @Path("displayName") displayName: String
        ): Deferred<List<PersonalRecord>>
    }
}
