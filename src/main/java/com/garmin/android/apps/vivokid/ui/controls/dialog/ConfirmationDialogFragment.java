/*
 * Builds confirmation and message dialogs whose whole configuration lives in the fragment's
 * argument Bundle. The static show helpers funnel into newInstance with different mixes of request
 * code, button labels, primary-negative flag and data bundle, and onCreateDialog reads those
 * arguments back to construct a ConfirmationDialog. One click listener handles every button press.
 * It looks for a DialogResultListener on the parent fragment, then on the hosting activity, and
 * forwards the request code, the pressed button and the data bundle. A request code of 0, which
 * the overloads without one pass, means no result is delivered.
 */
package com.garmin.android.apps.vivokid.ui.controls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.DialogResultListener;

import com.garmin.android.apps.vivokid.R;
import com.garmin.android.apps.vivokid.ui.util.AbstractDialogFragment;

public class ConfirmationDialogFragment extends AbstractDialogFragment {

    /**
     * Argument keys shared by newInstance, which writes the Bundle, and onCreateDialog, which
     * reads it, so the two must stay in step.
     */
    private static final String REQUEST_CODE_KEY = "REQUEST_CODE_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String BODY_KEY = "BODY_KEY";
    private static final String POSITIVE_KEY = "POSITIVE_KEY";
    private static final String NEGATIVE_KEY = "NEGATIVE_KEY";
    private static final String PRIMARY_NEGATIVE_KEY = "PRIMARY_NEGATIVE_KEY";
    private static final String DATA_BUNDLE_KEY = "DATA_BUNDLE_KEY";
    private static final String POSITIVE_TEXT_COLOR_KEY = "POSITIVE_TEXT_COLOR_KEY";

