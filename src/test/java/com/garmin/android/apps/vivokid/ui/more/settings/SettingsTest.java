/*
 * Drives the More and Settings screens against the service set up through StandIn. Remote
 * configuration entries make the testing-group row visible and give the survey its URL. A profile
 * whose roles gain ROLE_MBTESTER reveals the developer options row, and an empty promotions list
 * shows the empty text. A newer release record leads to an offer dialog and a DownloadManager
 * request. Each test clears the preferences and calls StandIn.pointApp, then stores what the
 * screen reads before building it.
 */
package com.garmin.android.apps.vivokid.ui.more.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.managers.VivokidSettingManager;
import app.update.install.UpdatePrefs;
import app.util2.AppConfig;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.manager.UserProfileDataManager;
import com.garmin.android.apps.vivokid.network.response.UserProfileDto;
import com.garmin.android.apps.vivokid.ui.more.MoreActivity;
import com.garmin.android.apps.vivokid.ui.more.UserTestingActivity;
import com.garmin.android.apps.vivokid.ui.more.promotions.PromotionsActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DeveloperMenuActivity;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.google.common.util.concurrent.ListenableFuture;

import java.net.URL;
import java.util.Base64;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** Jobs 21 and 22: the More screen's testing-group row from the remote configuration, its developer options row for testers and its promotions, and the app's self-update. */
@RunWith(StartApp.Runner.class)
public class SettingsTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theTestingGroupSetAtTheServiceShowsItsRowWhichOpensTheSurvey() throws Exception {
        // Values an earlier test saved through this preference singleton would otherwise carry
        // over.
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
        StandIn.pointApp();
        // The flags are JSON strings; the wait below expects getBoolean to read the string "true"
        // as true.
        StandIn.put("remoteConfig", "vivofit-jr",
                "{\"testing_group_enabled\":\"true\",\"testing_group_url\":\"https://connect.example/survey\"}");
        // The sign-in reads the remote configuration with the account's token.
        SignInDto parent = StandIn.signIn("ash@example.com");
        AppConfig.initRemoteConfig(parent.getToken(), parent.getSecret());
        // The More screen is built only after the flag reads true, so it sees the loaded
        // configuration.
        StandIn.await("the remote configuration", () -> AppConfig.INSTANCE.getRemoteConfig().getBoolean("testing_group_enabled"));

        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, MoreActivity.Companion.createIntent(context, false))
                .setup().get();
        View row = more.findViewById(R.id.join_testing_group_row);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        // The click only records the intent; UserTestingActivity is then built from that intent,
        // so it gets the same extras.
        Intent testing = shadowOf(more).getNextStartedActivity();
        assertEquals(UserTestingActivity.class.getName(), testing.getComponent().getClassName());

        UserTestingActivity screen = Robolectric.buildActivity(UserTestingActivity.class, testing).setup().get();
        screen.findViewById(R.id.survey_button).performClick();
        // The survey button starts an activity whose data is the testing_group_url value from the
        // configuration.
        assertEquals("https://connect.example/survey", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void theDeveloperOptionsRowShowsOnlyForATesterAndOpensTheDeveloperMenu() throws Exception {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
        StandIn.pointApp();
        SignInDto parent = StandIn.signIn("kim@example.com");
        // Saving the token, secret and fetched profile makes the app treat this account as signed
        // in. The profile has no tester role yet, so the row is GONE.
        UserUtil.setUserToken(parent.getToken());
        UserUtil.setUserTokenSecret(parent.getSecret());
        UserUtil.setUserProfile(profile(parent));
        AppConfig.initRemoteConfig(parent.getToken(), parent.getSecret());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, MoreActivity.Companion.createIntent(context, false))
                .setup().get();
        assertEquals(View.GONE, more.findViewById(R.id.developer_options_view).getVisibility());

        // The same account once the service gives it the tester role.
        UserProfileDto own = UserUtil.getUserProfile();
        // The profile id is concatenated into the JSON unquoted, as both connectId and profileId,
        // so its string form must be a valid JSON number. The record adds ROLE_MBTESTER to
        // ROLE_CONNECTUSER.
        StandIn.put("users", own.getProfileId(), "{\"connectId\":" + own.getProfileId() + ",\"profileId\":"
                + own.getProfileId() + ",\"userName\":\"kim@example.com\",\"displayName\":\"" + own.getDisplayName()
                + "\",\"email\":\"kim@example.com\",\"userRoles\":[\"ROLE_CONNECTUSER\",\"ROLE_MBTESTER\"]}");
        // The profile is fetched and saved again, so the second More screen is built from the
        // record that has the tester role.
        UserUtil.setUserProfile(profile(parent));
        MoreActivity tester = Robolectric.buildActivity(MoreActivity.class, MoreActivity.Companion.createIntent(context, false))
                .setup().get();
        View row = tester.findViewById(R.id.developer_options_view);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        assertEquals(DeveloperMenuActivity.class.getName(), shadowOf(tester).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The condition returns the future once it is done. get then gives the profile, or throws the
     * fetch's failure wrapped in an ExecutionException.
     */
    private static UserProfileDto profile(SignInDto account) throws Exception {
        ListenableFuture<UserProfileDto> profile = UserProfileDataManager.getUserProfile(account.getToken(), account.getSecret());
        return StandIn.await("the profile", () -> profile.isDone() ? profile : null).get();
    }

    @Test
    public void theNewProductsRowOpensPromotionsWhichSaysThereAreNoneWhenTheServiceHasNone() throws Exception {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
        StandIn.pointApp();
        SignInDto parent = StandIn.signIn("ola@example.com");
        AppConfig.initRemoteConfig(parent.getToken(), parent.getSecret());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, MoreActivity.Companion.createIntent(context, false))
                .setup().get();
        more.findViewById(R.id.new_products_link).performClick();
        PromotionsActivity promotions = Robolectric.buildActivity(PromotionsActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        View empty = promotions.findViewById(R.id.empty_text);
        // The visibility is awaited rather than asserted at once, as the promotions may not have
        // loaded yet when setup returns.
        StandIn.await("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        assertTrue(StandIn.shows(empty, promotions.getString(R.string.screens_no_promotions)));
    }

    @Test
    public void aNewerReleaseAtTheServiceIsOfferedAndDownloaded() throws Exception {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
        StandIn.pointApp();
        // 3 × 1024 × 1024 = 3,145,728 zero bytes are Base64-encoded into the release record, and
        // the offer dialog must show them as "Size: 3 MB".
        byte[] apk = new byte[3 * 1024 * 1024];
        StandIn.put("releases", "jr", "{\"appVersion\":\"5.4.0\",\"apkBase64\":\"" + Base64.getEncoder().encodeToString(apk) + "\"}");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The installed version shows as "5.3.1 (208)"; the record's 5.4.0 is newer than that.
        assertTrue(StandIn.shows(settings.getWindow().getDecorView(), "5.3.1 (208)"));
        settings.findViewById(R.id.check_for_updates_row).performClick();
        Dialog offer = StandIn.await("the update offer", ShadowDialog::getLatestDialog);
        View content = offer.getWindow().getDecorView();
        assertTrue(StandIn.shows(content, "Version 5.4.0 is available"));
        assertTrue(StandIn.shows(content, "Size: 3 MB"));

        clickText(content, settings.getString(R.string.update_now));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The download's id is read from UpdatePrefs under app_version_check_download_task_id; -1
        // is the default used if nothing was saved there.
        String url = shadowOf(downloads.getRequest(UpdatePrefs.mPrefs.getLong("app_version_check_download_task_id", -1)))
                .getUri().toString();
        assertEquals("https://connect.example/mobile-status/jr-release-5.4.0.apk", url);
        // The length served at the URL equals the 3,145,728 bytes put in the record, which ties
        // the download to the decoded APK.
        assertEquals(apk.length, new URL(url).openConnection().getContentLengthLong());
    }

    /**
     * Searches depth-first, in child order. A TextView, a Button included, whose whole text equals
     * text is clicked, and its performClick result is returned. A group tries each child until one
     * returns true. false means either no match was found or the matching view did not handle the
     * click; in both cases the search moves on to later siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
