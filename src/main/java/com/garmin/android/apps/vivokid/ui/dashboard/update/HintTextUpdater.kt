/*
 * Toggles the search fragment's hint label on the UI thread. If the label currently shows the
 * given text, it switches to the release-button text; otherwise it switches back to the given
 * text.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.update

import com.garmin.android.apps.vivokid.R

/**
 * Alternates the hint between the "press" text and the "release" text.
 */
class HintTextUpdater(private val text: String, private val task: HintTimerTask) : Runnable {
    override fun run() {
        if (SoftwareUpdateSearchFragment.getHintText(task.fragment).text.toString() == this.text) {
            SoftwareUpdateSearchFragment.getHintText(task.fragment).text =
                task.fragment.getString(R.string.release_button_sync_icon)
        } else {
            SoftwareUpdateSearchFragment.getHintText(task.fragment).text = this.text
        }
    }
}
