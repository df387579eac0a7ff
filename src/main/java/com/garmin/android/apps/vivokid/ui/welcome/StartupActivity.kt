/*
 * Decides where the app goes at launch. A signed-in user first has consent checked through
 * StartupViewModel, while anyone else goes straight to its startup step. Observers attached in
 * onResume react to three LiveData values from the view model. Consent content opens the privacy
 * consent screen and a consent error shows a retry dialog. An update flag shows a required-update
 * dialog, and a completed opt-in status routes to the next screen. Results from the consent screen
 * and the dialogs call back into the view model, and the activity finishes itself once it has
 * routed.
 */
package com.garmin.android.apps.vivokid.ui.welcome

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.util.CommonUtils
import app.managers.VivokidSettingManager
import app.util2.Family2 as FamilyUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.family.GetOptInStatusResponse
import com.garmin.android.apps.vivokid.ui.consent.ChinaPrivacyWelcomeActivity
import com.garmin.android.apps.vivokid.ui.consent.PrivacyConsentActivity
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.MarketingActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.android.apps.vivokid.util.UserUtil
import java.util.Locale

class StartupActivity : AbstractBannerActivity() {
    private val logTag = "StartupActivity"
    override fun shouldTrackPageView() = false

    /**
     * Request codes come from nextId() and let onActivityResult and onResult tell apart the
     * consent screen, the network-error dialog and the update dialog.
     */
    private val consentRequestCode = nextId()
    private val networkErrorRequestCode = nextId()
    private val updateRequestCode = nextId()

    /**
     * Fetched lazily on first use, after the activity exists; ViewModelProviders keeps the same
     * StartupViewModel across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(StartupViewModel::class.java)
    }

    private fun showUpdateDialog() {
        ConfirmationDialogFragment.showRequestMessage(
            supportFragmentManager,
            logTag,
            updateRequestCode,
            getString(R.string.update_available),
            getString(R.string.a_new_version_available_required, getString(R.string.app_name)),
            getString(R.string.update)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK continues startup; any other result, such as leaving the consent screen
        // with back, finishes this activity.
        if (requestCode == consentRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onStartup()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Signed-in users must pass the consent check before startup goes on; false is passed
        // here, while the retry from the network-error dialog passes true.
        if (UserUtil.isUserSignedIn) {
            viewModel.checkConsent(false)
        } else {
            viewModel.onStartup()
        }
    }

    override fun onResume() {
        super.onResume()

        // reObserve is called on every resume, so the hasHandledResult and hasDisplayedError flags
        // stored on the value itself keep a redelivered value from opening the consent screen or
        // error dialog a second time.
        CommonUtils.reObserve(viewModel.consentContent, this, Observer {
            val content = it?.result
            if (content != null) {
                if (!it.hasHandledResult) {
                    it.hasHandledResult = true
                    val intent = PrivacyConsentActivity.createIntent(this, content, false, UserUtil.userToken, UserUtil.userTokenSecret)
                    startActivityForResult(intent, consentRequestCode)
                }
            } else if (it?.error != null) {
                if (!it.hasDisplayedError) {
                    it.hasDisplayedError = true
                    ConfirmationDialogFragment.showRequestDialogWithNegative(
                        supportFragmentManager, logTag, networkErrorRequestCode,
                        getString(R.string.pairing_network_error_title),
                        getString(R.string.we_encountered_an_error),
                        getString(R.string.try_again),
                        getString(R.string.cancel)
                    )
                }
            }
        })

        CommonUtils.reObserve(viewModel.updateRequired, this, Observer {
            val updateRequired = it
            if (updateRequired != null && !updateRequired.hasHandledResult) {
                updateRequired.hasHandledResult = true
                showUpdateDialog()
            }
        })

        CommonUtils.reObserve(viewModel.optInStatus, this, Observer {
            // Routing waits for a completed status; its result may still be null, in which case no
            // marketing screen follows.
            if (it != null && it.isComplete) {
                routeToNextScreen(it.result)
            }
        })
    }

    override fun onResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        when (requestCode) {
            updateRequestCode -> {
                when (resultCode) {
                    DialogInterface.BUTTON_NEGATIVE -> finish()
                    // The dialog is shown again before the store opens, so coming back to the app
                    // still shows the required-update prompt.
                    DialogInterface.BUTTON_POSITIVE -> {
                        showUpdateDialog()
                        CommonUtils.openStore(this, packageName)
                    }
                }
            }
            networkErrorRequestCode -> {
                when (resultCode) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        viewModel.checkConsent(true)
                    }
                    else -> {
                        VivokidSettingManager.performSignOut(logTag)
                        viewModel.onStartup()
                    }
                }
            }
            else -> super.onResult(requestCode, resultCode, bundle)
        }
    }

    private fun routeToNextScreen(response: GetOptInStatusResponse?) {
        if (UserUtil.isUserSignedIn) {
            // && binds tighter than ||, so sign-out happens when the name is unconfirmed while a
            // profile exists, or when there is no family. For example, nameConfirmed false,
            // hasUserProfile false and hasFamily true leads to the hub.
            if (!UserUtil.nameConfirmed && UserUtil.hasUserProfile || !FamilyUtil.hasFamily) {
                VivokidSettingManager.performSignOut(logTag)
                startActivity(UserWelcomeActivity.getWelcomeIntent(this))
            } else {
                if (ServerUtil.getServerCountry() == Locale.CHINA.country) {
                    ChinaPrivacyWelcomeActivity.setPolicyShown(true)
                }
                startActivity(KidHubActivity.createIntent(this))
            }
        } else {
            startActivity(UserWelcomeActivity.getWelcomeIntent(this))
        }
        // Started after the hub or welcome screen, so the marketing screen sits on top of it; a
        // null response skips it.
        if (response != null) {
            startActivity(MarketingActivity.createIntent(this, response))
        }
        // Finishing takes the startup screen off the back stack, so back does not return to it.
        finish()
    }
}
