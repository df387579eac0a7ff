/*
 * Runs one download session for a device: it asks the server for the device's queued messages,
 * downloads each one to local storage, checks it, hands it to a transfer service for the device at
 * getMacAddress(), and acknowledges it back to the queue. resumeAfterWait is the prepare step; it
 * calls browseQueue, whose DownloadQueueListener fills pendingKeys and pendingItems and ends with
 * notifyPrepared. execute then starts the chain startNextItem, startDownload,
 * DeviceMessageDownloadListener, transferItem and its TransferCallback, and onMessageFinished,
 * which either starts the next item or ends with notifyExecuted. Most failures of items whose type
 * is not in allowedTypes are counted in partialFailureCount and the session goes on, while other
 * failures end it. Observers receive each phase as an Intent, and applyResult turns the final
 * state into Bundle extras.
 */
package sync.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.connectdevicesync.exception.InvalidUnitIDException;
import com.garmin.android.lib.connectdevicesync.exception.RemoteGdiServiceDeadException;
import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.fit.Decode;
import com.garmin.gfdi.file.FileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.pairing.handshake.PairingDataCallback;
import app.pairing.handshake.PairingInitializer;
import app.sync.PairingInitialization;
import app.sync.SyncInitialization;
import g.e.a.b.bluetooth.BroadcastUtils;
import g.e.a.handshake.callback.DownloadService;
import app.sync.config.SyncConfig;
import app.sync.download.DownloadListener;
import app.sync.download.DownloadCallback;
import app.sync.download.SyncEntityType;
import app.sync.download2.DeleteExpiredFilesTask;
import app.sync.download2.DeviceMessage;
import app.sync.download2.DownloadResult;
import app.sync.download2.GcDownloadQueueAgent;
import app.sync.download2.MessageList;
import app.sync.download2.MessageMetadata;
import app.sync2.BaseSyncDataCallback;
import app.sync2.SyncDataCallback;
import app.sync2.SyncInitializer;

/**
 * Keeps per-session state in public fields that attachDevice resets and the listeners update;
 * pendingKeys, pendingItems and the size and count helpers are inherited from DeviceSyncSession,
 * and items are processed one at a time through them.
 */
public class DownloadSession extends DeviceSyncSession {
    /**
     * Created once in the constructor; its pendingMessages map, filled by browseQueue and keyed by
     * message id, is where startDownload finds each message, and it also sends the
     * acknowledgements back to the queue.
     */
    @NonNull
    public final GcDownloadQueueAgent               queueAgent;   // download queue agent

    /**
     * -1 means no mask is configured: resumeAfterWait browses only when the value is zero or more,
     * and configure replaces it only with values above -1, so a later configure call with -1 keeps
     * the earlier mask.
     */
    public long						                downloadBitMask = -1L;
    /**
     * Reloaded in attachDevice from the data callback. A failed item whose type is in this list,
     * or a software update, ends the session; other failures are recorded with recordFailure and
     * skipped. When the list is null, every download or save failure is fatal.
     */
    public List<SyncEntityType>                     allowedTypes = Collections.emptyList();
    /**
     * True from the start of a software update transfer until it is saved, fails, or the device
     * disconnects; each progress Intent carries it.
     */
    public boolean                                  softwareUpdatePending = false;
    /**
     * Reported as the software transfer result in applyResult: attachDevice sets 2, a saved
     * software update sets 0, and a failed one or a disconnect during one sets 1.
     */
    public int                                      transferResult = 2;
    /**
     * Passed to filterDownloadList in browseQueue; configure overwrites it on every call, null
     * included.
     */
    public String                                   downloadMode = "Normal";		// download mode
    /**
     * Count of non-fatal failures since attachDevice; applyResult reports it, with successReason,
     * only when the session ended successfully.
     */
    public int                                      partialFailureCount = 0;
    /**
     * Holds the detail of the first non-fatal failure only, because recordFailure writes it while
     * it is still empty.
     */
    @Nullable
    public String                                   successReason = null;

    /**
     * Every downloaded file is handed to this service in transferItem; the constructor falls back
     * to the host when no service is passed.
     */
    public final RemoteTransferService              fileSaver;
    /**
     * Reset by browseQueue with a null reason, replaced by onSaveFailed when an app install runs
     * out of slots or space, and broadcast by onMessageFinished once the last item ends.
     */
    public AppInstallFailure                        appInstallFailure;
    /**
     * Read by the queue failure listener, which treats null like ALWAYS_SHOW_PROGRESS;
     * setProgressVisibility never stores null.
     */
    public ProgressVisibility                       progressVisibility;

    public DownloadSession(final Context context,
                           final RemoteTransferService transferService,
                           @NonNull final DeviceSyncHost host) {

        super(context, "DeviceSyncDownload", host);

        progressVisibility = ProgressVisibility.ALWAYS_SHOW_PROGRESS;
        queueAgent = new GcDownloadQueueAgent(context);
        // When transferService is null the host takes the saver role, so every save goes through
        // one of the two.
        fileSaver = transferService == null ? host : transferService;

        // The downloads folder is made under the app's files directory when the session is built;
        // mkdirs leaves an existing folder as it is.
        File downloadDirectory = new File(context.getFilesDir(), "/downloads");
        downloadDirectory.mkdirs();
    }

    /**
     * Done means no items are pending; onMessageFinished is what removes each item as it ends,
     * whether it was saved or skipped after a non-fatal failure.
     */
    @Override
    public synchronized boolean isExecuted() {
        return hasNoPendingItems();
    }

