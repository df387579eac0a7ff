/*
 * Reauthentication screen opened in sign-in mode. When the same profile signs in again it
 * continues through SignInManager's usual post-sign-in navigation. On a mismatch, or when the user
 * backs out, it signs out and restarts at the welcome screen with a cleared task.
 */
package com.garmin.android.apps.vivokid.ui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.welcome.account.SignInActivity;
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity;

import app.managers.VivokidSettingManager;
import app.signin.SignInManager;

public class RefreshSignInActivity extends AbstractReauthenticationActivity {

    public static final String refreshTag = RefreshSignInActivity.class.getSimpleName();
    /**
     * Allocated after the base class's request codes, because superclass fields are initialized
     * first, so it does not collide with the dialog or consent codes.
     */
    public final int mismatchRequestCode = nextRequestCode();

    public static Intent createIntent(Context context) {
        return SignInActivity.createIntent(RefreshSignInActivity.class, context, UserWelcomeActivity.SignInOption.SignIn);
    }

    @Override
    public void showMismatchDialog() {
        ConfirmationDialogFragment.showErrorWithRequestCode(getSupportFragmentManager(), this, refreshTag, mismatchRequestCode);
    }

    @Override
    public void proceedAfterReauth() {
        SignInManager.INSTANCE.navigateAfterSignIn(this);
    }

    @Override
    public void onBackPressed() {
        // When canGoBackInWeb returns true nothing else happens here, and super.onBackPressed is
        // never called on either path.
        if (canGoBackInWeb()) {
            return;
        }

        // Sign out and go back to user welcome page
        VivokidSettingManager.performSignOut(refreshTag);
        startActivity(UserWelcomeActivity.getClearTaskIntent((Context) this));
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle data) {
        // Any answer on the mismatch dialog signs out; the result code is not checked.
        if (requestCode == mismatchRequestCode) {
            // Sign out and go back to user welcome page
            VivokidSettingManager.performSignOut(refreshTag);
            startActivity(UserWelcomeActivity.getClearTaskIntent((Context) this));
        } else {
            super.onResult(requestCode, resultCode, data);
        }
    }
}
