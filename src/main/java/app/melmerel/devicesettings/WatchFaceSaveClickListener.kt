/*
 * Handles the save click on the watch face selection screen. If the activity offers step icons, it
 * opens the step icon screen for the same device with the activity's settings request code.
 * Otherwise it finishes at once with default device settings that carry the device id and the
 * selected watch face's server type.
 */
package app.melmerel.devicesettings

import android.view.View
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.ConfiguredSettings
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.KidBandIconActivity
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.WatchFaceSelectionActivity

/**
 * Listener that finishes with the selected watch face settings, or opens the step icon
 * selection when step icons are available
 */
internal class WatchFaceSaveClickListener(
    private val activity: WatchFaceSelectionActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A missing device id throws IllegalStateException, where the icon save listener falls
        // back to a back press.
        val deviceId = activity.deviceId ?: throw IllegalStateException("Must have a device being paired for setup mode")

        val availableStepIcons = activity.availableStepIcons
        // Null and an empty list both count as no step icons and take the direct finish branch.
        if (!availableStepIcons.isNullOrEmpty()) {
            activity.startActivityForResult(
                KidBandIconActivity.createNewIntent(
                    activity, deviceId,
                    activity.availableStepIcons,
                    activity.deviceType
                ),
                activity.settingsRequestCode)
        }
        else {
            // The watch face appears twice: as its server type inside the settings and as the
            // third ConfiguredSettings argument. No custom step icon is passed on this path.
            activity.finishWithSettings(
                ConfiguredSettings(
                    DeviceSettings.getDefault(
                        activity
                    ).copy(
                            deviceId = deviceId,
                            watchFace = activity.mSelectedWatchFace.serverType
                    ),
                    null,
                    activity.mSelectedWatchFace
                )
            )
        }
    }
}
