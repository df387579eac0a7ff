package com.garmin.proto.generated;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Holds no state of its own; it only encloses the Smart message type and its builder.
 */
public final class GDISmartProto {

    /**
     * Message with one optional sub-message per service. Whether a field counts as present is read
     * from bitField0_ and bitField1_, which buildPartial fills, not from the field value itself.
     */
    public static final class Smart extends GeneratedMessageLite implements SmartOrBuilder {
        /**
         * Holds 32 presence bits, one per field, from calendarEventsService_ at 0x00000001 through
         * inreachContactSyncService_ at 0x80000000. The top bit is the int sign bit, so this word
         * is negative whenever that last field is present.
         */
        public int bitField0_;
        /**
         * Only the low nine bits are used, from handCalibrationService_ at 0x001 through
         * kidDeviceService_ at 0x100. buildPartial never sets anything above 0x100 here.
         */
        public int bitField1_;

        public GDISwingSensor.SwingSensorService swingSensorService_;

        public GDIWifiSetup.WifiSetupService wifiSetupService_;

        public GDISmsNotificationProto.SmsNotificationService smsNotificationService_;

        public GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService_;

        public GDISportProfileSetup.SportProfileSetupService sportProfileSetupService_;

        public GDILiveTrackProto.LiveTrackService liveTrackService_;

        public GDIWaypointTransferProto.WaypointTransferService wayPointTransferService_;

        public GDILTEProto.LTEService lteService_;

        public GDIWind.WindService windService_;

        public GDISimpleSetup.SimpleSetupService simpleSetupService_;

        public GDISwitcherProto.Switcher switcher_;

        public GDINavigationSyncProto.Service navigationSyncService_;

        public GDISaMD.Service samdService_;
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

        /**
         * Keeps its own bitmaps and field values, and nothing reaches a Smart until build or
         * buildPartial runs. Each field's mask must be the same in its setter, in buildPartial and
         * in clear. If they disagree, a set field reads as absent in the message, or a different
         * field reads as present.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<
                Smart, Builder> implements SmartOrBuilder {
            /**
             * Null is rejected before any state changes, so a failed call leaves the builder as it
             * was. Calling a setter again replaces the earlier value, and its bit simply stays
             * set.
             */
            public Builder setSwitcher(final GDISwitcherProto.Switcher value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                switcher_ = value;

                // Marks the field present even when value is the default instance, because
                // presence comes from this bit and not from comparing against the default.
                // switcher_ lives in the second bitmap at 0x10, the same mask buildPartial and
                // clear use for it.
                bitField1_ |= 0x00000010;
                return this;
            }

            public Builder setSwingSensorService(final GDISwingSensor.SwingSensorService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                swingSensorService_ = value;

                bitField0_ |= 0x00000020;
                return this;
            }

            public Builder setWifiSetupService(final GDIWifiSetup.WifiSetupService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                wifiSetupService_ = value;

                bitField0_ |= 0x00000400;
                return this;
            }

            public Builder setSmsNotificationService(final GDISmsNotificationProto.SmsNotificationService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                smsNotificationService_ = value;

                bitField0_ |= 0x00008000;
                return this;
            }

            public Builder setSimpleSetupService(final GDISimpleSetup.SimpleSetupService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                simpleSetupService_ = value;

                // simpleSetupService_ is one of the few setters here that writes the second
                // bitmap, at 0x08. Writing bitField0_ instead would mark an unrelated field
                // present.
                bitField1_ |= 0x00000008;
                return this;
            }

            public Builder setLiveTrackMessagingService(final GDILiveTrackMessagingProto.LiveTrackMessagingService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                liveTrackMessagingService_ = value;

                bitField0_ |= 0x00010000;
                return this;
            }

            public Builder setSportProfileSetupService(final GDISportProfileSetup.SportProfileSetupService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                sportProfileSetupService_ = value;

                bitField0_ |= 0x00040000;
                return this;
            }

            public Builder setLiveTrackService(final GDILiveTrackProto.LiveTrackService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                liveTrackService_ = value;

                bitField0_ |= 0x00100000;
                return this;
            }

            public Builder setWayPointTransferService(final GDIWaypointTransferProto.WaypointTransferService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                wayPointTransferService_ = value;

                bitField0_ |= 0x00400000;
                return this;
            }

            public Builder setLteService(final GDILTEProto.LTEService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                lteService_ = value;

                bitField0_ |= 0x01000000;
                return this;
            }

            public Builder setWindService(final GDIWind.WindService value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                windService_ = value;

                // windService_ sits in the second bitmap at 0x04, while lteService_ sits in the
                // first at 0x01000000. The word matters as much as the mask.
                bitField1_ |= 0x00000004;
                return this;
            }

            public Builder setSamdService(final GDISaMD.Service value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                samdService_ = value;

                bitField1_ |= 0x00000040;
                return this;
            }

