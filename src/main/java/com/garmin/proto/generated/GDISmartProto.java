package com.garmin.proto.generated;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class GDISmartProto {
    /**
     * The body is empty, so calling this leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * This is a top-level wrapper that holds one sub-message per service. Field access goes
     * through the getters, and construction and parsing go through Builder.
     */
    public static final class Smart extends
            GeneratedMessageLite implements
            SmartOrBuilder {
        /**
         * Each *_FIELD_NUMBER constant is the protobuf wire tag for its field. Changing or reusing
         * a number breaks decoding of data written with the old numbering, and breaks exchange
         * with any peer that uses it. The numbers run 1 through 41 with no gaps, so a new field
         * takes 42.
         */
        public static final int CALENDAR_EVENTS_SERVICE_FIELD_NUMBER = 1;
        public GDICalendarProto.CalendarService calendarEventsService_;

        @Override
        public GDICalendarProto.CalendarService getCalendarEventsService() {
            // Returns the stored reference unchanged. On the default instance this is the type's
            // own default instance, as set by initFields.
            return calendarEventsService_;
        }

        public static final int CONNECT_IQ_HTTP_SERVICE_FIELD_NUMBER = 2;
        public GDIConnectIQHTTPProto.ConnectIQHTTPService connectIqHttpService_;

        @Override
        public GDIConnectIQHTTPProto.ConnectIQHTTPService getConnectIqHttpService() {
            return connectIqHttpService_;
        }

        public static final int CONNECT_IQ_INSTALLED_APPS_SERVICE_FIELD_NUMBER = 3;
        public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIqInstalledAppsService_;

        @Override
        public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService getConnectIqInstalledAppsService() {
            return connectIqInstalledAppsService_;
        }

        public static final int CONNECT_IQ_APP_SETTINGS_SERVICE_FIELD_NUMBER = 4;
        public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_;

        @Override
        public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService getConnectIqAppSettingsService() {
            return connectIqAppSettingsService_;
        }

        public static final int INTERNATIONAL_GOLF_SERVICE_FIELD_NUMBER = 5;
        public GDIInternationalGolf.InternationalGolfService internationalGolfService_;

        @Override
        public GDIInternationalGolf.InternationalGolfService getInternationalGolfService() {
            return internationalGolfService_;
        }

        public static final int SWING_SENSOR_SERVICE_FIELD_NUMBER = 6;
        public GDISwingSensor.SwingSensorService swingSensorService_;

        public static final int DATA_TRANSFER_SERVICE_FIELD_NUMBER = 7;
        public GDIDataTransferProto.DataTransferService dataTransferService_;

        @Override
        public GDIDataTransferProto.DataTransferService getDataTransferService() {
            return dataTransferService_;
        }

        public static final int DEVICE_STATUS_SERVICE_FIELD_NUMBER = 8;
        public GDIDeviceStatus.DeviceStatusService deviceStatusService_;

        @Override
        public GDIDeviceStatus.DeviceStatusService getDeviceStatusService() {
            return deviceStatusService_;
        }

        public static final int INCIDENT_DETECTION_SERVICE_FIELD_NUMBER = 9;
        public GDIIncidentDetectionProto.IncidentDetectionService incidentDetectionService_;

        @Override
        public GDIIncidentDetectionProto.IncidentDetectionService getIncidentDetectionService() {
            return incidentDetectionService_;
        }

        public static final int AUDIO_PROMPTS_SERVICE_FIELD_NUMBER = 10;
        public GDIAudioPromptsProto.AudioPromptsService audioPromptsService_;

        @Override
        public GDIAudioPromptsProto.AudioPromptsService getAudioPromptsService() {
            return audioPromptsService_;
        }

        public static final int WIFI_SETUP_SERVICE_FIELD_NUMBER = 11;
        public GDIWifiSetup.WifiSetupService wifiSetupService_;

        public static final int FIND_MY_WATCH_SERVICE_FIELD_NUMBER = 12;
        public GDIFindMyWatch.FindMyWatchService findMyWatchService_;

        @Override
        public GDIFindMyWatch.FindMyWatchService getFindMyWatchService() {
            return findMyWatchService_;
        }

        public static final int CORE_SERVICE_FIELD_NUMBER = 13;
        public GDICore.CoreService coreService_;

        @Override
        public GDICore.CoreService getCoreService() {
            return coreService_;
        }

        public static final int GROUP_LIVE_TRACK_SERVICE_FIELD_NUMBER = 14;
        public GDIGroupLiveTrack.GroupLiveTrackService groupLiveTrackService_;

        @Override
        public GDIGroupLiveTrack.GroupLiveTrackService getGroupLiveTrackService() {
            return groupLiveTrackService_;
        }

        public static final int EXPRESSPAY_COMMAND_SERVICE_FIELD_NUMBER = 15;
        public GDIExpresspayCommand.ExpresspayCommandService expresspayCommandService_;

        @Override
        public GDIExpresspayCommand.ExpresspayCommandService getExpresspayCommandService() {
            return expresspayCommandService_;
        }

        public static final int SMS_NOTIFICATION_SERVICE_FIELD_NUMBER = 16;
        public GDISmsNotificationProto.SmsNotificationService smsNotificationService_;

        public static final int LIVE_TRACK_MESSAGING_SERVICE_FIELD_NUMBER = 17;
        public GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService_;

        @Override
        public GDILiveTrackMessagingProto.LiveTrackMessagingService getLiveTrackMessagingService() {
            return liveTrackMessagingService_;
        }

        public static final int INSTANT_INPUT_SERVICE_FIELD_NUMBER = 18;
        public GDIInstantInput.InstantInputService instantInputService_;

        @Override
        public GDIInstantInput.InstantInputService getInstantInputService() {
            return instantInputService_;
        }

        public static final int SPORT_PROFILE_SETUP_SERVICE_FIELD_NUMBER = 19;
        public GDISportProfileSetup.SportProfileSetupService sportProfileSetupService_;

        public static final int HSA_DATA_SERVICE_FIELD_NUMBER = 20;
        public GDIHSAData.HSADataService hsaDataService_;

        @Override
        public GDIHSAData.HSADataService getHsaDataService() {
            return hsaDataService_;
        }

        public static final int LIVE_TRACK_SERVICE_FIELD_NUMBER = 21;
        public GDILiveTrackProto.LiveTrackService liveTrackService_;

        @Override
        public GDILiveTrackProto.LiveTrackService getLiveTrackService() {
            return liveTrackService_;
        }

        public static final int EXPLORE_SYNC_SERVICE_FIELD_NUMBER = 22;
        public GDIExploreSyncProto.ExploreSyncService exploreSyncService_;

        @Override
        public GDIExploreSyncProto.ExploreSyncService getExploreSyncService() {
            return exploreSyncService_;
        }

        public static final int WAY_POINT_TRANSFER_SERVICE_FIELD_NUMBER = 23;
        public GDIWaypointTransferProto.WaypointTransferService wayPointTransferService_;

        public static final int DEVICE_MESSAGE_SERVICE_FIELD_NUMBER = 24;
        public GDIDeviceMessages.DeviceMessageService deviceMessageService_;

        @Override
        public GDIDeviceMessages.DeviceMessageService getDeviceMessageService() {
            return deviceMessageService_;
        }

        public static final int LTE_SERVICE_FIELD_NUMBER = 25;
        public GDILTEProto.LTEService lteService_;

        @Override
        public GDILTEProto.LTEService getLteService() {
            return lteService_;
        }

        public static final int ANTI_THEFT_ALARM_SERVICE_FIELD_NUMBER = 26;
        public GDIAntiTheftAlarmProto.AntiTheftAlarmService antiTheftAlarmService_;

        @Override
        public GDIAntiTheftAlarmProto.AntiTheftAlarmService getAntiTheftAlarmService() {
            return antiTheftAlarmService_;
        }

        public static final int CREDENTIALS_SERVICE_FIELD_NUMBER = 27;
        public GDICredentials.CredentialsService credentialsService_;

        @Override
        public GDICredentials.CredentialsService getCredentialsService() {
            return credentialsService_;
        }

        public static final int INREACH_TRACKING_SERVICE_FIELD_NUMBER = 28;
        public GDIInReachTracking.InReachTrackingService inreachTrackingService_;

        @Override
        public GDIInReachTracking.InReachTrackingService getInreachTrackingService() {
            return inreachTrackingService_;
        }

        public static final int INREACH_MESSAGING_SERVICE_FIELD_NUMBER = 29;
        public GDIInReachMessaging.InReachMessagingService inreachMessagingService_;

        @Override
        public GDIInReachMessaging.InReachMessagingService getInreachMessagingService() {
            return inreachMessagingService_;
        }

        public static final int EVENT_SHARING_FIELD_NUMBER = 30;
        public GDIEventSharingProto.EventSharingService eventSharing_;

        @Override
        public GDIEventSharingProto.EventSharingService getEventSharing() {
            return eventSharing_;
        }

        public static final int GENERIC_ITEM_TRANSFER_SERVICE_FIELD_NUMBER = 31;
        public GDIGenericItemTransferProto.GenericItemTransferService genericItemTransferService_;

        @Override
        public GDIGenericItemTransferProto.GenericItemTransferService getGenericItemTransferService() {
            return genericItemTransferService_;
        }

        public static final int INREACH_CONTACT_SYNC_SERVICE_FIELD_NUMBER = 32;
        public GDIInReachContactSync.InReachContactSyncService inreachContactSyncService_;

        @Override
        public GDIInReachContactSync.InReachContactSyncService getInreachContactSyncService() {
            return inreachContactSyncService_;
        }

        public static final int HAND_CALIBRATION_SERVICE_FIELD_NUMBER = 33;
        public GDIHandCalibration.HandCalibrationService handCalibrationService_;

        @Override
        public GDIHandCalibration.HandCalibrationService getHandCalibrationService() {
            return handCalibrationService_;
        }

        public static final int INREACH_WEATHER_SERVICE_FIELD_NUMBER = 34;
        public GDIInReachWeather.InReachWeatherService inreachWeatherService_;

        @Override
        public GDIInReachWeather.InReachWeatherService getInreachWeatherService() {
            return inreachWeatherService_;
        }

        public static final int WIND_SERVICE_FIELD_NUMBER = 35;
        public GDIWind.WindService windService_;

        public static final int SIMPLE_SETUP_SERVICE_FIELD_NUMBER = 36;
        public GDISimpleSetup.SimpleSetupService simpleSetupService_;

        public static final int SWITCHER_FIELD_NUMBER = 37;
        public GDISwitcherProto.Switcher switcher_;

        public static final int LAUNCH_MONITOR_SERVICE_FIELD_NUMBER = 38;
        public GDILaunchMonitorProto.Service launchMonitorService_;

        @Override
        public GDILaunchMonitorProto.Service getLaunchMonitorService() {
            return launchMonitorService_;
        }

        public static final int SAMD_SERVICE_FIELD_NUMBER = 39;
        public GDISaMD.Service samdService_;

        @Override
        public GDISaMD.Service getSamdService() {
            return samdService_;
        }

        public static final int NAVIGATION_SYNC_SERVICE_FIELD_NUMBER = 40;
        public GDINavigationSyncProto.Service navigationSyncService_;

        @Override
        public GDINavigationSyncProto.Service getNavigationSyncService() {
            return navigationSyncService_;
        }

        public static final int KID_DEVICE_SERVICE_FIELD_NUMBER = 41;
        public GDIKidDevice.KidDeviceService kidDeviceService_;

        @Override
        public GDIKidDevice.KidDeviceService getKidDeviceService() {
            return kidDeviceService_;
        }


        /**
         * Two int words are declared because 41 optional fields are more than the 32 bits of a
         * single int.
         */
        public int bitField0_;
        public int bitField1_;
        /**
         * -1 means "not yet computed". Keep the sentinel at -1 so the first check still takes the
         * compute path.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * -1 means the serialized size has not been computed yet. 0 is a real size, the size of an
         * empty message, so it cannot serve as the marker.
         */
        public int memoizedSerializedSize = -1;

        /**
         * This value is written into Java-serialized forms of the class. Changing it makes those
         * earlier forms fail to deserialize.
         */
        public static final long serialVersionUID = 0L;


        public static final Smart defaultInstance;

        static {
            // The default instance is created and filled here, once, during class initialization,
            // so getDefaultInstance() never returns null or a half-filled object. initFields must
            // run before anything reads the instance's sub-message fields.
            defaultInstance = new Smart(true);
            defaultInstance.initFields();
        }

        /**
         * Every caller receives the same shared instance.
         */
        public static Smart getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Sets every sub-message field to that type's own default instance, so the getters on the
         * default instance return an empty message rather than null. This touches 41 other
         * generated classes, and each one is class-initialized on first use here.
         */
        private void initFields() {
            // The order of these assignments does not matter, because each line sets a different
            // field. Every field declared above needs a line here, or the default instance keeps
            // null for it.
            calendarEventsService_ = GDICalendarProto.CalendarService.getDefaultInstance();
            connectIqHttpService_ = GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance();
            connectIqInstalledAppsService_ = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance();
            connectIqAppSettingsService_ = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance();
            internationalGolfService_ = GDIInternationalGolf.InternationalGolfService.getDefaultInstance();
            swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
            dataTransferService_ = GDIDataTransferProto.DataTransferService.getDefaultInstance();
            deviceStatusService_ = GDIDeviceStatus.DeviceStatusService.getDefaultInstance();
            incidentDetectionService_ = GDIIncidentDetectionProto.IncidentDetectionService.getDefaultInstance();
            audioPromptsService_ = GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance();
            wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
            findMyWatchService_ = GDIFindMyWatch.FindMyWatchService.getDefaultInstance();
            coreService_ = GDICore.CoreService.getDefaultInstance();
            groupLiveTrackService_ = GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance();
            expresspayCommandService_ = GDIExpresspayCommand.ExpresspayCommandService.getDefaultInstance();
            smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
            liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
            instantInputService_ = GDIInstantInput.InstantInputService.getDefaultInstance();
            sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
            hsaDataService_ = GDIHSAData.HSADataService.getDefaultInstance();
            liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
            exploreSyncService_ = GDIExploreSyncProto.ExploreSyncService.getDefaultInstance();
            wayPointTransferService_ = GDIWaypointTransferProto.WaypointTransferService.getDefaultInstance();
            deviceMessageService_ = GDIDeviceMessages.DeviceMessageService.getDefaultInstance();
            lteService_ = GDILTEProto.LTEService.getDefaultInstance();
            antiTheftAlarmService_ = GDIAntiTheftAlarmProto.AntiTheftAlarmService.getDefaultInstance();
            credentialsService_ = GDICredentials.CredentialsService.getDefaultInstance();
            inreachTrackingService_ = GDIInReachTracking.InReachTrackingService.getDefaultInstance();
            inreachMessagingService_ = GDIInReachMessaging.InReachMessagingService.getDefaultInstance();
            eventSharing_ = GDIEventSharingProto.EventSharingService.getDefaultInstance();
            genericItemTransferService_ = GDIGenericItemTransferProto.GenericItemTransferService.getDefaultInstance();
            inreachContactSyncService_ = GDIInReachContactSync.InReachContactSyncService.getDefaultInstance();
            handCalibrationService_ = GDIHandCalibration.HandCalibrationService.getDefaultInstance();
            inreachWeatherService_ = GDIInReachWeather.InReachWeatherService.getDefaultInstance();
            windService_ = GDIWind.WindService.getDefaultInstance();
            simpleSetupService_ = GDISimpleSetup.SimpleSetupService.getDefaultInstance();
            switcher_ = GDISwitcherProto.Switcher.getDefaultInstance();
            launchMonitorService_ = GDILaunchMonitorProto.Service.getDefaultInstance();
            samdService_ = GDISaMD.Service.getDefaultInstance();
            navigationSyncService_ = GDINavigationSyncProto.Service.getDefaultInstance();
            kidDeviceService_ = GDIKidDevice.KidDeviceService.getDefaultInstance();
        }


        /**
         * This is the only builder entry point shown. Both parse methods below start from it, so a
         * parsed Smart begins from the builder's fresh state.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Returns null, not an exception, when mergeDelimitedFrom reports that nothing was read,
         * which happens at end of stream. Callers reading a sequence of length-prefixed messages
         * can loop until null, and must check for it.
         */
        public static Smart parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                // buildParsed is used instead of build so that a failed parse is reported as a
                // checked IOException.
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * The whole ByteString is read as one message with no length prefix. Malformed input
         * throws InvalidProtocolBufferException instead of returning a partial result.
         */
        public static Smart parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
    }
}
