/*
 * Drives the kid-profile setup screens under Robolectric and checks what each screen hands to the
 * next. The picture test runs the whole path. A 400x300 PNG is written to the app cache and
 * returned as the gallery result. It is passed through a real UCropActivity. The next screen's
 * intent is then followed into ProfileSaveActivity, whose result kid must carry the name and a
 * non-empty image file. The other two tests work ProfileSetupActivity alone and read its
 * nextButton, nameInput, boyImage and kid fields directly, so those fields must stay reachable
 * from this package.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import app.util2.ProfileImages;
import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.StandIn;
import com.garmin.android.apps.vivokid.StartApp;
import com.garmin.android.apps.vivokid.network.dto.family.Gender;
import com.garmin.android.apps.vivokid.ui.dashboard.chores.ChoresTest;
import com.yalantis.ucrop.UCropActivity;
import core.kid.KidProfile2;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 12: setting up a new kid's profile: name and gender go on to the sleep screen; a picture picked from the
 * gallery is cropped and saved as the new kid's picture.
 */
@RunWith(StartApp.Runner.class)
public class KidProfileSetupTest {

    /**
     * As a class rule, one StandIn is set up once and shared by all three tests rather than
     * rebuilt for each.
     */
    @ClassRule
    public static final StandIn STAND_IN = new StandIn();

    @Test
    public void pictureFromTheGalleryIsCroppedAndBecomesTheNewKidsPicture() throws Exception {
        ChoresTest.familyWithKid("jo@example.com", "Ava");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        // A new BufferedImage is all black, which is enough because the test only checks that a
        // non-empty file comes out of the crop, not its pixels.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        ProfilePictureActivity activity = Robolectric.buildActivity(ProfilePictureActivity.class,
                ProfilePictureActivity.createIntent(RuntimeEnvironment.getApplication(), new PartialKid().withName("Ben")))
                .setup().get();

        // The gallery asks for the storage permission first and opens once it is granted.
        activity.findViewById(R.id.profile_picture_select_saved_link).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records a permission request but never answers it, so the test grants the
        // permission in the shadow application and delivers the grant to
        // onRequestPermissionsResult itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(2, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // getNextStartedActivityForResult takes the recorded launch off the queue, so the gallery
        // launch and then the crop launch are read in order, one each.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop intent is run through a real UCropActivity, which must finish with RESULT_OK on
        // setup alone; its result intent is then replayed to the activity as the crop result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // picturePath is read straight off the activity, and the cropped image must have landed
        // there with some bytes.
        assertTrue(new File(activity.picturePath).length() > 0);

        activity.findViewById(R.id.profile_picture_next_button).performClick();
        ProfileSaveActivity save = Robolectric.buildActivity(ProfileSaveActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The save does not finish within setup, so StandIn.await holds the test until the save
        // screen is finishing before its result is read.
        StandIn.await("kid saved", save::isFinishing);
        // RESULT_KID carries a serialized KidProfile2, and the image file is looked up by the id
        // the saved kid was given.
        KidProfile2 kid = (KidProfile2) shadowOf(save).getResultIntent().getSerializableExtra("RESULT_KID");
        assertEquals("Ben", kid.getName());
        assertTrue(ProfileImages.profileImageFileForId(RuntimeEnvironment.getApplication(), kid.getKid().getId()).length() > 0);
    }

    @Test
    public void nameAndGenderGoOnToTheSleepScreen() {
        ProfileSetupActivity activity = Robolectric.buildActivity(ProfileSetupActivity.class).setup().get();
        // The setup bar's headline reads dark on white.
        assertTrue(StandIn.contrast(activity.findViewById(R.id.standard_toolbar), "Profile") >= 4.5);
        // Next starts disabled because the name field is still empty.
        assertFalse("Next waits for a name", activity.nextButton.isEnabled());

        // The padded name comes back as plain Ava in the PartialKid, so trimming happens between
        // the input and the intent.
        activity.nameInput.setText("  Ava ");
        activity.findViewById(R.id.profile_kid_girl_button).performClick();
        assertTrue(activity.nextButton.isEnabled());
        activity.nextButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileSleepActivity.class.getName(), next.getComponent().getClassName());
        PartialKid kid = next.getParcelableExtra("PARTIAL_KID_KEY");
        assertEquals("Ava", kid.getName());
        assertEquals(Gender.Female, kid.getGender());
        // 127 is the age the PartialKid carries when no age was entered, as the assertion message
        // says.
        assertEquals("no age given", 127, kid.getAge());
    }

    @Test
    public void genderChoiceTogglesAndBlankNameKeepsNextOff() {
        ProfileSetupActivity activity = Robolectric.buildActivity(ProfileSetupActivity.class).setup().get();
        // Two clicks on the same gender button select and then deselect it, so the gender ends as
        // Unknown and the boy image is left unselected.
        activity.findViewById(R.id.profile_kid_boy_button).performClick();
        activity.findViewById(R.id.profile_kid_boy_button).performClick();
        // A name made only of spaces counts as blank; saveInputs is called by hand so the checks
        // see the inputs taken into the kid.
        activity.nameInput.setText("   ");
        activity.saveInputs();

        assertFalse(activity.nextButton.isEnabled());
        assertFalse(activity.boyImage.isSelected());
        assertEquals(Gender.Unknown, activity.kid.getGender());
    }
}
