/*
 * Collects a guardian's email address and hands it to the hosting InviteGuardianActivity, which
 * sends the invite. The address lives in guardianEmail: the text watcher and onContactPicked write
 * it, the send button reads it, it is saved across recreation, and onResume pushes it back into
 * the field. Tapping the field starts a contacts flow. If READ_CONTACTS is missing, the permission
 * is requested, and the answer only sets a flag that onResume acts on. A grant reopens the flow,
 * and a denial focuses the field and stops further prompts. With the permission held, the activity
 * shows a yes/no dialog, and a picked contact arrives in onContactPicked.
 */
package com.garmin.android.apps.vivokid.ui.more.family;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.BottomBarView;
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.family.CreateFamilyFragment;

import app.ui.widgets.SimpleTextWatcher;
import app.util2.Family2;
import app.util2.FutureUtil;
import app.util2.ViewUtils;

/**
 * Fragment for entering a guardian's email.
 */
public class InviteGuardianFragment extends Fragment {
    /**
     * Passed as the fragment tag of the contacts confirmation dialog in requestContactsPicker.
     */
    public static final String TAG = CreateFamilyFragment.class.getSimpleName();

    /**
     * The one copy of the entered address; it is null until the user types, a contact is picked or
     * a saved value is restored.
     */
    public String guardianEmail;
    public EditText emailField;
    public View sendButton;

    /**
     * Read from the arguments in onCreateView, which runs before onViewCreated, where it selects
     * the toolbar and prompt text.
     */
    public boolean isLogInFlow;
    /**
     * Set in onRequestPermissionsResult and cleared in onResume, so each grant reopens the
     * contacts flow exactly once.
     */
    public boolean contactsPermissionGranted;
    public boolean contactsPermissionDenied;
    /**
     * Once true, taps on the email field behave normally and no longer prompt; only
     * focusEmailField sets it, and nothing in this class clears it.
     */
    public boolean permissionRequestBlocked;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance, and so the permission flags, across configuration changes; the
        // bundle restore below covers the address when the fragment is rebuilt.
        setRetainInstance(true);

