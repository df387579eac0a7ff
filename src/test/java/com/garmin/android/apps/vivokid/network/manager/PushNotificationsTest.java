/*
 * Tests PushNotificationManager turning a push payload into a posted notification on the
 * category's channel, remembering it in NotificationCache, and skipping filtered and unknown
 * categories. Other tests bind a ForegroundServiceBroker and check that a locale change rewrites
 * its notification, register a Baidu push channel with the backend and show a Baidu message, and
 * approve a reward request from its notification's action. The signIn helper prepares a parent and
 * profile for the backend tests, which rely on StandIn as their backend.
 */
package com.garmin.android.apps.vivokid.network.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.cache.db.CacheTestSupport;
import app.cache.db.CoinTransactionStore;
import app.cache.db.KidCache;
import app.cache.db.NotificationCache;
import app.cache.db.RewardsDao;
import app.cache.db.SavedNotification;
import app.managers.VivokidSettingManager;
import app.notification.ForegroundServiceHelper;
import app.notification.NotificationChannelConfiguration;
import app.notification.NotificationData;
import app.notification.ServiceConfiguration;
import app.util2.CoinTransactionUtil;
import app.util2.Family2;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi;
import com.garmin.android.apps.vivokid.network.response.UserProfileDto;
import com.garmin.android.apps.vivokid.network.response.notification.NotificationSettings;
import com.garmin.android.apps.vivokid.services.notifications.NotificationActionService;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.garmin.android.services.ForegroundServiceBroker;
import com.garmin.proto.generated.FamilyChores;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.ListenableFuture;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push payload becomes the notification the user sees, on the category's channel, and is remembered. */
@RunWith(StartApp.Runner.class)
public class PushNotificationsTest {

    /**
     * Created once for the whole class; JUnit requires a class rule to be a public static field.
     */
    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The keys every notification reads: the category, the user the push is for (77) and the
     * family name in the text.
     */
    private static Map<String, String> payload(String key) {
        Map<String, String> data = new HashMap<>();
        data.put("notification-key", key);
        data.put("user-id", "77");
        data.put("family_name", "Smiths");
        return data;
    }

    /**
     * Reads the notifications posted so far from Robolectric's shadow NotificationManager.
     */
    private List<Notification> shown() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aConnectionInviteIsShownOnTheConnectionChannel() {
        // The lower-case key is accepted, and the notification is remembered under the upper-case
        // type with the family name as its item id.
        PushNotificationManager.INSTANCE.sendNotification(payload("family_connection_invite"), context);

        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals(PushNotificationManager.CONNECTION_CHANNEL_ID, notification.getChannelId());
        assertEquals("Smiths invited your family to connect.",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        boolean remembered = false;
        for (SavedNotification saved : NotificationCache.Companion.getInstance().getAllNotifications()) {
            // ORs over every saved entry, so the check passes if any one of them matches.
            remembered |= saved.type.equals("FAMILY_CONNECTION_INVITE") && "Smiths".equals(saved.itemId);
        }
        assertEquals(true, remembered);
    }

    @Test
    public void aFilteredCategoryIsSkippedOnceAndUnknownOnesNever() {
        // The filter is set for user 77 and this category and skips only the next matching
        // notification: the first send is dropped and the third is shown.
        PushNotificationManager.INSTANCE.filterNextNotificationFor("77", "FAMILY_CONNECTION_INVITE_ACCEPTED");
        PushNotificationManager.INSTANCE.sendNotification(payload("FAMILY_CONNECTION_INVITE_ACCEPTED"), context);
        assertEquals(0, shown().size());

        // An unknown category never produces a notification.
        PushNotificationManager.INSTANCE.sendNotification(payload("SOMETHING_NEW"), context);
        assertEquals(0, shown().size());

        PushNotificationManager.INSTANCE.sendNotification(payload("FAMILY_CONNECTION_INVITE_ACCEPTED"), context);
        assertEquals(1, shown().size());
        assertEquals("You are now connected with Smiths.",
                shown().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aLocaleChangeRewritesTheForegroundServiceNotification() {
        // The broker runs with the empty notification its helper starts it with, and the helper is bound to it.
        Intent start = new Intent(context, ForegroundServiceBroker.class).putExtra("NotificationData", new NotificationData());
        ForegroundServiceBroker broker = Robolectric.buildService(ForegroundServiceBroker.class, start).create()
                .startCommand(0, 1).get();
        // Makes bindService for the broker return this broker's binder, so the helper's binding
        // reaches the running instance.
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, ForegroundServiceBroker.class), broker.onBind(start));
        ForegroundServiceHelper.INSTANCE.startBroker(context, new NotificationData(),
                new NotificationChannelConfiguration(), null, new ServiceConfiguration(8));
        // Runs the main looper so that the start and the binding are delivered before the locale
        // broadcast is sent.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            context.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
            shadowOf(Looper.getMainLooper()).idle();
            // Expects the notification with id 10717 to carry the default foreground message after
            // the locale change.
            Notification notification = shadowOf((NotificationManager) context.getSystemService(
                    Context.NOTIFICATION_SERVICE)).getNotification(10717);
            assertEquals(context.getString(R.string.default_foreground_message),
                    String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the broker running for
            // later tests.
            ForegroundServiceHelper.INSTANCE.stopBroker();
        }
    }

    /** A parent signed in at the stand-in, with the profile the sign-in keeps. */
    private static SignInDto signIn(String name) throws Exception {
        StandIn.pointApp();
        SignInDto parent = StandIn.signIn(name);
        UserUtil.setUserToken(parent.getToken());
        UserUtil.setUserTokenSecret(parent.getSecret());
        ListenableFuture<UserProfileDto> profile =
                UserProfileDataManager.getUserProfile(parent.getToken(), parent.getSecret());
        // The await returns the profile future once it is done, and get() then yields the profile
        // that UserUtil keeps.
        UserUtil.setUserProfile(StandIn.await("the profile", () -> profile.isDone() ? profile : null).get());
        return parent;
    }

    @Test
    public void aBaiduBindRegistersTheChannelAndABaiduMessageIsShown() throws Exception {
        signIn("jo@example.com");
        // Delivers a Baidu "bind" result with errorCode 0 and the channel id, and the looper is
        // then idled so the receiver handles it.
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_METHOD, "bind").putExtra("errorCode", 0).putExtra("channelId", "channel-7"));
        shadowOf(Looper.getMainLooper()).idle();