    /**
     * Browse the queue for pending files to be downloaded.
     */
    public final void browseQueue() {
        // Clears any app install failure left from an earlier run, so onMessageFinished only
        // broadcasts failures found during this browse.
        appInstallFailure = new AppInstallFailure(null, null, null);

        GcDownloadQueueAgent agent = queueAgent;
        DeviceProfile profile = this.getDeviceProfile();
        long bitMask = downloadBitMask;
        DeviceProfile currentProfile = getDeviceProfile();
        // True only when a profile exists and its configuration flags lack 48; the flag goes to
        // filterDownloadList along with the mask, mode and profile.
        boolean withoutMediaManagement = (currentProfile != null)
                && !(currentProfile.getConfigurationFlags().contains(48));
        String mode = downloadMode;

        // Results go to this listener on the calling thread, so onFilesFound or
        // onDownloadQueueFailure has run before browseQueue returns.
        DownloadCallback listener = new DownloadQueueListener();

        agent.logger.info("Browsing queue for device " + profile.getUnitId());
        // The status request is made for the device's unit id and waitForResponse blocks, so the
        // calling thread waits for the server before anything else happens.
        ServerCall request = new DownloadResult();
        SyncInitializer.getServerDelegate().requestStatus(profile.getUnitId(), request);
        request.waitForResponse();
        // A failed call goes to onDownloadQueueFailure, which may still continue with an empty
        // list rather than end the session.
        if (request.hasException()) {
            listener.onDownloadQueueFailure(FailureCode.DOWNLOAD_QUEUE_BROWSE_FAILED,
                    "Unexpected server response: " + request.getResponseCode(), request.getException());
        } else {
            String response = request.getResponseBody();
            agent.logger.info(response);
            MessageList messageList = new MessageList();
            try {
                messageList.fromJson(new JSONObject(response));
                agent.logger.info("DONE PARSING " + messageList.numOfMessages.intValue());
                // Empty arrays are the default, so a null message list or a filter that keeps
                // nothing still reaches onFilesFound and still finishes the prepare phase.
                long[] msgIds = new long[0];
                long[] fileSizes = new long[0];
                SyncEntityType[] downloadTypes = new SyncEntityType[0];
                String[] messageUrls = new String[0];
                String[] messageNames = new String[0];
                List<DeviceMessage> rawMessages = messageList.messages;
                agent.logMessages(rawMessages, "GC RAW LIST OF DEVICE MESSAGES IN THE QUEUE");
                if (rawMessages != null) {
                    // Only the messages kept by filterDownloadList become pending; the raw list is
                    // logged first so both lists can be compared in the log.
                    List<DeviceMessage> messages = agent.filterDownloadList(rawMessages, bitMask, withoutMediaManagement, mode, profile);
                    if (!messages.isEmpty()) {
                        // Sorting by DeviceMessage's natural order fixes the order of the parallel
                        // arrays built below.
                        Collections.sort(messages);
                        agent.logMessages(messages, "GC FILTERED LIST OF DEVICE MESSAGES IN THE QUEUE (DownloadBitMask=" + bitMask + ")");
                        // pendingMessages is cleared only when the filter keeps something, then
                        // refilled by message id for startDownload to look up.
                        agent.pendingMessages.clear();
                        msgIds = new long[messages.size()];
                        fileSizes = new long[messages.size()];
                        downloadTypes = new SyncEntityType[messages.size()];
                        messageUrls = new String[messages.size()];
                        messageNames = new String[messages.size()];
                        // Index i in all five arrays describes the same message, and onFilesFound
                        // reads them by that shared index.
                        for (int i = 0; i < messages.size(); i++) {
                            msgIds[i] = messages.get(i).getMessageId();
                            fileSizes[i] = messages.get(i).getFileSize();
                            downloadTypes[i] = messages.get(i).downloadType;
                            messageUrls[i] = messages.get(i).getMessageUrl();
                            messageNames[i] = messages.get(i).getMessageName();
                            agent.pendingMessages.put(msgIds[i], messages.get(i));
                        }
                        // Expired local files are deleted on a separate named thread, so browsing
                        // does not wait for that work.
                        new Thread(new DeleteExpiredFilesTask(agent, profile, messages, bitMask),
                                "DownloadQueueAgent-deleteExpiredFiles").start();
                    }
                }
                listener.onFilesFound(msgIds, fileSizes, downloadTypes, messageUrls, messageNames);
            } catch (JSONException e) {
                agent.logger.warn(e.getMessage());
                listener.onDownloadQueueFailure(FailureCode.DOWNLOAD_QUEUE_BROWSE_FAILED, "Invalid JSON response", e);
            }
        }
    }

    /**
     * Start processing the next pending file.
     */
    public final void startNextItem() {
        // Downloads start only while the data callback reports sync ready; otherwise the session
        // fails as a server failure with the invalid-credential code and nothing is downloaded.
        if (((SyncInitialization.DataDelegate) SyncInitializer.getDataCallback()).isSyncReady()) {
            // The first pending item is processed; onMessageFinished removes it and calls back
            // here, so the items run one after another.
            TransferItem currentItem = getFirstPendingItem();
            if (currentItem != null) {
                try {
                    logger.info("notifyMessageProcessingStarted: currentItem = " + currentItem);
                    // Observers hear of the start before the download begins, and the sync log is
                    // tagged with this item's id, data type, subtype and message type.
                    notifyProcessingStatus(true, currentItem);
                    syncLog.setTypeWithCode(Long.toString(currentItem.deviceMessageId), currentItem.fileDataType, currentItem.fileDataSubType, currentItem.messageType);
                    startDownload(currentItem.deviceMessageId);
                } catch (Exception e) {
                    failWithError(FailureCode.DEVICE_MESSAGE_DOWNLOAD_FAILED, "download", e);
                }
            } else {
                // A missing first item is reported as an IllegalStateException through
                // handleThrowable rather than as a download failure.
                String errorMessage = "executeNextFile: Empty Transferable Item!";
                logger.warn(errorMessage);
                handleThrowable(new IllegalStateException(errorMessage), "download");
            }
        } else {
            FailureCode errorCode = FailureCode.INVALID_USER_CREDENTIAL;
            String failureMessage = AbstractDeviceSync.FailureMessage.UNABLE_TO_COMPLETE_OPERATION.message;
            String failureDetail = AbstractDeviceSync.FailureMessage.INVALID_USER_CREDENTIAL.message;

            logger.warn("USER SIGNED OUT?!?");

            failServer(errorCode, failureMessage, failureDetail, null);
        }
    }

    /**
     * Receives browseQueue's result and turns it into pending items; both methods finish the
     * prepare phase through onFilesFound unless a queue failure is fatal.
     */
    private final class DownloadQueueListener implements DownloadCallback {

