/*
 * Declares GET calls whose full address the caller supplies at call time via @Url, which overrides
 * the Retrofit base URL when absolute. They fetch the available countries, the caller's country
 * and the server status.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.android.apps.vivokid.network.manager.serverStatus.ServerStatus;
import com.garmin.android.apps.vivokid.network.response.CountriesResponse;
import com.garmin.android.apps.vivokid.network.response.WhereAmIResponse;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ServerStatusApi {

	@GET
	ListenableFuture<CountriesResponse> getAvailableCountries(@Url String getCountriesUrl);

	@GET
	ListenableFuture<WhereAmIResponse> getCountry(@Url String whereAmIUrl);

	@GET
	ListenableFuture<ServerStatus> getGcStatus(@Url String serverStatusUrl);

}
