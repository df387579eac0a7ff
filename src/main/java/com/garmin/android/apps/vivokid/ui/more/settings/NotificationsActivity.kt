/*
 * Shows and edits the user's push-notification choices, plus a block that tells whether the app
 * may post notifications at all. onResume observes the view model's preferences live data, fills
 * every switch from the received object and starts a load if no value is held yet. Most switch
 * listeners write straight into that same object; the timer switch is stored locally through
 * VivokidSettingManager. A load error shows a retry dialog, and onResult either reloads or closes
 * the screen. The permission views follow the system notification setting, and a button opens the
 * system settings page for this app.
 */
package com.garmin.android.apps.vivokid.ui.more.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.managers.VivokidSettingManager
import app.util.CommonUtils
import app.util2.AppInfo
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.notification.NotificationPreferences
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import kotlinx.android.synthetic.main.activity_notifications.*

class NotificationsActivity : AbstractBottomBarActivity() {
    companion object {
        fun createIntent(context: Context) = Intent(context, NotificationsActivity::class.java)
        /**
         * Used as the fragment tag for the error dialog.
         */
        val TAG: String = NotificationsActivity::class.java.simpleName
    }

    // Identifies the error dialog's result when it comes back through onResult.
    private val dialogRequestCode = nextId()
    private lateinit var mViewModel: NotificationPreferencesViewModel
    // Null until the live data delivers a result, and null again after an error result. While
    // null, the safe calls in the switch listeners drop any change to a server-backed switch.
    private var notificationPreferences: NotificationPreferences? = null

