package com.garmin.proto.generated;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import java.io.ObjectStreamException;

/**
 * Holder class for the Smart message type.
 */
public final class GDISmartProto {

    /**
     * Message holding up to 41 optional sub-message fields, numbered 1 to 41. Their presence is
     * tracked in two int bitmasks instead of by null checks. The fields are public, so every
     * writer must keep the matching bit and both memo fields consistent with the field values.
     */
    public static final class Smart extends GeneratedMessageLite implements SmartOrBuilder {
        
        /**
         * Presence mask for fields 1 to 32, where bit (n - 1) is set when field n holds a value.
         * For example, field 13 (coreService_) uses 4096, which is 1 << 12. The bit for field 32
         * is the sign bit, so every test compares the masked value with the mask using == instead
         * of checking for a positive result.
         */
        public int bitField0_;
        /**
         * Presence mask for fields 33 to 41, where bit (n - 33) stands for field n. For example,
         * field 38 (launchMonitorService_) uses 32, which is 1 << 5. Bits 9 to 31 are never read
         * in this class.
         */
        public int bitField1_;
        public GDIAntiTheftAlarmProto.AntiTheftAlarmService antiTheftAlarmService_;

        public GDIAudioPromptsProto.AudioPromptsService audioPromptsService_;

        public GDICalendarProto.CalendarService calendarEventsService_;

        public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_;

        public GDIConnectIQHTTPProto.ConnectIQHTTPService connectIqHttpService_;

        public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIqInstalledAppsService_;

        public GDICore.CoreService coreService_;

        public GDICredentials.CredentialsService credentialsService_;

        public GDIDataTransferProto.DataTransferService dataTransferService_;

        public GDIDeviceMessages.DeviceMessageService deviceMessageService_;

        public GDIDeviceStatus.DeviceStatusService deviceStatusService_;

        public GDIEventSharingProto.EventSharingService eventSharing_;

        public GDIExploreSyncProto.ExploreSyncService exploreSyncService_;

        public GDIExpresspayCommand.ExpresspayCommandService expresspayCommandService_;

        public GDIFindMyWatch.FindMyWatchService findMyWatchService_;

        public GDIGenericItemTransferProto.GenericItemTransferService genericItemTransferService_;

        public GDIGroupLiveTrack.GroupLiveTrackService groupLiveTrackService_;

        public GDIHandCalibration.HandCalibrationService handCalibrationService_;

        public GDIHSAData.HSADataService hsaDataService_;

        public GDIIncidentDetectionProto.IncidentDetectionService incidentDetectionService_;

        public GDIInReachContactSync.InReachContactSyncService inreachContactSyncService_;

        public GDIInReachMessaging.InReachMessagingService inreachMessagingService_;

        public GDIInReachTracking.InReachTrackingService inreachTrackingService_;

        public GDIInReachWeather.InReachWeatherService inreachWeatherService_;

        public GDIInstantInput.InstantInputService instantInputService_;

        public GDIInternationalGolf.InternationalGolfService internationalGolfService_;

        public GDIKidDevice.KidDeviceService kidDeviceService_;

        public GDILaunchMonitorProto.Service launchMonitorService_;

        public GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService_;

        public GDILiveTrackProto.LiveTrackService liveTrackService_;

        public GDILTEProto.LTEService lteService_;

        public GDINavigationSyncProto.Service navigationSyncService_;

        public GDISaMD.Service samdService_;

        public GDISimpleSetup.SimpleSetupService simpleSetupService_;

        public GDISmsNotificationProto.SmsNotificationService smsNotificationService_;

        public GDISportProfileSetup.SportProfileSetupService sportProfileSetupService_;

        public GDISwingSensor.SwingSensorService swingSensorService_;

        public GDISwitcherProto.Switcher switcher_;

        public GDIWaypointTransferProto.WaypointTransferService wayPointTransferService_;

        public GDIWifiSetup.WifiSetupService wifiSetupService_;

        public GDIWind.WindService windService_;

        /**
         * Cached result of isInitialized: -1 means not yet checked, 0 means false and 1 means
         * true. Like the size cache, it is never cleared here. Replacing or changing a sub-message
         * after the first check needs a write of -1 first.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * -1 means the size has not been computed yet, and any other value is returned as it is.
         * Nothing in this class resets it. Whoever changes a field or a presence bit after the
         * first getSerializedSize call must set this back to -1, or the old size keeps being
         * reported.
         */
        public int memoizedSerializedSize = -1;

        @Override
        public Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Adds up the encoded length of each present sub-message in field-number order, then
         * caches the total. Only the presence bit decides whether a field counts. An object left
         * in a field whose bit is clear adds nothing. A set bit with a null field is not guarded
         * against here.
         */
        @Override
        public int getSerializedSize() {
            int serializedSize = this.memoizedSerializedSize;
            if (serializedSize != -1) {
                return serializedSize;
            }
            int size = 0;

            if ((this.bitField0_ & 1) == 1) {
                // Each term counts the key, the length prefix and the nested bytes. With a 10-byte
                // calendarEventsService_ this adds 1 + 1 + 10 = 12.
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
            if ((this.bitField0_ & 32768) == 32768) {
                // From field 16 on, the key no longer fits in one byte: (16 << 3) | 2 = 130, which
                // is above 127. Each term from here on carries a 2-byte key, so a 10-byte
                // smsNotificationService_ adds 2 + 1 + 10 = 13.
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
            // Field 32 uses the last bit of bitField0_. The masked value is negative as an int,
            // and the == test still holds.
            if ((this.bitField0_ & 0x80000000) == 0x80000000) {
                size += CodedOutputStream
                        .computeMessageSize(32, this.inreachContactSyncService_);
            }
            // Presence moves to bitField1_ here, and the bit count starts again at bit 0 for field
            // 33.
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

            // A size of 0 is cached as well, so a message with no fields present still stays
            // distinct from the -1 "not computed" marker.
            this.memoizedSerializedSize = size;
            return size;

        }

        /**
         * Getters return the stored reference and never consult the presence bit. Call the
         * matching has method first when absence matters.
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
         * The has methods read the same bits that getSerializedSize and isInitialized test. A
         * field's bit and its field number must stay paired the same way in all three places.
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

        @Override
        public boolean hasInreachContactSyncService() {
            // Tests the sign bit of bitField0_. Comparing with == against the negative mask gives
            // the right answer, while a check for a result greater than zero would not.
            return (this.bitField0_ & 0x80000000) == 0x80000000;
        }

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

        @Override
        public boolean hasKidDeviceService() {
            return (this.bitField1_ & 256) == 256;
        }

        /**
         * A message counts as initialized only when every checked, present sub-message reports
         * itself initialized, and absent fields are skipped. Fields 1, 12, 16, 18, 24, 33, 37, 38
         * and 39 are not examined here even when their bits are set. The first failure is cached
         * as 0 and returned at once, so later fields are not visited.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            // The sub-messages are walked only when no result is cached yet. After that, the
            // stored 0 or 1 is answered without touching any field.
            if (isInitialized == -1) {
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
                // This line is reached only when no checked field failed, which includes the case
                // where no field is present at all.
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            // Any cached value other than 1, which here can only be 0, gives false.
            return (isInitialized != 1) ? false : true;
        }
    }
}
