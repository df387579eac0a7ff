/*
 * Retrofit calls for reading and updating BT connection info and for listing registered devices.
 * The connection list is deserialized as List<Any>, so its element types depend on the installed
 * converter, while registered devices come back as a raw body.
 */
package com.garmin.device.sharing.management.network

import device.sharing.dto.ConnectionInfoDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface SharedGcDeviceApi {
    @GET("/device-service/bluetooth-connections")
    fun getBtConnectionInfo(): Call<List<Any>>

    @PUT("/device-service/bluetooth-connections/{device_id}/{connection_type}")
    fun updateBtConnectionInfo(
        @Path("device_id", encoded = true) unitId: Long,
        @Path("connection_type", encoded = true) name: String,
        @Body connectionInfo: ConnectionInfoDto
    ): Call<Void?>

    @GET("/device-service/deviceregistration/devices")
    fun getRegisteredDevices(): Call<ResponseBody>
}
