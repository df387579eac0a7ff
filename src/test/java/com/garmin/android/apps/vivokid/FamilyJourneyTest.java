package com.garmin.android.apps.vivokid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import app.managers.VivokidSettingManager;
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity;
import com.garmin.android.apps.vivokid.ui.melmerel.setup.PartialKid;
import com.garmin.android.apps.vivokid.ui.melmerel.setup.ProfileSaveActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.ConnectNameActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserSignInActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.family.CreateFamilyActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.family.CreateOrJoinFamilyActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.family.FamilyCreatedActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A parent makes an account on the sign-in screen, creates a family and adds a kid, and the kids screen lists
 * the kid: every request goes to the stand-in backend, which answers from what the app sent it.
 */
@RunWith(StartApp.Runner.class)
public class FamilyJourneyTest {

    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @Test
    public void newParentCreatesFamilyAndKidAndTheHubListsTheKid() throws Exception {
        StandIn.pointApp();
        Context context = RuntimeEnvironment.getApplication();

        // The sign-in screen loads the SSO page; the page's form sends the user to a ticket URL, which the
        // page's WebViewClient hands to the screen.
        UserSignInActivity signIn = Robolectric.buildActivity(UserSignInActivity.class, UserSignInActivity.Companion
                .getStartIntent(context, UserWelcomeActivity.SignInOption.CreateAccount)).setup().get();
        WebView page = StandIn.find(signIn.getWindow().getDecorView(), WebView.class);
        String ticketUrl = StandIn.submitSignInForm(shadowOf(page).getLastLoadedUrl(), "robin@example.com", "pw");
        shadowOf(page).getWebViewClient().onLoadResource(page, ticketUrl);
        Intent afterSignIn = StandIn.await("sign-in", () -> shadowOf(signIn).getNextStartedActivity());
        assertEquals(ConnectNameActivity.class.getName(), afterSignIn.getComponent().getClassName());

        // A new account confirms the name the family will see.
        ConnectNameActivity name = Robolectric.buildActivity(ConnectNameActivity.class, afterSignIn).setup().get();
        ((EditText) name.findViewById(R.id.connect_name)).setText("Robin Parent");
        name.findViewById(R.id.connect_name_save_button).performClick();
        Intent afterName = StandIn.await("name saved", () -> shadowOf(name).getNextStartedActivity());
        assertEquals(CreateOrJoinFamilyActivity.class.getName(), afterName.getComponent().getClassName());

        // The family screen sends the name and place the parent typed (after the consent screen's answer).
        CreateFamilyActivity create = Robolectric.buildActivity(CreateFamilyActivity.class,
                CreateFamilyActivity.LAUNCHER.createIntent(context, "1", "en-US")).setup().get();
        create.createFamily("The Robins", "Lakeside");
        StandIn.await("family created", create::isFinishing);
        assertEquals(FamilyCreatedActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        // The kid setup's last screen saves the kid.
        ProfileSaveActivity save = Robolectric.buildActivity(ProfileSaveActivity.class,
                ProfileSaveActivity.createIntent(context, new PartialKid().withName("Mia").withAge(8))).setup().get();
        StandIn.await("kid saved", save::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());

        // The kids screen reads the family back and lists the kid.
        KidHubActivity hub = Robolectric.buildActivity(KidHubActivity.class,
                KidHubActivity.createIntentWithAutoNav(context, true)).setup().get();
        View list = hub.findViewById(R.id.kid_hub_kids_list);
        StandIn.await("the kid on the hub", () -> list.getVisibility() == View.VISIBLE && StandIn.shows(list, "Mia"));
    }

    @Test
    public void aTicketThatFollowsAnotherParameterOfThePageSignsIn() throws Exception {
        VivokidSettingManager.INSTANCE.getPreferences().edit().clear().commit();
        StandIn.pointApp();
        Context context = RuntimeEnvironment.getApplication();

        // The sign-in page's address carries one parameter of its own before the ticket.
        UserSignInActivity signIn = Robolectric.buildActivity(UserSignInActivity.class, UserSignInActivity.Companion
                .getStartIntent(context, UserWelcomeActivity.SignInOption.CreateAccount)).setup().get();
        WebView page = StandIn.find(signIn.getWindow().getDecorView(), WebView.class);
        String ticketUrl = StandIn.submitSignInForm(shadowOf(page).getLastLoadedUrl(), "sam@example.com", "pw")
                .replace("?ticket=", "?id=widget&ticket=");
        shadowOf(page).getWebViewClient().onLoadResource(page, ticketUrl);
        Intent afterSignIn = StandIn.await("sign-in", () -> shadowOf(signIn).getNextStartedActivity());
        assertEquals(ConnectNameActivity.class.getName(), afterSignIn.getComponent().getClassName());
    }
}
