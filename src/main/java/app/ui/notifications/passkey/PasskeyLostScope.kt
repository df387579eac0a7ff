/*
 * App-wide coroutine scope that handles a lost passkey. It finds the device and its kid, removes
 * the device, and then tells the user on the activity in front that the band is no longer paired.
 * All work runs on the default dispatcher, and only the dialog step moves to the main thread.
 */
package app.ui.notifications.passkey

import androidx.appcompat.app.AppCompatActivity
import app.cache.db.KidCache
import app.util2.DeviceUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.services.device.DeviceSyncService
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PasskeyLostScope : CoroutineScope {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls still run.
     */
    private val scope = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + scope

    /**
     * The id passed in is looked up with findByUnitId; a missing device or cached kid ends the
     * coroutine with no removal and no dialog.
     */
    fun showPasskeyLostDialog(kidId: Long) {
        launch {
            val device = AppDatabase.instance.deviceDao.findByUnitId(kidId) ?: return@launch
            val kid = KidCache.getInstance().getKid(device.kidId) ?: return@launch

            // Removal comes before the dialog, so the device is removed even when no dialog can be
            // shown.
            DeviceUtil.removeDevice(
                kid.kidId, DeviceSyncService.getGdiProxy()
            )

            // Code below must be invoked on main thread.

            withContext(Dispatchers.Main) {
                (VivokidApp.getCurrentActivity() as? AppCompatActivity)?.run {
                    // Reached only when the current activity is an AppCompatActivity; otherwise
                    // the safe cast yields null and the user sees nothing.
                    val newTitle = getString(R.string.band_status_not_paired)
                    val newMessage = getString(R.string.lbl_device_request_another_pair, kid.name)
                    ConfirmationDialogFragment.showMessage(
                        supportFragmentManager, newTitle, newMessage
                    )
                }
            }
        }
    }
}