        @Override
        public void onDownloadQueueFailure(@NonNull FailureCode errorCode, @NonNull String failureDetail, @Nullable Exception exception) {
            // Pairing state is looked up only while PairingInitializer is active, and any
            // exception from the callback lookup or the check leaves isPairingComplete false.
            boolean isPairingComplete = false;
            if (PairingInitializer.active) {
                PairingDataCallback delegate;
                try {
                    delegate = PairingInitializer.getDataCallback();
                } catch (Exception ignored) {
                    delegate = null;
                }
                if (delegate != null) {
                    PairingInitialization.PairingHost provider = (PairingInitialization.PairingHost) delegate;
                    try {
                        isPairingComplete = provider.isPairingComplete();
                    } catch (Exception ignored) { }
                }
            }

            ProgressVisibility visibility = progressVisibility;
            // The failure is non-fatal unless pairing is complete or progress is INVISIBLE; in the
            // non-fatal case it is counted and the session continues with empty arrays, so prepare
            // still ends through onFilesFound.
            if (!isPairingComplete
                    && (visibility == null ? ProgressVisibility.ALWAYS_SHOW_PROGRESS : visibility) != ProgressVisibility.INVISIBLE) {
                logger.error("******************** SYNC NON-FATAL FAILURE: Download List: " + failureDetail);
                recordFailure(failureDetail);
                onFilesFound(new long[0], new long[0], new SyncEntityType[0], new String[0], new String[0]); // Continue downloading other items
                return;
            }
            // Fatal path: the original exception is kept as the cause of a new Exception that
            // carries the failure detail.
            failWithError(errorCode, "download", new Exception(failureDetail, exception));
        }

        @Override
        public void onFilesFound(@NonNull long[] msgIds, @NonNull long[] fileSizes, @NonNull SyncEntityType[] downloadTypes, @NonNull String[] messageUrls, @NonNull String[] messageNames) {

            // Each new id gets one TransferItem stored under its downloadKey in both pendingItems
            // and pendingKeys; all five arrays are read at the same index, so they must be the
            // same length.
            if ((msgIds != null) && (msgIds.length > 0)) {
                logger.info("onDeviceMessagesFound: device message=" + Arrays.toString(msgIds));
                // prepare list of messages pending download
                String fileKey;
                TransferItem fileItem;
                for (int i = 0; i < msgIds.length; i++) {
                    fileKey = downloadKey(msgIds[i]);
                    // An id that is already pending is skipped, so its size is not added to
                    // sizeToTransfer twice.
                    if (!pendingKeys.contains(fileKey)) {
                        fileItem = new TransferItem(msgIds[i], downloadTypes[i], false, messageUrls[i], messageNames[i]);
                        pendingItems.put(fileKey, fileItem);
                        pendingKeys.add(fileKey);
                        // an unknown size counts as 100 and is flagged on the item
                        long fileSize = (fileSizes[i] > 0) ? fileSizes[i] : 100;
                        // For example a size of 0 adds 100 to the total and sets finished, and
                        // onFileSaved later adds the same 100 to the completed size, so
                        // unknown-size items add equal amounts to both.
                        fileItem.finished  = !(fileSizes[i] > 0);
                        addSizeToTransfer(fileSize);
                    }
                }
            }

            StringBuilder resultMessage = new StringBuilder();

            // notify client, depending upon the number of message to be downloaded
            if (pendingKeys.isEmpty()) {
                // An empty result is logged as an error with the bit mask appended, yet
                // notifyPrepared still gets no failure detail; execute then finds no keys.
                resultMessage.append(AbstractDeviceSync.FailureMessage.NO_ITEM_TO_PROCESS.message)
                        .append("; ")
                        .append(AbstractDeviceSync.FailureMessage.NO_DOWNLOADABLE_ITEM_FOUND.message + " (" + downloadBitMask + ")");
                logger.error("onDeviceMessagesFound: " + resultMessage.toString());
            } else {
                logger.info("onDeviceMessagesFound: ready for download. Count=" + pendingKeys.size());
            }

            // The browse stage records the message built above, which stays empty when items were
            // found.
            syncLog.setStage(SyncLog.Stage.BROWSED, resultMessage.toString());

            // The item count is the number of keys pending after this browse, and notifyPrepared
            // sends it with the size total.
            setItemCount(pendingKeys.size());

            notifyPrepared(null);
        }
    }

    // Download Listener
    //
    private final class DeviceMessageDownloadListener implements DownloadListener {

        /**
         * Checks the downloaded file, stores its location on the pending item and hands it to
         * transferItem; a file that fails the check goes to handleFailure instead.
         */
        @Override
        public void onDownloadComplete(final long messageId, @NonNull String aFileDir, @NonNull String aFileName, long fileSize, @Nullable String messageUrl) throws IOException {
            logger.info("onDeviceMessageDownloadComplete: aFileDir=" + aFileDir
                    + "; aFileName=" + aFileName);
            TransferItem item = pendingItems.get(downloadKey(messageId));
            if (item != null) {
                // FIT files must decode, other files must not be an HTML page
                boolean valid = false;
                // An empty file name or a size of zero or less is invalid without opening the
                // file.
                if (aFileName.length() != 0 && fileSize > 0L) {
                    SyncEntityType type = item.messageType;
                    if (type != null) {
                        // Syncable types must pass the FIT Decode integrity check over the file;
                        // other types are read for at most 8192 bytes and rejected when the text
                        // holds an HTML doctype or html tag. A 500-byte file reads 500 bytes, a
                        // 20000-byte file reads 8192.
                        if (type.syncable) {
                            try (FileInputStream stream = new FileInputStream(new File(aFileDir, aFileName))) {
                                valid = new Decode().checkFileIntegrity(stream);
                            }
                        } else {
                            byte[] header = new byte[(int) Math.min(8192L, fileSize)];
                            try (FileInputStream stream = new FileInputStream(new File(aFileDir, aFileName))) {
                                stream.read(header);
                            }
                            // The header is decoded with the default charset and upper-cased with
                            // the default locale, so the search matches any letter case.
                            Charset charset = Charset.defaultCharset();
                            String headerText = new String(header, charset).toUpperCase(Locale.getDefault());
                            if (!headerText.contains("<!DOCTYPE HTML") && !headerText.contains("<HTML")) {
                                valid = true;
                            }
                        }
                    } else {
                        // An item without a message type passes on name and size alone.
                        valid = true;
                    }
                }

                if (valid) {
                    syncLog.setSize(fileSize);
                }
                else {
                    String failureDetail = "Cannot find file [" + aFileName + "] or file is empty: " + fileSize + " or file could not be validated";
                    logger.warn("onDeviceMessageDownloadComplete: " + failureDetail);
                    // Returns before anything is saved; handleFailure decides whether the session
                    // moves on or ends.
                    handleFailure(item, FailureCode.DEVICE_MESSAGE_DOWNLOAD_FAILED, new IllegalArgumentException(failureDetail), messageId);
                    return;
                }

                // Only a valid file reaches here, with its size already written to the sync log.
                syncLog.setStageOnly(SyncLog.Stage.DOWNLOADED);
                logger.info("onDeviceMessageDownloadComplete: Updating entry for device message id=" + messageId);

                // transferItem passes these fields to scheduleTransfer, so they must be set before
                // that call; the path on the device is taken from the message URL.
                item.fileDir = aFileDir;
                item.fileName = aFileName;
                item.fileSize = fileSize;
                item.absoluteFilePathInDevice = messageUrl;

                logger.debug(item.toString());

                transferItem(item);
            }
            else {
                // A message id with no pending item is only logged; onMessageFinished is not
                // called for it.
                logger.error("onDeviceMessageDownloadComplete: Unrecognized transfer activity for device message id=" + messageId);
            }
        }

