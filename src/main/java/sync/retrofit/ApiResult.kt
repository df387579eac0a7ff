/*
 * Wraps the outcome of one Retrofit call as a SyncResponse, holding either the raw response with
 * its decoded body or the throwable that ended the call. The create factory picks the form: an
 * unsuccessful status that is not in the accepted list becomes an HttpException result. Any other
 * reply keeps the response and reads its body once, as bytes for octet-stream content and as a
 * string otherwise.
 */
package sync.retrofit

import app.sync2.SyncInitializer
import app.sync.callback.SyncResponse
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal class ApiResult(private val response: Response<ResponseBody>?, private val data: Any?, private val exception: Throwable? = null) : SyncResponse {

    constructor(exception: Throwable) : this(null, null, exception)

    override fun isComplete(): Boolean =
        (SyncInitializer.getServerDelegate() as? SyncRetrofitDelegate)?.getServiceClass()?.isInstance(getError()) == true

    override fun getParam(name: String?): String? {
        if (name == null) return null
        return response?.headers()?.get(name)
    }

    override fun getError(): Exception? {
        return when (exception) {
            null -> null
            is Exception -> exception
            else -> Exception(exception)
        }
    }

    override fun getStatusCode(): Int {
        // With no response, an HttpException still supplies the code, so a 500 reply that create
        // turned into an exception reports 500. Otherwise the response code is used, and -1 when
        // neither exists, as after a network failure.
        return if (response == null && exception is HttpException) exception.code() else response?.code() ?: -1
    }

    override fun isCancelled() = response?.isSuccessful ?: false

    override fun getData() = data

    companion object {

        fun create(response: Response<ResponseBody>, acceptedHttpCodes: IntArray? = null): ApiResult {
            return if (!response.isSuccessful && (acceptedHttpCodes == null || !acceptedHttpCodes.contains(response.code()))) {
                ApiResult(HttpException(response))
            } else {
                ApiResult(response,
                        if (response.body()?.contentType()?.subtype == "octet-stream") {
                            response.body()?.bytes()
                        } else {
                            response.body()?.string()
                        })
            }
        }
    }

}
