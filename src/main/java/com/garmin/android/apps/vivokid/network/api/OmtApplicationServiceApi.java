/*
 * Declares one Retrofit POST that sends an application update protobuf request and returns the
 * parsed update response, so the Retrofit instance needs a converter for these generated types.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.proto.generated.ApplicationUpdateRequestDto;
import com.garmin.proto.generated.ApplicationUpdateResponseDto;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OmtApplicationServiceApi {

	String POST_GET_APPLICATION_UPDATE = "ApplicationService/GetApplicationUpdate";

	@POST(POST_GET_APPLICATION_UPDATE)
	ListenableFuture<ApplicationUpdateResponseDto.ApplicationUpdateResponse> getApplicationUpdateStatus(
			@Body ApplicationUpdateRequestDto.ApplicationUpdateRequest request
	);
}