        if (savedInstanceState != null) {
            guardianEmail = savedInstanceState.getString("guardianEmailBundleKey");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        final Bundle arguments = getArguments();

        if (arguments != null) {
            // A missing key gives false; with no arguments at all the field keeps its current
            // value.
            isLogInFlow = arguments.getBoolean("isLogInFlowExtraKey", false);
        }

        return inflater.inflate(R.layout.fragment_invite_guardian, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("guardianEmailBundleKey", guardianEmail);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar back icon, is treated as back navigation.
        getActivity().onBackPressed();
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be InviteGuardianActivity, or this cast throws ClassCastException.
        final InviteGuardianActivity activity = (InviteGuardianActivity) getActivity();
        activity.initHeaderToolbar(getString(R.string.invite_guardian_sentence),
                R.drawable.ic_back_android);

        TextView promptView = view.findViewById(R.id.invite_guardian_prompt);

        // The login flow switches the activity to setup mode with the blue back icon, and the
        // prompt text includes the app name.
        if (isLogInFlow) {
            activity.setSetupMode(true);
            activity.initSetupToolbar(getString(R.string.invite_guardian_sentence),
                    R.drawable.ic_back_android_blue);

            promptView.setText(getString(R.string.this_person_will_receive, getString(R.string.app_name)));

            promptView.setTextAppearance(getContext(), R.style.BodyTextStyle);
        } else {
            activity.setSelectedTab(BottomBarView.Tab.MORE);
            activity.initHeaderToolbar(getString(R.string.invite_guardian_sentence),
                    R.drawable.ic_back_android);

            promptView.setText(getString(R.string.settings_invite_guardian_description));

            promptView.setTextAppearance(getContext(), R.style.BodyTextStyle);
        }

        promptView.setGravity(Gravity.START);

        emailField = view.findViewById(R.id.invite_guardian_email);
        sendButton = view.findViewById(R.id.invite_guardian_send_button);

        view.findViewById(R.id.invite_guardian_info_link)
                .setOnClickListener(v -> startActivity(
                        DescriptionActivity.Companion.createIntent(
                                getContext(),
                                getString(R.string.guardians),
                                Family2.Companion.getDescriptionBlocks(getContext())
                        )));

        emailField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit overwrites guardianEmail, including the setText in onResume, so the
                // field and the stored value stay in step.
                guardianEmail = s.toString();
                sendButton.setEnabled(isValidEmail(guardianEmail));
            }
        });

        // Touching the email field offers the contacts picker until the user declines the permission
        emailField.setOnTouchListener((view1, event) -> {
            // Consuming ACTION_UP with true suppresses the normal tap handling while prompts are
            // allowed; once prompts are blocked, false lets the field handle the touch itself.
            if (MotionEvent.ACTION_UP == event.getAction() && !permissionRequestBlocked) {
                requestContactsPicker(activity);
                return true;
            }

            return false;
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connectivity check comes first; when offline, only a banner is shown and
                // nothing is sent.
                if (!FutureUtil.isNetworkConnected(getContext())) {
                    activity.showErrorBanner(getString(R.string.txt_no_internet_connection));
                } else {
                    String emailAddress = guardianEmail != null
                            ? guardianEmail.trim()
                            : "";

                    if (emailAddress.length() > 0) {
                        activity.sendInvite(emailAddress);
                    }
                }
            }
        });

        // Sets the initial button state from any restored address before the user types.
        sendButton.setEnabled(isValidEmail(guardianEmail));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the field from guardianEmail, which also runs the watcher; this is how a value
        // written outside the watcher, for example by onContactPicked, reaches the screen.
        emailField.setText(guardianEmail);

        // The permission result is acted on here rather than in the callback, and each flag is
        // reset before it is acted on, so each result is handled once.
        if (contactsPermissionGranted) {
            contactsPermissionGranted = false;
            requestContactsPicker((InviteGuardianActivity) getActivity());
        } else if (contactsPermissionDenied) {
            contactsPermissionDenied = false;
            focusEmailField();
        }
    }

    /**
     * The user has selected a contact.
     * @param intent data
     */
    public void onContactPicked(Intent intent) {
        // A null intent or an intent without data, as from a cancelled pick, is ignored.
        if (intent != null && intent.getData() != null) {
            Uri contactUri = intent.getData();
            // The last segment of the contact Uri is used as the CONTACT_ID to select that
            // contact's Email rows.
            String id = contactUri.getLastPathSegment();

            Cursor cursor = getContext().getContentResolver().query(Email.CONTENT_URI,
                    null, Email.CONTACT_ID + "=?", new String[]{id}, null);

            if (cursor == null) {
                return;
            }

            try {
                int emailIdx = cursor.getColumnIndex(Email.DATA);

                // Only the first email row is taken. If there are no rows, guardianEmail keeps its
                // previous value, and the banner appears only when that value is also empty.
                if (cursor.moveToFirst()) {
                    guardianEmail = cursor.getString(emailIdx);
                }

                if (TextUtils.isEmpty(guardianEmail)) {
                    ((AbstractBannerActivity)getActivity()).showErrorBanner(getString(R.string.error_no_email_address));
                }
            } catch (Exception e) {
                // Any exception while reading the cursor shows a generic error dialog, and the
                // finally block still closes the cursor.
                ConfirmationDialogFragment.showMessageWithPositive(getActivity().getSupportFragmentManager(),
                        getString(R.string.something_went_wrong),
                        getString(R.string.we_encountered_an_error),
                        getString(R.string.lbl_ok));
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Blocks further contacts prompts from the field's touch listener, then focuses the field with
     * the keyboard so the user can type instead.
     */
    public void focusEmailField() {
        permissionRequestBlocked = true;
        ViewUtils.Companion.focusWithKeyboard(emailField);
    }

    /**
     * Without the permission, the system dialog is requested with code 3 and its answer returns to
     * onRequestPermissionsResult. With it, a yes/no dialog keyed by
     * activity.contactsPermissionRequestCode is shown, and the activity handles that answer.
     */
    public final void requestContactsPicker(InviteGuardianActivity activity) {
        if (!(ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    3
            );
        } else {
            ConfirmationDialogFragment.showRequestDialogWithNegative(
                    activity.getSupportFragmentManager(),
                    TAG,
                    activity.contactsPermissionRequestCode,
                    getString(R.string.permission_contacts),
                    getString(R.string.show_contacts_picker_title),
                    getString(R.string.yes),
                    getString(R.string.no));
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 3 is handled; an empty grantResults array, as from an interrupted request,
        // counts as a denial.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                contactsPermissionGranted = true;
            } else {
                contactsPermissionDenied = true;
            }
        }
    }

    public final boolean isValidEmail(String email) {
        return email != null && email.contains("@") &&
                email.contains(".") && email.trim().length() > 0;
    }
}
