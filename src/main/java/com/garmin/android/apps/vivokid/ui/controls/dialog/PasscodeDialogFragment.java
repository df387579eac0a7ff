/*
 * Collects a passcode in an EditText, marking one of four indicator views per character, and
 * compares the entry with CommonUtils.getPasscode once it reaches four characters. On a match it
 * reports the request code and data bundle to a DialogValueListener on the parent fragment,
 * otherwise the activity, and dismisses. On a mismatch it shows the incorrect-passcode notice and
 * clears the input. The forgot-passcode link turns the dialog into a notice whose button starts
 * PasscodeSignInActivity for a result; onActivityResult then dismisses, showing a banner on
 * RESULT_OK. onStart shows the keyboard and onStop hides it.
 */
package com.garmin.android.apps.vivokid.ui.controls.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.DialogValueListener;
import app.ui.widgets.SimpleTextWatcher;
import app.util2.ViewUtils;
import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.more.family.PasscodeSignInActivity;
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity;

public class PasscodeDialogFragment extends BaseDialogFragment {

    private static final String REQUEST_CODE_KEY = "requestCodeKey";
    private static final String DATA_BUNDLE_KEY = "dataBundleKey";

    public EditText passcodeInput;
    public View incorrectPasscodeView;
    public View forgotPasscodeView;
    public Button negativeButton;

    public int requestCode;
    public Bundle dataBundle;

    public PasscodeDialogFragment() {
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_passcode_dialog, null);
    }

    @Override
    public void initView(final View view) {
        passcodeInput = view.findViewById(R.id.passcode_dialog_text_input);
        // Tapping anywhere on the dialog layout brings the keyboard back for the input.
        view.findViewById(R.id.passcode_dialog_layout).setOnClickListener(v -> ViewUtils.Companion.showKeyboard(passcodeInput));
        negativeButton = view.findViewById(R.id.passcode_dialog_negative_button);
        // At first the negative button only dismisses; the forgot-passcode click replaces this
        // listener.
        negativeButton.setOnClickListener(v -> dismiss());

        forgotPasscodeView = view.findViewById(R.id.passcode_dialog_forgot_passcode);
        forgotPasscodeView.setOnClickListener(v -> {
            ViewUtils.Companion.hideKeyboard(passcodeInput);
            // Hides the action layout and rewrites the header and body, turning the dialog into a
            // sign-in notice.
            view.findViewById(R.id.passcode_action_layout).setVisibility(View.GONE);
            ((TextView)view.findViewById(R.id.passcode_dialog_body_text)).setText(getString(R.string.you_will_need_to_sign_in));
            ((TextView)view.findViewById(R.id.passcode_dialog_header_text)).setText(getString(R.string.forgot_passcode));
            negativeButton.setText(getString(R.string.lbl_ok));
            negativeButton.setOnClickListener(view1 -> {
                Intent passcodeSignInIntent = PasscodeSignInActivity.createIntent(getActivity());
                // NO_HISTORY keeps the sign-in activity off the back stack once the user leaves
                // it.
                passcodeSignInIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // The fragment's own startActivityForResult routes the result to this fragment's
                // onActivityResult with the same request code, which that method checks.
                startActivityForResult(passcodeSignInIntent, requestCode);
            });
        });
        incorrectPasscodeView = view.findViewById(R.id.passcode_dialog_incorrect_passcode);
        passcodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first character typed after a wrong entry hides the incorrect notice and
                // brings the forgot link back.
                if (s.toString().length() > 0) {
                    if (incorrectPasscodeView.getVisibility() == View.VISIBLE) {
                        incorrectPasscodeView.setVisibility(View.GONE);
                        forgotPasscodeView.setVisibility(View.VISIBLE);
                    }
                }
                // Looks up passcode_dialog_circle_1 to _4 by resource name and selects circle i
                // only when at least i characters are typed; for example, two characters select
                // circles 1 and 2 and clear 3 and 4. getActivity must be non-null here.
                for (int i = 1; i <= 4; i++) {
                    String identifier = "passcode_dialog_circle_" + i;
                    int id = getResources().getIdentifier(identifier, "id", getActivity().getPackageName());
                    View v = view.findViewById(id);
                    v.setSelected(s.toString().length() >= i);
                }
                // The comparison runs only when the length is exactly four.
                if (s.toString().length() == 4) {
                    // Once passcode is 4 digits, check if it's correct
                    if (passcodeInput.getText().toString().equals(CommonUtils.getPasscode())) {
                        DialogValueListener listener = null;
                        Fragment parentFragment = getParentFragment();
                        if (parentFragment != null && parentFragment instanceof DialogValueListener) {
                            listener = (DialogValueListener) parentFragment;
                        } else {
                            FragmentActivity activity = getActivity();
                            if (activity != null && activity instanceof DialogValueListener) {
                                listener = (DialogValueListener) activity;
                            }
                        }
                        if(listener != null) {
                            listener.onResult(requestCode, dataBundle);
                        }
                        dismiss();
                    } else {
                        incorrectPasscodeView.setVisibility(View.VISIBLE);
                        forgotPasscodeView.setVisibility(View.GONE);
                        // Clearing the text fires this watcher again with an empty string, which
                        // clears all four circles; the incorrect notice stays visible because the
                        // length check fails.
                        passcodeInput.setText("");
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this dialog's request code are handled; whatever the result code, the
        // dialog dismisses afterwards.
        if (requestCode == this.requestCode) {
            // Only show "saved" banner if activity returned with RESULT_OK
            if (resultCode == Activity.RESULT_OK) {
                // The banner needs an AbstractBannerActivity host; with any other host the dialog
                // just dismisses.
                if (getActivity() instanceof AbstractBannerActivity) {
                    AbstractBannerActivity activity = (AbstractBannerActivity) getActivity();
                    activity.showInfoBanner(getString(R.string.passcode_saved));
                }
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            // Figure out the requestCode
            requestCode = args.getInt(REQUEST_CODE_KEY);
            // Pull in the bundle data that was added
            dataBundle = args.getParcelable(DATA_BUNDLE_KEY);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A touch outside the dialog does not cancel it, so the user has to enter the passcode or
        // press the negative button.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart focuses the input and opens the keyboard each time the dialog becomes visible,
        // and onStop hides it again.
        ViewUtils.Companion.focusWithKeyboard(passcodeInput);
    }

    @Override
    public void onStop() {
        ViewUtils.Companion.hideKeyboard(passcodeInput);
        super.onStop();
    }
}
