/*
 * Declares Retrofit endpoints for a device: a firmware update check posted with a caller-built raw
 * body, and a read and a write of the device's settings keyed by unit id.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.android.apps.vivokid.network.response.DeviceFirmwareStatusDto;
import com.garmin.android.apps.vivokid.network.response.devicesettings.DeviceSettings;
import com.google.common.util.concurrent.ListenableFuture;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface GcDeviceApi {

	/**
	 * The leading slash makes Retrofit resolve this path from the host root, dropping any path
	 * segments of the base URL, unlike the two settings paths.
	 */
	String POST_SOFTWARE_UPDATE_CHECK = "/device-service/softwareupdate/check";
	String GET_DEVICE_SETTINGS = "device-service/deviceservice/device-info/settings/{deviceUnitId}";
	/**
	 * Same path as the GET; only the HTTP method separates reading settings from saving them, and
	 * the save also yields a DeviceSettings response.
	 */
	String PUT_DEVICE_SETTINGS = "device-service/deviceservice/device-info/settings/{deviceUnitId}";

	@POST(POST_SOFTWARE_UPDATE_CHECK)
	ListenableFuture<DeviceFirmwareStatusDto> softwareUpdateCheck(@Body RequestBody requestBody);

	@GET(GET_DEVICE_SETTINGS)
	ListenableFuture<DeviceSettings> getDeviceSettings(@Path("deviceUnitId") String deviceUnitId);

	@PUT(PUT_DEVICE_SETTINGS)
	ListenableFuture<DeviceSettings> saveDeviceSettings(@Path("deviceUnitId") String deviceUnitId, @Body DeviceSettings deviceSettings);
}
