package com.garmin.android.apps.vivokid.network

import app.util.CommonUtils
import com.garmin.android.apps.vivokid.network.request.GcOauthInterceptor
import com.garmin.android.apps.vivokid.network.request.GcUserAgentInterceptor
import com.garmin.android.apps.vivokid.network.request.GcsInterceptor
import com.garmin.android.apps.vivokid.network.request.GdprInterceptor
import com.garmin.android.apps.vivokid.network.request.ItInterceptor
import com.garmin.android.apps.vivokid.network.request.JsonInterceptor
import com.garmin.android.apps.vivokid.network.request.OmtInterceptor
import com.garmin.android.apps.vivokid.network.request.OmtVoucherInterceptor
import com.garmin.android.apps.vivokid.network.request.ProtoConverterFactory
import com.garmin.android.apps.vivokid.network.request.ProtoInterceptor
import com.garmin.android.apps.vivokid.network.response.EmptyToNullConverterFactory
import com.garmin.android.apps.vivokid.network.response.LoggingInterceptor
import com.garmin.android.apps.vivokid.network.response.ServerStatusInterceptor
import com.garmin.android.apps.vivokid.network.response.UnitConverterFactory
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.android.apps.vivokid.util.UserUtil
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Job
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.guava.GuavaCallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Factory that produces and returns a Retrofit instance configured to work with the needed
 * interceptors.
 *
 * NOTE: Unfortunately Kotlin doesn't allow invoking methods with default parameters from Java.
 * While most methods in this class are invoked only by other Kotlin classes, to make consumers life
 * easy provide static methods with default parameter instead of forcing us to provide all of them.
 */
class ServiceFactory {

    /**
     * Chooses the extra request interceptor and body converter: JSON adds Moshi, PROTO adds the
     * proto converter, NONE adds neither.
     */
    enum class ContentType {
        NONE,
        JSON,
        PROTO
    }

