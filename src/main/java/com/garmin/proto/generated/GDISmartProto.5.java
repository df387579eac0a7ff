package com.garmin.proto.generated;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Holder for the Smart message and its builder.
 */
public final class GDISmartProto {

    /**
     * Lite protobuf message carrying at most one instance of each service sub-message. Which ones
     * are present is recorded in bitField0_ and bitField1_, not by non-null checks.
     */
    public static final class Smart extends
            GeneratedMessageLite implements
            SmartOrBuilder {

        public GDIAntiTheftAlarmProto.AntiTheftAlarmService antiTheftAlarmService_;
        public GDIAudioPromptsProto.AudioPromptsService audioPromptsService_;
        /**
         * Presence bits of the built message, split over two ints as in the Builder. The
         * sub-message fields below are only meaningful where the matching bit is set.
         */
        public int bitField0_;
        public int bitField1_;
        public GDICalendarProto.CalendarService calendarEventsService_;
        public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_;
        public GDIConnectIQHTTPProto.ConnectIQHTTPService connectIqHttpService_;
        public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIqInstalledAppsService_;
        public GDICore.CoreService coreService_;
        public GDICredentials.CredentialsService credentialsService_;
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
         * Mutable builder for Smart. Every sub-message field starts as its type's shared default
         * instance rather than null. Merge methods rely on this when they compare against
         * getDefaultInstance() by reference.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<Smart, Smart.Builder> implements
                SmartOrBuilder {

            /**
             * Presence bits for the builder's sub-messages. Each field owns exactly one bit across
             * bitField0_ and bitField1_. All 32 bits of bitField0_ are taken, so the remaining
             * fields continue in bitField1_ from 0x00000001 upward. A new field must get an unused
             * bit, and its setter and merge method must use the same mask, or presence checks will
             * read another field's state.
             */
            public int bitField0_;
            /**
             * Second presence word. Its masks count from bit 0 again, so 0x00000020 here is
             * overall field bit 37 (32 + 5), not the same field as 0x00000020 in bitField0_ (swing
             * sensor).
             */
            public int bitField1_;
            public GDICalendarProto.CalendarService calendarEventsService_ = GDICalendarProto.CalendarService.getDefaultInstance();
            public GDIConnectIQHTTPProto.ConnectIQHTTPService connectIqHttpService_ = GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance();
            public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIqInstalledAppsService_ = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance();
            public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_ = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance();
            public GDISwingSensor.SwingSensorService swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
            public GDIAudioPromptsProto.AudioPromptsService audioPromptsService_ = GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance();
            public GDIWifiSetup.WifiSetupService wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
            public GDICore.CoreService coreService_ = GDICore.CoreService.getDefaultInstance();
            public GDISmsNotificationProto.SmsNotificationService smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
            public GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
            public GDISportProfileSetup.SportProfileSetupService sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
            public GDILiveTrackProto.LiveTrackService liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
            public GDIWaypointTransferProto.WaypointTransferService wayPointTransferService_ = GDIWaypointTransferProto.WaypointTransferService.getDefaultInstance();
            public GDILTEProto.LTEService lteService_ = GDILTEProto.LTEService.getDefaultInstance();
            public GDIAntiTheftAlarmProto.AntiTheftAlarmService antiTheftAlarmService_ = GDIAntiTheftAlarmProto.AntiTheftAlarmService.getDefaultInstance();
            public GDICredentials.CredentialsService credentialsService_ = GDICredentials.CredentialsService.getDefaultInstance();
            public GDIWind.WindService windService_ = GDIWind.WindService.getDefaultInstance();
            public GDISimpleSetup.SimpleSetupService simpleSetupService_ = GDISimpleSetup.SimpleSetupService.getDefaultInstance();
            public GDISwitcherProto.Switcher switcher_ = GDISwitcherProto.Switcher.getDefaultInstance();
            public GDILaunchMonitorProto.Service launchMonitorService_ = GDILaunchMonitorProto.Service.getDefaultInstance();
            public GDISaMD.Service samdService_ = GDISaMD.Service.getDefaultInstance();
            public GDINavigationSyncProto.Service navigationSyncService_ = GDINavigationSyncProto.Service.getDefaultInstance();


            /**
             * Merges into the current value when one is set, otherwise replaces it.
             */
            public Builder mergeLaunchMonitorService(GDILaunchMonitorProto.Service value) {
                // The has-bit alone is not enough. A field still holding the shared default
                // instance is compared by reference and simply replaced, because merging into an
                // empty message gives the same contents. buildPartial is used so that the merged
                // result is not rejected for unset required fields.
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


            public Builder mergeLiveTrackMessagingService(
                GDILiveTrackMessagingProto.LiveTrackMessagingService value) {

                // Existing sub-message contents are kept and overlaid by value. The has-bit is
                // then set in both branches, so a merge always leaves the field marked present.
                if (((bitField0_ & 0x00010000) == 0x00010000)
                        && liveTrackMessagingService_ != GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance()) {

                    liveTrackMessagingService_ =
                        GDILiveTrackMessagingProto.LiveTrackMessagingService.newBuilder(liveTrackMessagingService_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    liveTrackMessagingService_ = value;
                }

                // Set only after the new value is stored, so the bit never marks a field whose
                // assignment did not happen.
                bitField0_ |= 0x00010000;
                return this;
            }


            public Builder mergeLiveTrackService(GDILiveTrackProto.LiveTrackService value) {
                // Mask 0x00100000 (bit 20) belongs to the live track service only. Live track
                // messaging uses 0x00010000 (bit 16), so the two must not be swapped.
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


            public Builder mergeLteService(GDILTEProto.LTEService value) {
                // LTE uses bitField0_ bit 24 (0x01000000). Bit 25 (0x02000000) belongs to the
                // anti-theft alarm service.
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


            public Builder mergeNavigationSyncService(GDINavigationSyncProto.Service value) {
                // Navigation sync is bit 7 of bitField1_ (overall bit 39), while samd is bit 6.
                // The merge test and the final OR must use the same mask.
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
             * Merges field by field when a non-default samd value is already present (bitField1_
             * bit 6), otherwise stores value as is.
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
             * Simple setup presence is bitField1_ 0x00000008 (bit 3). The has-bit is set after
             * either branch.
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
             * SMS notification presence is bitField0_ 0x00008000 (bit 15).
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


            public Builder mergeSportProfileSetupService(
                GDISportProfileSetup.SportProfileSetupService value) {

                // Sport profile setup uses bitField0_ bit 18 (0x00040000). Only a present,
                // non-default current value is merged into.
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


            public Builder mergeSwingSensorService(GDISwingSensor.SwingSensorService value) {
                // Swing sensor is bit 5 of bitField0_. The same numeric mask in bitField1_ belongs
                // to the launch monitor service.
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


            public Builder mergeSwitcher(GDISwitcherProto.Switcher value) {
                // Switcher uses bitField1_ bit 4 (0x00000010).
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


            public Builder mergeWayPointTransferService(
                GDIWaypointTransferProto.WaypointTransferService value) {

                // Waypoint transfer uses bitField0_ bit 22 (0x00400000).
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


            public Builder mergeWifiSetupService(GDIWifiSetup.WifiSetupService value) {
                // Wifi setup uses bitField0_ bit 10 (0x00000400).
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


            public Builder mergeWindService(GDIWind.WindService value) {
                // Wind uses bitField1_ bit 2 (0x00000004).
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
             * Setters replace the whole sub-message instead of merging. A null value throws
             * NullPointerException before anything is assigned, so a failed call leaves both the
             * field and its has-bit unchanged.
             */
            public Builder setAntiTheftAlarmService(GDIAntiTheftAlarmProto.AntiTheftAlarmService value) {

                // Checked first, so that no partial state change happens on a rejected value.
                if (value == null) {
                    throw new NullPointerException();
                }
                antiTheftAlarmService_ = value;
                bitField0_ |= 0x02000000;
                return this;
            }


            public Builder setAudioPromptsService(GDIAudioPromptsProto.AudioPromptsService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                audioPromptsService_ = value;
                bitField0_ |= 0x00000200;
                return this;
            }


            public Builder setCalendarEventsService(GDICalendarProto.CalendarService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                calendarEventsService_ = value;
                bitField0_ |= 0x00000001;
                return this;
            }


            public Builder setConnectIqAppSettingsService(GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                connectIqAppSettingsService_ = value;
                bitField0_ |= 0x00000008;
                return this;
            }


            public Builder setConnectIqHttpService(GDIConnectIQHTTPProto.ConnectIQHTTPService value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                connectIqHttpService_ = value;
                // The literal 2 is mask 0x00000002, bit 1 of bitField0_, reserved for the
                // ConnectIQ HTTP service.
                bitField0_ |= 2;
                return this;
            }


            public Builder setConnectIqInstalledAppsService(
                GDIConnectIQInstalledApps.ConnectIQInstalledAppsService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                connectIqInstalledAppsService_ = value;
                bitField0_ |= 0x00000004;
                return this;
            }


            public Builder setCoreService(GDICore.CoreService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                coreService_ = value;
                bitField0_ |= 0x00001000;
                return this;
            }


            public Builder setCredentialsService(GDICredentials.CredentialsService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                credentialsService_ = value;
                bitField0_ |= 0x04000000;
                return this;
            }


            public Builder setDataTransferService(GDIDataTransferProto.DataTransferService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                dataTransferService_ = value;
                bitField0_ |= 0x00000040;
                return this;
            }


            public Builder setDeviceMessageService(GDIDeviceMessages.DeviceMessageService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                deviceMessageService_ = value;
                bitField0_ |= 0x00800000;
                return this;
            }


            public Builder setDeviceStatusService(GDIDeviceStatus.DeviceStatusService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                deviceStatusService_ = value;
                bitField0_ |= 0x00000080;
                return this;
            }


            public Builder setEventSharing(GDIEventSharingProto.EventSharingService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                eventSharing_ = value;
                bitField0_ |= 0x20000000;
                return this;
            }


            public Builder setExploreSyncService(GDIExploreSyncProto.ExploreSyncService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                exploreSyncService_ = value;
                bitField0_ |= 0x00200000;
                return this;
            }


            public Builder setExpresspayCommandService(
                GDIExpresspayCommand.ExpresspayCommandService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                expresspayCommandService_ = value;
                bitField0_ |= 0x00004000;
                return this;
            }


            public Builder setFindMyWatchService(GDIFindMyWatch.FindMyWatchService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                findMyWatchService_ = value;
                bitField0_ |= 0x00000800;
                return this;
            }


            public Builder setGenericItemTransferService(
                GDIGenericItemTransferProto.GenericItemTransferService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                genericItemTransferService_ = value;
                // Bit 30 of bitField0_. Together with bit 31 this completes the first presence
                // word.
                bitField0_ |= 0x40000000;
                return this;
            }


            public Builder setGroupLiveTrackService(GDIGroupLiveTrack.GroupLiveTrackService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                groupLiveTrackService_ = value;
                bitField0_ |= 0x00002000;
                return this;
            }


            public Builder setHandCalibrationService(GDIHandCalibration.HandCalibrationService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                handCalibrationService_ = value;
                // First field placed in the second presence word (bitField1_ bit 0, overall bit
                // 32).
                bitField1_ |= 0x00000001;
                return this;
            }


            public Builder setHsaDataService(GDIHSAData.HSADataService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                hsaDataService_ = value;
                bitField0_ |= 0x00080000;
                return this;
            }


            public Builder setIncidentDetectionService(
                GDIIncidentDetectionProto.IncidentDetectionService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                incidentDetectionService_ = value;
                bitField0_ |= 0x00000100;
                return this;
            }


            public Builder setInreachContactSyncService(
                GDIInReachContactSync.InReachContactSyncService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                inreachContactSyncService_ = value;
                // 0x80000000 is bit 31, the sign bit of an int. Once this field is set, bitField0_
                // is negative. Presence must therefore be tested as (bitField0_ & mask) == mask,
                // as the merge methods do, never with a comparison against zero.
                bitField0_ |= 0x80000000;
                return this;
            }


            public Builder setInreachMessagingService(GDIInReachMessaging.InReachMessagingService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                inreachMessagingService_ = value;
                bitField0_ |= 0x10000000;
                return this;
            }


            public Builder setInreachTrackingService(GDIInReachTracking.InReachTrackingService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                inreachTrackingService_ = value;
                bitField0_ |= 0x08000000;
                return this;
            }


            public Builder setInreachWeatherService(GDIInReachWeather.InReachWeatherService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                inreachWeatherService_ = value;
                // Inreach weather is bitField1_ bit 1. The other inreach services sit in
                // bitField0_ bits 27, 28 and 31.
                bitField1_ |= 0x00000002;
                return this;
            }


            public Builder setInstantInputService(GDIInstantInput.InstantInputService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                instantInputService_ = value;
                bitField0_ |= 0x00020000;
                return this;
            }


            public Builder setInternationalGolfService(
                GDIInternationalGolf.InternationalGolfService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                internationalGolfService_ = value;
                bitField0_ |= 0x00000010;
                return this;
            }


            public Builder setKidDeviceService(GDIKidDevice.KidDeviceService value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                kidDeviceService_ = value;
                // Highest bit used so far in bitField1_ (0x00000100, bit 8, overall bit 40). A
                // further field would take 0x00000200.
                bitField1_ |= 0x00000100;
                return this;
            }


            public Builder setLaunchMonitorService(GDILaunchMonitorProto.Service value) {

                if (value == null) {
                    throw new NullPointerException();
                }
                launchMonitorService_ = value;
                // Same mask as in mergeLaunchMonitorService. A later merge on this builder will
                // therefore combine with this value instead of replacing it, unless the value is
                // the default instance.
                bitField1_ |= 0x00000020;
                return this;
            }
        }
    }
}
