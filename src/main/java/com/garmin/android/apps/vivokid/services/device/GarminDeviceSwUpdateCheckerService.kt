/*
 * Runs a background firmware update check for one device, identified by its unit id and its device
 * XML bytes. A caller builds the work intent with createIntent and hands it to enqueueWork, and
 * onHandleWork later reads the same two extras back. The unit id is resolved to stored device
 * data, then to a cached kid, then to that kid's account, and the work stops silently if any link
 * is missing. The account's OAuth token and secret go into a FirmwareUpdateTask, whose check is
 * started through DeviceDataManager and whose result goes to FirmwareStatusCallback.
 */
package com.garmin.android.apps.vivokid.services.device

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.cache.db.KidCache
import app.device.gdi.BaseJobService
import app.device.gdi.callback.FirmwareCheckCallback
import app.sync.FirmwareStatusCallback
import app.sync.FirmwareUpdateTask
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.network.manager.DeviceDataManager
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.runBlocking

/**
 * Service that does software update check requests in the background.
 */
class GarminDeviceSwUpdateCheckerService : BaseJobService() {

    companion object {
        val TAG = GarminDeviceSwUpdateCheckerService::class.java.simpleName

        /**
         * One id per service class; every enqueueWork call for this service reuses it.
         */
        private val JOB_ID = BaseJobService.nextJobId()

        /**
         * Both keys are shared by createIntent and onHandleWork, so renaming one side breaks the
         * lookup.
         */
        private const val DEVICE_XML_BYTES_KEY = "deviceXmlBytes"
        private const val DEVICE_UNIT_ID_KEY = "deviceUnitId"

        fun createIntent(context: Context, xmlBytes: ByteArray, deviceUnitId: Long): Intent {
            val intent = Intent(context, GarminDeviceSwUpdateCheckerService::class.java)
                .putExtra(DEVICE_XML_BYTES_KEY, xmlBytes)
                .putExtra(DEVICE_UNIT_ID_KEY, deviceUnitId)

            return intent
        }

        /**
         * Enqueues work for the GarminDeviceSwUpdateCheckerService.
         *
         * @param context Context to enqueue work from.
         * @param work    Intent holding work to enqueue.
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(
                    context,
                    GarminDeviceSwUpdateCheckerService::class.java,
                    JOB_ID,
                    work
            )
        }
    }

    override fun onHandleWork(intent: Intent) {
        val deviceXmlBytes: ByteArray? = intent.getByteArrayExtra(DEVICE_XML_BYTES_KEY)
        // A missing or empty byte array ends the work before any lookup.
        if (deviceXmlBytes == null || deviceXmlBytes.isEmpty()) {
            return
        }

        // A missing extra yields 0, so the check below rejects both absent ids and non-positive
        // ones such as -5.
        val deviceUnitId: Long = intent.getLongExtra(DEVICE_UNIT_ID_KEY, 0L)
        if (deviceUnitId < 1) {
            return
        }

        // onHandleWork cannot suspend, so the worker thread blocks until the DAO lookup returns.
        val deviceData: DeviceData? = runBlocking {
            AppDatabase.getInstance().deviceDao().findByUnitId(deviceUnitId)
        }
        if (deviceData == null) {
            return
        }

        val cymeVio = KidCache.getInstance().getKid(deviceData.kidId)
        if (cymeVio == null) {
            return
        }

        val connectAccount = cymeVio.account ?: return

        val firmwareUpdateTask = FirmwareUpdateTask(
                connectAccount.oauthToken,
                connectAccount.oauthSecret,
                this,
                deviceXmlBytes,
                FirmwareCheckCallback(deviceUnitId, deviceXmlBytes)
        )
        // Start the check and report its result through the task's callback
        firmwareUpdateTask.future = DeviceDataManager.getInstance().softwareUpdateCheck(
                firmwareUpdateTask.deviceId,
                firmwareUpdateTask.firmwareVersion,
                firmwareUpdateTask.payload
        )
        // With directExecutor, an already finished future runs FirmwareStatusCallback inside
        // addCallback, before the onCheckStarted call below.
        FluentFuture.from(firmwareUpdateTask.future)
                .addCallback(FirmwareStatusCallback(firmwareUpdateTask), MoreExecutors.directExecutor())
        (firmwareUpdateTask.listener as FirmwareCheckCallback).onCheckStarted()
    }
}
