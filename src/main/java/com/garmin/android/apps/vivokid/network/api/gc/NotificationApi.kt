/*
 * Wraps the notification and push-notification endpoints in Retrofit calls that return Guava
 * ListenableFutures. Each companion method builds a service from ServiceFactory.getGcService with
 * the nested Api interface, its endpoint's path constant, JSON content and the Connect API URL,
 * then invokes the matching Api method. The same constants feed both getGcService and the Retrofit
 * annotations, so a path changes in one place. Only getNotificationSettings needs a push token,
 * and only unregistering adds an interceptor.
 */
package com.garmin.android.apps.vivokid.network.api.gc

import com.garmin.android.apps.vivokid.network.ServiceFactory
import com.garmin.android.apps.vivokid.network.request.MethodOverrideInterceptor
import com.garmin.android.apps.vivokid.network.response.notification.NotificationPreferences
import com.garmin.android.apps.vivokid.network.response.notification.NotificationSettings
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import app.util2.DeviceTokenUpdater

class NotificationApi {
    companion object {
        /**
         * These paths begin with a slash, so Retrofit resolves them from the host root of the base
         * URL rather than appending them to any path the base URL carries. They must stay const
         * because annotations need compile-time values.
         */
        const val NOTIFICATION_PREFERENCES = "/notification-service/preference/userPreference"
        const val NOTIFICATION_SETTINGS = "/pushnotification-service/pushnotification/preferences"
        const val POST_NOTIFICATION_REGISTRATION = "/pushnotification-service/pushnotification/register"
        const val DELETE_NOTIFICATION_REGISTRATION = "/pushnotification-service/pushnotification/unregister"

        fun getNotificationPreferences(): ListenableFuture<NotificationPreferences> {
            return ServiceFactory
                    .getGcService(Api::class.java, NOTIFICATION_PREFERENCES, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true)
                    .getNotificationPreferences()
        }

        fun putNotificationPreferences(notificationPreferences: NotificationPreferences): ListenableFuture<Void> {
            return ServiceFactory
                    .getGcService(Api::class.java, NOTIFICATION_PREFERENCES, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true)
                    .putNotificationPreferences(notificationPreferences)
        }

        fun getNotificationSettings(): ListenableFuture<NotificationSettings> {
            // Without a push token the method returns an already-failed future and sends no
            // request, so callers see the exception only when they read the future.
            val pushToken = DeviceTokenUpdater.getPushToken()
                    ?: return Futures.immediateFailedFuture(Exception("Can't get notification settings without a token."))
            return ServiceFactory
                    .getGcService(Api::class.java, NOTIFICATION_SETTINGS, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true)
                    .getNotificationSettings(pushToken)
        }

        fun updateNotificationSettings(notificationSettings: NotificationSettings): ListenableFuture<Void> {
            return ServiceFactory
                    .getGcService(Api::class.java, NOTIFICATION_SETTINGS, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true)
                    .updateNotificationSettings(notificationSettings)
        }

        fun registerNotificationSettings(notificationSettings: NotificationSettings): ListenableFuture<Void> {
            return ServiceFactory
                    .getGcService(Api::class.java, POST_NOTIFICATION_REGISTRATION, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true)
                    .registerNotificationSettings(notificationSettings)
        }

        // Sent as a POST that the interceptor marks as a DELETE.
        fun unRegisterNotificationSettings(notificationSettings: NotificationSettings): ListenableFuture<Void> {
            return ServiceFactory
                    .getGcService(Api::class.java, DELETE_NOTIFICATION_REGISTRATION, ServiceFactory.ContentType.JSON, null, null, ServerUtil.getConnectApiUrl(), true, MethodOverrideInterceptor(MethodOverrideInterceptor.METHOD_DELETE))
                    .unRegisterNotificationSettings(notificationSettings)
        }
    }

    /**
     * Retrofit implements this interface; the ListenableFuture return types need a Guava call
     * adapter, and a Void result can only complete with null.
     */
    interface Api {
        @GET(NOTIFICATION_PREFERENCES)
        fun getNotificationPreferences(): ListenableFuture<NotificationPreferences>

        @GET(NOTIFICATION_SETTINGS)
        fun getNotificationSettings(@Query("deviceRegistrationId") deviceID: String): ListenableFuture<NotificationSettings>

        @PUT(NOTIFICATION_PREFERENCES)
        fun putNotificationPreferences(@Body notificationPreferences: NotificationPreferences): ListenableFuture<Void>

        @PUT(NOTIFICATION_SETTINGS)
        fun updateNotificationSettings(@Body notificationSettings: NotificationSettings): ListenableFuture<Void>

        @POST(POST_NOTIFICATION_REGISTRATION)
        fun registerNotificationSettings(@Body notificationSettings: NotificationSettings): ListenableFuture<Void>

        @POST(DELETE_NOTIFICATION_REGISTRATION)
        fun unRegisterNotificationSettings(@Body notificationSettings: NotificationSettings): ListenableFuture<Void>
    }
}
