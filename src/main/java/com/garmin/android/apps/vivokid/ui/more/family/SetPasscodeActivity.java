/*
 * Sets a four-digit passcode in two steps and sends it to the server. The first Done with four
 * characters stores the entry in confirmPasscode and asks for it again. The second Done compares
 * the two entries, and a mismatch dialog's result returns to the first step. On a match the value
 * is copied to passcode. If no passcode is stored yet, KidModeSetupActivity runs first and
 * submitPasscode is called only on RESULT_OK; otherwise it submits at once. On success the
 * passcode is stored locally, RESULT_OK is set and the activity finishes; onStop cancels a pending
 * request.
 */
package com.garmin.android.apps.vivokid.ui.more.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall;
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback;
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.more.settings.KidModeSetupActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity;
import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.garmin.proto.generated.FamilyManagement;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;

import app.managers.VivokidSettingManager;
import app.ui.dialog.DialogResultListener;
import app.ui.widgets.SimpleTextWatcher;
import app.util2.FutureUtil;
import app.util2.ViewUtils;

import app.util.CommonUtils;

/**
 * Set or change passcode.
 */
public class SetPasscodeActivity extends AbstractToolbarActivity implements DialogResultListener {
    public static final String TAG = SetPasscodeActivity.class.getSimpleName();

    /**
     * Request code that onActivityResult matches for the kid-mode setup screen.
     */
    public final int kidModeRequestCode = nextId();
    /**
     * Request code of the mismatch dialog, matched in onResult and also used to build that
     * dialog's fragment tag.
     */
    public final int dialogRequestCode = nextId();

    public EditText passcodeInput;

    public TextView digit1;
    public TextView digit2;
    public TextView digit3;
    public TextView digit4;
    public TextView passcodeLabel;

    public View loadingView;
    public View contentLayout;
    public TextView errorView;
    /**
     * Held so onStop can cancel a request that is still pending.
     */
    public ListenableFuture<FamilyManagement.CreatePasscodeResponse> createPasscodeFuture;

