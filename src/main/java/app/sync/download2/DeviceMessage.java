/*
 * Holds one server message parsed by MessageList: its id, device id, download type, status and a
 * MessageMetadata, with getters that read through to the metadata. Getters return null for missing
 * strings and -1 for a missing id, device id or file size, so callers can test results without
 * null checks. compareTo defines the order used when messages are sorted.
 */
package app.sync.download2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sync.download.SyncEntityType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single device message.  DTO - Data Transfer Object
 *
 */
public final class DeviceMessage implements  Comparable {

    public Long messageId = null;

    public SyncEntityType downloadType = null;
    
    public MessageStatus status = null;

    public Long deviceId = null;

    public MessageMetadata metadata = null;

    @Nullable
    public List<String> getDeliveryRestrictions() {
        return (metadata != null ? metadata.deliveryRestrictions : null);
    }

    public long getDeviceId() {
        return (deviceId != null ? deviceId.longValue() : -1);
    }


    public String getFileName() {
        return (metadata != null ? metadata.fileName : null);
    }

    public String getFilenameOnDevice() {
        return (metadata != null ? metadata.filenameOnDevice : null);
    }


    public long getFileSize() {
        return(metadata != null && metadata.hasFileSize() ? metadata.fileSize.longValue() : -1);

    }


    public long getMessageId() {
        return (messageId != null ? messageId.longValue() : -1);
    }



    public String getMessageName() {
        return (metadata != null ? metadata.messageName : null);
    }

    public String getMessageUrl() {
        return (metadata != null ? metadata.messageUrl : null);
    }

    public String getPath() {
        return (metadata != null ? metadata.path : null);
    }

    public String getServerPath() {
        return (metadata != null ? metadata.serverPath : null);
    }



    /**
     * True only for a metadata file name that is non-null and non-empty.
     */
    public boolean hasFileName() {
        return !TextUtils.isEmpty(getFileName());
    }


    // Messages with a priority come first, in ascending priority; equal priorities and
    // messages without a priority are ordered by ascending message id.
    @Override
    public int compareTo(@NonNull Object aObj) {
        // Starts at -1, so a message with a priority stays first when compared with one that has
        // none. Both messages need metadata, and messageId as well when the ids decide. Equal ids
        // yield 1, never 0. For example, priorities 2 vs 5 give -1, and 5 vs 2 give 1.
        int      ret = -1;
        DeviceMessage o = (DeviceMessage) aObj;

        if (metadata.hasPriority()) {
            if (o.metadata.hasPriority()) {
                if (metadata.getPriority() == o.metadata.getPriority()) {
                        ret = (messageId.longValue() >= o.messageId.longValue() ? 1 : ret);

                } else {
                    ret = (metadata.getPriority() >= o.metadata.getPriority() ? 1 : ret);
                }
            }
        } else if (o.metadata.hasPriority()) {
            ret = 1;
        } else {
                ret = (messageId.longValue() >= o.messageId.longValue() ? 1 : ret);

        }
        return (ret);
    }


    /**
     * Status values as sent in the messageStatus JSON field; MessageList maps unrecognised text to
     * UNKNOWN_STATUS, and filterDownloadList downloads only NEW and UNKNOWN_STATUS messages.
     */
    public enum MessageStatus {
        NEW(0, "new"),
        DISCARDED(1, "discarded"),
        RECEIVED_SYNC(2, "received_sync"),
        DISCARDED_SYNC(3, "discarded_sync"),
        ERROR_SYNC(4, "error_sync"),
        UNKNOWN_STATUS(5, "unknown_status");

        /**
         * Filled once when the enum loads and keyed by the exact value string, for example
         * received_sync to RECEIVED_SYNC; lookups are case-sensitive.
         */
        public static Map<String, MessageStatus>   BY_VALUE = null;

        static {
            BY_VALUE = new HashMap<String, MessageStatus>();
            for (MessageStatus status : MessageStatus.values()) {
                BY_VALUE.put(status.value, status);
            }
        }

        public final String   value;


        MessageStatus(int aIndex, String aValue) {
            value = aValue;
        }
    }
}
