/*
 * Builds the push-notification registration record that is serialized to JSON, filling every field
 * from device, build and user state at construction time. The constructor picks a platform string,
 * a provider key and a registration token by distribution channel: Amazon first, then Baidu,
 * otherwise Firebase on Google. The @Json annotations set the wire key for each field, and the
 * public constants are the provider keys it can choose from.
 */
package com.garmin.android.apps.vivokid.network.response.notification;

import android.os.Build;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;
import com.garmin.android.apps.vivokid.util.UserUtil;

import app.util.CommonUtils;

import app.managers.VivokidSettingManager;
import app.util2.DeviceTokenUpdater;
import app.util2.AppInfo;

import com.squareup.moshi.Json;

@Keep
public class NotificationSettings {
    /**
     * Provider keys stored in mPushnotificationProviderPK; which one is chosen depends only on the
     * channel checks in the constructor.
     */
    public static final int providerPKGoogleCloudMessaging = 2;
    public static final int providerPKBaidu = 3;
    public static final int providerPKAmazonDeviceMessaging = 4;
    @Json(name = "platform")
    public String mPlatform;

    @Json(name = "registrationID")
    public String mRegistrationID;

    @Primitive
    @Json(name = "lastLoggedInUserPk")
    public long mLastLoggedInUserPk;

    @Primitive
    @Json(name = "isAlertAccepted")
    public boolean mIsAlertAccepted;

    @Primitive
    @Json(name = "isBadgeAccepted")
    public boolean mIsBadgeAccepted;

    @Primitive
    @Json(name = "enablePushNotification")
    public boolean mIsPushEnabled;

    @Primitive
    @Json(name = "isSoundAccepted")
    public boolean mIsSoundAccepted;

    @Json(name = "platformVersion")
    public String mPlatformVersion;

    @Primitive
    @Json(name = "appVersion")
    public long mAppVersion;

    @Json(name = "bundleId")
    public String mBundleId;

    @Json(name = "appType")
    public String mAppType;

    @Json(name = "appMode")
    public String mAppMode;

    @Primitive
    @Json(name = "pushnotificationProviderPk")
    public int mPushnotificationProviderPK;

    /**
     * Requires a current user profile whose id parses as a long, since Long.parseLong throws
     * NumberFormatException otherwise.
     */
    public NotificationSettings() {
        // Set first as the default token; only the Baidu branch replaces it, so Amazon and Google
        // builds both send the Firebase token.
        mRegistrationID = DeviceTokenUpdater.getFirebaseToken();
        mLastLoggedInUserPk = Long.parseLong(UserUtil.getUserProfile().getProfileId());
        mIsAlertAccepted = true;
        mIsBadgeAccepted = true;
        mIsPushEnabled = true;
        mIsSoundAccepted = true;
        mPlatformVersion = Build.VERSION.RELEASE;
        mAppVersion = AppInfo.INSTANCE.getVersionCode();
        mBundleId = AppInfo.isBetaBuild() ? "VVFJR_BETA" : "VVFJR";
        mAppType = AppInfo.INSTANCE.isEmulator() ? "VVFJRDEV" : "VVFJR";

        // Amazon is checked before Baidu, so an Amazon build never takes the Baidu branch even if
        // the Baidu check would also pass.
        if (AppInfo.INSTANCE.isAmazonChannel()) {
            mPlatform = "amazon";
            mPushnotificationProviderPK = providerPKAmazonDeviceMessaging;
        } else {
            //Google and Baidu devices
            mPlatform = "google";
            if (AppInfo.INSTANCE.isBaiduChannel()) {
                // Baidu Push registration token
                mRegistrationID = VivokidSettingManager.getStringOrNull("keyBaiduChannelIdToken");
                mPushnotificationProviderPK = providerPKBaidu;
            } else {
                //regular Google firebase
                mPushnotificationProviderPK = providerPKGoogleCloudMessaging;
            }
        }

        mAppMode = CommonUtils.isKidMode() ? "K" : "P";
    }
}
