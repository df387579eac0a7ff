/*
 * Defines an immutable protocol-buffer lite message, Smart, that carries up to 41 optional
 * sub-messages, one per numbered field, together with the Builder used to create, merge and parse
 * it. Presence of each field is one bit in two int words: bitField0_ holds fields 1 to 32 and
 * bitField1_ holds fields 33 to 41. The has-checks, size computation, writing, initialization
 * checks, building, clearing and parsing all use the same bit positions. Data enters through the
 * Builder, by set and merge calls or by mergeFrom on a stream or another Smart, and build or
 * buildPartial copy the builder's field references and presence bits into a new Smart. A built
 * Smart serializes through getSerializedSize and writeTo, and caches its size and its
 * isInitialized answer after the first call.
 */
package com.garmin.proto.generated;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder class for the Smart message type.
 * Outer holder for the Smart message and its builder. Every field in it is an optional sub-message
 * of one of the service types.
 * Holder class for the Smart message and its builder. It has no state of its own.
 * Holder for the Smart message and its builder.
 * Holds no state of its own; it only encloses the Smart message type and its builder.
 * This outer class only holds the Smart message and its accessor interface and keeps no state of
 * its own.
 */
public final class GDISmartProto {

    /**
     * Leaves the registry untouched, because nothing in this holder declares an extension, so
     * calling it alongside other registration calls has no effect.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
  /**
   * Read-only view shared by Smart and Smart.Builder, so code can inspect a finished message or
   * one still being built through the same has/get pairs. Each hasX reports one presence bit. Each
   * getX returns the stored sub-message, which in both implementations starts as that type's
   * default instance, so getX alone cannot tell an unset field from one set to an empty value.
   */
  public interface SmartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * The pairs below appear in field-number order, so a pair's position in this list is its field
     * number: hasCalendarEventsService is field 1 and hasKidDeviceService is field 41.
     */
    boolean hasCalendarEventsService();
    com.garmin.proto.generated.GDICalendarProto.CalendarService getCalendarEventsService();

    boolean hasConnectIqHttpService();
    com.garmin.proto.generated.GDIConnectIQHTTPProto.ConnectIQHTTPService getConnectIqHttpService();

    boolean hasConnectIqInstalledAppsService();
    com.garmin.proto.generated.GDIConnectIQInstalledApps.ConnectIQInstalledAppsService getConnectIqInstalledAppsService();

    boolean hasConnectIqAppSettingsService();
    com.garmin.proto.generated.GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService getConnectIqAppSettingsService();

    boolean hasInternationalGolfService();
    com.garmin.proto.generated.GDIInternationalGolf.InternationalGolfService getInternationalGolfService();

    boolean hasSwingSensorService();
    com.garmin.proto.generated.GDISwingSensor.SwingSensorService getSwingSensorService();

    boolean hasDataTransferService();
    com.garmin.proto.generated.GDIDataTransferProto.DataTransferService getDataTransferService();

    boolean hasDeviceStatusService();
    com.garmin.proto.generated.GDIDeviceStatus.DeviceStatusService getDeviceStatusService();

    boolean hasIncidentDetectionService();
    com.garmin.proto.generated.GDIIncidentDetectionProto.IncidentDetectionService getIncidentDetectionService();

    boolean hasAudioPromptsService();
    com.garmin.proto.generated.GDIAudioPromptsProto.AudioPromptsService getAudioPromptsService();

    boolean hasWifiSetupService();
    com.garmin.proto.generated.GDIWifiSetup.WifiSetupService getWifiSetupService();

    boolean hasFindMyWatchService();
    com.garmin.proto.generated.GDIFindMyWatch.FindMyWatchService getFindMyWatchService();

    boolean hasCoreService();
    com.garmin.proto.generated.GDICore.CoreService getCoreService();

    boolean hasGroupLiveTrackService();
    com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService getGroupLiveTrackService();

    boolean hasExpresspayCommandService();
    com.garmin.proto.generated.GDIExpresspayCommand.ExpresspayCommandService getExpresspayCommandService();

    boolean hasSmsNotificationService();
    com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService getSmsNotificationService();

    boolean hasLiveTrackMessagingService();
    com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService getLiveTrackMessagingService();

    boolean hasInstantInputService();
    com.garmin.proto.generated.GDIInstantInput.InstantInputService getInstantInputService();

    boolean hasSportProfileSetupService();
    com.garmin.proto.generated.GDISportProfileSetup.SportProfileSetupService getSportProfileSetupService();

    boolean hasHsaDataService();
    com.garmin.proto.generated.GDIHSAData.HSADataService getHsaDataService();

    boolean hasLiveTrackService();
    com.garmin.proto.generated.GDILiveTrackProto.LiveTrackService getLiveTrackService();

    boolean hasExploreSyncService();
    com.garmin.proto.generated.GDIExploreSyncProto.ExploreSyncService getExploreSyncService();

    boolean hasWayPointTransferService();
    com.garmin.proto.generated.GDIWaypointTransferProto.WaypointTransferService getWayPointTransferService();

    boolean hasDeviceMessageService();
    com.garmin.proto.generated.GDIDeviceMessages.DeviceMessageService getDeviceMessageService();

    boolean hasLteService();
    com.garmin.proto.generated.GDILTEProto.LTEService getLteService();

    boolean hasAntiTheftAlarmService();
    com.garmin.proto.generated.GDIAntiTheftAlarmProto.AntiTheftAlarmService getAntiTheftAlarmService();

    boolean hasCredentialsService();
    com.garmin.proto.generated.GDICredentials.CredentialsService getCredentialsService();

    boolean hasInreachTrackingService();
    com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService getInreachTrackingService();

    /**
     * Fields 29 to 32 occupy the top bits of the first presence word; field 32, two pairs further
     * on, uses bit 31, which is the int sign bit.
     */
    boolean hasInreachMessagingService();
    com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService getInreachMessagingService();

    boolean hasEventSharing();
    com.garmin.proto.generated.GDIEventSharingProto.EventSharingService getEventSharing();

    boolean hasGenericItemTransferService();
    com.garmin.proto.generated.GDIGenericItemTransferProto.GenericItemTransferService getGenericItemTransferService();

    boolean hasInreachContactSyncService();
    com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService getInreachContactSyncService();

    /**
     * Field 33 is the first field whose presence is kept in the second word, bitField1_, where the
     * masks start again at 1.
     */
    boolean hasHandCalibrationService();
    com.garmin.proto.generated.GDIHandCalibration.HandCalibrationService getHandCalibrationService();

    boolean hasInreachWeatherService();
    com.garmin.proto.generated.GDIInReachWeather.InReachWeatherService getInreachWeatherService();

    boolean hasWindService();
    com.garmin.proto.generated.GDIWind.WindService getWindService();

    boolean hasSimpleSetupService();
    com.garmin.proto.generated.GDISimpleSetup.SimpleSetupService getSimpleSetupService();

    boolean hasSwitcher();
    com.garmin.proto.generated.GDISwitcherProto.Switcher getSwitcher();

    /**
     * Fields 38, 39 and 40 each use a nested type named Service from a different outer class, so
     * only the fully qualified names here keep the three apart.
     */
    boolean hasLaunchMonitorService();
    com.garmin.proto.generated.GDILaunchMonitorProto.Service getLaunchMonitorService();

    boolean hasSamdService();
    com.garmin.proto.generated.GDISaMD.Service getSamdService();

    boolean hasNavigationSyncService();
    com.garmin.proto.generated.GDINavigationSyncProto.Service getNavigationSyncService();

