/*
 * Reads and updates the user's profile data through GcUserProfileApi, with each call obtaining a
 * service for one route from ServiceFactory.getGcService. The profile reads and the timezone
 * update take an explicit token and secret. setUserProfile uses the factory call without them.
 */
package com.garmin.android.apps.vivokid.network.manager;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.models.account.SignInDto;
import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.api.GcUserProfileApi;
import com.garmin.android.apps.vivokid.network.response.UserProfileBaseDto;
import com.garmin.android.apps.vivokid.network.response.UserProfileDto;
import com.google.common.util.concurrent.ListenableFuture;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * User profile service access.
 */
@Deprecated
public class UserProfileDataManager {

    public static final String TAG = "UserProfileDataManager";

    public static ListenableFuture<UserProfileDto> getUserProfile(SignInDto signInCredentials) {
        // This overload only unpacks the token and secret from the sign-in object; a null
        // signInCredentials throws NullPointerException before any request is made.
        return getUserProfile(signInCredentials.getToken(), signInCredentials.getSecret());
    }

    public static ListenableFuture<UserProfileDto> getUserProfile(String token, String secret) {
        GcUserProfileApi service = ServiceFactory.getGcService(GcUserProfileApi.class,
                "userprofile-service/socialProfile", ServiceFactory.ContentType.JSON, token, secret);
        return service.getUserProfile();
    }

    public static ListenableFuture<UserProfileBaseDto> getUserProfileBase(String token, String secret) {
        GcUserProfileApi service = ServiceFactory.getGcService(GcUserProfileApi.class,
                "userprofile-service/userprofile/userProfileBase", ServiceFactory.ContentType.JSON, token, secret);
        return service.getUserProfileBase();
    }

    public static ListenableFuture<UserProfileDto> setUserProfile(final @NonNull UserProfileDto userProfileDto) {
        GcUserProfileApi service = ServiceFactory.getGcService(GcUserProfileApi.class,
                "userprofile-service/socialProfile/{userDisplayName}", ServiceFactory.ContentType.JSON);
        // The object's own display name fills the {userDisplayName} path segment, and the same
        // object is sent as the body.
        return service.setUserProfile(userProfileDto.getDisplayName(), userProfileDto);
    }

    public static ListenableFuture<Void> setUserTimezone(String timezone, String token, String secret) {
        GcUserProfileApi service = ServiceFactory.getGcService(GcUserProfileApi.class,
                "/userprofile-service/userprofile/timezone/", ServiceFactory.ContentType.JSON, token, secret);
        // The timezone string becomes the body unchanged under the application/json media type; no
        // quoting or escaping is added. OkHttp encodes it as UTF-8 because the media type names no
        // charset.
        RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), timezone);
        return service.setUserTimezone(postBody);
    }
}
