/*
 * Fetches one day's activity timeline for a kid: the timestamp becomes a date string, a JSON
 * service is built with the kid's connect-account credentials, and the pending request future is
 * returned.
 */
package com.garmin.android.apps.vivokid.network.manager;

import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.api.GcActivityTimelineApi;
import com.garmin.android.apps.vivokid.network.request.activitytimeline.MoveIQDailyDto;
import com.google.common.util.concurrent.ListenableFuture;

import app.util.CommonUtils;

import core.kid.KidProfile2;

public class ActivityTimelineDataManager {
    public static ListenableFuture<MoveIQDailyDto> getKidActivityTimeline(KidProfile2 cymeVio, long timestamp) {
        // Only the calendar day of the timestamp is kept, so any time within a day gives the same
        // request.
        String date = CommonUtils.formatDateTime(timestamp, "yyyy-MM-dd");
        // The kid's connect account must be set, as its OAuth token and secret are read here.
        GcActivityTimelineApi service = ServiceFactory.getGcService(GcActivityTimelineApi.class, "mobile-gateway/snapshot/timeline/forDate/{param}", ServiceFactory.ContentType.JSON, cymeVio.getConnectAccount().getOauthToken(), cymeVio.getConnectAccount().getOauthSecret());
        return service.getActivityTimeline(date);
    }
}
