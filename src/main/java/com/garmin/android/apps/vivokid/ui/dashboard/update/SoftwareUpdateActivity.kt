/*
 * Runs the software update screen for one kid's paired device. The start intent carries the kid
 * and the device row read from the database. On resume the activity looks up the sync strategy for
 * the device's MAC address to choose a starting State. A device event listener and a
 * transfer-progress receiver then move the screen between states through applyState, which either
 * swaps a fragment into the host frame, shows the loading view or opens a retry dialog. Receivers
 * and the keep-screen-on flag are set in onResumeFragments and undone in onPause. The result is
 * RESULT_OK when no update is pending or a transfer succeeds, RESULT_FIRST_USER after the retry
 * dialog is accepted, and RESULT_CANCELED on back.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.update

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.garmin.android.apps.vivokid.R
import app.managers.BannerQueue
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.data.device.DeviceData
import app.broadcastreceivers.DeviceEventAdapter
import app.broadcastreceivers.DeviceEventReceiver
import app.broadcastreceivers.DeviceSyncBroadcastReceiver
import com.garmin.android.apps.vivokid.ui.controls.KidToolbarFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import app.util2.DeviceSyncUtil
import app.util2.DeviceUtil
import sync.device.SyncSettings
import sync.device.SyncStrategyFactory
import core.kid.KidProfile2 as ExtendedKid
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicBoolean

class SoftwareUpdateActivity : AbstractBannerActivity() {
    companion object {
        /**
         * Builds the launch intent. runBlocking blocks the calling thread while the device DAO is
         * queried. The call throws IllegalStateException if the kid has no device row or the row
         * has no paired data, so callers may only open this screen for paired kids.
         */
        fun getStartIntent(context: Context, kid: ExtendedKid): Intent =
            Intent(context, SoftwareUpdateActivity::class.java)
                .apply {
                    putExtra("kidKey", kid)

                    val device = runBlocking {
                        val deviceDao = AppDatabase.getInstance().run { deviceDao() }
                        deviceDao.findByKidId(kid.kidId)
                    } ?: error("Unable to update software for a kid without a device.")

                    if (device.pairedDeviceData == null) {
                        error("Unable to update software for a kid without paired data.")
                    }

                    putExtra("deviceKey", device)
                }

        /**
         * Same intent plus two flags: pairingFlowKey hides the toolbar in onResumeFragments, and
         * setupFlowKey is later passed to the progress fragment.
         */
        fun createPairingIntent(context: Context, kid: ExtendedKid, setupFlow: Boolean): Intent =
            getStartIntent(context, kid).apply {
                putExtra("pairingFlowKey", true)
                putExtra("setupFlowKey", setupFlow)
            }
    }
    /**
     * Screen modes handled by applyState. state starts as null, so the first applyState call
     * always takes effect.
     */
    enum class State { Searching, Syncing, UpdatingSoftware, UpdateFailed }

    private lateinit var mKid: ExtendedKid
    private lateinit var mDevice: DeviceData
    private var pairingFlow = false
    private var setupFlow = false
    /**
     * Request code for the failure dialog; onResult compares against it to tell this dialog's
     * answer apart from other results.
     */
    private val requestCode: Int = nextId()
    /**
     * Last applied state. applyState ignores a request for the value already held, so fragments
     * are not replaced twice.
     */
    private var state: State? = null

    /**
     * Receives sync lifecycle events. Both callbacks drop events whose kid id differs from mKid.
     */
    private val syncListener = object : DeviceEventAdapter() {
        override fun syncStarted(intent: Intent, kid: ExtendedKid, time: Long) {
            if (this@SoftwareUpdateActivity.mKid.kidId != kid.kidId) {
                // Not for us.
                return
            }

            // A sync that is not a software download moves the screen to Syncing. A software
            // download is left for progressReceiver to report.
            val downloadBitmask = intent.getLongExtra("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_BITMASK", 0L)
            if (!DeviceSyncUtil.isSoftwareDownload(downloadBitmask)) {
                // Not a software update related.
                applyState(State.Syncing)
            }
        }

        override fun syncFinished(intent: Intent, kid: ExtendedKid, time: Long) {
            if (this@SoftwareUpdateActivity.mKid.kidId != kid.kidId) {
                // Not for us.
                return
            }

            // Download status 0 together with transfer result 0 ends with success. The transfer
            // result defaults to 2 when the extra is absent, so a missing extra does not count as
            // success. Status 0 with any nonzero transfer result leaves the screen unchanged, and
            // any nonzero download status opens the failure dialog.
            val downloadStatus = intent.getIntExtra("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 0)
            if (downloadStatus == 0) {
                val transferResult = intent.getIntExtra(
                    "com.garmin.android.lib.connectdevicesync.EXTRA_SOFTWARE_TRANSFER_RESULT",
                    2
                )
                if (transferResult == 0) {
                    finishWithSuccess()
                }
            } else {
                applyState(State.UpdateFailed)
            }
        }
    }

    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_TRANSFER_PROGRESS" == intent.action) {
                val remoteId = intent.getLongExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", 0L)
                val softwareUpdate = intent.getBooleanExtra("com.garmin.android.lib.connectdevicesync.EXTRA_PROCESSING_SOFTWARE_UPDATE", false)

                // Only progress broadcasts that carry this device's unit id and flag software
                // processing switch to UpdatingSoftware. No sync settings are passed here, so the
                // fragment gets null.
                if (remoteId == mDevice.unitId && softwareUpdate) {
                    applyState(State.UpdatingSoftware)
                }
            }
        }
    }

    private lateinit var mSyncReceiver: DeviceEventReceiver
    /**
     * Guards progressReceiver so it is registered once per resume and unregistered only if it was
     * registered. unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    private val receiverRegistered = AtomicBoolean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the extras written by getStartIntent. The cast throws if kidKey is absent, and a
        // missing device extra raises an error.
        mKid = intent.getSerializableExtra("kidKey") as ExtendedKid
        mDevice =
            intent.getParcelableExtra("deviceKey") ?: error("Device missing.")
        pairingFlow = intent.getBooleanExtra("pairingFlowKey", false)
        setupFlow = intent.getBooleanExtra("setupFlowKey", false)

        // Created here but registered only in onResumeFragments, because it must be paired with
        // the unregister in onPause.
        mSyncReceiver =
            DeviceEventReceiver(mKid.kidId, syncListener, DeviceEventReceiver.ALL_ACTIONS)

        setContentView(R.layout.activity_software_update)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button goes through onBackPressed, so it also cancels.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Back always ends the activity with RESULT_CANCELED instead of using the default back
        // handling.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        val guideLine: Guideline = findViewById(R.id.software_update_toolbar_guideline)
        val lp = guideLine.layoutParams as ConstraintLayout.LayoutParams
        // The guideline's percent sets the toolbar height. 0 collapses it in the pairing flow;
        // otherwise it takes the fraction stored in toolbarHeightPercent, read as a float through
        // TypedValue.
        if (pairingFlow) {
            // Don't show the toolbar in pairing flow.
            lp.guidePercent = 0f
            initSetupToolbar(getString(R.string.software_update), null)
        } else {
            // Show the toolbar.
            val typedValue = TypedValue()
            resources.getValue(R.dimen.toolbarHeightPercent, typedValue, true)

            lp.guidePercent = typedValue.float
            setCoinsUpdated(false)

            // Throws if the layout does not contain the toolbar fragment.
            val kidToolbar = supportFragmentManager.findFragmentById(R.id.software_update_toolbar) as? KidToolbarFragment
                ?: error("Kid toolbar is missing from software update view.")

            kidToolbar.configureWithKidName(mKid.kid, 1, false)
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A null or empty MAC address throws, because the sync strategy is looked up by it.
        val macAddress = mDevice.pairedDeviceData?.macAddress
        if (macAddress.isNullOrEmpty()) {
            error("Can't update software for a kid without a device.")
        }

        val strategyMgr = SyncStrategyFactory.getInstance()
        val executingStrategy = strategyMgr.getStrategy(macAddress)
        val downloadBitmask = executingStrategy?.downloadBitmask ?: 0L
        val softwareDownload = DeviceSyncUtil.isSoftwareDownload(downloadBitmask)
        // With no strategy running, or one that is not downloading software, the screen goes
        // to device search. If findDeviceType is false, there is nothing to update and the
        // activity ends with success.
        if (executingStrategy == null || !softwareDownload) {
            // Start device search.
            if (DeviceUtil.isUpdateAvailable(mDevice.unitId)) {
                applyState(State.Searching)
            } else {
                finishWithSuccess()
            }
        } else {
            // A supported strategy that is downloading software shows the progress fragment with
            // its own settings when those settings ask to show progress. Otherwise only the
            // loading view appears.
            val supported = executingStrategy.isSupported
            if (supported) {
                val syncData: SyncSettings = executingStrategy.syncDataProvider
                val displayingStatus = syncData.isShowProgress
                if (displayingStatus) {
                    applyState(
                        State.UpdatingSoftware,
                        executingStrategy.syncDataProvider
                    )
                } else {
                    applyState(State.Syncing)
                }
            } else {
                // Unsupported
                val result = executingStrategy.syncDataType
                // Unsupported strategy: with no update available the activity finishes with
                // success. An error code on the sync result opens the failure dialog; otherwise
                // device search starts.
                val unitId = mDevice.unitId
                if (!DeviceUtil.isUpdateAvailable(unitId)) {
                    finishWithSuccess()
                } else {
                    val hasError = result.errorCode != null
                    if (hasError) {
                        applyState(State.UpdateFailed)
                    } else {
                        applyState(State.Searching)
                    }
                }
            }
        }

        // Registration runs on every resume, matching the unregister calls in onPause.
        mSyncReceiver.register(this)

        // Listen for software transfer progress.
        if (receiverRegistered.compareAndSet(false, true)) {
            registerReceiver(
                progressReceiver,
                IntentFilter().apply {
                    addAction("com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_TRANSFER_PROGRESS")
                }
            )
        }
    }

    override fun requireNonEmpty(bannerId: String) {
        // Only this kid's software-update-failed banner is handled: the queue is polled and the
        // next pending banner is shown. Other banner ids are ignored.
        if (bannerId == BannerQueue.bannerKey(DeviceSyncBroadcastReceiver.SOFTWARE_UPDATE_FAILED_ACTION, mKid)) {
            BannerQueue.getInstance().poll()
            showPendingBanner()
        }
    }

    override fun checkNotMainThread(bannerId: String) {
        // Dismisses only this kid's software-update-failed banner and leaves others queued.
        if (bannerId == BannerQueue.bannerKey(DeviceSyncBroadcastReceiver.SOFTWARE_UPDATE_FAILED_ACTION, mKid)) {
            BannerQueue.getInstance().dismiss(bannerId)
        }
    }

    override fun onPause() {
        // Undoes the receiver registrations and the keep-screen-on flag from onResumeFragments
        // before calling super.onPause.
        if (receiverRegistered.compareAndSet(true, false)) {
            unregisterReceiver(progressReceiver)
        }
        mSyncReceiver.unregister(this)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    /**
     * Shows the loading view and the fragment host one at a time: one is VISIBLE while the other
     * is GONE.
     */
    private fun setLoadingVisible(visible: Boolean) {
        findViewById<ConstraintLayout>(R.id.software_update_syncing_view).visibility =
            (if (visible) View.VISIBLE else View.GONE)
        findViewById<FrameLayout>(R.id.software_update_fragment_host).visibility =
            (if (visible) View.GONE else View.VISIBLE)
    }

    /**
     * syncData is used only by UpdatingSoftware. Example: asking for Searching twice does nothing
     * the second time, while Searching followed by Syncing keeps the search fragment but hides the
     * host behind the loading view.
     */
    private fun applyState(newState: State, syncData: SyncSettings? = null) {
        this@SoftwareUpdateActivity.run {
            if (state == newState) {
                return@run
            }

            state = newState
            when (newState) {
                State.Searching -> SoftwareUpdateSearchFragment.newInstance(mDevice)
                    .replace("SwUpdateSearchFrag")
                State.Syncing -> setLoadingVisible(true)
                State.UpdatingSoftware -> SoftwareUpdateProgressFragment.newInstance(setupFlow, mKid, mDevice, syncData)
                    .replace("SwUpdateProgressFrag")
                State.UpdateFailed -> {
                    // The answer to this dialog comes back through onResult with requestCode.
                    ConfirmationDialogFragment.showCancelableRequestDialog(
                        supportFragmentManager,
                        "SoftwareUpdateActivity",
                        requestCode,
                        getString(R.string.update_failed_lower),
                        getString(R.string.software_update_not_installed, mKid.name),
                        getString(R.string.try_again),
                        getString(R.string.do_this_later),
                        false
                    )
                }
            }
        }
    }

    /**
     * Any answer other than OK cancels through onBackPressed. On OK, a cached strategy for the MAC
     * address that reports itself unsupported is removed, and the activity returns
     * RESULT_FIRST_USER. Results with other request codes go to the superclass.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (this.requestCode == requestCode) {
            if (Activity.RESULT_OK != resultCode) {
                onBackPressed()
            } else {
                var macAddress: String? = null
                mDevice.pairedDeviceData?.also {
                    macAddress = it.macAddress
                }

                // Remove an unsupported strategy from the cache.
                val strategyMgr = SyncStrategyFactory.getInstance()
                val syncStrategy = strategyMgr.getStrategy(macAddress)
                if (syncStrategy != null && !syncStrategy.isSupported) {
                    strategyMgr.removeStrategy(macAddress)
                }

                setResult(Activity.RESULT_FIRST_USER)
                finish()
            }

            return
        }

        super.onResult(requestCode, resultCode, data)
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Replaces the host content at once with commitNow, then hides the loading view so the new
     * fragment becomes visible.
     */
    private fun Fragment.replace(tag: String) {
        val manager = supportFragmentManager
        manager.beginTransaction().run {
            replace(R.id.software_update_fragment_host, this@replace, tag)
            commitNow()
        }
        setLoadingVisible(false)
    }
}
