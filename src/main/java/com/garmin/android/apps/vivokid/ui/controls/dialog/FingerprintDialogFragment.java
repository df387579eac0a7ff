/*
 * Asks for a fingerprint and, on success, passes the request code and data bundle to a
 * DialogValueListener found on the parent fragment or, failing that, the activity. onStart starts
 * authentication with a fresh CancellationSignal kept in a field, and onStop and the cancel button
 * cancel it. Failed and help callbacks add to failedAttempts. On the fifth failure, or on any
 * error whose signal was not cancelled, launchPasscodeFallback dismisses the dialog and hands the
 * same request code and bundle to CommonUtils.showPasscodeDialog. If the permission is missing or
 * no fingerprints are enrolled when the dialog starts, it only dismisses.
 */
package com.garmin.android.apps.vivokid.ui.controls.dialog;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.DialogValueListener;
import app.util.CommonUtils;

import com.garmin.android.apps.vivokid.R;

@TargetApi(23)
public class FingerprintDialogFragment extends BaseDialogFragment {

    private static final String REQUEST_CODE_KEY = "requestCodeKey";
    private static final String DATA_BUNDLE_KEY = "dataBundleKey";

    /**
     * failedAttempts is compared against this limit after each increment, and it is never reset in
     * this class, so it keeps counting across onStop and onStart of the same instance.
     */
    private static final int MAX_ATTEMPTS = 5;

    public TextView titleView;

    public CancellationSignal cancellationSignal;
    public int failedAttempts;

    public int requestCode;
    public Bundle dataBundle;

    public FingerprintDialogFragment() {
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_fingerprint_dialog, null);
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.fingerprint_dialog_title);

        // The signal is cancelled before dismiss so that any error reported for the cancelled
        // request is dropped by the isCanceled check rather than opening the passcode fallback.
        view.findViewById(R.id.fingerprint_dialog_cancel).setOnClickListener(v -> {
            cancelSignal();
            dismiss();
        });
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

    @Override
    public void onResume() {
        super.onResume();
        // Runs in onResume, once the dialog window exists, to stretch it to the full width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is reset on every start, so a leftover "try again" message is cleared even
        // though failedAttempts is kept.
        titleView.setText(getString(R.string.fingerprint_required));

        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(getContext());

        if (CommonUtils.hasFingerprintPermission(getContext()) && fingerprintManager.hasEnrolledFingerprints()) {
            // Any previous request is cancelled before a new one starts, so only one
            // authentication is active per fragment.
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
            }

            // The callbacks capture this local signal rather than the field, so after a restart
            // replaces the field they still test their own request's cancellation state.
            final CancellationSignal signal = new CancellationSignal();
            cancellationSignal = signal;
            fingerprintManager.authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    // Errors from a cancelled request (stop, cancel button, or a restart) are
                    // ignored; any other error goes straight to the passcode fallback without
                    // counting attempts.
                    if (signal.isCanceled()) {
                        return;
                    }
                    dismissAfterError(FingerprintDialogFragment.this);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    // The listener gets the result before dismiss, and with no listener found the
                    // dialog simply closes.
                    DialogValueListener listener = findListener(FingerprintDialogFragment.this);
                    if (listener != null) {
                        listener.onResult(requestCode, dataBundle);
                    }
                    dismiss();
                }

                @Override
                public void onAuthenticationFailed() {
                    onAttemptFailed(FingerprintDialogFragment.this);
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    // Help messages, such as a partial read, count as failed attempts in the same
                    // way as rejections.
                    onAttemptFailed(FingerprintDialogFragment.this);
                }
            }, null);
        } else {
            // If the fingerprint sensor has somehow been turned off or has become unavailable, dismiss
            dismiss();
        }
    }

    @Override
    public void onStop() {
        cancelSignal();
        super.onStop();
    }

    public static DialogValueListener findListener(FingerprintDialogFragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment != null && parentFragment instanceof DialogValueListener) {
            return (DialogValueListener) parentFragment;
        } else {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity instanceof DialogValueListener) {
                return (DialogValueListener) activity;
            }
        }
        return null;
    }

    /**
     * Worked trace: failures 1 through 4 raise the count to 1–4, which is below 5, so the title
     * changes to "try again". The fifth failure makes the count 5 and opens the passcode fallback.
     */
    public static void onAttemptFailed(FingerprintDialogFragment fragment) {
        fragment.failedAttempts++;
        if (fragment.failedAttempts < MAX_ATTEMPTS) {
            // Update the dialog to say that they should try again
            fragment.titleView.setText(fragment.getString(R.string.try_again));
        } else {
            fragment.launchPasscodeFallback();
        }
    }

    public static void dismissAfterError(FingerprintDialogFragment fragment) {
        fragment.launchPasscodeFallback();
    }

    /**
     * Cancels and dismisses first, then chooses the fragment manager the same way findListener
     * chooses the listener: the parent's child manager, otherwise the activity's support manager.
     * If neither is a DialogValueListener, fm stays null when it is passed on.
     */
    public final void launchPasscodeFallback() {
        cancelSignal();
        dismiss();

        // Fallback to passcode
        FragmentManager fm = null;
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof DialogValueListener) {
            fm = parentFragment.getChildFragmentManager();
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof DialogValueListener) {
                fm = activity.getSupportFragmentManager();
            }
        }

        // The same request code and data bundle are carried forward, so the passcode step can be
        // answered with the values the fingerprint step was given.
        CommonUtils.showPasscodeDialog(fm, requestCode, dataBundle);
    }

    public final void cancelSignal() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

}