        // The registration reaches the backend under the channel id, with Baidu as its provider.
        NotificationSettings held = StandIn.await("the registration", () -> {
            ListenableFuture<NotificationSettings> read = NotificationApi.Companion.getNotificationSettings();
            try {
                return read.get();
            } catch (Exception e) {
                return null;
            }
        });
        assertEquals("channel-7", held.mRegistrationID);
        assertEquals(NotificationSettings.providerPKBaidu, held.mPushnotificationProviderPK);

        // The Baidu message carries the same payload keys inside its custom_content JSON.
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(context.getPackageName())
                .putExtra("message", "{\"custom_content\":{\"notification-key\":\"family_connection_invite\","
                        + "\"user-id\":\"77\",\"family_name\":\"Smiths\"}}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown().size());
        assertEquals("Smiths invited your family to connect.",
                shown().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void approvingARewardRequestFromItsNotificationGivesTheRewardAndTheNotificationGoes() throws Exception {
        signIn("lou@example.com");
        ListenableFuture<app.family.model.wrappers.CreateFamilyResponse> family =
                FamilyDataManager.createFamily("The Lous", "Hillside");
        Family2.setFamilyId(UnsignedInteger.valueOf(
                StandIn.await("the family", () -> family.isDone() ? family : null).get().proto.getFamily().getFamilyId()));
        // The kid's id is 21, the id that the reward records and the push payload use below.
        UnsignedInteger ava = CacheTestSupport.saveKid(21, "Ava").getKidId();
        // The family's backend holds Ava's 38 coins and her request for a reward of 30.
        CoinTransactionStore.getInstance().saveTransaction(CoinTransactionUtil.INSTANCE.createTransaction(ava, 38), true);
        RewardsDao.getInstance().saveFamilyReward(FamilyChores.FamilyReward.newBuilder().setUuid("r1").setName("Ice cream")
                .setModifiedDate(1000L).build(), true);
        RewardsDao.getInstance().saveKidReward(FamilyChores.KidReward.newBuilder().setKidId(21).setFamilyRewardId("r1")
                .setIsEnabled(true).setIsKidComplete(true).setCoinValue(30).setInfo("").setModifiedDate(1000L).build(), true);
        // Blocks until the refresh has finished.
        ChoresDataManager.refreshChoreRewardCoinData().get();
        assertEquals(8, KidCache.getInstance().getCoins(ava));
        // The last download time is noted here, so a later refresh can be detected by this value
        // changing.
        Long synced = VivokidSettingManager.getLongOrNull(ChoresDataManager.CHORES_DB_LAST_SYNC_DOWNLOAD_KEY);

        // A reward request names both the kid and the family reward.
        Map<String, String> request = payload("REWARD_REQUEST");
        request.put("kid-id", "21");
        request.put("family-reward-id", "r1");
        PushNotificationManager.INSTANCE.sendNotification(request, context);
        assertEquals(1, shown().size());

        // The Approve button's broadcast goes to the receiver, which hands it to the job service; the job scheduler's
        // part (running the enqueued work) is played here.
        Intent approve = shadowOf(shown().get(0).actions[0].actionIntent).getSavedIntent();
        new NotificationActionService.Receiver().onReceive(context, approve);
        NotificationActionService service = Robolectric.buildService(NotificationActionService.class).create().get();
        // onHandleWork is called by reflection, standing in for the job scheduler running the
        // enqueued work.
        Method work = NotificationActionService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, approve);

        StandIn.await("the notification gone once the approval is taken", () -> shown().isEmpty());
        // The backend gives the reward and clears the request; the app's refresh after the approval reads both back,
        // and the coins stay spent.
        StandIn.await("the refresh after the approval",
                () -> !synced.equals(VivokidSettingManager.getLongOrNull(ChoresDataManager.CHORES_DB_LAST_SYNC_DOWNLOAD_KEY)));
        // After the approval there is one reward occurrence, the request is no longer
        // kid-complete, and the balance stays 8: the 30 coins moved from the request to the
        // granted reward.
        assertEquals(1, RewardsDao.getInstance().getRewardOccurrences(ava).size());
        assertFalse(RewardsDao.getInstance().getKidRewards(ava).get("r1").proto.getIsKidComplete());
        assertEquals(8, KidCache.getInstance().getCoins(ava));
    }
}
