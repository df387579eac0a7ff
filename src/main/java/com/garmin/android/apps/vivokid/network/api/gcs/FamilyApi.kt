/*
 * Declares a Retrofit interface for the family service endpoints, with the relative paths kept as
 * companion constants, and companion helpers that call each endpoint. Each helper gets an Api
 * instance from ServiceFactory.getGcsService, passing the same path constant, a JSON or PROTO
 * content type, optional credentials and the ServerUtil.getVivokidApiUrl() base, and then calls
 * the matching interface method. The suspend helpers also pass the caller's coroutine Job and
 * return Deferred results, while the connection and search helpers pass no Job and return Guava
 * ListenableFutures. refreshFamilyDevices chains two steps: it first fetches the family's devices
 * from the server, then reconciles them with each cached kid. Kids with an active device get a
 * merged DeviceData row written through DeviceDao, and every other cached kid has its device
 * removed through DeviceUtil.
 */
package com.garmin.android.apps.vivokid.network.api.gcs

import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio
import com.garmin.android.apps.vivokid.network.request.family.AddKidRequest
import com.garmin.android.apps.vivokid.network.request.family.CreateFamilyRequest
import com.garmin.android.apps.vivokid.network.request.family.DeleteFamilyRequest
import com.garmin.android.apps.vivokid.network.request.family.EditKidRequest
import com.garmin.android.apps.vivokid.network.request.family.RegisterDeviceRequest
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.SocialSearchRequest
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionDetailsResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionInviteRequest
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionOperationResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilySearchResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.MutualConnectionListResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.ThinFamilyConnection
import com.garmin.android.apps.vivokid.network.response.family.AddKidResponse
import com.garmin.android.apps.vivokid.network.response.family.CreateFamilyResponse
import com.garmin.android.apps.vivokid.network.response.family.FamilyInfoResponse
import com.garmin.android.apps.vivokid.network.response.family.RegisterDeviceResponse
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import com.garmin.proto.generated.FamilyActivity.KidDailyActivitySummaryRequest
import com.garmin.proto.generated.FamilyActivity.KidDailyActivitySummaryResponse
import com.garmin.proto.generated.FamilyManagement.Device
import com.garmin.proto.generated.FamilyManagement.DeviceInfoRequest
import com.garmin.proto.generated.FamilyManagement.DeviceInfoResponse
import com.google.common.base.Function
import com.google.common.primitives.UnsignedInteger
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import app.util.CommonUtils
import app.device.dao.DeviceDao
import app.cache.db.KidCache
import app.device.gdi.PersistentServiceManager
import app.util2.DeviceUtil
import proto.family.FamilyDevicesResponse
import core.kid.KidProfile2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okio.ByteString
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import kotlin.coroutines.coroutineContext

/**
 * Has no members of its own; all behaviour lives in the nested interface and the companion object.
 */
class FamilyApi {
    interface Api {
        /**
         * addKid and editKid share the path "v2/family/kid" and differ only by HTTP method, POST
         * here and PUT for editKid.
         */
        @POST(addKid)
        fun addKid(@Body request: AddKidRequest): Deferred<AddKidResponse>

        @PUT(editKid)
        fun editKid(@Body request: EditKidRequest): Deferred<Unit>

        @POST(createFamily)
        fun createFamily(@Body request: CreateFamilyRequest): Deferred<CreateFamilyResponse>

        /**
         * From here through searchFamiliesWithName the methods return ListenableFuture, and their
         * companion helpers build the service without a Job argument.
         */
        @POST(POST_INVITE_FAMILY_CONNECTION)
        fun inviteFamilyConnection(@Body familyConnectionInviteRequest: FamilyConnectionInviteRequest): ListenableFuture<FamilyConnectionOperationResponse>

        /**
         * familyConnectionRequestId replaces {familyConnectionRequestId} in the path, so id 42
         * posts to v2/family/connection/accept/42.
         */
        @POST(POST_ACCEPT_FAMILY_CONNECTION)
        fun acceptFamilyConnection(@Path("familyConnectionRequestId") familyConnectionRequestId: Int): ListenableFuture<Unit>

