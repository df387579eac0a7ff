/*
 * Handles Baidu Cloud Push events: it keeps the stored channel token in step with the bind state
 * and turns push messages into local notifications. On a successful bind it stores the channel id
 * and, for a signed-in user with a profile id, fetches notification settings and hands them to
 * NotificationRegisterCallback. A failed bind or a successful unbind stores an empty token.
 * onMessage parses the message JSON into NotificationData and passes its custom_content map to
 * PushNotificationManager.
 */
package com.garmin.android.apps.vivokid.services.notifications

import android.content.Context
import androidx.annotation.Keep
import app.util.CommonUtils
import app.util2.DeviceTokenUpdater
import app.util2.Logger2 as Logger
import app.util2.NotificationRegisterCallback
import com.baidu.android.pushservice.PushMessageReceiver
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.network.response.notification.NotificationSettings
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.MoreExecutors
import com.squareup.moshi.Json

/**
 * Handles notifications from the Baidu Cloud Push service.
 */
class BaiduCloudPushMessageService : PushMessageReceiver() {

    companion object {

        /**
         * Log tag shared by every callback in this receiver.
         */
        private val TAG = BaiduCloudPushMessageService::class.java.simpleName
    }

    override fun onBind(context: Context, errorCode: Int, appId: String?, userId: String?, channelId: String?, requestId: String?) {
        // Only zero takes the success path; any other code clears the token.
        if (errorCode == 0) {
            Logger.debug(TAG, "Successfully bind Baidu Cloud Push and get user registration ID for Baidu Cloud Push: " +
                    "userId=$userId" +
                    ", channelId=$channelId")
            // A null channel id is stored as an empty string, the same value that failure and
            // unbind store.
            DeviceTokenUpdater.setBaiduChannelIdToken(channelId ?: "")

            val userProfile = UserUtil.userProfile
            // A missing profile or id becomes empty, and the isNotEmpty check below then skips the
            // settings fetch.
            val profileId = userProfile?.profileId ?: ""

            if (UserUtil.isUserSignedIn && profileId.isNotEmpty()) {
                val notificationSettings = NotificationSettings()
                // The callback runs on whichever thread completes the settings future.
                FluentFuture.from(NotificationApi.getNotificationSettings())
                        .addCallback(NotificationRegisterCallback(notificationSettings), MoreExecutors.directExecutor())
            }
        } else {
            Logger.warn(TAG, "Failed to register Baidu Cloud Push. Error code: $errorCode")
            DeviceTokenUpdater.setBaiduChannelIdToken("")
        }
    }

    override fun onUnbind(context: Context, errorCode: Int, requestId: String?) {
        if (errorCode == 0) {
            Logger.debug(TAG, "Successfully unbind Baidu Cloud Push service")
            DeviceTokenUpdater.setBaiduChannelIdToken("")
        } else {
            // A failed unbind leaves the stored token unchanged.
            Logger.warn(TAG, "Failed to unbind Baidu Cloud Push. Error code: $errorCode")
        }
    }

    override fun onMessage(context: Context, message: String?, customContentString: String?) {
        Logger.debug(TAG, "Baidu push message: $message")

        try {
            // A new Moshi instance is built for each message.
            val moshi = CommonUtils.buildMoshi()

            if (message != null) {
                // A parse failure becomes null here and never reaches the outer catch, so a bad
                // payload only logs a warning and is dropped.
                val notificationData = try {
                    moshi.adapter(NotificationData::class.java).fromJson(message)
                } catch (e: Exception) {
                    Logger.warn(NotificationData::class.java.simpleName, "Failed to parse from json: ${e.message}")
                    null
                }

                if (notificationData != null) {
                    // The application context is used here, not the receiver's context argument.
                    PushNotificationManager.sendNotification(notificationData.contentMap, VivokidApp.getAppContext())
                }
            }
        } catch (e: Exception) {
            // Catches exceptions from buildMoshi and from sending the notification.
            Logger.warn(TAG, "onMessage: Error parsing JSON Baidu notification string: ${e.message}")
        }
    }

    /**
     * These overrides are required by PushMessageReceiver; tag results, notification arrival and
     * clicks are ignored.
     */
    override fun onDelTags(context: Context, errorCode: Int, successTags: MutableList<String>?, failTags: MutableList<String>?, requestId: String?) {
    }

    override fun onListTags(context: Context, errorCode: Int, tags: MutableList<String>?, requestId: String?) {
    }

    override fun onNotificationArrived(context: Context, title: String?, description: String?, customContentString: String?) {
    }

    override fun onNotificationClicked(context: Context, title: String?, description: String?, customContentString: String?) {
    }

    override fun onSetTags(context: Context, errorCode: Int, successTags: MutableList<String>?, failTags: MutableList<String>?, requestId: String?) {
    }

    @Keep
    data class NotificationData(
            @Json(name = "custom_content")
            val contentMap: Map<String, String>)
}
