/*
 * Shows a single on/off toggle for background execution, seeded from the value
 * PersistentServiceManager reported when the launch intent was built, and writes the user's choice
 * back only when the screen is left. The current choice survives recreation through the
 * saved-state bundle. On leaving, it is compared with the launch value, and only a real change
 * sets RESULT_OK and persists the new value.
 */
package com.garmin.android.apps.vivokid.ui.more.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.device.gdi.PersistentServiceManager
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import kotlinx.android.synthetic.main.activity_background_services.*
import kotlin.properties.Delegates

class BackgroundServicesActivity : AbstractBannerActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, BackgroundServicesActivity::class.java).apply {
            // The starting value travels in the extras, so launching without this intent leaves
            // initialSetting at false.
            putExtra(INITIAL_SETTING_KEY, PersistentServiceManager.instance.isBackgroundExecutionEnabled())
        }

        private const val INITIAL_SETTING_KEY = "initialSettingKey"
        private const val CURRENT_SETTING_KEY = "currentSettingKey"
    }

    private val initialSetting: Boolean by lazy {
        intent.getBooleanExtra(INITIAL_SETTING_KEY, false)
    }

    var mCurrentValue: Boolean by Delegates.notNull()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background_services)
        initStandardToolbar(getString(R.string.background_services), R.drawable.ic_back_android)

        // After recreation the saved choice wins over the launch value; onSaveInstanceState always
        // writes this key, so the restored value is not lost.
        mCurrentValue = savedInstanceState?.getBoolean(CURRENT_SETTING_KEY) ?: initialSetting

        services_enabled_toggle.isChecked = mCurrentValue
        services_enabled_toggle.setOnCheckedChangeListener { _, isChecked ->
            mCurrentValue = isChecked
        }

        services_enabled_item.setOnClickListener {
            // Flipping the toggle fires its change listener, so a tap anywhere on the row also
            // updates mCurrentValue.
            services_enabled_toggle.isChecked = !services_enabled_toggle.isChecked
        }

        background_service_description_text_view.text = getString(R.string.background_app_ready_to_sync_device,
                getString(R.string.app_name), getString(R.string.company_name))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(CURRENT_SETTING_KEY, mCurrentValue)
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sends the toolbar home button through the same save-on-exit path as the system
                // back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Example: launched with true, toggled off and on again, the value is true again, so
        // nothing is written and the result is left unset.
        if (mCurrentValue != initialSetting) {
            setResult(Activity.RESULT_OK)
            PersistentServiceManager.instance.setBackgroundExecutionEnabled(mCurrentValue)
        }
        super.onBackPressed()
    }
}
