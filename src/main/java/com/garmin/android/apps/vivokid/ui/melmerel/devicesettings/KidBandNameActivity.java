/*
 * Lets the user choose the text a kid's band shows as its display name, and, on devices that
 * support it, whether that name is private. In setup mode, the save button checks the name and
 * moves on to watch face or band icon selection. That screen's result gets the name and privacy
 * applied and is returned under RESULT_SETTINGS. In edit mode the save button is hidden, and back
 * returns the name and privacy directly. The device type decides privacy support, the name length
 * limit and how the preview bitmap of the band screen is drawn.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.devicesettings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.garmin.android.apps.vivokid.util.enums.FontType;
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType;
import com.garmin.android.apps.vivokid.util.enums.WatchFaceType;

import app.util.CommonUtils;

import app.device.graphic.DeviceResourceMapper;
import app.util2.FontUtil;
import app.melmerel.devicesettings.KidBandNameWatcher;
import core.kid.KidProfile2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

public class KidBandNameActivity extends AbstractBannerActivity implements View.OnClickListener {
    private static final String KID_EXTRA_KEY = "kidKey";
    private static final String KID_NAME_EXTRA_KEY = "kidNameKey";
    private static final String IS_EDIT_MODE_KEY = "isEditModeKey";
    private static final String DISPLAY_NAME_KEY = "displayNameKey";
    private static final String DISPLAY_NAME_PRIVATE_KEY = "displayNamePrivateKey";
    private static final String DEVICE_TYPE_KEY = "deviceTypeKey";
    private static final String DEVICE_ID_KEY = "deviceIdKey";
    private static final String AVAILABLE_AVATARS_KEY = "availableAvatarsKey";
    /**
     * Key for the ConfiguredSettings read from the selection screen's result and written to this
     * screen's own result.
     */
    private static final String RESULT_SETTINGS_KEY = "RESULT_SETTINGS";
    /**
     * Request code shared by the watch face and band icon launches; onActivityResult handles both
     * alike.
     */
    public final int requestCode = nextId();
    /**
     * Boxed so that its absence can be told apart: createEditIntent never sets it, and a null
     * value makes the save button fall back to onBackPressed.
     */
    public Long deviceId;
    /**
     * Set in onCreate and read by getDeviceScreenBitmap, onSaveInstanceState and onActivityResult.
     */
    public String displayName;
    public boolean displayNamePrivate;
    public boolean supportsPrivacy;
    public EditText nameEditText;
    public SwitchCompat privacySwitch;
    /**
     * True only for intents built by createEditIntent.
     */
    public boolean isEditMode;
    public GarminDeviceType deviceType;
    public ArrayList<? extends DeviceResourceMapper> availableAvatars;
    @Nullable
    public KidProfile2 kid;
    public DeviceOutlineView bandImageView;

    /**
     * Builds the setup-mode intent. kidName is trimmed here, so it must not be null. The product
     * number is turned into a string to look up the GarminDeviceType, which onCreate requires to
     * be non-null and one of the four supported types.
     */
    public static Intent createIntent(
            final Context context,
            final KidProfile2 kid,
            final String kidName,
            final int productNumber,
            final long deviceId,
            final ArrayList<? extends DeviceResourceMapper> availableAvatars
    ) {
        final Intent intent = new Intent(context, KidBandNameActivity.class);
        intent.putExtra(KID_EXTRA_KEY, kid);
        intent.putExtra(KID_NAME_EXTRA_KEY, kidName.trim());
        intent.putExtra(DEVICE_ID_KEY, Long.valueOf(deviceId));
        intent.putExtra(DEVICE_TYPE_KEY, GarminDeviceType.fromProductNumber(String.valueOf(productNumber)));
        intent.putExtra(AVAILABLE_AVATARS_KEY, availableAvatars);
        return intent;
    }

    /**
     * Builds the edit-mode intent from the kid's name and the current name and privacy. A null
     * display name becomes an empty string, which onCreate then replaces with a name derived from
     * the kid's name. No kid, device id or avatars are passed.
     */
    public static Intent createEditIntent(final Context context, @NonNull final KidProfile2 kid,
            @Nullable final String displayName, final boolean displayNamePrivate, final GarminDeviceType deviceType) {
        final Intent intent = new Intent(context, KidBandNameActivity.class);
        intent.putExtra(KID_NAME_EXTRA_KEY, kid.getName());
        intent.putExtra(IS_EDIT_MODE_KEY, true);
        intent.putExtra(DISPLAY_NAME_KEY, displayName == null ? "" : displayName.trim());
        intent.putExtra(DISPLAY_NAME_PRIVATE_KEY, displayNamePrivate);
        intent.putExtra(DEVICE_TYPE_KEY, deviceType);
        return intent;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kid_band_name);
        privacySwitch = findViewById(R.id.band_name_private_switch);
        bandImageView = findViewById(R.id.band_name_band_image_view);
        final Intent startIntent = getIntent();
        // Mode and device data always come from the intent; only the name and privacy are restored
        // from saved state.
        isEditMode = startIntent.getBooleanExtra(IS_EDIT_MODE_KEY, false);
        kid = (KidProfile2) startIntent.getSerializableExtra(KID_EXTRA_KEY);
        final String kidDisplayName = startIntent.getStringExtra(KID_NAME_EXTRA_KEY);
        deviceId = (Long) startIntent.getSerializableExtra(DEVICE_ID_KEY);
        deviceType = (GarminDeviceType) startIntent.getSerializableExtra(DEVICE_TYPE_KEY);
        // The device type drives privacy support, the name limit and the preview drawing, so the
        // screen cannot work without it.
        if (deviceType == null) {
            throw new IllegalStateException("Can't change device name without valid device type.");
        }
        // Only the original vivofit jr. cannot hide its display name.
        switch (deviceType) {
            case VivofitJr:
                supportsPrivacy = false;
                break;
            case VivofitJr2:
            case VivofitJr3:
            case GarminFitJr3:
                supportsPrivacy = true;
                break;
            // Any other device type is rejected outright.
            default:
                throw new NoWhenBranchMatchedException();
        }
        availableAvatars = (ArrayList<? extends DeviceResourceMapper>) startIntent
                .getSerializableExtra(AVAILABLE_AVATARS_KEY);
        // Restore state after recreation.
        if (savedInstanceState != null) {
            displayName = savedInstanceState.getString(DISPLAY_NAME_KEY);
            displayNamePrivate = savedInstanceState.getBoolean(DISPLAY_NAME_PRIVATE_KEY);
        }
        else {
            displayName = startIntent.getStringExtra(DISPLAY_NAME_KEY);
            displayNamePrivate = startIntent.getBooleanExtra(DISPLAY_NAME_PRIVATE_KEY, false);
            // Setup intents never carry a display name, so this branch always runs for them on
            // first creation.
            if (displayName == null || displayName.isEmpty()) {
                // Initialize display name to match kid name.
                final int nameLimit = CommonUtils.nicknameLimit(deviceType);
                if (nameLimit < 0) {
                    throw new IllegalArgumentException("Requested character count " + nameLimit + " is less than zero.");
                }
                // Cuts the kid's name to the device limit before checking it. For example, a limit
                // of 8 turns "Ana-Maria" into "Ana-Mari", which fails the check below because of
                // the hyphen and leaves the name empty.
                final String truncatedName = kidDisplayName.substring(0, Math.min(nameLimit, kidDisplayName.length()));
                // Only letters, digits and whitespace can be shown on the device.
                if (Pattern.compile("^[\\sa-zA-Z0-9]*$").matcher(truncatedName).matches()) {
                    displayName = truncatedName;
                }
                else {
                    // An empty name here means the user must type one; isNameEmpty blocks saving
                    // until then.
                    displayName = "";
                }
            }
        }
        // Setup mode uses the setup toolbar; edit mode gets a back arrow that
        // onOptionsItemSelected turns into back.
        if (!isEditMode) {
            initSetupToolbar(getString(R.string.display_text_sentence), null);
        }
        else {
            initHeaderToolbar(getString(R.string.display_text_sentence), R.drawable.ic_back_android);
        }
        // The help screen always explains the name's use and ends with a privacy policy link; the
        // paragraph about the name also being shown appears only for devices that support privacy.
        findViewById(R.id.band_name_how_used_button).setOnClickListener(view -> {
            final ArrayList<DescriptionBlock> blocks = new ArrayList<>(Arrays.asList(
                    new DescriptionBlock(getString(R.string.display_text_used_to_identify, deviceType.getDisplayName())),
                    new DescriptionBlock(getString(R.string.name_to_display_on_screen))));
            if (supportsPrivacy) {
                blocks.add(new DescriptionBlock(getString(R.string.display_text_is_also_shown)));
            }
            blocks.add(new DescriptionBlock(
                    null,
                    null,
                    getString(R.string.legal_info_privacy_policy),
                    DescriptionActivity.LinkAction.OPEN_PRIVACY_POLICY));
            startActivity(DescriptionActivity.Companion.createIntent(this, getString(R.string.display_text_usage), blocks));
        });
        // The preview bitmap is drawn once, from displayName as it stands at this point.
        bandImageView.setDeviceOutline(deviceType, getDeviceScreenBitmap());
        privacySwitch.setChecked(displayNamePrivate);
        // Keeps displayNamePrivate in step with the switch, so saved state and the settings result
        // see the current choice.
        privacySwitch.setOnCheckedChangeListener((buttonView, checked) -> displayNamePrivate = checked);
        // The whole privacy group is hidden for a device type without privacy support, so
        // displayNamePrivate then stays at its initial value.
        findViewById(R.id.privacy_view_group).setVisibility(supportsPrivacy ? View.VISIBLE : View.GONE);
        nameEditText = findViewById(R.id.band_name_edit_text);
        // Caps input at the device's nickname limit and upper-cases it as typed.
        nameEditText.setFilters(
                new InputFilter[]{
                        new InputFilter.LengthFilter(CommonUtils.nicknameLimit(deviceType)),
                        new InputFilter.AllCaps()
                }
        );
        nameEditText.addTextChangedListener(new KidBandNameWatcher(this));
        // Set after the watcher is added, so the watcher also receives the initial name.
        nameEditText.setText(displayName);
        final Button button = findViewById(R.id.band_name_save_button);
        button.setOnClickListener(this);
        // Edit mode has no save button; leaving with back is how changes are returned.
        if (isEditMode) {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putString(DISPLAY_NAME_KEY, displayName);
        bundle.putBoolean(DISPLAY_NAME_PRIVATE_KEY, displayNamePrivate);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onBackPressed() {
        // In edit mode back is the save action. An empty or blank name keeps the screen open
        // behind a dialog; otherwise the name and switch state are returned with RESULT_OK.
        if (isEditMode) {
            if (isNameEmpty()) {
                showNameRequiredDialog();
            }
            else {
                // Reads the edit text and the switch directly rather than the fields.
                final String displayName = nameEditText.getText().toString();
                final boolean isPrivate = privacySwitch.isChecked();
                final Intent result = new Intent();
                result.putExtra(DISPLAY_NAME_KEY, displayName);
                result.putExtra(DISPLAY_NAME_PRIVATE_KEY, isPrivate);
                setResult(RESULT_OK, result);
                finish();
            }
        }
        else {
            // In setup mode back asks for confirmation, and only the positive button runs the
            // default back handling that closes the screen.
            CommonUtils.buildExitDialog(this, (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    super.onBackPressed();
                }
            }).show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.band_name_save_button) {
            if (isNameEmpty()) {
                showNameRequiredDialog();
            }
            else if (deviceId != null) {
                // Devices with watch faces go to watch face selection, others to band icon
                // selection; both results arrive in onActivityResult under requestCode.
                if (CommonUtils.supportsWatchFace(deviceType)) {
                    // When kid is null nothing is launched, because the watch face list depends on
                    // the kid's adventure.
                    if (kid != null) {
                        // Show watch face selection screen.
                        List<WatchFaceType> watchFaces = WatchFaceType.Companion.getWatchFacesForAdventure(kid.getWorldPartNumber());
                        Intent intent = WatchFaceSelectionActivity.IntentFactory.createIntent(
                                this,
                                watchFaces,
                                deviceId,
                                deviceType,
                                availableAvatars,
                                displayName);
                        startActivityForResult(intent, requestCode);
                    }
                }
                else {
                    // Show band icon selection screen.
                    Intent intent = KidBandIconActivity.Companion.createNewIntent(
                            this, deviceId, availableAvatars, deviceType);
                    startActivityForResult(intent, requestCode);
                }
            }
            else {
                // Without a device id there is no next step, so saving behaves like back.
                onBackPressed();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the watch face or band icon selection.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // A RESULT_OK without data, or without settings, throws instead of finishing with an
            // incomplete result.
            if (data == null) {
                throw new IllegalStateException("Missing result object.");
            }
            ConfiguredSettings settings;
            if (CommonUtils.supportsWatchFace(deviceType)) {
                settings = data.getParcelableExtra(RESULT_SETTINGS_KEY);
            }
            else {
                settings = data.getParcelableExtra(RESULT_SETTINGS_KEY);
            }
            // Apply the display name and privacy setting to the selection,
            // then finish the activity with this result.
            if (settings != null) {
                // The selection screen's device settings get the name and privacy chosen here,
                // while its band icon and watch face are passed through as received.
                final DeviceSettings updatedDeviceSettings = settings.getDeviceSettings()
                        .copyWithName(displayName)
                        .copyWithPrivacy(displayNamePrivate);
                final ConfiguredSettings updatedSettings = new ConfiguredSettings(
                        updatedDeviceSettings,
                        settings.getCustomBandIcon(),
                        settings.getWatchFace());
                final Intent result = new Intent();
                result.putExtra(RESULT_SETTINGS_KEY, updatedSettings);
                setResult(RESULT_OK, result);
                finish();
            }
            else {
                throw new IllegalStateException("Missing settings result.");
            }
        }
    }

    /**
     * Blank input such as "   " counts as empty because the text is trimmed first.
     */
    public final boolean isNameEmpty() {
        return nameEditText.getText() == null || TextUtils.isEmpty(nameEditText.getText().toString().trim());
    }

    public final void showNameRequiredDialog() {
        ConfirmationDialogFragment.showMessageWithPositive(
                getSupportFragmentManager(),
                getString(R.string.display_text_required),
                getString(R.string.display_text_error),
                getString(R.string.lbl_ok));
    }

    /**
     * Draws a square preview of the band screen, screenSize pixels per side, showing the current
     * displayName; the layout depends on the device family.
     */
    public final Bitmap getDeviceScreenBitmap() {
        final GarminDeviceType type = deviceType;
        final String text = displayName;
        final int screenSize = CommonUtils.screenSizePx(type, this);
        final Bitmap bitmap;
        switch (type) {
            case VivofitJr:
            case VivofitJr2: {
                bitmap = Bitmap.createBitmap(screenSize, screenSize, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(ContextCompat.getColor(this, R.color.black_primary_static));
                // Name banner across the bottom of the screen.
                final int bannerHeight = Math.round(canvas.getHeight() * 0.32947975F);
                final Paint bannerPaint = new Paint();
                bannerPaint.setColor(ContextCompat.getColor(this, R.color.white_primary_static));
                canvas.drawRect(new Rect(0, canvas.getHeight() - bannerHeight, canvas.getWidth(), canvas.getHeight()),
                        bannerPaint);
                final float bannerHeightPx = bannerHeight;
                final Resources resources = getResources();
                // With COMPLEX_UNIT_PX the value comes back unchanged, so the name text is 0.85 of
                // the banner height: 56.1 px for a 66 px banner.
                final float nameTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                        0.85F * bannerHeightPx, resources.getDisplayMetrics());
                final Paint namePaint = new Paint();
                namePaint.setTextSize(nameTextSize);
                namePaint.setColor(ContextCompat.getColor(this, R.color.black_primary_static));
                namePaint.setTextAlign(Paint.Align.CENTER);
                namePaint.setAntiAlias(true);
                namePaint.setTypeface(FontUtil.getTypeface(FontType.KHAND_REGULAR, this));
                final Rect nameBounds = new Rect();
                namePaint.getTextBounds(text, 0, text.length(), nameBounds);
                // The baseline sits half the text height below the banner's center, so the glyphs
                // sit roughly centered vertically; for a 66 px banner on a 200 px screen the
                // center is at 167.
                final float bannerCenterY = canvas.getHeight() - bannerHeightPx / 2.0F;
                final float nameBaseline = nameBounds.height() / 2.0F + bannerCenterY;
                canvas.drawText(text, canvas.getWidth() / 2.0F, nameBaseline, namePaint);
                // Sample time above the banner.
                final float timeTextSizeBase = canvas.getWidth() * 0.45F;
                final Resources timeResources = getResources();
                final float timeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, timeTextSizeBase,
                        timeResources.getDisplayMetrics());
                final Paint timePaint = new Paint();
                timePaint.setColor(ContextCompat.getColor(this, R.color.white_primary_static));
                timePaint.setTextAlign(Paint.Align.CENTER);
                timePaint.setAntiAlias(true);
                timePaint.setTextSize(timeTextSize);
                timePaint.setTypeface(FontUtil.getTypeface(FontType.KHAND_REGULAR, this));
                final Rect timeBounds = new Rect();
                final String timeText = getString(R.string.band_settings_default_time);
                timePaint.getTextBounds(timeText, 0, timeText.length(), timeBounds);
                // Centered in the area above the banner: (200 - 66) / 2 = 67 for the example
                // screen.
                final float upperCenterY = (canvas.getHeight() - bannerHeight) / 2.0F;
                final float timeBaseline = timeBounds.height() / 2.0F + upperCenterY;
                canvas.drawText(timeText, canvas.getWidth() / 2.0F, timeBaseline, timePaint);
                break;
            }
            case VivofitJr3:
            case GarminFitJr3: {
                bitmap = Bitmap.createBitmap(screenSize, screenSize, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(ContextCompat.getColor(this, R.color.black_primary_static));
                // These devices show the name as one line of 13 dp text near the top of the screen
                // instead of in a banner.
                final Paint textPaint = new Paint();
                textPaint.setTextSize(CommonUtils.dpToPx(13.0F, this));
                textPaint.setColor(ContextCompat.getColor(this, R.color.white_text_color));
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setAntiAlias(true);
                final Rect textBounds = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), textBounds);
                final float lineCenterY = CommonUtils.dpToPx(23.0F, this) / 2.0F;
                // Subtracting textBounds.bottom accounts for the part below the baseline, so the
                // glyph bounds are centered exactly on the line center at 23 dp / 2 = 11.5 dp,
                // even for text with descenders.
                final float baseline = textBounds.height() / 2.0F + lineCenterY - textBounds.bottom;
                canvas.drawText(text, canvas.getWidth() / 2.0F, baseline, textPaint);
                break;
            }
            default:
                // Only the four supported device types have a preview; onCreate has already
                // rejected any other.
                throw new NoWhenBranchMatchedException();
        }
        return bitmap;
    }
}
