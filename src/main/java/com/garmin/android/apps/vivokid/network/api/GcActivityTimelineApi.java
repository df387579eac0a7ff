/*
 * Declares a Retrofit endpoint that fetches one day's timeline snapshot as a MoveIQDailyDto,
 * delivered through a ListenableFuture.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.android.apps.vivokid.network.request.activitytimeline.MoveIQDailyDto;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GcActivityTimelineApi {

	/**
	 * The date string passed to getActivityTimeline fills the {param} segment, and Retrofit
	 * URL-encodes it.
	 */
	String GET_ACTIVITY_TIMELINE = "mobile-gateway/snapshot/timeline/forDate/{param}";

	@GET(GET_ACTIVITY_TIMELINE)
	ListenableFuture<MoveIQDailyDto> getActivityTimeline(@Path("param") String date);

}
