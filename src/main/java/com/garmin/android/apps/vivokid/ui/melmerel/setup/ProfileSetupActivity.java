/*
 * Collects a child's first name, optional age and optional gender as the first screen of profile
 * setup, then passes the partial profile on to ProfileSleepActivity. The values live in the views
 * while the user edits; saveInputs copies them into kid before kid is saved to the bundle or
 * handed to the next screen. When the sleep screen reports a finished KidProfile2, that result is
 * passed straight up to this screen's caller. When the sleep screen goes back instead, its updated
 * partial kid replaces the one held here.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.setup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.dto.family.Gender;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

import app.util.CommonUtils;

import app.ui.dialog.NumberPickerDialog;
import app.ui.widgets.SimpleTextWatcher;
import app.util2.FileUtil;
import core.kid.KidProfile2;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class ProfileSetupActivity extends AbstractBannerActivity {

    /**
     * Profile under edit. It is replaced, never changed in place: every with... result is assigned
     * back, and the whole object can be swapped for one restored from the bundle or returned by
     * the sleep screen.
     */
    public PartialKid kid;
    /**
     * Age picker labels. Index 0 is the prompt and index i shows age i - 1, so ages 0 to 99 fill
     * indices 1 to 100 and an age is found at index age + 1.
     */
    public String[] ageLabels;

    public EditText nameInput;
    public EditText ageInput;
    public ImageView boyImage;
    public ImageView girlImage;
    public TextView boyLabel;
    public TextView girlLabel;
    public View nextButton;
    /**
     * Compared in onActivityResult to recognise the sleep screen's reply.
     */
    public final int profileRequestCode = nextRequestCode();

    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileSetupActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_setup);

        // Only the bundle is read here, because createIntent adds no extras, so a fresh launch
        // always starts from a blank kid.
        if (savedInstanceState != null) {
            kid = savedInstanceState.getParcelable("PARTIAL_KID_KEY");
        }

        if (kid == null) {
            // We didn't get a kid to start with, and we didn't get one saved. Make a blank one.
            kid = new PartialKid();
        }

        NumberFormat numberFormat = NumberFormat.getIntegerInstance();
        // Holds 101 entries: the prompt plus ages 0 through 99.
        ageLabels = new String[101];
        ageLabels[0] = getString(R.string.select_age);
        for (int i = 1; i < ageLabels.length; i++) {
            ageLabels[i] = numberFormat.format(i - 1);
        }

        initSetupToolbar(getString(R.string.profile), null);

        nextButton = findViewById(R.id.profile_kid_next_button);
        nameInput = findViewById(R.id.profile_kid_name_input);
        nameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nextButton.setEnabled(s != null && s.toString().trim().length() > 0);
            }
        });

        ageInput = findViewById(R.id.profile_kid_age_input);
        ageInput.setOnClickListener(view -> {
            String currentText = ageInput.getText().toString().trim();
            // Turns the shown age back into a picker index, so text "7" preselects index 8. Empty
            // text preselects index 0, the prompt.
            int defaultSelection = !currentText.isEmpty() ? (Integer.parseInt(currentText) + 1) : 0;
            new NumberPickerDialog(ProfileSetupActivity.this,
                    (picker, oldValue, newValue) -> {
                        String newText = "";
                        // Choosing the prompt (index 0) empties the field, and saveInputs then
                        // stores the no-age value.
                        if (newValue > 0) {
                            newText = ageLabels[newValue].trim();
                        }

                        ageInput.setText(newText);
                    },
                    ageLabels, defaultSelection).show();
        });

        boyImage = findViewById(R.id.profile_kid_boy_image);
        boyLabel = findViewById(R.id.profile_kid_boy_label);
        girlImage = findViewById(R.id.profile_kid_girl_image);
        girlLabel = findViewById(R.id.profile_kid_girl_label);

        findViewById(R.id.profile_kid_boy_button)
                .setOnClickListener(v -> updateGenderSelection(Gender.Male));
        findViewById(R.id.profile_kid_girl_button)
                .setOnClickListener(v -> updateGenderSelection(Gender.Female));

        nextButton.setOnClickListener(v -> {
            // Must run before the intent is built so the sleep screen receives the name, age and
            // gender currently on screen.
            saveInputs();
            startActivityForResult(ProfileSleepActivity
                            .createIntent(ProfileSetupActivity.this, kid),
                    profileRequestCode);
        });

        findViewById(R.id.profile_kid_why_link).setOnClickListener(v -> {
            ArrayList<DescriptionBlock> blocks = new ArrayList<>(Arrays.asList(
                    new DescriptionBlock(getString(R.string.first_name_to_identify_child,
                            getString(R.string.app_name))),
                    new DescriptionBlock(getString(R.string.name_to_display_in_app)),
                    new DescriptionBlock(getString(R.string.require_bed_wake_times)),

                    new DescriptionBlock(getString(R.string.age_gender_collection_details)),
                    new DescriptionBlock(getString(R.string.option_add_child_photo)),
                    new DescriptionBlock(null, null,
                            getString(R.string.legal_info_privacy_policy),
                            DescriptionActivity.LinkAction.OPEN_PRIVACY_POLICY)
            ));

            Intent intent = DescriptionActivity.Companion.createIntent(
                    ProfileSetupActivity.this,
                    getString(R.string.why_we_ask_sentence),
                    blocks);
            startActivity(intent);
        });

        if (kid.getAge() > 99) {
            kid = kid.withAge(127);
        }

        nameInput.setText(kid.getName());
        ageInput.setText(kid.getAge() == 127 ? "" :
                ageLabels[kid.getAge() + 1].trim());
        updateGenderSelection(kid.getGender());
        nextButton.setEnabled(kid.getName() != null && kid.getName().trim().length() > 0);
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation. Only the positive button runs the default back handling; any
        // other choice keeps the user on this screen.
        CommonUtils.buildExitDialog(this, (dialog, id) -> {
            if (id == DialogInterface.BUTTON_POSITIVE) {
                super.onBackPressed();
            }
        }).show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copies the current field values into kid first, so a recreated activity restores what
        // was typed rather than an older copy.
        saveInputs();

        outState.putParcelable("PARTIAL_KID_KEY", kid);

        super.onSaveInstanceState(outState);
    }

    // When finishing, clear out the files left in the temporary directory.
    @Override
    public void onDestroy() {
        // isFinishing is false when the activity is only being recreated, for example on rotation,
        // so the temporary pictures survive that case.
        if (isFinishing()) {
            File picturesTempDir = FileUtil.getTempPicturesDir(this);
            if (picturesTempDir.isDirectory()) {
                String[] tempFiles = picturesTempDir.list();
                if (tempFiles != null) {
                    for (String tempFileName : tempFiles) {
                        if (!TextUtils.isEmpty(tempFileName)) {
                            File tempFile = new File(picturesTempDir, tempFileName);
                            tempFile.delete();
                        }
                    }
                }
            }
        }
        super.onDestroy();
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
        if (requestCode == profileRequestCode) {
            // A finished profile is forwarded unchanged to this activity's caller and the screen
            // closes. ProfileSleepActivity does the same, so the whole chain of setup screens
            // unwinds together.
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
                PartialKid returnKid = data.getParcelableExtra("PARTIAL_KID_KEY");
                if (returnKid != null) {
                    // Back was pressed. Update the kid.
                    kid = returnKid;
                }
            }
        }
    }

    public void saveInputs() {
        String name = nameInput.getText().toString().trim();
        // 127 is stored whenever the age field is empty; onCreate turns it back into an empty
        // field.
        int age = 127;
        if (ageInput.getText().length() > 0) {
            age = Integer.parseInt(ageInput.getText().toString().trim());
        }

        // Gender is read from the image selection states kept by updateGenderSelection. If neither
        // image is selected, the gender is Unknown.
        Gender gender = Gender.Unknown;
        if (boyImage.isSelected()) {
            gender = Gender.Male;
        } else if (girlImage.isSelected()) {
            gender = Gender.Female;
        }

        kid = kid.withName(name).withAge(age).withGender(gender);
    }

    public final void updateGenderSelection(Gender newSelection) {
        int gray = ContextCompat.getColor(this, R.color.gray_text_color);
        int blue = ContextCompat.getColor(this, R.color.blue_text_color);

        // Works as a toggle: a gender ends up selected only if it was requested and was not
        // already selected. Tapping the selected option therefore clears it, picking one option
        // clears the other, and passing Unknown clears both.
        boolean boySelected = (newSelection == Gender.Male) && !boyImage.isSelected();
        boolean girlSelected = (newSelection == Gender.Female) && !girlImage.isSelected();

        boyImage.setSelected(boySelected);
        boyLabel.setTextColor(boySelected ? blue : gray);

        girlImage.setSelected(girlSelected);
        girlLabel.setTextColor(girlSelected ? blue : gray);
    }
}
