package com.garmin.android.apps.vivokid.ui.challenges.details.comments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.lifecycle.ViewModelProviders;
import app.cache.db.CacheTestSupport;
import app.cache.db.KidCache;
import app.ids.ViewIds;
import app.util2.Family2;
import app.util2.Resource;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallenge;
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengeFamily;
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer;
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType;
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeDurationType;
import com.garmin.android.apps.vivokid.network.dto.comment.ChallengeConversationComment;
import com.garmin.android.apps.vivokid.ui.challenges.create.ChallengeSummaryViewModel;
import com.garmin.android.apps.vivokid.ui.challenges.details.ChallengeDetailsFragment;
import com.garmin.android.apps.vivokid.ui.challenges.details.standard.ChallengeDetailsActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.setup.PartialKid;
import com.garmin.android.apps.vivokid.ui.melmerel.setup.ProfileSaveActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.ConnectNameActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserSignInActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.family.CreateFamilyActivity;
import java.util.List;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 10, comments and likes: on a running challenge the parent posts a comment from the comment box and likes it
 * for the kid; the stand-in backend keeps both, and the likes screen lists the kid from what the backend answers.
 */
@RunWith(StartApp.Runner.class)
public class ChallengeCommentsTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @After
    public void endTest() throws Exception {
        CacheTestSupport.endTest();
    }

    @Test
    public void commentPostedFromTheBoxAndItsLikeReachTheBackend() throws Exception {
        StandIn.pointApp();
        Context context = RuntimeEnvironment.getApplication();
        signInWithFamilyAndKid(context, "Mia");
        long kid = KidCache.Companion.getInstance().getAllKids().get(0).getAccount().getId();
        long family = Family2.readFamilyId().longValue();

        // A steps challenge for the kid, sent as the create flow's summary sends it.
        ChallengeSummaryViewModel create = new ChallengeSummaryViewModel();
        create.submitAdHocChallenge(new AdHocChallenge(ChallengeActivityType.Steps, "Snow week", new LocalDate(),
                new LocalDate().plusDays(6), ChallengeDurationType.Week,
                List.of(AdHocChallengeFamily.Companion.create(family, List.of(), List.of(kid))),
                List.of(AdHocChallengePlayer.Companion.create(kid, family, 1L))));
        Resource<Object> created = StandIn.await("challenge created", () -> create.getResult().getValue());
        String uuid = ((AdHocChallenge) created.getResult()).getUuid();

        // The details screen, opened as a challenge notification opens it; the comment is typed in its box.
        ChallengeDetailsActivity details = Robolectric.buildActivity(ChallengeDetailsActivity.class,
                ChallengeDetailsActivity.Companion.createIntent(context, uuid, false)).setup().get();
        StandIn.await("details", details::getChallengeDetails);
        ChallengeDetailsFragment fragment = (ChallengeDetailsFragment) details.getSupportFragmentManager()
                .findFragmentById(ViewIds.challenge_details_fragment);
        ChallengeCommentBoxFragment box = (ChallengeCommentBoxFragment) fragment.getChildFragmentManager()
                .findFragmentById(R.id.challenge_details_comment_fragment);
        StandIn.await("the kid offered as commenter", () -> !box.getCommentAdapter().getCommenters().isEmpty());
        EditText input = details.findViewById(R.id.comment_box_input);
        input.performClick();
        input.setText("Go Mia!");
        details.findViewById(R.id.comment_box_post).performClick();
        ChallengeCommentViewModel comments = ViewModelProviders.of(details).get(ChallengeCommentViewModel.class);
        ChallengeConversationComment comment = StandIn.await("the posted comment", () -> {
            List<ChallengeConversationComment> list = comments.getComments().getValue() == null ? null
                    : comments.getComments().getValue().getResult();
            return list == null || list.isEmpty() ? null : list.get(0);
        });
        assertEquals("Go Mia!", comment.getBody());
        assertEquals(Long.valueOf(kid), comment.getUserId());

        // The heart of the comment's row: with one kid in the challenge the like is sent for that kid at once.
        fragment.onLikeToggled(true, comment);
        StandIn.await("the like sent", () -> comments.getLikeResult().getValue() != null
                && comments.getLikeResult().getValue().getError() == null);

        // The likes screen loads the comment's likes from the backend.
        CommentLikeActivity likes = Robolectric.buildActivity(CommentLikeActivity.class,
                CommentLikeActivity.Companion.createViewIntent(context, comment)).setup().get();
        View list = likes.findViewById(R.id.like_list);
        StandIn.await("the kid among the likes", () -> StandIn.shows(list, "Mia"));
    }

    /** A new parent signs in on the SSO page, names the family and adds a kid, as in FamilyJourneyTest. */
    private static void signInWithFamilyAndKid(Context context, String kidName) throws Exception {
        UserSignInActivity signIn = Robolectric.buildActivity(UserSignInActivity.class, UserSignInActivity.Companion
                .getStartIntent(context, UserWelcomeActivity.SignInOption.CreateAccount)).setup().get();
        WebView page = StandIn.find(signIn.getWindow().getDecorView(), WebView.class);
        String ticketUrl = StandIn.submitSignInForm(shadowOf(page).getLastLoadedUrl(), "sam@example.com", "pw");
        shadowOf(page).getWebViewClient().onLoadResource(page, ticketUrl);
        Intent afterSignIn = StandIn.await("sign-in", () -> shadowOf(signIn).getNextStartedActivity());
        ConnectNameActivity name = Robolectric.buildActivity(ConnectNameActivity.class, afterSignIn).setup().get();
        ((EditText) name.findViewById(R.id.connect_name)).setText("Sam Parent");
        name.findViewById(R.id.connect_name_save_button).performClick();
        StandIn.await("name saved", () -> shadowOf(name).getNextStartedActivity());
        CreateFamilyActivity family = Robolectric.buildActivity(CreateFamilyActivity.class,
                CreateFamilyActivity.LAUNCHER.createIntent(context, "1", "en-US")).setup().get();
        family.createFamily("The Sams", "Hillside");
        StandIn.await("family created", family::isFinishing);
        ProfileSaveActivity save = Robolectric.buildActivity(ProfileSaveActivity.class,
                ProfileSaveActivity.createIntent(context, new PartialKid().withName(kidName).withAge(8))).setup().get();
        StandIn.await("kid saved", save::isFinishing);
        StandIn.await("kid cached", () -> !KidCache.Companion.getInstance().getAllKids().isEmpty());
    }
}
