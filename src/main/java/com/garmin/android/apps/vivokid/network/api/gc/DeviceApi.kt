/*
 * Wraps four device-service endpoints. Each companion function gets an Api proxy from
 * ServiceFactory.getGcService with the endpoint path, JSON content type, an OAuth token and
 * secret, the Connect API base URL and the calling coroutine's Job, then makes one call and
 * returns its Deferred. getDeviceInfo takes the OAuth pair directly, while the other three read it
 * from the oauth property of the CymeVio2 argument. Every function needs a Job in its coroutine
 * context, since the lookup uses !!.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import core.kid.KidProfile2 as CymeVio2
import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.dto.activity.ActivityDevice
import com.garmin.android.apps.vivokid.network.response.device.CheckRegistrationResponse
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.util.ServerUtil
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

class DeviceApi {
    interface Api {
        /**
         * deviceUnitId goes out as the deviceId query parameter, as a number rather than as a path
         * segment.
         */
        @GET(mGetDeviceInfo)
        fun getDeviceInfo(@Query("deviceId") deviceUnitId:Long): Deferred<List<ActivityDevice>>

        /**
         * Path-templated calls take the unit id as a String, and the companion functions convert
         * their Long with toString.
         */
        @GET(mGetRegistrationStatus)
        fun getRegistrationStatus(@Path("deviceUnitId")deviceUnitId: String): Deferred<CheckRegistrationResponse>

        /**
         * Deferred<Unit> means only the completion or failure of the PUT is reported, with no
         * value for the caller.
         */
        @PUT(mReinitializeDevice)
        fun reinitalizeDevice(@Path("deviceUnitId") deviceUnitId: String):Deferred<Unit>

        /**
         * The settings object is the JSON request body, and the response is decoded as
         * DeviceSettings again.
         */
        @PUT(mSaveDeviceSettings)
        fun saveDeviceSettings(@Path("deviceUnitId") deviceUnitId: String,
                               @Body deviceSettings: DeviceSettings): Deferred<DeviceSettings>
    }

    companion object {
        const val mGetDeviceInfo = "device-service/deviceservice/app-info"
        const val mGetRegistrationStatus = "device-service/deviceregistration/device/status/{deviceUnitId}"
        const val mReinitializeDevice = "device-service/deviceregistration/reinitialize/{deviceUnitId}"
        const val mSaveDeviceSettings = "device-service/deviceservice/device-info/settings/{deviceUnitId}"

        suspend fun getDeviceInfo(deviceId:Long,oauthToken: String, oauthSecret: String) =
                ServiceFactory.getGcService(
                        Api::class.java,
                        mGetDeviceInfo,
                        ServiceFactory.ContentType.JSON,
                        oauthToken,
                        oauthSecret,
                        ServerUtil.getConnectApiUrl(),
                        checkServerStatus = true,
                        job = coroutineContext[Job]!!
                ).getDeviceInfo(deviceId)

        suspend fun getRegistrationStatus(deviceId: Long, cymeVio: CymeVio2) =
                ServiceFactory.getGcService(
                        Api::class.java,
                        mGetRegistrationStatus,
                        ServiceFactory.ContentType.JSON,
                        cymeVio.oauth.oauthToken,
                        cymeVio.oauth.oauthSecret,
                        ServerUtil.getConnectApiUrl(),
                        checkServerStatus = true,
                        job = coroutineContext[Job]!!
                ).getRegistrationStatus(deviceId.toString())

        suspend fun reinitializeDevice(deviceId: Long,cymeVio: CymeVio2) =
                ServiceFactory.getGcService(
                        Api::class.java,
                        mReinitializeDevice,
                        ServiceFactory.ContentType.JSON,
                        cymeVio.oauth.oauthToken,
                        cymeVio.oauth.oauthSecret,
                        ServerUtil.getConnectApiUrl(),
                        checkServerStatus = true,
                        job = coroutineContext[Job]!!
                ).reinitalizeDevice(deviceId.toString())

        /**
         * takeIf keeps the original object only when nickname is non-empty. For example, a
         * nickname like "Blue" is sent as given, while "" falls through to copy(nickname = " ").
         */
        suspend fun saveDeviceSettings(deviceId: Long, cymeVio: CymeVio2, deviceSettings: DeviceSettings) =
                ServiceFactory.getGcService(
                        Api::class.java,
                        mSaveDeviceSettings,
                        ServiceFactory.ContentType.JSON,
                        cymeVio.oauth.oauthToken,
                        cymeVio.oauth.oauthSecret,
                        ServerUtil.getConnectApiUrl(),
                        checkServerStatus = true,
                        job = coroutineContext[Job]!!
                ).saveDeviceSettings(
                        deviceId.toString(),
                        // A null or empty nickname is sent as a single space
                        deviceSettings.takeIf { it.nickname.isNullOrEmpty() == false }
                                ?: deviceSettings.copy(nickname = " "))
    }

}
