/*
 * Integer string resource ids for notification text, including the channel name and description.
 */
package app.notification;

public final class StringIds {
    public static final int status_bar_notification_info_overflow = 2131757701;
    public static final int channel_description = 2131755509;
    public static final int channel_name = 2131755510;
    public static final int default_foreground_message = 2131755765;
}
