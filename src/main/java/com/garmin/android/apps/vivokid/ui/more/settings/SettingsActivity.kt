/*
 * Shows the app settings screen: on creation it fills the state labels and switches from stored
 * settings and attaches a click handler to each row. Row handlers receive the activity, and the
 * screens they lead to are launched from onResult, which takes one of the public item ids. Kid
 * mode and background services are started for a result, and onActivityResult refreshes their
 * on/off labels only when that result is RESULT_OK. The lazy view properties depend on
 * setContentView having already run in onCreate.
 */
package com.garmin.android.apps.vivokid.ui.more.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.device.gdi.PersistentServiceManager
import app.ui.dialog.DialogValueListener
import app.ui.more.settings.handlers.BackgroundServicesClickListener as BackgroundServicesItemClickListener
import app.ui.more.settings.handlers.CopyrightClickListener
import app.ui.more.settings.handlers.EulaClickListener
import app.ui.more.settings.handlers.KidModeClickListener as KidModeItemClickListener
import app.ui.more.settings.handlers.NotificationsClickListener as NotificationsItemClickListener
import app.ui.more.settings.handlers.PrivacyPolicyClickListener
import app.ui.more.settings.handlers.PushNotificationsToggleListener
import app.ui.more.settings.handlers.SecondaryToggleListener
import app.ui.more.settings.handlers.SecurityPolicyClickListener
import app.ui.more.settings.handlers.SettingsClickListener
import app.ui.more.settings.handlers.TermsOfUseClickListener
import app.util.CommonUtils
import app.util2.AppInfo
import app.util2.AudioSettings
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity

class SettingsActivity : AbstractBottomBarActivity(), DialogValueListener {

    private val kidModeRequestCode = nextId()
    @JvmField val kidModeItemId = nextId()
    @JvmField val notificationsItemId = nextId()
    private val backgroundServicesRequestCode = nextId()
    @JvmField val backgroundServicesItemId = nextId()

    /**
     * Lazy lookups cache the first findViewById result for the activity's lifetime, so they must
     * first be read after setContentView.
     */
    val kidModeStateView by lazy {
        findViewById<TextView>(R.id.settings_kid_mode_state)
    }
    private val backgroundServicesStateView by lazy {
        findViewById<TextView>(R.id.settings_background_services_state)
    }
    private val updatesLabel by lazy { findViewById<TextView>(R.id.updates_label) }
    private val updatesProgress by lazy { findViewById<ProgressBar>(R.id.updates_progress) }

    companion object {
        /**
         * Opens the screen with an explicit intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(
                context,
                SettingsActivity::class.java
            )
            context.startActivity(intent)
        }
    }

    /**
     * Shows on or off from the persistent service manager's background execution flag. It is
     * called on creation and again after the background services screen returns RESULT_OK.
     */
    fun refreshBackgroundServicesState() {
        backgroundServicesStateView.setText(
                if (PersistentServiceManager.instance.isBackgroundExecutionEnabled()) {
                    getString(R.string.on)
                } else {
                    getString(R.string.off)
                }
        )
    }

    /**
     * The label is gray while an update check runs and blue when idle, and the progress bar is
     * shown only while the check runs.
     */
    fun setUpdatesInProgress(inProgress: Boolean) {
        updatesLabel.setTextColor(
            ContextCompat.getColor(
                this,
                if (inProgress) R.color.gray_text_color else R.color.blue_text_color
            )
        )

        CommonUtils.setProgressVisible(updatesProgress, inProgress)
    }

    /**
     * A result other than RESULT_OK leaves the labels unchanged, and unknown request codes are
     * ignored. The kid mode label is reread from CommonUtils.isKidMode() rather than taken from
     * data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            kidModeRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    kidModeStateView.setText(
                        if (CommonUtils.isKidMode())
                            R.string.on
                        else
                            R.string.off
                    )
                }
            }
            backgroundServicesRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshBackgroundServicesState()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        initStandardToolbar(
            getString(R.string.app_settings),
            R.drawable.ic_back_android
        )
        setSelectedTab(BottomBarView.Tab.MORE)

        // Sets the initial kid mode label; onActivityResult repeats the same on/off choice.
        kidModeStateView.setText(
            if (CommonUtils.isKidMode())
                R.string.on
            else
                R.string.off
        )
        findViewById<View>(R.id.settings_kid_mode_item).setOnClickListener(KidModeItemClickListener(this))
        findViewById<View>(R.id.settings_notifications).setOnClickListener(NotificationsItemClickListener(this))
        val musicSwitch = findViewById<SwitchCompat>(R.id.settings_music_switch_button)
        // Each switch is set from stored audio settings before its listener is attached, so
        // restoring the saved state does not fire the listener.
        musicSwitch.isChecked = AudioSettings.isMusicEnabled()
        musicSwitch.setOnCheckedChangeListener(PushNotificationsToggleListener.INSTANCE)
        val sfxSwitch = findViewById<SwitchCompat>(R.id.settings_sound_effects_switch_button)
        sfxSwitch.isChecked = AudioSettings.isTrailMapSoundsEnabled()
        sfxSwitch.setOnCheckedChangeListener(SecondaryToggleListener.INSTANCE)
        refreshBackgroundServicesState()
        findViewById<View>(R.id.settings_background_services_item).setOnClickListener(BackgroundServicesItemClickListener(this))
        // The version text is a fixed string followed by the build number resource in parentheses.
        val buildNumber = getString(R.string.build_number)
        val versionView = findViewById<TextView>(R.id.settings_app_version_text_view)
        versionView.text = "5.3.1 ($buildNumber)"

        val checkForUpdatesView = findViewById<View>(R.id.check_for_updates_row)

        // The update check row exists only when the channel flag on AppInfo is set; otherwise GONE
        // removes it from layout. When it is shown, it starts in the idle state.
        if (AppInfo.isBaiduChannel) {
            setUpdatesInProgress(false)

            checkForUpdatesView.setOnClickListener(
                SettingsClickListener(this)
            )
        } else {
            checkForUpdatesView.visibility = View.GONE
        }

        //Legal info
        findViewById<View>(R.id.settings_legal_info_privacy_policy).setOnClickListener(PrivacyPolicyClickListener(this))
        findViewById<View>(R.id.settings_legal_info_security_policy).setOnClickListener(SecurityPolicyClickListener(this))
        findViewById<View>(R.id.settings_legal_info_eula).setOnClickListener(EulaClickListener(this))
        findViewById<View>(R.id.settings_legal_info_terms_of_use).setOnClickListener(TermsOfUseClickListener(this))
        findViewById<View>(R.id.settings_legal_info_copyright).setOnClickListener(CopyrightClickListener(this))
    }

    /**
     * Dispatches ids reported through DialogValueListener; ids not listed here do nothing.
     */
    override fun onResult(id: Int, result: Bundle?) {
        when (id) {
            kidModeItemId -> startActivityForResult(
                KidModeActivity.createIntent(this),
                kidModeRequestCode
            )
            notificationsItemId -> startActivity(
                NotificationsActivity.createIntent(this)
            )
            backgroundServicesItemId -> startActivityForResult(
                BackgroundServicesActivity.createIntent(this),
                backgroundServicesRequestCode
            )
        }
    }
}
