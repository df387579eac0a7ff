/*
 * Declares, for Retrofit, the device-service HTTP calls used to register and remove devices, check
 * and update their status, and fetch update checks, settings and device info. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it.
 */
package com.garmin.device.pairing.impl.retrofit.network

import com.google.gson.JsonObject
import devices.dto.AllDevicesDto
import device.sharing.dto.ConnectionInfoDto
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PairingGcApi {
    /**
     * Paths starting with a slash are resolved against the base URL's host, replacing any path the
     * base URL has.
     */
    @POST("/device-service/deviceregistration/device")
    fun registerDevice(
        @Body deviceXml: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Call<Void> discards the response body, so success can be judged only from the response code.
     */
    @DELETE("/device-service/deviceregistration/device/{device_id}")
    fun removeDevice(@Path("device_id", encoded = true) deviceId: Long): Call<Void>

    @PUT("/device-service/deviceregistration/reinitialize/{device_id}")
    fun reInitializeDevice(
        @Path("device_id", encoded = true) deviceId: Long,
        @HeaderMap headers: Map<String, String>
    ): Call<Void>

    @GET("/device-service/deviceregistration/device/status/{device_id}")
    fun registrationStatusCheck(@Path("device_id", encoded = true) deviceId: Long): Call<JsonObject>

    /**
     * The delta value is sent as the query parameter delta, exactly as passed.
     */
    @POST("/device-service/softwareupdate/check")
    fun softwareUpdateCheck(
        @Body deviceXml: RequestBody,
        @Query("delta") supportPartialUpdate: String
    ): Call<ResponseBody>

    /**
     * The settings arrive as raw bytes in the ResponseBody, which the caller must close after
     * reading.
     */
    @GET("/device-service/deviceservice/all-settings/fit/{device_id}")
    @Headers("Accept: application/octet-stream")
    fun getSettingsFile(@Path("device_id", encoded = true) deviceId: Long): Call<ResponseBody>

    /**
     * With encoded = true the connection type is inserted without URL-encoding, so it must already
     * be path-safe.
     */
    @PUT("/device-service/bluetooth-connections/{device_id}/{connection_type}")
    fun updateBtConnectionInfo(
        @Path("device_id", encoded = true) unitId: Long,
        @Path("connection_type", encoded = true) name: String,
        @Body connectionInfo: ConnectionInfoDto
    ): Call<Void?>

    @GET("/device-service/deviceservice/device-info/{device_id}")
    fun getGCDevice(@Path("device_id", encoded = true) deviceId: Long): Call<JsonObject>

    @HTTP(method = "PUT", path = "/device-service/deviceregistration/device/status/{device_id}", hasBody = true)
    fun updateDeviceStatus(
        @Path("device_id", encoded = true) unitId: Long,
        @Body deviceInfoDto: JsonObject
    ): Call<Void?>

    @GET("/device-service/devicelist/devices")
    fun getAllGarminDevices(): Call<AllDevicesDto>

    @HTTP(
        method = "PUT",
        path = "/device-service/deviceservice/device-info/{device_id}/primary-activity-tracker",
        hasBody = true
    )
    fun updatePrimaryActivityTracker(
        @Path("device_id", encoded = true) deviceId: Long,
        @Body enabled: String
    ): Call<Void>
}
