/*
 * Synchronizes one paired device's graphic files and graphic usage records with what the selected
 * child's profile, alarms and game level call for. resumeAfterWait runs first and loads the
 * alarms, level, step image id and watch-face id into fields. execute then starts a chain of
 * suspend calls on this class's own scope: queryGraphicUsage, listGraphicFiles, computeFileLists,
 * saveNextGraphicToDevice (repeatedly) and finally setGraphicUsage. Each stage calls the next one
 * directly, so a stage that returns without calling on ends the chain. Outcomes reach observers as
 * Intents carrying the device's unit id, MAC address and name, and onReset must run between syncs
 * to clear per-run state and replace the coroutine job.
 */
package app.sync

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import com.garmin.android.apps.vivokid.data.AppDatabase
import com.garmin.android.apps.vivokid.game.GameUtil
import com.garmin.android.apps.vivokid.game.PlayerManager
import com.garmin.android.apps.vivokid.network.manager.DeviceDataManager
import com.garmin.android.apps.vivokid.network.response.AlarmDto
import com.garmin.android.apps.vivokid.services.device.GdiProxy
import com.garmin.android.apps.vivokid.sync.messaging.GraphicRecord
import com.garmin.android.apps.vivokid.sync.messaging.GraphicSetResponseMessage
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingState
import com.garmin.android.apps.vivokid.util.enums.GameLevelIconType
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.garmin.gfdi.file.FileException
import app.cache.db.KidCache
import app.concurrent.interop.CoroutineInterop
import app.device.graphic.DeviceGraphic
import app.file.FileDescriptor
import app.firmware.message.GraphicQueryResponse
import app.ui.pairing.wizard.PairingStateHolder
import app.util2.AsciiUtil
import app.util2.FileUtil
import app.util2.Logger2
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sync.device.AbstractDeviceSync
import sync.device.AbstractDeviceSync.FailureMessage
import sync.device.FailureCode
import java.io.FileNotFoundException
import kotlin.coroutines.CoroutineContext

/**
 * Runs both as a sync step of the base class and as its own CoroutineScope, so every launch in
 * this class is a child of job.
 */
class DeviceSyncGraphics(aContext: Context, private val mGdiProxy: GdiProxy) : AbstractDeviceSync(aContext, "DeviceSyncGraphics", mGdiProxy), CoroutineScope {

    /**
     * Built anew on each read, so launches after onReset pick up the replacement job rather than
     * the cancelled one.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * A SupervisorJob, so one failed child coroutine does not cancel its siblings; cancel stops it
     * outright and onReset swaps in a fresh one.
     */
    private var job = SupervisorJob()

    /**
     * Set from the fetched device settings in resumeAfterWait; each alarm with a non-empty image
     * id becomes an Alarm usage record whose slot is the alarm's list index.
     */
    private var alarms: List<AlarmDto>? = null
    /**
     * Game level derived from the player's points in resumeAfterWait; 0 means no level page record
     * and no level command in execute.
     */
    private var level = 0.toShort()
    /**
     * Current device icon and watch background ids from the kid's profile; each becomes a StepPage
     * or WatchFace record in slot 0.
     */
    private var stepImageId: String? = null
    private var watchFaceId: String? = null

    /**
     * Usage records reported by the device, compared against requiredRecords with
     * GraphicRecord.matches.
     */
    private var deviceGraphics: GraphicQueryResponse? = null
    /**
     * Device file descriptors, kept only when dataType is 2; identifiers are ASCII bytes compared
     * as strings to graphic ids.
     */
    private var deviceFiles: List<FileDescriptor>? = null

    /**
     * Graphic ids to upload, in order; nextGraphicIndex is the cursor into this array.
     */
    private var filesToSend
            : Array<String>? = null

    /**
     * Ids of device files that no graphic in this run needs; emptied after one delete pass so that
     * a second space failure cannot loop.
     */
    private var filesToDelete
            : Array<String>? = null
    /**
     * Index of the next entry of filesToSend; advanced before each upload, so during a transfer it
     * points one past the file in flight.
     */
    private var nextGraphicIndex: Int = 0
    /**
     * Usage records to send through uploadGraphics; after computeFileLists it holds only records
     * the device does not already match.
     */
    private var requiredRecords: MutableList<GraphicRecord> = ArrayList()
    /**
     * Selects which asset variant is copied for upload; stays the default until resumeAfterWait
     * reads the device's part number.
     */
    private var deviceType = GarminDeviceType.VivofitJr

