/*
 * Shows details of the device paired to a kid and lets the user open the owner's manual or unpair
 * the device. onCreate reads the kid from the extra that createIntent sets, loads that kid's
 * device from the database and fills the model, version, serial and MAC rows. Unpairing takes two
 * dialog callbacks: a value result under confirmRequestCode opens a confirmation dialog tagged
 * with unpairRequestCode, and an OK answer to that dialog removes the device on the main thread,
 * returns RESULT_OK with a pair-status flag and finishes. Coroutines launched here are tied to
 * job, which onDestroy cancels.
 */
package com.garmin.android.apps.vivokid.ui.melmerel

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.device.gdi.PersistentServiceManager
import app.ui.dialog.DialogResultListener
import app.ui.dialog.DialogValueListener
import app.melmerel.DeviceSkuClickListener
import app.melmerel.KidDeviceClickListener
import app.util.CommonUtils
import app.util2.DeviceUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import core.kid.KidProfile2 as ExtendedKid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.text.NumberFormat
import kotlin.coroutines.CoroutineContext

class KidDeviceActivity : AbstractBannerActivity(),
    CoroutineScope,
    DialogResultListener,
    DialogValueListener {

    //region - Variables -
    private lateinit var kid: ExtendedKid
    lateinit var device: DeviceData

    private val unpairRequestCode = nextId()
    @JvmField
    val confirmRequestCode = nextId()
    private val job = Job()

    //endregion

    //region - Overrides -
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kid_settings_device)

        initStandardToolbar(getString(R.string.device), R.drawable.ic_back_android)
        kid = intent.getSerializableExtra("kidBundleKey") as ExtendedKid
        // runBlocking holds the calling thread until the DAO lookup returns. A kid with no device
        // row makes onCreate throw instead of showing an empty screen.
        device = runBlocking {
            val deviceDataDao = AppDatabase.getInstance().deviceDao()
            deviceDataDao.findByKidId(kid.kidId)
        } ?: throw IllegalStateException("Kid doesn't have a device.")

        findViewById<StyledTextView>(R.id.kid_settings_device_model).text =
            CommonUtils.sanitizeDeviceName(device.staticDisplayName ?: "")
        findViewById<StyledTextView>(R.id.kid_settings_device_software_version).text =
            NumberFormat.getInstance().apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }.format(device.softwareVersion.toFloat() / 100)
        findViewById<StyledTextView>(R.id.kid_settings_device_serial_number).text =
            device.serialNumber ?: ""
        findViewById<StyledTextView>(R.id.kid_settings_device_mac_address).text = macAddress
        // The MAC row is hidden when there is no paired device data or its address is null,
        // because macAddress falls back to an empty string.
        findViewById<LinearLayout>(R.id.kid_settings_device_mac_address_row).visibility =
            if (macAddress.isNotEmpty()) View.VISIBLE else View.GONE

        findViewById<FrameLayout>(R.id.kid_settings_device_owners_manual_layout)
            .setOnClickListener(DeviceSkuClickListener(this))
        // The unpair row appears only when there is paired device data to remove.
        findViewById<LinearLayout>(R.id.kid_settings_device_unpair_layout).visibility =
            if (device.pairedDeviceData != null) View.VISIBLE else View.GONE
        findViewById<StyledTextView>(R.id.kid_settings_device_unpair)
            .setOnClickListener(KidDeviceClickListener(this))
    }

    private val macAddress: String
        get() {
            return device.pairedDeviceData?.macAddress ?: ""
        }

    /**
     * Back always reports RESULT_CANCELED; only the unpair path returns RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Any toolbar item, including the back arrow, acts as back and is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem) = true.also { onBackPressed() }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == unpairRequestCode) {
            // Goes on only when the dialog reports RESULT_OK; any other answer leaves the activity
            // open.
            if (resultCode != DialogInterface.BUTTON_NEGATIVE && resultCode == Activity.RESULT_OK) {
                launch(Dispatchers.Main) {
                    DeviceUtil.removeDevice(kid.kidId, PersistentServiceManager.instance.getService())
                    val intent = Intent().apply {
                        // Tells the caller that the pairing changed.
                        putExtra("pairStatusChangedBundleKey", true)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        } else {
            // Request codes other than the unpair code go to the base activity's handling.
            super.onResult(requestCode, resultCode, data)
        }
    }

    override fun onResult(requestCode: Int, data: Bundle?) {
        if (requestCode == confirmRequestCode) {
            ConfirmationDialogFragment.showRequestDialog(
                supportFragmentManager,
                TAG,
                unpairRequestCode,
                getString(R.string.settings_unpair_band_confirm_title),
                getString(R.string.settings_unpair_band_confirm_message),
                getString(R.string.unpair),
                getString(R.string.cancel)
            )
        }
    }

    //endregion

    //region - Functions -

    fun openOwnersManual() {
        val deviceType = DeviceUtil.getDeviceTypeOrDefault(kid.kidId)
        // Because this when is used as an expression, it must cover every device type constant, so
        // a new type will not compile until it is given a manual page.
        val manualUrl = when (deviceType) {
            GarminDeviceType.VivofitJr -> "http://static.garmin.com/pumac/EN-VivofitJr.htm"
            GarminDeviceType.VivofitJr2,
            GarminDeviceType.VivofitJr3,
            GarminDeviceType.GarminFitJr3 -> "http://static.garmin.com/pumac/EN-VivofitJr2.htm"
        }
        CommonUtils.openUrl(this, Uri.parse(manualUrl))
    }

    //endregion

    companion object {
        private val TAG = KidDeviceActivity::class.java.simpleName

        /**
         * Stores the kid under the same extra key that onCreate reads; the launched screen throws
         * if that kid has no device.
         */
        fun createIntent(context: Context, kid: ExtendedKid): Intent {
            val intent = Intent(context, KidDeviceActivity::class.java)
            intent.putExtra("kidBundleKey", kid)
            return intent
        }
    }
}
