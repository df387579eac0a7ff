package device.sharing.retriever

import com.garmin.device.sharing.management.network.SharedGcDeviceApi
import app.endpoints.ServerEnvironment
import device.sharing.dto.SharingListener as DtoParser
import g.e.c.d.f.devicelookup.PairingRetrofitServerDelegate.NetworkServiceFactoryAdapter
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

open class GcDeviceRetriever(
    val networkServiceFactory: GcDeviceRetriever.NetworkServiceFactory,
    parser: DtoParser
) : DeviceRetriever {

    /**
     * Built on first use. Any factory other than NetworkServiceFactoryAdapter throws
     * ClassCastException on that first access, and a factory without Retrofit throws
     * NullPointerException.
     */
    internal val deviceService: SharedGcDeviceApi by lazy {
        val factoryAdapter = networkServiceFactory as NetworkServiceFactoryAdapter
        // The connect host of the factory's environment is the base URL
        val baseUrl = factoryAdapter.getEnvironment()?.connectHost
        factoryAdapter.getRetrofit(baseUrl)!!
            .create(SharedGcDeviceApi::class.java)
    }

    interface NetworkServiceFactory {
        fun getEnvironment(): ServerEnvironment?
    }

    /**
     * Receives the registered devices of the account as the server's JSON array, or the error.
     */
    interface RegisteredDevicesCallback {
        fun onDevicesLoaded(devices: JSONArray)

        fun onError(t: Throwable)
    }

    interface ParserFactory

    /**
     * Reads the registered-devices response of [retriever]'s server as a JSON array and hands it
     * to [callback]; HTTP errors, unreadable bodies and transport failures go to its onError.
     */
    class RegisteredDevicesResponseCallback(
        val retriever: GcDeviceRetriever,
        private val callback: RegisteredDevicesCallback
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

    fun isDisabled(): Boolean {
        return false
    }

    companion object {
        private val LOG: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger("DM#GCRetriever")
    }
}
