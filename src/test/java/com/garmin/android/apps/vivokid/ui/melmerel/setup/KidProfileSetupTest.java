package com.garmin.android.apps.vivokid.ui.melmerel.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.network.dto.family.Gender;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 12: setting up a new kid's profile: name and gender go on to the sleep screen. */
@RunWith(StartApp.Runner.class)
public class KidProfileSetupTest {

    @Test
    public void nameAndGenderGoOnToTheSleepScreen() {
        ProfileSetupActivity activity = Robolectric.buildActivity(ProfileSetupActivity.class).setup().get();
        assertFalse("Next waits for a name", activity.nextButton.isEnabled());

        activity.nameInput.setText("  Ava ");
        activity.findViewById(R.id.profile_kid_girl_button).performClick();
        assertTrue(activity.nextButton.isEnabled());
        activity.nextButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileSleepActivity.class.getName(), next.getComponent().getClassName());
        PartialKid kid = next.getParcelableExtra("PARTIAL_KID_KEY");
        assertEquals("Ava", kid.getName());
        assertEquals(Gender.Female, kid.getGender());
        assertEquals("no age given", 127, kid.getAge());
    }

    @Test
    public void genderChoiceTogglesAndBlankNameKeepsNextOff() {
        ProfileSetupActivity activity = Robolectric.buildActivity(ProfileSetupActivity.class).setup().get();
        activity.findViewById(R.id.profile_kid_boy_button).performClick();
        activity.findViewById(R.id.profile_kid_boy_button).performClick();
        activity.nameInput.setText("   ");
        activity.saveInputs();

        assertFalse(activity.nextButton.isEnabled());
        assertFalse(activity.boyImage.isSelected());
        assertEquals(Gender.Unknown, activity.kid.getGender());
    }
}
