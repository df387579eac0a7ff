/*
 * Builds a one-off Retrofit call that posts a LogsInfo payload as JSON to an analytics endpoint.
 * sendProductSupportLogs derives an OkHttp client from one shared instance and installs a TLS
 * socket factory when one is required. It adds HeaderInterceptor to tag every request with client
 * identity headers. It returns the Call unexecuted, leaving execution and error handling to the
 * caller.
 */
package com.garmin.android.lib.garminmobileanalytics

import android.content.Context
import android.content.pm.PackageManager
import analytics.model.ClientInfo
import analytics.model.LogsInfo
import analytics.worker.AnalyticsWorker
import app.net.tls.Tls12Helper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal class OmtApi {

    private class HeaderInterceptor(
        private val context: Context,
        private val clientName: String,
        private val clientInfo: ClientInfo? = null
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain!!.request()

            val requestBuilder = original.newBuilder()

            // Add custom headers
            requestBuilder.header("Garmin-Client-Name", clientName)

            // Falls back to "UNKNOWN" when the package lookup fails.
            var clientVersion = "UNKNOWN"
            try {
                clientVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
            } catch (ignore: PackageManager.NameNotFoundException) {
                // do nothing
            }

            // Keeps only the text before the first hyphen, so "4.50-beta" becomes "4.50"; a hyphen
            // at index 0 leaves the value untouched.
            if (clientVersion.indexOf("-") > 0) {
                clientVersion = clientVersion.substring(0, clientVersion.indexOf("-"))
            }


            // header() replaces any existing header of the same name rather than adding a
            // duplicate.
            requestBuilder.header("Garmin-Client-Version", clientVersion)
            requestBuilder.header("Garmin-Client-Platform", "Android")
            // Without clientInfo, the platform-version and GUID headers are omitted.
            if (clientInfo != null) {
                requestBuilder.header("Garmin-Client-Platform-Version", clientInfo.operatingSystemInfo.version)
                requestBuilder.header("Garmin-Client-Guid", clientInfo.androidDeviceGuid)
            }

            val request = requestBuilder.build()
            return chain.proceed(request)
        }
    }

    interface Api {
        @POST("Rce/ProtobufApi/analytics/logs/{referenceCode}")
        fun sendProductSupportAnalytics(@Path("referenceCode") referenceCode: String, @Body gcmLogs: LogsInfo): Call<ResponseBody>?
    }

    companion object {
        /**
         * newBuilder() on this shared client reuses its connection pool and dispatcher while
         * keeping per-call settings separate.
         */
        private val httpClient = OkHttpClient()
        fun sendProductSupportLogs(
            baseUrl: String,
            referenceCode: String,
            gcmLogs: LogsInfo,
            clientName: String,
            clientInfo: ClientInfo,
            context: Context
        ): Call<ResponseBody>? {

            val builder = httpClient.newBuilder()

            // Check if TLS configuration is needed
            AnalyticsWorker.TAG.debug("Checking if TLS configuration is necessary...")
            if (Tls12Helper.isTlsRequired()) {
                try {
                    AnalyticsWorker.TAG.debug("Configuring TLS for builder $builder")
                    builder.sslSocketFactory(Tls12Helper.createSocketFactory(), Tls12Helper.trustManager)
                } catch (e: Exception) {
                    AnalyticsWorker.TAG.debug("Error configuring TLS for builder: $builder")
                }
            } else {
                AnalyticsWorker.TAG.debug("TLS configuration is unnecessary for builder: $builder")
            }

            builder.addInterceptor(HeaderInterceptor(context, clientName, clientInfo))

            // Retrofit requires baseUrl to end with "/", and the relative path in Api is then
            // appended to it.
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            val service = retrofit.create(Api::class.java)

            val call = service.sendProductSupportAnalytics(referenceCode, gcmLogs)

            return call
        }
    }
}