    //========================================
    // Graphic Saving
    //========================================

    private suspend fun deleteUnneededGraphics() {
        // Passes each unneeded file's fileIndex to setUnitSetting, then retries the upload that
        // ran out of space. An id missing from deviceFiles fails the sync internally, and a
        // failing call is logged or handled and ends the chain without a retry.
        val filesToRemoveArray = filesToDelete ?: emptyArray()
        for (fileIdToRemove in filesToRemoveArray) {
            // Identifiers are compared as ASCII strings, the same conversion computeFileLists used
            // when building filesToDelete from deviceFiles.
            val aClientFileRecordToBeDeleted = deviceFiles?.firstOrNull { descriptor ->
                AsciiUtil.bytesToAscii(descriptor.identifier) == fileIdToRemove
            }

            if (aClientFileRecordToBeDeleted == null) {
                failInternal("RemoteException", "deleteNextUnneededGraphic: File ID $fileIdToRemove not found", null)
                return
            }
            Logger2.info(tag, "deleteNextUnneededGraphic: Deleting file ID \"$fileIdToRemove\"")
            try {
                mGdiProxy.setUnitSetting(macAddress, aClientFileRecordToBeDeleted.fileIndex)
            } catch (ex: RemoteException) {
                Logger2.warn(tag, "Delete file request failed")
                logThrowable(ex, tag)
                return
            } catch (e: Exception) {
                Logger2.warn(tag, "Delete file request failed")
                handleThrowable(e, tag)
                return
            }
        }

        // Emptying the list means a second NOT_ENOUGH_SPACE finds nothing to delete and fails
        // instead of repeating this pass.
        filesToDelete = emptyArray()
        // The failed upload already advanced the cursor, so stepping it back makes
        // saveNextGraphicToDevice retry that same graphic. Example: a failure at index 2 leaves
        // the cursor at 3, and this returns it to 2.
        nextGraphicIndex--
        saveNextGraphicToDevice()
    }

    /**
     * Fetches the device's file list and keeps only descriptors with dataType 2, the same data
     * type used for uploads. The catch also covers every stage computeFileLists goes on to call,
     * since they run inside this try.
     */
    private suspend fun listGraphicFiles() {
        try {
            val registerDeviceResponse = mGdiProxy.registerDevice(macAddress)
            deviceFiles =
                registerDeviceResponse.filter { entry -> entry.dataType == 2 }

            computeFileLists()
        } catch (e: Exception) {
            Logger2.warn(tag, "Graphic listing failed.")
            logThrowable(e, tag)
        }
    }

    /**
     * First stage after execute: reads the device's current usage records into deviceGraphics,
     * then moves on to listing files.
     */
    private suspend fun queryGraphicUsage() {
        try {
            deviceGraphics = mGdiProxy.getRecordStatus(macAddress)
            listGraphicFiles()
        } catch (e: Exception) {
            Logger2.warn(tag, "Graphic query request failed.")
            logThrowable(e, tag)
        }
    }

    /**
     * Cancels every coroutine of this sync. The job is not replaced here, so later launches start
     * already cancelled until onReset installs a new one.
     */
    override fun cancel() {
        job.cancel()
        processCancellation()
    }

    //========================================
    // Graphic Sending
    //========================================

