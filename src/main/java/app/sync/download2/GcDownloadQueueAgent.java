/*
 * Coordinates the device message queue for one app context. filterDownloadList picks which server
 * messages to download, and acknowledge reports a status back to the server. Helper methods build
 * the temp file names and the storage directory that DeleteExpiredFilesTask later scans.
 * acknowledge finds messages only through pendingMessages, keyed by message id, so a message must
 * be put there before it can be acknowledged. isTypeSupported is the bit test used both for the
 * device's download mask and, in DeleteExpiredFilesTask, for deciding which files to delete.
 */
package app.sync.download2;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.device.datatypes.DeviceProfile;

import sync.device.ServerCall;
import sync.device.SyncStatusType;
import app.sync.download.SyncEntityType;
import app.sync2.SyncInitializer;
import app.logger.Glogger;

import org.slf4j.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GcDownloadQueueAgent {
    /**
     * Only acknowledge reads this map in the code here; entries are looked up by message id.
     */
    public final ConcurrentHashMap<Long, DeviceMessage> pendingMessages = new ConcurrentHashMap<Long, DeviceMessage>();
    /**
     * Used only to check software update paths through isPathValid.
     */
    public final SwDownloadStrategy validator = new SwDownloadStrategy();
    public final FitDownloadStrategy downloadStrategy = new FitDownloadStrategy();
    public final Context context;
    public final Logger logger;

    public GcDownloadQueueAgent(Context context) {
        this.context = context;
        logger = Glogger.getLogger("SYNC#GcDownloadQueueAgent");
    }


    /* acknowledge(long messageId, SyncStatusType status)
     */
    public void acknowledge(long messageId, SyncStatusType status) {
        // An unknown id is only logged at debug level, and nothing is sent to the server.
        DeviceMessage deviceMessage = pendingMessages.get(messageId);
        if (deviceMessage == null) {
            String msg = "download: Error acknowledging " + messageId + ". Device message not found in the internal dictionary";
            logger.debug(msg);
        } else {
            long deviceId = deviceMessage.getDeviceId();

            ServerCall serverCall = new DownloadResult();
            // Sends status.key for this device and message, then waits for the reply; a failure is
            // logged, not thrown.
            SyncInitializer.getServerDelegate().requestData(deviceId, messageId, status.key, serverCall);
            serverCall.waitForResponse();

            if (serverCall.hasException()) {
                logger.error("Error sending [received] ACK message for message ID [ " + messageId + "].");
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("acknowledge: Successfully ACKed message ID [");
                builder.append(Long.valueOf(messageId));
                builder.append("] with action [");
                builder.append(status.name());
                builder.append("].");

                logger.info(builder.toString());
            }
        }
    }

    /* acknowledgeReceived(long messageId) {
     *
     */
    public void acknowledgeReceived(long messageId) {
        acknowledge(messageId, SyncStatusType.RECEIVED);
    }


    /* filterDownloadList(final List<DeviceMessage> aUnfilteredMessages, long aDownloadBitMask,
     *      boolean aContinueSyncAfterSoftwareUpdate, String aSoftwareUpdateMode,
     *      DeviceProfile aDeviceProfile)
     */
    public final List<DeviceMessage> filterDownloadList(
            final List<DeviceMessage> aUnfilteredMessages, long aDownloadBitMask,
            boolean aContinueSyncAfterSoftwareUpdate, String aSoftwareUpdateMode,
            DeviceProfile aDeviceProfile) {
        List<DeviceMessage> aDownloadedMessages = new ArrayList<DeviceMessage>();
        StringBuilder builder = new StringBuilder();
        builder.append("Device supported download types: ");
        // The log lists every SyncEntityType whose code bit is set; a mask of zero or below logs
        // NONE.
        if (aDownloadBitMask > 0L) {
            SyncEntityType[] types = SyncEntityType.values();
            for (SyncEntityType type : types) {
                byte typeCode = (byte) type.code;
                if (isTypeSupported(aDownloadBitMask, typeCode)) {
                    builder.append(type.path);
                    builder.append("(");
                    builder.append(type.code);
                    builder.append("), ");
                }
            }
        } else {
            builder.append("NONE");
        }

        logger.info(builder.toString());


        // A negative mask, a null list or an empty list returns an empty result; otherwise the
        // result keeps the input order.
        if ((aUnfilteredMessages != null) && (!aUnfilteredMessages.isEmpty()) && (aDownloadBitMask >= 0L)) {
            Iterator<DeviceMessage> it = aUnfilteredMessages.iterator();
            while (it.hasNext() == true) {
                Boolean aDownloadMessageFile = false;
                DeviceMessage aMessage = (DeviceMessage) it.next();

                // Messages lacking an id or a device id are dropped without logging.
                if ((aMessage == null) ||
                        (aMessage.deviceId == null) ||
                        (aMessage.messageId == null)) {

                    continue;
                }

                // Only NEW or UNKNOWN_STATUS messages are candidates; messages that are already
                // synced or discarded, or that have a null status, are never downloaded.
                if ((aMessage.status == DeviceMessage.MessageStatus.NEW) ||
                        (aMessage.status == DeviceMessage.MessageStatus.UNKNOWN_STATUS)) {
                    if (aDownloadBitMask >= 0L) {
                        long bitMask = aDownloadBitMask;

                        // aSoftwareUpdateMode must not be null once an eligible message is seen.
                        // Force narrows the mask to the software update bit alone, so every other
                        // type is rejected; if that code were 3, the mask would be 8.
                        if (aSoftwareUpdateMode.equals("Force")) {
                            logger.warn("shouldBeDownloaded(): SoftwareUpdateMode is FORCE, aDownloadBitMask is overridden to mimic software only sync.");
                            bitMask = 1 << SyncEntityType.SOFTWARE_UPDATE.code;
                        }

                        SyncEntityType downloadType = aMessage.downloadType;

                        // A message with no download type is never downloaded.
                        if (downloadType != null) {
                            if (isTypeSupported(bitMask, (byte) downloadType.code)) {
                                // Connection type 1 is checked against the BLE and then the BTC
                                // restriction, type 2 against BTC only, and any other value
                                // ignores restrictions. For example, restrictions of [BTC] block
                                // types 1 and 2 but not 3.
                                int connectionType = aDeviceProfile.getConnectionType();
                                boolean isAllowed = true;

                                if ((aMessage.metadata != null) && (aMessage.metadata.deliveryRestrictions != null)) {
                                    if (!aMessage.getDeliveryRestrictions().isEmpty()) {
                                        List<String> deliveryRestrictions = aMessage.getDeliveryRestrictions();

                                        switch (connectionType) {
                                            case 1:
                                                if (deliveryRestrictions.contains("BLE")) {
                                                    logger.debug("isFileAllowedForConnection: File is restricted over BLE");
                                                    isAllowed = false;
                                                    break;
                                                }
                                                // A BLE connection without a BLE restriction is also checked against the BTC restriction
                                            case 2:
                                                if (deliveryRestrictions.contains("BTC")) {
                                                    logger.debug("isFileAllowedForConnection: File is restricted over BTC");
                                                    isAllowed = false;
                                                }

                                                break;

                                            default:
                                                break;
                                        }
                                    }
                                }

                                if (isAllowed == true) {
                                    aDownloadMessageFile = true;
                                }

                            }

                            // Software updates pass two more checks: Block mode rejects them all,
                            // and otherwise the validator must accept the message path.
                            if ((aDownloadMessageFile) && (downloadType == SyncEntityType.SOFTWARE_UPDATE)) {
                                if (aSoftwareUpdateMode.equals("Block")) {
                                    logger.warn("shouldBeDownloaded(): SoftwareUpdateMode is BLOCK, this update will NOT be downloaded.");
                                    aDownloadMessageFile = false;
                                } else if (!this.validator.isPathValid(aMessage)) {
                                    logger.warn("shouldBeDownloaded(): invalid message [" + aMessage.getMessageId() + "]. This update will NOT be downloaded!");

                                    aDownloadMessageFile = false;
                                }
                            }
                        }
                    }
                }
                if (aDownloadMessageFile) {
                    aDownloadedMessages.add(aMessage);
                    if (aMessage.downloadType == SyncEntityType.SOFTWARE_UPDATE) {
                        logger.debug("filterDownloadList: Found SOFTWARE_UPDATE");
                        if (aContinueSyncAfterSoftwareUpdate) {
                            logger.debug("filterDownloadList: shouldContinueSyncAfterSoftwareUpdate()=true. vivosmart!");
                        } else {
                            logger.debug("filterDownloadList: shouldContinueSyncAfterSoftwareUpdate()=false. vivofit!");
                            // Stops the scan, so an accepted software update is the last message
                            // in the result and any later messages are left out.
                            break;
                        }
                    }
                }
            }
        }
        return aDownloadedMessages;
    }




    /**
     * Writes one info log entry with one line per message: the id and type, then the name, file
     * name, size and status when present. A null or empty list logs No item.
     */
    public final void logMessages(List<DeviceMessage> aMessages, String aTag) {
        StringBuilder sb = new StringBuilder(aTag).append(": ");

        if ((aMessages != null) && (!aMessages.isEmpty())) {
            sb.append("\n");
            for (DeviceMessage msg : aMessages) {
                sb.append("  ").append(msg.getMessageId()).append(" ").append(msg.downloadType);

                if (!TextUtils.isEmpty(msg.getMessageName())) {
                    sb.append(" ").append(msg.getMessageName());
                }

                if (msg.hasFileName()) {
                    sb.append(" ").append(msg.getFileName());
                }

                if ((msg.metadata != null ? msg.metadata.hasFileSize() : false)) {
                    sb.append(" (").append(msg.getFileSize()).append(" bytes)");
                }

                if (msg.status != null ? true : false) {
                    sb.append(" [").append(msg.status).append("]");
                }

                sb.append("\n");
            }
        } else {
            sb.append("No item\n");
        }

        logger.info(sb.toString());
    }

    public final String buildTempFileName(long aDeviceId, long aMessageId, SyncEntityType aTypeKey) {
        StringBuilder sb = new StringBuilder().append(aDeviceId)
                .append("_").append(aMessageId).append("_");

        // The type code is written as at least two lowercase hex digits. For example, device 42,
        // message 7 and code 10 give 42_7_0a.tmp, the layout that DeleteExpiredFilesTask splits on
        // underscores.
        sb.append(String.format("%02x", aTypeKey.code));
        sb.append(".tmp");

        return sb.toString();
    }

    public final String getStorageDirectory(Context aContext) {
        // A gcsync folder under the app's private files directory, created when it is missing.
        String aDirectoryPath = aContext.getFilesDir().getAbsolutePath() + "/gcsync";
        File aDirectory = new File(aDirectoryPath);
        if (!aDirectory.exists()) aDirectory.mkdirs();

        return aDirectoryPath;
    }

    public final boolean isTypeSupported(long aBitMask, byte aTypeKey) {
        boolean aSupported = false;

        // Negative keys are never supported. For key 3 the mask value is 8, so a bit mask of
        // 0b1010 supports types 3 and 1 but not type 0.
        if (aTypeKey >= 0) {
            long value = 1 << aTypeKey;
            aSupported = (aBitMask & value) == value;
        }
        return aSupported;
    }
}
