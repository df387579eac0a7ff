/*
 * Packs product support log bytes into an error-event request and uploads it through the OMT
 * analytics service. The single method fills the event with the logs, a fixed message, the
 * caller's reference code and a millisecond timestamp. It then attaches client details read at
 * call time from AppInfo, AnalyticsManager's GUID, the app locale and Build.
 */
package com.garmin.android.apps.vivokid.network.manager;

import android.os.Build;

import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.api.OmtAnalyticsApi;
import com.garmin.proto.generated.Bcl;
import com.garmin.proto.generated.EventClientInfoDTO;
import com.garmin.proto.generated.ExpressErrorEventRequestDTO;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ByteString;

import app.util.CommonUtils;

import app.util2.AppInfo;

import java.util.Locale;

public class OmtAnalyticsManager {

    /**
     * Uploads the product support logs to OMT as an error event.
     *
     * @param reportBugData byte string of the product support logs
     * @return listenable future for upload logs result
     */
    public static ListenableFuture<Void> uploadLogs(ByteString reportBugData, String referenceCode) {
        OmtAnalyticsApi service = ServiceFactory.getOmtService(OmtAnalyticsApi.class, "ApplicationService/ReportErrorEvent", ServiceFactory.ContentType.PROTO);
        final ExpressErrorEventRequestDTO.ExpressErrorEventRequest.Builder request = ExpressErrorEventRequestDTO.ExpressErrorEventRequest.newBuilder();
        request.setErrorData(reportBugData);
        request.setMessage("Product Support Logs");
        request.setReferenceCode(referenceCode);

        // The value is the epoch time in milliseconds at the moment of the call, and the scale
        // MILLISECONDS tells the receiver which unit that value is in.
        Bcl.DateTime.Builder dateTime = Bcl.DateTime.newBuilder();
        dateTime.setValue(System.currentTimeMillis());
        dateTime.setScale(Bcl.TimeSpanScale.MILLISECONDS);
        request.setTimeStamp(dateTime.build());

        EventClientInfoDTO.EventClientInfo.Builder eventClientInfo = EventClientInfoDTO.EventClientInfo.newBuilder();
        eventClientInfo.setApplicationName("VivofitJr");
        eventClientInfo.setComponent("android");
        eventClientInfo.setComputerGuid(AnalyticsManager.getOmtAnalyticsGuid());
        // The version, OS release and locale are read fresh on each upload, so a report reflects
        // the device state at send time.
        eventClientInfo.setApplicationVersion(AppInfo.getAppVersion());
        eventClientInfo.setOperatingSystemVersion(Build.VERSION.RELEASE);
        eventClientInfo.setOperatingSystemType("android");
        eventClientInfo.setLocaleCode(CommonUtils.toDashFormat(CommonUtils.getCurrentLocale(VivokidApp.getAppContext())));
        // Only the model is upper-cased, and Locale.ENGLISH keeps that result from varying with
        // the device language; brand acme and model Tab x1 give acme TAB X1.
        eventClientInfo.setHardwareRevision(Build.BRAND + " " + Build.MODEL.toUpperCase(Locale.ENGLISH));
        request.setEventClientInfo(eventClientInfo.build());

        return service.uploadLogs(request.build());
    }
}
