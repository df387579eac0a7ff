/*
 * Declares a Retrofit GET that fetches queued messages for one device, passing its id as the
 * device_id query parameter.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.android.apps.vivokid.network.response.syncdownload.DownloadQueueMessage;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GcDeviceSyncDownloadApi {

	String GET_DOWNLOAD_QUEUE_MESSAGES = "device-service/devicemessage/messages";

	/**
	 * Retrofit leaves the device_id parameter out of the URL entirely when the passed id is null.
	 */
	@GET(GET_DOWNLOAD_QUEUE_MESSAGES)
	ListenableFuture<DownloadQueueMessage> getMessagesFromDownloadQueue(
		@Query("device_id") String deviceId);
}
