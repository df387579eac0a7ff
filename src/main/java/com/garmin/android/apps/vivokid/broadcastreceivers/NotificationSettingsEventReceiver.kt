/*
 * Handles two system broadcasts and ignores all others. After a locale change, it clears a cached
 * country timestamp, recreates the push channels and refreshes the foreground service's channel
 * and notification. After an app update, it requests the signed-in user's notification settings,
 * but only when a push token exists and the profile id is not empty. That request runs
 * asynchronously, and `NotificationRegisterCallback` receives the result.
 */
package com.garmin.android.apps.vivokid.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.network.response.notification.NotificationSettings
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.MoreExecutors

import app.managers.VivokidSettingManager
import app.util2.DeviceTokenUpdater
import app.util2.NotificationRegisterCallback
import app.notification.ForegroundServiceHelper
import app.notification.NotificationChannelConfiguration
import app.notification.NotificationData
import ext.android.notification.channel.util.NotificationChannelFactory

class NotificationSettingsEventReceiver : BroadcastReceiver() {
  override fun onReceive(
    context: Context,
    intent: Intent
  ) {
    when (intent.action) {
      Intent.ACTION_LOCALE_CHANGED -> {
        //Invalidate cached country info
        VivokidSettingManager.putLongOrRemove("UserDataManager_country" + "_cacheTime", 0L)

        PushNotificationManager.createChannels()

        // An `IllegalStateException` from either foreground-service update is swallowed. If the
        // channel update throws, the notification update is skipped.
        try {
          ForegroundServiceHelper
            .updateNotificationChannel(NotificationChannelFactory.create(NotificationChannelConfiguration, context))
          ForegroundServiceHelper
            .updateNotification(NotificationChannelFactory.create(NotificationData, context))
        } catch (e: IllegalStateException) {
          //Do nothing
        }
      }
      Intent.ACTION_MY_PACKAGE_REPLACED -> {
        // Without a push token the receiver returns at once and makes no network request.
        DeviceTokenUpdater.getPushToken() ?: return
        val profile = UserUtil.userProfile
        // A missing profile becomes an empty id, so the check below fails and nothing is
        // requested.
        val profileId = profile?.profileId ?: ""
        if (UserUtil.isUserSignedIn && profileId.isNotEmpty()) {

          //After an app update, request the notification settings for the signed-in user
          val settings = NotificationSettings()

          // With `directExecutor` the callback runs on whichever thread completes the future.
          FluentFuture.from(NotificationApi.getNotificationSettings())
            .addCallback(NotificationRegisterCallback(settings), MoreExecutors.directExecutor())
        }
      }
    }
  }

  companion object
}
