/*
 * Second setup screen: it receives the partial kid from ProfileSetupActivity and lets the user
 * choose a bedtime and a wake time through time-picker dialogs. While the screen is open, the
 * chosen times are held only as text on the two link buttons. saveSleepTimes parses that text back
 * into seconds and stores it in kid before kid is saved, returned or passed to
 * SelectAvatarActivity. A completed KidProfile2 from the avatar screen is forwarded upward. Going
 * back returns the partial kid to the previous screen with RESULT_CANCELED.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.controls.dialog.TimeSelectDialogFragment;
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton;
import com.garmin.android.apps.vivokid.ui.melmerel.cymevio.SelectAvatarActivity;
import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import app.util.CommonUtils;

import app.ui.timepicker.OnTimePickedListener;

import core.kid.KidProfile2;

import org.joda.time.LocalTime;

public class ProfileSleepActivity extends AbstractBannerActivity implements OnTimePickedListener {

    public static final String TAG = ProfileSleepActivity.class.getSimpleName();

    public PartialKid kid;

    public Button nightLinkButton;
    public Button dayLinkButton;

    /**
     * kidRequestCode is matched against the avatar screen's reply in onActivityResult. The night
     * and day codes go to the time picker and come back in onTimePicked to choose which button to
     * update.
     */
    public final int kidRequestCode = nextRequestCode();
    public final int nightRequestCode = nextRequestCode();
    public final int dayRequestCode = nextRequestCode();

    public static Intent createIntent(Context context, PartialKid partialKid) {
        Intent intent = new Intent(context, ProfileSleepActivity.class);
        intent.putExtra("PARTIAL_KID_KEY", partialKid);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_sleep);

        Intent intent = getIntent();

        // The bundle takes priority over the launch intent, so edits made after launch survive
        // recreation instead of being reset to the kid that was passed in.
        if (savedInstanceState != null) {
            kid = savedInstanceState.getParcelable("PARTIAL_KID_KEY");
        } else if (intent != null) {
            // We might have gotten a kid from Intent, rather than restoring from Bundle.
            // Note kid could still be null, and we will create a new one below.
            kid = intent.getParcelableExtra("PARTIAL_KID_KEY");
        }

        if (kid == null) {
            // We didn't get a kid to start with, and we didn't get one saved. Make a blank one.
            kid = new PartialKid();
        }

        initSetupToolbar(getString(R.string.sleep), R.drawable.ic_back_android_blue);

        StyledButton privacyLink = findViewById(R.id.privacy_link);
        privacyLink.setOnClickListener(view -> LegalDocumentActivity.start(
                ProfileSleepActivity.this, LegalDocumentActivity.LegalPage.PRIVACY_POLICY, false));
        privacyLink.setText(getString(R.string.jr_privacy_policy, getString(R.string.app_name)));

        nightLinkButton = findViewById(R.id.profile_sleep_night_link);
        dayLinkButton = findViewById(R.id.profile_sleep_day_link);

        // The button's current text is parsed back into a time so the picker opens at the value on
        // screen.
        findViewById(R.id.profile_sleep_night_button)
                .setOnClickListener(v -> TimeSelectDialogFragment.showTimePicker(
                        getSupportFragmentManager(), TAG, nightRequestCode,
                        CommonUtils.parseTime(nightLinkButton)));

        findViewById(R.id.profile_sleep_day_button)
                .setOnClickListener(v -> TimeSelectDialogFragment.showTimePicker(
                        getSupportFragmentManager(), TAG, dayRequestCode,
                        CommonUtils.parseTime(dayLinkButton)));

        findViewById(R.id.profile_sleep_next_button)
                .setOnClickListener(v -> {
                    // Stores the times shown on the buttons into kid before kid is handed to the
                    // avatar screen.
                    saveSleepTimes();
                    startActivityForResult(
                            SelectAvatarActivity.createSetupIntent(
                                    ProfileSleepActivity.this, null, kid),
                            kidRequestCode);
                });

        // kid holds seconds of the day. From here on, the button text is the working copy until
        // saveSleepTimes reads it back.
        int sleep = kid.getSleepTime();
        int wake = kid.getWakeTime();
        nightLinkButton.setText(CommonUtils.formatSecondsOfDay(sleep));
        dayLinkButton.setText(CommonUtils.formatSecondsOfDay(wake));
    }

    @Override
    public void onBackPressed() {
        // Unlike ProfileSetupActivity, going back needs no confirmation. The kid, with the current
        // times, is returned as RESULT_CANCELED, and ProfileSetupActivity adopts it from
        // PARTIAL_KID_KEY.
        Intent returnIntent = new Intent();
        saveSleepTimes();
        returnIntent.putExtra("PARTIAL_KID_KEY", kid);
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        saveSleepTimes();

        outState.putParcelable("PARTIAL_KID_KEY", kid);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == kidRequestCode) {
            // A finished profile from the avatar screen is passed up unchanged and this screen
            // closes, so ProfileSetupActivity can forward it in turn.
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    throw new IllegalStateException("Missing result object.");
                }

                KidProfile2 resultKid = (KidProfile2) data.getSerializableExtra("RESULT_KID");
                if (resultKid == null) {
                    throw new IllegalStateException("Missing kid result.");
                }

                Intent returnIntent = new Intent();
                returnIntent.putExtra("RESULT_KID", resultKid);
                setResult(RESULT_OK, returnIntent);
                finish();
            } else if (data != null) {
                // Back was pressed. Update the kid.
                PartialKid returnKid = data.getParcelableExtra("PARTIAL_KID_KEY");
                // Adopting the returned kid keeps any changes made on the avatar screen when the
                // user comes back here.
                if (returnKid != null) {
                    kid = returnKid;
                }
            }
        }
    }

    @Override
    public void onTimePicked(int requestCode, LocalTime time) {
        // A null time means nothing was chosen, so the button text stays as it was.
        if (time == null) {
            return;
        }

        // Only the button text changes here; kid picks up the new time the next time
        // saveSleepTimes runs.
        if (requestCode == nightRequestCode && nightLinkButton != null) {
            nightLinkButton.setText(CommonUtils.formatTime(time));
        } else if (requestCode == dayRequestCode && dayLinkButton != null) {
            dayLinkButton.setText(CommonUtils.formatTime(time));
        }
    }

    /**
     * Reads both times back from the button text, so whatever formatTime or formatSecondsOfDay
     * wrote must be text that parseTimeToSeconds accepts.
     */
    public void saveSleepTimes() {
        int sleep = CommonUtils.parseTimeToSeconds(nightLinkButton.getText().toString());
        int wake = CommonUtils.parseTimeToSeconds(dayLinkButton.getText().toString());

        kid = kid.withSleepWakeTime(sleep, wake);
    }
}
