/*
 * Supplies the update checker with this app's version, name and release-info address, and shows
 * the dialogs that follow a check. Version comparison comes from InAppUpdatesProviderHelper, and
 * fetching comes from the UpdateObserver defaults. showUpdateDialog chooses between an up-to-date
 * confirmation and the update offer built by showUpdateAvailableDialog, whose buttons report an
 * UpdateChoice through userResponse. Both dialogs forward their dismissal to the caller's
 * listener.
 */
package app.rating.prompt

import android.content.Context
import android.content.DialogInterface
import androidx.activity.ComponentActivity
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.android.apps.vivokid.util.ServerUtil.ServerEnvironment.DEMO
import com.garmin.android.apps.vivokid.util.ServerUtil.ServerEnvironment.DEV
import com.garmin.android.apps.vivokid.util.ServerUtil.ServerEnvironment.KC3
import com.garmin.android.apps.vivokid.util.ServerUtil.ServerEnvironment.PROD
import com.garmin.android.apps.vivokid.util.ServerUtil.ServerEnvironment.TEST
import com.garmin.android.apps.vivokid.util.ServerUtil.ServerEnvironment.TEST_EXTERNAL
import app.ui.dialog.ConfirmationDialog
import app.ui.dialog.VerticalStackDialog
import app.ui.dialog.VerticalStackDialog.ViewConfig
import app.util.CommonUtils
import app.update.AppVersionInfo
import app.update.UpdateChoice
import app.update.UpdateObserver
import app.update.install.InAppUpdatesProviderHelper
import java.util.Locale

class UpdateManager : UpdateObserver {

    override fun isNewerVersion(newVersion: String, oldVersion: String): Boolean {
        return InAppUpdatesProviderHelper.isNewerVersion(newVersion, oldVersion)
    }
    override fun getCurrentVersion(context: Context): String = "5.3.1"

    override fun getAppName(context: Context): String = context.getString(R.string.app_name)

    override fun getUpdateUrl(): String {
        val serverCountry = ServerUtil.getServerCountry()
        // The China server country is checked first and overrides any environment, so a test
        // environment with that country still gets the China release file.
        if (serverCountry == Locale.CHINA.country) {
            return "https://connect-cn.example/mobile-status/jr-release.json"
        }

        // This when is used as an expression and has no else, so it lists every environment value.
        // Each of the six maps to either the production release file or the test release file.
        return when (ServerUtil.getServerEnvironment()) {
            PROD, DEMO, KC3 -> "https://connect.example/mobile-status/jr-release.json"
            TEST, TEST_EXTERNAL, DEV -> "https://connecttest.example/mobile-status/jr-release.json"
        }
    }

    // Fetching is left to the interface's default implementation
    override fun checkForUpdate(
        activity: ComponentActivity,
        url: String?,
        onFetched: (AppVersionInfo?) -> Unit
    ) {
        super.checkForUpdate(activity, url, onFetched)
    }

    override fun showUpdateDialog(
        context: Context,
        updateAvailable: Boolean,
        userResponse: (UpdateChoice) -> Unit,
        remoteVersionInfo: AppVersionInfo,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        if (updateAvailable) {
            showUpdateAvailableDialog(context, userResponse, remoteVersionInfo, dismissListener)
        } else {
            // The up-to-date dialog has only a confirm button. Its click is wrapped so that
            // pressing it also calls the caller's dismiss listener with this dialog.
            ConfirmationDialog(
                context,
                context.getString(R.string.app_is_up_to_date),
                context.getString(R.string.the_latest_version_is_installed),
                context.getString(R.string.lbl_ok),
                null,
                DismissClickListener(dismissListener)
            ).show()
        }
    }

    private class DismissClickListener(val listener: DialogInterface.OnDismissListener?) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // With a null listener the click reports nothing.
            listener?.onDismiss(dialog)
        }
    }

    override fun showUpdateAvailableDialog(
        context: Context,
        userResponse: (UpdateChoice) -> Unit,
        remoteVersionInfo: AppVersionInfo,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
        val version = context.getString(R.string.app_update_available_version).format(
            remoteVersionInfo.version
        )
        // The size is shown in whole mebibytes, truncated. For example, 52,428,800 bytes gives 50,
        // 1,572,864 bytes (1.5) gives 1, and anything under 1,048,576 bytes shows as 0.
        val sizeMB =
            (remoteVersionInfo.size / 1024 / 1024).toInt()
        val size = context.getString(R.string.app_size_mb).format(sizeMB)
        // The message fills two placeholders with the settings and skip labels, then adds a blank
        // line and the question.
        val message = context.getString(
            R.string.updating_over_wifi_check_later,
            context.getString(R.string.app_settings_lower), context.getString(R.string.skip_this_version)
        ) + "\n\n" + context.getString(R.string.do_you_want_to_update_now)
        VerticalStackDialog(context, UpdateDialogCallback(dismissListener, version, size, message, userResponse, context)).show()
    }

    private class UpdateDialogCallback(val listener: DialogInterface.OnDismissListener?, val version: String, val size: String, val message: String, val userResponse: (UpdateChoice) -> Unit, val context: Context)
        : VerticalStackDialog.Delegate {

        override fun buildDialogViews(dialog: VerticalStackDialog): List<ViewConfig> {
            // The listener is set on the dialog itself, so it fires whichever way the dialog
            // closes, through either button or otherwise.
            dialog.setOnDismissListener(listener)

            val versionText =
                dialog.createTextView(version, R.style.Headline5TextStyle)

            val sizeText =
                dialog.createTextView(size, textStyle = R.style.Headline5TextStyle)

            val messageText = dialog.createTextView(message, textStyle = R.style.BodyTextStyle)
            val updateBtn = dialog.createButton(dialog.context.getString(R.string.update_now), textStyle = R.style.PrimaryButtonStyle)
            updateBtn.setOnClickListener {
                // The choice is reported before dismiss, so the caller receives UPDATE before its
                // dismiss listener runs; the skip button below keeps the same order.
                userResponse(UpdateChoice.UPDATE)
                dialog.dismiss()
            }

            val skipBtn = dialog.createButton(dialog.context.getString(R.string.skip_this_version), textStyle = R.style.LinkButtonStyle)
            skipBtn.setOnClickListener {
                userResponse(UpdateChoice.SKIP)
                dialog.dismiss()
            }
            // 16 dp is converted to pixels for this screen and used as top and bottom padding
            // only, with left and right left at 0.
            val pad = CommonUtils.dpToPx(16, context)
            skipBtn.setPadding(0, pad, 0, pad)

            // Only the version text gets a 16 dp bottom margin, and both buttons have their top
            // margin set to 0; the other views keep ViewConfig's defaults.
            return listOf(
                ViewConfig(versionText, bottomMarginDp = 16),
                ViewConfig(sizeText),
                ViewConfig(messageText),
                ViewConfig(updateBtn, topMarginDp = 0),
                ViewConfig(skipBtn, topMarginDp = 0)
            )
        }
    }
}
