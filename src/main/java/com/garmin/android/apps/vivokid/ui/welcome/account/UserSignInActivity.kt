/*
 * Sign-in screen that layers consent handling and post-sign-in routing onto SignInActivity, driven
 * by SignInManager. In onResume it observes SignInManager's opt-in status: an error sends the user
 * back to the welcome screen with a banner, and any other value navigates onward. It also observes
 * SignInManager's privacy consent content, which opens the consent screen. The consent screen's
 * result is handed back to SignInManager in onActivityResult.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account

import android.content.Context
import android.content.Intent
import app.signin.SignInManager
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.SignInDto
import com.garmin.android.apps.vivokid.ui.consent.PrivacyConsentActivity
import com.garmin.android.apps.vivokid.util.UserUtil
import app.util.CommonUtils

class UserSignInActivity : SignInActivity() {
    private val consentRequestCode = nextId()
    companion object {
        fun getStartIntent(context: Context, signInOption: UserWelcomeActivity.SignInOption): Intent {
            return SignInActivity.createIntent(UserSignInActivity::class.java, context, signInOption)
        }
    }

    override fun authSuccess(isNewAccount: Boolean, dto: SignInDto) {
        /**
         * If the user has just created an account, their name can be marked
         * as confirmed immediately.
         */
        if (isNewAccount) {
            UserUtil.nameConfirmed = true
        }

        // The flag is set before calling super, so the base handling runs with it already in
        // place.
        super.authSuccess(isNewAccount, dto)
    }

    /**
     * This does not show a sign-in fragment. It clears the session and restarts the welcome screen
     * in a fresh task, then shows an error banner.
     */
    override fun showSignInFragment() {
        SignInManager.clearSession()
        startActivity(UserWelcomeActivity.getClearTaskIntent(this))
        showErrorBanner(getString(R.string.txt_problem_siging_in, getString(R.string.app_name)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            consentRequestCode -> SignInManager.onPrivacyConsentResult(resultCode)
        }
    }

    override fun onResume() {
        super.onResume()
        CommonUtils.reObserve(SignInManager.optInStatusLiveData, this, androidx.lifecycle.Observer {
            if (it?.error != null) {
                showSignInFragment()
            } else if (it != null) {
                SignInManager.navigateAfterSignIn(this)
            }
        })
        // The consent screen is opened with true as its third argument, where StartupActivity
        // passes false.
        CommonUtils.reObserve(SignInManager.privacyConsentLiveData, this, androidx.lifecycle.Observer {
            it?.apply {
                val content = this
                startActivityForResult(
                    PrivacyConsentActivity.createIntent(
                        this@UserSignInActivity,
                        content,
                        true,
                        SignInManager.userToken,
                        SignInManager.userTokenSecret
                    ), consentRequestCode
                )
            }
        })
    }

}
