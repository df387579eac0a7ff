package com.garmin.device.sharing.management.devices

import device.sharing.retriever.GcDeviceRetriever
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Reads the registered-devices response of [retriever]'s server as a JSON array and hands it to
 * [callback]; HTTP errors, unreadable bodies and transport failures go to its onError.
 */
class RegisteredDevicesResponseCallback(
    val retriever: GcDeviceRetriever,
    private val callback: GcDeviceRetriever.RegisteredDevicesCallback
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (!response.isSuccessful) {
            callback.onError(HttpException(response))
            return
        }
        try {
            val body = response.body()?.use { it.string() } ?: "[]"
            callback.onDevicesLoaded(JSONArray(body))
        } catch (e: JSONException) {
            callback.onError(e)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        callback.onError(t)
    }
}
