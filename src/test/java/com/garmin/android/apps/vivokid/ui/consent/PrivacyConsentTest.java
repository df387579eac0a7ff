/*
 * Drives the consent screens under Robolectric. PrivacyConsentActivity is built from a consent
 * parsed from JSON, and its tick row decides whether Next is enabled. With StandIn pointing the
 * app at its backend, tests sign a parent in, send the consent and read it back through
 * GdprConsentServiceApi. The startup tests first store the token, secret, confirmed name and
 * family id that StartupActivity checks, then follow its routing through the consent screen or the
 * marketing opt-in to KidHubActivity. The opened helper drains the activities a screen started,
 * and the setting manager's preferences are wiped before every test.
 */
package com.garmin.android.apps.vivokid.ui.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.managers.VivokidSettingManager;
import app.util.CommonUtils;
import app.util2.Family2;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.api.gc.GdprConsentServiceApi;
import com.garmin.android.apps.vivokid.network.response.GdprFeatureConsentStatus;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.MarketingActivity;
import com.garmin.android.apps.vivokid.ui.welcome.StartupActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.ListenableFuture;
import com.squareup.moshi.Moshi;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the privacy consent and China privacy screens; a parent in China who never consented is asked at the start. */
@RunWith(StartApp.Runner.class)
public class PrivacyConsentTest {

    /**
     * A class rule is set up once before the first test and torn down after the last, so one
     * StandIn serves every test here.
     */
    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @Before
    public void clearSettings() {
        // commit writes synchronously, so the preferences are empty before the test body runs, and
        // a value stored by one test cannot steer the next one's screens.
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
    }

    private PrivacyConsentActivity open() throws Exception {
        // A fixed token and secret are enough for tests that never send anything to the backend.
        return open("token", "secret");
    }

    private PrivacyConsentActivity open(String token, String secret) throws Exception {
        // The consent is read through Moshi from JSON with one copy block and one link, and the
        // tests later look for exactly that copy and link text on the screen.
        ConsentContent content = new Moshi.Builder().build().adapter(ConsentContent.class).fromJson(
                "{\"consentTypeId\":\"DI_CONNECT_VIVOJUNIOR-PRIVACY\",\"locale\":\"en\",\"version\":\"2\","
                        + "\"consentCopyBlocks\":[{\"copy\":\"I agree to the privacy policy.\"}],"
                        + "\"consentLinks\":[{\"text\":\"Privacy policy\",\"url\":\"https://connect.example/privacy\"}]}");
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before the test reads them.
        return Robolectric.buildActivity(PrivacyConsentActivity.class, PrivacyConsentActivity.createIntent(
                RuntimeEnvironment.getApplication(), content, true, token, secret)).setup().get();
    }

