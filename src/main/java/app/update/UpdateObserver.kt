package app.update

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The app's side of the self-update check: where the version feed is, which version is installed,
 * how versions compare, and the dialogs that ask the user.
 */
interface UpdateObserver {
    fun isNewerVersion(newVersion: String, oldVersion: String): Boolean

    fun getCurrentVersion(context: Context): String

    fun getAppName(context: Context): String

    fun getUpdateUrl(): String

    /**
     * Fetches the version feed at url while the activity lives and hands the result, or null when
     * there is no url or the fetch fails, to onFetched.
     */
    fun checkForUpdate(activity: ComponentActivity, url: String?, onFetched: (AppVersionInfo?) -> Unit) {
        if (url == null) {
            onFetched(null)
            return
        }
        activity.lifecycleScope.launch {
            with(RemoteVersionFetcher()) { fetchVersion(url, onFetched) }
        }
    }

    fun showUpdateDialog(
        context: Context,
        updateAvailable: Boolean,
        userResponse: (UpdateChoice) -> Unit,
        remoteVersionInfo: AppVersionInfo,
        dismissListener: DialogInterface.OnDismissListener?
    )

    /**
     * Asks whether to update now, skip this version or decide later; the button pressed goes to
     * userResponse.
     */
    fun showUpdateAvailableDialog(
        context: Context,
        userResponse: (UpdateChoice) -> Unit,
        remoteVersionInfo: AppVersionInfo,
        dismissListener: DialogInterface.OnDismissListener? = null
    ) {
        AlertDialog.Builder(context)
            .setTitle(UpdateStrings.title_update_available)
            .setMessage(UpdateStrings.msg_update_app_desc)
            .setPositiveButton(UpdateStrings.lbl_update) { _, _ -> userResponse(UpdateChoice.UPDATE) }
            .setNeutralButton(UpdateStrings.lbl_skip_version) { _, _ -> userResponse(UpdateChoice.SKIP) }
            .setNegativeButton(UpdateStrings.lbl_cancel) { _, _ -> userResponse(UpdateChoice.CANCEL) }
            .setOnDismissListener(dismissListener)
            .show()
    }
}
