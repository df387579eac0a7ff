/*
 * Shows one kid's wearable band status as a single tappable icon and keeps it current from device
 * events and battery broadcasts. updateState reads the kid's device record from the database,
 * reduces it to a BandState and swaps the drawable, starting a rotation while syncing. A tap opens
 * a dialog chosen by the current state, and for unpaired bands a chain of results leads to the
 * pairing screen: onClick, then the value listener onResult, then the result listener onResult,
 * then onActivityResult. setKid must supply a kid before anything is shown, and the view must
 * exist, because updateState returns early without an image view or a kid.
 */
package com.garmin.android.apps.vivokid.ui.controls

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.dashboard.BatteryLowDialogFragment
import com.garmin.android.apps.vivokid.ui.dashboard.HowToSyncDialogFragment
import com.garmin.android.apps.vivokid.ui.dashboard.update.UpdateAvailableDialogFragment
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity
import com.google.common.primitives.UnsignedInteger

import app.broadcastreceivers.DeviceEventAdapter
import app.broadcastreceivers.DeviceEventReceiver
import app.challenges.widgets.DimensionProvider
import app.ui.dialog.DialogResultListener
import app.ui.dialog.DialogValueListener
import app.util2.DeviceUtil
import app.util2.ProfileImages
import app.util.CommonUtils
import core.kid.KidProfile2

import kotlinx.coroutines.runBlocking

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The hosting activity is expected to implement DimensionProvider, whose values serve here as
 * request and result codes; the click handler throws otherwise, and the other callbacks quietly
 * return.
 */
class BandStatusFragment : Fragment(), DialogResultListener, DialogValueListener {

    /**
     * Handles the confirmation dialog opened by the value listener onResult with code pageHeight;
     * only a positive answer starts PairingActivity, with startOffset as the request code that
     * onActivityResult later matches.
     */
    override fun onResult(index: Int, result: Int, data: Bundle?) {
        val kid = kid ?: return
        val context = context ?: return
        val dimensionProvider = activity as DimensionProvider? ?: return
        if (index == dimensionProvider.pageHeight) {
            if (result == Activity.RESULT_OK) {
                startActivityForResult(
                    PairingActivity.createIntent(
                        context,
                        false,
                        KidProfile2(kid)
                    ), dimensionProvider.startOffset
                )
            }
        }
    }

    /**
     * Ordered by nothing here; the priority among these states is set by the when in updateState.
     */
    internal enum class BandState {
        None,
        Syncing,
        Connected,
        LowBattery,
        CriticalBattery,
        Unpaired,
        Unconfigured,
        UpdateAvailable
    }

    internal var statusImage: ImageView? = null
    @Volatile
    internal var state: BandState? = null
    internal var kid: Kid? = null
    internal var syncController: DeviceEventReceiver? = null

    /**
     * Each callback ignores events for other kids by comparing the event's kid id, widened to
     * Long, with the current kid's id, then recomputes the state.
     */
    private val syncCallback = object : DeviceEventAdapter() {
        override fun deviceConnected(intent: Intent, kid: KidProfile2, timestamp: Long) {
            val myKid = this@BandStatusFragment.kid
            if (myKid == null || myKid.id != kid.id.toLong()) return
            updateState()
        }

        override fun deviceDisconnected(intent: Intent, kid: KidProfile2, timestamp: Long) {
            val myKid = this@BandStatusFragment.kid
            if (myKid == null || myKid.id != kid.id.toLong()) return
            updateState()
        }

        override fun syncStarted(intent: Intent, kid: KidProfile2, timestamp: Long) {
            val myKid = this@BandStatusFragment.kid
            if (myKid == null || myKid.id != kid.id.toLong()) return
            updateState()
        }

        override fun syncFinished(intent: Intent, kid: KidProfile2, timestamp: Long) {
            val myKid = this@BandStatusFragment.kid
            if (myKid == null || myKid.id != kid.id.toLong()) return
            updateState()
        }
    }

    /**
     * Only the battery action is handled; an intent without the kidIdKey extra, or for another
     * kid, is ignored.
     */
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val kid = kid ?: return

