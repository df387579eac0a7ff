/*
 * Turns push payload maps into Android system notifications by picking a channel and a
 * VivokidNotification subclass for each category, then records each shown one in NotificationCache
 * so it can later be cancelled by type, item, kid or age. Ids come from a shared AtomicInteger
 * that is saved through VivokidSettingManager, so numbering continues across restarts and skips
 * reserved ids. Restoring the counter and creating channels happen in init, on first access to the
 * object. Callers can ask to drop the next notification of a category for a user, and
 * sendNotification uses up that request.
 */
package com.garmin.android.apps.vivokid.network.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.cache.db.NotificationCache
import app.managers.VivokidSettingManager
import app.util2.Logger2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.models.notifications.ChallengeNotification
import com.garmin.android.apps.vivokid.models.notifications.ChoreCompletedNotification
import com.garmin.android.apps.vivokid.models.notifications.ConnectionNotification
import com.garmin.android.apps.vivokid.models.notifications.RewardGrantedNotification
import com.garmin.android.apps.vivokid.models.notifications.RewardRequestedNotification
import com.garmin.android.apps.vivokid.models.notifications.VivokidNotification
import java.util.concurrent.atomic.AtomicInteger

object PushNotificationManager {

    val TAG = PushNotificationManager::class.java.simpleName
    const val NOTIFICATION_ID_KEY = "pushNotificationIdKey"
    /**
     * Starts at 0 and holds the last id handed out, not the next one.
     */
    val NOTIFICATION_ID = AtomicInteger()

    // categories of the next notification to suppress, per user id
    val filteredUserIds = hashMapOf<String, MutableList<String>>()

    // channel ids
    const val CHORE_CHANNEL_ID = "choresChannelId"
    const val REWARD_CHANNEL_ID = "rewardsChannelId"
    const val CHALLENGE_CHANNEL_ID = "challengeChannelId"
    const val CONNECTION_CHANNEL_ID = "connectionChannelId"
    const val GENERAL_CHANNEL_ID = "generalChannelId"

    const val FOREGROUND_CHANNEL_ID = "foregroundChannelId"
    const val FOREGROUND_NOTIFICATION_ID = 12345

    /**
     * getNotificationId never returns these ids, so pushed notifications cannot replace the
     * foreground notification.
     */
    val reservedNotificationIds = hashSetOf<Int>(
            FOREGROUND_NOTIFICATION_ID
    )

    init {
        VivokidSettingManager.getIntOrNull(NOTIFICATION_ID_KEY)?.let {
            // Restores only while the counter is still 0, so a counter that is already in use is
            // never rolled back; a stored 41 makes the next id 42.
            NOTIFICATION_ID.compareAndSet(0, it)
        }

        createChannels()
    }

    /**
     * Increments the counter, skipping reserved values, and saves it after each id is issued;
     * reaching 12345 moves on to 12346.
     */
    private fun getNotificationId(): Int {
        do {
            val id = NOTIFICATION_ID.incrementAndGet()
            if (id in reservedNotificationIds) {
                continue
            }

            // Saves the counter's current value rather than id, so a restart continues after the
            // highest number seen.
            VivokidSettingManager.putIntOrRemove(NOTIFICATION_ID_KEY, NOTIFICATION_ID.get())

            return id
        } while (true)
    }

    fun cancelNotification(context: Context, notificationId: Int) {
        // The safe cast means a missing service only skips the system cancel, and the cache entry
        // is still deleted.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.cancel(notificationId)

        NotificationCache.getInstance().deleteNotification(notificationId)
    }

    fun clearActiveNotifications(context: Context, types: List<String>, itemId: String? = null, kidId: String? = null) {
        NotificationCache.getInstance().getAllNotifications().forEach { notification ->
            if (!types.contains(notification.type) || itemId != null && notification.itemId != itemId || kidId != null && notification.kidId != kidId) {
                return@forEach
            }

            cancelNotification(context, notification.notificationId)
        }
    }

