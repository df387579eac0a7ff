package app.update

import androidx.activity.ComponentActivity

/**
 * Checks for a newer app version: on demand, or automatically at start. onDone runs once the
 * check, and any dialog it shows, is over.
 */
interface UpdateCallback {
    fun checkRemoteVersion(activity: ComponentActivity, onDone: (() -> Unit)?)

    fun autoCheckVersion(activity: ComponentActivity, onDone: (() -> Unit)?)
}
