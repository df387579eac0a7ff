/*
 * Runs the sync server requests over Retrofit: each request method builds a Retrofit for the
 * environment's connect host and the device unit id, creates the SyncingGcApi service and enqueues
 * one call. Replies arrive asynchronously in a callback for that request, which casts the
 * SyncMarker listener to ServerCall and hands it an ApiResult. That result is built from the
 * throwable on failure and from the response otherwise. Upload replies also accept the codes in
 * acceptedCodes, and upload-status replies are wrapped without any status check.
 */
package sync.retrofit

import android.annotation.SuppressLint
import android.util.Pair
import app.endpoints.ServerEnvironment
import app.sync.SyncInitialization
import sync.device.ServerCall
import app.firmware.message.SyncMarker
import app.sync.callback.SyncServerDelegate
import app.logger.Glogger
import com.garmin.android.lib.connectdevicesync.impl.retrofit.SyncingGcApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.Response

@SuppressLint("CheckResult")
open class SyncRetrofitDelegate constructor(private val networkServiceFactory: NetworkServiceFactory, private val serviceClass: Class<*>? = null) : SyncServerDelegate {

    override fun deleteFile(deviceUnitId: Long, url: String, listener: SyncMarker) {
        // The factory given to the constructor must also be a SyncInitialization.RetrofitFactory,
        // or this cast throws ClassCastException; every request method relies on the same cast.
        with(networkServiceFactory as SyncInitialization.RetrofitFactory) {
            createRetrofit(getEnvironment()?.connectHost, deviceUnitId).create(SyncingGcApi::class.java).getBinaryFile(url).enqueue(BinaryFileCallback(listener))
        }
    }

    override fun cancelUpload(deviceUnitId: Long, urlSuffix: String, listener: SyncMarker) {
        with(networkServiceFactory as SyncInitialization.RetrofitFactory) {
            // Builds a path with one leading slash and with characters up to the space character
            // trimmed from both ends, so "a/b " becomes "/a/b"; the slash test runs on the
            // untrimmed suffix.
            createRetrofit(getEnvironment()?.connectHost, deviceUnitId).create(SyncingGcApi::class.java).getFitDeviceMessage(StringBuilder().apply {
                if (!urlSuffix.startsWith("/")) append("/")
                append(urlSuffix.trim { it <= ' ' })
            }.toString()).enqueue(FitMessageCallback(listener))
        }
    }

    override fun requestStatus(deviceUnitId: Long, listener: SyncMarker) {
        with(networkServiceFactory as SyncInitialization.RetrofitFactory) {
            createRetrofit(getEnvironment()?.connectHost, deviceUnitId).create(SyncingGcApi::class.java).getDeviceMessages(deviceUnitId).enqueue(DeviceMessagesCallback(listener))
        }
    }

    override fun requestData(deviceUnitId: Long, dataId: Long, status: String, listener: SyncMarker) {
        with(networkServiceFactory as SyncInitialization.RetrofitFactory) {
            // An empty status is sent as "received"; any other value is passed through unchanged.
            createRetrofit(getEnvironment()?.connectHost, deviceUnitId).create(SyncingGcApi::class.java).ackDeviceMessage(dataId, if (status.isEmpty()) "received" else status).enqueue(AckCallback(listener))
        }
    }

    override fun uploadFile(deviceUnitId: Long, fileName: String, file: ByteArray, type: Byte, subType: Byte, url: String, addtlParams: List<Pair<String, String>>?, loadString: Boolean, listener: SyncMarker) {
        with(networkServiceFactory as SyncInitialization.RetrofitFactory) {
            createRetrofit(getEnvironment()?.connectHost, deviceUnitId).create(SyncingGcApi::class.java).run {
                val headers = HashMap<String, String>()
                // Each extra pair becomes a header entry, a repeated key keeps its last value, and
                // a null list adds no headers.
                addtlParams?.forEach { headers[it.first] = it.second }
                // With loadString the bytes go as a text/plain body; otherwise they go as a
                // multipart part named "userfile", carrying fileName and an octet-stream body.
                if (loadString) {
                    uploadPlainTextFile(url, RequestBody.create(textPlainType, file), headers)
                } else {
                    uploadFile(url, MultipartBody.Part.createFormData("userfile", fileName, RequestBody.create(octetStreamType, file)), headers)
                }
            }.enqueue(UploadCallback(listener))
        }
    }

    override fun requestFileList(deviceUnitId: Long, url: String, listener: SyncMarker) {
        with(networkServiceFactory as SyncInitialization.RetrofitFactory) {
            createRetrofit(getEnvironment()?.connectHost, deviceUnitId).create(SyncingGcApi::class.java).getUploadStatus(url).enqueue(UploadStatusCallback(listener))
        }
    }

    /**
     * ApiResult.isComplete reads this and reports true only when it is non-null and the result's
     * error is an instance of it.
     */
    fun getServiceClass() = serviceClass

    internal class DeviceMessagesCallback(private val listener: SyncMarker) : Callback<ResponseBody> {

        /**
         * Transport failures reach the listener as an ApiResult holding only the throwable, so its
         * status code is -1 unless the throwable is an HttpException.
         */
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            (listener as ServerCall).onResponse(ApiResult(t))
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            (listener as ServerCall).onResponse(ApiResult.create(response))
        }
    }

    /**
     * Unlike the other callbacks, this one wraps every HTTP reply, successful or not, with its
     * body as a string, so an error status reaches the listener as data rather than as an
     * HttpException.
     */
    internal class UploadStatusCallback(private val listener: SyncMarker) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            (listener as ServerCall).onResponse(ApiResult(t))
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            (listener as ServerCall).onResponse(ApiResult(response, response.body()?.string()))
        }
    }

    internal class UploadCallback(private val listener: SyncMarker) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            (listener as ServerCall).onResponse(ApiResult(t))
        }

        /**
         * A status in acceptedCodes, such as 409, yields a result with a body even though it is
         * not 2xx, while a 500 still becomes an HttpException result.
         */
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            (listener as ServerCall).onResponse(ApiResult.create(response, acceptedCodes))
        }
    }

    internal class AckCallback(private val listener: SyncMarker) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            (listener as ServerCall).onResponse(ApiResult(t))
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            (listener as ServerCall).onResponse(ApiResult.create(response))
        }
    }

    internal class FitMessageCallback(private val listener: SyncMarker) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            (listener as ServerCall).onResponse(ApiResult(t))
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            (listener as ServerCall).onResponse(ApiResult.create(response))
        }
    }

    internal class BinaryFileCallback(private val listener: SyncMarker?) : Callback<ResponseBody> {

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            (listener as ServerCall).onResponse(ApiResult(t))
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            (listener as ServerCall).onResponse(ApiResult.create(response))
        }
    }

    companion object {
        init {
            // the logger is created for this tag but not kept
            Glogger.getLogger("SYNC#RetrofitDelegate")
        }

        val octetStreamType = "application/octet-stream".toMediaTypeOrNull()
        val textPlainType = "text/plain".toMediaTypeOrNull()
        /**
         * The 2xx entries are already successful responses, so only the 4xx entries change what
         * ApiResult.create does for uploads.
         */
        val acceptedCodes = intArrayOf(200, 201, 202, 204, 400, 406, 409, 413, 415, 419)
    }

    /**
     * Supplies the environment and builds the Retrofit instance for a host and unit id; the
     * request methods also need the implementation to be a SyncInitialization.RetrofitFactory.
     */
    interface NetworkServiceFactory {
        fun getEnvironment(): ServerEnvironment

        fun createRetrofit(path: String?, unitId: Long?): Retrofit
    }

}