    boolean hasKidDeviceService();
    com.garmin.proto.generated.GDIKidDevice.KidDeviceService getKidDeviceService();
  }

  /**
   * Smart is immutable, so all changes go through Builder. The parser there fills up to 41
   * independent service fields, and any subset of them may be present.
   */    /**
     * This is a top-level wrapper that holds one sub-message per service. Field access goes
     * through the getters, and construction and parsing go through Builder.
     */
    public static final class Smart extends
            GeneratedMessageLite implements
            SmartOrBuilder {
        /**
         * The field numbers here match the literals passed to output.writeMessage and
         * CodedOutputStream.computeMessageSize, but those calls do not read these constants; when
         * renumbering, both places must be kept in step.
         */
        public static final int CALENDAR_EVENTS_SERVICE_FIELD_NUMBER = 1;
        /**
         * Field 1 sub-message; its presence is mask 1 of bitField0_. This class fills it in two
         * ways: initFields sets it to the default instance for the shared empty message, and
         * buildPartial copies the builder's value, which starts as the default instance.
         */
        public GDICalendarProto.CalendarService calendarEventsService_;

        /**
         * Returns the stored reference even when the presence bit is clear, so an unset field
         * reads as CalendarService's default instance rather than null.
         */
        @Override
        public GDICalendarProto.CalendarService getCalendarEventsService() {
            return calendarEventsService_;
        }

        public static final int CONNECT_IQ_HTTP_SERVICE_FIELD_NUMBER = 2;
        /**
         * Field 2, mask 2 (bit 1) of bitField0_, tag (2 << 3) | 2 = 18. When its bit is set,
         * Smart.isInitialized also asks this sub-message whether it is initialized.
         */
        public GDIConnectIQHTTPProto.ConnectIQHTTPService connectIqHttpService_;

        @Override
        public GDIConnectIQHTTPProto.ConnectIQHTTPService getConnectIqHttpService() {
            return connectIqHttpService_;
        }

        public static final int CONNECT_IQ_INSTALLED_APPS_SERVICE_FIELD_NUMBER = 3;
        /**
         * Field 3, mask 4 = 1 << 2, tag 26. Like field 2, isInitialized checks it when it is
         * present.
         */
        public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIqInstalledAppsService_;

        @Override
        public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService getConnectIqInstalledAppsService() {
            return connectIqInstalledAppsService_;
        }

        public static final int CONNECT_IQ_APP_SETTINGS_SERVICE_FIELD_NUMBER = 4;
        /**
         * Field 4, mask 8 = 1 << 3, written on the wire with tag (4 << 3) | 2 = 34.
         */
        public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_;

        @Override
        public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService getConnectIqAppSettingsService() {
            return connectIqAppSettingsService_;
        }

        public static final int INTERNATIONAL_GOLF_SERVICE_FIELD_NUMBER = 5;
        /**
         * Field 5, mask 16 = 1 << 4, tag 42.
         */
        public GDIInternationalGolf.InternationalGolfService internationalGolfService_;

        @Override
        public GDIInternationalGolf.InternationalGolfService getInternationalGolfService() {
            return internationalGolfService_;
        }

        public static final int SWING_SENSOR_SERVICE_FIELD_NUMBER = 6;
        /**
         * Field 6, mask 32 = 1 << 5, tag 50. Its getter is not directly below; it sits with the
         * getters defined after getSerializedSize.
         */
        public GDISwingSensor.SwingSensorService swingSensorService_;

        public static final int DATA_TRANSFER_SERVICE_FIELD_NUMBER = 7;
        /**
         * Field 7, mask 64 = 1 << 6, tag 58.
         */
        public GDIDataTransferProto.DataTransferService dataTransferService_;

        @Override
        public GDIDataTransferProto.DataTransferService getDataTransferService() {
            return dataTransferService_;
        }

        public static final int DEVICE_STATUS_SERVICE_FIELD_NUMBER = 8;
        /**
         * Field 8, mask 128 = 1 << 7, tag 66.
         */
        public GDIDeviceStatus.DeviceStatusService deviceStatusService_;

        @Override
        public GDIDeviceStatus.DeviceStatusService getDeviceStatusService() {
            return deviceStatusService_;
        }

        public static final int INCIDENT_DETECTION_SERVICE_FIELD_NUMBER = 9;
        /**
         * Field 9, mask 256 = 1 << 8, tag 74.
         */
        public GDIIncidentDetectionProto.IncidentDetectionService incidentDetectionService_;

        @Override
        public GDIIncidentDetectionProto.IncidentDetectionService getIncidentDetectionService() {
            return incidentDetectionService_;
        }

        public static final int AUDIO_PROMPTS_SERVICE_FIELD_NUMBER = 10;
        /**
         * Field 10, mask 512 = 1 << 9, tag 82.
         */
        public GDIAudioPromptsProto.AudioPromptsService audioPromptsService_;

        @Override
        public GDIAudioPromptsProto.AudioPromptsService getAudioPromptsService() {
            return audioPromptsService_;
        }

        public static final int WIFI_SETUP_SERVICE_FIELD_NUMBER = 11;
        /**
         * Field 11, mask 1024 = 1 << 10, tag 90; its getter is among those defined after
         * getSerializedSize.
         */
        public GDIWifiSetup.WifiSetupService wifiSetupService_;

        public static final int FIND_MY_WATCH_SERVICE_FIELD_NUMBER = 12;
        /**
         * Field 12, mask 2048 = 1 << 11, tag 98. isInitialized never checks it, so its contents
         * cannot make build fail.
         */
        public GDIFindMyWatch.FindMyWatchService findMyWatchService_;

        @Override
        public GDIFindMyWatch.FindMyWatchService getFindMyWatchService() {
            return findMyWatchService_;
        }

        public static final int CORE_SERVICE_FIELD_NUMBER = 13;
        /**
         * Field 13, mask 4096 = 1 << 12, tag 106.
         */
        public GDICore.CoreService coreService_;

        @Override
        public GDICore.CoreService getCoreService() {
            return coreService_;
        }

        public static final int GROUP_LIVE_TRACK_SERVICE_FIELD_NUMBER = 14;
        /**
         * Field 14, mask 8192 = 1 << 13, tag 114.
         */
        public GDIGroupLiveTrack.GroupLiveTrackService groupLiveTrackService_;

        @Override
        public GDIGroupLiveTrack.GroupLiveTrackService getGroupLiveTrackService() {
            return groupLiveTrackService_;
        }

        public static final int EXPRESSPAY_COMMAND_SERVICE_FIELD_NUMBER = 15;
        /**
         * Field 15, mask 16384 = 1 << 14, tag 122. This is the last tag below 128, so it is the
         * last one encoded in a single varint byte.
         */
        public GDIExpresspayCommand.ExpresspayCommandService expresspayCommandService_;

        @Override
        public GDIExpresspayCommand.ExpresspayCommandService getExpresspayCommandService() {
            return expresspayCommandService_;
        }

        public static final int SMS_NOTIFICATION_SERVICE_FIELD_NUMBER = 16;
        /**
         * Field 16, mask 32768 = 1 << 15, tag 130. From here on each tag takes two varint bytes.
         * isInitialized does not check this field, and its getter is defined after
         * getSerializedSize.
         */
        public GDISmsNotificationProto.SmsNotificationService smsNotificationService_;

        public static final int LIVE_TRACK_MESSAGING_SERVICE_FIELD_NUMBER = 17;
        /**
         * Field 17, mask 65536 = 1 << 16, tag 138.
         */
        public GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService_;

        @Override
        public GDILiveTrackMessagingProto.LiveTrackMessagingService getLiveTrackMessagingService() {
            return liveTrackMessagingService_;
        }

        public static final int INSTANT_INPUT_SERVICE_FIELD_NUMBER = 18;
        /**
         * Field 18, mask 131072 = 1 << 17, tag 146; isInitialized does not check it.
         */
        public GDIInstantInput.InstantInputService instantInputService_;

        @Override
        public GDIInstantInput.InstantInputService getInstantInputService() {
            return instantInputService_;
        }

        public static final int SPORT_PROFILE_SETUP_SERVICE_FIELD_NUMBER = 19;
        /**
         * Field 19, mask 262144 = 1 << 18, tag 154; its getter appears after getSerializedSize.
         */
        public GDISportProfileSetup.SportProfileSetupService sportProfileSetupService_;

        public static final int HSA_DATA_SERVICE_FIELD_NUMBER = 20;
        /**
         * Field 20, mask 524288 = 1 << 19, tag 162.
         */
        public GDIHSAData.HSADataService hsaDataService_;

        @Override
        public GDIHSAData.HSADataService getHsaDataService() {
            return hsaDataService_;
        }

        public static final int LIVE_TRACK_SERVICE_FIELD_NUMBER = 21;
        /**
         * Field 21, mask 1048576 = 1 << 20, tag 170.
         */
        public GDILiveTrackProto.LiveTrackService liveTrackService_;

        @Override
        public GDILiveTrackProto.LiveTrackService getLiveTrackService() {
            return liveTrackService_;
        }

        public static final int EXPLORE_SYNC_SERVICE_FIELD_NUMBER = 22;
        /**
         * Field 22, mask 2097152 = 1 << 21, tag 178.
         */
        public GDIExploreSyncProto.ExploreSyncService exploreSyncService_;

        @Override
        public GDIExploreSyncProto.ExploreSyncService getExploreSyncService() {
            return exploreSyncService_;
        }

        public static final int WAY_POINT_TRANSFER_SERVICE_FIELD_NUMBER = 23;
        /**
         * Field 23, mask 4194304 = 1 << 22, tag 186; its getter is defined after
         * getSerializedSize.
         */
        public GDIWaypointTransferProto.WaypointTransferService wayPointTransferService_;

        public static final int DEVICE_MESSAGE_SERVICE_FIELD_NUMBER = 24;
        /**
         * Field 24, mask 8388608 = 1 << 23, tag 194; isInitialized does not check it.
         */
        public GDIDeviceMessages.DeviceMessageService deviceMessageService_;

        @Override
        public GDIDeviceMessages.DeviceMessageService getDeviceMessageService() {
            return deviceMessageService_;
        }

        public static final int LTE_SERVICE_FIELD_NUMBER = 25;
        /**
         * Field 25, mask 16777216 = 1 << 24, tag 202.
         */
        public GDILTEProto.LTEService lteService_;

        @Override
        public GDILTEProto.LTEService getLteService() {
            return lteService_;
        }

        public static final int ANTI_THEFT_ALARM_SERVICE_FIELD_NUMBER = 26;
        /**
         * Field 26, mask 33554432 = 1 << 25, tag 210.
         */
        public GDIAntiTheftAlarmProto.AntiTheftAlarmService antiTheftAlarmService_;

        @Override
        public GDIAntiTheftAlarmProto.AntiTheftAlarmService getAntiTheftAlarmService() {
            return antiTheftAlarmService_;
        }

        public static final int CREDENTIALS_SERVICE_FIELD_NUMBER = 27;
        /**
         * Field 27, mask 67108864 = 1 << 26, tag 218.
         */
        public GDICredentials.CredentialsService credentialsService_;

        @Override
        public GDICredentials.CredentialsService getCredentialsService() {
            return credentialsService_;
        }

        public static final int INREACH_TRACKING_SERVICE_FIELD_NUMBER = 28;
        /**
         * Field 28, mask 134217728 = 1 << 27, tag 226.
         */
        public GDIInReachTracking.InReachTrackingService inreachTrackingService_;

        @Override
        public GDIInReachTracking.InReachTrackingService getInreachTrackingService() {
            return inreachTrackingService_;
        }

        public static final int INREACH_MESSAGING_SERVICE_FIELD_NUMBER = 29;
        /**
         * Field 29, mask 268435456 = 1 << 28, tag 234.
         */
        public GDIInReachMessaging.InReachMessagingService inreachMessagingService_;

        @Override
        public GDIInReachMessaging.InReachMessagingService getInreachMessagingService() {
            return inreachMessagingService_;
        }

        public static final int EVENT_SHARING_FIELD_NUMBER = 30;
        /**
         * Field 30, mask 536870912 = 1 << 29, tag 242. Its accessors are named hasEventSharing and
         * getEventSharing, without the Service suffix the neighbouring fields use.
         */
        public GDIEventSharingProto.EventSharingService eventSharing_;

        @Override
        public GDIEventSharingProto.EventSharingService getEventSharing() {
            return eventSharing_;
        }

        public static final int GENERIC_ITEM_TRANSFER_SERVICE_FIELD_NUMBER = 31;
        /**
         * Field 31, mask 1073741824 = 1 << 30, tag 250. This is the highest single-bit int that is
         * still positive.
         */
        public GDIGenericItemTransferProto.GenericItemTransferService genericItemTransferService_;

        @Override
        public GDIGenericItemTransferProto.GenericItemTransferService getGenericItemTransferService() {
            return genericItemTransferService_;
        }

        public static final int INREACH_CONTACT_SYNC_SERVICE_FIELD_NUMBER = 32;
        /**
         * Field 32 uses bit 31 of bitField0_, written 0x80000000 because that bit is the int sign
         * bit. When it is set, bitField0_ is negative, and the masked equality test still holds
         * because both sides are the same int, -2147483648. Tag 258.
         */
        public GDIInReachContactSync.InReachContactSyncService inreachContactSyncService_;

        @Override
        public GDIInReachContactSync.InReachContactSyncService getInreachContactSyncService() {
            return inreachContactSyncService_;
        }

        public static final int HAND_CALIBRATION_SERVICE_FIELD_NUMBER = 33;
        /**
         * Field 33 starts the second presence word: mask 1 of bitField1_, tag 266. isInitialized
         * does not check it.
         */
        public GDIHandCalibration.HandCalibrationService handCalibrationService_;

        @Override
        public GDIHandCalibration.HandCalibrationService getHandCalibrationService() {
            return handCalibrationService_;
        }

        public static final int INREACH_WEATHER_SERVICE_FIELD_NUMBER = 34;
        /**
         * Field 34, mask 2 of bitField1_, tag 274.
         */
        public GDIInReachWeather.InReachWeatherService inreachWeatherService_;

        @Override
        public GDIInReachWeather.InReachWeatherService getInreachWeatherService() {
            return inreachWeatherService_;
        }

        public static final int WIND_SERVICE_FIELD_NUMBER = 35;
        /**
         * Field 35, mask 4 of bitField1_, tag 282.
         */
        public GDIWind.WindService windService_;

        public static final int SIMPLE_SETUP_SERVICE_FIELD_NUMBER = 36;
        /**
         * Field 36, mask 8 of bitField1_, tag 290.
         */
        public GDISimpleSetup.SimpleSetupService simpleSetupService_;

        public static final int SWITCHER_FIELD_NUMBER = 37;
        /**
         * Field 37, mask 16 of bitField1_, tag 298; isInitialized does not check it.
         */
        public GDISwitcherProto.Switcher switcher_;

        public static final int LAUNCH_MONITOR_SERVICE_FIELD_NUMBER = 38;
        /**
         * Field 38, mask 32 of bitField1_, tag 306; isInitialized does not check it.
         */
        public GDILaunchMonitorProto.Service launchMonitorService_;

        @Override
        public GDILaunchMonitorProto.Service getLaunchMonitorService() {
            return launchMonitorService_;
        }

        public static final int SAMD_SERVICE_FIELD_NUMBER = 39;
        /**
         * Field 39, mask 64 of bitField1_, tag 314; isInitialized does not check it.
         */
        public GDISaMD.Service samdService_;

        @Override
        public GDISaMD.Service getSamdService() {
            return samdService_;
        }

        public static final int NAVIGATION_SYNC_SERVICE_FIELD_NUMBER = 40;
        /**
         * Field 40, mask 128 of bitField1_, tag 322.
         */
        public GDINavigationSyncProto.Service navigationSyncService_;

        @Override
        public GDINavigationSyncProto.Service getNavigationSyncService() {
            return navigationSyncService_;
        }

        public static final int KID_DEVICE_SERVICE_FIELD_NUMBER = 41;
        /**
         * Field 41, the last one, mask 256 of bitField1_, tag 330. No code in this class uses bits
         * 9 to 31 of bitField1_.
         */
        public GDIKidDevice.KidDeviceService kidDeviceService_;

        @Override
        public GDIKidDevice.KidDeviceService getKidDeviceService() {
            return kidDeviceService_;
        }


        /**
         * Presence bits for fields 1 to 32, with field n at bit n - 1. The shared empty message
         * keeps it at 0, so every hasX there is false; built messages receive it from
         * buildPartial.
         */
        public int bitField0_;
        /**
         * Presence bits for fields 33 to 41, with field n at bit n - 33.
         */
        public int bitField1_;
        /**
         * Cache for isInitialized: -1 means not computed yet, 0 means a checked sub-message
         * failed, and 1 means every check passed. The first answer is kept and reused, which is
         * only correct while the message's fields stay as buildPartial left them.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Cache for getSerializedSize. -1 means not computed; any real size replaces it on the
         * first call, including 0 for a message with no field set, so even an empty message is
         * measured only once.
         */
        public int memoizedSerializedSize = -1;

        /**
         * Version tag for Java serialization of this class; the object actually written is chosen
         * by writeReplace below.
         */
        public static final long serialVersionUID = 0L;


        /**
         * Shared empty message: every presence bit is 0 and every field holds its type's default
         * instance, filled in by the static block below.
         */
        public static final Smart defaultInstance;

        static {
            // Created through the constructor that assigns nothing and then passed to initFields,
            // so its getters return default sub-messages instead of null.
            defaultInstance = new Smart(true);
            defaultInstance.initFields();
        }

        /**
         * Returns the same object on every call. Builder.mergeFrom(Smart) compares against it by
         * reference and returns early when it is passed in.
         */
        public static Smart getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Leaves every field at its Java default: null references and zero bits. In this class
         * only the static block calls it, and it calls initFields straight after.
         */
        private Smart(boolean noInit) {
        }

        /**
         * Used by Builder.buildPartial, which then copies every field and both presence words.
         */
        private Smart(Builder builder) {
            super(builder);
        }

        /**
         * Parses a complete byte array. mergeFrom fills a fresh builder, and buildParsed reports a
         * failed initialization check as InvalidProtocolBufferException instead of the unchecked
         * exception that build throws.
         */
        public static Smart parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        /**
         * A fresh builder has no bits set, so each merge method takes its else branch and stores
         * the prototype's present sub-messages by reference instead of combining them.
         */
        public static Builder newBuilder(Smart prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Same as newBuilder(); the message it is called on contributes nothing to the result.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder seeded with this message's present fields. Absent fields stay at their defaults
         * with their bits clear, so building it again gives the same presence pattern.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Returns the shared empty instance whatever this message contains.
         */
        @Override
        public Smart getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Points every field at its type's default instance. The shared empty message needs this
         * because its constructor assigns nothing; messages from buildPartial never pass through
         * here, since the builder supplies their values.
         */
        private void initFields() {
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
         * Each call returns a new, independent builder with both presence words at 0.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Reads one length-prefixed message. mergeDelimitedFrom returns false when the stream is
         * already at its end, and that case yields null instead of an exception, so a caller
         * reading a sequence of messages can treat null as the end marker.
         */
        public static Smart parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        /**
         * Like the byte-array form, but without an extension registry; a failed initialization
         * check again surfaces as InvalidProtocolBufferException.
         */
        public static Smart parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        /**
         * Java serialization hook that adds nothing to GeneratedMessageLite; the replacement
         * object comes entirely from the superclass.
         */
        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes each present service in field-number order, after caching the size.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The return value is ignored; the call is made so the size is computed, and memoized,
            // before any bytes are written, which the length prefixes of the nested messages rely
            // on.
            getSerializedSize();
            // An unset field writes nothing, even though the field still holds a non-null default
            // sub-message; only the bit decides.
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.calendarEventsService_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.connectIqHttpService_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, this.connectIqInstalledAppsService_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(4, this.connectIqAppSettingsService_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeMessage(5, this.internationalGolfService_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeMessage(6, this.swingSensorService_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeMessage(7, this.dataTransferService_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeMessage(8, this.deviceStatusService_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeMessage(9, this.incidentDetectionService_);
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeMessage(10, this.audioPromptsService_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeMessage(11, this.wifiSetupService_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeMessage(12, this.findMyWatchService_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeMessage(13, this.coreService_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.writeMessage(14, this.groupLiveTrackService_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.writeMessage(15, this.expresspayCommandService_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                // From field 16 on, writeMessage emits a two-byte tag (130 and up) before the
                // length and body.
                output.writeMessage(16, this.smsNotificationService_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.writeMessage(17, this.liveTrackMessagingService_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                output.writeMessage(18, this.instantInputService_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                output.writeMessage(19, this.sportProfileSetupService_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                output.writeMessage(20, this.hsaDataService_);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                output.writeMessage(21, this.liveTrackService_);
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                output.writeMessage(22, this.exploreSyncService_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                output.writeMessage(23, this.wayPointTransferService_);
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                output.writeMessage(24, this.deviceMessageService_);
            }
            if ((this.bitField0_ & 16777216) == 16777216) {
                output.writeMessage(25, this.lteService_);
            }
            if ((this.bitField0_ & 33554432) == 33554432) {
                output.writeMessage(26, this.antiTheftAlarmService_);
            }
            if ((this.bitField0_ & 67108864) == 67108864) {
                output.writeMessage(27, this.credentialsService_);
            }
            if ((this.bitField0_ & 134217728) == 134217728) {
                output.writeMessage(28, this.inreachTrackingService_);
            }
            if ((this.bitField0_ & 268435456) == 268435456) {
                output.writeMessage(29, this.inreachMessagingService_);
            }
            if ((this.bitField0_ & 536870912) == 536870912) {
                output.writeMessage(30, this.eventSharing_);
            }
            if ((this.bitField0_ & 1073741824) == 1073741824) {
                output.writeMessage(31, this.genericItemTransferService_);
            }
            // The mask here is the sign bit; the equality test still holds when bitField0_ is
            // negative because both sides are -2147483648.
            if ((this.bitField0_ & 0x80000000) == 0x80000000) {
                output.writeMessage(32, this.inreachContactSyncService_);
            }
            // The second word starts here: field 33 is bit 0 of bitField1_, so the masks restart
            // at 1.
            if ((this.bitField1_ & 1) == 1) {
                output.writeMessage(33, this.handCalibrationService_);
            }
            if ((this.bitField1_ & 2) == 2) {
                output.writeMessage(34, this.inreachWeatherService_);
            }
            if ((this.bitField1_ & 4) == 4) {
                output.writeMessage(35, this.windService_);
            }
            if ((this.bitField1_ & 8) == 8) {
                output.writeMessage(36, this.simpleSetupService_);
            }
            if ((this.bitField1_ & 16) == 16) {
                output.writeMessage(37, this.switcher_);
            }
            if ((this.bitField1_ & 32) == 32) {
                output.writeMessage(38, this.launchMonitorService_);
            }
            if ((this.bitField1_ & 64) == 64) {
                output.writeMessage(39, this.samdService_);
            }
            if ((this.bitField1_ & 128) == 128) {
                output.writeMessage(40, this.navigationSyncService_);
            }
            // Field 41 is the last one written; writeTo has no step for fields outside 1 to 41.
            if ((this.bitField1_ & 256) == 256) {
                output.writeMessage(41, this.kidDeviceService_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached value when there is one. Example: a message with only field 1 set
            // to an empty sub-message costs 1 tag byte (10), 1 length byte (0) and 0 body bytes, 2
            // in total, computed on the first call and returned from the cache afterwards.
            int serializedSize = this.memoizedSerializedSize;
            if (serializedSize != -1) {
                return serializedSize;
            }
            // Sums the fields in the same order and under the same bit tests as writeTo. If the
            // two ever test different bits, the size computed here no longer matches the bytes
            // written.
            int size = 0;

            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream
                        .computeMessageSize(1, this.calendarEventsService_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream
                        .computeMessageSize(2, this.connectIqHttpService_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream
                        .computeMessageSize(3, this.connectIqInstalledAppsService_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream
                        .computeMessageSize(4, this.connectIqAppSettingsService_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream
                        .computeMessageSize(5, this.internationalGolfService_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream
                        .computeMessageSize(6, this.swingSensorService_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream
                        .computeMessageSize(7, this.dataTransferService_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream
                        .computeMessageSize(8, this.deviceStatusService_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream
                        .computeMessageSize(9, this.incidentDetectionService_);
            }
            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream
                        .computeMessageSize(10, this.audioPromptsService_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream
                        .computeMessageSize(11, this.wifiSetupService_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size += CodedOutputStream
                        .computeMessageSize(12, this.findMyWatchService_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size += CodedOutputStream
                        .computeMessageSize(13, this.coreService_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size += CodedOutputStream
                        .computeMessageSize(14, this.groupLiveTrackService_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size += CodedOutputStream
                        .computeMessageSize(15, this.expresspayCommandService_);
            }
            // From field 16 on, tag (16 << 3) | 2 = 130 needs two varint bytes, so an empty
            // sub-message here costs 3 bytes instead of 2.
            if ((this.bitField0_ & 32768) == 32768) {
                size += CodedOutputStream
                        .computeMessageSize(16, this.smsNotificationService_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size += CodedOutputStream
                        .computeMessageSize(17, this.liveTrackMessagingService_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                size += CodedOutputStream
                        .computeMessageSize(18, this.instantInputService_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                size += CodedOutputStream
                        .computeMessageSize(19, this.sportProfileSetupService_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                size += CodedOutputStream
                        .computeMessageSize(20, this.hsaDataService_);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                size += CodedOutputStream
                        .computeMessageSize(21, this.liveTrackService_);
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                size += CodedOutputStream
                        .computeMessageSize(22, this.exploreSyncService_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                size += CodedOutputStream
                        .computeMessageSize(23, this.wayPointTransferService_);
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                size += CodedOutputStream
                        .computeMessageSize(24, this.deviceMessageService_);
            }
            if ((this.bitField0_ & 16777216) == 16777216) {
                size += CodedOutputStream
                        .computeMessageSize(25, this.lteService_);
            }
            if ((this.bitField0_ & 33554432) == 33554432) {
                size += CodedOutputStream
                        .computeMessageSize(26, this.antiTheftAlarmService_);
            }
            if ((this.bitField0_ & 67108864) == 67108864) {
                size += CodedOutputStream
                        .computeMessageSize(27, this.credentialsService_);
            }
            if ((this.bitField0_ & 134217728) == 134217728) {
                size += CodedOutputStream
                        .computeMessageSize(28, this.inreachTrackingService_);
            }
            if ((this.bitField0_ & 268435456) == 268435456) {
                size += CodedOutputStream
                        .computeMessageSize(29, this.inreachMessagingService_);
            }
            if ((this.bitField0_ & 536870912) == 536870912) {
                size += CodedOutputStream
                        .computeMessageSize(30, this.eventSharing_);
            }
            if ((this.bitField0_ & 1073741824) == 1073741824) {
                size += CodedOutputStream
                        .computeMessageSize(31, this.genericItemTransferService_);
            }
            // Field 32 uses the sign-bit mask, the same test writeTo applies.
            if ((this.bitField0_ & 0x80000000) == 0x80000000) {
                size += CodedOutputStream
                        .computeMessageSize(32, this.inreachContactSyncService_);
            }
            // Second presence word; the masks restart at 1 for field 33.
            if ((this.bitField1_ & 1) == 1) {
                size += CodedOutputStream
                        .computeMessageSize(33, this.handCalibrationService_);
            }
            if ((this.bitField1_ & 2) == 2) {
                size += CodedOutputStream
                        .computeMessageSize(34, this.inreachWeatherService_);
            }
            if ((this.bitField1_ & 4) == 4) {
                size += CodedOutputStream
                        .computeMessageSize(35, this.windService_);
            }
            if ((this.bitField1_ & 8) == 8) {
                size += CodedOutputStream
                        .computeMessageSize(36, this.simpleSetupService_);
            }
            if ((this.bitField1_ & 16) == 16) {
                size += CodedOutputStream
                        .computeMessageSize(37, this.switcher_);
            }
            if ((this.bitField1_ & 32) == 32) {
                size += CodedOutputStream
                        .computeMessageSize(38, this.launchMonitorService_);
            }
            if ((this.bitField1_ & 64) == 64) {
                size += CodedOutputStream
                        .computeMessageSize(39, this.samdService_);
            }
            if ((this.bitField1_ & 128) == 128) {
                size += CodedOutputStream
                        .computeMessageSize(40, this.navigationSyncService_);
            }
            if ((this.bitField1_ & 256) == 256) {
                size += CodedOutputStream
                        .computeMessageSize(41, this.kidDeviceService_);
            }

            // Stored before returning, so the next call skips the computation; that includes the
            // call writeTo makes first.
            this.memoizedSerializedSize = size;
            return size;

        }

        /**
         * This getter and the seven after it (fields 36, 16, 19, 6, 37, 23, 11 and 35) are the
         * ones not placed next to their field declarations. They behave like the others and return
         * the stored reference whatever the presence bit says.
         */
        @Override
        public GDISimpleSetup.SimpleSetupService getSimpleSetupService() {
            return this.simpleSetupService_;
        }

        @Override
        public GDISmsNotificationProto.SmsNotificationService getSmsNotificationService() {
            return this.smsNotificationService_;
        }

        @Override
        public GDISportProfileSetup.SportProfileSetupService getSportProfileSetupService() {
            return this.sportProfileSetupService_;
        }

        @Override
        public GDISwingSensor.SwingSensorService getSwingSensorService() {
            return this.swingSensorService_;
        }

        @Override
        public GDISwitcherProto.Switcher getSwitcher() {
            return this.switcher_;
        }

        @Override
        public GDIWaypointTransferProto.WaypointTransferService getWayPointTransferService() {
            return this.wayPointTransferService_;
        }

        @Override
        public GDIWifiSetup.WifiSetupService getWifiSetupService() {
            return this.wifiSetupService_;
        }

        @Override
        public GDIWind.WindService getWindService() {
            return this.windService_;
        }

        /**
         * Field 1 presence, mask 1 of bitField0_. Fields 1 to 32 all use mask 1 << (n - 1).
         */
        @Override
        public boolean hasCalendarEventsService() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasConnectIqHttpService() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasConnectIqInstalledAppsService() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasConnectIqAppSettingsService() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasInternationalGolfService() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public boolean hasSwingSensorService() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public boolean hasDataTransferService() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public boolean hasDeviceStatusService() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public boolean hasIncidentDetectionService() {
            return (this.bitField0_ & 256) == 256;
        }

        @Override
        public boolean hasAudioPromptsService() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override
        public boolean hasWifiSetupService() {
            return (this.bitField0_ & 1024) == 1024;
        }

        /**
         * Field 12: 2048 = 1 << 11.
         */
        @Override
        public boolean hasFindMyWatchService() {
            return (this.bitField0_ & 2048) == 2048;
        }

        @Override
        public boolean hasCoreService() {
            return (this.bitField0_ & 4096) == 4096;
        }

        @Override
        public boolean hasGroupLiveTrackService() {
            return (this.bitField0_ & 8192) == 8192;
        }

        @Override
        public boolean hasExpresspayCommandService() {
            return (this.bitField0_ & 16384) == 16384;
        }

        /**
         * Field 16: 32768 = 1 << 15.
         */
        @Override
        public boolean hasSmsNotificationService() {
            return (this.bitField0_ & 32768) == 32768;
        }

        @Override
        public boolean hasLiveTrackMessagingService() {
            return (this.bitField0_ & 65536) == 65536;
        }

        @Override
        public boolean hasInstantInputService() {
            return (this.bitField0_ & 131072) == 131072;
        }

        @Override
        public boolean hasSportProfileSetupService() {
            return (this.bitField0_ & 262144) == 262144;
        }

        @Override
        public boolean hasHsaDataService() {
            return (this.bitField0_ & 524288) == 524288;
        }

        @Override
        public boolean hasLiveTrackService() {
            return (this.bitField0_ & 1048576) == 1048576;
        }

        @Override
        public boolean hasExploreSyncService() {
            return (this.bitField0_ & 2097152) == 2097152;
        }

        @Override
        public boolean hasWayPointTransferService() {
            return (this.bitField0_ & 4194304) == 4194304;
        }

        /**
         * Field 24: 8388608 = 1 << 23.
         */
        @Override
        public boolean hasDeviceMessageService() {
            return (this.bitField0_ & 8388608) == 8388608;
        }

        @Override
        public boolean hasLteService() {
            return (this.bitField0_ & 16777216) == 16777216;
        }

        @Override
        public boolean hasAntiTheftAlarmService() {
            return (this.bitField0_ & 33554432) == 33554432;
        }

        @Override
        public boolean hasCredentialsService() {
            return (this.bitField0_ & 67108864) == 67108864;
        }

        @Override
        public boolean hasInreachTrackingService() {
            return (this.bitField0_ & 134217728) == 134217728;
        }

        @Override
        public boolean hasInreachMessagingService() {
            return (this.bitField0_ & 268435456) == 268435456;
        }

        @Override
        public boolean hasEventSharing() {
            return (this.bitField0_ & 536870912) == 536870912;
        }

        @Override
        public boolean hasGenericItemTransferService() {
            return (this.bitField0_ & 1073741824) == 1073741824;
        }

        /**
         * Field 32 tests the sign bit, so the masked value and the constant are both negative when
         * the field is present.
         */
        @Override
        public boolean hasInreachContactSyncService() {
            return (this.bitField0_ & 0x80000000) == 0x80000000;
        }

        /**
         * Field 33 moves to bitField1_ with mask 1; fields 33 to 41 use mask 1 << (n - 33).
         */
        @Override
        public boolean hasHandCalibrationService() {
            return (this.bitField1_ & 1) == 1;
        }

        @Override
        public boolean hasInreachWeatherService() {
            return (this.bitField1_ & 2) == 2;
        }

        @Override
        public boolean hasWindService() {
            return (this.bitField1_ & 4) == 4;
        }

        @Override
        public boolean hasSimpleSetupService() {
            return (this.bitField1_ & 8) == 8;
        }

        /**
         * Field 37: 16 = 1 << (37 - 33).
         */
        @Override
        public boolean hasSwitcher() {
            return (this.bitField1_ & 16) == 16;
        }

        @Override
        public boolean hasLaunchMonitorService() {
            return (this.bitField1_ & 32) == 32;
        }

        @Override
        public boolean hasSamdService() {
            return (this.bitField1_ & 64) == 64;
        }

        @Override
        public boolean hasNavigationSyncService() {
            return (this.bitField1_ & 128) == 128;
        }

        /**
         * Field 41: 256 = 1 << (41 - 33).
         */
        @Override
        public boolean hasKidDeviceService() {
            return (this.bitField1_ & 256) == 256;
        }

        /**
         * True when every checked sub-message that is present reports itself initialized; absent
         * fields are never examined. Nine fields (1, 12, 16, 18, 24, 33, 37, 38 and 39) are not
         * checked at all, so their contents cannot make this return false. The answer is cached in
         * memoizedIsInitialized.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            // Only the first call does the work; -1 means no answer has been cached yet.
            if (isInitialized == -1) {
                // The checks run in field order and stop at the first failure, caching 0 so later
                // calls return false without walking the sub-messages again.
                if ((this.bitField0_ & 2) == 2 && !getConnectIqHttpService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 4) == 4 && !getConnectIqInstalledAppsService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 8) == 8 && !getConnectIqAppSettingsService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 16) == 16 && !getInternationalGolfService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 32) == 32 && !getSwingSensorService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 64) == 64 && !getDataTransferService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 128) == 128 && !getDeviceStatusService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 256) == 256 && !getIncidentDetectionService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 512) == 512 && !getAudioPromptsService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 1024) == 1024 && !getWifiSetupService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 4096) == 4096 && !getCoreService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 8192) == 8192 && !getGroupLiveTrackService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 16384) == 16384 && !getExpresspayCommandService().isInitialized()) {
                    this.memoizedIsInitialized = (byte)0;
                    return false;
                }
                if ((this.bitField0_ & 65536) == 65536 && !getLiveTrackMessagingService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 262144) == 262144 && !getSportProfileSetupService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 524288) == 524288 && !getHsaDataService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 1048576) == 1048576 && !getLiveTrackService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 2097152) == 2097152 && !getExploreSyncService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 4194304) == 4194304 && !getWayPointTransferService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 16777216) == 16777216 && !getLteService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 33554432) == 33554432 && !getAntiTheftAlarmService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 67108864) == 67108864 && !getCredentialsService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 134217728) == 134217728 && !getInreachTrackingService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 268435456) == 268435456 && !getInreachMessagingService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 536870912) == 536870912 && !getEventSharing().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 1073741824) == 1073741824 && !getGenericItemTransferService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField0_ & 0x80000000) == 0x80000000 && !getInreachContactSyncService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                // Field 33 (mask 1 of bitField1_) is skipped, so the checks on the second word
                // begin at field 34.
                if ((this.bitField1_ & 2) == 2 && !getInreachWeatherService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField1_ & 4) == 4 && !getWindService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField1_ & 8) == 8 && !getSimpleSetupService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField1_ & 128) == 128 && !getNavigationSyncService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                if ((this.bitField1_ & 256) == 256 && !getKidDeviceService().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                // Reached only when every checked present field passed; caches 1.
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            // Cached path: 1 gives true and 0 gives false, so the expression is the same as
            // testing isInitialized == 1.
            return (isInitialized != 1) ? false : true;
        }

        /**
         * Mutable accumulator for Smart, with its own 41 field references and two presence words
         * laid out exactly as in Smart. Set, merge and clear calls change them; mergeFrom fills
         * them from a stream or from another Smart; buildPartial copies them into a new message.
         * buildPartial neither resets nor clears the builder, so it stays usable afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<Smart, Builder> implements SmartOrBuilder {
      /**
       * Presence bits for fields 1 to 32, in the same positions as Smart.bitField0_; buildPartial
       * carries them over bit for bit.
       */
      public int bitField0_;
      /**
       * Presence bits for fields 33 to 41, in the same positions as Smart.bitField1_.
       */
      public int bitField1_;
      /**
       * Every builder field starts at its type's default instance, so a fresh builder's getters
       * return empty sub-messages, just as initFields arranges for Smart's empty instance. The
       * field declarations are split into three groups in this class; together they cover all 41
       * fields.
       */
      public GDICalendarProto.CalendarService calendarEventsService_ = GDICalendarProto.CalendarService.getDefaultInstance();
      public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_ = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance();
      public GDIInternationalGolf.InternationalGolfService internationalGolfService_ = GDIInternationalGolf.InternationalGolfService.getDefaultInstance();
            public GDISwingSensor.SwingSensorService swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
      public GDIAudioPromptsProto.AudioPromptsService audioPromptsService_ = GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance();
      public GDIWifiSetup.WifiSetupService wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
      public GDISmsNotificationProto.SmsNotificationService smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
      public GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
      public GDIInstantInput.InstantInputService instantInputService_ = GDIInstantInput.InstantInputService.getDefaultInstance();
      public GDISportProfileSetup.SportProfileSetupService sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
      public GDILiveTrackProto.LiveTrackService liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
      public GDIWaypointTransferProto.WaypointTransferService wayPointTransferService_ = GDIWaypointTransferProto.WaypointTransferService.getDefaultInstance();
      public GDILTEProto.LTEService lteService_ = GDILTEProto.LTEService.getDefaultInstance();
      public GDIAntiTheftAlarmProto.AntiTheftAlarmService antiTheftAlarmService_ = GDIAntiTheftAlarmProto.AntiTheftAlarmService.getDefaultInstance();
      public GDIInReachWeather.InReachWeatherService inreachWeatherService_ = GDIInReachWeather.InReachWeatherService.getDefaultInstance();
      public GDIWind.WindService windService_ = GDIWind.WindService.getDefaultInstance();
      public GDISimpleSetup.SimpleSetupService simpleSetupService_ = GDISimpleSetup.SimpleSetupService.getDefaultInstance();
      public GDISwitcherProto.Switcher switcher_ = GDISwitcherProto.Switcher.getDefaultInstance();
      public GDILaunchMonitorProto.Service launchMonitorService_ = GDILaunchMonitorProto.Service.getDefaultInstance();
      public GDISaMD.Service samdService_ = GDISaMD.Service.getDefaultInstance();
      public GDINavigationSyncProto.Service navigationSyncService_ = GDINavigationSyncProto.Service.getDefaultInstance();
      public GDIKidDevice.KidDeviceService kidDeviceService_ = GDIKidDevice.KidDeviceService.getDefaultInstance();

      /**
       * Resets field 34 and clears mask 2 of bitField1_. Both steps are needed: buildPartial
       * copies field values whatever the bits say, so clearing only the bit would leave the old
       * value visible through the built message's getter.
       */
      public Builder clearInreachWeatherService() {
        inreachWeatherService_ = GDIInReachWeather.InReachWeatherService.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000002);
        return this;
      }

      /**
       * Field 18: ~0x00020000 keeps every bit except bit 17, so the other presence flags survive.
       */
      public Builder clearInstantInputService() {
        instantInputService_ = GDIInstantInput.InstantInputService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }

      /**
       * Field 5, bit 4 (0x10) of bitField0_. Eighteen fields have a single-field clear method like
       * this one; the rest are reset only by clear().
       */
      public Builder clearInternationalGolfService() {
        internationalGolfService_ = GDIInternationalGolf.InternationalGolfService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Field 41, bit 8 (0x100) of the second word.
       */
      public Builder clearKidDeviceService() {
        kidDeviceService_ = GDIKidDevice.KidDeviceService.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000100);
        return this;
      }

      /**
       * Field 38, bit 5 (0x20) of the second word.
       */
      public Builder clearLaunchMonitorService() {
        launchMonitorService_ = GDILaunchMonitorProto.Service.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000020);
        return this;
      }

      /**
       * Field 17, bit 16 (0x00010000) of the first word.
       */
      public Builder clearLiveTrackMessagingService() {
        liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }

      /**
       * Field 21, bit 20 (0x00100000).
       */
      public Builder clearLiveTrackService() {
        liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
      }

      /**
       * Field 25, bit 24 (0x01000000).
       */
      public Builder clearLteService() {
        lteService_ = GDILTEProto.LTEService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x01000000);
        return this;
      }

      /**
       * Field 40, bit 7 (0x80) of the second word.
       */
      public Builder clearNavigationSyncService() {
        navigationSyncService_ = GDINavigationSyncProto.Service.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000080);
        return this;
      }

      /**
       * Field 39, bit 6 (0x40) of the second word.
       */
      public Builder clearSamdService() {
        samdService_ = GDISaMD.Service.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000040);
        return this;
      }

      /**
       * Field 36, bit 3 (0x08) of the second word.
       */
      public Builder clearSimpleSetupService() {
        simpleSetupService_ = GDISimpleSetup.SimpleSetupService.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000008);
        return this;
      }

      /**
       * Field 16, bit 15 (0x00008000).
       */
      public Builder clearSmsNotificationService() {
        smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
      }

      /**
       * Field 19, bit 18 (0x00040000).
       */
      public Builder clearSportProfileSetupService() {
        sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
      }

      /**
       * Field 6, bit 5 (0x20) of the first word.
       */
      public Builder clearSwingSensorService() {
        swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * Field 37, bit 4 (0x10) of the second word.
       */
      public Builder clearSwitcher() {
        switcher_ = GDISwitcherProto.Switcher.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000010);
        return this;
      }

      /**
       * Field 23, bit 22 (0x00400000).
       */
      public Builder clearWayPointTransferService() {
        wayPointTransferService_ = GDIWaypointTransferProto.WaypointTransferService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00400000);
        return this;
      }

      /**
       * Field 11, bit 10 (0x400).
       */
      public Builder clearWifiSetupService() {
        wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      /**
       * Field 35, bit 2 (0x04) of the second word.
       */
      public Builder clearWindService() {
        windService_ = GDIWind.WindService.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000004);
        return this;
      }

      /**
       * The builder getters return the current reference whether or not its bit is set. During
       * stream parsing they supply the existing value that a repeated occurrence of the field is
       * merged into.
       */
      public GDIAntiTheftAlarmProto.AntiTheftAlarmService getAntiTheftAlarmService() {
        return antiTheftAlarmService_;
      }
      public GDIAudioPromptsProto.AudioPromptsService getAudioPromptsService() {
        return audioPromptsService_;
      }
      public GDICalendarProto.CalendarService getCalendarEventsService() {
        return calendarEventsService_;
      }
      public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService getConnectIqAppSettingsService() {
        return connectIqAppSettingsService_;
      }
      public GDIConnectIQHTTPProto.ConnectIQHTTPService getConnectIqHttpService() {
        return connectIqHttpService_;
      }
      public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService getConnectIqInstalledAppsService() {
        return connectIqInstalledAppsService_;
      }
      public GDICore.CoreService getCoreService() {
        return coreService_;
      }
      public GDICredentials.CredentialsService getCredentialsService() {
        return credentialsService_;
      }
      public GDIDataTransferProto.DataTransferService getDataTransferService() {
        return dataTransferService_;
      }
      public GDIDeviceMessages.DeviceMessageService getDeviceMessageService() {
        return deviceMessageService_;
      }
      public GDIDeviceStatus.DeviceStatusService getDeviceStatusService() {
        return deviceStatusService_;
      }
      public GDIEventSharingProto.EventSharingService getEventSharing() {
        return eventSharing_;
      }
      public GDIExploreSyncProto.ExploreSyncService getExploreSyncService() {
        return exploreSyncService_;
      }
      public GDIExpresspayCommand.ExpresspayCommandService getExpresspayCommandService() {
        return expresspayCommandService_;
      }
      public GDIFindMyWatch.FindMyWatchService getFindMyWatchService() {
        return findMyWatchService_;
      }
      public GDIGenericItemTransferProto.GenericItemTransferService getGenericItemTransferService() {
        return genericItemTransferService_;
      }
      public GDIGroupLiveTrack.GroupLiveTrackService getGroupLiveTrackService() {
        return groupLiveTrackService_;
      }
      public GDIHandCalibration.HandCalibrationService getHandCalibrationService() {
        return handCalibrationService_;
      }
      public GDIHSAData.HSADataService getHsaDataService() {
        return hsaDataService_;
      }
      public GDIIncidentDetectionProto.IncidentDetectionService getIncidentDetectionService() {
        return incidentDetectionService_;
      }
      public GDIInReachContactSync.InReachContactSyncService getInreachContactSyncService() {
        return inreachContactSyncService_;
      }
      public GDIInReachMessaging.InReachMessagingService getInreachMessagingService() {
        return inreachMessagingService_;
      }
      public GDIInReachTracking.InReachTrackingService getInreachTrackingService() {
        return inreachTrackingService_;
      }
      public GDIInReachWeather.InReachWeatherService getInreachWeatherService() {
        return inreachWeatherService_;
      }
      public GDIInstantInput.InstantInputService getInstantInputService() {
        return instantInputService_;
      }
      public GDIInternationalGolf.InternationalGolfService getInternationalGolfService() {
        return internationalGolfService_;
      }
      public GDIKidDevice.KidDeviceService getKidDeviceService() {
        return kidDeviceService_;
      }
      public GDILaunchMonitorProto.Service getLaunchMonitorService() {
        return launchMonitorService_;
      }
      public GDILiveTrackMessagingProto.LiveTrackMessagingService getLiveTrackMessagingService() {
        return liveTrackMessagingService_;
      }
      public GDILiveTrackProto.LiveTrackService getLiveTrackService() {
        return liveTrackService_;
      }
      public GDILTEProto.LTEService getLteService() {
        return lteService_;
      }
      public GDINavigationSyncProto.Service getNavigationSyncService() {
        return navigationSyncService_;
      }
      public GDISaMD.Service getSamdService() {
        return samdService_;
      }
      public GDISimpleSetup.SimpleSetupService getSimpleSetupService() {
        return simpleSetupService_;
      }
      public GDISmsNotificationProto.SmsNotificationService getSmsNotificationService() {
        return smsNotificationService_;
      }
      public GDISportProfileSetup.SportProfileSetupService getSportProfileSetupService() {
        return sportProfileSetupService_;
      }
      public GDISwingSensor.SwingSensorService getSwingSensorService() {
        return swingSensorService_;
      }
      public GDISwitcherProto.Switcher getSwitcher() {
        return switcher_;
      }
      public GDIWaypointTransferProto.WaypointTransferService getWayPointTransferService() {
        return wayPointTransferService_;
      }
      public GDIWifiSetup.WifiSetupService getWifiSetupService() {
        return wifiSetupService_;
      }
      public GDIWind.WindService getWindService() {
        return windService_;
      }

      /**
       * The builder's presence tests use hex masks, each equal to the decimal mask Smart uses for
       * the same field; for example 0x02000000 = 33554432 for field 26.
       */
      public boolean hasAntiTheftAlarmService() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }
      public boolean hasAudioPromptsService() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public boolean hasCalendarEventsService() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean hasConnectIqAppSettingsService() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public boolean hasConnectIqHttpService() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public boolean hasConnectIqInstalledAppsService() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean hasCoreService() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public boolean hasCredentialsService() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }
      public boolean hasDataTransferService() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public boolean hasDeviceMessageService() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      public boolean hasDeviceStatusService() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public boolean hasEventSharing() {
        return ((bitField0_ & 0x20000000) == 0x20000000);
      }
      public boolean hasExploreSyncService() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public boolean hasExpresspayCommandService() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public boolean hasFindMyWatchService() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public boolean hasGenericItemTransferService() {
        return ((bitField0_ & 0x40000000) == 0x40000000);
      }
      public boolean hasGroupLiveTrackService() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * Field 33 is the first field tested on bitField1_.
       */
      public boolean hasHandCalibrationService() {
        return ((bitField1_ & 0x00000001) == 0x00000001);
      }
      public boolean hasHsaDataService() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public boolean hasIncidentDetectionService() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * Field 32 tests the sign bit 0x80000000, as Smart does.
       */
      public boolean hasInreachContactSyncService() {
        return ((bitField0_ & 0x80000000) == 0x80000000);
      }
      public boolean hasInreachMessagingService() {
        return ((bitField0_ & 0x10000000) == 0x10000000);
      }
      public boolean hasInreachTrackingService() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }
      public boolean hasInreachWeatherService() {
        return ((bitField1_ & 0x00000002) == 0x00000002);
      }
      public boolean hasInstantInputService() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public boolean hasInternationalGolfService() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public boolean hasKidDeviceService() {
        return ((bitField1_ & 0x00000100) == 0x00000100);
      }
      public boolean hasLaunchMonitorService() {
        return ((bitField1_ & 0x00000020) == 0x00000020);
      }
      public boolean hasLiveTrackMessagingService() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public boolean hasLiveTrackService() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public boolean hasLteService() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }
      public boolean hasNavigationSyncService() {
        return ((bitField1_ & 0x00000080) == 0x00000080);
      }
      public boolean hasSamdService() {
        return ((bitField1_ & 0x00000040) == 0x00000040);
      }
      public boolean hasSimpleSetupService() {
        return ((bitField1_ & 0x00000008) == 0x00000008);
      }
      public boolean hasSmsNotificationService() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public boolean hasSportProfileSetupService() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public boolean hasSwingSensorService() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public boolean hasSwitcher() {
        return ((bitField1_ & 0x00000010) == 0x00000010);
      }
      public boolean hasWayPointTransferService() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      public boolean hasWifiSetupService() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public boolean hasWindService() {
        return ((bitField1_ & 0x00000004) == 0x00000004);
      }

      // Each of these sub-services, when set, must itself be initialized.
      public final boolean isInitialized() {
        // Unlike Smart.isInitialized this is not cached, since builder fields keep changing. It
        // checks the same 32 fields as Smart, so a builder that passes here yields a message that
        // passes build().
        if (hasConnectIqHttpService() && !getConnectIqHttpService().isInitialized()) {
          return false;
        }
        if (hasConnectIqInstalledAppsService() && !getConnectIqInstalledAppsService().isInitialized()) {
          return false;
        }
        if (hasConnectIqAppSettingsService() && !getConnectIqAppSettingsService().isInitialized()) {
          return false;
        }
        if (hasInternationalGolfService() && !getInternationalGolfService().isInitialized()) {
          return false;
        }
        if (hasSwingSensorService() && !getSwingSensorService().isInitialized()) {
          return false;
        }
        if (hasDataTransferService() && !getDataTransferService().isInitialized()) {
          return false;
        }
        if (hasDeviceStatusService() && !getDeviceStatusService().isInitialized()) {
          return false;
        }
        if (hasIncidentDetectionService() && !getIncidentDetectionService().isInitialized()) {
          return false;
        }
        if (hasAudioPromptsService() && !getAudioPromptsService().isInitialized()) {
          return false;
        }
        if (hasWifiSetupService() && !getWifiSetupService().isInitialized()) {
          return false;
        }
        if (hasCoreService() && !getCoreService().isInitialized()) {
          return false;
        }
        if (hasGroupLiveTrackService() && !getGroupLiveTrackService().isInitialized()) {
          return false;
        }
        if (hasExpresspayCommandService() && !getExpresspayCommandService().isInitialized()) {
          return false;
        }
        if (hasLiveTrackMessagingService() && !getLiveTrackMessagingService().isInitialized()) {
          return false;
        }
        if (hasSportProfileSetupService() && !getSportProfileSetupService().isInitialized()) {
          return false;
        }
        if (hasHsaDataService() && !getHsaDataService().isInitialized()) {
          return false;
        }
        if (hasLiveTrackService() && !getLiveTrackService().isInitialized()) {
          return false;
        }
        if (hasExploreSyncService() && !getExploreSyncService().isInitialized()) {
          return false;
        }
        if (hasWayPointTransferService() && !getWayPointTransferService().isInitialized()) {
          return false;
        }
        if (hasLteService() && !getLteService().isInitialized()) {
          return false;
        }
        if (hasAntiTheftAlarmService() && !getAntiTheftAlarmService().isInitialized()) {
          return false;
        }
        if (hasCredentialsService() && !getCredentialsService().isInitialized()) {
          return false;
        }
        if (hasInreachTrackingService() && !getInreachTrackingService().isInitialized()) {
          return false;
        }
        if (hasInreachMessagingService() && !getInreachMessagingService().isInitialized()) {
          return false;
        }
        if (hasEventSharing() && !getEventSharing().isInitialized()) {
          return false;
        }
        if (hasGenericItemTransferService() && !getGenericItemTransferService().isInitialized()) {
          return false;
        }
        if (hasInreachContactSyncService() && !getInreachContactSyncService().isInitialized()) {
          return false;
        }
        if (hasInreachWeatherService() && !getInreachWeatherService().isInitialized()) {
          return false;
        }
        if (hasWindService() && !getWindService().isInitialized()) {
          return false;
        }
        if (hasSimpleSetupService() && !getSimpleSetupService().isInitialized()) {
          return false;
        }
        if (hasNavigationSyncService() && !getNavigationSyncService().isInitialized()) {
          return false;
        }
        // The last check is folded into the return: true when field 41 is absent or its
        // sub-message is initialized.
        return !hasKidDeviceService() || getKidDeviceService().isInitialized();
      }
            /**
             * Java runs field initializers in textual order before any constructor body, so these
             * later declarations already hold default instances when Builder() runs; where they
             * sit in the class does not matter.
             */
            public GDIConnectIQHTTPProto.ConnectIQHTTPService connectIqHttpService_ = GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance();
            public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIqInstalledAppsService_ = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance();
            public GDIDataTransferProto.DataTransferService dataTransferService_ = GDIDataTransferProto.DataTransferService.getDefaultInstance();
            public GDIDeviceStatus.DeviceStatusService deviceStatusService_ = GDIDeviceStatus.DeviceStatusService.getDefaultInstance();
            public GDIIncidentDetectionProto.IncidentDetectionService incidentDetectionService_ = GDIIncidentDetectionProto.IncidentDetectionService.getDefaultInstance();
            public GDIFindMyWatch.FindMyWatchService findMyWatchService_ = GDIFindMyWatch.FindMyWatchService.getDefaultInstance();
            public GDICore.CoreService coreService_ = GDICore.CoreService.getDefaultInstance();
            public GDIGroupLiveTrack.GroupLiveTrackService groupLiveTrackService_ = GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance();
            public GDIExpresspayCommand.ExpresspayCommandService expresspayCommandService_ = GDIExpresspayCommand.ExpresspayCommandService.getDefaultInstance();
            public GDIHSAData.HSADataService hsaDataService_ = GDIHSAData.HSADataService.getDefaultInstance();
            public GDIExploreSyncProto.ExploreSyncService exploreSyncService_ = GDIExploreSyncProto.ExploreSyncService.getDefaultInstance();
            public GDIDeviceMessages.DeviceMessageService deviceMessageService_ = GDIDeviceMessages.DeviceMessageService.getDefaultInstance();
            public GDICredentials.CredentialsService credentialsService_ = GDICredentials.CredentialsService.getDefaultInstance();
            public GDIEventSharingProto.EventSharingService eventSharing_ = GDIEventSharingProto.EventSharingService.getDefaultInstance();
            public GDIGenericItemTransferProto.GenericItemTransferService genericItemTransferService_ = GDIGenericItemTransferProto.GenericItemTransferService.getDefaultInstance();
            public GDIHandCalibration.HandCalibrationService handCalibrationService_ = GDIHandCalibration.HandCalibrationService.getDefaultInstance();

            /**
             * Combines a new field 1 value with the current one. If the bit is set and the current
             * value is not the shared default, the current value seeds a sub-builder, value is
             * merged over it and the partial result is kept; otherwise value replaces the
             * reference. Either way the bit ends up set, so merging even an empty message marks
             * field 1 present.
             */
            public Builder mergeCalendarEventsService(GDICalendarProto.CalendarService calendarService) {
                // The default-instance test compares references: a set field that still holds the
                // shared default is replaced outright, since merging into it would give the same
                // content.
                if ((this.bitField0_ & 1) == 1
                        && this.calendarEventsService_ != GDICalendarProto.CalendarService.getDefaultInstance()) {
                    // buildPartial keeps the merged sub-message even if it fails its own
                    // initialization check; that check is left to Smart.build or buildParsed.
                    this.calendarEventsService_ = GDICalendarProto.CalendarService.newBuilder(this.calendarEventsService_)
                        .mergeFrom(calendarService)
                        .buildPartial();
                } else {
                    this.calendarEventsService_ = calendarService;
                }

                this.bitField0_ |= 1;

                return this;
            }

            /**
             * Field 2 merge, same rule as field 1: combine when already present and not the
             * default, otherwise replace, then set mask 0x2.
             */
            public Builder mergeConnectIqHttpService(GDIConnectIQHTTPProto.ConnectIQHTTPService value) {
                if (((this.bitField0_ & 0x00000002) == 0x00000002) &&
                    (this.connectIqHttpService_ != GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance())) {
                    this.connectIqHttpService_ =
                            GDIConnectIQHTTPProto.ConnectIQHTTPService.newBuilder(this.connectIqHttpService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.connectIqHttpService_ = value;
                }

                this.bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Field 3 merge, setting mask 0x4. The result depends only on this field's current
             * state and value, never on other fields.
             */
            public Builder mergeConnectIqInstalledAppsService(GDIConnectIQInstalledApps.ConnectIQInstalledAppsService value) {
                if (((this.bitField0_ & 0x00000004) == 0x00000004) &&
                    (this.connectIqInstalledAppsService_ != GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance())) {
                    this.connectIqInstalledAppsService_ =
                        GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder(this.connectIqInstalledAppsService_).mergeFrom(value)
                        .buildPartial();
                } else {
                    this.connectIqInstalledAppsService_ = value;
                }

                this.bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Field 4 merge, setting mask 0x8 of bitField0_.
             */
            public Builder mergeConnectIqAppSettingsService(GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService value) {
                if (((this.bitField0_ & 0x00000008) == 0x00000008) &&
                    (this.connectIqAppSettingsService_ != GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance())) {
                    this.connectIqAppSettingsService_ =
                            GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.newBuilder(this.connectIqAppSettingsService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.connectIqAppSettingsService_ = value;
                }

                this.bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * Field 7 merge, setting mask 0x40. The merge methods are not in field order, but each
             * sets only its own bit.
             */
            public Builder mergeDataTransferService(GDIDataTransferProto.DataTransferService value) {
                if (((this.bitField0_ & 0x00000040) == 0x00000040) &&
                    (this.dataTransferService_ != GDIDataTransferProto.DataTransferService.getDefaultInstance())) {
                    this.dataTransferService_ =
                            GDIDataTransferProto.DataTransferService.newBuilder(this.dataTransferService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.dataTransferService_ = value;
                }

                this.bitField0_ |= 0x00000040;
                return this;
            }

            /**
             * Field 13 merge. Example: with the bit clear, mergeCoreService(a) stores a; a second
             * call mergeCoreService(b) finds the bit set and a non-default value, so it stores
             * newBuilder(a).mergeFrom(b).buildPartial(). How overlapping content is combined is
             * decided by that type's mergeFrom.
             */
            public Builder mergeCoreService(GDICore.CoreService value) {
                if (((this.bitField0_ & 0x00001000) == 0x00001000) &&
                    (this.coreService_ != GDICore.CoreService.getDefaultInstance())) {
                    this.coreService_ = GDICore.CoreService.newBuilder(this.coreService_).mergeFrom(value).buildPartial();
                } else {
                    this.coreService_ = value;
                }

                this.bitField0_ |= 0x00001000;
                return this;
            }

            /**
             * Field 8 merge, setting mask 0x80.
             */
            public Builder mergeDeviceStatusService(GDIDeviceStatus.DeviceStatusService value) {
                if (((this.bitField0_ & 0x00000080) == 0x00000080) &&
                    (this.deviceStatusService_ != GDIDeviceStatus.DeviceStatusService.getDefaultInstance())) {
                    this.deviceStatusService_ =
                            GDIDeviceStatus.DeviceStatusService.newBuilder(this.deviceStatusService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.deviceStatusService_ = value;
                }

                this.bitField0_ |= 0x00000080;
                return this;
            }

            /**
             * Field 9 merge, setting mask 0x100.
             */
            public Builder mergeIncidentDetectionService(GDIIncidentDetectionProto.IncidentDetectionService value) {
                if (((this.bitField0_ & 0x00000100) == 0x00000100) &&
                    (this.incidentDetectionService_ != GDIIncidentDetectionProto.IncidentDetectionService.getDefaultInstance())) {
                    this.incidentDetectionService_ =
                            GDIIncidentDetectionProto.IncidentDetectionService.newBuilder(this.incidentDetectionService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.incidentDetectionService_ = value;
                }

                this.bitField0_ |= 0x00000100;
                return this;
            }

            /**
             * Field 10 merge, setting mask 0x200.
             */
            public Builder mergeAudioPromptsService(GDIAudioPromptsProto.AudioPromptsService value) {
                if (((this.bitField0_ & 0x00000200) == 0x00000200) &&
                    (this.audioPromptsService_ != GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance())) {
                    this.audioPromptsService_ =
                            GDIAudioPromptsProto.AudioPromptsService.newBuilder(this.audioPromptsService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.audioPromptsService_ = value;
                }

                this.bitField0_ |= 0x00000200;
                return this;
            }

            /**
             * Field 12 merge, setting mask 0x800. Because isInitialized ignores this field, the
             * partial result here is never checked later.
             */
            public Builder mergeFindMyWatchService(GDIFindMyWatch.FindMyWatchService value) {
                if (((this.bitField0_ & 0x00000800) == 0x00000800) &&
                    (this.findMyWatchService_ != GDIFindMyWatch.FindMyWatchService.getDefaultInstance())) {
                    this.findMyWatchService_ =
                            GDIFindMyWatch.FindMyWatchService.newBuilder(this.findMyWatchService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.findMyWatchService_ = value;
                }

                this.bitField0_ |= 0x00000800;
                return this;
            }

            /**
             * Field 5 merge, setting mask 0x10.
             */
            public Builder mergeInternationalGolfService(GDIInternationalGolf.InternationalGolfService value) {
                if (((this.bitField0_ & 0x00000010) == 0x00000010) &&
                    (this.internationalGolfService_ != GDIInternationalGolf.InternationalGolfService.getDefaultInstance())) {
                    this.internationalGolfService_ =
                            GDIInternationalGolf.InternationalGolfService.newBuilder(this.internationalGolfService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.internationalGolfService_ = value;
                }

                this.bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * Field 14 merge, setting mask 0x2000.
             */
            public Builder mergeGroupLiveTrackService(GDIGroupLiveTrack.GroupLiveTrackService value) {
                if (((this.bitField0_ & 0x00002000) == 0x00002000) &&
                    (this.groupLiveTrackService_ != GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance())) {
                    this.groupLiveTrackService_ =
                            GDIGroupLiveTrack.GroupLiveTrackService.newBuilder(this.groupLiveTrackService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.groupLiveTrackService_ = value;
                }

                this.bitField0_ |= 0x00002000;
                return this;
            }

            /**
             * Field 18 merge, setting mask 0x20000; isInitialized ignores this field as well.
             */
            public Builder mergeInstantInputService(GDIInstantInput.InstantInputService value) {
                if (((this.bitField0_ & 0x00020000) == 0x00020000) &&
                    (this.instantInputService_ != GDIInstantInput.InstantInputService.getDefaultInstance())) {
                    this.instantInputService_ =
                            GDIInstantInput.InstantInputService.newBuilder(this.instantInputService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.instantInputService_ = value;
                }

                this.bitField0_ |= 0x00020000;
                return this;
            }

            /**
             * Field 15 merge, setting mask 0x4000.
             */
            public Builder mergeExpresspayCommandService(GDIExpresspayCommand.ExpresspayCommandService value) {
                if (((this.bitField0_ & 0x00004000) == 0x00004000) &&
                    (this.expresspayCommandService_ !=
                    GDIExpresspayCommand.ExpresspayCommandService.getDefaultInstance())) {
                    this.expresspayCommandService_ =
                            GDIExpresspayCommand.ExpresspayCommandService.newBuilder(this.expresspayCommandService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.expresspayCommandService_ = value;
                }

                this.bitField0_ |= 0x00004000;
                return this;
            }

            /**
             * Field 20 merge, setting mask 0x80000 (524288).
             */
            public Builder mergeHsaDataService(GDIHSAData.HSADataService value) {
                if (((this.bitField0_ & 0x00080000) == 0x00080000) &&
                    (this.hsaDataService_ != GDIHSAData.HSADataService.getDefaultInstance())) {
                    this.hsaDataService_ =
                            GDIHSAData.HSADataService.newBuilder(this.hsaDataService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.hsaDataService_ = value;
                }

                this.bitField0_ |= 0x00080000;
                return this;
            }

            /**
             * Field 22 merge, setting mask 0x200000 (2097152).
             */
            public Builder mergeExploreSyncService(GDIExploreSyncProto.ExploreSyncService value) {
                if (((this.bitField0_ & 0x00200000) == 0x00200000) &&
                        (this.exploreSyncService_ !=
                                GDIExploreSyncProto.ExploreSyncService.getDefaultInstance())) {
                    this.exploreSyncService_ =
                            GDIExploreSyncProto.ExploreSyncService.newBuilder(this.exploreSyncService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.exploreSyncService_ = value;
                }

                this.bitField0_ |= 0x00200000;
                return this;
            }

            /**
             * Field 24 merge, setting mask 0x800000 (8388608).
             */
            public Builder mergeDeviceMessageService(GDIDeviceMessages.DeviceMessageService value) {
                if (((this.bitField0_ & 0x00800000) == 0x00800000) &&
                    (this.deviceMessageService_ != GDIDeviceMessages.DeviceMessageService.getDefaultInstance())) {
                    this.deviceMessageService_ =
                            GDIDeviceMessages.DeviceMessageService.newBuilder(this.deviceMessageService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.deviceMessageService_ = value;
                }

                this.bitField0_ |= 0x00800000;
                return this;
            }

            /**
             * Field 26 merge, setting mask 0x02000000.
             */
            public Builder mergeAntiTheftAlarmService(GDIAntiTheftAlarmProto.AntiTheftAlarmService value) {
                if (((this.bitField0_ & 0x02000000) == 0x02000000) &&
                    (this.antiTheftAlarmService_ != GDIAntiTheftAlarmProto.AntiTheftAlarmService.getDefaultInstance())) {
                    this.antiTheftAlarmService_ =
                            GDIAntiTheftAlarmProto.AntiTheftAlarmService.newBuilder(this.antiTheftAlarmService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.antiTheftAlarmService_ = value;
                }

                this.bitField0_ |= 0x02000000;
                return this;
            }

            /**
             * Field 27 merge, setting mask 0x04000000.
             */
            public Builder mergeCredentialsService(GDICredentials.CredentialsService value) {
                if (((this.bitField0_ & 0x04000000) == 0x04000000) &&
                    (this.credentialsService_ != GDICredentials.CredentialsService.getDefaultInstance())) {
                    this.credentialsService_ =
                            GDICredentials.CredentialsService.newBuilder(this.credentialsService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.credentialsService_ = value;
                }

                this.bitField0_ |= 0x04000000;
                return this;
            }

            /**
             * Field 28 merge, setting mask 0x08000000.
             */
            public Builder mergeInreachTrackingService(GDIInReachTracking.InReachTrackingService value) {
                if (((this.bitField0_ & 0x08000000) == 0x08000000) &&
                    (this.inreachTrackingService_ !=
                        GDIInReachTracking.InReachTrackingService.getDefaultInstance())) {
                    this.inreachTrackingService_ =
                            GDIInReachTracking.InReachTrackingService.newBuilder(this.inreachTrackingService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.inreachTrackingService_ = value;
                }

                this.bitField0_ |= 0x08000000;
                return this;
            }

            /**
             * Field 29 merge, setting mask 0x10000000.
             */
            public Builder mergeInreachMessagingService(GDIInReachMessaging.InReachMessagingService value) {
                if (((this.bitField0_ & 0x10000000) == 0x10000000) &&
                    (this.inreachMessagingService_ !=
                        GDIInReachMessaging.InReachMessagingService.getDefaultInstance())) {
                    this.inreachMessagingService_ =
                            GDIInReachMessaging.InReachMessagingService.newBuilder(this.inreachMessagingService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.inreachMessagingService_ = value;
                }

                this.bitField0_ |= 0x10000000;
                return this;
            }

            /**
             * Field 30 merge, setting mask 0x20000000.
             */
            public Builder mergeEventSharing(GDIEventSharingProto.EventSharingService value) {
                if (((this.bitField0_ & 0x20000000) == 0x20000000) &&
                    (this.eventSharing_ != GDIEventSharingProto.EventSharingService.getDefaultInstance())) {
                    this.eventSharing_ =
                            GDIEventSharingProto.EventSharingService.newBuilder(this.eventSharing_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.eventSharing_ = value;
                }

                this.bitField0_ |= 0x20000000;
                return this;
            }

            /**
             * Field 31 merge, setting mask 0x40000000, the highest positive bit.
             */
            public Builder mergeGenericItemTransferService(GDIGenericItemTransferProto.GenericItemTransferService value) {
                if (((this.bitField0_ & 0x40000000) == 0x40000000) &&
                    (this.genericItemTransferService_ !=
                            GDIGenericItemTransferProto.GenericItemTransferService.getDefaultInstance())) {
                    this.genericItemTransferService_ =
                            GDIGenericItemTransferProto.GenericItemTransferService.newBuilder(this.genericItemTransferService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.genericItemTransferService_ = value;
                }

                this.bitField0_ |= 0x40000000;
                return this;
            }

            /**
             * Field 32 merge. OR-ing with 0x80000000 sets the sign bit, so bitField0_ becomes
             * negative, and every other test on the word still works because each masks out its
             * own bit.
             */
            public Builder mergeInreachContactSyncService(
                    GDIInReachContactSync.InReachContactSyncService value
            ) {
                if (((this.bitField0_ & 0x80000000) == 0x80000000) &&
                        (this.inreachContactSyncService_ !=
                                GDIInReachContactSync.InReachContactSyncService.getDefaultInstance())) {
                    this.inreachContactSyncService_ =
                            GDIInReachContactSync.InReachContactSyncService.newBuilder(this.inreachContactSyncService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.inreachContactSyncService_ = value;
                }

                this.bitField0_ |= 0x80000000;
                return this;
            }

            /**
             * Field 33 merge; the first merge on the second word, setting mask 1 of bitField1_.
             */
            public Builder mergeHandCalibrationService(GDIHandCalibration.HandCalibrationService value) {
                if (((this.bitField1_ & 0x00000001) == 0x00000001) &&
                        (this.handCalibrationService_ !=
                        GDIHandCalibration.HandCalibrationService.getDefaultInstance())) {
                    this.handCalibrationService_ =
                            GDIHandCalibration.HandCalibrationService.newBuilder(this.handCalibrationService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.handCalibrationService_ = value;
                }

                this.bitField1_ |= 0x00000001;
                return this;
            }

            /**
             * Field 34 merge, setting mask 2 of bitField1_.
             */
            public Builder mergeInreachWeatherService(GDIInReachWeather.InReachWeatherService value) {
                if (((this.bitField1_ & 0x00000002) == 0x00000002) &&
                        (this.inreachWeatherService_ !=
                                GDIInReachWeather.InReachWeatherService.getDefaultInstance())) {
                    this.inreachWeatherService_ =
                            GDIInReachWeather.InReachWeatherService.newBuilder(this.inreachWeatherService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.inreachWeatherService_ = value;
                }

                this.bitField1_ |= 0x00000002;
                return this;
            }

            /**
             * Field 41 merge, setting mask 0x100 of bitField1_.
             */
            public Builder mergeKidDeviceService(GDIKidDevice.KidDeviceService value) {
                if (((this.bitField1_ & 0x00000100) == 0x00000100) &&
                    (this.kidDeviceService_ != GDIKidDevice.KidDeviceService.getDefaultInstance())) {
                    this.kidDeviceService_ =
                            GDIKidDevice.KidDeviceService.newBuilder(this.kidDeviceService_).mergeFrom(value)
                                    .buildPartial();
                } else {
                    this.kidDeviceService_ = value;
                }

                this.bitField1_ |= 0x00000100;
                return this;
            }


            /**
             * Merges into the current value when one is set, otherwise replaces it.
             */
            public Builder mergeLaunchMonitorService(GDILaunchMonitorProto.Service value) {
                // Field 38's bit lives in bitField1_ at mask 0x20, not in the first word.
                if (((bitField1_ & 0x00000020) == 0x00000020)
                        && launchMonitorService_ != GDILaunchMonitorProto.Service.getDefaultInstance()) {
                    launchMonitorService_ =
                        GDILaunchMonitorProto.Service.newBuilder(launchMonitorService_).mergeFrom(value).buildPartial();
                } else {
                    launchMonitorService_ = value;
                }

                bitField1_ |= 0x00000020;
                return this;
            }


            /**
             * Field 17 merge, setting mask 0x00010000 of bitField0_.
             */
            public Builder mergeLiveTrackMessagingService(
                GDILiveTrackMessagingProto.LiveTrackMessagingService value) {

                if (((bitField0_ & 0x00010000) == 0x00010000)
                        && liveTrackMessagingService_ != GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance()) {

                    liveTrackMessagingService_ =
                        GDILiveTrackMessagingProto.LiveTrackMessagingService.newBuilder(liveTrackMessagingService_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    liveTrackMessagingService_ = value;
                }

                bitField0_ |= 0x00010000;
                return this;
            }


            /**
             * Field 21 merge, setting mask 0x00100000.
             */
            public Builder mergeLiveTrackService(GDILiveTrackProto.LiveTrackService value) {
                if (((bitField0_ & 0x00100000) == 0x00100000)
                        && liveTrackService_ != GDILiveTrackProto.LiveTrackService.getDefaultInstance()) {
                    liveTrackService_ =
                        GDILiveTrackProto.LiveTrackService.newBuilder(liveTrackService_).mergeFrom(value).buildPartial();
                } else {
                    liveTrackService_ = value;
                }

                bitField0_ |= 0x00100000;
                return this;
            }


            /**
             * Field 25 merge, setting mask 0x01000000.
             */
            public Builder mergeLteService(GDILTEProto.LTEService value) {
                if (((bitField0_ & 0x01000000) == 0x01000000)
                        && lteService_ != GDILTEProto.LTEService.getDefaultInstance()) {
                    lteService_ =
                        GDILTEProto.LTEService.newBuilder(lteService_).mergeFrom(value).buildPartial();
                } else {
                    lteService_ = value;
                }

                bitField0_ |= 0x01000000;
                return this;
            }


            /**
             * Field 40 merge, setting mask 0x80 of bitField1_.
             */
            public Builder mergeNavigationSyncService(GDINavigationSyncProto.Service value) {
                if (((bitField1_ & 0x00000080) == 0x00000080)
                        && navigationSyncService_ != GDINavigationSyncProto.Service.getDefaultInstance()) {
                    navigationSyncService_ =
                        GDINavigationSyncProto.Service.newBuilder(navigationSyncService_).mergeFrom(value).buildPartial();
                } else {
                    navigationSyncService_ = value;
                }

                bitField1_ |= 0x00000080;
                return this;
            }


            /**
             * Field 39 merge, setting mask 0x40 of bitField1_.
             */
            public Builder mergeSamdService(GDISaMD.Service value) {
                if (((bitField1_ & 0x00000040) == 0x00000040)
                        && samdService_ != GDISaMD.Service.getDefaultInstance()) {
                    samdService_ =
                        GDISaMD.Service.newBuilder(samdService_).mergeFrom(value).buildPartial();
                } else {
                    samdService_ = value;
                }

                bitField1_ |= 0x00000040;
                return this;
            }


            /**
             * Field 36 merge, setting mask 0x08 of bitField1_.
             */
            public Builder mergeSimpleSetupService(GDISimpleSetup.SimpleSetupService value) {
                if (((bitField1_ & 0x00000008) == 0x00000008)
                        && simpleSetupService_ != GDISimpleSetup.SimpleSetupService.getDefaultInstance()) {
                    simpleSetupService_ =
                        GDISimpleSetup.SimpleSetupService.newBuilder(simpleSetupService_).mergeFrom(value).buildPartial();
                } else {
                    simpleSetupService_ = value;
                }

                bitField1_ |= 0x00000008;
                return this;
            }


            /**
             * Field 16 merge, setting mask 0x00008000 of bitField0_.
             */
            public Builder mergeSmsNotificationService(GDISmsNotificationProto.SmsNotificationService value) {
                if (((bitField0_ & 0x00008000) == 0x00008000)
                        && smsNotificationService_ != GDISmsNotificationProto.SmsNotificationService.getDefaultInstance()) {
                    smsNotificationService_ =
                        GDISmsNotificationProto.SmsNotificationService.newBuilder(smsNotificationService_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    smsNotificationService_ = value;
                }

                bitField0_ |= 0x00008000;
                return this;
            }


            /**
             * Field 19 merge, setting mask 0x00040000.
             */
            public Builder mergeSportProfileSetupService(
                GDISportProfileSetup.SportProfileSetupService value) {

                if (((bitField0_ & 0x00040000) == 0x00040000)
                        && sportProfileSetupService_ != GDISportProfileSetup.SportProfileSetupService.getDefaultInstance()) {

                    sportProfileSetupService_ =
                        GDISportProfileSetup.SportProfileSetupService.newBuilder(sportProfileSetupService_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    sportProfileSetupService_ = value;
                }

                bitField0_ |= 0x00040000;
                return this;
            }


            /**
             * Field 6 merge, setting mask 0x20 of bitField0_.
             */
            public Builder mergeSwingSensorService(GDISwingSensor.SwingSensorService value) {
                if (((bitField0_ & 0x00000020) == 0x00000020)
                        && swingSensorService_ != GDISwingSensor.SwingSensorService.getDefaultInstance()) {
                    swingSensorService_ =
                        GDISwingSensor.SwingSensorService.newBuilder(swingSensorService_).mergeFrom(value).buildPartial();
                } else {
                    swingSensorService_ = value;
                }

                bitField0_ |= 0x00000020;
                return this;
            }


            /**
             * Field 37 merge, setting mask 0x10 of bitField1_.
             */
            public Builder mergeSwitcher(GDISwitcherProto.Switcher value) {
                if (((bitField1_ & 0x00000010) == 0x00000010)
                        && switcher_ != GDISwitcherProto.Switcher.getDefaultInstance()) {
                    switcher_ =
                        GDISwitcherProto.Switcher.newBuilder(switcher_).mergeFrom(value).buildPartial();
                } else {
                    switcher_ = value;
                }

                bitField1_ |= 0x00000010;
                return this;
            }


            /**
             * Field 23 merge, setting mask 0x00400000.
             */
            public Builder mergeWayPointTransferService(
                GDIWaypointTransferProto.WaypointTransferService value) {

                if (((bitField0_ & 0x00400000) == 0x00400000)
                        && wayPointTransferService_ != GDIWaypointTransferProto.WaypointTransferService.getDefaultInstance()) {

                    wayPointTransferService_ =
                        GDIWaypointTransferProto.WaypointTransferService.newBuilder(wayPointTransferService_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    wayPointTransferService_ = value;
                }

                bitField0_ |= 0x00400000;
                return this;
            }


            /**
             * Field 11 merge, setting mask 0x400 of bitField0_.
             */
            public Builder mergeWifiSetupService(GDIWifiSetup.WifiSetupService value) {
                if (((bitField0_ & 0x00000400) == 0x00000400)
                        && wifiSetupService_ != GDIWifiSetup.WifiSetupService.getDefaultInstance()) {
                    wifiSetupService_ =
                        GDIWifiSetup.WifiSetupService.newBuilder(wifiSetupService_).mergeFrom(value).buildPartial();
                } else {
                    wifiSetupService_ = value;
                }

                bitField0_ |= 0x00000400;
                return this;
            }


            /**
             * Field 35 merge, setting mask 0x04 of bitField1_.
             */
            public Builder mergeWindService(GDIWind.WindService value) {
                if (((bitField1_ & 0x00000004) == 0x00000004)
                        && windService_ != GDIWind.WindService.getDefaultInstance()) {
                    windService_ =
                        GDIWind.WindService.newBuilder(windService_).mergeFrom(value).buildPartial();
                } else {
                    windService_ = value;
                }

                bitField1_ |= 0x00000004;
                return this;
            }


            /**
             * Replaces field 26 outright, with no merge, and sets mask 0x02000000. A null value is
             * rejected before anything changes, so a failed call leaves the builder as it was.
             */
            public Builder setAntiTheftAlarmService(GDIAntiTheftAlarmProto.AntiTheftAlarmService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                antiTheftAlarmService_ = value;
                bitField0_ |= 0x02000000;
                return this;
            }


            /**
             * Field 10 setter: replaces the reference with no merge and sets mask 0x200; null is
             * rejected first.
             */
            public Builder setAudioPromptsService(GDIAudioPromptsProto.AudioPromptsService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                audioPromptsService_ = value;
                bitField0_ |= 0x00000200;
                return this;
            }


            /**
             * Field 1 setter. Stream parsing also ends here for tag 10, after it has already
             * merged the old and new content, so plain replacement is correct for that caller.
             */
            public Builder setCalendarEventsService(GDICalendarProto.CalendarService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                calendarEventsService_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }


            /**
             * Field 4 setter: replaces the reference and sets mask 0x8 of bitField0_.
             */
            public Builder setConnectIqAppSettingsService(GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                connectIqAppSettingsService_ = value;
                bitField0_ |= 0x00000008;
                return this;
            }


            /**
             * Field 2 setter; the mask is written as decimal 2 here and in hex elsewhere, but it
             * is the same bit.
             */
            public Builder setConnectIqHttpService(GDIConnectIQHTTPProto.ConnectIQHTTPService value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                connectIqHttpService_ = value;
                bitField0_ |= 2;
                return this;
            }


            /**
             * Field 3 setter: replaces the reference and sets mask 0x4.
             */
            public Builder setConnectIqInstalledAppsService(
                GDIConnectIQInstalledApps.ConnectIQInstalledAppsService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                connectIqInstalledAppsService_ = value;
                bitField0_ |= 0x00000004;
                return this;
            }


            /**
             * Field 13 setter: replaces the reference and sets mask 0x1000. Unlike
             * mergeCoreService, it discards whatever the field held before.
             */
            public Builder setCoreService(GDICore.CoreService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                coreService_ = value;
                bitField0_ |= 0x00001000;
                return this;
            }


            /**
             * Field 27 setter: replaces the reference and sets mask 0x04000000.
             */
            public Builder setCredentialsService(GDICredentials.CredentialsService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                credentialsService_ = value;
                bitField0_ |= 0x04000000;
                return this;
            }


            /**
             * Field 7 setter: replaces the reference and sets mask 0x40.
             */
            public Builder setDataTransferService(GDIDataTransferProto.DataTransferService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                dataTransferService_ = value;
                bitField0_ |= 0x00000040;
                return this;
            }


            /**
             * Field 24 setter: replaces the reference and sets mask 0x00800000.
             */
            public Builder setDeviceMessageService(GDIDeviceMessages.DeviceMessageService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                deviceMessageService_ = value;
                bitField0_ |= 0x00800000;
                return this;
            }


            /**
             * Field 8 setter: replaces the reference and sets mask 0x80.
             */
            public Builder setDeviceStatusService(GDIDeviceStatus.DeviceStatusService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                deviceStatusService_ = value;
                bitField0_ |= 0x00000080;
                return this;
            }


            /**
             * Field 30 setter: replaces the reference and sets mask 0x20000000.
             */
            public Builder setEventSharing(GDIEventSharingProto.EventSharingService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                eventSharing_ = value;
                bitField0_ |= 0x20000000;
                return this;
            }


            /**
             * Field 22 setter: replaces the reference and sets mask 0x00200000.
             */
            public Builder setExploreSyncService(GDIExploreSyncProto.ExploreSyncService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                exploreSyncService_ = value;
                bitField0_ |= 0x00200000;
                return this;
            }


            /**
             * Field 15 setter: replaces the reference and sets mask 0x4000.
             */
            public Builder setExpresspayCommandService(
                GDIExpresspayCommand.ExpresspayCommandService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                expresspayCommandService_ = value;
                bitField0_ |= 0x00004000;
                return this;
            }


            /**
             * Field 12 setter: replaces the reference and sets mask 0x800.
             */
            public Builder setFindMyWatchService(GDIFindMyWatch.FindMyWatchService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                findMyWatchService_ = value;
                bitField0_ |= 0x00000800;
                return this;
            }


            /**
             * Field 31 setter: replaces the reference and sets mask 0x40000000.
             */
            public Builder setGenericItemTransferService(
                GDIGenericItemTransferProto.GenericItemTransferService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                genericItemTransferService_ = value;
                bitField0_ |= 0x40000000;
                return this;
            }


            /**
             * Field 14 setter: replaces the reference and sets mask 0x2000.
             */
            public Builder setGroupLiveTrackService(GDIGroupLiveTrack.GroupLiveTrackService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                groupLiveTrackService_ = value;
                bitField0_ |= 0x00002000;
                return this;
            }


            /**
             * Field 33 setter; the bit goes into bitField1_ at mask 1, not into the first word.
             */
            public Builder setHandCalibrationService(GDIHandCalibration.HandCalibrationService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                handCalibrationService_ = value;
                bitField1_ |= 0x00000001;
                return this;
            }


            /**
             * Field 20 setter: replaces the reference and sets mask 0x00080000.
             */
            public Builder setHsaDataService(GDIHSAData.HSADataService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                hsaDataService_ = value;
                bitField0_ |= 0x00080000;
                return this;
            }


            /**
             * Field 9 setter: replaces the reference and sets mask 0x100.
             */
            public Builder setIncidentDetectionService(
                GDIIncidentDetectionProto.IncidentDetectionService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                incidentDetectionService_ = value;
                bitField0_ |= 0x00000100;
                return this;
            }


            /**
             * Field 32 setter; setting 0x80000000 makes bitField0_ negative, which the masked
             * tests elsewhere allow for.
             */
            public Builder setInreachContactSyncService(
                GDIInReachContactSync.InReachContactSyncService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                inreachContactSyncService_ = value;
                bitField0_ |= 0x80000000;
                return this;
            }


            /**
             * Field 29 setter: replaces the reference and sets mask 0x10000000.
             */
            public Builder setInreachMessagingService(GDIInReachMessaging.InReachMessagingService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                inreachMessagingService_ = value;
                bitField0_ |= 0x10000000;
                return this;
            }


            /**
             * Field 28 setter: replaces the reference and sets mask 0x08000000.
             */
            public Builder setInreachTrackingService(GDIInReachTracking.InReachTrackingService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                inreachTrackingService_ = value;
                bitField0_ |= 0x08000000;
                return this;
            }


            /**
             * Field 34 setter: sets mask 2 of bitField1_.
             */
            public Builder setInreachWeatherService(GDIInReachWeather.InReachWeatherService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                inreachWeatherService_ = value;
                bitField1_ |= 0x00000002;
                return this;
            }


            /**
             * Field 18 setter: replaces the reference and sets mask 0x00020000.
             */
            public Builder setInstantInputService(GDIInstantInput.InstantInputService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                instantInputService_ = value;
                bitField0_ |= 0x00020000;
                return this;
            }


            /**
             * Field 5 setter: replaces the reference and sets mask 0x10.
             */
            public Builder setInternationalGolfService(
                GDIInternationalGolf.InternationalGolfService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                internationalGolfService_ = value;
                bitField0_ |= 0x00000010;
                return this;
            }


            /**
             * Field 41 setter: sets mask 0x100 of bitField1_.
             */
            public Builder setKidDeviceService(GDIKidDevice.KidDeviceService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                kidDeviceService_ = value;
                bitField1_ |= 0x00000100;
                return this;
            }


            /**
             * Field 38 setter: sets mask 0x20 of bitField1_.
             */
            public Builder setLaunchMonitorService(GDILaunchMonitorProto.Service value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                launchMonitorService_ = value;
                bitField1_ |= 0x00000020;
                return this;
            }
            /**
             * Field 37 setter: sets mask 0x10 of bitField1_.
             */
            public Builder setSwitcher(final GDISwitcherProto.Switcher value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                switcher_ = value;

                bitField1_ |= 0x00000010;
                return this;
            }

            /**
             * Field 6 setter: sets mask 0x20 of bitField0_; the same numeric mask as field 38, but
             * in the other word.
             */
            public Builder setSwingSensorService(final GDISwingSensor.SwingSensorService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                swingSensorService_ = value;

                bitField0_ |= 0x00000020;
                return this;
            }

            /**
             * Field 11 setter: sets mask 0x400 of bitField0_.
             */
            public Builder setWifiSetupService(final GDIWifiSetup.WifiSetupService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                wifiSetupService_ = value;

                bitField0_ |= 0x00000400;
                return this;
            }

            /**
             * Field 16 setter: sets mask 0x8000 of bitField0_.
             */
            public Builder setSmsNotificationService(final GDISmsNotificationProto.SmsNotificationService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                smsNotificationService_ = value;

                bitField0_ |= 0x00008000;
                return this;
            }

            /**
             * Field 36 setter: sets mask 0x08 of bitField1_.
             */
            public Builder setSimpleSetupService(final GDISimpleSetup.SimpleSetupService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                simpleSetupService_ = value;

                bitField1_ |= 0x00000008;
                return this;
            }

            /**
             * Field 17 setter: sets mask 0x10000 of bitField0_.
             */
            public Builder setLiveTrackMessagingService(final GDILiveTrackMessagingProto.LiveTrackMessagingService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                liveTrackMessagingService_ = value;

                bitField0_ |= 0x00010000;
                return this;
            }

            /**
             * Field 19 setter: sets mask 0x40000 of bitField0_.
             */
            public Builder setSportProfileSetupService(final GDISportProfileSetup.SportProfileSetupService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sportProfileSetupService_ = value;

                bitField0_ |= 0x00040000;
                return this;
            }

            /**
             * Field 21 setter: sets mask 0x100000 of bitField0_.
             */
            public Builder setLiveTrackService(final GDILiveTrackProto.LiveTrackService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                liveTrackService_ = value;

                bitField0_ |= 0x00100000;
                return this;
            }

            /**
             * Field 23 setter: sets mask 0x400000 of bitField0_.
             */
            public Builder setWayPointTransferService(final GDIWaypointTransferProto.WaypointTransferService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                wayPointTransferService_ = value;

                bitField0_ |= 0x00400000;
                return this;
            }

            /**
             * Field 25 setter: sets mask 0x01000000 of bitField0_.
             */
            public Builder setLteService(final GDILTEProto.LTEService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                lteService_ = value;

                bitField0_ |= 0x01000000;
                return this;
            }

            /**
             * Field 35 setter: sets mask 0x04 of bitField1_.
             */
            public Builder setWindService(final GDIWind.WindService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                windService_ = value;

                bitField1_ |= 0x00000004;
                return this;
            }

            /**
             * Field 39 setter: sets mask 0x40 of bitField1_.
             */
            public Builder setSamdService(final GDISaMD.Service value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                samdService_ = value;

                bitField1_ |= 0x00000040;
                return this;
            }

            /**
             * Field 40 setter: sets mask 0x80 of bitField1_.
             */
            public Builder setNavigationSyncService(final GDINavigationSyncProto.Service value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                navigationSyncService_ = value;

                bitField1_ |= 0x00000080;
                return this;
            }

            /**
             * Builds first and then validates: when a checked present sub-message is incomplete,
             * the library's unchecked uninitialized-message exception is thrown, and the partially
             * built result is discarded. Call buildPartial directly to skip the check.
             */
            @Override
            public Smart build() {
                final Smart result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            // Copies every field and its presence bit into the new message.
            @Override
            public Smart buildPartial() {
                // The result shares this builder's sub-message references. This builder only ever
                // reassigns these fields and never changes a sub-message in place, so later calls
                // on it do not alter the result.
                final Smart result = new Smart(this);
                // The bits are moved one by one into fresh words. Since source and target
                // positions are identical, the outcome equals copying both words whole, including
                // the sign bit for field 32.
                int from_bitField0_ = bitField0_;
                int from_bitField1_ = bitField1_;
                int to_bitField0_ = 0;
                int to_bitField1_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Values are copied whether or not the bit is set, so an unset field carries
                // whatever the builder holds, normally the default instance.
                result.calendarEventsService_ = calendarEventsService_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.connectIqHttpService_ = connectIqHttpService_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.connectIqInstalledAppsService_ = connectIqInstalledAppsService_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.connectIqAppSettingsService_ = connectIqAppSettingsService_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.internationalGolfService_ = internationalGolfService_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.swingSensorService_ = swingSensorService_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.dataTransferService_ = dataTransferService_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.deviceStatusService_ = deviceStatusService_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.incidentDetectionService_ = incidentDetectionService_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.audioPromptsService_ = audioPromptsService_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.wifiSetupService_ = wifiSetupService_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.findMyWatchService_ = findMyWatchService_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.coreService_ = coreService_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.groupLiveTrackService_ = groupLiveTrackService_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.expresspayCommandService_ = expresspayCommandService_;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.smsNotificationService_ = smsNotificationService_;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.liveTrackMessagingService_ = liveTrackMessagingService_;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.instantInputService_ = instantInputService_;
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    to_bitField0_ |= 0x00040000;
                }
                result.sportProfileSetupService_ = sportProfileSetupService_;
                if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
                    to_bitField0_ |= 0x00080000;
                }
                result.hsaDataService_ = hsaDataService_;
                if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
                    to_bitField0_ |= 0x00100000;
                }
                result.liveTrackService_ = liveTrackService_;
                if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
                    to_bitField0_ |= 0x00200000;
                }
                result.exploreSyncService_ = exploreSyncService_;
                if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
                    to_bitField0_ |= 0x00400000;
                }
                result.wayPointTransferService_ = wayPointTransferService_;
                if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
                    to_bitField0_ |= 0x00800000;
                }
                result.deviceMessageService_ = deviceMessageService_;
                if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
                    to_bitField0_ |= 0x01000000;
                }
                result.lteService_ = lteService_;
                if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
                    to_bitField0_ |= 0x02000000;
                }
                result.antiTheftAlarmService_ = antiTheftAlarmService_;
                if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
                    to_bitField0_ |= 0x04000000;
                }
                result.credentialsService_ = credentialsService_;
                if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
                    to_bitField0_ |= 0x08000000;
                }
                result.inreachTrackingService_ = inreachTrackingService_;
                if (((from_bitField0_ & 0x10000000) == 0x10000000)) {
                    to_bitField0_ |= 0x10000000;
                }
                result.inreachMessagingService_ = inreachMessagingService_;
                if (((from_bitField0_ & 0x20000000) == 0x20000000)) {
                    to_bitField0_ |= 0x20000000;
                }
                result.eventSharing_ = eventSharing_;
                if (((from_bitField0_ & 0x40000000) == 0x40000000)) {
                    to_bitField0_ |= 0x40000000;
                }
                result.genericItemTransferService_ = genericItemTransferService_;
                if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
                    to_bitField0_ |= 0x80000000;
                }
                result.inreachContactSyncService_ = inreachContactSyncService_;
                if (((from_bitField1_ & 0x00000001) == 0x00000001)) {
                    to_bitField1_ |= 0x00000001;
                }
                result.handCalibrationService_ = handCalibrationService_;
                if (((from_bitField1_ & 0x00000002) == 0x00000002)) {
                    to_bitField1_ |= 0x00000002;
                }
                result.inreachWeatherService_ = inreachWeatherService_;
                if (((from_bitField1_ & 0x00000004) == 0x00000004)) {
                    to_bitField1_ |= 0x00000004;
                }
                result.windService_ = windService_;
                if (((from_bitField1_ & 0x00000008) == 0x00000008)) {
                    to_bitField1_ |= 0x00000008;
                }
                result.simpleSetupService_ = simpleSetupService_;
                if (((from_bitField1_ & 0x00000010) == 0x00000010)) {
                    to_bitField1_ |= 0x00000010;
                }
                result.switcher_ = switcher_;
                if (((from_bitField1_ & 0x00000020) == 0x00000020)) {
                    to_bitField1_ |= 0x00000020;
                }
                result.launchMonitorService_ = launchMonitorService_;
                if (((from_bitField1_ & 0x00000040) == 0x00000040)) {
                    to_bitField1_ |= 0x00000040;
                }
                result.samdService_ = samdService_;
                if (((from_bitField1_ & 0x00000080) == 0x00000080)) {
                    to_bitField1_ |= 0x00000080;
                }
                result.navigationSyncService_ = navigationSyncService_;
                if (((from_bitField1_ & 0x00000100) == 0x00000100)) {
                    to_bitField1_ |= 0x00000100;
                }
                result.kidDeviceService_ = kidDeviceService_;
                // The presence words are assigned last, after all the field references, so the
                // result's bits describe exactly the values just copied.
                result.bitField0_ = to_bitField0_;
                result.bitField1_ = to_bitField1_;
                return result;
            }

            @Override
            public Builder clear() {
                // super.clear() runs first; then all 41 fields go back to default instances and
                // each bit is cleared, leaving the builder in the same state as a new one.
                super.clear();

                calendarEventsService_ = GDICalendarProto.CalendarService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000001);
                connectIqHttpService_ = GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000002);
                connectIqInstalledAppsService_ = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000004);
                connectIqAppSettingsService_ = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000008);
                internationalGolfService_ = GDIInternationalGolf.InternationalGolfService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000010);
                swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000020);
                dataTransferService_ = GDIDataTransferProto.DataTransferService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000040);
                deviceStatusService_ = GDIDeviceStatus.DeviceStatusService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000080);
                incidentDetectionService_ = GDIIncidentDetectionProto.IncidentDetectionService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000100);
                audioPromptsService_ = GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000200);
                wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000400);
                findMyWatchService_ = GDIFindMyWatch.FindMyWatchService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000800);
                coreService_ = GDICore.CoreService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00001000);
                groupLiveTrackService_ = GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00002000);
                expresspayCommandService_ = GDIExpresspayCommand.ExpresspayCommandService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00004000);
                smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00008000);
                liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00010000);
                instantInputService_ = GDIInstantInput.InstantInputService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00020000);
                sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00040000);
                hsaDataService_ = GDIHSAData.HSADataService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00080000);
                liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00100000);
                exploreSyncService_ = GDIExploreSyncProto.ExploreSyncService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00200000);
                wayPointTransferService_ = GDIWaypointTransferProto.WaypointTransferService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00400000);
                deviceMessageService_ = GDIDeviceMessages.DeviceMessageService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00800000);
                lteService_ = GDILTEProto.LTEService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x01000000);
                antiTheftAlarmService_ = GDIAntiTheftAlarmProto.AntiTheftAlarmService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x02000000);
                credentialsService_ = GDICredentials.CredentialsService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x04000000);
                inreachTrackingService_ = GDIInReachTracking.InReachTrackingService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x08000000);
                inreachMessagingService_ = GDIInReachMessaging.InReachMessagingService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x10000000);
                eventSharing_ = GDIEventSharingProto.EventSharingService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x20000000);
                genericItemTransferService_ = GDIGenericItemTransferProto.GenericItemTransferService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x40000000);
                inreachContactSyncService_ = GDIInReachContactSync.InReachContactSyncService.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x80000000);
                handCalibrationService_ = GDIHandCalibration.HandCalibrationService.getDefaultInstance();
                bitField1_ = (bitField1_ & ~0x00000001);
                inreachWeatherService_ = GDIInReachWeather.InReachWeatherService.getDefaultInstance();
                bitField1_ = (bitField1_ & ~0x00000002);
                windService_ = GDIWind.WindService.getDefaultInstance();
                bitField1_ = (bitField1_ & ~0x00000004);
                simpleSetupService_ = GDISimpleSetup.SimpleSetupService.getDefaultInstance();
                bitField1_ = (bitField1_ & ~0x00000008);
                switcher_ = GDISwitcherProto.Switcher.getDefaultInstance();
                bitField1_ = (bitField1_ & ~0x00000010);
                launchMonitorService_ = GDILaunchMonitorProto.Service.getDefaultInstance();
                bitField1_ = (bitField1_ & ~0x00000020);
                samdService_ = GDISaMD.Service.getDefaultInstance();
                bitField1_ = (bitField1_ & ~0x00000040);
                navigationSyncService_ = GDINavigationSyncProto.Service.getDefaultInstance();
                bitField1_ = (bitField1_ & ~0x00000080);
                kidDeviceService_ = GDIKidDevice.KidDeviceService.getDefaultInstance();
                bitField1_ = (bitField1_ & ~0x00000100);
                return this;
            }

            /**
             * Used by the library as the prototype; always Smart's shared empty instance.
             */
            @Override
            public Smart getDefaultInstanceForType() {
                return Smart.getDefaultInstance();
            }

          // Reads fields from the stream, merging each service message into any value already set.
          @Override
          public Builder mergeFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
            // Loops over tags until end of input or an end-group tag. Each known tag is (field <<
            // 3) | 2, the length-delimited wire type, so tag 10 is field 1 and tag 330 is field
            // 41.
            while (true) {
              // readTag returns 0 at end of input, which the first case turns into a normal
              // return.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  return this;
                // Tag 10 = (1 << 3) | 2, field 1. Because the sub-builder is seeded with the
                // current value before reading, two occurrences of this tag in one stream end up
                // combined.
                case 10: {
                  com.garmin.proto.generated.GDICalendarProto.CalendarService.Builder subBuilder = com.garmin.proto.generated.GDICalendarProto.CalendarService.newBuilder();
                  if (hasCalendarEventsService()) {
                    subBuilder.mergeFrom(getCalendarEventsService());
                  }
                  // readMessage reads the length prefix and parses exactly that many bytes into
                  // subBuilder; malformed or truncated input raises an IOException from here.
                  input.readMessage(subBuilder, extensionRegistry);
                  // buildPartial skips the sub-message's own initialization check, which build or
                  // buildParsed performs later on the whole message; the setter sets the presence
                  // bit.
                  setCalendarEventsService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 18 = (2 << 3) | 2, field 2; the same seed, read and set sequence as field 1.
                case 18: {
                  com.garmin.proto.generated.GDIConnectIQHTTPProto.ConnectIQHTTPService.Builder subBuilder = com.garmin.proto.generated.GDIConnectIQHTTPProto.ConnectIQHTTPService.newBuilder();
                  if (hasConnectIqHttpService()) {
                    subBuilder.mergeFrom(getConnectIqHttpService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setConnectIqHttpService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 26, field 3.
                case 26: {
                  com.garmin.proto.generated.GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.Builder subBuilder = com.garmin.proto.generated.GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder();
                  if (hasConnectIqInstalledAppsService()) {
                    subBuilder.mergeFrom(getConnectIqInstalledAppsService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setConnectIqInstalledAppsService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 34, field 4.
                case 34: {
                  com.garmin.proto.generated.GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.Builder subBuilder = com.garmin.proto.generated.GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.newBuilder();
                  if (hasConnectIqAppSettingsService()) {
                    subBuilder.mergeFrom(getConnectIqAppSettingsService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setConnectIqAppSettingsService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 42, field 5.
                case 42: {
                  com.garmin.proto.generated.GDIInternationalGolf.InternationalGolfService.Builder subBuilder = com.garmin.proto.generated.GDIInternationalGolf.InternationalGolfService.newBuilder();
                  if (hasInternationalGolfService()) {
                    subBuilder.mergeFrom(getInternationalGolfService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInternationalGolfService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 50, field 6.
                case 50: {
                  com.garmin.proto.generated.GDISwingSensor.SwingSensorService.Builder subBuilder = com.garmin.proto.generated.GDISwingSensor.SwingSensorService.newBuilder();
                  if (hasSwingSensorService()) {
                    subBuilder.mergeFrom(getSwingSensorService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSwingSensorService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 58, field 7.
                case 58: {
                  com.garmin.proto.generated.GDIDataTransferProto.DataTransferService.Builder subBuilder = com.garmin.proto.generated.GDIDataTransferProto.DataTransferService.newBuilder();
                  if (hasDataTransferService()) {
                    subBuilder.mergeFrom(getDataTransferService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setDataTransferService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 66, field 8.
                case 66: {
                  com.garmin.proto.generated.GDIDeviceStatus.DeviceStatusService.Builder subBuilder = com.garmin.proto.generated.GDIDeviceStatus.DeviceStatusService.newBuilder();
                  if (hasDeviceStatusService()) {
                    subBuilder.mergeFrom(getDeviceStatusService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setDeviceStatusService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 74, field 9.
                case 74: {
                  com.garmin.proto.generated.GDIIncidentDetectionProto.IncidentDetectionService.Builder subBuilder = com.garmin.proto.generated.GDIIncidentDetectionProto.IncidentDetectionService.newBuilder();
                  if (hasIncidentDetectionService()) {
                    subBuilder.mergeFrom(getIncidentDetectionService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setIncidentDetectionService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 82, field 10.
                case 82: {
                  com.garmin.proto.generated.GDIAudioPromptsProto.AudioPromptsService.Builder subBuilder = com.garmin.proto.generated.GDIAudioPromptsProto.AudioPromptsService.newBuilder();
                  if (hasAudioPromptsService()) {
                    subBuilder.mergeFrom(getAudioPromptsService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setAudioPromptsService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 90, field 11.
                case 90: {
                  com.garmin.proto.generated.GDIWifiSetup.WifiSetupService.Builder subBuilder = com.garmin.proto.generated.GDIWifiSetup.WifiSetupService.newBuilder();
                  if (hasWifiSetupService()) {
                    subBuilder.mergeFrom(getWifiSetupService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setWifiSetupService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 98, field 12.
                case 98: {
                  com.garmin.proto.generated.GDIFindMyWatch.FindMyWatchService.Builder subBuilder = com.garmin.proto.generated.GDIFindMyWatch.FindMyWatchService.newBuilder();
                  if (hasFindMyWatchService()) {
                    subBuilder.mergeFrom(getFindMyWatchService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setFindMyWatchService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 106, field 13.
                case 106: {
                  com.garmin.proto.generated.GDICore.CoreService.Builder subBuilder = com.garmin.proto.generated.GDICore.CoreService.newBuilder();
                  if (hasCoreService()) {
                    subBuilder.mergeFrom(getCoreService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setCoreService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 114, field 14.
                case 114: {
                  com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.newBuilder();
                  if (hasGroupLiveTrackService()) {
                    subBuilder.mergeFrom(getGroupLiveTrackService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setGroupLiveTrackService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 122, field 15, the last tag that fits in one varint byte.
                case 122: {
                  com.garmin.proto.generated.GDIExpresspayCommand.ExpresspayCommandService.Builder subBuilder = com.garmin.proto.generated.GDIExpresspayCommand.ExpresspayCommandService.newBuilder();
                  if (hasExpresspayCommandService()) {
                    subBuilder.mergeFrom(getExpresspayCommandService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setExpresspayCommandService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 130 = (16 << 3) | 2, field 16. readTag has already decoded the two-byte
                // varint, so the case value is just the number.
                case 130: {
                  com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder subBuilder = com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.newBuilder();
                  if (hasSmsNotificationService()) {
                    subBuilder.mergeFrom(getSmsNotificationService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSmsNotificationService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 138, field 17.
                case 138: {
                  com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService.newBuilder();
                  if (hasLiveTrackMessagingService()) {
                    subBuilder.mergeFrom(getLiveTrackMessagingService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setLiveTrackMessagingService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 146, field 18.
                case 146: {
                  com.garmin.proto.generated.GDIInstantInput.InstantInputService.Builder subBuilder = com.garmin.proto.generated.GDIInstantInput.InstantInputService.newBuilder();
                  if (hasInstantInputService()) {
                    subBuilder.mergeFrom(getInstantInputService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInstantInputService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 154, field 19.
                case 154: {
                  com.garmin.proto.generated.GDISportProfileSetup.SportProfileSetupService.Builder subBuilder = com.garmin.proto.generated.GDISportProfileSetup.SportProfileSetupService.newBuilder();
                  if (hasSportProfileSetupService()) {
                    subBuilder.mergeFrom(getSportProfileSetupService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSportProfileSetupService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 162, field 20.
                case 162: {
                  com.garmin.proto.generated.GDIHSAData.HSADataService.Builder subBuilder = com.garmin.proto.generated.GDIHSAData.HSADataService.newBuilder();
                  if (hasHsaDataService()) {
                    subBuilder.mergeFrom(getHsaDataService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setHsaDataService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 170, field 21.
                case 170: {
                  com.garmin.proto.generated.GDILiveTrackProto.LiveTrackService.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackProto.LiveTrackService.newBuilder();
                  if (hasLiveTrackService()) {
                    subBuilder.mergeFrom(getLiveTrackService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setLiveTrackService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 178, field 22.
                case 178: {
                  com.garmin.proto.generated.GDIExploreSyncProto.ExploreSyncService.Builder subBuilder = com.garmin.proto.generated.GDIExploreSyncProto.ExploreSyncService.newBuilder();
                  if (hasExploreSyncService()) {
                    subBuilder.mergeFrom(getExploreSyncService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setExploreSyncService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 186, field 23.
                case 186: {
                  com.garmin.proto.generated.GDIWaypointTransferProto.WaypointTransferService.Builder subBuilder = com.garmin.proto.generated.GDIWaypointTransferProto.WaypointTransferService.newBuilder();
                  if (hasWayPointTransferService()) {
                    subBuilder.mergeFrom(getWayPointTransferService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setWayPointTransferService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 194, field 24.
                case 194: {
                  com.garmin.proto.generated.GDIDeviceMessages.DeviceMessageService.Builder subBuilder = com.garmin.proto.generated.GDIDeviceMessages.DeviceMessageService.newBuilder();
                  if (hasDeviceMessageService()) {
                    subBuilder.mergeFrom(getDeviceMessageService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setDeviceMessageService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 202, field 25.
                case 202: {
                  com.garmin.proto.generated.GDILTEProto.LTEService.Builder subBuilder = com.garmin.proto.generated.GDILTEProto.LTEService.newBuilder();
                  if (hasLteService()) {
                    subBuilder.mergeFrom(getLteService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setLteService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 210, field 26.
                case 210: {
                  com.garmin.proto.generated.GDIAntiTheftAlarmProto.AntiTheftAlarmService.Builder subBuilder = com.garmin.proto.generated.GDIAntiTheftAlarmProto.AntiTheftAlarmService.newBuilder();
                  if (hasAntiTheftAlarmService()) {
                    subBuilder.mergeFrom(getAntiTheftAlarmService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setAntiTheftAlarmService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 218, field 27.
                case 218: {
                  com.garmin.proto.generated.GDICredentials.CredentialsService.Builder subBuilder = com.garmin.proto.generated.GDICredentials.CredentialsService.newBuilder();
                  if (hasCredentialsService()) {
                    subBuilder.mergeFrom(getCredentialsService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setCredentialsService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 226, field 28.
                case 226: {
                  com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService.Builder subBuilder = com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService.newBuilder();
                  if (hasInreachTrackingService()) {
                    subBuilder.mergeFrom(getInreachTrackingService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInreachTrackingService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 234, field 29.
                case 234: {
                  com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService.Builder subBuilder = com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService.newBuilder();
                  if (hasInreachMessagingService()) {
                    subBuilder.mergeFrom(getInreachMessagingService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInreachMessagingService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 242, field 30; seeded through hasEventSharing and getEventSharing, which
                // lack the Service suffix.
                case 242: {
                  com.garmin.proto.generated.GDIEventSharingProto.EventSharingService.Builder subBuilder = com.garmin.proto.generated.GDIEventSharingProto.EventSharingService.newBuilder();
                  if (hasEventSharing()) {
                    subBuilder.mergeFrom(getEventSharing());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setEventSharing(subBuilder.buildPartial());
                  continue;
                }
                // Tag 250, field 31.
                case 250: {
                  com.garmin.proto.generated.GDIGenericItemTransferProto.GenericItemTransferService.Builder subBuilder = com.garmin.proto.generated.GDIGenericItemTransferProto.GenericItemTransferService.newBuilder();
                  if (hasGenericItemTransferService()) {
                    subBuilder.mergeFrom(getGenericItemTransferService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setGenericItemTransferService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 258 = (32 << 3) | 2, field 32; its setter sets the sign bit of bitField0_.
                case 258: {
                  com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService.Builder subBuilder = com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService.newBuilder();
                  if (hasInreachContactSyncService()) {
                    subBuilder.mergeFrom(getInreachContactSyncService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInreachContactSyncService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 266, field 33; from here the setters record presence in bitField1_.
                case 266: {
                  com.garmin.proto.generated.GDIHandCalibration.HandCalibrationService.Builder subBuilder = com.garmin.proto.generated.GDIHandCalibration.HandCalibrationService.newBuilder();
                  if (hasHandCalibrationService()) {
                    subBuilder.mergeFrom(getHandCalibrationService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setHandCalibrationService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 274, field 34.
                case 274: {
                  com.garmin.proto.generated.GDIInReachWeather.InReachWeatherService.Builder subBuilder = com.garmin.proto.generated.GDIInReachWeather.InReachWeatherService.newBuilder();
                  if (hasInreachWeatherService()) {
                    subBuilder.mergeFrom(getInreachWeatherService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInreachWeatherService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 282, field 35.
                case 282: {
                  com.garmin.proto.generated.GDIWind.WindService.Builder subBuilder = com.garmin.proto.generated.GDIWind.WindService.newBuilder();
                  if (hasWindService()) {
                    subBuilder.mergeFrom(getWindService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setWindService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 290, field 36.
                case 290: {
                  com.garmin.proto.generated.GDISimpleSetup.SimpleSetupService.Builder subBuilder = com.garmin.proto.generated.GDISimpleSetup.SimpleSetupService.newBuilder();
                  if (hasSimpleSetupService()) {
                    subBuilder.mergeFrom(getSimpleSetupService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSimpleSetupService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 298, field 37.
                case 298: {
                  com.garmin.proto.generated.GDISwitcherProto.Switcher.Builder subBuilder = com.garmin.proto.generated.GDISwitcherProto.Switcher.newBuilder();
                  if (hasSwitcher()) {
                    subBuilder.mergeFrom(getSwitcher());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSwitcher(subBuilder.buildPartial());
                  continue;
                }
                // Tag 306, field 38.
                case 306: {
                  com.garmin.proto.generated.GDILaunchMonitorProto.Service.Builder subBuilder = com.garmin.proto.generated.GDILaunchMonitorProto.Service.newBuilder();
                  if (hasLaunchMonitorService()) {
                    subBuilder.mergeFrom(getLaunchMonitorService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setLaunchMonitorService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 314, field 39.
                case 314: {
                  com.garmin.proto.generated.GDISaMD.Service.Builder subBuilder = com.garmin.proto.generated.GDISaMD.Service.newBuilder();
                  if (hasSamdService()) {
                    subBuilder.mergeFrom(getSamdService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSamdService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 322, field 40.
                case 322: {
                  com.garmin.proto.generated.GDINavigationSyncProto.Service.Builder subBuilder = com.garmin.proto.generated.GDINavigationSyncProto.Service.newBuilder();
                  if (hasNavigationSyncService()) {
                    subBuilder.mergeFrom(getNavigationSyncService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setNavigationSyncService(subBuilder.buildPartial());
                  continue;
                }
                // Tag 330, field 41, the highest tag handled here.
                case 330: {
                  com.garmin.proto.generated.GDIKidDevice.KidDeviceService.Builder subBuilder = com.garmin.proto.generated.GDIKidDevice.KidDeviceService.newBuilder();
                  if (hasKidDeviceService()) {
                    subBuilder.mergeFrom(getKidDeviceService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setKidDeviceService(subBuilder.buildPartial());
                  continue;
                }
                // Every other tag goes to parseUnknownField, including a known field number with
                // an unexpected wire type (field 1 as a varint would be tag 8). A false result,
                // the library's signal for an end-group tag, stops the loop and returns the
                // builder.
                default: {
                  if (!parseUnknownField(input, extensionRegistry, tag)) {
                    return this;
                  }
                  // Otherwise the unknown field has been consumed, and reading continues with the
                  // next tag.
                  continue;
                }
              }
            }
          }

          /**
           * Has an empty body; the constructor still calls it.
           */
          private void maybeForceBuilderInitialization() {
          }

            /**
             * The last three builder fields (28, 29 and 32). Like the others, they are initialized
             * before any builder method can run.
             */
            public GDIInReachTracking.InReachTrackingService inreachTrackingService_ = GDIInReachTracking.InReachTrackingService.getDefaultInstance();
            public GDIInReachMessaging.InReachMessagingService inreachMessagingService_ = GDIInReachMessaging.InReachMessagingService.getDefaultInstance();
            public GDIInReachContactSync.InReachContactSyncService inreachContactSyncService_ = GDIInReachContactSync.InReachContactSyncService.getDefaultInstance();

            /**
             * Private: builders come from Smart.newBuilder, newBuilder(prototype),
             * newBuilderForType or toBuilder, all of which go through create().
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Parse paths report a missing required field as InvalidProtocolBufferException.
             */
            private Smart buildParsed() throws InvalidProtocolBufferException {
                // The fields are copied out before the check, so the exception can describe the
                // partly built message.
                Smart result = buildPartial();
                if (!result.isInitialized()) {
                    // Turns the unchecked uninitialized-message exception into the checked type
                    // declared by the parse methods.
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return result;
            }

            /**
             * Merges every service that other has set; the default instance adds nothing.
             */
            @Override
            public Builder mergeFrom(Smart other) {
                // The test compares references, not content: a separately built Smart with no
                // fields set still goes through all 41 checks, with the same result of changing
                // nothing.
                if (other == Smart.getDefaultInstance()) return this;
                // Only fields present in other are touched; absent ones leave this builder's
                // values and bits unchanged. Each present field goes through its merge method, so
                // a field set on both sides is combined rather than replaced.
                if (other.hasCalendarEventsService()) {
                    mergeCalendarEventsService(other.getCalendarEventsService());
                }
                if (other.hasConnectIqHttpService()) {
                    mergeConnectIqHttpService(other.getConnectIqHttpService());
                }
                if (other.hasConnectIqInstalledAppsService()) {
                    mergeConnectIqInstalledAppsService(other.getConnectIqInstalledAppsService());
                }
                if (other.hasConnectIqAppSettingsService()) {
                    mergeConnectIqAppSettingsService(other.getConnectIqAppSettingsService());
                }
                if (other.hasInternationalGolfService()) {
                    mergeInternationalGolfService(other.getInternationalGolfService());
                }
                if (other.hasSwingSensorService()) {
                    mergeSwingSensorService(other.getSwingSensorService());
                }
                if (other.hasDataTransferService()) {
                    mergeDataTransferService(other.getDataTransferService());
                }
                if (other.hasDeviceStatusService()) {
                    mergeDeviceStatusService(other.getDeviceStatusService());
                }
                if (other.hasIncidentDetectionService()) {
                    mergeIncidentDetectionService(other.getIncidentDetectionService());
                }
                if (other.hasAudioPromptsService()) {
                    mergeAudioPromptsService(other.getAudioPromptsService());
                }
                if (other.hasWifiSetupService()) {
                    mergeWifiSetupService(other.getWifiSetupService());
                }
                if (other.hasFindMyWatchService()) {
                    mergeFindMyWatchService(other.getFindMyWatchService());
                }
                if (other.hasCoreService()) {
                    mergeCoreService(other.getCoreService());
                }
                if (other.hasGroupLiveTrackService()) {
                    mergeGroupLiveTrackService(other.getGroupLiveTrackService());
                }
                if (other.hasExpresspayCommandService()) {
                    mergeExpresspayCommandService(other.getExpresspayCommandService());
                }
                if (other.hasSmsNotificationService()) {
                    mergeSmsNotificationService(other.getSmsNotificationService());
                }
                if (other.hasLiveTrackMessagingService()) {
                    mergeLiveTrackMessagingService(other.getLiveTrackMessagingService());
                }
                if (other.hasInstantInputService()) {
                    mergeInstantInputService(other.getInstantInputService());
                }
                if (other.hasSportProfileSetupService()) {
                    mergeSportProfileSetupService(other.getSportProfileSetupService());
                }
                if (other.hasHsaDataService()) {
                    mergeHsaDataService(other.getHsaDataService());
                }
                if (other.hasLiveTrackService()) {
                    mergeLiveTrackService(other.getLiveTrackService());
                }
                if (other.hasExploreSyncService()) {
                    mergeExploreSyncService(other.getExploreSyncService());
                }
                if (other.hasWayPointTransferService()) {
                    mergeWayPointTransferService(other.getWayPointTransferService());
                }
                if (other.hasDeviceMessageService()) {
                    mergeDeviceMessageService(other.getDeviceMessageService());
                }
                if (other.hasLteService()) {
                    mergeLteService(other.getLteService());
                }
                if (other.hasAntiTheftAlarmService()) {
                    mergeAntiTheftAlarmService(other.getAntiTheftAlarmService());
                }
                if (other.hasCredentialsService()) {
                    mergeCredentialsService(other.getCredentialsService());
                }
                if (other.hasInreachTrackingService()) {
                    mergeInreachTrackingService(other.getInreachTrackingService());
                }
                if (other.hasInreachMessagingService()) {
                    mergeInreachMessagingService(other.getInreachMessagingService());
                }
                if (other.hasEventSharing()) {
                    mergeEventSharing(other.getEventSharing());
                }
                if (other.hasGenericItemTransferService()) {
                    mergeGenericItemTransferService(other.getGenericItemTransferService());
                }
                if (other.hasInreachContactSyncService()) {
                    mergeInreachContactSyncService(other.getInreachContactSyncService());
                }
                if (other.hasHandCalibrationService()) {
                    mergeHandCalibrationService(other.getHandCalibrationService());
                }
                if (other.hasInreachWeatherService()) {
                    mergeInreachWeatherService(other.getInreachWeatherService());
                }
                if (other.hasWindService()) {
                    mergeWindService(other.getWindService());
                }
                if (other.hasSimpleSetupService()) {
                    mergeSimpleSetupService(other.getSimpleSetupService());
                }
                if (other.hasSwitcher()) {
                    mergeSwitcher(other.getSwitcher());
                }
                if (other.hasLaunchMonitorService()) {
                    mergeLaunchMonitorService(other.getLaunchMonitorService());
                }
                if (other.hasSamdService()) {
                    mergeSamdService(other.getSamdService());
                }
                if (other.hasNavigationSyncService()) {
                    mergeNavigationSyncService(other.getNavigationSyncService());
                }
                if (other.hasKidDeviceService()) {
                    mergeKidDeviceService(other.getKidDeviceService());
                }
                // Returns this builder so calls can be chained, as newBuilder(prototype) does with
                // mergeFrom(prototype).
                return this;
            }
        }
    }
}
