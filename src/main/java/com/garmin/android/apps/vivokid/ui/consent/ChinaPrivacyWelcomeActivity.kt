/*
 * Shows a privacy policy reminder screen and keeps a flag in app settings saying whether the user
 * accepted it. The companion reads and writes that flag under one fixed key, so callers can check
 * isPolicyShown before launching the screen with createIntent. Agree stores true and closes the
 * screen. Disagree only shows an explanatory dialog and leaves the user here. The third button
 * opens the privacy policy document.
 */
package com.garmin.android.apps.vivokid.ui.consent

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.more.settings.LegalDocumentActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity

import app.managers.VivokidSettingManager

class ChinaPrivacyWelcomeActivity : AbstractToolbarActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, ChinaPrivacyWelcomeActivity::class.java)

        fun isPolicyShown(): Boolean {
            // An unset key reads as false, so the policy counts as not shown until a value has
            // been stored.
            return VivokidSettingManager.getBooleanOrNull("ChinaPrivacyWelcomeActivity_hasShownChinaPrivacyPolicy") ?: false
        }

        fun setPolicyShown(hasShown: Boolean) {
            VivokidSettingManager.putBooleanOrRemove("ChinaPrivacyWelcomeActivity_hasShownChinaPrivacyPolicy", hasShown)
        }

        /**
         * Takes the activity as an argument because it lives in the companion; the dialog has only
         * an OK button and does not close this screen.
         */
        private fun showMustAgreeDialog(activity: ChinaPrivacyWelcomeActivity) {
            ConfirmationDialogFragment.showMessageWithPositive(activity.supportFragmentManager,
                    activity.getString(R.string.are_you_sure),
                    activity.getString(R.string.must_agree_privacy_policy),
                    activity.getString(R.string.lbl_ok))
        }
    }

    /**
     * These views are looked up lazily, so their first access must come after setContentView in
     * onCreate.
     */
    private val privacyPolicyLabel by lazy { findViewById<StyledTextView>(R.id.privacy_policy_label) }
    private val agreeButton by lazy { findViewById<StyledButton>(R.id.agree_button) }
    private val disagreeButton by lazy { findViewById<StyledButton>(R.id.disagree_button) }
    private val privacyPolicyButton by lazy { findViewById<StyledButton>(R.id.privacy_policy_button) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_china_privacy_welcome)

        val activityTitle = getString(R.string.privacy_policy_reminders)
        initSetupToolbar(activityTitle, null)

        // The string template gets the app name and the Agree label as its two format arguments.
        privacyPolicyLabel.text = getString(
                R.string.provide_best_possible_experience_privacy,
                getString(R.string.app_name),
                getString(R.string.lbl_agree)
        )

        // Only this path records acceptance; leaving the screen any other way, such as with Back,
        // keeps the flag unset.
        agreeButton.setOnClickListener {
            // remember that the privacy policy has been shown
            setPolicyShown(true)

            finish()
        }

        disagreeButton.setOnClickListener {
            showMustAgreeDialog(this)
        }

        privacyPolicyButton.setOnClickListener {
            LegalDocumentActivity.start(this, LegalDocumentActivity.LegalPage.PRIVACY_POLICY, false)
        }
    }
}
