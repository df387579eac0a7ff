/*
 * Declares one Retrofit POST that sends an error event protobuf to the application service; the
 * Void future carries no body, only completion or failure.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.proto.generated.ExpressErrorEventRequestDTO;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OmtAnalyticsApi {

	String POST_UPLOAD_LOGS = "ApplicationService/ReportErrorEvent";

	@POST(OmtAnalyticsApi.POST_UPLOAD_LOGS)
	ListenableFuture<Void> uploadLogs(@Body ExpressErrorEventRequestDTO.ExpressErrorEventRequest request);
}
