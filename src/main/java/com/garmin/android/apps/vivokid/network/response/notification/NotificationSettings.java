package com.garmin.android.apps.vivokid.network.response.notification;

import android.os.Build;

import androidx.annotation.Keep;

import com.garmin.android.apps.vivokid.network.adapters.Primitive;
import com.garmin.android.apps.vivokid.util.UserUtil;

import app.util.CommonUtils;

import app.managers.VivokidSettingManager;
import app.util2.DeviceTokenUpdater;
import app.util2.AppInfo;

import g.j.a.o;

@Keep
public class NotificationSettings {
    /**
     * Provider keys sent as pushnotificationProviderPk; the constructor picks exactly one of
     * these.
     */
    public static final int providerPKGoogleCloudMessaging = 2;
    public static final int providerPKBaidu = 3;
    public static final int providerPKAmazonDeviceMessaging = 4;
    @o(name = "platform")
    public String mPlatform;

    @o(name = "registrationID")
    public String mRegistrationID;

    @Primitive
    @o(name = "lastLoggedInUserPk")
    public long mLastLoggedInUserPk;

    @Primitive
    @o(name = "isAlertAccepted")
    public boolean mIsAlertAccepted;

    @Primitive
    @o(name = "isBadgeAccepted")
    public boolean mIsBadgeAccepted;

    @Primitive
    @o(name = "enablePushNotification")
    public boolean mIsPushEnabled;

    @Primitive
    @o(name = "isSoundAccepted")
    public boolean mIsSoundAccepted;

    @o(name = "platformVersion")
    public String mPlatformVersion;

    @Primitive
    @o(name = "appVersion")
    public long mAppVersion;

    @o(name = "bundleId")
    public String mBundleId;

    @o(name = "appType")
    public String mAppType;

    @o(name = "appMode")
    public String mAppMode;

    @Primitive
    @o(name = "pushnotificationProviderPk")
    public int mPushnotificationProviderPK;

    /**
     * Builds the registration body from the current device, build and user; every accept flag
     * starts true.
     */
    public NotificationSettings() {
        mRegistrationID = DeviceTokenUpdater.getFirebaseToken();
        // Long.parseLong throws NumberFormatException if the profile id is not a decimal number.
        mLastLoggedInUserPk = Long.parseLong(UserUtil.getUserProfile().getProfileId());
        mIsAlertAccepted = true;
        mIsBadgeAccepted = true;
        mIsPushEnabled = true;
        mIsSoundAccepted = true;
        mPlatformVersion = Build.VERSION.RELEASE;
        mAppVersion = AppInfo.Companion.getVersionCode();
        // Beta build and emulator are checked independently, so bundle id and app type can differ.
        mBundleId = AppInfo.isBetaBuild() ? "VVFJR_BETA" : "VVFJR";
        mAppType = AppInfo.Companion.isEmulator() ? "VVFJRDEV" : "VVFJR";

        // Amazon is checked before Baidu, so an Amazon channel build never uses the Baidu token.
        if (AppInfo.Companion.isAmazonChannel()) {
            mPlatform = "amazon";
            mPushnotificationProviderPK = providerPKAmazonDeviceMessaging;
        } else {
            //Google and Baidu devices
            mPlatform = "google";
            // Baidu builds still report platform "google" and differ only in token and provider
            // key.
            if (AppInfo.Companion.isBaiduChannel()) {
                // Baidu Push registration token
                mRegistrationID = VivokidSettingManager.getStringOrNull("keyBaiduChannelIdToken");
                mPushnotificationProviderPK = providerPKBaidu;
            } else {
                //regular Google firebase
                mPushnotificationProviderPK = providerPKGoogleCloudMessaging;
            }
        }

        // "K" in kid mode, otherwise "P".
        mAppMode = CommonUtils.isKidMode() ? "K" : "P";
    }
}
