/*
 * Wraps the user search service with two lookups: a keyword search that drops the signed-in user
 * from the results, and an email search whose future is returned unchanged. Each call builds a
 * Retrofit proxy of the nested Api interface through ServiceFactory against the Connect API URL,
 * passing null for the token and secret arguments. The path constants feed both the Retrofit
 * annotations and the getGcService calls, so changing one changes both.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualSearchResponse
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.POST

class UserSearchApi {
    companion object {
        /**
         * Results are filtered by comparing each userId, as a string, with the profileId of the
         * current profile. For example, profileId "123" with results 123 and 456 keeps only 456.
         * When there is no profile, the compared value is null, so every result is kept. The
         * transform runs on directExecutor, so the filter runs on whichever thread completes the
         * network future.
         */
        fun getIndividualsWithName(keyword: String): ListenableFuture<IndividualSearchResponse> =
                FluentFuture.from(
                        ServiceFactory.getGcService(
                                Api::class.java,
                                POST_USER_SEARCH,
                                ServiceFactory.ContentType.JSON,
                                null,
                                null,
                                ServerUtil.getConnectApiUrl(),
                                true
                        ).getIndividualsWithName(keyword)
                ).transform({
                                // Leave the signed-in user out of the search results
                                val currentUsername = UserUtil.userProfile?.profileId

                                // A null response or a null individuals list gives a response
                                // whose individuals is null, not an empty list. Otherwise the
                                // filtered results are copied into a new ArrayList.
                                IndividualSearchResponse(individuals = it?.individuals?.filter { searchResult ->
                                    searchResult.userId.toString() != currentUsername
                                }?.let { ArrayList(it) })
                            },
                                MoreExecutors.directExecutor())

        /**
         * This call has no filtering step, so the signed-in user can appear among the email
         * matches.
         */
        fun getEmailConnections(emails: Array<String>): ListenableFuture<IndividualSearchResponse> =
                ServiceFactory.getGcService(
                        Api::class.java,
                        POST_USER_SEARCH_EMAIL,
                        ServiceFactory.ContentType.JSON,
                        null,
                        null,
                        ServerUtil.getConnectApiUrl(),
                        true
                ).getEmailConnections(emails)

        const val POST_USER_SEARCH = "usersearch-service/search"
        const val POST_USER_SEARCH_EMAIL = "usersearch-service/search/emails"
    }

    interface Api {
        @retrofit2.http.FormUrlEncoded
        @POST(POST_USER_SEARCH)
        fun getIndividualsWithName(@Field("keyword") keyword: String): ListenableFuture<IndividualSearchResponse>

        /**
         * The whole email array is sent as the request body instead of as form fields.
         */
        @POST(POST_USER_SEARCH_EMAIL)
        fun getEmailConnections(@Body emails: Array<String>): ListenableFuture<IndividualSearchResponse>
    }
}
