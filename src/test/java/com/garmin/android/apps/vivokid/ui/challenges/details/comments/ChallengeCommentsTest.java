package com.garmin.android.apps.vivokid.ui.challenges.details.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 10, comments and likes: on a running challenge of two kids the parent posts a comment from the comment box and
 * likes it for one kid on the screen that asks which; the stand-in backend keeps both, the comment's row shows the
 * like's count, and the count opens the likes screen, which lists the kid from what the backend answers. The open
 * box stacks the comments from the end until earlier ones are asked for.
 */
@RunWith(StartApp.Runner.class)
public class ChallengeCommentsTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @Test
    public void commentPostedFromTheBoxAndItsLikeReachTheBackend() throws Exception {
        StandIn.pointApp();
        Context context = RuntimeEnvironment.getApplication();
        signInWithFamilyAndKids(context, "Mia", "Leo");
        long kid = KidCache.Companion.getInstance().getAllKids().get(0).getAccount().getId();
        long other = KidCache.Companion.getInstance().getAllKids().get(1).getAccount().getId();
        long family = Family2.readFamilyId().longValue();

        // A steps challenge for the kids, sent as the create flow's summary sends it.
        ChallengeSummaryViewModel create = new ChallengeSummaryViewModel();
        create.submitAdHocChallenge(new AdHocChallenge(ChallengeActivityType.Steps, "Snow week", new LocalDate(),
                new LocalDate().plusDays(6), ChallengeDurationType.Week,
                List.of(AdHocChallengeFamily.Companion.create(family, List.of(), List.of(kid, other))),
                List.of(AdHocChallengePlayer.Companion.create(kid, family, 1L),
                        AdHocChallengePlayer.Companion.create(other, family, 1L))));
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

        // The heart of the comment's row: with two kids in the challenge a screen asks which of them like it.
        View rows = details.findViewById(R.id.challenge_details_content_list);
        StandIn.await("the comment's row", () -> StandIn.shows(rows, "Go Mia!"));
        details.findViewById(ViewIds.comment_list_item_like_heart).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        CommentLikeActivity who = Robolectric.buildActivity(CommentLikeActivity.class, parceled(pick.intent)).setup().get();
        ViewGroup players = who.findViewById(R.id.like_list);
        StandIn.await("the kids to like with", () -> StandIn.shows(players, "Leo"));
        for (int i = 0; i < players.getChildCount(); i++) {
            if (StandIn.shows(players.getChildAt(i), "Mia")) {
                players.getChildAt(i).performClick();
            }
        }
        StandIn.await("the like sent", () -> ViewModelProviders.of(who).get(ChallengeCommentViewModel.class)
                .getLikeResult().getValue() != null);
        who.onBackPressed();
        shadowOf(details).receiveResult(pick.intent, shadowOf(who).getResultCode(), parceled(shadowOf(who).getResultIntent()));

        // The row shows the like's count at once; the count opens the likes screen, loaded from the backend.
        StandIn.await("the like's count", () -> {
            TextView count = details.findViewById(ViewIds.comment_list_item_like_count);
            return count.getVisibility() == View.VISIBLE && "1".contentEquals(count.getText());
        });
        details.findViewById(ViewIds.comment_list_item_like_count).performClick();
        CommentLikeActivity likes = Robolectric.buildActivity(CommentLikeActivity.class,
                parceled(shadowOf(details).getNextStartedActivity())).setup().get();
        View list = likes.findViewById(R.id.like_list);
        StandIn.await("the kid among the likes", () -> StandIn.shows(list, "Mia"));

        // Opening the box (as a tap on it does) stacks the comments from the end; asking for earlier ones undoes it.
        LinearLayoutManager stacking = (LinearLayoutManager) ((RecyclerView) rows).getLayoutManager();
        box.expandCommentBox(false);
        assertTrue("the open box stacks the comments from the end", stacking.getStackFromEnd());
        fragment.onLoadMoreClicked();
        assertFalse("earlier comments stack from the top", stacking.getStackFromEnd());
    }

    /** The intent as the system hands it to the started activity or back as a result: a copy, not the object sent. */
    public static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** A new parent signs in on the SSO page, confirms the name "Sam Parent", names the family and adds the kids. */
    public static void signInWithFamilyAndKids(Context context, String... kidNames) throws Exception {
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
        for (String kidName : kidNames) {
            ProfileSaveActivity save = Robolectric.buildActivity(ProfileSaveActivity.class,
                    ProfileSaveActivity.createIntent(context, new PartialKid().withName(kidName).withAge(8))).setup().get();
            StandIn.await("kid saved", save::isFinishing);
        }
        StandIn.await("kids cached", () -> KidCache.Companion.getInstance().getAllKids().size() == kidNames.length);
    }
}
