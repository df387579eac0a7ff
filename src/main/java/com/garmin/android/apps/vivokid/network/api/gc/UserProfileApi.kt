/*
 * Wraps the user profile REST endpoints, pairing each path constant with one Retrofit method in
 * the nested Api interface and one companion wrapper that gets an Api implementation from
 * ServiceFactory.getGcService for that same path and then calls the matching method. The two
 * connection list calls are post-processed as Guava futures: FluentFuture.transform runs
 * ConnectionsFilter or PendingConnectionsTransform on directExecutor, so the transform runs on
 * whichever thread completes the network future. The stride length calls are suspend functions
 * that hand the caller's coroutine Job to the factory and return the Deferred that Api produces,
 * so callers still have to await it. Only getLocation and the stride length calls forward an OAuth
 * token and secret; every other wrapper passes null for both.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.response.UserLocation
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnectionsResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualOperationResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualProfileConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualPublicProfile
import com.garmin.android.apps.vivokid.network.response.user.StrideLength
import com.garmin.android.apps.vivokid.network.response.user.StrideType
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors.directExecutor
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import kotlin.coroutines.coroutineContext

/**
 * Client wrapper for user profile APIs
 */
class UserProfileApi {
    /**
     * Companion wrappers build a fresh service for each call by passing a path constant, JSON
     * content type, optional OAuth credentials and the Connect API base URL. The stride length
     * wrappers read coroutineContext[Job] with a non-null assertion, so calling them from a
     * coroutine context without a Job throws a NullPointerException before any request is built.
     */
    companion object {
        /**
         * Paths are const so they can be used both as annotation arguments in Api and as plain
         * strings passed to getGcService; they are relative and resolved against
         * ServerUtil.getConnectApiUrl().
         */
        const val LAST_LOGIN_DATE = "userprofile-service/userprofile/mobile/last-login-date"
        const val GET_LOCATION = "userprofile-service/userprofile/location"
        const val GET_SOCIAL_PROFILE_CONNECTIONS = "userprofile-service/socialProfile/connections"
        const val GET_PENDING_CONNECTIONS = "userprofile-service/connection/pending"
        const val GET_CONNECTION_PUBLIC_PROFILE = "userprofile-service/socialProfile/public/{displayName}"
        const val GET_CONNECTION_PROFILE_STATUS = "userprofile-service/connection/profileStatus/{displayName}"
        const val PUT_CONNECTION_REQUEST = "userprofile-service/connection/request/{displayName}"
        /**
         * The requestId placeholder is filled from a Long, which Retrofit renders with toString,
         * so 42L becomes ".../accept/42".
         */
        const val PUT_ACCEPT_CONNECTION = "userprofile-service/connection/accept/{requestId}"
        const val PUT_DECLINE_CONNECTION = "userprofile-service/connection/decline/{requestId}"
        const val PUT_END_CONNECTION = "userprofile-service/connection/end/{requestId}"
        /**
         * Both this path and GET_CONNECTION_PUBLIC_PROFILE end in the displayName placeholder,
         * filled per call by getConnections.
         */
        const val GET_CONNECTIONS = "userprofile-service/socialProfile/connections/pagination/{displayName}"
        /**
         * These four constants hold the same path on purpose; Api tells the operations apart only
         * by HTTP method, using GET, POST, PUT and DELETE respectively.
         */
        const val GET_STRIDE_LENGTH = "userprofile-service/userprofile/step-length/{activityTypeKey}"
        const val CREATE_STRIDE_LENGTH = "userprofile-service/userprofile/step-length/{activityTypeKey}"
        const val UPDATE_STRIDE_LENGTH = "userprofile-service/userprofile/step-length/{activityTypeKey}"
        const val DELETE_STRIDE_LENGTH = "userprofile-service/userprofile/step-length/{activityTypeKey}"

        /**
         * Updates the mobile last login date of the current user
         */
        fun putLastLoginDate() = ServiceFactory.getGcService(Api::class.java,
                UserProfileApi.LAST_LOGIN_DATE, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true).putLastLoginDate()

        /**
         * Requests the location of the current user
         */
        fun getLocation(oauthToken: String?, oauthSecret: String?) = ServiceFactory.getGcService(Api::class.java,
                UserProfileApi.GET_LOCATION,
                ServiceFactory.ContentType.JSON,
                oauthToken,
                oauthSecret,
                ServerUtil.getConnectApiUrl(), true).getLocation()

        /**
         * Requests all connections that have been requested by or confirmed by the user
         */
        fun getIndividualConnections(): ListenableFuture<IndividualConnectionsResponse?> = FluentFuture.from(
                ServiceFactory.getGcService(Api::class.java,
                        GET_SOCIAL_PROFILE_CONNECTIONS, ServiceFactory.ContentType.JSON, null, null,
                        ServerUtil.getConnectApiUrl(), true).getIndividualConnections())
                .transform(ConnectionsFilter, directExecutor())

        /**
         * Requests the pending connections that have been requested and are awaiting confirmation.
         */
        fun getIndividualPendingConnections(): ListenableFuture<List<IndividualConnection>?> = FluentFuture
                .from(ServiceFactory.getGcService(Api::class.java,
                        GET_PENDING_CONNECTIONS, ServiceFactory.ContentType.JSON, null, null,
                        ServerUtil.getConnectApiUrl(), true).getIndividualPendingConnections())
                .transform(PendingConnectionsTransform, directExecutor())

        /**
         * Requests the users public profile information
         */
        fun getConnectionProfile(displayName: String) = ServiceFactory.getGcService(Api::class.java,
                GET_CONNECTION_PUBLIC_PROFILE, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true).getConnectionProfile(displayName)

        /**
         * Requests the status of the signed in user with another user
         */
        fun getConnectionStatus(displayName: String) = ServiceFactory.getGcService(Api::class.java,
                GET_CONNECTION_PROFILE_STATUS, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true).getConnectionStatus(displayName)

        /**
         * Sends a connection request to the user with the given display name
         */
        fun requestConnection(displayName: String) = ServiceFactory.getGcService(Api::class.java,
                PUT_CONNECTION_REQUEST, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true).requestConnection(displayName)

        /**
         * Accepts the received request as specified by the requestId
         */
        fun acceptConnection(requestId: Long) = ServiceFactory.getGcService(Api::class.java,
                PUT_ACCEPT_CONNECTION, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true).acceptConnection(requestId)

        /**
         * Declines the received request as specified by the requestId
         */
        fun declineConnection(requestId: Long)  = ServiceFactory.getGcService(Api::class.java,
                PUT_DECLINE_CONNECTION, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true).declineConnection(requestId)

        /**
         * Ends the connection that is currently confirmed, when specified by the requestId
         */
        fun endConnection(requestId: Long) = ServiceFactory.getGcService(Api::class.java,
                PUT_END_CONNECTION, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true).endConnection(requestId)

        /**
         * Request a list of existing connection followers or followees for the given user
         */
        fun getConnections(displayName: String) = ServiceFactory.getGcService(Api::class.java,
                GET_CONNECTIONS, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getConnectApiUrl(), true).getConnections(displayName)

        /**
         * Requests the step length for the given activity type.
         */
        suspend fun getStrideLength(type: StrideType, oauthToken: String?, oauthSecret: String?) =
                ServiceFactory.getGcService(Api::class.java,
                    GET_STRIDE_LENGTH,
                    ServiceFactory.ContentType.JSON,
                    oauthToken,
                    oauthSecret,
                    ServerUtil.getConnectApiUrl(), true,
                    job = coroutineContext[Job]!!).getStrideLength(type.key)

        /**
         * Creates a new step length for the given activity type.
         */
        suspend fun createStrideLength(type: StrideType, length: StrideLength, oauthToken: String?, oauthSecret: String?) =
                ServiceFactory.getGcService(Api::class.java,
                        CREATE_STRIDE_LENGTH,
                        ServiceFactory.ContentType.JSON,
                        oauthToken,
                        oauthSecret,
                        ServerUtil.getConnectApiUrl(), true,
                        job = coroutineContext[Job]!!).createStrideLength(type.key, length)

        /**
         * Updates a step length for the requested activity type.
         */
        suspend fun updateStrideLength(type: StrideType, length: StrideLength, oauthToken: String?, oauthSecret: String?) =
                ServiceFactory.getGcService(Api::class.java,
                        UPDATE_STRIDE_LENGTH,
                        ServiceFactory.ContentType.JSON,
                        oauthToken,
                        oauthSecret,
                        ServerUtil.getConnectApiUrl(), true,
                        job = coroutineContext[Job]!!).updateStrideLength(type.key, length)

        /**
         * Delete a step length for the requested activity type.
         */
        suspend fun deleteStrideLength(type: StrideType, oauthToken: String?, oauthSecret: String?) =
                ServiceFactory.getGcService(Api::class.java,
                        DELETE_STRIDE_LENGTH,
                        ServiceFactory.ContentType.JSON,
                        oauthToken,
                        oauthSecret,
                        ServerUtil.getConnectApiUrl(), true,
                        job = coroutineContext[Job]!!).deleteStrideLength(type.key)
    }