    // we cancel any notifications that are over 7 days old
    fun clearExpiredNotifications(context: Context) {
        val notifications = NotificationCache.getInstance().getAllNotifications()

        val now = System.currentTimeMillis()
        notifications.forEachIndexed { _, notification ->
                if (notification.date + (7 * 24 * 60 * 60 * 1000) <= now) {
                    cancelNotification(context, notification.notificationId)
                }
        }
    }

    fun createChannels() {
        // Notification channels exist only from API 26, and below that the channel id given to the
        // builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = VivokidApp.getAppContext()
            val chores = NotificationChannel(CHORE_CHANNEL_ID, context.getString(R.string.chores_title), NotificationManager.IMPORTANCE_HIGH).apply {
                description = context.getString(R.string.notifications_about_chores, context.getString(R.string.app_name))
            }

            val rewards = NotificationChannel(REWARD_CHANNEL_ID, context.getString(R.string.rewards_title), NotificationManager.IMPORTANCE_HIGH).apply {
                description = context.getString(R.string.notifications_about_rewards, context.getString(R.string.app_name))
            }

            val connections = NotificationChannel(CONNECTION_CHANNEL_ID, context.getString(R.string.connections), NotificationManager.IMPORTANCE_HIGH).apply {
                description = context.getString(R.string.notifications_about_connections)
            }

            val challenges = NotificationChannel(CHALLENGE_CHANNEL_ID, context.getString(R.string.challenges), NotificationManager.IMPORTANCE_HIGH).apply {
                description = context.getString(R.string.notifications_about_challenges, context.getString(R.string.app_name))
            }

            val generals = NotificationChannel(GENERAL_CHANNEL_ID, context.getString(R.string.general), NotificationManager.IMPORTANCE_HIGH).apply {
                description = context.getString(R.string.notifications_from_device, context.getString(R.string.company_name))
            }

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Calling this again with the same ids does not duplicate channels; Android only
            // updates their names and descriptions.
            manager.createNotificationChannels(listOf(chores, rewards, connections, challenges, generals))
        }
    }

    /**
     * Each call adds one entry, so adding the same category twice suppresses two notifications;
     * the category must be upper case to match the upper-cased value in sendNotification.
     */
    fun filterNextNotificationFor(connectId: String, category: String) {
        if (filteredUserIds[connectId] == null) {
            filteredUserIds[connectId] = mutableListOf()
        }

        filteredUserIds[connectId]?.add(category)
    }

    fun removeNotificationFilterFor(connectId: String, category: String) {
        // Removes one occurrence and does nothing for an unknown user.
        filteredUserIds[connectId]?.remove(category)
    }

    @Suppress("UNCHECKED_CAST")
    fun sendNotification(notificationData: Map<String, String>, context: Context) {
        // The id is allocated before filtering, so suppressed or unhandled payloads still use up a
        // number.
        val notificationId: Int = getNotificationId()
        // Prefers "category" and falls back to "notification-key"; if both are absent the result
        // is null, which matches no branch and is logged below.
        val category: String? = (notificationData["category"]?.toUpperCase() ?: notificationData["notification-key"]?.toUpperCase())

        val userId = notificationData["user-id"]

        // skip the notification once if this category was filtered for this user
        if (filteredUserIds[userId]?.contains(category) == true) {
            filteredUserIds[userId]?.remove(category)
            return
        }

        var channelId: String? = null

        var notification: VivokidNotification? = null

        // A category not listed leaves notification and channelId null, which sends control to the
        // log branch.
        when (category) {
            "CHORE_COMPLETION" -> {
                channelId = CHORE_CHANNEL_ID
                notification = ChoreCompletedNotification(notificationData, context, notificationId)
            }

            RewardRequestedNotification.KEY_REWARD_REQUEST -> {
                channelId = REWARD_CHANNEL_ID
                notification = RewardRequestedNotification(notificationData, context, notificationId)
            }

            RewardGrantedNotification.KEY_REWARD_GRANTED -> {
                channelId = REWARD_CHANNEL_ID
                notification = RewardGrantedNotification(notificationData, context, notificationId)
            }

            "FAMILY_CONNECTION_INVITE",
            "FAMILY_CONNECTION_INVITE_ACCEPTED" -> {
                channelId = CONNECTION_CHANNEL_ID
                notification = ConnectionNotification(notificationData, context, notificationId, category)
            }

            "VVFJR_FAMILY_CHALLENGE_INVITED",
            "VVFJR_FAMILY_CHALLENGE_ACCEPTED",
            "VVFJR_FAMILY_CHALLENGE_FIRST_PLACE",
            "VVFJR_ADHOC_CHALLENGE_INVITED",
            "VVFJR_ADHOC_CHALLENGE_ACCEPTED",
            "VVFJR_CHALLENGE_INVITE_WILL_EXPIRE",
            "VVFJR_ADHOC_CHALLENGE_DECLINED",
            "VVFJR_CHALLENGE_START_TOMORROW",
            "VVFJR_CHALLENGE_START",
            "VVFJR_COMMENTED_ON_CHALLENGE",
            "VVFJR_CHALLENGE_ENDING_SOON",
            "VVFJR_CHALLENGE_ENDING",
            "VVFJR_ADHOC_CHALLENGE_FIRST_PLACE",
            "VVFJR_CHALLENGE_NOT_FIRST_PLACE",
            "VVFJR_CHALLENGE_EVALUATING_SOON",

            "VVFJR_TEAM_CHALLENGE_INVITED",
            "VVFJR_TEAM_CHALLENGE_ACCEPTED",
            "VVFJR_TEAM_CHALLENGE_DECLINED",
            "VVFJR_TEAM_CHALLENGE_INVITE_WILL_EXPIRE",
            "VVFJR_TEAM_CHALLENGE_START_TOMORROW",
            "VVFJR_TEAM_CHALLENGE_START",
            "VVFJR_COMMENTED_ON_TEAM_CHALLENGE",
            "VVFJR_TEAM_CHALLENGE_ENDING_SOON",
            "VVFJR_TEAM_CHALLENGE_ENDING",
            "VVFJR_TEAM_CHALLENGE_EVALUATING_SOON",
            "VVFJR_TEAM_CHALLENGE_FIRST_PLACE",
            "VVFJR_TEAM_CHALLENGE_ENDS_IN_A_TIE" -> {
                channelId = CHALLENGE_CHANNEL_ID
                notification = ChallengeNotification(notificationData, context, notificationId, category)
            }
        }

        val message = notification?.message
        // A handled category whose subclass yields no message is dropped the same way as an
        // unknown one.
        if (notification == null || message == null || channelId == null) {
            // known or unknown categories we don't handle yet
            Logger2.debug(TAG, "Invalid notification payload")
        } else {
            // The notification is shown before the cache insert, so the cache records only
            // notifications that reached the system.
            sendNotification(context, channelId, message, notification.getPendingIntent(context), notification.getActionPendingIntent(context), notificationId)
            NotificationCache.getInstance().insertNotification(notificationId, category
                    // getNotificationId ensures notification cache won't have notification id conflicts
                    ?: "", notification.itemId, notification.kidId)
        }
    }

    /**
     * The overload for callers that build their own message; the default id is drawn from the
     * shared counter only when no id is passed.
     */
    fun sendNotification(
        context: Context,
        channelId: String,
        message: String,
        pendingIntent: PendingIntent?,
        pendingActionIntent: PendingIntent?,
        notificationId: Int = getNotificationId() // generated otherwise
    ) {
        // On API 26 and later the channel's own sound setting overrides this value.
        val alertSound: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_trophy)
            .setContentTitle("vívofit jr.")
            .setContentText(message)
            .setAutoCancel(true)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setSound(alertSound)
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(context, R.color.old_blue))
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))

        pendingActionIntent?.let {
            // The approve button, with no icon, appears only when the notification type supplies
            // an action intent.
            notification.addAction(0, context.getString(R.string.approve), it)
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with an id that is already shown replaces that notification instead of adding a
        // new one.
        notificationManager.notify(notificationId, notification.build())
    }
}