    @Test
    public void nextIsOnlyOfferedOnceTheParentTicksTheConsent() throws Exception {
        PrivacyConsentActivity screen = open();
        View row = screen.findViewById(R.id.consent_check_row);
        assertEquals("I agree to the privacy policy.",
                ((TextView) row.findViewById(R.id.item_terms_of_use_item_description)).getText().toString());
        assertEquals("Privacy policy", ((TextView) screen.findViewById(R.id.privacy_link)).getText().toString());
        // Until the row is ticked, Next stays disabled.
        assertFalse(screen.findViewById(R.id.next_button).isEnabled());

        // A click on the row ticks the consent, and Next becomes enabled.
        row.performClick();
        assertTrue(screen.findViewById(R.id.next_button).isEnabled());

        // Kid mode is switched on just before Next, so the press asks for the passcode instead of
        // sending the consent.
        CommonUtils.updateKidModeSettings(true);
        screen.findViewById(R.id.next_button).performClick();
        // Idling the main looper runs the fragment transaction that the click posted, so the tag
        // lookup can find the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("kid mode asks for the passcode before consenting",
                screen.getSupportFragmentManager().findFragmentByTag("PasscodeDialogFragment") != null);
    }

    @Test
    public void theTickedConsentIsSentAndTheServiceHoldsIt() throws Exception {
        StandIn.pointApp();
        SignInDto account = StandIn.signIn("pat@example.com");
        // The screen gets the signed-in account's own token and secret, so the consent is stored
        // for the same account that the read-back below asks about.
        PrivacyConsentActivity screen = open(account.getToken(), account.getSecret());
        screen.findViewById(R.id.consent_check_row).performClick();
        screen.findViewById(R.id.next_button).performClick();

        StandIn.await("the consent sent", screen::isFinishing);
        // The screen reports RESULT_OK to whoever started it once the backend has taken the
        // consent.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ListenableFuture<GdprFeatureConsentStatus> held =
                GdprConsentServiceApi.Companion.getFeatureConsent(account.getToken(), account.getSecret());
        // The future completes on another thread, so the test waits for isDone rather than
        // blocking in get().
        StandIn.await("the consent read back", held::isDone);
        assertEquals(GdprFeatureConsentStatus.ConsentOption.OptIn, held.get().getOption());
    }

    @Test
    public void openedWithoutATokenTheConsentIsSentAsTheSignedInParent() throws Exception {
        StandIn.pointApp();
        SignInDto account = StandIn.signIn("lou@example.com");
        // This stored pair is the one the request falls back on when the intent carries a null
        // token and secret.
        UserUtil.setUserToken(account.getToken());
        UserUtil.setUserTokenSecret(account.getSecret());
        // The factory takes a null token and secret; the request then goes with the stored pair.
        PrivacyConsentActivity screen = open(null, null);
        screen.findViewById(R.id.consent_check_row).performClick();
        screen.findViewById(R.id.next_button).performClick();

        StandIn.await("the consent sent", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ListenableFuture<GdprFeatureConsentStatus> held =
                GdprConsentServiceApi.Companion.getFeatureConsent(account.getToken(), account.getSecret());
        StandIn.await("the consent read back", held::isDone);
        assertEquals(GdprFeatureConsentStatus.ConsentOption.OptIn, held.get().getOption());
    }

    @Test
    public void aSignedInParentInChinaWhoNeverConsentedIsAskedAtTheStartAndOnceConsentedGoesOn() throws Exception {
        StandIn.pointApp();
        SignInDto account = StandIn.signIn("wei@example.com");
        // StandIn is told that this account's country code is CN, which is what makes the start
        // ask for the consent.
        StandIn.put("countries", "wei@example.com", "{\"countryCode\":\"CN\"}");
        UserUtil.setUserToken(account.getToken());
        UserUtil.setUserTokenSecret(account.getSecret());
        // A confirmed name and a family id are stored so that the start treats the parent as fully
        // set up and routes past the account screens.
        UserUtil.setNameConfirmed(true);
        Family2.setFamilyId(UnsignedInteger.valueOf(12));
        Family2.setFamilyName("The Weis");

        // The start is opened with the same intent a launcher tap would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();
        // The first screen the start opens is the consent screen, waited for because the check
        // runs asynchronously.
        Intent consent = StandIn.await("the consent screen", () -> shadowOf(start).getNextStartedActivity());
        assertEquals(PrivacyConsentActivity.class.getName(), consent.getComponent().getClassName());
        PrivacyConsentActivity screen = Robolectric.buildActivity(PrivacyConsentActivity.class, consent).setup().get();
        // The copy shown here comes from the service, not from the JSON that open() parses.
        assertTrue(StandIn.shows(screen.findViewById(R.id.consent_check_row), "This is a stand-in service"));
        assertFalse(screen.findViewById(R.id.next_button).isEnabled());

        // Ticked, Next sends the consent as the signed-in parent, and the start goes on to the family home.
        screen.findViewById(R.id.consent_check_row).performClick();
        screen.findViewById(R.id.next_button).performClick();
        StandIn.await("the consent sent", screen::isFinishing);
        // The consent screen's result is handed back to the start by hand, as the system would do
        // once that screen finishes.
        shadowOf(start).receiveResult(consent, shadowOf(screen).getResultCode(), null);
        StandIn.await("the start's routing", start::isFinishing);
        assertTrue(opened(start).contains(KidHubActivity.class.getName()));
        // The service holds the consent: the next start asks no more.
        StartupActivity next = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();
        StandIn.await("the next start's routing", next::isFinishing);
        List<String> screens = opened(next);
        assertTrue(screens.contains(KidHubActivity.class.getName()));
        assertFalse(screens.contains(PrivacyConsentActivity.class.getName()));
    }

    /** The screens an activity opened, the last first. */
    private static List<String> opened(Activity activity) {
        // Each getNextStartedActivity call removes one intent from Robolectric's queue, so after
        // this helper runs the activity reports no more started screens.
        List<String> screens = new ArrayList<>();
        // The loop ends at the first null, when the queue is empty.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            screens.add(i.getComponent().getClassName());
        }
        return screens;
    }

    @Test
    public void leavingConsentDuringSetupSignsOutToWelcome() throws Exception {
        PrivacyConsentActivity screen = open();
        // Leaving with Back finishes the consent screen and starts the welcome screen, so setup
        // cannot go on without a consent.
        screen.onBackPressed();

        assertTrue(screen.isFinishing());
        assertEquals(UserWelcomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chinaPrivacyIsRememberedOnlyOnAgree() {
        ChinaPrivacyWelcomeActivity screen = Robolectric.buildActivity(ChinaPrivacyWelcomeActivity.class).setup().get();
        // Disagree leaves the policy unmarked and the screen open; only Agree marks it as shown
        // and finishes the screen.
        screen.findViewById(R.id.disagree_button).performClick();
        assertFalse(ChinaPrivacyWelcomeActivity.Companion.isPolicyShown());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.agree_button).performClick();
        assertTrue(ChinaPrivacyWelcomeActivity.Companion.isPolicyShown());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theMarketingOptInOpensAtTheNextStartWithThePrivacyLinkTheServiceGives() throws Exception {
        StandIn.pointApp();
        // What the sign-in saved: the parent's tokens and email, the confirmed name and the family.
        SignInDto account = StandIn.signIn("kim@example.com");
        UserUtil.setUserToken(account.getToken());
        UserUtil.setUserTokenSecret(account.getSecret());
        // The email is stored as well, together with the tokens, name and family that a sign-in
        // leaves behind.
        UserUtil.setUserEmail("kim@example.com");
        UserUtil.setNameConfirmed(true);
        Family2.setFamilyId(UnsignedInteger.valueOf(12));
        Family2.setFamilyName("The Kims");

        // The account has no marketing consent yet: the start opens the opt-in over the kids screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();
        // The test waits for the start to finish, so both screens it opened are already in the
        // started queue.
        StandIn.await("the start's routing", start::isFinishing);
        // The last screen started (the opt-in) comes first.
        Intent optIn = shadowOf(start).getNextStartedActivity();
        assertEquals(MarketingActivity.class.getName(), optIn.getComponent().getClassName());
        // Once the opt-in is taken off the queue, the next intent is the kid hub that the opt-in
        // was opened over.
        assertEquals(KidHubActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        MarketingActivity screen = Robolectric.buildActivity(MarketingActivity.class, optIn).setup().get();
        TextView link = screen.findViewById(R.id.marketing_link);
        // The link's text is the label the service gives for its privacy link.
        assertEquals("Privacy", link.getText().toString());
        // The click starts an ACTION_VIEW intent with the link's URL.
        link.performClick();
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shown.getAction());
        // The URL is fetched for real, and a 200 shows that the link the service gave points to a
        // page that the service serves.
        assertEquals(200, ((HttpURLConnection) new URL(shown.getDataString()).openConnection()).getResponseCode());
    }
}