    private suspend fun computeFileLists() {
        // Builds the required usage records from alarms, level, step image and watch face, then
        // diffs them against the device. Example: if graphics A and B are required and the device
        // holds files B and C, filesToSend becomes [A] and filesToDelete becomes [C].
        alarms?.forEachIndexed { index, alarm ->
            val imageId = alarm.alarmImageId
            if (!imageId.isNullOrEmpty()) {
                requiredRecords.add(
                    GraphicRecord(
                        GraphicRecord.UsageType.Alarm,
                        index,
                        imageId
                    )
                )
            }
        }

        // Level records use the icon id that GameLevelIconType maps the level to, not a value from
        // the profile.
        if (level > 0) {
            val levelIconType = GameLevelIconType.fromLevel(level.toInt())
            requiredRecords.add(
                GraphicRecord(
                    GraphicRecord.UsageType.LevelPage,
                    0,
                    levelIconType.id
                )
            )
        }

        stepImageId?.takeIf { it.isNotEmpty() }?.let { imageId ->
            requiredRecords.add(
                GraphicRecord(
                    GraphicRecord.UsageType.StepPage,
                    0,
                    imageId
                )
            )
        }

        watchFaceId?.let { imageId ->
            requiredRecords.add(
                GraphicRecord(
                    GraphicRecord.UsageType.WatchFace,
                    0,
                    imageId
                )
            )
        }

        Logger2.info(
            tag, """
            |Required records:
            |${requiredRecords.joinToString(",\n|")}
            |
        """.trimMargin()
        )
        Logger2.info(
            tag, """
            |Records already on device:
            |${deviceGraphics?.graphics?.joinToString(",\n|")}
            |
        """.trimMargin()
        )

        // Taken before records are pruned, so a graphic whose usage record already matches still
        // counts as needed: its file is not deleted, and it is uploaded only if absent.
        val graphicsToSend =
            requiredRecords.map { record -> record.fileName }

        // Drops records the device already reports as matching, so setGraphicUsage sends only
        // changed slots; a null deviceGraphics keeps all of them.
        requiredRecords.removeAll { needed ->
            deviceGraphics?.graphics?.any { needed.matches(it) } ?: false
        }

        val graphicsOnDevice = deviceFiles?.map {
            AsciiUtil.bytesToAscii(it.identifier)
        } ?: listOf()

        Logger2.info(
            tag, """
            |Required files:
            |${graphicsToSend.joinToString(",\n|")}
            |
        """.trimMargin()
        )
        Logger2.info(
            tag, """
            |Files already on device:
            |${graphicsOnDevice.joinToString(",\n|")}
            |
        """.trimMargin()
        )

        // Keeps only required names with no device file of the same identifier, so files already
        // present are not uploaded again.
        filesToSend = graphicsToSend.filter {item ->
            deviceFiles?.any {
                it.dataType == 2 && AsciiUtil.bytesToAscii(it.identifier) == item
            } != true
        }.toTypedArray()

        // Any device graphic file not named in graphicsToSend may be deleted if space runs out.
        filesToDelete = graphicsOnDevice.filter {
            !graphicsToSend.contains(it)
        }.toTypedArray()

        // Starts uploading at nextGraphicIndex, which onReset left at 0.
        saveNextGraphicToDevice()
    }

    /**
     * Uploads filesToSend one at a time by calling itself after each attempt, and calls
     * setGraphicUsage once the cursor passes the end. Example: with three files, the calls at
     * cursor 0, 1 and 2 upload, and the fourth call, at 3, moves on to usage records.
     */
    private suspend fun saveNextGraphicToDevice() {
        val graphicsToSendArray = filesToSend ?: emptyArray()
        if (graphicsToSendArray.size > nextGraphicIndex) {
            val nextGraphicId = graphicsToSendArray[nextGraphicIndex++]
            // Ids with no entry in DeviceGraphic.graphics are skipped, and the next one is tried.
            val graphic = DeviceGraphic.graphics.find { it.getId() == nextGraphicId }
            if (graphic == null) {
                Logger2.warn(
                    tag,
                    "saveNextGraphicToDevice: Unable to find graphic id \"$nextGraphicId\""
                )
                saveNextGraphicToDevice()
                return
            }

            // Asset copying runs on the IO dispatcher; the variant copied depends on deviceType.
            val file = withContext(Dispatchers.IO) {
                FileUtil.copyAssetToFile(context, graphic.getDeviceName(deviceType))
            }

            if (file == null) {
                Logger2.warn(
                    tag,
                    "saveNextGraphicToDevice: Unable to create temp file for graphic id \"$nextGraphicId\""
                )
                saveNextGraphicToDevice()
                return
            }

            try {
                Logger2.info(
                    tag,
                    "saveNextGraphicToDevice: Start transferring file name=${file.name}"
                )

                // Sent with the graphic id as its ASCII identifier and data type 2, the same type
                // listGraphicFiles filters on.
                mGdiProxy.uploadFile(
                    macAddress,
                    nextGraphicId.toByteArray(Charsets.US_ASCII),
                    file,
                    2,
                    null
                )
                Logger2.debug(
                    tag,
                    "onFileSaved: path= ${file.path}"
                )
                saveNextGraphicToDevice()
            } catch (e: FileException) {
                Logger2.error(tag, e.message)

                // Running out of space is the only upload error that leads to a retry, and only
                // while deletable files remain.
                if (e.reason == FileException.Reason.NOT_ENOUGH_SPACE) {
                    if (filesToDelete != null && filesToDelete?.isNotEmpty() == true) {
                        Logger2.info(
                            tag,
                            "saveNextGraphicToDevice: No room for graphic ID $nextGraphicId, " +
                                    "will try deleting unneeded files."
                        )

                        deleteUnneededGraphics()
                    } else {
                        failRemoteDevice(
                            "RemoteException",
                            "saveNextGraphicToDevice: No room for graphic ID $nextGraphicId " +
                                    "and no deletable files.",
                            null
                        )
                    }
                } else {
                    failRemoteDevice(
                        "Error sending file to device: ${e.reason}", e.message ?: "Unknown", null
                    )
                }
            } catch (ex: RemoteException) {
                logThrowable(ex, tag)
            } catch (ex: FileNotFoundException) {
                // A missing temp file only skips this graphic, just as a null copy result does
                // above.
                Logger2.warn(
                    tag,
                    "saveNextGraphicToDevice: Unable to create temp file for graphic id \"$nextGraphicId\""
                )
                saveNextGraphicToDevice()
            } catch (e: Exception) {
                handleThrowable(e, tag)
            }
        } else {
            setGraphicUsage()
        }
    }

