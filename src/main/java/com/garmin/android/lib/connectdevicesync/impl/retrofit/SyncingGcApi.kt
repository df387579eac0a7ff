/*
 * Declares Retrofit endpoints for uploading files, polling upload status, fetching binary files,
 * and reading or acknowledging device messages. Every method returns an unexecuted Call whose raw
 * ResponseBody the caller must parse.
 */
package com.garmin.android.lib.connectdevicesync.impl.retrofit

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface SyncingGcApi {
    @Multipart
    @POST
    fun uploadFile(@Url url: String,
                   @Part data: MultipartBody.Part,
                   @HeaderMap headers: Map<String, String>): Call<ResponseBody>

    @Headers("Accept: text/plain")
    @POST
    fun uploadPlainTextFile(@Url url: String,
                            @Body data: RequestBody,
                            @HeaderMap headers: Map<String, String>): Call<ResponseBody>

    @GET
    fun getUploadStatus(@Url url: String): Call<ResponseBody>

    @Headers("Accept: application/octet-stream")
    @GET
    fun getBinaryFile(@Url fileUrl: String): Call<ResponseBody>

    /**
     * The leading slash makes Retrofit resolve this path against the host of the base URL,
     * dropping any path segment the base URL carries.
     */
    @GET("/device-service/devicemessage/messages")
    fun getDeviceMessages(@Query("device_id") deviceId: Long): Call<ResponseBody>

    @PUT("/device-service/devicemessage/message/{message_id}")
    fun ackDeviceMessage(@Path(value = "message_id", encoded = true) messageId: Long,
                         @Query("status") status: String): Call<ResponseBody>

    @Headers("Accept: application/octet-stream")
    @GET
    fun getFitDeviceMessage(@Url fileUrl: String): Call<ResponseBody>
}
