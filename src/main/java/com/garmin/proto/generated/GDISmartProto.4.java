package com.garmin.proto.generated;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Holder class for the Smart message and its builder. It has no state of its own.
 */
public final class GDISmartProto {

    /**
     * Top-level message that bundles one optional sub-message per device service. Whether each
     * field is present is recorded as a bit in bitField0_ or bitField1_.
     */
    public static final class Smart extends
            GeneratedMessageLite implements SmartOrBuilder {
        /**
         * Holds one presence bit per field, 32 at most. Fields past that continue in bitField1_,
         * starting again at 0x00000001. Bit 31 (0x80000000) is the int sign bit, so a test must
         * compare the masked value with the mask rather than check for a positive result.
         */
        public int bitField0_;
        public int bitField1_;
        /**
         * These fields have no initializer, so they stay null until assigned.
         */
        public GDICalendarProto.CalendarService calendarEventsService_;
        public GDIConnectIQHTTPProto.ConnectIQHTTPService connectIqHttpService_;
        public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIqInstalledAppsService_;
        public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_;
        public GDIDataTransferProto.DataTransferService dataTransferService_;
        public GDIDeviceStatus.DeviceStatusService deviceStatusService_;
        public GDIIncidentDetectionProto.IncidentDetectionService incidentDetectionService_;
        public GDIAudioPromptsProto.AudioPromptsService audioPromptsService_;
        public GDIFindMyWatch.FindMyWatchService findMyWatchService_;
        public GDICore.CoreService coreService_;
        public GDIGroupLiveTrack.GroupLiveTrackService groupLiveTrackService_;
        public GDIInstantInput.InstantInputService instantInputService_;
        public GDIExpresspayCommand.ExpresspayCommandService expresspayCommandService_;
        public GDIHSAData.HSADataService hsaDataService_;
        public GDIExploreSyncProto.ExploreSyncService exploreSyncService_;
        public GDIDeviceMessages.DeviceMessageService deviceMessageService_;
        public GDIAntiTheftAlarmProto.AntiTheftAlarmService antiTheftAlarmService_;
        public GDICredentials.CredentialsService credentialsService_;
        public GDIEventSharingProto.EventSharingService eventSharing_;
        public GDIGenericItemTransferProto.GenericItemTransferService genericItemTransferService_;
        public GDIHandCalibration.HandCalibrationService handCalibrationService_;

        /**
         * Mutable builder for Smart. Each merge method sets its field's presence bit after
         * updating the field. A later merge of the same field then combines with the stored value
         * instead of replacing it.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<Smart, Builder> implements SmartOrBuilder {
            /**
             * Uses the same bit layout as Smart.bitField0_. A merge method's test and its |= must
             * use the same mask, or a second merge would overwrite the first one. For example,
             * after mergeCalendarEventsService and mergeCoreService, bitField0_ is 0x00001001.
             */
            public int bitField0_;
            public int bitField1_;
            /**
             * Builder fields start at their type's shared default instance, never null. The
             * identity checks in the merge methods therefore see the default until something is
             * merged in.
             */
            public GDICalendarProto.CalendarService calendarEventsService_ = GDICalendarProto.CalendarService.getDefaultInstance();
            public GDIConnectIQHTTPProto.ConnectIQHTTPService connectIqHttpService_ = GDIConnectIQHTTPProto.ConnectIQHTTPService.getDefaultInstance();
            public GDIConnectIQInstalledApps.ConnectIQInstalledAppsService connectIqInstalledAppsService_ = GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.getDefaultInstance();
            public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_ = GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.getDefaultInstance();
            public GDIDataTransferProto.DataTransferService dataTransferService_ = GDIDataTransferProto.DataTransferService.getDefaultInstance();
            public GDIDeviceStatus.DeviceStatusService deviceStatusService_ = GDIDeviceStatus.DeviceStatusService.getDefaultInstance();
            public GDIIncidentDetectionProto.IncidentDetectionService incidentDetectionService_ = GDIIncidentDetectionProto.IncidentDetectionService.getDefaultInstance();
            public GDIAudioPromptsProto.AudioPromptsService audioPromptsService_ = GDIAudioPromptsProto.AudioPromptsService.getDefaultInstance();
            public GDIFindMyWatch.FindMyWatchService findMyWatchService_ = GDIFindMyWatch.FindMyWatchService.getDefaultInstance();
            public GDICore.CoreService coreService_ = GDICore.CoreService.getDefaultInstance();
            public GDIGroupLiveTrack.GroupLiveTrackService groupLiveTrackService_ = GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance();
            public GDIExpresspayCommand.ExpresspayCommandService expresspayCommandService_ = GDIExpresspayCommand.ExpresspayCommandService.getDefaultInstance();
            public GDIHSAData.HSADataService hsaDataService_ = GDIHSAData.HSADataService.getDefaultInstance();
            public GDIExploreSyncProto.ExploreSyncService exploreSyncService_ = GDIExploreSyncProto.ExploreSyncService.getDefaultInstance();
            public GDIDeviceMessages.DeviceMessageService deviceMessageService_ = GDIDeviceMessages.DeviceMessageService.getDefaultInstance();
            public GDIAntiTheftAlarmProto.AntiTheftAlarmService antiTheftAlarmService_ = GDIAntiTheftAlarmProto.AntiTheftAlarmService.getDefaultInstance();
            public GDICredentials.CredentialsService credentialsService_ = GDICredentials.CredentialsService.getDefaultInstance();
            public GDIEventSharingProto.EventSharingService eventSharing_ = GDIEventSharingProto.EventSharingService.getDefaultInstance();
            public GDIGenericItemTransferProto.GenericItemTransferService genericItemTransferService_ = GDIGenericItemTransferProto.GenericItemTransferService.getDefaultInstance();
            public GDIHandCalibration.HandCalibrationService handCalibrationService_ = GDIHandCalibration.HandCalibrationService.getDefaultInstance();

            /**
             * Merges calendarService into the calendar events field. If the field is already set
             * and holds something other than the shared default instance, the two are combined by
             * protobuf merge rules. Fields set in the argument overwrite singular values, repeated
             * fields are appended and sub-messages merge recursively.
             */
            public Builder mergeCalendarEventsService(GDICalendarProto.CalendarService calendarService) {
                // The != is a reference comparison. A distinct message equal in content to the
                // default still takes the merge path, which gives the same result as replacing.
                if ((this.bitField0_ & 1) == 1
                        && this.calendarEventsService_ != GDICalendarProto.CalendarService.getDefaultInstance()) {
                    // buildPartial skips the required-field check, so the merged result is stored
                    // even when it is incomplete.
                    this.calendarEventsService_ = GDICalendarProto.CalendarService.newBuilder(this.calendarEventsService_)
                        .mergeFrom(calendarService)
                        .buildPartial();
                } else {
                    // The field is unset or holds the shared default, so there is nothing to keep.
                    // The argument instance itself is stored, not a copy.
                    this.calendarEventsService_ = calendarService;
                }

                // The bit is set on both paths, even when calendarService is the default instance.
                this.bitField0_ |= 1;

                return this;
            }

            /**
             * Follows the same merge-or-replace rule as mergeCalendarEventsService, with presence
             * bit 0x00000002 (bit 1).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00000004 (bit 2).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00000008 (bit 3).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00000040 (bit 6).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00001000 (bit 12). The
             * method order here does not follow the bit order, so check the mask rather than the
             * position.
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
             * Follows the same merge-or-replace rule, with presence bit 0x00000080 (bit 7).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00000100 (bit 8).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00000200 (bit 9).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00000800 (bit 11).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00002000 (bit 13).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00020000 (bit 17). This
             * is higher than the expresspay bit (0x00004000, bit 14) that follows, because masks
             * track field bits, not method order.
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
             * Follows the same merge-or-replace rule, with presence bit 0x00004000 (bit 14).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00080000 (bit 19).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00200000 (bit 21).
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
             * Follows the same merge-or-replace rule, with presence bit 0x00800000 (bit 23).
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
             * Follows the same merge-or-replace rule, with presence bit 0x02000000 (bit 25).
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
             * Follows the same merge-or-replace rule, with presence bit 0x04000000 (bit 26).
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
             * Follows the same merge-or-replace rule, with presence bit 0x20000000 (bit 29). The
             * field name has no "Service" suffix, unlike the others.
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
             * Follows the same merge-or-replace rule, with presence bit 0x40000000 (bit 30).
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
             * Follows the same merge-or-replace rule, but this is the first field tracked in
             * bitField1_. Its mask 0x00000001 has the same value as the calendar events bit, so
             * the two differ only by which word is tested.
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

                // This must write bitField1_. Setting bitField0_ with this mask would mark
                // calendar events as present instead.
                this.bitField1_ |= 0x00000001;
                return this;
            }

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
        }
    }
}
