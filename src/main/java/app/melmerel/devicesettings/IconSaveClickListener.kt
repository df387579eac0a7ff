/*
 * Handles the save click on the step icon screen. It starts from the default device settings for
 * the activity's device and applies the selected icon. It then returns them as an OK result and
 * closes the screen. Without a device id it acts as a back press instead.
 */
package app.melmerel.devicesettings

import android.app.Activity
import android.content.Intent
import android.view.View
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.ConfiguredSettings
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.KidBandIconActivity
import com.garmin.android.apps.vivokid.util.enums.CustomStepIconType
import com.garmin.android.apps.vivokid.util.enums.Jr1StepIconType

/**
 * listener that returns the selected icon settings as the activity result
 */
internal class IconSaveClickListener(
        private val activity: KidBandIconActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val deviceId = activity.deviceId
        if (deviceId != null) {
            // The defaults are copied with the device id, so only the id and the icon differ from
            // the stock settings.
            val settings = DeviceSettings.getDefault(activity).copy(deviceId = deviceId)
                    .let {
                        // A Jr1StepIconType is written into the settings. A CustomStepIconType is
                        // carried separately as the pair's second value. Any other selection,
                        // including null, leaves the defaults alone.
                        when(val selectedAvatar = activity.mSelectedAvatar) {
                            is Jr1StepIconType -> Pair(it.copyWithIcon(selectedAvatar), null)
                            is CustomStepIconType -> Pair(it, selectedAvatar)
                            else -> Pair(it, null)
                        }
                    }

            val resultIntent = Intent().apply {
                putExtra("RESULT_SETTINGS", ConfiguredSettings(
                        settings.first, settings.second, null))
            }
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        } else {
            // No result is set on this path, so the screen closes without the OK result.
            activity.onBackPressed()
        }
    }
}
