/*
 * Re-authenticates the user before a passcode is set: it is opened through SignInActivity's
 * builder with the SignIn option. On an account mismatch it shows the web sign-in fragment again
 * under a generic error. After a successful re-authentication it launches SetPasscodeActivity and
 * forwards that screen's result to its own caller.
 */
package com.garmin.android.apps.vivokid.ui.more.family;

import android.content.Context;
import android.content.Intent;

import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.util.AbstractReauthenticationActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.SignInActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserSignInWebFragment;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;

public class PasscodeSignInActivity extends AbstractReauthenticationActivity {

    public static Intent createIntent(Context context) {
        // The builder is given this class so the shared sign-in screen opens as this
        // reauthentication subclass.
        return SignInActivity.createIntent(PasscodeSignInActivity.class, context, UserWelcomeActivity.SignInOption.SignIn);
    }

    @Override
    public void showMismatchDialog() {
        dismissLoadingDialog();
        // The loading dialog is dismissed first, then the sign-in fragment is restored so the user
        // can try another account.
        replaceFragment(UserSignInWebFragment.newInstance(signInOption),
                UserSignInWebFragment.signInFragmentTag, false);

        ConfirmationDialogFragment.showGenericErrorIfNotShowing(getSupportFragmentManager(), this);
    }

    @Override
    public void proceedAfterReauth() {
        final Intent intent = SetPasscodeActivity.createIntent(this);

        // Pass the passcode screen's result on to this activity's caller
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

        // This activity stays open; because the result is forwarded, the caller receives
        // SetPasscodeActivity's outcome directly.
        startActivity(intent);
    }
}