        @POST(POST_DECLINE_FAMILY_CONNECTION)
        fun declineFamilyConnection(@Path("familyConnectionRequestId") familyConnectionRequestId: Int): ListenableFuture<Unit>

        @GET(GET_FAMILY_CONNECTION_DETAILS)
        fun getFamilyConnectionDetails(@Path("requestedFamilyId") familyId: Int): ListenableFuture<FamilyConnectionDetailsResponse>

        @GET(GET_FAMILY_CONNECTION_LIST)
        fun getFamilyConnections(): ListenableFuture<List<ThinFamilyConnection>>

        /**
         * Overload of the parameterless getFamilyConnections that targets another family's list
         * via {connectedFamilyId}.
         */
        @GET(GET_CONNECTION_LIST_FOR_FAMILY)
        fun getFamilyConnections(@Path("connectedFamilyId") connectedFamilyId: Int): ListenableFuture<MutualConnectionListResponse>

        @GET(GET_FAMILY_SUGGESTIONS)
        fun getFamilySuggestions(): ListenableFuture<FamilySearchResponse>

        /**
         * Retrieve suggested Families to connect with based on [connectIds]
         */
        @POST(POST_SOCIAL_SEARCH)
        fun getFamiliesWithConnectIds(@Body socialSearchRequest: SocialSearchRequest): ListenableFuture<FamilySearchResponse>

        /**
         * Retrieve families to connect with using a search string.
         */
        @GET(GET_FAMILY_SEARCH)
        fun searchFamiliesWithName(@Path("userDisplayName") name: String): ListenableFuture<FamilySearchResponse>

        /**
         * The registration request is sent as JSON by its helper, while the activity summary and
         * family devices calls below use protobuf messages with the PROTO content type.
         */
        @POST(mRegisterDevice)
        fun registerDevice(@Body request: RegisterDeviceRequest): Deferred<RegisterDeviceResponse>

        @POST(getKidActivitySummary)
        fun getKidDailyActivitySummary(@Body request: KidDailyActivitySummaryRequest): Deferred<KidDailyActivitySummaryResponse>

        /**
         * Returns the raw protobuf DeviceInfoResponse; the companion getFamilyDevices wraps it in
         * a FamilyDevicesResponse.
         */
        @POST(mGetFamilyDevices)
        fun getFamilyDevices(@Body request: DeviceInfoRequest): Deferred<DeviceInfoResponse>

        @POST(deleteFamily)
        fun deleteFamily(@Body request: DeleteFamilyRequest): Deferred<Unit>

        /**
         * GET with no body, so the only per-call input is the credential pair the companion helper
         * hands to getGcsService.
         */
        @GET(familyInfo)
        fun getFamilyInfo(): Deferred<FamilyInfoResponse>
    }

