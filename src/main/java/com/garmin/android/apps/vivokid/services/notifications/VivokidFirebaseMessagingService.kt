/*
 * Handles Firebase Cloud Messaging callbacks. Data messages are logged and passed to
 * PushNotificationManager, with this service as the context. A refreshed token is stored and
 * marked unregistered. If a user is signed in with a non-empty profile id, notification settings
 * are then fetched and handed to NotificationRegisterCallback.
 */
package com.garmin.android.apps.vivokid.services.notifications

import app.util2.DeviceTokenUpdater
import app.util2.Logger2
import app.util2.NotificationRegisterCallback
import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.network.response.notification.NotificationSettings
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class VivokidFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private val logTag = VivokidFirebaseMessagingService::class.java.simpleName
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with an empty data map are dropped here and never reach
        // PushNotificationManager.
        if (remoteMessage.data.isNotEmpty()) {
            // Log the message data
            Logger2.debug(
                logTag,
                "Remote message (notification) data: ${remoteMessage.data}"
            )

            // Process the message
            PushNotificationManager.sendNotification(
                remoteMessage.data,
                this
            )
        }
    }

    override fun onNewToken(token: String) {
        // Store the new token and mark it as not yet synced
        DeviceTokenUpdater.setFirebaseToken(token)
        // The registered flag is cleared before the sign-in checks, so the new token stays marked
        // unsynced when the settings request below is skipped.
        DeviceTokenUpdater.setFirebaseTokenRegistered(false)

        if (UserUtil.isUserSignedIn) {
            val userProfile = UserUtil.userProfile
            // A missing profile or profile id becomes an empty string, which the next check treats
            // as having no profile.
            val profileId = userProfile?.profileId ?: ""

            if (UserUtil.isUserSignedIn && profileId.isNotEmpty()) {
                val notificationSettings = NotificationSettings()
                // directExecutor runs the callback on whichever thread completes the future. The
                // callback receives a freshly constructed NotificationSettings instance.
                FluentFuture.from(NotificationApi.getNotificationSettings())
                    .addCallback(
                        NotificationRegisterCallback(notificationSettings),
                        MoreExecutors.directExecutor()
                    )
            }
        }
    }
}