    /**
     * Retrofit service interface; its ListenableFuture and Deferred return types only work if the
     * Retrofit instance has call adapters for Guava futures and for coroutine Deferred.
     */
    interface Api {
        /**
         * The PUT sends no body, and the Void result means only completion or failure of the
         * future carries information.
         */
        @PUT(LAST_LOGIN_DATE)
        fun putLastLoginDate(): ListenableFuture<Void>

        /**
         * Credentials for this request come from the getLocation wrapper, unlike most other
         * endpoints here.
         */
        @GET(GET_LOCATION)
        fun getLocation(): ListenableFuture<UserLocation>

        /**
         * Raw response before ConnectionsFilter; the wrapper widens the result to nullable because
         * the filter maps a null response to null.
         */
        @GET(GET_SOCIAL_PROFILE_CONNECTIONS)
        fun getIndividualConnections(): ListenableFuture<IndividualConnectionsResponse>

        /**
         * Non-null list here, but the wrapper's transform also copes with null and returns an
         * empty list in that case.
         */
        @GET(GET_PENDING_CONNECTIONS)
        fun getIndividualPendingConnections(): ListenableFuture<List<IndividualConnection>>

        /**
         * Retrofit URL-encodes the display name by default before inserting it into the path, so
         * spaces or slashes cannot change the path structure.
         */
        @GET(GET_CONNECTION_PUBLIC_PROFILE)
        fun getConnectionProfile(@Path("displayName") displayName: String): ListenableFuture<IndividualPublicProfile>