    /**
     * Holds both the endpoint paths used by the annotations above and the helpers that callers use
     * instead of the interface.
     */
    companion object {
        /**
         * Relative paths: most start with "v2/", but getKidActivitySummary and mGetFamilyDevices
         * do not, so both resolve directly under the API base URL.
         */
        const val familyInfo = "v2/family/info"
        const val getKidActivitySummary = "activity/summary/kid"
        const val addKid = "v2/family/kid"
        const val editKid = "v2/family/kid"
        const val createFamily = "v2/family/create"
        const val deleteFamily = "v2/family/delete"
        const val POST_INVITE_FAMILY_CONNECTION = "v2/family/connection/invite"
        const val POST_ACCEPT_FAMILY_CONNECTION = "v2/family/connection/accept/{familyConnectionRequestId}"
        const val POST_DECLINE_FAMILY_CONNECTION = "v2/family/connection/decline/{familyConnectionRequestId}"
        const val GET_FAMILY_CONNECTION_DETAILS = "v2/family/connection/details/{requestedFamilyId}"
        const val GET_FAMILY_CONNECTION_LIST = "v2/family/connection/list"
        const val GET_CONNECTION_LIST_FOR_FAMILY = "v2/family/connection/list/{connectedFamilyId}"
        const val GET_FAMILY_SUGGESTIONS = "v2/family/suggestions"
        const val POST_SOCIAL_SEARCH = "v2/family/search/social"
        const val GET_FAMILY_SEARCH = "v2/family/search/{userDisplayName}"
        const val mGetFamilyDevices = "family/kid/devices"
        const val mRegisterDevice = "v2/family/kid/device/register"

        /**
         * delete current family
         */
        suspend fun deleteFamily(familyId: UnsignedInteger, operatorConnectId: String, operatorComponentId: String): Deferred<Unit> {
            // coroutineContext[Job]!! throws NullPointerException when the calling context has no
            // Job. familyId.toInt() keeps the raw 32 bits, so a family id of 3000000000 is sent as
            // -1294967296.
            return ServiceFactory.getGcsService(
                Api::class.java, deleteFamily, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null, coroutineContext[Job]!!
            )
                .deleteFamily(DeleteFamilyRequest(familyId.toInt(), operatorConnectId, operatorComponentId))
        }

        /**
         * get the current family info
         */
        @JvmOverloads
        suspend fun getFamilyInfo(connectUserId: String? = null, connectPassword: String? = null): Deferred<FamilyInfoResponse> {
            // Both credentials default to null and are passed to getGcsService unchanged;
            // @JvmOverloads gives Java callers zero-, one- and two-argument versions.
            return ServiceFactory.getGcsService(
                Api::class.java, familyInfo, ServiceFactory.ContentType.JSON, connectUserId, connectPassword,
                ServerUtil.getVivokidApiUrl(), true, null, coroutineContext[Job]!!
            ).getFamilyInfo()
        }

        /**
         * A null gender is sent as an empty string, so the request always carries a non-null
         * gender field.
         */
        suspend fun createFamily(email: String, gender: String?, familyName: String, componentId: String): Deferred<CreateFamilyResponse> {
            return ServiceFactory.getGcsService(
                Api::class.java, createFamily, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null, coroutineContext[Job]!!
            ).createFamily(CreateFamilyRequest(email, gender ?: "", familyName, componentId))
        }

        /**
         * familyId is an Int here, while editKid takes a Long; the CymeVio payload is forwarded
         * unchanged in the request body.
         */
        suspend fun addKid(componentId: Long, email: String, familyId: Int, cymeVio: CymeVio): Deferred<AddKidResponse> {
            return ServiceFactory.getGcsService<Api>(
                Api::class.java, addKid, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null, coroutineContext[Job]!!
            ).addKid(AddKidRequest(componentId, email, familyId, cymeVio))
        }

        /**
         * The two operator ids may be null and are forwarded as-is into EditKidRequest along with
         * the kid and family ids.
         */
        suspend fun editKid(
            componentId: Long,
            familyId: Long,
            email: String,
            operatorConnectId: String?,
            operatorComponentId: String?,
            kidId: Int,
            cymeVio: CymeVio
        ): Deferred<Unit> {
            return ServiceFactory.getGcsService<Api>(
                Api::class.java, editKid, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null, coroutineContext[Job]!!
            )
                .editKid(EditKidRequest(componentId, familyId, email, operatorConnectId, operatorComponentId, kidId, cymeVio))
        }

        suspend fun registerDevice(
            userId: Long,
            registrationId: ByteArray,
            kid: KidProfile2
        ): Deferred<RegisterDeviceResponse> {
            // Authenticates with the kid's own OAuth token and secret from kid.credentials()
            // rather than caller-supplied credentials; the spread operator passes each
            // registration byte to ByteString.of.
            return ServiceFactory.getGcsService(
                Api::class.java,
                mRegisterDevice,
                ServiceFactory.ContentType.JSON,
                kid.credentials().oauthToken,
                kid.credentials().oauthSecret,
                ServerUtil.getVivokidApiUrl(),
                true,
                null,
                coroutineContext[Job]!!
            ).registerDevice(RegisterDeviceRequest(userId, ByteString.of(*registrationId)))
        }

        /**
         * @param familyId - Family Id of Kid of interest
         * @param kidId - Kid Id of interest
         * @param day - day of interest
         */
        suspend fun getKidDailyActivitySummary(
            familyId: UnsignedInteger,
            kidId: UnsignedInteger,
            day: Long
        ): Deferred<KidDailyActivitySummaryResponse> {
            // The builder fields are filled in order before build(); family and kid ids are
            // narrowed with toInt(), keeping their raw bits as in deleteFamily.
            val requestBuilder = KidDailyActivitySummaryRequest.newBuilder()
            requestBuilder.setFamilyId(familyId.toInt())
            requestBuilder.setKidId(kidId.toInt())
            // The day value is turned into a year-month-day string by CommonUtils.formatDate with
            // the pattern "yyyy-MM-dd".
            requestBuilder.setDay(CommonUtils.formatDate(day, "yyyy-MM-dd"))
            // PROTO content type matches the protobuf request and response messages of this
            // endpoint.
            return ServiceFactory.getGcsService(
                Api::class.java, getKidActivitySummary, ServiceFactory.ContentType.PROTO, null, null,
                ServerUtil.getVivokidApiUrl(), true, null, coroutineContext[Job]!!
            ).getKidDailyActivitySummary(requestBuilder.build())
        }

        /**
         * Credentials default to null, which is how refreshFamilyDevices calls it; the raw
         * DeviceInfoResponse is converted to FamilyDevicesResponse before it is returned.
         */
        suspend fun getFamilyDevices(
            familyId: UnsignedInteger,
            connectUserId: String? = null,
            connectPassword: String? = null
        ): Deferred<FamilyDevicesResponse> {
            return ServiceFactory.getGcsService<Api>(
                Api::class.java, mGetFamilyDevices, ServiceFactory.ContentType.PROTO, connectUserId, connectPassword,
                ServerUtil.getVivokidApiUrl(), true, null, coroutineContext[Job]!!
            ).run {
                // withContext does not return until its async child finishes, so the Deferred
                // handed back is already complete. A failure inside the child surfaces as an
                // exception from this call itself, not only at await.
                withContext(Dispatchers.Default) {
                    async {
                        val request = DeviceInfoRequest.newBuilder()
                            .setFamilyId(familyId.toInt())
                            .build()

                        // A null response body becomes an IllegalStateException, which the async
                        // block raises and withContext rethrows.
                        val response = this@run.getFamilyDevices(request).await()
                            ?: throw IllegalStateException("FamilyDevices response is empty.")

                        // Only NOT_MEMBER_OF_FAMILY is turned into NotFamilyMemberException; any
                        // other status code is wrapped into FamilyDevicesResponse for the caller
                        // to inspect.
                        if (response.statusCode == DeviceInfoResponse.StatusCode.NOT_MEMBER_OF_FAMILY) {
                            throw NotFamilyMemberException(null)
                        } else {
                            FamilyDevicesResponse(response)
                        }
                    }
                }
            }
        }

        /**
         * This only handles caching of the most recent version of the kid's devices
         */
        suspend fun refreshFamilyDevices(familyId: UnsignedInteger): Deferred<Unit> =
            withContext(Dispatchers.Default) {
                // Completes the network call and status checks before the cache update below
                // starts, so an exception here stops the refresh before any local change.
                val deviceInfoResponse = getFamilyDevices(familyId)

                async {
                    // await returns at once because getFamilyDevices only hands back a finished
                    // Deferred.
                    val response = deviceInfoResponse.await()
                    // The BLE service is fetched once and reused for every removal in the loop.
                    val bleService = PersistentServiceManager.instance.getService()
                    // The loop walks the locally cached kids, so devices the server reports for
                    // kids not in KidCache are ignored.
                    val existingKidProfiles = KidCache.getInstance().getAllKids()

                    for (cymeVio in existingKidProfiles) {

                        // Server kid ids are signed ints, and UnsignedInteger.fromIntBits
                        // reinterprets them to match the cached kidId, so bits -1 compare equal to
                        // 4294967295.
                        val kidsDevice =
                            response.deviceInfo.find { UnsignedInteger.fromIntBits(it.info.kidId) == cymeVio.kidId }

                        // Picks the first device whose activeInd is present and equal to 1; any
                        // further devices for the kid are ignored.
                        val activeDevice = kidsDevice?.info
                            ?.devicesList
                            ?.find { it.hasActiveInd() && it.activeInd == 1 }

                        // A kid missing from the response, with no active device, or whose active
                        // device lacks a deviceId has its device removed locally.
                        if (activeDevice != null && activeDevice.hasDeviceId()) {

                            // The stored row for this kid is read first so upsertDevice can carry
                            // over fields the server omits.
                            with(AppDatabase.getInstance().deviceDao()) {
                                val previousDeviceData = findByKidId(cymeVio.kidId)
                                upsertDevice(cymeVio, activeDevice, previousDeviceData)
                            }

                        } else {
                            DeviceUtil.removeDevice(cymeVio.kidId, bleService)
                        }
                    }
                }
            }

        /**
         * Extension on DeviceDao so insert resolves to the DAO receiver. It merges server fields
         * with the stored row and writes one DeviceData for the kid's active device.
         */
        private suspend fun DeviceDao.upsertDevice(
            cymeVio: KidProfile2,
            activeDevice: Device,
            storedDeviceData: DeviceData?
        ) {
            // Stored values are only reused when they belong to the same device
            val previousDeviceData = storedDeviceData?.takeIf {
                // A stored row for a different unit is discarded, so switching devices resets
                // every fallback value and the pairing, battery and available-version fields to
                // null.
                activeDevice.hasDeviceId() && activeDevice.deviceId == it.unitId
            }

            // Same pattern for each field below: use the server value when its has-flag is set,
            // fall back to the stored value when that value or its formatting gives null, and use
            // the stored value when the flag is unset.
            val partNumber = if (activeDevice.hasPartNumber()) {
                DeviceUtil.formatPartNumber(activeDevice.partNumber) ?: previousDeviceData?.partNumber
            } else {
                previousDeviceData?.partNumber
            }

            // Example: firmware flag unset and no matching stored row gives null here, which
            // becomes "" in the DeviceData below.
            val currentSoftwareVersion = if (activeDevice.hasCurrentFirmwareVersion()) {
                activeDevice.currentFirmwareVersion ?: previousDeviceData?.softwareVersion
            } else {
                previousDeviceData?.softwareVersion
            }

            // The display name is passed through CommonUtils.sanitize; a null result falls back to
            // the stored name.
            val displayName = if (activeDevice.hasDisplayName()) {
                CommonUtils.sanitize(activeDevice.displayName) ?: previousDeviceData?.displayName
            } else {
                previousDeviceData?.displayName
            }

            // sku and serialNumber below follow the same flag-then-fallback rule without any
            // formatting step.
            val sku = if (activeDevice.hasProductSku()) {
                activeDevice.productSku ?: previousDeviceData?.sku
            } else {
                previousDeviceData?.sku
            }

            // Serial number follows the same rule: server value when present, otherwise the
            // matching stored value.
            val serialNumber = if (activeDevice.hasSerialNumber()) {
                activeDevice.serialNumber ?: previousDeviceData?.serialNumber
            } else {
                previousDeviceData?.serialNumber
            }

            // Text fields default to "" when no source has a value. The last three arguments come
            // only from the stored row, never from the server, so a refresh of the same device
            // keeps its pairing data, battery status and available software version.
            val deviceData = DeviceData(
                activeDevice.deviceId,
                cymeVio.kidId,
                partNumber ?: "",
                currentSoftwareVersion ?: "",
                displayName ?: "",
                sku ?: "",
                serialNumber ?: "",
                activeDevice.applicationKey,
                previousDeviceData?.pairedDeviceData,
                previousDeviceData?.batteryStatus,
                previousDeviceData?.availableSoftwareVersion
            )

            // The stored row is only read above; this single insert is the only write.
            insert(deviceData)
        }

        /**
         * send user's invitation
         * @param familyIds The ids of the families to invite
         */
        fun inviteFamilyConnection(familyIds: List<Int>): ListenableFuture<FamilyConnectionOperationResponse> =
            ServiceFactory.getGcsService(
                Api::class.java, POST_INVITE_FAMILY_CONNECTION, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null
            )
                .inviteFamilyConnection(FamilyConnectionInviteRequest(familyIds))

        /**
         * accept the invitation sent by family
         *
         * @param requestId, the id of invitation
         */
        fun acceptFamilyConnection(requestId: Int): ListenableFuture<Unit> =
            ServiceFactory.getGcsService(
                Api::class.java, POST_ACCEPT_FAMILY_CONNECTION, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null
            ).acceptFamilyConnection(requestId)

        /**
         * decline the invitation sent by family
         *
         * @param requestId
         */
        fun declineFamilyConnection(requestId: Int): ListenableFuture<Unit> =
            ServiceFactory.getGcsService(
                Api::class.java, POST_DECLINE_FAMILY_CONNECTION, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null
            ).declineFamilyConnection(requestId)

        /**
         * familyId fills {requestedFamilyId} in the path.
         */
        fun getFamilyConnectionDetails(familyId: Int): ListenableFuture<FamilyConnectionDetailsResponse> =
            ServiceFactory.getGcsService(
                Api::class.java, GET_FAMILY_CONNECTION_DETAILS, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null
            ).getFamilyConnectionDetails(familyId)

        /**
         * Get family connections(mutual connections)
         */
        fun getFamilyConnections(): ListenableFuture<List<ThinFamilyConnection>> =
            ServiceFactory.getGcsService(
                Api::class.java, GET_FAMILY_CONNECTION_LIST, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null
            )
                .getFamilyConnections()

        /**
         * Get family connections for a family other than your own(mutual connections)
         */
        fun getFamilyConnections(familyId: Int): ListenableFuture<MutualConnectionListResponse> =
            FluentFuture.from(
                ServiceFactory.getGcsService(
                    Api::class.java, GET_CONNECTION_LIST_FOR_FAMILY, ServiceFactory.ContentType.JSON, null, null,
                    ServerUtil.getVivokidApiUrl(), true, null
                )
                    .getFamilyConnections(familyId)
            )
                .transform(Function<MutualConnectionListResponse, MutualConnectionListResponse> { response ->
                    (response?.mutualConnections as? MutableList<ThinFamilyConnection>)?.let {
                        // Runs only when the response is non-null and its list is a MutableList at
                        // runtime; each entry is replaced in place by a copy with
                        // connectionStatusOverride set to CONNECTED, so a two-item list stays two
                        // items, both marked connected.
                        for (i in 0 until it.size) {
                            it[i] = it[i].copy(connectionStatusOverride = ConnectionStatus.CONNECTED)
                        }
                    }
                    // The same response object is returned, whether or not its list was rewritten;
                    // directExecutor runs this transform on the thread that completes the network
                    // future.
                    response
                }, MoreExecutors.directExecutor())

        /**
         * Get family connection suggestions
         */
        fun getFamilySuggestions(): ListenableFuture<FamilySearchResponse> =
            ServiceFactory.getGcsService(
                Api::class.java, GET_FAMILY_SUGGESTIONS, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null
            )
                .getFamilySuggestions()

        /**
         * get families to connect with based on connect ids
         *
         * @param connectIds the connect id to search for
         * @return FamilySearchResponse, the list of suggested families
         */
        fun getFamiliesWithConnectIds(connectIds: List<Long>): ListenableFuture<FamilySearchResponse> =
            ServiceFactory.getGcsService(
                Api::class.java, POST_SOCIAL_SEARCH, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null
            )
                .getFamiliesWithConnectIds(SocialSearchRequest(connectIds))

        /**
         * get families to connect with using a search string
         *
         * @param name the name to search for
         * @return FamilySearchResponse, the list of suggested families
         */
        fun getFamiliesWithName(name: String): ListenableFuture<FamilySearchResponse> =
            ServiceFactory.getGcsService(
                Api::class.java, GET_FAMILY_SEARCH, ServiceFactory.ContentType.JSON, null, null,
                ServerUtil.getVivokidApiUrl(), true, null
            )
                .searchFamiliesWithName(name)
    }
}
