/*
 * Checks when RateAppManager finds the rate prompt due, how the review flag from the service is
 * read, and how the kids screen leads to the rate screen. Counter tests move a fixed Joda-Time
 * clock a day at a time through onDay. They read the two counters VivokidSettingManager keeps
 * under keyRateAppPositiveExperience and keyRateAppGoalMet. Service tests sign a parent in, store
 * a review status under the profile id, and wait for the futures the data managers return. The
 * choreographer is paused first, so the rate screen's animations run only as the test idles the
 * looper.
 */
package app.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.util.CommonUtils;
import app.util2.Family2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.joda.time.DateTimeUtils;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.network.manager.RateAppDataManager;
import com.garmin.android.apps.vivokid.network.manager.UserProfileDataManager;
import com.garmin.android.apps.vivokid.network.response.RateAppDto;
import com.garmin.android.apps.vivokid.network.response.UserProfileDto;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.notifications.RateAppActivity;
import com.garmin.android.apps.vivokid.util.UserUtil;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Job 23: when the rate-app prompt becomes due (5 good days, at least 3 of them goals, one a day). */
@RunWith(StartApp.Runner.class)
public class RateAppPromptTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    /** The settings object outlives one test's application in the shared sandbox. */
    @Before
    public void clearSettings() {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
    }

    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * A new manager per test; the counters it works on live in the settings cleared before each
     * test.
     */
    private final RateAppManager manager = new RateAppManager();
    private final long today = System.currentTimeMillis();

    private void onDay(int day) {
        // DAY is a long, so day * DAY is too: day 4 gives today + 345,600,000 ms.
        DateTimeUtils.setCurrentMillisFixed(today + day * DAY);
    }

    @After
    public void realClock() throws Exception {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void threeGoalDaysAndTwoGoodDaysMakeThePromptDue() {
        // Two good days, then goal days; after day 3 there are only 2 goals, so the prompt is not
        // yet due.
        onDay(0); manager.recordPositiveExperience();
        onDay(1); manager.recordPositiveExperience();
        onDay(2); manager.recordGoalMet();
        onDay(3); manager.recordGoalMet();
        assertFalse(manager.shouldShowRatePrompt());
        // The third goal makes 3 goals and 2 good days, 5 days in all.
        onDay(4); manager.recordGoalMet();
        assertTrue(manager.shouldShowRatePrompt());

        // Kid mode on turns the prompt off with the counters still met.
        CommonUtils.updateKidModeSettings(true);
        assertFalse("never in kid mode", manager.shouldShowRatePrompt());
    }

    @Test
    public void aDayCountsOnceAndAGoalReplacesThatDaysGoodExperience() {
        // All four calls fall on day 0. The second good experience adds nothing, and the first
        // goal takes the good experience's place, taking that counter back to 0. The second goal
        // adds nothing.
        onDay(0);
        manager.recordPositiveExperience();
        manager.recordPositiveExperience();
        manager.recordGoalMet();
        manager.recordGoalMet();
        assertTrue(VivokidSettingManager.getIntOrNull("keyRateAppPositiveExperience") == 0);
        assertTrue(VivokidSettingManager.getIntOrNull("keyRateAppGoalMet") == 1);
    }

    @Test
    public void fivePositiveDaysWithoutThreeGoalsAreNotEnough() {
        // Days 0 to 3 give 4 good days and days 4 and 5 give 2 goals: 6 days, but fewer than 3
        // goals.
        for (int day = 0; day < 4; day++) {
            onDay(day);
            manager.recordPositiveExperience();
        }
        onDay(4); manager.recordGoalMet();
        onDay(5); manager.recordGoalMet();
        assertFalse(manager.shouldShowRatePrompt());
    }

    @Test
    public void anExplicitNullReviewFlagAtTheServiceReadsAsOff() throws Exception {
        StandIn.pointApp();
        SignInDto parent = StandIn.signIn("lou@example.com");
        UserUtil.setUserToken(parent.getToken());
        UserUtil.setUserTokenSecret(parent.getSecret());
        ListenableFuture<UserProfileDto> profile = UserProfileDataManager.getUserProfile(parent.getToken(), parent.getSecret());
        // The lambda gives the future only once it is done, so get returns without blocking.
        String profileId = StandIn.await("the profile", () -> profile.isDone() ? profile : null).get().getProfileId();
        // isEnableReview is present but null, unlike a flag left out.
        StandIn.put("reviewStatus", profileId, "{\"isEnableReview\":null,\"reviewType\":\"RATE\"}");
        ListenableFuture<RateAppDto> status = RateAppDataManager.getRateAppStatus(profileId);
        RateAppDto dto = StandIn.await("the review status", () -> status.isDone() ? status : null).get();
        // The null must come out as false, and the other field must still read through.
        assertFalse(dto.isEnableReview());
        assertEquals("RATE", dto.getReviewType());
    }

    @Test
    public void withTheCountersMetAndReviewEnabledAtTheServiceTheHubOpensTheRateScreen() throws Exception {
        StandIn.pointApp();
        SignInDto parent = StandIn.signIn("max@example.com");
        UserUtil.setUserToken(parent.getToken());
        UserUtil.setUserTokenSecret(parent.getSecret());
        UserUtil.setNameConfirmed(true);
        ListenableFuture<UserProfileDto> profile = UserProfileDataManager.getUserProfile(parent.getToken(), parent.getSecret());
        UserUtil.setUserProfile(StandIn.await("the profile", () -> profile.isDone() ? profile : null).get());
        ListenableFuture<app.family.model.wrappers.CreateFamilyResponse> family =
                FamilyDataManager.createFamily("The Maxes", "Hillside");
        Family2.setFamilyId(UnsignedInteger.valueOf(
                StandIn.await("the family", () -> family.isDone() ? family : null).get().proto.getFamily().getFamilyId()));
        // Review is enabled for this parent's profile, the case the hub must act on.
        StandIn.put("reviewStatus", UserUtil.getUserProfile().getProfileId(), "{\"isEnableReview\":true,\"reviewType\":\"RATE\"}");
        // A first visit to the kids screen, before the counters are met.
        ActivityController<KidHubActivity> first = Robolectric.buildActivity(KidHubActivity.class,
                KidHubActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        // The empty-kids view showing marks the first refresh as done; the family has no kids.
        StandIn.await("the first visit's refresh", () -> first.get().findViewById(R.id.kid_hub_empty_view).getVisibility() == View.VISIBLE);
        // Closed fully before the counters change, so the later start is a new activity.
        first.pause().stop().destroy();

        // At a later start (no refresh held) with the counters met, the kids screen asks the service and opens the rate screen.
        VivokidSettingManager.putIntOrRemove("keyRateAppGoalMet", 3);
        VivokidSettingManager.putIntOrRemove("keyRateAppPositiveExperience", 2);
        // Clears the shared RateAppManager so the hub's next use does not get the instance from
        // the first visit.
        RateAppManager.sInstance = null;
        KidHubActivity.Companion.resetLastRefresh();
        KidHubActivity hub = Robolectric.buildActivity(KidHubActivity.class,
                KidHubActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waits for the hub to start an activity, then checks that it is the rate screen.
        Intent next = StandIn.await("the rate screen", () -> shadowOf(hub).getNextStartedActivity());
        assertEquals(RateAppActivity.class.getName(), next.getComponent().getClassName());

        // The rate screen: its question and each answer's own word show, and the parts it animates show. Its animations
        // never end, so frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        ActivityController<RateAppActivity> rate = Robolectric.buildActivity(RateAppActivity.class, next).setup();
        RateAppActivity screen = rate.get();
        assertTrue(StandIn.shows(screen.getWindow().getDecorView(), screen.getString(R.string.screens_rate_app_question)));
        // Collecting the labels in a set catches two answers that share a word: 4 buttons must
        // give 4 entries.
        Set<String> words = new HashSet<>();
        for (TextView answer : new TextView[] {screen.yesButton, screen.noButton, screen.askMeLaterButton, screen.dontShowAgainButton}) {
            assertFalse(answer.getText().toString().isEmpty());
            words.add(answer.getText().toString());
        }
        assertEquals(4, words.size());
        // Each animated part must have its drawable set as a background.
        for (View part : new View[] {screen.windMill, screen.kidLeftNozzle, screen.kidRightNozzle, screen.squirrelTail,
                screen.squirrelLeftEye, screen.squirrelRightEye, screen.squirrelLeftNozzle, screen.squirrelRightNozzle}) {
            assertNotNull(part.getBackground());
        }
        rate.pause().stop().destroy();
    }

    @Test
    public void theRateScreensEndlessAnimationsStopOnceItCloses() {
        ShadowChoreographer.setPaused(true);
        ActivityController<RateAppActivity> rate = Robolectric.buildActivity(RateAppActivity.class).setup();
        RateAppActivity screen = rate.get();
        // Two seconds of frames so the animations are running before the screen closes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        screen.askMeLaterButton.performClick();
        rate.pause().stop().destroy();
        // A further second lets any closing work finish before the values are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        float nozzle = screen.kidLeftNozzle.getTranslationY();
        float tail = screen.squirrelTail.getRotation();
        // 250 ms more must leave both values exactly as they were; the delta allowed is 0.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals("nozzle", nozzle, screen.kidLeftNozzle.getTranslationY(), 0f);
        assertEquals("tail", tail, screen.squirrelTail.getRotation(), 0f);
    }
}
