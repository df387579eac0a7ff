/*
 * Holds one queued download message for a device: ids, status and type strings, firmware version,
 * a Wi-Fi flag, and the MetaData describing what to fetch.
 */
package com.garmin.android.apps.vivokid.network.response.syncdownload;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;

@Keep
public class Message {

    @Primitive
    public long deviceId;
    @Primitive
    public long messageId;
    public Object deviceXmlDataType;
    public String deviceName;
    /**
     * Raw strings; the MessageStatus and MessageType lookupByName maps in DownloadQueueMessage can
     * resolve them, giving null for unlisted values.
     */
    public String messageStatus;
    public String messageType;
    public String applicationKey;
    public String firmwareVersion;
    @Primitive
    public boolean wifiSetup;

    public MetaData metaData;

    public long getDeviceId() {
        return deviceId;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public String getMessageType() {
        return messageType;
    }

    public MetaData getMetaData() {
        return metaData;
    }

}
