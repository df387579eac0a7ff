/*
 * Describes the file or app a Message refers to: product and part details, names and paths on
 * server and device, instructions, a nested AppDetails and a change-log list, plus numeric size,
 * priority and install-order values. The getters return fields exactly as stored.
 */
package com.garmin.android.apps.vivokid.network.response.syncdownload;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MetaData {

    public String productName;
    public String groupName;
    public String partNumber;
    public String version;
    public String type;
    public String fileType;
    public String dataType;
    public String fileName;
    public String fileNameOnDevice;
    public String path;
    public String serverPath;
    public String filenameOnDevice;
    public String instructions;
    public String messageUrl;
    public String messageName;
    public String notes;
    public AppDetails appDetails;
    /**
     * Starts empty so a newly constructed instance has a non-null list.
     */
    public List<ChangeLog> changeLog = new ArrayList<ChangeLog>();

    /**
     * These int fields default to 0 when never assigned.
     */
    @Primitive
    public int metaDataId;
    @Primitive
    public int priority;
    @Primitive
    public int fileSize;
    @Primitive
    public int installationOrder;

    public String getDataType() {
        return dataType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileNameOnDevice() {
        return fileNameOnDevice;
    }

    /**
     * Boxes the int field, so it never returns null; an unassigned size reads as 0.
     */
    public Integer getFileSize() {
        return fileSize;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPath() {
        return path;
    }

    public String getProductName() {
        return productName;
    }

    public String getServerPath() {
        return serverPath;
    }

    public String getVersion() {
        return version;
    }
}
