package com.garmin.android.apps.vivokid.network.manager;

import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.api.GcWellnessApi;
import com.garmin.android.apps.vivokid.network.response.WellnessDeviceInfo;
import com.google.common.util.concurrent.ListenableFuture;

import core.kid.KidProfile2;

/**
 * Wellness Service access.
 */
public class WellnessDataManager {

    public static final String TAG = "WellnessDataManager";

    /**
     * Gets the wellness info of a device, authorized with the kid's credentials.
     * @return Returns the wellness device info.
     */
    public static ListenableFuture<WellnessDeviceInfo> getDeviceInfo(long deviceId, KidProfile2 cymeVio) {
        // Authorizes with the kid's OAuth credentials. A null cymeVio or null credentials
        // throws here before any request is made.
        GcWellnessApi service = ServiceFactory.getGcService(GcWellnessApi.class,
                "wellness-service/wellness/deviceInfo/{deviceId}", ServiceFactory.ContentType.JSON, cymeVio.getOauthCredentials().getOauthToken(), cymeVio.getOauthCredentials().getOauthSecret());
        return service.getDeviceInfo(deviceId);
    }
}
