/*
 * Fetches the rate-app status for one user profile from a review host chosen by server
 * environment. The base URL is built from ServerUtil's protocol prefix and domain suffix.
 */
package com.garmin.android.apps.vivokid.network.manager;

import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.api.GcsRateAppApi;
import com.garmin.android.apps.vivokid.network.response.RateAppDto;
import com.garmin.android.apps.vivokid.util.ServerUtil;
import com.google.common.util.concurrent.ListenableFuture;

public class RateAppDataManager {

    public static final String TAG = "RateAppDataManager";

    public static ListenableFuture<RateAppDto> getRateAppStatus(String userProfileId) {
        ServiceFactory.ContentType contentType = ServiceFactory.ContentType.JSON;
        // The host choice rests on the enum's declaration order, since the ordinal is compared
        // against fixed numbers; reordering that enum changes which host is used.
        int environment = ServerUtil.getServerEnvironment().ordinal();
        // Environments 1 to 3 use the test review host
        String hostFormat = environment != 1 && environment != 2 && environment != 3
                ? "appreview.%s.example/" : "appreview-test.%s.example/";
        String protocol = ServerUtil.getProtocolPrefix();
        String host = String.format(hostFormat, ServerUtil.getDomainSuffix());
        // Token and secret are null, and the built base URL goes in as the last argument. For
        // example, with suffix x and environment 2 the host is appreview-test.x.example/.
        return ServiceFactory.getGcsService(GcsRateAppApi.class,
                "mobile-config/reviews/vivokid/status/{userProfileId}", contentType,
                null,
                null,
                protocol + host)
                .getRateAppStatus(userProfileId);
    }
}
