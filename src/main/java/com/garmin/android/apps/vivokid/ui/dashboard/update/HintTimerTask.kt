/*
 * Fires on the Timer's background thread and, while the fragment is attached to an activity, posts
 * a HintTextUpdater carrying the press-button text to the UI thread.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.update

import com.garmin.android.apps.vivokid.R

import java.util.TimerTask

class HintTimerTask(val fragment: SoftwareUpdateSearchFragment) : TimerTask() {
    override fun run() {
        fragment.activity?.apply {
            val firstHint = fragment.getString(R.string.press_button_now)
            this.runOnUiThread(HintTextUpdater(firstHint, this@HintTimerTask))
        }
    }
}