    /**
     * The framework re-creates dialog fragments through this public no-argument constructor, which
     * is why all settings travel in the arguments rather than in constructor parameters or fields.
     */
    public ConfirmationDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments, as when the fragment was built directly instead of through
        // newInstance, the method falls through to the superclass dialog at the end.
        Bundle args = getArguments();
        if (args != null) {
            final int requestCode = args.getInt(REQUEST_CODE_KEY);
            final String title = args.getString(TITLE_KEY);
            final String body = args.getString(BODY_KEY);
            String positiveText = args.getString(POSITIVE_KEY);
            // The color is stored as a Serializable Integer so that "no color" can be kept as
            // null; if the key holds null or is missing, the cast yields null.
            Integer positiveTextColor = (Integer) args.getSerializable(POSITIVE_TEXT_COLOR_KEY);
            final String positive;
            // A null or empty positive label falls back to the lbl_ok string; for example,
            // showMessage passes null and still gets a labelled positive button.
            if (TextUtils.isEmpty(positiveText)) {
                positive = getString(R.string.lbl_ok);
            } else {
                positive = positiveText;
            }
            String negative = args.getString(NEGATIVE_KEY);
            boolean primaryNegative = args.getBoolean(PRIMARY_NEGATIVE_KEY);
            final Bundle dataBundle = args.getBundle(DATA_BUNDLE_KEY);

            final DialogInterface.OnClickListener dialogListener = (dialog, which) -> {
                DialogResultListener listener = null;
                Fragment parentFragment = getParentFragment();
                // The parent fragment is checked first so that a dialog shown from a child
                // fragment manager reports to that fragment; the activity is consulted only when
                // there is no parent or the parent is not a listener.
                if (parentFragment != null && parentFragment instanceof DialogResultListener) {
                    listener = (DialogResultListener) parentFragment;
                } else {
                    FragmentActivity activity = getActivity();
                    if (activity != null && activity instanceof DialogResultListener) {
                        listener = (DialogResultListener) activity;
                    }
                }
                // Request code 0 suppresses the callback, so dialogs from showMessage,
                // showMessageWithPositive, showSomethingWentWrong and showGenericErrorIfNotShowing
                // never report which button was pressed.
                if (listener != null && requestCode != 0) {
                    // Pass what button they pressed back to the listener
                    listener.onResult(requestCode, which, dataBundle);
                }
            };

            // Among the static helpers here, only showRequestDialogWithBundle, and showSyncPrompt
            // through it, set primaryNegative to true.
            if (primaryNegative) {
                // No cancel listener and no positive text color when the negative button is primary
                return new ConfirmationDialog(getContext(), title, body, positive, negative, dialogListener, null,
                        null);
            }

            // Here the same dialogListener also backs the cancel path through
            // ConfirmationDialog.wrapCancelListener, so a cancel goes through the same listener
            // lookup and request-code check as a button press.
            return new ConfirmationDialog(getContext(), title, body, positive, negative, dialogListener,
                    ConfirmationDialog.wrapCancelListener(dialogListener), positiveTextColor);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    public static void showMessage(
            @NonNull FragmentManager fm,
            @NonNull String title,
            @NonNull String body) {
        // The tag is null and the request code is 0, so nothing is reported back and nothing here
        // stops a second copy from being shown.
        newInstance(title, body, null, null, false)
                .show(fm, null);
    }

    public static void showRequestDialog(
            @NonNull FragmentManager fm,
            @NonNull String tag,
            int requestCode,
            @NonNull String title,
            @NonNull String body,
            @NonNull String positive,
            @NonNull String negative) {
        showRequestDialogWithBundle(fm, tag, requestCode, title, body, positive, negative, null);
    }

    public static void showRequestDialogWithBundle(
            @NonNull FragmentManager fm,
            @NonNull String tag,
            int requestCode,
            @NonNull String title,
            @NonNull String body,
            @NonNull String positive,
            @NonNull String negative,
            @Nullable Bundle dataBundle) {
        // The fragment tag is the caller's tag with the request code appended; for example, tag
        // "sync" and code 3 give "sync3", so different codes under one tag get distinct fragment
        // tags.
        newInstance(requestCode, title, body, positive, negative, true, dataBundle, null)
                .show(fm, tag + requestCode);
    }

    public static void showMessageWithPositive(
            @NonNull FragmentManager fm,
            @NonNull String title,
            @NonNull String body,
            @NonNull String positive) {
        newInstance(title, body, positive, null, false)
                .show(fm, null);
    }

    public static void showRequestMessage(
            @NonNull FragmentManager fm,
            @NonNull String tag,
            int requestCode,
            @NonNull String title,
            @NonNull String body,
            @NonNull String positive) {
        // The negative label is null, and the positive label is the only one supplied.
        newInstance(requestCode, title, body, positive, null, false, null, null)
                .show(fm, tag + requestCode);
    }

    public static void showRequestDialogWithNegative(
            @NonNull FragmentManager fm,
            @NonNull String tag,
            int requestCode,
            @NonNull String title,
            @NonNull String body,
            @NonNull String positive,
            @NonNull String negative) {
        // Same arguments as showRequestDialog, but it goes through showRequestDialogWithData, so
        // primaryNegative is false and the positive button keeps the cancel listener.
        showRequestDialogWithData(fm, tag, requestCode, title, body, positive, negative, null);
    }

    public static void showRequestDialogWithData(
            @NonNull FragmentManager fm,
            @NonNull String tag,
            int requestCode,
            @NonNull String title,
            @NonNull String body,
            @NonNull String positive,
            @NonNull String negative,
            @Nullable Bundle dataBundle) {
        newInstance(requestCode, title, body, positive, negative, false, dataBundle, null)
                .show(fm, tag + requestCode);
    }

    public static void showCancelableRequestDialog(
            @NonNull FragmentManager fm,
            @NonNull String tag,
            int requestCode,
            @NonNull String title,
            @NonNull String body,
            @NonNull String positive,
            @Nullable String negative,
            boolean cancelable) {
        // The fragment is kept as a local so that setCancelable is applied before show, when the
        // dialog has not been created yet.
        DialogFragment dialogFragment = newInstance(requestCode, title, body, positive, negative, false, null, null);
        dialogFragment.setCancelable(cancelable);
        dialogFragment.show(fm, tag + requestCode);
    }

    public static void showPairingNetworkError(
            @NonNull FragmentManager fm,
            @NonNull String tag,
            int requestCode,
            @NonNull Context context) {
        // Goes through showRequestDialog, so the negative "cancel" button is the primary one in
        // this dialog.
        showRequestDialog(fm, tag, requestCode,
                context.getString(R.string.pairing_network_error_title),
                context.getString(R.string.we_encountered_an_error),
                context.getString(R.string.try_again),
                context.getString(R.string.cancel));
    }

    public static void showErrorWithRequestCode(
            @NonNull FragmentManager fm,
            @NonNull Context context,
            @NonNull String tag,
            int requestCode) {
        // The positive label is null, so onCreateDialog substitutes lbl_ok. This helper shows
        // through the base class's showDialog rather than show, and the request code lets the
        // caller see the OK press.
        newInstance(requestCode,
                context.getString(R.string.something_went_wrong_short),
                context.getString(R.string.we_encountered_an_error),
                null, null, false, null, null)
                .showDialog(fm, tag + requestCode);
    }

    public static void showSomethingWentWrong(
            @NonNull FragmentManager fm,
            @NonNull Context context,
            @NonNull String sensorName) {
        // The sensorName argument becomes the body text of the dialog.
        newInstance(context.getString(R.string.something_went_wrong_short),
                sensorName, null, null, false)
            .showDialog(fm, null);
    }

    public static void showSyncPrompt(
            @NonNull FragmentManager fm,
            @NonNull Context context,
            @NonNull String tag,
            int requestCode,
            @Nullable Bundle dataBundle) {
        // Goes through showRequestDialogWithBundle, so "learn how" is the primary negative button,
        // and the data bundle comes back with the result.
        showRequestDialogWithBundle(fm, tag, requestCode,
                context.getString(R.string.sync_to_apply_changes),
                context.getString(R.string.perform_a_manual_sync),
                context.getString(R.string.lbl_ok),
                context.getString(R.string.learn_how),
                dataBundle);
    }

    /**
     * Factory method to get new instance of this fragment with optional negative button and callback tracker
     *
     * @param title               title to display at top of dialog
     * @param body                body to display in the dialog
     * @param positive            text to display in positive button
     * @param negative            text to display in negative button
     * @param primaryNegative     set if negative button should be primary
     * @return new ConfirmationDialogFragment
     */
    public static ConfirmationDialogFragment newInstance(
            String title,
            String body,
            String positive,
            String negative,
            boolean primaryNegative) {
        // Request code 0 and no data bundle or color, so a dialog built this way never calls back
        // to a listener.
        return newInstance(0, title, body, positive, negative, primaryNegative, null, null);
    }

    /**
     * Factory method to get new instance of this fragment with optional negative button and callback tracker
     *
     * @param requestCode int that indicates the request/tracker to use for callbacks
     * @param title       title to display at top of dialog
     * @param body        text to display in the body of the dialog
     * @param positive    text to display in positive button
     * @param negative    text to display in negative button
     * @param primaryNegative set if negative button should be primary
     * @param dataBundle  data to pass back to caller if 2+ requests come from the same requestCode
     * @param positiveTextColor optional color for the positive button text
     * @return new ConfirmationDialogFragment
     */
    public static ConfirmationDialogFragment newInstance(
            int requestCode,
            String title,
            String body,
            String positive,
            String negative,
            boolean primaryNegative,
            @Nullable Bundle dataBundle,
            @Nullable Integer positiveTextColor) {
        ConfirmationDialogFragment dialogFragment = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putInt(REQUEST_CODE_KEY, requestCode);
        args.putString(TITLE_KEY, title);
        args.putString(BODY_KEY, body);
        args.putString(POSITIVE_KEY, positive);
        args.putString(NEGATIVE_KEY, negative);
        args.putBoolean(PRIMARY_NEGATIVE_KEY, primaryNegative);
        args.putBundle(DATA_BUNDLE_KEY, dataBundle);
        // putSerializable accepts a null Integer, which onCreateDialog reads back as "no positive
        // text color".
        args.putSerializable(POSITIVE_TEXT_COLOR_KEY, positiveTextColor);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    public static void showGenericErrorIfNotShowing(
            @NonNull FragmentManager fm,
            @NonNull Context context) {
        // A fixed tag lets a later call find a generic error dialog that is already added.
        final String GENERIC_ERROR_TAG = "GENERIC_ERROR_DIALOG_TAG";
        boolean isDialogShowing = false;
        final DialogFragment genericErrorDialog =
                (DialogFragment) fm.findFragmentByTag(GENERIC_ERROR_TAG);
        // An existing fragment blocks a new one only while its dialog is non-null and showing. If
        // the fragment exists but its dialog is null or hidden, another instance is shown under
        // the same tag.
        if (genericErrorDialog != null && genericErrorDialog.getDialog() != null
                && genericErrorDialog.getDialog().isShowing()) {
            isDialogShowing = true;
        }
        if (!isDialogShowing) {
            newInstance(context.getString(R.string.something_went_wrong_short),
                    context.getString(R.string.we_encountered_an_error), null, null, false)
                    .showDialog(fm, GENERIC_ERROR_TAG);
        }
    }
}
