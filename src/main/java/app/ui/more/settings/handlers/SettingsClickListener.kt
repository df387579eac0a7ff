/*
 * Marks the settings screen busy, launches the in-app review flow, and clears the busy state when
 * the flow's completion callback runs.
 */
package app.ui.more.settings.handlers

import android.view.View
import app.rating.prompt.InAppReviewPrompt
import com.garmin.android.apps.vivokid.ui.more.settings.SettingsActivity

class SettingsClickListener(private val settingsActivity: SettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        settingsActivity.setUpdatesInProgress(true)
        InAppReviewPrompt.INSTANCE.launchReviewFlow(settingsActivity) {
            settingsActivity.setUpdatesInProgress(false)
        }
    }
}