    //========================================
    // Lifecycle
    //========================================

    @Synchronized
    override fun execute() {
        // Must follow resumeAfterWait. It checks for a failure that preparation may have recorded;
        // otherwise it launches the query, upload and usage chain on this scope and returns at
        // once, with the result arriving later through notifyGraphicsExecuted.
        Logger2.trace(tag, "execute: begin")

        setState(AbstractDeviceSync.SyncState.EXECUTING)

        // An exception may have been recorded by resumeAfterWait()
        if (isFailed) {
            Logger2.debug(
                tag,
                "execute: there has been exception encountered by prepare() method: $failureReason"
            )
            completeExecution(failureReason)
            return
        }

        launch {
            coroutineScope {
                // The level command is best effort; its failure does not stop the graphic sync.
                if (level > 0) {
                    try {
                        mGdiProxy.sendShortCommand(macAddress, level)
                    } catch (e: Exception) {
                        //Unable to send this message to the device
                    }
                }
                queryGraphicUsage()
            }
        }
    }

    /**
     * Final stage: sends the pruned usage records, and completes successfully when the list is
     * empty or every item comes back Ok.
     */
    private suspend fun setGraphicUsage() {
        if (requiredRecords.isEmpty()) {
            Logger2.info(tag, "setGraphicUsage: No records to send. Finishing execution.")
            completeExecution(null)
            return
        }

        Logger2.info(tag, "setGraphicUsage: Sending ${requiredRecords.size} records.")

        try {
            val response = mGdiProxy.uploadGraphics(macAddress, requiredRecords)

            // Response items are paired with records by position, so item i is logged as the
            // result for requiredRecords[i].
            val responses = response.items.withIndex().joinToString("\n") {
                "{${requiredRecords[it.index]}} -- ${it.value}"
            }
            // A single non-Ok item fails the whole step.
            val isFailed = response.items.any { it != GraphicSetResponseMessage.ItemResponse.Ok }

            if (isFailed) {
                Logger2.warn(tag, "Usage responses:\n$responses")
                failInternal("RemoteException", "Set graphic usage failed.", null)
            } else {
                Logger2.info(tag, "Usage responses:\n$responses")
                completeExecution(null)
            }
        } catch (e: Exception) {
            Logger2.warn(tag, "Set graphic usage failed.")
            logThrowable(e, tag)
        }
    }

    /**
     * Clears per-run state before another sync. The new job is installed before the old one is
     * cancelled, so any launch after this line uses the fresh job.
     */
    override fun onReset() {
        nextGraphicIndex = 0
        requiredRecords = ArrayList()
        val oldJob = job
        job = SupervisorJob()
        oldJob.cancel()
    }