    // The error dialog either retries loading or closes the screen
    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == dialogRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The reload's outcome reaches the observer registered in onResume.
                mViewModel.loadPreferences()
            } else {
                finish()
            }
        } else {
            super.onResult(requestCode, resultCode, data)
        }
    }

    fun updatePermissionViews() {
        // This reads the system's app-level switch, and exactly one of the two views below ends up
        // visible.
        val isPermissionGiven = NotificationManagerCompat.from(this).areNotificationsEnabled()
        no_permission_view.visibility = if (isPermissionGiven) View.GONE else View.VISIBLE
        has_permission_view.visibility = if (isPermissionGiven) View.VISIBLE else View.GONE
    }

    fun setLoading(loading: Boolean) {
        setCoinsUpdated(!loading)

        loading_view.view?.visibility = if (loading) View.VISIBLE else View.GONE
        // While loading, both permission views are hidden so only the loading view shows. Once
        // loading ends, their visibility is worked out again from the system state.
        if (loading) {
            no_permission_view.visibility = View.GONE
            has_permission_view.visibility = View.GONE
        } else {
            updatePermissionViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModel = ViewModelProviders.of(this).get(NotificationPreferencesViewModel::class.java)

        setContentView(R.layout.activity_notifications)

        val title = getString(R.string.settings_notifications)
        initStandardToolbar(title, R.drawable.ic_back_android)

        // These listeners also fire when onResume sets isChecked and the state changes. A field
        // that came back null is then written into the object as true, because the switch defaults
        // to on.
        chore_completed_switch_button.setOnCheckedChangeListener { _, isChecked ->
            notificationPreferences?.allowPushVvfjrChoreComplete = isChecked
        }

        reward_requested_switch_button.setOnCheckedChangeListener { _, isChecked ->
            notificationPreferences?.allowPushVvfjrRewardRequest = isChecked
        }

        reward_approved_switch_button.setOnCheckedChangeListener { _, isChecked ->
            notificationPreferences?.allowPushVvfjrRewardApproved = isChecked
        }

        // This one preference lives in local settings under its own key, not in the preferences
        // object, so it works even before anything has loaded.
        timer_started_switch_button.setOnCheckedChangeListener { _, isChecked ->
            VivokidSettingManager.putBooleanOrRemove("keyTimerNotification", isChecked)
        }

        connection_requests_switch_button.setOnCheckedChangeListener { _, isChecked ->
            notificationPreferences?.allowPushVvfjrFamilyConnectionRequest = isChecked
        }

        challenge_invitations_switch_button.setOnCheckedChangeListener { _, isChecked ->
            notificationPreferences?.allowPushVvfjrChallengeInvitation = isChecked
        }

        challenge_reminders_switch_button.setOnCheckedChangeListener { _, isChecked ->
            notificationPreferences?.allowPushVvfjrChallengeReminder = isChecked
        }

        challenge_comments_switch_button.setOnCheckedChangeListener { _, isChecked ->
            notificationPreferences?.allowPushVvfjrChallengeComment = isChecked
        }

        challenge_updates_switch_button.setOnCheckedChangeListener { _, isChecked ->
            notificationPreferences?.allowPushVvfjrChallengeUpdate = isChecked
        }

        challenge_results_switch_button.setOnCheckedChangeListener { _, isChecked ->
            notificationPreferences?.allowPushVvfjrChallengeResult = isChecked
        }

        // Every touch event is consumed, and the settings page opens only on ACTION_UP, so one tap
        // opens it once.
        go_to_settings.setOnTouchListener { v, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener true

            // From Android O onward the package goes in the standard extra. Older versions read
            // the "app_package" and "app_uid" extras instead.
            val intent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Android O version
                Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
            } else {
                // Pre-O version
                Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra("app_package", packageName).putExtra("app_uid", applicationInfo.uid)
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no activity can handle the app-notification page, the general system settings
            // screen opens instead.
            if (AppInfo.canResolveIntent(this, intent)) {
                startActivity(intent)
            } else {
                val settingsIntent = Intent(android.provider.Settings.ACTION_SETTINGS)
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(settingsIntent)
            }

            true
        }

        // Hidden until onResume decides from the live data whether a load is under way.
        loading_view.view?.visibility = View.GONE
        // The app's display name is filled into the turned-off message.
        notifications_off_text_view.text = getString(R.string.app_notifications_are_turned_off, getString(R.string.app_name))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's back arrow acts like the system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // The observer runs for the value already held and for each later value, including the one
        // a retry produces.
        CommonUtils.observeLiveData(mViewModel.preferencesLiveData, this, Observer { result ->
            if (result?.error != null) {
                // The value is cleared and the retry dialog shown, and then the code still falls
                // through to fill the switches below from whatever the result holds.
                mViewModel.clearPreferencesValue()
                ConfirmationDialogFragment.showRequestDialog(
                    supportFragmentManager,
                    TAG,
                    dialogRequestCode,
                    getString(R.string.pairing_network_error_title),
                    getString(R.string.we_encountered_an_error),
                    getString(R.string.try_again),
                    getString(R.string.cancel))
            }

            // Keeping this reference lets the switch listeners edit the same object the view model
            // delivered.
            notificationPreferences = result?.result
            // Each missing result or field defaults to checked. For example, if result is null,
            // all ten switches show on and setLoading(true) keeps the loading view up.
            chore_completed_switch_button.isChecked = result?.result?.allowPushVvfjrChoreComplete ?: true
            reward_approved_switch_button.isChecked = result?.result?.allowPushVvfjrRewardApproved ?: true
            reward_requested_switch_button.isChecked = result?.result?.allowPushVvfjrRewardRequest ?: true
            timer_started_switch_button.isChecked = VivokidSettingManager.getBooleanOrNull("keyTimerNotification") ?: true
            connection_requests_switch_button.isChecked = result?.result?.allowPushVvfjrFamilyConnectionRequest ?: true
            challenge_invitations_switch_button.isChecked = result?.result?.allowPushVvfjrChallengeInvitation ?: true
            challenge_reminders_switch_button.isChecked = result?.result?.allowPushVvfjrChallengeReminder ?: true
            challenge_comments_switch_button.isChecked = result?.result?.allowPushVvfjrChallengeComment ?: true
            challenge_updates_switch_button.isChecked = result?.result?.allowPushVvfjrChallengeUpdate ?: true
            challenge_results_switch_button.isChecked = result?.result?.allowPushVvfjrChallengeResult ?: true

            // A null result means no answer has arrived yet, so it counts as still loading.
            setLoading(result == null)
        })

        // A load starts only when the view model holds no value, so coming back to the screen
        // reuses data already fetched.
        if (mViewModel.preferencesLiveData.value == null) {
            setLoading(true)
            mViewModel.loadPreferences()
        }

        // This runs on every resume so the banner reflects any change the user made in system
        // settings before returning.
        updatePermissionViews()
    }
}
