package ext.android.notification.channel.util

import android.content.Context
import app.notification.DrawableIds
import app.notification.NotificationChannelConfiguration
import app.notification.NotificationData
import app.notification.StringIds

/**
 * Builds the foreground service's channel and default notification with texts read from the
 * context, so they follow its current locale.
 */
object NotificationChannelFactory {

    /**
     * The foreground service channel with its name and description.
     */
    fun create(type: NotificationChannelConfiguration.Companion, context: Context): NotificationChannelConfiguration =
        NotificationChannelConfiguration(
            context.getString(StringIds.channel_name),
            context.getString(StringIds.channel_description)
        )

    /**
     * The foreground service's default notification: its message and the logo icon.
     */
    fun create(type: NotificationData.Factory, context: Context): NotificationData =
        NotificationData(
            message = context.getString(StringIds.default_foreground_message),
            iconRes = DrawableIds.garmin_logo
        )
}