    /**
     * Reports cancellation to observers with the same three device extras as the other
     * notifications, and clears the state.
     */
    override fun onCancel() {
        Logger2.debug(tag, "handlePostCancellation")
        val aSenderIntent = Intent(ACTION_CANCELLED)
        aSenderIntent.putExtra(EXTRA_REMOTE_DEVICE_ID, getUnitId())
        aSenderIntent.putExtra(EXTRA_REMOTE_DEVICE_MAC_ADDRESS, macAddress)
        aSenderIntent.putExtra(EXTRA_REMOTE_DEVICE_FULL_NAME, deviceName)
        setState(null)
        Logger2.debug(tag, "notifyGraphicsCancelled")
        setChanged()
        notifyObservers(aSenderIntent)
    }

    /**
     * Preparation: checks the device type, then loads the kid, remote settings and player status
     * in a coroutine, and reports through notifyGraphicsPrepared. An unknown product number throws
     * here on the caller's thread, before anything is launched.
     */
    @Synchronized
    override fun resumeAfterWait() {
        Logger2.trace(tag, "prepare: begin")

        setState(AbstractDeviceSync.SyncState.PREPARING)

        val deviceType = GarminDeviceType.fromProductNumber(deviceProfile.productNumber.toString())
            ?: throw IllegalStateException("Invalid device type.")

        // Devices without graphics support are reported as executed, not prepared, with status
        // SUCCESSFUL_NOTHING_TO_DO.
        if (!CommonUtils.supportsGraphics(deviceType)) {
            Logger2.debug(
                tag,
                "prepare: Device type is ${deviceType.displayName}, nothing to do."
            )
            setStatus(AbstractDeviceSync.SyncStatus.SUCCESSFUL_NOTHING_TO_DO)
            notifyGraphicsExecuted(null)
            return
        }

        launch {
            try {
                val pairingState = PairingStateHolder.instance.pairingStateRef.get() as PairingState?
                val pairingData = pairingState?.pairingData
                val appDatabase = AppDatabase.instance
                val deviceData = appDatabase.deviceDao().findByUnitId(getUnitId())
                    ?: throw IllegalStateException("Can't sync graphics without a device.")

                // Assigns the field, not the local deviceType above; an unknown part number falls
                // back to the default type.
                this@DeviceSyncGraphics.deviceType =
                    GarminDeviceType.fromProductNumber(deviceData.partNumber)
                        ?: GarminDeviceType.VivofitJr

                val unitId = getUnitId()
                // Uses the kid from the pairing in progress when that pairing is for this unit;
                // otherwise uses the cached kid linked to the device record.
                val kid = if (pairingData != null && unitId == pairingData.deviceUnitID) {
                    pairingData.kid
                } else {
                    KidCache.getInstance().getKid(deviceData.kidId)
                } ?: throw IllegalStateException("Can't sync graphics without a kid.")

                stepImageId = kid.profile.currentDeviceIcon
                watchFaceId = kid.profile.currentWatchBackground

                coroutineScope {
                    try {
                        // Both requests start before either is awaited, so they run concurrently;
                        // they are tied to job and are cancelled with it.
                        val settingsDeferred = CoroutineInterop.futureToAsync(
                            DeviceDataManager.getInstance()
                                .getDeviceSettings(kid.account, getUnitId()),
                            job
                        )
                        val stepsDeferred = CoroutineInterop.futureToAsync(
                            PlayerManager.getInstance()
                                .getPlayerStatus(kid, true),
                            job
                        )

                        val settings = settingsDeferred.await()
                        val stepsResponse = stepsDeferred.await()
                        alarms = settings?.alarms
                        // With no player status, the level comes from 0 points.
                        level =
                            GameUtil.getLevelInfo(stepsResponse?.points ?: 0).level

                        notifyGraphicsPrepared(null)
                        Logger2.trace(tag, "prepare: end")
                    } catch (e: Exception) {
                        // Failures of the remote requests are reported through failWithError,
                        // while earlier failures, such as a missing device or kid, reach
                        // handleThrowable below.
                        failWithError(FailureCode.DEFAULT, tag, e)
                    }
                }
            } catch (e: Exception) {
                handleThrowable(e, tag)
            }
        }
    }

    /**
     * A null reason marks the sync SUCCESSFUL before notifying; a failure leaves the status
     * untouched and only adds the reason to the intent.
     */
    private fun completeExecution(aFailureReason: String?) {
        if (aFailureReason == null) {
            setStatus(AbstractDeviceSync.SyncStatus.SUCCESSFUL)
        }
        notifyGraphicsExecuted(aFailureReason)
    }

