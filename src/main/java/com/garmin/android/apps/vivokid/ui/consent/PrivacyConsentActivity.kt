/*
 * Shows one consent text with a checkbox and a privacy link, and keeps the Next button enabled
 * only while the box is checked. Next opens a passcode or fingerprint check. When onResult arrives
 * with this activity's request code, PrivacyConsentViewModel submits the consent. onResume
 * observes the view model's state: a success sets RESULT_OK and finishes, a failure shows a
 * snackbar once, and any other state switches the loading spinner. createIntent defines the extras
 * that the lazy properties read back.
 */
package com.garmin.android.apps.vivokid.ui.consent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.managers.VivokidSettingManager
import app.ui.dialog.DialogValueListener
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.request.ConsentRequest
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity

class PrivacyConsentActivity : AbstractBannerActivity(), DialogValueListener {
    /**
     * Lets onResult tell the passcode or fingerprint callback apart from any other dialog result.
     */
    private val requestCode = nextId()

    private val content: ConsentContent by lazy {
        // The first access is in onCreate, so a missing extra makes the screen fail as soon as it
        // is created.
        intent
            .getParcelableExtra<ConsentContent?>(consentContentExtra)
            ?: throw IllegalStateException("Content missing.")
    }

    private val setupFlow: Boolean by lazy {
        // If the extra is absent this is false, so the screen uses the standard toolbar and back
        // behaviour.
        intent
            .getBooleanExtra(setupFlowExtra, false)
    }

    /**
     * Token and secret are read only at submission time: the consent is submitted with the pair
     * each caller passes (the start passes the signed-in parent's).
     */
    private val oauthToken: String? by lazy {
        intent
            .getStringExtra(oauthTokenExtra)
    }

    private val oauthSecret: String? by lazy {
        intent
            .getStringExtra(oauthSecretExtra)
    }

    private val viewModel: PrivacyConsentViewModel by lazy {
        // Because this is scoped to the activity through ViewModelProviders, a submission that is
        // running keeps its state across configuration changes.
        ViewModelProviders.of(this)[PrivacyConsentViewModel ::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_privacy_consent)

        if (setupFlow) {
            initSetupToolbar(getString(R.string.legal_info_privacy_policy), R.drawable.ic_back_android_blue)
        } else {
            initStandardToolbar(getString(R.string.legal_info_privacy_policy), null)
        }

        // Tapping anywhere on the row flips the checkbox, which fires the listener set below and
        // so also updates the Next button.
        findViewById<View>(R.id.consent_check_row).setOnClickListener {
            findViewById<View>(R.id.consent_check_row)
                .findViewById<CheckBox>(R.id.item_terms_of_use_checkbox)
                .isChecked = !findViewById<View>(R.id.consent_check_row)
                .findViewById<CheckBox>(R.id.item_terms_of_use_checkbox)
                .isChecked
        }

        // Only the first content block is shown, and with no blocks the description is given null.
        findViewById<View>(R.id.consent_check_row)
            .findViewById<StyledTextView>(R.id.item_terms_of_use_item_description)
            .text = content.consentContentBlocks.firstOrNull()?.bodyText

        findViewById<View>(R.id.consent_check_row)
            .findViewById<CheckBox>(R.id.item_terms_of_use_checkbox)
            .setOnCheckedChangeListener { _, isChecked ->
                findViewById<StyledButton>(R.id.next_button).isEnabled = isChecked
            }

        findViewById<StyledTextView>(R.id.privacy_link).text = content.consentLinks.firstOrNull()?.text

        findViewById<StyledTextView>(R.id.privacy_link).setOnClickListener {
            // If there is no link or it has no URL, tapping does nothing.
            content.consentLinks.firstOrNull()?.url?.apply {
                CommonUtils.openUrl(this@PrivacyConsentActivity, Uri.parse(this))
            }
        }

        // The checked-change listener reacts only to later changes, so this sets the button to
        // match the checkbox's current state.
        findViewById<StyledButton>(R.id.next_button).isEnabled = findViewById<View>(R.id.consent_check_row)
            .findViewById<CheckBox>(R.id.item_terms_of_use_checkbox).isChecked

        findViewById<StyledButton>(R.id.next_button).setOnClickListener {
            // Nothing is submitted here. Submission starts in onResult once the check reports back
            // with this request code.
            CommonUtils.showPasscodeOrFingerprint(this, requestCode, null)
        }
    }

    override fun onBackPressed() {
        // During setup, leaving this screen signs the user out and restarts at the welcome screen
        // with a cleared task. Otherwise it only finishes and sets no result.
        if (setupFlow) {
            VivokidSettingManager.performSignOut(PrivacyConsentActivity ::class.java.simpleName)
            startActivity(UserWelcomeActivity.getClearTaskIntent(this))
        }
        finish()
    }

    // region Options Menu.

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow goes through onBackPressed, so the setup sign-out applies to it
        // too.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // endregion

    override fun onResume() {
        super.onResume()

        CommonUtils.reObserve(viewModel.getResult(), this, Observer {
            // States are read as follows: null means idle, a result means success, an error means
            // failure, and an empty response (posted when submission starts) means loading.
            if (it == null) {
                setLoading(false)
            } else if (it.result != null) {
                setLoading(false)
                setResult(Activity.RESULT_OK)
                finish()
            } else if (it.error != null) {
                setLoading(false)
                // The flag is stored on the response object itself, so when the same value is
                // delivered again on a later resume, the snackbar does not appear again.
                if (!it.hasDisplayedError) {
                    it.hasDisplayedError = true
                    CommonUtils.showSnackbar(
                        this,
                        findViewById<ConstraintLayout>(R.id.root_layout),
                        getString(R.string.we_encountered_an_error),
                        R.color.old_red
                    )
                        .show()
                }
            } else {
                setLoading(true)
            }
        })
    }

    override fun onResult(requestCode: Int, result: Bundle?) {
        // The result bundle is not used, and results with any other request code are ignored.
        if (requestCode == this.requestCode) {
            viewModel.submitConsent(ConsentRequest(content.typeId, content.locale, content.version), oauthToken, oauthSecret)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // Loading hides the content and shows the spinner, and the reverse when loading ends. The
        // !! throws if the layout has no saving_spinner fragment.
        findViewById<Group>(R.id.content_group).visibility = if (isLoading) View.GONE else View.VISIBLE

        supportFragmentManager.findFragmentById(R.id.saving_spinner)!!.view?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        private const val consentContentExtra = "consentContent"
        private const val setupFlowExtra = "setupFlow"
        private const val oauthTokenExtra = "oauthToken"
        private const val oauthSecretExtra = "oauthSecret"

        @JvmStatic
        fun createIntent(
            context: Context,
            content: ConsentContent,
            setupFlow: Boolean,
            oauthToken: String?,
            oauthSecret: String?
        ): Intent {
            // The token and secret may be null and are put in as they are.
            return Intent(context, PrivacyConsentActivity ::class.java)
                .putExtra(consentContentExtra, content)
                .putExtra(setupFlowExtra, setupFlow)
                .putExtra(oauthTokenExtra, oauthToken)
                .putExtra(oauthSecretExtra, oauthSecret)
        }
    }

}