        /**
         * Returns the relationship between the signed-in user and the named user, again keyed by
         * display name in the path.
         */
        @GET(GET_CONNECTION_PROFILE_STATUS)
        fun getConnectionStatus(@Path("displayName") displayName: String): ListenableFuture<IndividualProfileConnectionStatus>

        /**
         * Each operation on a connection goes through a PUT with no body and returns an
         * IndividualOperationResponse.
         */
        @PUT(PUT_CONNECTION_REQUEST)
        fun requestConnection(@Path("displayName") displayName: String): ListenableFuture<IndividualOperationResponse>

        /**
         * Accept, decline and end share one shape: a PUT keyed by requestId in the path.
         */
        @PUT(PUT_ACCEPT_CONNECTION)
        fun acceptConnection(@Path("requestId") requestId: Long): ListenableFuture<IndividualOperationResponse>

        @PUT(PUT_DECLINE_CONNECTION)
        fun declineConnection(@Path("requestId") requestId: Long): ListenableFuture<IndividualOperationResponse>

        @PUT(PUT_END_CONNECTION)
        fun endConnection(@Path("requestId") requestId: Long): ListenableFuture<IndividualOperationResponse>

        /**
         * Same response type as getIndividualConnections, but this result reaches callers
         * unchanged, without ConnectionsFilter.
         */
        @GET(GET_CONNECTIONS)
        fun getConnections(@Path("displayName") displayName: String): ListenableFuture<IndividualConnectionsResponse>

        /**
         * The path value is StrideType.key, passed by the wrapper; the returned Deferred is handed
         * back as is, so the caller must await it to get the StrideLength.
         */
        @GET(GET_STRIDE_LENGTH)
        fun getStrideLength(@Path("activityTypeKey") type: String): Deferred<StrideLength>

        /**
         * POST creates the entry; the StrideLength body is serialized by the JSON converter and
         * the response body is ignored as Unit.
         */
        @POST(CREATE_STRIDE_LENGTH)
        fun createStrideLength(@Path("activityTypeKey") activityTypeKey: String, @Body length: StrideLength): Deferred<Unit>

        /**
         * Same path and body as the create call, but sent as PUT to change an existing entry.
         */
        @PUT(UPDATE_STRIDE_LENGTH)
        fun updateStrideLength(@Path("activityTypeKey") activityTypeKey: String, @Body length: StrideLength): Deferred<Unit>

        /**
         * DELETE on the same path with no body; the Deferred completes with Unit on success and
         * completes with an error if the request fails.
         */
        @DELETE(DELETE_STRIDE_LENGTH)
        fun deleteStrideLength(@Path("activityTypeKey") type: String): Deferred<Unit>
    }
}