            when (intent.action) {
                "com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.BATTERY_STATUS_UPDATED" -> {
                    (intent.getSerializableExtra("kidIdKey") as UnsignedInteger?)?.let { id ->
                        if (id.toLong() == kid.id) updateState()
                    }
                }
            }
        }
    }

    /**
     * Guards against a second registerReceiver in onStart and against unregisterReceiver without a
     * registration, which Android rejects with an exception.
     */
    private val receiverRegistered = AtomicBoolean()

    private val stateLock = Object()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_band_status, container, false)
    }

    /**
     * updateState returns early when the state is unchanged, so after onStop cleared the animation
     * a band still syncing would stay still; the explicit startSyncAnimation restores it.
     * restartSync(false) re-registers the controller that onStop only unregistered.
     */
    override fun onStart() {
        super.onStart()
        updateState()
        if (state == BandState.Syncing) startSyncAnimation()
        restartSync(false)

        if (receiverRegistered.compareAndSet(false, true)) {
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.garmin.android.apps.vivokid.broadcastreceivers.DeviceSyncBroadcastReceiver.BATTERY_STATUS_UPDATED")
            context?.registerReceiver(batteryReceiver, intentFilter)
        }
    }

    override fun onStop() {
        if (receiverRegistered.compareAndSet(true, false)) {
            context?.unregisterReceiver(batteryReceiver)
        }

        // The controller is kept rather than nulled so the next onStart can reuse it.
        syncController?.unregister(context)

        statusImage?.clearAnimation()
        super.onStop()
    }

    override fun onDestroyView() {
        // Clearing the state under the lock stops any pending animation runnable from starting,
        // and makes the first updateState after a new view differ from it and redraw the image.
        synchronized(stateLock) {
            state = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        statusImage = view.findViewById<ImageView>(R.id.band_status_image)

        view.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val dimensionProvider = activity as DimensionProvider?
                    ?: throw IllegalStateException("BandStatusFragment's activity must be a BandStatusFragmentHost")

                // The Unconfigured and Unpaired branches pass different codes so the value
                // listener onResult can tell them apart: endOffset leads to the no-device dialog,
                // pageWidth to the pairing confirmation.
                when (state) {
                    BandState.None, BandState.Connected, BandState.Syncing -> kid?.let {
                        HowToSyncDialogFragment.newInstance(it.id)
                            .show(
                                childFragmentManager,
                                "HowToSyncDialogFragment"
                            )
                    }
                    BandState.CriticalBattery, BandState.LowBattery ->
                        kid?.let {
                            BatteryLowDialogFragment.newInstance(it)
                                .show(childFragmentManager, "BatteryLowDialogFrag")
                        }
                    BandState.Unconfigured -> CommonUtils.showFragmentPasscodeOrFingerprint(
                        this@BandStatusFragment,
                        dimensionProvider.endOffset,
                        null
                    )
                    BandState.Unpaired -> CommonUtils.showFragmentPasscodeOrFingerprint(
                        this@BandStatusFragment,
                        dimensionProvider.pageWidth,
                        null
                    )
                    BandState.UpdateAvailable ->
                        kid?.let {
                            val fragment: UpdateAvailableDialogFragment =
                                UpdateAvailableDialogFragment.newInstance(
                                    it
                                )
                            fragment.show(childFragmentManager, "UpdateAvailableDialFrag")
                        }
                    null -> {
                    }
                }
            }
        })
    }

    /**
     * The controller is rebuilt when there was no kid before or the id changed, because it is
     * bound to one kid id; for the same kid it is only re-registered.
     */
    fun setKid(kid: Kid) {
        val oldId = this.kid?.id
        val newId = kid.id
        this.kid = kid
        updateState()
        restartSync(oldId == null || oldId != newId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val dimensionProvider = activity as DimensionProvider? ?: return
        // Only results of the pairing launch from the result listener onResult are considered; any
        // result other than a cancel counts.
        if (requestCode == dimensionProvider.startOffset) {
            if (resultCode != Activity.RESULT_CANCELED) {
                // Pairing was not cancelled, so mark the kids as updated
                ProfileImages.setKidsWereUpdated(true)
            }
        }
    }

    /**
     * Receives the code passed to showFragmentPasscodeOrFingerprint by the click handler;
     * pageWidth asks to confirm pairing for this kid's device, endOffset shows the no-device
     * dialog, and both dialogs report back with pageHeight.
     */
    override fun onResult(result: Int, data: Bundle?) {
        val dimensionProvider = activity as DimensionProvider? ?: return
        if (result == dimensionProvider.pageWidth) {
            kid?.let { kid ->
                val dimensionProvider = activity as DimensionProvider? ?: return
                val deviceType = DeviceUtil.findDeviceType(UnsignedInteger.valueOf(kid.id))
                // Falls back to a generic device string when no device type is found for the kid
                // id.
                val deviceName = deviceType?.displayName ?: getString(R.string.device_lowercase)
                ConfirmationDialogFragment.showRequestDialogWithNegative(
                    childFragmentManager,
                    "BandStatusFragment",
                    dimensionProvider.pageHeight,
                    getString(R.string.not_paired_lower),
                    getString(R.string.device_not_paired_to_mobile, deviceName),
                    getString(R.string.pair_now_lower),
                    getString(R.string.cancel)
                )
            }
        } else if (result == dimensionProvider.endOffset) {
            val dimensionProvider = activity as DimensionProvider? ?: return
            CommonUtils.showNoDeviceDialog(activity, childFragmentManager, "BandStatusFragment", dimensionProvider.pageHeight)
        }
    }

    /**
     * Does nothing when an animation is already attached, which keeps repeated Syncing updates
     * from restarting the spin.
     */
    private fun startSyncAnimation() {
        statusImage?.let { statusImage ->
            if (statusImage.animation != null) return
            // Pivot 0.5 relative to self on both axes spins the icon about its center, one full
            // turn per 1000 ms, repeating without end.
            val anim = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, 0.5f)
            anim.interpolator = LinearInterpolator()
            anim.repeatMode = Animation.RESTART
            anim.repeatCount = Animation.INFINITE
            anim.duration = 1000

            // The posted runnable runs later on the view's queue, so it checks again under the
            // lock that the state is still Syncing; a change to another state or a destroyed view
            // in between leaves the image still.
            statusImage.post(Runnable {
                synchronized(stateLock) {
                    if (state == BandState.Syncing) {
                        statusImage.startAnimation(anim)
                    }
                }
            })
        }
    }

    private fun updateState() {
        val statusImage = statusImage ?: return
        val kid = kid ?: return

        // runBlocking waits for the database lookup on the calling thread, so the drawable is
        // updated in the same call.
        val deviceData = runBlocking { AppDatabase.getInstance().deviceDao().findByKidId(kid.id) }
        val connectionState = deviceData?.let { deviceData -> DeviceUtil.getConnectionState(deviceData.unitId) }

        // Connection state 2 means the band is syncing, 1 means it is connected
        val newState = when {
            connectionState == 2 -> BandState.Syncing
            deviceData == null -> BandState.Unconfigured
            deviceData.pairedDeviceData == null -> BandState.Unpaired
            deviceData.batteryStatus?.level == WellnessDeviceInfo.BatteryStatus.CRITICAL -> BandState.CriticalBattery
            deviceData.batteryStatus?.level == WellnessDeviceInfo.BatteryStatus.LOW -> BandState.LowBattery
            DeviceUtil.isUpdateAvailable(deviceData.unitId) -> BandState.UpdateAvailable
            connectionState == 1 -> BandState.Connected
            else -> BandState.None
        }
        val oldState = state
        // An unchanged state skips the redraw, so a running animation is not cleared and
        // restarted.
        if (oldState == newState) return

        synchronized(stateLock) {
            state = newState
            // Any running rotation is cleared before a new image is chosen, so only Syncing, which
            // starts it again, keeps spinning.
            this.statusImage?.clearAnimation()
        }

        when (newState) {
            BandState.None -> statusImage.setImageResource(R.drawable.ic_btn_sync_free)
            BandState.Syncing -> {
                statusImage.setImageResource(R.drawable.ic_btn_sync_free)
                startSyncAnimation()
            }
            BandState.Connected -> statusImage.setImageResource(R.drawable.ic_btn_wifi)
            BandState.CriticalBattery, BandState.LowBattery, BandState.Unpaired, BandState.Unconfigured ->
                statusImage.setImageResource(R.drawable.ic_btn_error_frame_white)
            BandState.UpdateAvailable -> statusImage.setImageResource(R.drawable.ic_download_free)
        }
    }

    /**
     * Returns without a kid or when the fragment has no context. register is called whether the
     * controller is new or reused.
     */
    fun restartSync(restart: Boolean) {
        val kid = this.kid ?: return
        val context = context ?: return

        if (restart) {
            syncController?.unregister(context)
            syncController = null
        }
        if (syncController == null) {
            syncController = DeviceEventReceiver(
                UnsignedInteger.valueOf(kid.id),
                syncCallback,
                DeviceEventReceiver.ALL_ACTIONS
            )
        }
        syncController?.register(context)
    }

    companion object
}