    /**
     * Empty means the first entry step; otherwise it holds the first entry, which is awaiting
     * confirmation.
     */
    @NonNull
    public String confirmPasscode = "";
    /**
     * Set only after both entries match, saved across recreation, and sent by submitPasscode.
     */
    public String passcode = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_passcode);

        initHeaderToolbar(getString(R.string.set_passcode), R.drawable.ic_cancel);

        if (savedInstanceState != null) {
            // Only the matched passcode is restored; confirmPasscode is not saved, so a rebuilt
            // screen starts at the first entry step.
            passcode = savedInstanceState.getString("setPasscodeBundleKey");
        }

        loadingView = findViewById(R.id.set_passcode_loading_view);
        loadingView.setVisibility(View.GONE);

        passcodeLabel = findViewById(R.id.set_passcode_label);

        passcodeInput = findViewById(R.id.set_passcode_edittext);
        passcodeInput.requestFocus();

        // When the input is touched (not just the digits), focus the end of the input
        passcodeInput.setOnTouchListener((v, event) -> {
            // The touch is forwarded to the field's own handling, then the cursor moves to the
            // end; returning true stops the event being handled twice.
            passcodeInput.onTouchEvent(event);
            passcodeInput.setSelection(passcodeInput.getText().length());
            return true;
        });

        // The digit views are assigned further down; the watcher runs only on later text changes,
        // after onCreate has finished.
        passcodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();

                // Each box shows one character when the input is long enough: "12" shows 1, 2,
                // blank, blank, and characters past the fourth are not shown.
                digit1.setText(input.length() > 0 ? input.substring(0, 1) : "");
                digit2.setText(input.length() > 1 ? input.substring(1, 2) : "");
                digit3.setText(input.length() > 2 ? input.substring(2, 3) : "");
                digit4.setText(input.length() > 3 ? input.substring(3, 4) : "");
                // Any edit hides the length error.
                errorView.setVisibility(View.GONE);
            }
        });

        digit1 = findViewById(R.id.set_passcode_digit1);
        digit2 = findViewById(R.id.set_passcode_digit2);
        digit3 = findViewById(R.id.set_passcode_digit3);
        digit4 = findViewById(R.id.set_passcode_digit4);
        errorView = findViewById(R.id.set_passcode_error);
        contentLayout = findViewById(R.id.set_passcode_content_layout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("setPasscodeBundleKey", passcode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Ensures keyboard is shown when screen is opened
        Window window = getWindow();

        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu action clears a previous error before it is handled.
        errorView.setVisibility(View.GONE);
        switch (item.getItemId()) {
            case android.R.id.home:
                // Close Activity
                onBackPressed();
                return true;
            case R.id.menu_item_done:
                // Exactly four characters are needed to move on; any other length only shows the
                // error.
                if (passcodeInput.getText().length() == 4) {
                    if (confirmPasscode.isEmpty()) {
                        setConfirmStep(true);
                    } else if (confirmPasscode.equals(passcodeInput.getText().toString())) {
                        passcode = confirmPasscode;

                        // When CommonUtils.getPasscode() returns null or empty, kid-mode setup
                        // runs before the passcode is submitted.
                        if (TextUtils.isEmpty(CommonUtils.getPasscode())) {
                            startActivityForResult(KidModeSetupActivity.createIntent(this),
                                    kidModeRequestCode);
                        } else {
                            submitPasscode();
                        }
                    } else {
                        // The dialog carries dialogRequestCode, so its answer reaches onResult,
                        // which resets to the first step.
                        ConfirmationDialogFragment.newInstance(dialogRequestCode,
                                getString(R.string.passcode_mismatch),
                                getString(R.string.try_again_sentence),
                                null,
                                null,
                                false,
                                null,
                                null)
                                .show(getSupportFragmentManager(), TAG + dialogRequestCode);
                    }
                } else {
                    errorView.setVisibility(View.VISIBLE);
                }

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Cancels any pending request and restores the content view, so the screen is not left in
        // the loading state.
        FutureUtil.cancelFuture(createPasscodeFuture);
        showLoading(false);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == kidModeRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                submitPasscode();
            } else {
                // If kid-mode setup is cancelled, this activity finishes with RESULT_CANCELED, and
                // nothing is sent.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, SetPasscodeActivity.class);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle data) {
        // Any answer from the mismatch dialog clears the first entry and asks for a new passcode;
        // other request codes go to the superclass.
        if (requestCode == dialogRequestCode) {
            setConfirmStep(false);
        } else {
            super.onResult(requestCode, resultCode, data);
        }
    }

    public final void submitPasscode() {
        showLoading(true);

        createPasscodeFuture = FamilyDataManager.createPasscode(passcode);
        // The field is reassigned to the wrapped future, which is the one the callback observes
        // and onStop cancels.
        createPasscodeFuture = FutureUtil.withLoadingDeferral(createPasscodeFuture, MinimumExecutionCall.STANDARD_EXECUTION);

        FluentFuture.from(createPasscodeFuture).addCallback(new AbstractUICallback<FamilyManagement.CreatePasscodeResponse>(this) {
            @Override
            public void doOnSuccess(FamilyManagement.CreatePasscodeResponse response) {
                showLoading(false);

                // Only the first constant of the status enum counts as success; any other status
                // is logged and the generic error is shown while the screen stays open.
                if (response.getStatusCode().ordinal() == 0) {
                    // The passcode is stored locally under "keyPasscode" before the result is set
                    // and the activity finishes.
                    VivokidSettingManager.putString("keyPasscode", passcode);

                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Logging.w(TAG, "Received bad status code while saving passcode: " + response.getStatusCode());
                    ConfirmationDialogFragment.showGenericErrorIfNotShowing(getSupportFragmentManager(), SetPasscodeActivity.this);
                }
            }

            @Override
            public void doOnFailure(Throwable throwable) {
                // A NotFamilyMemberException goes to showFamilyNotFound without hiding the loading
                // view here; other failures restore the content and show the generic error.
                if (throwable instanceof NotFamilyMemberException) {
                    showFamilyNotFound();
                } else {
                    showLoading(false);
                    Logging.w(TAG, "Failed to save passcode: " + throwable.getMessage());

                    ConfirmationDialogFragment.showGenericErrorIfNotShowing(getSupportFragmentManager(), SetPasscodeActivity.this);
                }
            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * When loading is shown, the keyboard is hidden first, then the content layout and the loading
     * view swap visibility.
     */
    public final void showLoading(boolean show) {
        if (show) {
            ViewUtils.Companion.hideKeyboard(passcodeInput);
        }

        contentLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);

        setCoinsUpdated(!show);
    }

    /**
     * true captures the current input as the first entry; false discards it. Either way the input
     * is cleared, which runs the watcher, blanking the digits and hiding the error.
     */
    public final void setConfirmStep(boolean isConfirm) {
        if (isConfirm) {
            confirmPasscode = passcodeInput.getText().toString();
            passcodeLabel.setText(getString(R.string.reenter_your_passcode));
        } else {
            confirmPasscode = "";
            passcodeLabel.setText(getString(R.string.set_your_passcode));
        }

        passcodeInput.setText("");
        ViewUtils.Companion.focusWithKeyboard(passcodeInput);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static forwarder to showLoading on the given instance.
     */
    public static void setLoading(SetPasscodeActivity setPasscodeActivity, boolean isLoading) {
        setPasscodeActivity.showLoading(isLoading);
    }
}
