/*
 * Declares Retrofit endpoints to read the current user's social profile and base profile, write
 * the social profile under a display name, and set the time zone from a caller-built body.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.android.apps.vivokid.network.response.UserProfileBaseDto;
import com.garmin.android.apps.vivokid.network.response.UserProfileDto;
import com.google.common.util.concurrent.ListenableFuture;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface GcUserProfileApi {

    String GET_USER_PROFILE = "userprofile-service/socialProfile";
    /**
     * The display name fills the path segment and is URL-encoded by Retrofit, so spaces or slashes
     * reach the server escaped.
     */
    String PUT_USER_PROFILE = "userprofile-service/socialProfile/{userDisplayName}";
    String GET_USER_PROFILE_BASE = "userprofile-service/userprofile/userProfileBase";
    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of under the
     * base URL's path.
     */
    String PUT_USER_TIMEZONE = "/userprofile-service/userprofile/timezone/";

    @GET(GET_USER_PROFILE)
    ListenableFuture<UserProfileDto> getUserProfile();

    @PUT(PUT_USER_PROFILE)
    ListenableFuture<UserProfileDto> setUserProfile(@Path("userDisplayName") String name, @Body UserProfileDto profile);

    /**
     * Gets the {@link UserProfileBaseDto} associated with the current user.
     */
    @GET(GET_USER_PROFILE_BASE)
    ListenableFuture<UserProfileBaseDto> getUserProfileBase();

    @PUT(PUT_USER_TIMEZONE)
    ListenableFuture<Void> setUserTimezone(@Body RequestBody timezone);
}