        /**
         * Missing content is the only non-fatal code here: it is counted, acknowledged as received
         * through the queue agent, and the next item starts. Every other code goes to
         * handleFailure with the pending item, which may be null.
         */
        @Override
        public void onDownloadFailed(final long messageId, @NonNull FailureCode errorCode, @NonNull String failureDetail, @Nullable Exception exception) {
            if (errorCode == FailureCode.CONTENT_DOES_NOT_EXIST) {
                logger.error("******************** SYNC NON-FATAL FAILURE: Download: " + failureDetail);
                recordFailure(failureDetail);

                //Acknowledge file received
                syncLog.setStageOnly(SyncLog.Stage.ACKNOWLEDGING);
                queueAgent.acknowledgeReceived(messageId);
                syncLog.setStageOnly(SyncLog.Stage.ACKED);

                onMessageFinished(messageId);   // Continue downloading other items
            } else {
                final String failureKey = downloadKey(messageId);
                TransferItem item = pendingItems.get(failureKey);
                handleFailure(item, errorCode, new Exception(failureDetail, exception), messageId);
            }
        }

        /**
         * Continues past the failure when allowedTypes is set and the item is unknown, or is
         * neither a software update nor of a listed type; it then records, reports and finishes
         * the message. Any other case, a null allowedTypes included, ends the session with
         * failWithError, so with an empty list a software update still fails the session.
         */
        private void handleFailure(TransferItem item, FailureCode errorCode, Exception e, long messageId) {
            if (allowedTypes != null && (item == null || (!item.isSoftwareUpdate() && !allowedTypes.contains(item.messageType)))) {
                recordFailure(e.getMessage());

                if (item != null) {
                    logger.error("******************** SYNC NON-FATAL FAILURE: Download: Failed to download from server for "
                            + item.messageName
                            + " code:" + errorCode
                            + " description:" + e.getMessage()
                    );
                }
                reportException(e);
                onMessageFinished(messageId);
            } else {
                failWithError(errorCode, "download", e);
            }
        }
    }

    /**
     * Counts every call but keeps the first detail only: after failures A then B,
     * partialFailureCount is 2 and successReason is A. An empty first detail leaves successReason
     * empty, so the next call fills it.
     */
    public final synchronized void recordFailure(final String aFailureDetail) {
        partialFailureCount++;
        if (TextUtils.isEmpty(successReason)) {
            successReason = aFailureDetail;
        }
    }

    /**
     * Prepare phase: resets state and pending keys, then browses the queue when a mask is set. Any
     * exception thrown by browseQueue ends it as a browse failure; a negative mask skips the
     * server and reports prepared with a count of zero.
     */
    @Override
    public synchronized void resumeAfterWait() {
        logger.trace("prepare: begin");
        this.setState(SyncState.PREPARING);
        resetState();

        // Keys are cleared before browsing, so onFilesFound counts only this browse's items.
        pendingKeys.clear();
        removeCompleted();

        long bitMask = downloadBitMask;
        if (bitMask >= 0) {
            try {
                logger.info("prepare: Perform Download Queue browsing");
                syncLog.setStageOnly(SyncLog.Stage.BROWSING);
                browseQueue();
            } catch (Exception e) {
                failWithError(FailureCode.DOWNLOAD_QUEUE_BROWSE_FAILED, "download", e);
            }
        }
        else {
            // The negative mask is logged with the reason, but notifyPrepared gets no failure
            // detail.
            String resultString1 = AbstractDeviceSync.FailureMessage.NO_ITEM_TO_PROCESS.message;
            String resultString2 = AbstractDeviceSync.FailureMessage.INVALID_DOWNLOAD_BIT_MASK.message + " (" + bitMask + ")";

            logger.error("prepare: " + resultString1 + "; " + resultString2);

            setItemCount(pendingKeys.size());

            notifyPrepared(null);			// we have nothing to do, simply notify client that the prepare phase is completed
        }

        logger.trace("prepare: end");
    }

    @Override
    public void cancel() {
        processCancellation();
    }

    /**
     * Looks up the message browseQueue stored for this id and downloads it to a temp file in the
     * agent's storage directory. Software updates go through the agent's validator after a debug
     * log of their metadata; all other types use downloadStrategy. Both report to a new
     * DeviceMessageDownloadListener.
     */
    public final void startDownload(final long messageId) {
        syncLog.setStageOnly(SyncLog.Stage.DOWNLOADING);
        logger.info("download: Start downloading device message id=" + messageId);

        GcDownloadQueueAgent agent = queueAgent;
        DownloadListener listener = new DeviceMessageDownloadListener();

        DeviceMessage message = agent.pendingMessages.get(messageId);
        if (message != null) {
            String directory = agent.getStorageDirectory(agent.context);
            if (message.downloadType == SyncEntityType.SOFTWARE_UPDATE) {
                String fileName = agent.buildTempFileName(message.getDeviceId(), messageId, message.downloadType);
                // file.length() is read before the download starts, so the logged destination size
                // is 0 when nothing exists at that path yet.
                File file = new File(directory, fileName);
                MessageMetadata metadata = message.metadata;
                String details = "\nFOUND SOFTWARE UPDATE!!!"
                        + "\n* device_id = " + message.getDeviceId()
                        + "\n* message_id = " + message.getMessageId()
                        + "\n* part_number = " + (metadata != null ? metadata.partNumber : null)
                        + "\n* version = " + (metadata != null ? metadata.version : null)
                        + "\n* path = " + message.getPath()
                        + "\n* file_size (bytes) = " + message.getFileSize()
                        + "\n* destination_file_size (bytes) = " + file.length()
                        + "\n* server_path = " + message.getServerPath()
                        + "\n* file_name_on_device = " + message.getFilenameOnDevice()
                        + "\n* product_name = " + (metadata != null ? metadata.productName : null)
                        + "\n* data_type = " + (metadata != null ? metadata.dataType : null)
                        + "\n* file_name = " + message.getFileName()
                        + "\n* instructions = " + (metadata != null ? metadata.instructions : null);
                agent.logger.debug(details);
                agent.validator.download(message, file, listener, agent.context);
            } else {
                String fileName = agent.buildTempFileName(message.getDeviceId(), messageId, message.downloadType);
                File file = new File(directory, fileName);
                agent.downloadStrategy.download(message, file, listener, agent.context);
            }
        } else {
            // An id missing from pendingMessages is reported to the listener with
            // INTERNAL_EXCEPTION, so handleFailure decides whether the session continues.
            String error = "download: Error downloading " + messageId + ". Device message not found in the internal dictionary";
            agent.logger.info(error);
            listener.onDownloadFailed(messageId, FailureCode.INTERNAL_EXCEPTION, error, null);
        }
    }

