/*
 * Shows the progress of a software transfer to one device and keeps a progress bar in step with
 * it. The starting progress comes from saved state, or else from the SyncSettings passed in the
 * arguments. After that, a local broadcast receiver that is registered only between onResume and
 * onPause raises it from cumulative and total byte counts. Progress is held as a fraction from 0
 * to 1 and is turned into a whole percentage for the bar.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.ui.melmerel.devicesettings.DeviceOutlineView
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType

import app.util.CommonUtils

import sync.device.SyncSettings
import core.kid.KidProfile2 as ExtendedKid

import java.text.NumberFormat
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.roundToInt

/**
 * SoftwareUpdateProgressFragment is responsible for showing the status of the software download to device.
 */
class SoftwareUpdateProgressFragment() : Fragment() {
    private lateinit var device: DeviceData
    private lateinit var progressBar: ProgressBar
    /**
     * Fraction of bytes transferred, from 0 to 1; onSaveInstanceState stores it so it survives
     * recreation.
     */
    private var progress: Float = 0.0f
    /**
     * Guards registration so the receiver is added once per resume and removed only if it was
     * added.
     */
    private val receiverRegistered = AtomicBoolean()

    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_DEVICE_TRANSFER_PROGRESS") {
                val deviceId = intent.getLongExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", 0L)
                // Broadcasts for other devices are ignored, and a missing id extra reads as 0.
                if (deviceId != device.unitId) return
                val bytesDone = intent.getLongExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_SIZE", 0L)
                val bytesTotal = intent.getLongExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_SIZE", 0L)
                // A zero or missing total is skipped, which also avoids dividing by zero.
                if (bytesTotal > 0L) {
                    val newProgress: Float = bytesDone.toFloat() / bytesTotal.toFloat()
                    // Only forward moves are applied, so a late or repeated broadcast cannot move
                    // the bar back. For example, 512 of 2048 bytes gives 0.25, and a later 400 of
                    // 2048 (about 0.195) is dropped.
                    if (newProgress > progress) {
                        // Capped at 1 in case the cumulative count exceeds the total.
                        progress = newProgress.coerceAtMost(1.0f)
                        updateProgressBar()
                    }
                }
            }
        }
    }

    private fun updateProgressBar() {
        // Rounds to the nearest whole percent, e.g. 0.256 becomes 25.6 and then 26.
        val percent = (this.progress * 100).roundToInt()
        // The animated setProgress overload exists only from API 24 (N); older versions set the
        // value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(percent, true)
        } else {
            progressBar.progress = percent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments ?: throw IllegalStateException("SoftwareUpdateProgressFragment requires arguments.")
        // Saved state wins over the arguments, so a recreated fragment resumes from the last shown
        // progress instead of the initial SyncSettings. The same key holds a Float here and a
        // SyncSettings in the arguments, in separate bundles.
        if (savedInstanceState != null) {
            progress = savedInstanceState.getFloat("progressKey")
        } else {
            val settings = bundle.getParcelable<Parcelable>("progressKey") as? SyncSettings
            // A null SyncSettings or a zero total leaves progress at 0.
            if (settings != null && settings.bytesTotal > 0) {
                progress = settings.bytesDone.toFloat() / settings.bytesTotal
            }
        }
        bundle.getBoolean("setupFlowKey")
        // Throws if the kid argument is absent or of another type.
        bundle.getSerializable("kidKey") as ExtendedKid
        // The device is needed to match broadcast ids and to fill in the view's text and image.
        device = bundle.getParcelable("deviceKey") ?: throw IllegalArgumentException("Device is required")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_software_update_progress, container, false)
    }

    override fun onPause() {
        if (this.receiverRegistered.compareAndSet(true, false)) {
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(this.progressReceiver)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registration happens after onViewCreated has set progressBar, so the receiver never
        // touches it uninitialized. Broadcasts sent while paused are missed, but each one carries
        // cumulative byte counts, so the next one catches the bar up.
        if (this.receiverRegistered.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_DEVICE_TRANSFER_PROGRESS")
            LocalBroadcastManager.getInstance(context!!).registerReceiver(this.progressReceiver, intentFilter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nickname = this.device.staticDisplayName
        view.findViewById<TextView>(R.id.software_update_progress_note1).text =
            getString(R.string.keep_band_near_device_until_finish, nickname)
        view.findViewById<TextView>(R.id.software_update_progress_note2).text =
            getString(R.string.do_not_press_button_during_update, nickname)

        val image = view.findViewById<DeviceOutlineView>(R.id.software_update_band_image)
        // Falls back to a default device type when the device has none.
        val garminDeviceType =
            device.garminDeviceType ?: GarminDeviceType.VivofitJr
        CommonUtils.setupOutlineViewImage(garminDeviceType, image, resources)

        this.progressBar = view.findViewById<ProgressBar>(R.id.software_update_progress_bar)
        val hintText = view.findViewById<TextView>(R.id.software_update_progress_hint)
        hintText.text = getString(R.string.may_take_minutes, NumberFormat.getIntegerInstance().format(8L))
        val imageView = view.findViewById<ImageView>(R.id.software_update_progress_image)
        // The layout's image must hold an AnimationDrawable, or this cast throws.
        val animationDrawable = imageView.drawable as AnimationDrawable
        animationDrawable.start()

        // Shows the progress restored in onCreate before any broadcast arrives.
        this.updateProgressBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("progressKey", progress)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Packs every value onCreate reads into the arguments. syncSettings may be null, in which
         * case progress starts at 0 unless it is restored from saved state.
         */
        fun newInstance(
            isSetupFlow: Boolean,
            kid: ExtendedKid,
            device: DeviceData,
            syncSettings: SyncSettings?
        ): SoftwareUpdateProgressFragment {
            val softwareUpdateProgressFragment = SoftwareUpdateProgressFragment()
            softwareUpdateProgressFragment.arguments = Bundle().apply {
                putBoolean("setupFlowKey", isSetupFlow)
                putSerializable("kidKey", kid)
                putParcelable("deviceKey", device)
                putParcelable("progressKey", syncSettings)
            }
            return softwareUpdateProgressFragment
        }
    }
}