    companion object {
        // Shared client.
        @JvmField
        val httpClient = OkHttpClient()

        suspend inline fun <reified T> getAsyncGcsService(
            urlPath: String,
            contentType: ContentType,
            oAuthToken: String? = null,
            oAuthSecret: String? = null,
            baseUrl: String = ServerUtil.getVivokidApiUrl(),
            checkServerStatus: Boolean = true,
            moshi: Moshi? = null
        ): T = suspendCoroutine {
            // suspendCoroutine resumes at once with the built service, so the coroutine does not
            // really suspend, and any exception while building is thrown to the caller.
            it.resume(
                getGcsService<T>(
                    urlPath,
                    contentType,
                    oAuthToken,
                    oAuthSecret,
                    baseUrl,
                    checkServerStatus,
                    moshi
                )
            )
        }

        suspend inline fun <reified T> getAsyncServicesService(
            urlPath: String,
            contentType: ContentType,
            baseUrl: String = ServerUtil.getServicesUrl(),
            checkServerStatus: Boolean = true,
            moshi: Moshi? = null,
            vararg interceptors: Interceptor
        ): T {
            // The service is built on the caller's thread; no dispatcher switch happens here.
            return suspendCoroutine {
                it.resume(
                    getServicesService(
                        T::class.java,
                        urlPath,
                        contentType,
                        baseUrl,
                        checkServerStatus,
                        moshi,
                        *interceptors
                    )
                )
            }
        }

        suspend inline fun <reified T> getAsyncGcService(
            urlPath: String,
            contentType: ContentType,
            oAuthToken: String? = null,
            oAuthSecret: String? = null,
            baseUrl: String = ServerUtil.getConnectApiUrl(),
            checkServerStatus: Boolean = true,
            vararg interceptors: Interceptor
        ): T = suspendCoroutine {
            it.resume(
                getGcService<T>(
                    urlPath,
                    contentType,
                    oAuthToken,
                    oAuthSecret,
                    baseUrl,
                    checkServerStatus,
                    *interceptors
                )
            )
        }

        suspend inline fun <reified T> getAsyncConnectService(
            urlPath: String,
            contentType: ContentType,
            baseUrl: String = ServerUtil.getConnectUrl(),
            checkServerStatus: Boolean = true,
            vararg interceptors: Interceptor
        ) = suspendCoroutine<T> {
            // Like the other async variants, this resumes at once and adds nothing beyond the
            // blocking getConnectService.
            it.resume(
                getConnectService<T>(
                    urlPath,
                    contentType,
                    baseUrl,
                    checkServerStatus,
                    *interceptors
                )
            )
        }

        inline fun <reified T> getConnectService(
            urlPath: String,
            contentType: ContentType,
            baseUrl: String = ServerUtil.getConnectUrl(),
            checkServerStatus: Boolean = true,
            vararg interceptors: Interceptor
        ): T {
            return getConnectService(T::class.java, urlPath, contentType, baseUrl, checkServerStatus, *interceptors)
        }

        /**
         * job comes after the vararg, so callers must pass it by name.
         */
        fun <T> getConnectService(
            classType: Class<T>,
            urlPath: String,
            contentType: ContentType,
            baseUrl: String = ServerUtil.getConnectUrl(),
            checkServerStatus: Boolean = true,
            vararg interceptors: Interceptor,
            job: Job? = null
        ): T {
            // A null moshi means a JSON service gets a freshly built Moshi instance.
            return getService(classType, baseUrl, urlPath, contentType, checkServerStatus, null, job, *interceptors)
        }

        inline fun <reified T> getGenericService(
            baseUrl: String,
            urlPath: String,
            contentType: ContentType,
            checkServerStatus: Boolean = true,
            vararg interceptor: Interceptor
        ): T {
            return getGenericService(T::class.java, baseUrl, urlPath, contentType, checkServerStatus, *interceptor)
        }

        @JvmStatic
        @JvmOverloads
        fun <T> getGenericService(
            classType: Class<T>,
            baseUrl: String,
            urlPath: String,
            contentType: ContentType,
            checkServerStatus: Boolean = true,
            vararg interceptor: Interceptor
        ): T {
            // No job is passed, so no scoped coroutine adapter is installed.
            return getService(classType, baseUrl, urlPath, contentType, checkServerStatus, null, null, *interceptor)
        }

        inline fun <reified T> getGcService(
            urlPath: String,
            contentType: ContentType,
            oAuthToken: String? = null,
            oAuthSecret: String? = null,
            baseUrl: String = ServerUtil.getConnectApiUrl(),
            checkServerStatus: Boolean = true,
            vararg interceptors: Interceptor
        ): T = getGcService(T::class.java, urlPath, contentType, oAuthToken, oAuthSecret, baseUrl, checkServerStatus, *interceptors)

        /**
         * job comes after the vararg, so callers must pass it by name.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> getGcService(
            classType: Class<T>,
            urlPath: String,
            contentType: ContentType,
            oAuthToken: String? = null,
            oAuthSecret: String? = null,
            baseUrl: String = ServerUtil.getConnectApiUrl(),
            checkServerStatus: Boolean = true,
            vararg interceptors: Interceptor,
            job: Job? = null
        ): T {
            // The token pair is used only when both parts are non-null; one value alone is ignored
            // and the no-credentials constructor is used.
            val gcOauthInterceptor: GcOauthInterceptor = if (oAuthToken != null && oAuthSecret != null) {
                GcOauthInterceptor(oAuthToken, oAuthSecret, GcOauthInterceptor.LoggedServer.GC, null)
            } else {
                GcOauthInterceptor(GcOauthInterceptor.LoggedServer.GC, null)
            }
            // The OAuth interceptor comes after the caller's extras and therefore runs after them.
            return getService(classType, baseUrl, urlPath, contentType, checkServerStatus, null, job, *interceptors, gcOauthInterceptor)
        }

        inline fun <reified T> getOmtService(
            urlPath: String,
            contentType: ContentType,
            voucherLocale: String? = null,
            checkServerStatus: Boolean = true
        ): T = getOmtService(T::class.java, urlPath, contentType, voucherLocale, checkServerStatus)

        @JvmStatic
        @JvmOverloads
        fun <T> getOmtService(
            classType: Class<T>,
            urlPath: String,
            contentType: ContentType,
            voucherLocale: String? = null,
            checkServerStatus: Boolean = true
        ): T {
            // Retrofit needs a base URL ending in '/', which the proto suffix keeps.
            val baseUrl = if (contentType == ContentType.PROTO) {
                ServerUtil.getOmtUrl() + "Rce/ProtobufApi/"
            } else {
                ServerUtil.getOmtUrl()
            }
            // A voucher interceptor is added only for a non-null locale; otherwise the spread
            // array is empty.
            val voucherInterceptors = voucherLocale?.let {
                arrayOf(OmtVoucherInterceptor(it))
            } ?: arrayOf()
            val omtInterceptor = OmtInterceptor()
            // OmtInterceptor is placed before any voucher interceptor, so it runs first. No caller
            // interceptors can be added here.
            return getService(
                classType,
                baseUrl,
                urlPath,
                contentType,
                checkServerStatus,
                null,
                null,
                omtInterceptor, *voucherInterceptors)
        }

        /**
         * Gets GCS service.
         *
         * @param classType defines the type of the service to return
         * @param urlPath base url path
         * @param contentType the type of content in the body, used to set the Content-Type header
         * @param oAuthToken token string
         * @param oAuthSecret secret authentication string.
         * @param baseUrl vivokid api base url
         * @param checkServerStatus if the base url should be checked if the server is up or down
         * @param moshi optional preset moshi instance
         * @param job job parent to create coroutine scope job
         * @return a service instance for communication towards GCS system.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> getGcsService(
            classType: Class<T>,
            urlPath: String,
            contentType: ContentType,
            oAuthToken: String? = null,
            oAuthSecret: String? = null,
            baseUrl: String = ServerUtil.getVivokidApiUrl(),
            checkServerStatus: Boolean = true,
            moshi: Moshi? = null,
            job: Job? = null
        ): T {
            // Choose the more specific interceptor based on whether new token info is provided
            val oauthInterceptor = if (oAuthToken != null && oAuthSecret != null) {
                // profileId is null when no user profile is stored.
                val profileId = UserUtil.userProfile?.profileId?.toLong()
                GcOauthInterceptor(oAuthToken, oAuthSecret, GcOauthInterceptor.LoggedServer.GCS, profileId)
            } else {
                GcOauthInterceptor(GcOauthInterceptor.LoggedServer.GCS, null)
            }

            // GcsInterceptor is added before the OAuth interceptor and runs before it on every
            // request.
            return getService(
                classType,
                baseUrl,
                urlPath,
                contentType,
                checkServerStatus,
                moshi,
                job,
                GcsInterceptor(), oauthInterceptor
            )
        }

        inline fun <reified T> getGcsService(
            urlPath: String,
            contentType: ContentType,
            oAuthToken: String? = null,
            oAuthSecret: String? = null,
            baseUrl: String = ServerUtil.getVivokidApiUrl(),
            checkServerStatus: Boolean = true,
            moshi: Moshi? = null
        ): T = getGcsService(
            T::class.java,
            urlPath,
            contentType,
            oAuthToken,
            oAuthSecret,
            baseUrl,
            checkServerStatus,
            moshi
        )

        /**
         * Get the IT service client instance to make calls to IT service.
         *
         * @param classType the expected interface
         * @param urlPath the rest of the url path target
         * @param contentType the type of content in the body, used to set the Content-Type header
         * @param baseUrl the url target
         * @param checkServerStatus whether to check the server for availability before it responds
         * @param moshi preset moshi instance
         * @param interceptors the any other Request Interceptors to use for this request
         * @param job job parent to create coroutine scope job
         * @return A Retrofit client ready to make calls to the server
         */
        @JvmStatic
        @JvmOverloads
        fun <T> getServicesService(
            classType: Class<T>,
            urlPath: String,
            contentType: ContentType,
            baseUrl: String = ServerUtil.getServicesUrl(),
            checkServerStatus: Boolean = true,
            moshi: Moshi? = null,
            vararg interceptors: Interceptor,
            job: Job? = null
        ): T {
            // ItInterceptor is appended after the caller's interceptors, so it runs after them.
            return getService(
                classType,
                baseUrl,
                urlPath,
                contentType,
                checkServerStatus,
                moshi,
                job,
                *interceptors,
                ItInterceptor()
            )
        }

        /**
         * Get the IT service client instance to make calls to IT service.
         *
         * @param urlPath the rest of the url path target
         * @param contentType the type of content in the body, used to set the Content-Type header
         * @param baseUrl the url target
         * @param checkServerStatus whether to check the server for availability before it responds
         * @param interceptors the any other Request Interceptors to use for this request
         * @return A Retrofit client ready to make calls to the server
         */
        inline fun <reified T> getServicesService(
            urlPath: String,
            contentType: ContentType,
            baseUrl: String = ServerUtil.getServicesUrl(),
            checkServerStatus: Boolean = true,
            vararg interceptors: Interceptor
        ): T {
            // Passes a null moshi, so JSON services get a freshly built instance.
            return getServicesService(
                T::class.java,
                urlPath,
                contentType,
                baseUrl,
                checkServerStatus,
                null,
                *interceptors
            )
        }

        /**
         * Helper method to create service interface
         *
         * @param classType the service interface the returned instance should implement
         * @param baseUrl the url target
         * @param urlPath the rest of the url path target
         * @param contentType the type of content in the body, used to set the Content-Type header
         * @param checkServerStatus whether to check the server for availability before it responds
         * @param moshi preset moshi instance
         * @param job used to cancel requests in middle of the communication after the call was scheduled
         * @param interceptors the any other Request Interceptors to use for this request
         * @return A Retrofit client ready to make calls to the server
         */
        private fun <T> getService(
            classType: Class<T>,
            baseUrl: String,
            urlPath: String,
            contentType: ContentType,
            checkServerStatus: Boolean,
            moshi: Moshi?, job: Job?,
            vararg interceptors: Interceptor
        ): T {
            val retrofit =
                getRetrofit(baseUrl, urlPath, contentType, checkServerStatus, moshi, job, *interceptors)

            // create() only builds a proxy for the interface; no request is made until a method on
            // it is called.
            return retrofit.create(classType)
        }

        fun getRetrofit(
            baseUrl: String,
            urlPath: String,
            contentType: ContentType,
            checkServerStatus: Boolean,
            moshi: Moshi?, job: Job?,
            vararg interceptors: Interceptor
        ): Retrofit {
            // Each call derives a new client from the shared httpClient, so connection pool and
            // dispatcher are shared but interceptors and timeouts stay local to this client.
            // Application interceptors run in the order added: logging sees each request first,
            // then GDPR, user agent, server status, the caller's extras, and the content-type
            // interceptor last. urlPath only reaches LoggingInterceptor and is never joined to
            // baseUrl.
            val clientBuilder = httpClient
                .newBuilder()
                .addInterceptor(LoggingInterceptor(baseUrl, urlPath))
                .addInterceptor(GdprInterceptor())
                .addInterceptor(GcUserAgentInterceptor())
                .readTimeout(30, TimeUnit.SECONDS)

            // Check to add ServerStatus interceptor first
            if (checkServerStatus) {
                clientBuilder.addInterceptor(ServerStatusInterceptor())
            }

            // Add any extra interceptors
            for (interceptor in interceptors) {
                clientBuilder.addInterceptor(interceptor)
            }

            // Build the retrofit
            val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl)
            // Retrofit asks converter factories in the order added, so UnitConverterFactory always
            // gets first say, ahead of the JSON or proto converters added below.
            retrofitBuilder.addConverterFactory(UnitConverterFactory)

            if (job != null) {
                // Added before the Guava factory, so when a job is given this adapter gets the
                // first chance at each return type.
                retrofitBuilder.addCallAdapterFactory(ScopedCoroutineCallAdapterFactory(job))
            }

            // Add any type of serialization
            when (contentType) {
                ContentType.JSON -> {
                    // Added after the caller's interceptors, so it runs after them on each
                    // request.
                    clientBuilder.addInterceptor(JsonInterceptor())
                    // Must stay ahead of the Moshi factory, since Retrofit uses the first factory
                    // that returns a converter for a type.
                    retrofitBuilder.addConverterFactory(EmptyToNullConverterFactory())
                    // Without a preset instance a new Moshi is built on every call.
                    retrofitBuilder.addConverterFactory(
                        MoshiConverterFactory.create(
                            moshi ?: CommonUtils.buildMoshi()
                        )
                    )
                }
                ContentType.PROTO -> {
                    clientBuilder.addInterceptor(ProtoInterceptor())
                    retrofitBuilder.addConverterFactory(ProtoConverterFactory.create())
                }
                // No content interceptor or converter is added, so bodies rely on
                // UnitConverterFactory and Retrofit's built-in converters only.
                ContentType.NONE -> {
                    // NO-OP
                }
            }

            val retrofit = retrofitBuilder
                .addCallAdapterFactory(GuavaCallAdapterFactory.create())
                .client(clientBuilder.build())
                .build()

            return retrofit
        }
    }
}
