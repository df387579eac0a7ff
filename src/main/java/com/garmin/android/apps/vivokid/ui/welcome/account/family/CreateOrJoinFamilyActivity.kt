/*
 * Offers a choice between creating and joining a family. Creating runs two child activities in
 * order, consent and then parental verification. Only after both return RESULT_OK does it open
 * CreateFamilyActivity, passing the consent version and locale kept from the first result. Those
 * values are held in fields and saved to and restored from the instance state under
 * CreateFamilyActivity's extra keys, so they survive recreation between the two steps. Back signs
 * the user out and starts the welcome screen instead of the default handling.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account.family

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmin.android.apps.vivokid.R
import app.managers.VivokidSettingManager
import com.garmin.android.apps.vivokid.ui.consent.ConsentContentActivity
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity

/**
 * Activity containing options for creating the family.
 */
class CreateOrJoinFamilyActivity : AbstractBannerActivity() {

    private var consentVersion: String? = null
    private var consentLocale: String? = null

    /**
     * Each code comes from nextId, so the two results can be told apart in onActivityResult.
     */
    private val consentRequestCode = nextId()

    private val verificationRequestCode = nextId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_or_join_family)
        val title = getString(R.string.family_management_title)
        initSetupToolbar(title, null)

        // These are null on a fresh start; after recreation they hold what onSaveInstanceState
        // wrote.
        consentVersion = savedInstanceState?.getString(CreateFamilyActivity.EXTRA_CONSENT_VERSION)
        consentLocale = savedInstanceState?.getString(CreateFamilyActivity.EXTRA_CONSENT_LOCALE)

        // Show info text
        findViewById<StyledTextView>(R.id.welcome_screen_info_textView).text = getString(R.string.create_family_reason, getString(R.string.app_name))

        findViewById<StyledButton>(R.id.welcome_screen_create_family_button).setOnClickListener {
            // The returned consent version and locale are read from the result in
            // onActivityResult.
            val intent = ConsentContentActivity.createIntent(this,
                "DI_CONNECT_VIVOFITJR_FAMILY_PRIVACY",
                ConsentContentActivity.ConsentMode.Grant,
                true)
            startActivityForResult(intent, consentRequestCode)
        }

        findViewById<StyledButton>(R.id.welcome_screen_join_family_button).setOnClickListener {
            JoinFamilyActivity.start(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK from either step does nothing and leaves the user on this
        // screen.
        if (requestCode == consentRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Either value may be null if the result lacks that extra; this only fails later,
                // after verification succeeds, with an IllegalStateException.
                consentVersion = data?.getStringExtra("ConsentContentActivity_version")
                consentLocale = data?.getStringExtra("ConsentContentActivity_locale")
                val intent = ParentalVerificationActivity.newIntent(this)
                startActivityForResult(intent, verificationRequestCode)
            }
        } else if (requestCode == verificationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                val version = consentVersion ?: throw IllegalStateException("Consent version isn't available.")
                val locale = consentLocale ?: throw IllegalStateException("Consent locale isn't available.")
                startActivity(CreateFamilyActivity.createIntent(this, version, locale))
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(CreateFamilyActivity.EXTRA_CONSENT_VERSION, consentVersion)
        outState.putString(CreateFamilyActivity.EXTRA_CONSENT_LOCALE, consentLocale)
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // Revert to Welcome screen
        VivokidSettingManager.performSignOut("WelcomeFamilyActivity")
        startActivity(UserWelcomeActivity.getClearTaskIntent(this))
    }

    companion object LAUNCHER {
        fun start(context: Context) {
            context.startActivity(Intent(context, CreateOrJoinFamilyActivity::class.java))
        }
    }
}
