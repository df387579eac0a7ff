/*
 * Retrofit call that fetches the bonding blacklist JSON as an unparsed body.
 */
package com.garmin.device.pairing.impl.retrofit.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET

internal interface PairingStaticApi {
    @GET("/com.garmin.gcm/bond/blacklist.json")
    fun getBondingBlacklist(): Call<ResponseBody>
}
