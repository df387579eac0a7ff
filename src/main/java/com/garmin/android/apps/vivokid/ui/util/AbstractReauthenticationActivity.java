/*
 * Base for screens that ask a known user to sign in again and then check that the same profile
 * came back. authSuccess hands the token and secret to SignInManager, and its results arrive
 * through two LiveData streams observed in onCreate. A privacy consent request opens
 * PrivacyConsentActivity, and the opt-in status leads either to proceedAfterReauth or to
 * showMismatchDialog. The profile id to compare against is captured at creation and kept across
 * recreation. Subclasses decide what proceeding and the mismatch dialog do.
 */
package com.garmin.android.apps.vivokid.ui.util;

import android.content.Intent;
import android.os.Bundle;

import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.ui.consent.PrivacyConsentActivity;
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment;
import com.garmin.android.apps.vivokid.ui.welcome.account.SignInActivity;
import com.garmin.android.apps.vivokid.util.UserUtil;

import app.util.CommonUtils;

import app.signin.SignInManager;

abstract public class AbstractReauthenticationActivity extends SignInActivity {

    public static final String classTag = AbstractReauthenticationActivity.class.getSimpleName();
    /**
     * Request codes are taken from nextRequestCode in field order, so each instance gets distinct
     * codes for its dialog and consent results.
     */
    public final int dialogRequestCode = nextRequestCode();
    public final int consentRequestCode = nextRequestCode();

    public String profileId;

    /**
     * Called when the sign in fragment successfully completed authenticating the user.
     *
     * @param signInDto Information about the account.
     */
    @Override
    public void authSuccess(boolean isNewUser, SignInDto signInDto) {
        SignInManager.INSTANCE.signIn(signInDto.getToken(), signInDto.getSecret(), false);
    }

    @Override
    public void showSignInFragment() {
        // Shows an error dialog in place of a sign-in form; any answer to it cancels and finishes
        // the activity through onResult.
        ConfirmationDialogFragment.showErrorWithRequestCode(getSupportFragmentManager(), this, classTag, dialogRequestCode);
    }

    abstract public void proceedAfterReauth();
    abstract public void showMismatchDialog();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == consentRequestCode) {
            // Forwards the consent screen's result code to SignInManager.
            SignInManager.onPrivacyConsentResult(resultCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The profile to match is the one saved before recreation, else the currently stored
        // profile's id, else an empty string, which a profile with a non-empty id will never
        // equal.
        if (savedInstanceState != null) {
            profileId = savedInstanceState.getString("userProfileId");
        } else if (UserUtil.getUserProfile() != null && UserUtil.getUserProfile().getProfileId() != null) {
            profileId = UserUtil.getUserProfile().getProfileId();
        } else {
            profileId = "";
        }

        CommonUtils.reObserve(SignInManager.optInStatusLiveData, this, result -> {
            if (result != null) {
                // A null result is ignored; an error, a missing stored profile or a different
                // profile id all lead to the mismatch dialog.
                if (result.error != null) {
                    showMismatchDialog();
                } else if (UserUtil.getUserProfile() != null && profileId.equals(UserUtil.getUserProfile().getProfileId())) {
                    proceedAfterReauth();
                } else {
                    showMismatchDialog();
                }
            }
        });

        CommonUtils.reObserve(SignInManager.privacyConsentLiveData, this, consent -> {
            if (consent != null) {
                startActivityForResult(PrivacyConsentActivity.createIntent(this,
                                                                           consent,
                                                                           true,
                                                                           SignInManager.userToken,
                                                                           SignInManager.userTokenSecret),
                                       consentRequestCode);

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("userProfileId", profileId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode == dialogRequestCode) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            super.onResult(requestCode, resultCode, data);
        }
    }

}