    /**
     * Routes a failure to the notification for the phase in progress: the prepared notice while
     * PREPARING, otherwise the executed notice. An empty reason is replaced, so observers always
     * receive some text.
     */
    override fun finishWithMessage(aFailureReason: String) {
        var failureReason = aFailureReason
        Logger2.warn(tag, "handlePostException: Failure reason=$failureReason")
        if (failureReason.isEmpty()) {
            failureReason = FailureMessage.NO_FAILURE_INFO_AVAILABLE.message
        }

        if (currentState == AbstractDeviceSync.SyncState.PREPARING) {
            notifyGraphicsPrepared(failureReason)
        } else {
            completeExecution(failureReason)
        }
    }

    /**
     * Moves the state to EXECUTED and broadcasts the result; observers tell success from failure
     * only by whether the failure-reason extra is present.
     */
    private fun notifyGraphicsExecuted(failureReason: String?) {
        val aSenderIntent = Intent(ACTION_EXECUTED)
        aSenderIntent.putExtra(EXTRA_REMOTE_DEVICE_ID, getUnitId())
        aSenderIntent.putExtra(EXTRA_REMOTE_DEVICE_MAC_ADDRESS, macAddress)
        aSenderIntent.putExtra(EXTRA_REMOTE_DEVICE_FULL_NAME, deviceName)
        if (!failureReason.isNullOrEmpty()) {
            aSenderIntent.putExtra(EXTRA_NAME_FAILURE_REASON, failureReason)
        }
        setState(AbstractDeviceSync.SyncState.EXECUTED)
        Logger2.debug(
            tag,
            "notifyGraphicsExecuted: aFailureReason=$failureReason"
        )
        setChanged()
        notifyObservers(aSenderIntent)
    }

    /**
     * Same shape as notifyGraphicsExecuted but for the preparation phase, leaving the state at
     * PREPARED so that execute can follow.
     */
    private fun notifyGraphicsPrepared(failureReason: String?) {
        val aSenderIntent = Intent(ACTION_PREPARED)
        aSenderIntent.putExtra(EXTRA_REMOTE_DEVICE_ID, getUnitId())
        aSenderIntent.putExtra(EXTRA_REMOTE_DEVICE_MAC_ADDRESS, macAddress)
        aSenderIntent.putExtra(EXTRA_REMOTE_DEVICE_FULL_NAME, deviceName)
        if (!failureReason.isNullOrEmpty()) {
            aSenderIntent.putExtra(EXTRA_NAME_FAILURE_REASON, failureReason)
        }
        setState(AbstractDeviceSync.SyncState.PREPARED)
        Logger2.debug(
            tag,
            "notifyGraphicsPrepared: aFailureReason=$failureReason"
        )
        setChanged()
        notifyObservers(aSenderIntent)
    }

    /**
     * Returns the prepared action, while getTag below returns the executed action string.
     */
    override fun getActionName(): String {
        return ACTION_PREPARED
    }

    override fun applyResult(bundle: Bundle) {
        // No results to apply.
    }

    override fun getTag(): String {
        return ACTION_EXECUTED
    }

    /**
     * The action strings name the phase that an observer intent reports; the three device extras
     * are attached to every intent this class sends.
     */
    companion object {
        private const val ACTION_EXECUTED =
            "com.garmin.android.apps.vivokid.sync.DeviceSyncGraphicsOperation.action.ACTION_EXECUTED"
        private const val ACTION_PREPARED =
            "com.garmin.android.apps.vivokid.sync.DeviceSyncGraphicsOperation.action.ACTION_PREPARED"
        private const val ACTION_CANCELLED =
            "com.garmin.android.apps.vivokid.sync.DeviceSyncGraphicsOperation.action.ACTION_CANCELLED"
        private const val EXTRA_NAME_FAILURE_REASON =
            "com.garmin.android.apps.vivokid.sync.DeviceSyncGraphicsOperation.extra.EXTRA_NAME_FAILURE_REASON"

        private const val EXTRA_REMOTE_DEVICE_ID =
            "com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID"
        private const val EXTRA_REMOTE_DEVICE_MAC_ADDRESS =
            "com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS"
        private const val EXTRA_REMOTE_DEVICE_FULL_NAME =
            "com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME"
    }
}
