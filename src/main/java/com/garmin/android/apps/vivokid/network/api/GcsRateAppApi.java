/*
 * Declares one Retrofit GET that fetches the app-rating status for a user profile id, which
 * Retrofit URL-encodes into the path segment.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.android.apps.vivokid.network.response.RateAppDto;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GcsRateAppApi {

	String GET_RATE_APP_STATUS = "mobile-config/reviews/vivokid/status/{userProfileId}";

	@GET(GcsRateAppApi.GET_RATE_APP_STATUS)
	ListenableFuture<RateAppDto> getRateAppStatus(@Path("userProfileId") String userProfileId);


}
