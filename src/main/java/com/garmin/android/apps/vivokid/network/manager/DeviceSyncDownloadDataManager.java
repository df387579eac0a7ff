package com.garmin.android.apps.vivokid.network.manager;

import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.api.GcDeviceSyncDownloadApi;
import com.garmin.android.apps.vivokid.network.response.syncdownload.DownloadQueueMessage;
import com.google.common.util.concurrent.ListenableFuture;

public class DeviceSyncDownloadDataManager {

    /**
     * Get download queue messages for the specified device.
     *
     * @param deviceUnitId The device's unit Id
     * @return Returns the download queue messages
     */
    public static ListenableFuture<DownloadQueueMessage> getMessagesFromDownloadQueue(String oauthToken, String oauthSecret, long deviceUnitId) {
        // The caller supplies the oauth credentials. Unlike the kid-based managers, they are not
        // read from a profile.
        GcDeviceSyncDownloadApi service = ServiceFactory.getGcService(GcDeviceSyncDownloadApi.class,
                "device-service/devicemessage/messages", ServiceFactory.ContentType.JSON,
                oauthToken, oauthSecret);
        // The unit id is sent as a decimal string. For example, unit id 3 becomes "3".
        return service.getMessagesFromDownloadQueue(Long.toString(deviceUnitId));
    }
}
