/*
 * Suspending task that emails the app's logs and closes the developer menu on success, or shows
 * the error on failure.
 */
package app.ui.more.settings.developer.handlers

import android.view.View
import android.widget.FrameLayout
import app.util2.LogEmailer
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.more.settings.developer.DeveloperMenuActivity
import kotlinx.coroutines.coroutineScope

class EmailLogsCoroutine(private val activity: DeveloperMenuActivity) {

    suspend fun run() = coroutineScope {
        try {
            LogEmailer.emailLogs(activity)
            activity.finish()
        } catch (ex: Exception) {
            activity.showEmailError(ex)
        }
        // Reached after either branch, so the loading overlay is hidden whether or not sending
        // failed.
        activity.findViewById<FrameLayout>(R.id.loading_layout).visibility = View.INVISIBLE
    }

}
