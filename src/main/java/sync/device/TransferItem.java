/*
 * Describes one item moved during a sync: either a download built from a device message, or an
 * upload built from a device file index. The download constructor sets isDownload and derives the
 * FIT file type and subtype from the message type. The upload constructor records the index, size
 * and delete flag. Fields such as fileName, fileDir and finished are public and set directly.
 * toString prints the fields that apply to the item's direction.
 */
package sync.device;

import android.text.TextUtils;

import app.sync.download.SyncEntityType;
import app.logger.Glogger;
import com.garmin.fit.File;
import org.slf4j.Logger;
import app.util.CommonUtils;

public class TransferItem {
    /** This is only used to represent download
     * @param deviceMessageId value for deviceMessageId
     * @param messageType  value for messageType
     */
    public TransferItem(long deviceMessageId, SyncEntityType messageType,
            boolean userInitiated, String messageUrl, String messageName) {
        isDownload = true;
        this.deviceMessageId = deviceMessageId;
        this.messageType = messageType;
        // fileDataType -1 marks an unset type. The subtype is the message type's code, or
        // invalidSubType when the type is null.
        this.fileDataType = (byte)-1;
        // The cast to byte keeps only the low 8 bits of the code.
        this.fileDataSubType = messageType != null ? (byte)messageType.code : invalidSubType;
        // Golf club messages override both values, with type -128 and the FIT GOLF_CLUB file value
        // as the subtype.
        if (SyncEntityType.GOLF_CLUB == messageType) {
            this.fileDataType = -128;
            this.fileDataSubType = (byte)File.GOLF_CLUB.getValue();
        }
        this.userInitiated = userInitiated;
        this.deleteOnSuccess = false;
        this.messageUrl = messageUrl;
        this.messageName = messageName;
    }

    /** This is only used to represent upload
     * @param fileIndex value for fileIndex
     * @param fileSize  value for fileSize
     * @param fileDataType  value for fileDataType
     * @param fileDataSubType   value for fileDataSubType
     */
    public TransferItem(String fileIndex, long fileSize, byte fileDataType,
            byte fileDataSubType, boolean userInitiated, boolean deleteOnSuccess) {
        // Upload items keep isDownload false and deviceMessageId -1, and have no message name or
        // URL.
        this.fileIndex = fileIndex;
        this.fileSize = fileSize;
        this.fileDataType = fileDataType;
        this.fileDataSubType = fileDataSubType;
        this.userInitiated = userInitiated;
        this.messageUrl = null;
        this.messageName = null;
        this.deleteOnSuccess = deleteOnSuccess;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isSoftwareUpdate() {
        // True when the subtype equals the SOFTWARE_UPDATE code, for downloads and uploads alike.
        return fileDataSubType == SyncEntityType.SOFTWARE_UPDATE.code;
    }

    @Override
    public String toString() {
        try {
            final StringBuilder sb = new StringBuilder();
            sb.append("TransferableItem").append(isDownload ? " [DOWNLOAD] " : " [UPLOAD] ");
            // Type and subtype are printed only for uploads, with their names mapped through the
            // helper lookups.
            if (!isDownload) {
                sb.append("fileDataType=").append(CommonUtils.fitTypeName(fileDataType))
                    .append("(").append(fileDataType).append("); ");
                sb.append("fileDataSubType=")
                        .append(DeviceUploadTask.fileTypeName(fileDataSubType)).append("(")
                        .append(fileDataSubType).append("); ");
            }
            if (messageType != null) {
                sb.append("messageType=").append(messageType).append("(").append(messageType.code)
                        .append(")").append("; ");
            }
            if (!TextUtils.isEmpty(fileIndex)) {
                sb.append("fileIndex=").append(fileIndex).append("; ");
            }
            sb.append("fileSize=").append(fileSize).append("; ");
            // -1 is the unset message id, so upload items omit it.
            if (deviceMessageId != -1L) {
                sb.append("deviceMessageId=").append(deviceMessageId).append("; ");
            }
            if (isDownload) {
                sb.append("messageName=").append(messageName).append("; ");
                sb.append("messageUrl=").append(messageUrl).append("; ");
                if (!TextUtils.isEmpty(absoluteFilePathInDevice)) {
                    sb.append("absoluteFilePathInDevice=").append(
                            absoluteFilePathInDevice).append("; ");
                }
            } else {
                sb.append("userInitiated=").append(userInitiated).append("; ");
            }
            if (!TextUtils.isEmpty(this.fileName)) {
                sb.append("fileName=").append(this.fileName).append("; ");
            }
            if (!TextUtils.isEmpty(fileDir)) {
                sb.append("fileDir=").append(fileDir).append("; ");
            }
            return sb.toString();
        } catch (NullPointerException e) {
            // A NullPointerException while formatting is logged, and the item then prints as an
            // empty string.
            log.warn("Fix me developer! Caught NPE in toString()...", e);
        }
        return "";
    }

    public String fileIndex = null;
    public String fileDir = null;
    public String fileName = null;
    /**
     * fileSize stays -1 unless it is set; the download constructor never sets it.
     */
    public long fileSize = -1;
    public byte fileDataType = -1;
    public byte fileDataSubType = invalidSubType;
    public String absoluteFilePathInDevice = null;
    public long deviceMessageId = -1L;
    public final String messageName;
    public final String messageUrl;
    public SyncEntityType messageType = null;
    public boolean userInitiated = false;
    public boolean finished = false;
    public boolean isDownload = false;
    public boolean deleteOnSuccess;
    /**
     * Computed once from the FIT INVALID file value and cast to byte; it is the default subtype.
     */
    public static final byte invalidSubType = (byte) File.INVALID.getValue();

    public final Logger log;

    {
        // Each instance gets its logger from this initializer block, which runs before either
        // constructor body.
        log = Glogger.getLogger("TransferableItem");
    }
}
