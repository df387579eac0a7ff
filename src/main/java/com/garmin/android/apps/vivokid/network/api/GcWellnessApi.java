/*
 * Declares one Retrofit GET that fetches wellness device info; the long id is written into the
 * {deviceId} path segment as its decimal string.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GcWellnessApi {

	String GET_DEVICE_INFO = "wellness-service/wellness/deviceInfo/{deviceId}";

	@GET(GcWellnessApi.GET_DEVICE_INFO)
	ListenableFuture<WellnessDeviceInfo> getDeviceInfo(@Path("deviceId") long deviceId);
}