    // download cancel
    @Override
    public void onCancel() {
        logger.info("handlePostCancellation");
        // Completed items are removed before the cancel Intent is built with the device's id,
        // address and name.
        removeCompleted();

        Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_CANCELLED");
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getUnitId());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getMacAddress());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceName());

        // The state is cleared only after removeCompleted, just before observers hear of the cancellation.
        setState(null);
        logger.info("notifyDownloadCancelled");
        this.setChanged();
        this.notifyObservers(intent);
    }

    // sync session event
    @Override
    public synchronized void execute() {
        logger.trace("execute: begin");
        // Runs after prepare: with no keys it ends at once, with the stored failure detail if
        // prepare failed or as success with nothing to do otherwise; with keys it starts the first
        // item and the rest follow through onMessageFinished.
        this.setState(SyncState.EXECUTING);

        if (pendingKeys.isEmpty()) {
            if (isFailed()) {	// no keys to be processed with possible exception
                logger.error("execute: there has been exception encountered by prepare() method: " + this.getFailureReason());
                this.notifyExecuted(this.getFailureDetail());
            } else {					// no keys to be processed
                logger.info("execute: nothing to do");
                setStatus(SyncStatus.SUCCESSFUL_NOTHING_TO_DO);
                this.notifyExecuted(null);
            }
        } else {						// there are still entries to be synchronized
            logger.info("execute: Transferring the following files TO remote device=" + pendingKeys.toString());
            startNextItem();
        }

        logger.trace("execute: end");
    }

    /**
     * The unit id is part of the key, so one message id on two devices gives two keys; unit 123
     * and message 45 give DL_123_45.
     */
    public final String downloadKey(final long fileId) {
        return new StringBuilder("DL_")
                .append(this.getUnitId())
                .append("_")
                .append(fileId)
                .toString();
    }

    @Override
    public void onDisconnect() {
        // A disconnect in the middle of a software update transfer marks it failed with 1 and
        // clears the flag before the base class handles the disconnect.
        if (softwareUpdatePending) {
            softwareUpdatePending = false;
            transferResult = 1;
        }
        super.onDisconnect();
    }

    @Override
    public void attachDevice(@NonNull DeviceProfile deviceProfile) {
        // Resets failure count, reason, transfer result, sync data and sync log and reloads
        // allowedTypes, all under the session lock; downloadBitMask and downloadMode keep their
        // values. The data callback must be a BaseSyncDataCallback or the cast throws.
        synchronized (this) {
            clearSyncData();
            partialFailureCount = 0;
            successReason = null;
            transferResult = 2;
            setDeviceProfile(deviceProfile);
            syncLog.reset("DOWNLOAD");

            SyncDataCallback delegate = SyncInitializer.getDataCallback();
            allowedTypes = ((BaseSyncDataCallback) delegate).getPendingData(deviceProfile);
        }
    }

    /**
     * Attaches the device first, so its reset happens before the new mode and mask apply; a mask
     * of -1 or lower keeps the previous one, so configure with 5 then with -1 leaves the mask at
     * 5.
     */
    public synchronized void configure(@NonNull DeviceProfile deviceProfile, long downloadBitMask, String downloadMode) {
        this.attachDevice(deviceProfile);
        this.downloadMode = downloadMode;

        if (downloadBitMask > -1L) {
            this.downloadBitMask = downloadBitMask;
        }
    }

    /**
     * Hands a downloaded item to fileSaver with its message id as the transfer id; the callback
     * then counts progress, acknowledges and finishes the message, or sorts out the failure. A
     * null item goes to handleThrowable.
     */
    public final void transferItem(final TransferItem item) {
        if (item != null) {
            if (item.isSoftwareUpdate()) {
                // Set before scheduling, so the progress Intents for this item carry the software
                // update flag.
                softwareUpdatePending = true;
                // The start of a software transfer, which the pairing wizard waits for to open its update page.
                Bundle extras = new Bundle();
                extras.putLong("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getUnitId());
                BroadcastUtils.sendLocalBroadcast("com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_SOFTWARE_UPDATE_TRANSFER_START",
                        extras, this.buildTag(), this.context);
            }

            syncLog.setStageOnly(SyncLog.Stage.SAVING);

            logger.info("save: Start transferring file name=" + item.fileName);

            String transferId = Long.toString(item.deviceMessageId);

            try {
                fileSaver.scheduleTransfer(
                        getMacAddress(),
                        transferId,
                        item.fileDir,
                        item.fileName,
                        item.fileDataType,
                        item.fileDataSubType,
                        item.absoluteFilePathInDevice,
                        new DownloadService.TransferCallback() {

                            @Override
                            public void onProgress(final long bytesSent, final long bytesTotal) {
                                // Progress is the bytes of the saved items plus those of this one sent so far.
                                setCumulativeSize(getCompletedSize() + bytesSent);
                                // With 1000 bytes already completed and 250 sent, the cumulative
                                // size becomes 1250; the 250 passed here appears only in the log
                                // line.
                                notifyTransferProgress(item.fileName, bytesSent);
                            }

                            @Override
                            public void onFileSaved(final String filePath) {
                                logger.info("onFileSaved: item.filePath=" + item.fileDir + "; item.fileName=" + item.fileName);
                                syncLog.setStageOnly(SyncLog.Stage.SAVED);

                                // Unknown-size items add the 100 they were counted with in
                                // onFilesFound, while known sizes add the downloaded size, then
                                // both completed and cumulative sizes take the new total.
                                long savedSize = item.finished ? 100L : item.fileSize;
                                long transferred = getCompletedSize() + savedSize;
                                setCompletedSize(transferred);
                                setCumulativeSize(transferred);
                                incrementCompletedItemCount();

                                notifyTransferProgress(item.fileName, item.fileSize);

                                // A saved software update clears the pending flag and sets the
                                // transfer result to 0.
                                if (item.isSoftwareUpdate()) {
                                    softwareUpdatePending = false;
                                    transferResult = 0;
                                }

                                // Acknowledgement follows the progress count and comes before
                                // onMessageFinished, which may start the next item or end the
                                // session.
                                syncLog.setStageOnly(SyncLog.Stage.ACKNOWLEDGING);
                                queueAgent.acknowledgeReceived(item.deviceMessageId);
                                syncLog.setStageOnly(SyncLog.Stage.ACKED);

                                onMessageFinished(item.deviceMessageId);
                            }

                            @Override
                            public void onSaveFailed(final String filePath, final FileException exception) {
                                // Builds the error text from the failure class: app installs out
                                // of slots or space, courses or workouts out of space, software
                                // updates, or anything else; the last two append the mapped
                                // reason's name when there is one.
                                String errorCode = "Error sending file to device";

                                logger.warn(exception.getMessage());
                                TransferFailure result = failureReasonFor(exception);

                                // Only app install failures are kept in appInstallFailure, for the
                                // broadcast sent once the last item ends.
                                if (item.fileDataSubType == SyncEntityType.INSTALL_APP.code && (result == TransferFailure.REMOTE_DEVICE_NO_SLOTS_FOR_FILE_TYPE
                                        || result == TransferFailure.REMOTE_DEVICE_NOT_ENOUGH_SPACE_FOR_FILE_TYPE
                                        || result == TransferFailure.REMOTE_DEVICE_NOT_ENOUGH_SPACE)) {
                                    appInstallFailure = new AppInstallFailure(result, item.messageUrl, item.messageName);
                                    errorCode = "Not enough space for CIQ item";

                                    notifyStorageFailure(getUnitId(), 1, result);
                                } else if (item.fileDataSubType == SyncEntityType.COURSES.code && (result == TransferFailure.REMOTE_DEVICE_NOT_ENOUGH_SPACE_FOR_FILE_TYPE
                                        || result == TransferFailure.REMOTE_DEVICE_NOT_ENOUGH_SPACE)) {
                                    errorCode = "Not enough space for courses";

                                    notifyStorageFailure(getUnitId(), 2, result);
                                } else if (item.fileDataSubType == SyncEntityType.WORKOUTS.code && (result == TransferFailure.REMOTE_DEVICE_NOT_ENOUGH_SPACE_FOR_FILE_TYPE
                                        || result == TransferFailure.REMOTE_DEVICE_NOT_ENOUGH_SPACE)) {
                                    errorCode = "Not enough space for workouts";

                                    notifyStorageFailure(getUnitId(), 3, result);
                                } else if (item.isSoftwareUpdate()) {
                                    softwareUpdatePending = false;
                                    errorCode = "Error sending software update file to device";
                                    transferResult = 1;

                                    if (result != null) {
                                        errorCode += ": " + result.name();
                                    }
                                } else {
                                    if (result != null) {
                                        errorCode += ": " + result.name();
                                    }
                                }

                                // Reasons listed in isNonRecoverable mark the queue message as an
                                // error whatever the item type; other reasons leave the message
                                // unacknowledged.
                                if (isNonRecoverable(exception)) {
                                    // acknowledge the message as failed
                                    queueAgent.acknowledge(item.deviceMessageId, SyncStatusType.ERROR);
                                    syncLog.setStageOnly(SyncLog.Stage.ACKED);
                                }

                                // The exception's own message is preferred, with the built text as
                                // the fallback.
                                String errorDetails = (exception.getMessage() != null) ? exception.getMessage() : errorCode;
                                // A software update failure always ends the session with
                                // failDownload; other types follow the same allowedTypes rule as
                                // handleFailure, but a null list here leads to failRemoteDevice.
                                if (item.isSoftwareUpdate()) {
                                    failDownload(errorCode, errorDetails, null);
                                } else {
                                    if (allowedTypes != null && !allowedTypes.contains(item.messageType)) {
                                        recordFailure(errorDetails);
                                        logger.error("******************** SYNC NON-FATAL FAILURE: Download: Failed transfer to device for "
                                                + item.messageName
                                                + " error:" + errorCode
                                                + " detail:" + errorDetails
                                        );
                                        reporter.fail(formatFailure(errorCode, errorDetails), null);
                                        onMessageFinished(item.deviceMessageId);
                                    } else {
                                        failRemoteDevice(errorCode, errorDetails, null);
                                    }
                                }
                            }

                            private void notifyStorageFailure(long deviceId, int failureType, TransferFailure failure) {
                                Context ctx = context;
                                SyncConfig config = SyncInitializer.syncConfig;
                                if (config != null) {
                                    // the delegate takes no further action on storage failures
                                    SyncInitialization.EmptyListener delegate = (SyncInitialization.EmptyListener) config;
                                }
                            }
                        }
                );
            } catch (InvalidUnitIDException e) {
                // Both service exceptions from scheduling are passed to handleThrowable with the
                // download label.
                handleThrowable(e, "download");
            } catch (RemoteGdiServiceDeadException e) {
                handleThrowable(e, "download");
            }
        } else {
            String errorCode = "save: null Transferable Item!";
            logger.warn(errorCode);
            handleThrowable(new IllegalArgumentException(errorCode), "download");
        }
    }

    /**
     * True for six reasons: not enough space overall or for the file type, no slots for the type,
     * not supported, or a file index that does not exist or is not writable. Any other reason, and
     * a null one, gives false.
     */
    public final boolean isNonRecoverable(FileException exception) {
        boolean isNonRecoverable = false;
        EnumSet<FileException.Reason> nonRecoverableCodes = EnumSet.of(
                FileException.Reason.NOT_ENOUGH_SPACE, FileException.Reason.NOT_SUPPORTED,
                FileException.Reason.NO_SLOTS_FOR_TYPE, FileException.Reason.NOT_ENOUGH_SPACE_FOR_FILE_TYPE,
                FileException.Reason.FILE_INDEX_DOES_NOT_EXIST, FileException.Reason.FILE_INDEX_NOT_WRITABLE);
        if (nonRecoverableCodes.contains(exception.getReason()))
            isNonRecoverable = true;

        return isNonRecoverable;
    }

    /**
     * Report failure to the listener.
     */
    @Override
    public void finishWithMessage(final String failureDetail) {
        // Ends whichever phase is running: during PREPARING the failure goes out through
        // notifyPrepared, otherwise through notifyExecuted. An empty detail becomes the
        // NO_FAILURE_INFO_AVAILABLE text, which applyResult later swaps for the
        // ERROR_PRIOR_TO_EXECUTE text.
        LogFormat.logTo(logger, "handlePostException: Failure reason=" + failureDetail, isNotEmpty(failureDetail));

        String failureReason = (TextUtils.isEmpty(failureDetail)) ?
                AbstractDeviceSync.FailureMessage.NO_FAILURE_INFO_AVAILABLE.message :
                failureDetail;

        if (this.getCurrentState() == SyncState.PREPARING) {
            notifyPrepared(failureReason);
        } else {
            notifyExecuted(failureReason);
        }
    }

    @Override
    @Nullable
    public String getActionName() {
        return "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_PREPARED";
    }

    @NonNull
    @Override
    public String getTag() {
        return "com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_EXECUTED";
    }

    /*======================================================================================
     * internal messages
     *======================================================================================*/

    // download prepare phase notification
    public final void notifyPrepared(final String failureDetail) {
        // Sets PREPARED before notifying, so observers see the new state; size and count extras
        // are left out when negative, and the failure extra when the detail is empty.
        Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_PREPARED");
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", this.getUnitId());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", this.getMacAddress());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceName());

        final long totalFileSize = getSizeToTransfer();
        if (totalFileSize >= 0L) {
            intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_SIZE", totalFileSize);
        }
        final int totalFileCount = getItemCount();
        if (totalFileCount >= 0) {
            intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_COUNT", totalFileCount);
        }

        if (!TextUtils.isEmpty(failureDetail)) {
            intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FAILURE_REASON", failureDetail);
        }

        this.setState(SyncState.PREPARED);

        LogFormat.logTo(logger,
                "notifyDownloadPrepared: totalFileSize=" + totalFileSize
                        + ", totalFileCount=" + totalFileCount
                        + ", aFailureReason=" + failureDetail,
                isNotEmpty(failureDetail));

        this.setChanged();
        this.notifyObservers(intent);
    }

    // download progress notification
    public final void notifyTransferProgress(final String fileName, final long fileBytesTransferred) {
        // Sent on each progress callback and after each save; the Intent carries cumulative and
        // total sizes and counts plus the software update flag, while the per-file byte count is
        // only logged.
        Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_DEVICE_TRANSFER_PROGRESS");
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", this.getUnitId());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", this.getMacAddress());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceName());

        if (!TextUtils.isEmpty(fileName)) {
            intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FILE_NAME", fileName);
        }
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_PROCESSING_SOFTWARE_UPDATE", softwareUpdatePending);

        final long cumulativeFileSize = this.getCumulativeSize();
        if (cumulativeFileSize >= 0L) {
            intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_SIZE", cumulativeFileSize);
        }
        final long totalFileSize = getSizeToTransfer();
        if (totalFileSize >= 0L) {
            intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_SIZE", totalFileSize);
        }
        final int cumulativeFileCount = getCompletedItemCount();
        if (cumulativeFileCount >= 0) {
            intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_CUMULATIVE_FILE_COUNT", cumulativeFileCount);
        }

        final int totalFileCount = this.getItemCount();
        if (totalFileCount >= 0) {
            intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_TOTAL_FILE_COUNT", totalFileCount);
        }

        logger.info("notifyDeviceTransferProgress: FileName=" + fileName
                + "; BytesTransferred=" + fileBytesTransferred
                + "; CumulativeFileSize=" + cumulativeFileSize
                + "; TotalFileSize=" + totalFileSize
                + "; CumulativeFileCount=" + cumulativeFileCount
                + "; TotalFileCount=" + totalFileCount
        );

        this.setChanged();
        this.notifyObservers(intent);
    }

    /**
     * A null reason means there is no app install failure to broadcast; onMessageFinished checks
     * it before sending.
     */
    public static class AppInstallFailure {
        public final TransferFailure reason;

        public AppInstallFailure(final TransferFailure reason, String messageUrl, String messageName) {
            this.reason = reason;
        }
    }

    // download notify executed
    public final void notifyExecuted(@Nullable final String failureReason) {
        // onStop runs first, then the Intent is built and the state set to EXECUTED before
        // observers are notified.
        this.onStop();

        Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_DOWNLOAD_EXECUTED");
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", this.getUnitId());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", this.getMacAddress());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceName());

        if (!TextUtils.isEmpty(failureReason)) {
            intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_NAME_FAILURE_REASON", failureReason);
        }

        setState(SyncState.EXECUTED);

        LogFormat.logTo(logger, "notifyDownloadExecuted: aFailureReason=" + (TextUtils.isEmpty(failureReason) ? "none" : failureReason),
                isNotEmpty(failureReason));

        this.setChanged();
        this.notifyObservers(intent);
    }

    // message processing notification
    public final void notifyProcessingStatus(final boolean started, final TransferItem item) {
        // Items without a message type send no start or finish Intent.
        if (item == null || item.messageType == null) {
            return;
        }

        String action;
        if (started) {
            action = "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_STARTED";
        }
        else {
            action = "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_FINISHED";
        }

        Intent intent = new Intent(action);
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", this.getUnitId());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", this.getMacAddress());
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceName());

        String messageType = item.messageType.name();
        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_MESSAGE_TYPE", messageType);

        intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_MESSAGE_ID", item.deviceMessageId);

        // notify client

        this.setChanged();
        this.notifyObservers(intent);
    }

    /**
     * The item is read before its key is removed, so the finished Intent still carries its type
     * and id. Once no keys remain the session is marked SUCCESSFUL even if items failed
     * non-fatally; those show up as the partial count in applyResult.
     */
    public final void onMessageFinished(final long messageId) {
        final String key = downloadKey(messageId);
        TransferItem item = pendingItems.get(key);
        pendingKeys.remove(key);
        pendingItems.remove(key);
        logger.info("notifyMessageProcessingFinished: currentItem = " + item);
        notifyProcessingStatus(false, item);

        if (pendingKeys.isEmpty()) {	// we're done
            this.setStatus(SyncStatus.SUCCESSFUL);
            this.notifyExecuted(null);

            // The app install failure is broadcast after the executed notice; whether sync is
            // enabled decides which broadcast form is used.
            if (appInstallFailure.reason != null) {
                final TransferFailure failureReason = appInstallFailure.reason;
                Intent intent = new Intent("com.garmin.android.lib.connectdevicesync.action.ACTION_APP_INSTALLATION_FAILED");
                intent.putExtra("com.garmin.android.lib.connectdevicesync.extra.EXTRA_APP_INSTALL_FAILURE_REASON", failureReason.name());
                intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_ID", getUnitId());
                intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_MAC_ADDRESS", getMacAddress());
                intent.putExtra("com.garmin.android.lib.connectdevicesync.EXTRA_REMOTE_DEVICE_FULL_NAME", getDeviceName());

                logger.info("broadcastAppInstallFailure");

                if (DeviceSyncManager.getInstance().isSyncEnabled()) {
                    BroadcastUtils.sendGlobalBroadcastWithoutPermission("com.garmin.android.lib.connectdevicesync.action.ACTION_APP_INSTALLATION_FAILED", intent.getExtras(), this.buildTag(), this.context);
                } else {
                    BroadcastUtils.sendGlobalBroadcastWithPermission("com.garmin.android.lib.connectdevicesync.action.ACTION_APP_INSTALLATION_FAILED", intent.getExtras(), this.buildTag(), this.context);
                }
            }
        }
        else {	// still have work to do
            // Each finished item starts the next one, so only one download or save runs at a time.
            startNextItem();
        }
    }

    @Override
    public void applyResult(@NonNull Bundle bundle) {
        // bundleEmpty is true for the not-run, success and nothing-to-do branches and false for
        // failures, and errorCode is set only when isFailed; putOverallStatus receives both at the
        // end.
        bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_SOFTWARE_TRANSFER_RESULT", transferResult);

        boolean bundleEmpty = false;
        FailureCode errorCode = null;

        // Status 2 when the session was neither cancelled nor reached a state. Status 0 for success
        // and for nothing to do. Status 1 for any failure.
        if (!isCancelled() && !hasState()) {
            bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 2);
            bundleEmpty = true;
        } else if (isSuccessful()) {
            bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 0);
            if (partialFailureCount > 0) {
                bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_PARTIAL_FAILURE_COUNT", partialFailureCount);
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_SUCCESS_REASON", successReason);
            }
            bundleEmpty = true;
        } else if (!isNothingToDo()) {
            if (isFailed()) {
                bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 1);
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TYPE", getFailureReason());
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_DETAIL", getFailureDetail());
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TRACE", getFailureTrace());
                bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_SOURCE",
                        (getStatus() == SyncStatus.FAILED_SERVER_EXCEPTION ? 2 : 1));
                errorCode = this.errorCode;
            } else {
                bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 1);
                bundle.putString(
                        "com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TYPE",
                        AbstractDeviceSync.FailureMessage.ERROR_PRIOR_TO_EXECUTE.name()
                );

                // A failure before execute with no stored info gets the ERROR_PRIOR_TO_EXECUTE
                // text; any detail gets a download: prefix unless it already starts with download,
                // so timeout becomes download:timeout.
                String detail;
                String storedDetail = getFailureDetail();
                if (AbstractDeviceSync.FailureMessage.NO_FAILURE_INFO_AVAILABLE.message.equals(storedDetail)) {
                    detail = AbstractDeviceSync.FailureMessage.ERROR_PRIOR_TO_EXECUTE.message;
                } else {
                    detail = storedDetail;
                }

                if (!detail.startsWith("download")) {
                    detail = "download:" + detail;
                }

                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_DETAIL", detail);
                bundle.putString("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_FAILURE_TRACE", getFailureTrace());
            }
        } else {
            // Nothing to do counts as success, with NO_ITEM_TO_PROCESS as the reason.
            bundle.putInt("com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_STATUS", 0);
            bundle.putString(
                    "com.garmin.android.lib.connectdevicesync.EXTRA_DOWNLOAD_SUCCESS_REASON",
                    AbstractDeviceSync.FailureMessage.NO_ITEM_TO_PROCESS.name()
            );
            bundleEmpty = true;
        }

        putOverallStatus(bundle, bundleEmpty, errorCode);
    }

    /**
     * The result drives onSaveFailed's space and slot checks and is appended by name to its error
     * text.
     */
    public final TransferFailure failureReasonFor(@NonNull final FileException fileException) {
        // Maps by declaration position in FileException.Reason, so the cases follow that enum's
        // order. Positions 1 and 3, any above 11, and a missing reason fall to DEFAULT_FAILURE.
        if (fileException.getReason() == null) {
            return TransferFailure.DEFAULT_FAILURE;
        }
        switch (fileException.getReason().ordinal()) {
            case 0: {
                return TransferFailure.CAN_NOT_READ_FROM_FILE;
            }
            case 2: {
                return TransferFailure.REMOTE_DEVICE_NOT_ENOUGH_SPACE;
            }
            case 4: {
                return TransferFailure.REMOTE_DEVICE_NO_SLOTS_FOR_FILE_TYPE;
            }
            case 5: {
                return TransferFailure.REMOTE_DEVICE_NOT_ENOUGH_SPACE_FOR_FILE_TYPE;
            }
            case 6: {
                return TransferFailure.FILE_NOT_FOUND;
            }
            case 7: {
                return TransferFailure.REMOTE_DEVICE_CAN_NOT_WRITE_TO_FILE;
            }
            case 8: {
                return TransferFailure.REMOTE_DEVICE_INVALID_REQUEST;
            }
            case 9: {
                return TransferFailure.REMOTE_DEVICE_NOT_READY;
            }
            case 10: {
                return TransferFailure.REMOTE_DEVICE_CRC_ERROR;
            }
            case 11: {
                return TransferFailure.REMOTE_DEVICE_ABORT_FILE_TRANSFER;
            }
            default: {
                return TransferFailure.DEFAULT_FAILURE;
            }
        }
    }

    /**
     * Stores ALWAYS_SHOW_PROGRESS for null, so only an explicit INVISIBLE makes queue browse
     * failures fatal through this setting.
     */
    public void setProgressVisibility(ProgressVisibility visibility) {
        this.progressVisibility = (visibility == null) ? ProgressVisibility.ALWAYS_SHOW_PROGRESS
                : visibility;
    }
}
