package com.garmin.android.apps.vivokid.network.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import app.cache.db.NotificationCache;
import app.cache.db.SavedNotification;
import com.garmin.android.apps.vivokid.StartApp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A push payload becomes the notification the user sees, on the category's channel, and is remembered. */
@RunWith(StartApp.Runner.class)
public class PushNotificationsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Map<String, String> payload(String key) {
        Map<String, String> data = new HashMap<>();
        data.put("notification-key", key);
        data.put("user-id", "77");
        data.put("family_name", "Smiths");
        return data;
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aConnectionInviteIsShownOnTheConnectionChannel() {
        PushNotificationManager.INSTANCE.sendNotification(payload("family_connection_invite"), context);

        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals(PushNotificationManager.CONNECTION_CHANNEL_ID, notification.getChannelId());
        assertEquals("Family connection invite received: Smiths",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        boolean remembered = false;
        for (SavedNotification saved : NotificationCache.Companion.getInstance().getAllNotifications()) {
            remembered |= saved.type.equals("FAMILY_CONNECTION_INVITE") && "Smiths".equals(saved.itemId);
        }
        assertEquals(true, remembered);
    }

    @Test
    public void aFilteredCategoryIsSkippedOnceAndUnknownOnesNever() {
        PushNotificationManager.INSTANCE.filterNextNotificationFor("77", "FAMILY_CONNECTION_INVITE_ACCEPTED");
        PushNotificationManager.INSTANCE.sendNotification(payload("FAMILY_CONNECTION_INVITE_ACCEPTED"), context);
        assertEquals(0, shown().size());

        PushNotificationManager.INSTANCE.sendNotification(payload("SOMETHING_NEW"), context);
        assertEquals(0, shown().size());

        PushNotificationManager.INSTANCE.sendNotification(payload("FAMILY_CONNECTION_INVITE_ACCEPTED"), context);
        assertEquals(1, shown().size());
        assertEquals("Now connected to family: Smiths",
                shown().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