            public Builder setNavigationSyncService(final GDINavigationSyncProto.Service value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                navigationSyncService_ = value;

                bitField1_ |= 0x00000080;
                return this;
            }

            public int bitField0_;
            public int bitField1_;
            /**
             * These start as default instances and never as null. That lets buildPartial copy them
             * without checks, and an untouched field reaches the message as its default with its
             * presence bit clear.
             */
            public GDISwingSensor.SwingSensorService swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
            public GDIWifiSetup.WifiSetupService wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
            public GDISmsNotificationProto.SmsNotificationService smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
            public GDILiveTrackMessagingProto.LiveTrackMessagingService liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
            public GDISportProfileSetup.SportProfileSetupService sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
            public GDILiveTrackProto.LiveTrackService liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
            public GDIWaypointTransferProto.WaypointTransferService wayPointTransferService_ = GDIWaypointTransferProto.WaypointTransferService.getDefaultInstance();
            public GDILTEProto.LTEService lteService_ = GDILTEProto.LTEService.getDefaultInstance();
            public GDIWind.WindService windService_ = GDIWind.WindService.getDefaultInstance();
            public GDISimpleSetup.SimpleSetupService simpleSetupService_ = GDISimpleSetup.SimpleSetupService.getDefaultInstance();
            public GDISwitcherProto.Switcher switcher_ = GDISwitcherProto.Switcher.getDefaultInstance();
            public GDISaMD.Service samdService_ = GDISaMD.Service.getDefaultInstance();
            public GDINavigationSyncProto.Service navigationSyncService_ = GDINavigationSyncProto.Service.getDefaultInstance();

            @Override
            public Smart build() {
                // buildPartial performs no initialization check; build adds it on top and returns
                // the same object when the check passes.
                final Smart result = buildPartial();
                if (!result.isInitialized()) {
                    // newUninitializedMessageException only returns the exception, which is why it
                    // is thrown explicitly. The unchecked exception carries the partially built
                    // message.
                    throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            // Copies every field and its presence bit into the new message.
            @Override
            public Smart buildPartial() {
                // The result is created before any bits are worked out. Its two bitmap words are
                // overwritten at the end, so anything the constructor put there does not survive.
                final Smart result = new Smart(this);
                int from_bitField0_ = bitField0_;
                int from_bitField1_ = bitField1_;
                // Both words start at zero, so the result carries only the bits tested below. Any
                // other bit set in the builder is dropped rather than passed through.
                int to_bitField0_ = 0;
                int to_bitField1_ = 0;
                // Each presence test is paired with the assignment that follows it, here 0x1 with
                // calendarEventsService_. The field value is copied whether or not its bit is set,
                // so an absent field still carries whatever the builder holds.
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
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
                // The literal 0x80000000 is a negative int (Integer.MIN_VALUE). The & and ==
                // comparison still isolates just the sign bit without any widening to long.
                if (((from_bitField0_ & 0x80000000) == 0x80000000)) {
                    to_bitField0_ |= 0x80000000;
                }
                result.inreachContactSyncService_ = inreachContactSyncService_;
                // Masks restart at 0x1 in the second word. handCalibrationService_ here is the
                // 33rd field, not a repeat of calendarEventsService_.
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
                // The launchMonitorService_ value is copied together with its bit, 0x20 in the
                // second word.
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
                // The bitmaps are stored only after every field is copied. For example, a builder
                // that had only setLteService and setWindService called yields bitField0_
                // 0x01000000 and bitField1_ 0x00000004.
                result.bitField0_ = to_bitField0_;
                result.bitField1_ = to_bitField1_;
                return result;
            }

            @Override
            public Builder clear() {
                // super.clear runs first, then every field is reset and its bit cleared. A reused
                // builder therefore builds the same message as a fresh one.
                super.clear();

                calendarEventsService_ = GDICalendarProto.CalendarService.getDefaultInstance();
                // Every reset is followed by clearing that field's own mask, in the same field
                // order as buildPartial. Resetting the value but leaving the bit would report a
                // default value as present.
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
                // ~0x80000000 is 0x7FFFFFFF, so this clears only the sign bit that marks
                // inreachContactSyncService_.
                bitField0_ = (bitField0_ & ~0x80000000);
                handCalibrationService_ = GDIHandCalibration.HandCalibrationService.getDefaultInstance();
                // The second word starts here, again from mask 0x1.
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
                // After this line bits 0x001 to 0x100 of bitField1_ are zero. Higher bits of that
                // word are left alone, but buildPartial ignores them anyway.
                bitField1_ = (bitField1_ & ~0x00000100);
                return this;
            }

            @Override
            public Smart getDefaultInstanceForType() {
                return Smart.getDefaultInstance();
            }
        }
    }
}
