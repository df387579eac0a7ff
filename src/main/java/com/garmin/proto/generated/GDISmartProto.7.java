package com.garmin.proto.generated;

/**
 * This outer class only holds the Smart message and its accessor interface and keeps no state of
 * its own.
 */
public final class GDISmartProto {
  /**
   * This read-only view is shared by Smart and Smart.Builder. Each service is a pair: has...
   * reports whether the field was set, and get... should be guarded by it, since the getter alone
   * cannot tell an unset field from an empty one.
   */
  public interface SmartOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * Accessor pairs follow field-number order, 1 to 41, matching the parse cases in the builder;
     * this pair is field 1, tag 10.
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

    boolean hasInreachMessagingService();
    com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService getInreachMessagingService();

    /**
     * Field 30, tag 242. Its accessors lack the Service suffix the other pairs carry, so callers
     * must use the names as they stand.
     */
    boolean hasEventSharing();
    com.garmin.proto.generated.GDIEventSharingProto.EventSharingService getEventSharing();

    boolean hasGenericItemTransferService();
    com.garmin.proto.generated.GDIGenericItemTransferProto.GenericItemTransferService getGenericItemTransferService();

    boolean hasInreachContactSyncService();
    com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService getInreachContactSyncService();

    boolean hasHandCalibrationService();
    com.garmin.proto.generated.GDIHandCalibration.HandCalibrationService getHandCalibrationService();

    boolean hasInreachWeatherService();
    com.garmin.proto.generated.GDIInReachWeather.InReachWeatherService getInreachWeatherService();

    boolean hasWindService();
    com.garmin.proto.generated.GDIWind.WindService getWindService();

    boolean hasSimpleSetupService();
    com.garmin.proto.generated.GDISimpleSetup.SimpleSetupService getSimpleSetupService();

    /**
     * Field 37, tag 298. Like EventSharing, its accessors are named after the message rather than
     * a service.
     */
    boolean hasSwitcher();
    com.garmin.proto.generated.GDISwitcherProto.Switcher getSwitcher();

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
   */
  public  static final class Smart extends
      com.google.protobuf.GeneratedMessageLite<
          Smart, Smart.Builder> implements
      SmartOrBuilder {
        /**
         * This mutable counterpart of Smart implements SmartOrBuilder so the parse loop can test
         * and read a field through has.../get... before overwriting it.
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
              Smart, Builder> implements
            SmartOrBuilder {

          // Reads fields from the stream, merging each service message into any value already set.
          @Override
          public Builder mergeFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
            // The loop handles one field per pass until end of input or an end-group tag. Since
            // each case deals with exactly one field, a message may repeat a field any number of
            // times and every copy is folded in.
            while (true) {
              // A tag packs the field number and wire type as (field << 3) | type. Every service
              // field here uses wire type 2, length-delimited, so field 1 arrives as 10 and field
              // 41 as 330.
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 once the input is exhausted, so this is the normal exit for a
                // message that ends without a group marker.
                case 0:
                  return this;
                // Field 1, CalendarService. Every case below repeats this same pattern for its own
                // field: a fresh sub-builder, a merge of any existing value, a read from the wire,
                // then a store.
                case 10: {
                  com.garmin.proto.generated.GDICalendarProto.CalendarService.Builder subBuilder = com.garmin.proto.generated.GDICalendarProto.CalendarService.newBuilder();
                  // Copying the current value in first gives repeated occurrences merge semantics.
                  // If a stream carries field 1 twice, scalars from the second copy win and nested
                  // repeated fields from both copies are kept. Reading first and merging the old
                  // value afterwards would let stale values win, and dropping this step would let
                  // the last copy replace the first outright.
                  if (hasCalendarEventsService()) {
                    subBuilder.mergeFrom(getCalendarEventsService());
                  }
                  // This reads the length prefix and then only that many bytes into subBuilder. A
                  // length that runs past the end of input throws an IOException instead of
                  // spilling into the next field.
                  input.readMessage(subBuilder, extensionRegistry);
                  // buildPartial skips the required-field check, so a sub-message missing required
                  // fields is stored at this point rather than rejected.
                  setCalendarEventsService(subBuilder.buildPartial());
                  continue;
                }
                // Field 2. Tags rise by 8 per field because the low three bits hold the wire type.
                case 18: {
                  com.garmin.proto.generated.GDIConnectIQHTTPProto.ConnectIQHTTPService.Builder subBuilder = com.garmin.proto.generated.GDIConnectIQHTTPProto.ConnectIQHTTPService.newBuilder();
                  if (hasConnectIqHttpService()) {
                    subBuilder.mergeFrom(getConnectIqHttpService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setConnectIqHttpService(subBuilder.buildPartial());
                  continue;
                }
                case 26: {
                  com.garmin.proto.generated.GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.Builder subBuilder = com.garmin.proto.generated.GDIConnectIQInstalledApps.ConnectIQInstalledAppsService.newBuilder();
                  if (hasConnectIqInstalledAppsService()) {
                    subBuilder.mergeFrom(getConnectIqInstalledAppsService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setConnectIqInstalledAppsService(subBuilder.buildPartial());
                  continue;
                }
                case 34: {
                  com.garmin.proto.generated.GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.Builder subBuilder = com.garmin.proto.generated.GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService.newBuilder();
                  if (hasConnectIqAppSettingsService()) {
                    subBuilder.mergeFrom(getConnectIqAppSettingsService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setConnectIqAppSettingsService(subBuilder.buildPartial());
                  continue;
                }
                case 42: {
                  com.garmin.proto.generated.GDIInternationalGolf.InternationalGolfService.Builder subBuilder = com.garmin.proto.generated.GDIInternationalGolf.InternationalGolfService.newBuilder();
                  if (hasInternationalGolfService()) {
                    subBuilder.mergeFrom(getInternationalGolfService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInternationalGolfService(subBuilder.buildPartial());
                  continue;
                }
                case 50: {
                  com.garmin.proto.generated.GDISwingSensor.SwingSensorService.Builder subBuilder = com.garmin.proto.generated.GDISwingSensor.SwingSensorService.newBuilder();
                  if (hasSwingSensorService()) {
                    subBuilder.mergeFrom(getSwingSensorService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSwingSensorService(subBuilder.buildPartial());
                  continue;
                }
                case 58: {
                  com.garmin.proto.generated.GDIDataTransferProto.DataTransferService.Builder subBuilder = com.garmin.proto.generated.GDIDataTransferProto.DataTransferService.newBuilder();
                  if (hasDataTransferService()) {
                    subBuilder.mergeFrom(getDataTransferService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setDataTransferService(subBuilder.buildPartial());
                  continue;
                }
                case 66: {
                  com.garmin.proto.generated.GDIDeviceStatus.DeviceStatusService.Builder subBuilder = com.garmin.proto.generated.GDIDeviceStatus.DeviceStatusService.newBuilder();
                  if (hasDeviceStatusService()) {
                    subBuilder.mergeFrom(getDeviceStatusService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setDeviceStatusService(subBuilder.buildPartial());
                  continue;
                }
                case 74: {
                  com.garmin.proto.generated.GDIIncidentDetectionProto.IncidentDetectionService.Builder subBuilder = com.garmin.proto.generated.GDIIncidentDetectionProto.IncidentDetectionService.newBuilder();
                  if (hasIncidentDetectionService()) {
                    subBuilder.mergeFrom(getIncidentDetectionService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setIncidentDetectionService(subBuilder.buildPartial());
                  continue;
                }
                case 82: {
                  com.garmin.proto.generated.GDIAudioPromptsProto.AudioPromptsService.Builder subBuilder = com.garmin.proto.generated.GDIAudioPromptsProto.AudioPromptsService.newBuilder();
                  if (hasAudioPromptsService()) {
                    subBuilder.mergeFrom(getAudioPromptsService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setAudioPromptsService(subBuilder.buildPartial());
                  continue;
                }
                case 90: {
                  com.garmin.proto.generated.GDIWifiSetup.WifiSetupService.Builder subBuilder = com.garmin.proto.generated.GDIWifiSetup.WifiSetupService.newBuilder();
                  if (hasWifiSetupService()) {
                    subBuilder.mergeFrom(getWifiSetupService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setWifiSetupService(subBuilder.buildPartial());
                  continue;
                }
                case 98: {
                  com.garmin.proto.generated.GDIFindMyWatch.FindMyWatchService.Builder subBuilder = com.garmin.proto.generated.GDIFindMyWatch.FindMyWatchService.newBuilder();
                  if (hasFindMyWatchService()) {
                    subBuilder.mergeFrom(getFindMyWatchService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setFindMyWatchService(subBuilder.buildPartial());
                  continue;
                }
                case 106: {
                  com.garmin.proto.generated.GDICore.CoreService.Builder subBuilder = com.garmin.proto.generated.GDICore.CoreService.newBuilder();
                  if (hasCoreService()) {
                    subBuilder.mergeFrom(getCoreService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setCoreService(subBuilder.buildPartial());
                  continue;
                }
                case 114: {
                  com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.Builder subBuilder = com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.newBuilder();
                  if (hasGroupLiveTrackService()) {
                    subBuilder.mergeFrom(getGroupLiveTrackService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setGroupLiveTrackService(subBuilder.buildPartial());
                  continue;
                }
                case 122: {
                  com.garmin.proto.generated.GDIExpresspayCommand.ExpresspayCommandService.Builder subBuilder = com.garmin.proto.generated.GDIExpresspayCommand.ExpresspayCommandService.newBuilder();
                  if (hasExpresspayCommandService()) {
                    subBuilder.mergeFrom(getExpresspayCommandService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setExpresspayCommandService(subBuilder.buildPartial());
                  continue;
                }
                // From field 16 on, tags exceed 127 and take two varint bytes: 130 is sent as 0x82
                // 0x01. The switch matches the decoded int, so the byte length makes no difference
                // here.
                case 130: {
                  com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.Builder subBuilder = com.garmin.proto.generated.GDISmsNotificationProto.SmsNotificationService.newBuilder();
                  if (hasSmsNotificationService()) {
                    subBuilder.mergeFrom(getSmsNotificationService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSmsNotificationService(subBuilder.buildPartial());
                  continue;
                }
                case 138: {
                  com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackMessagingProto.LiveTrackMessagingService.newBuilder();
                  if (hasLiveTrackMessagingService()) {
                    subBuilder.mergeFrom(getLiveTrackMessagingService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setLiveTrackMessagingService(subBuilder.buildPartial());
                  continue;
                }
                case 146: {
                  com.garmin.proto.generated.GDIInstantInput.InstantInputService.Builder subBuilder = com.garmin.proto.generated.GDIInstantInput.InstantInputService.newBuilder();
                  if (hasInstantInputService()) {
                    subBuilder.mergeFrom(getInstantInputService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInstantInputService(subBuilder.buildPartial());
                  continue;
                }
                case 154: {
                  com.garmin.proto.generated.GDISportProfileSetup.SportProfileSetupService.Builder subBuilder = com.garmin.proto.generated.GDISportProfileSetup.SportProfileSetupService.newBuilder();
                  if (hasSportProfileSetupService()) {
                    subBuilder.mergeFrom(getSportProfileSetupService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSportProfileSetupService(subBuilder.buildPartial());
                  continue;
                }
                case 162: {
                  com.garmin.proto.generated.GDIHSAData.HSADataService.Builder subBuilder = com.garmin.proto.generated.GDIHSAData.HSADataService.newBuilder();
                  if (hasHsaDataService()) {
                    subBuilder.mergeFrom(getHsaDataService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setHsaDataService(subBuilder.buildPartial());
                  continue;
                }
                case 170: {
                  com.garmin.proto.generated.GDILiveTrackProto.LiveTrackService.Builder subBuilder = com.garmin.proto.generated.GDILiveTrackProto.LiveTrackService.newBuilder();
                  if (hasLiveTrackService()) {
                    subBuilder.mergeFrom(getLiveTrackService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setLiveTrackService(subBuilder.buildPartial());
                  continue;
                }
                case 178: {
                  com.garmin.proto.generated.GDIExploreSyncProto.ExploreSyncService.Builder subBuilder = com.garmin.proto.generated.GDIExploreSyncProto.ExploreSyncService.newBuilder();
                  if (hasExploreSyncService()) {
                    subBuilder.mergeFrom(getExploreSyncService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setExploreSyncService(subBuilder.buildPartial());
                  continue;
                }
                case 186: {
                  com.garmin.proto.generated.GDIWaypointTransferProto.WaypointTransferService.Builder subBuilder = com.garmin.proto.generated.GDIWaypointTransferProto.WaypointTransferService.newBuilder();
                  if (hasWayPointTransferService()) {
                    subBuilder.mergeFrom(getWayPointTransferService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setWayPointTransferService(subBuilder.buildPartial());
                  continue;
                }
                case 194: {
                  com.garmin.proto.generated.GDIDeviceMessages.DeviceMessageService.Builder subBuilder = com.garmin.proto.generated.GDIDeviceMessages.DeviceMessageService.newBuilder();
                  if (hasDeviceMessageService()) {
                    subBuilder.mergeFrom(getDeviceMessageService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setDeviceMessageService(subBuilder.buildPartial());
                  continue;
                }
                case 202: {
                  com.garmin.proto.generated.GDILTEProto.LTEService.Builder subBuilder = com.garmin.proto.generated.GDILTEProto.LTEService.newBuilder();
                  if (hasLteService()) {
                    subBuilder.mergeFrom(getLteService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setLteService(subBuilder.buildPartial());
                  continue;
                }
                case 210: {
                  com.garmin.proto.generated.GDIAntiTheftAlarmProto.AntiTheftAlarmService.Builder subBuilder = com.garmin.proto.generated.GDIAntiTheftAlarmProto.AntiTheftAlarmService.newBuilder();
                  if (hasAntiTheftAlarmService()) {
                    subBuilder.mergeFrom(getAntiTheftAlarmService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setAntiTheftAlarmService(subBuilder.buildPartial());
                  continue;
                }
                case 218: {
                  com.garmin.proto.generated.GDICredentials.CredentialsService.Builder subBuilder = com.garmin.proto.generated.GDICredentials.CredentialsService.newBuilder();
                  if (hasCredentialsService()) {
                    subBuilder.mergeFrom(getCredentialsService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setCredentialsService(subBuilder.buildPartial());
                  continue;
                }
                case 226: {
                  com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService.Builder subBuilder = com.garmin.proto.generated.GDIInReachTracking.InReachTrackingService.newBuilder();
                  if (hasInreachTrackingService()) {
                    subBuilder.mergeFrom(getInreachTrackingService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInreachTrackingService(subBuilder.buildPartial());
                  continue;
                }
                case 234: {
                  com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService.Builder subBuilder = com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService.newBuilder();
                  if (hasInreachMessagingService()) {
                    subBuilder.mergeFrom(getInreachMessagingService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInreachMessagingService(subBuilder.buildPartial());
                  continue;
                }
                case 242: {
                  com.garmin.proto.generated.GDIEventSharingProto.EventSharingService.Builder subBuilder = com.garmin.proto.generated.GDIEventSharingProto.EventSharingService.newBuilder();
                  if (hasEventSharing()) {
                    subBuilder.mergeFrom(getEventSharing());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setEventSharing(subBuilder.buildPartial());
                  continue;
                }
                case 250: {
                  com.garmin.proto.generated.GDIGenericItemTransferProto.GenericItemTransferService.Builder subBuilder = com.garmin.proto.generated.GDIGenericItemTransferProto.GenericItemTransferService.newBuilder();
                  if (hasGenericItemTransferService()) {
                    subBuilder.mergeFrom(getGenericItemTransferService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setGenericItemTransferService(subBuilder.buildPartial());
                  continue;
                }
                case 258: {
                  com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService.Builder subBuilder = com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService.newBuilder();
                  if (hasInreachContactSyncService()) {
                    subBuilder.mergeFrom(getInreachContactSyncService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInreachContactSyncService(subBuilder.buildPartial());
                  continue;
                }
                case 266: {
                  com.garmin.proto.generated.GDIHandCalibration.HandCalibrationService.Builder subBuilder = com.garmin.proto.generated.GDIHandCalibration.HandCalibrationService.newBuilder();
                  if (hasHandCalibrationService()) {
                    subBuilder.mergeFrom(getHandCalibrationService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setHandCalibrationService(subBuilder.buildPartial());
                  continue;
                }
                case 274: {
                  com.garmin.proto.generated.GDIInReachWeather.InReachWeatherService.Builder subBuilder = com.garmin.proto.generated.GDIInReachWeather.InReachWeatherService.newBuilder();
                  if (hasInreachWeatherService()) {
                    subBuilder.mergeFrom(getInreachWeatherService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setInreachWeatherService(subBuilder.buildPartial());
                  continue;
                }
                case 282: {
                  com.garmin.proto.generated.GDIWind.WindService.Builder subBuilder = com.garmin.proto.generated.GDIWind.WindService.newBuilder();
                  if (hasWindService()) {
                    subBuilder.mergeFrom(getWindService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setWindService(subBuilder.buildPartial());
                  continue;
                }
                case 290: {
                  com.garmin.proto.generated.GDISimpleSetup.SimpleSetupService.Builder subBuilder = com.garmin.proto.generated.GDISimpleSetup.SimpleSetupService.newBuilder();
                  if (hasSimpleSetupService()) {
                    subBuilder.mergeFrom(getSimpleSetupService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSimpleSetupService(subBuilder.buildPartial());
                  continue;
                }
                case 298: {
                  com.garmin.proto.generated.GDISwitcherProto.Switcher.Builder subBuilder = com.garmin.proto.generated.GDISwitcherProto.Switcher.newBuilder();
                  if (hasSwitcher()) {
                    subBuilder.mergeFrom(getSwitcher());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSwitcher(subBuilder.buildPartial());
                  continue;
                }
                // LaunchMonitor, SaMD and NavigationSync all name their message Service, so only
                // the outer class tells these three cases apart. Shortening the type names would
                // make them clash.
                case 306: {
                  com.garmin.proto.generated.GDILaunchMonitorProto.Service.Builder subBuilder = com.garmin.proto.generated.GDILaunchMonitorProto.Service.newBuilder();
                  if (hasLaunchMonitorService()) {
                    subBuilder.mergeFrom(getLaunchMonitorService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setLaunchMonitorService(subBuilder.buildPartial());
                  continue;
                }
                case 314: {
                  com.garmin.proto.generated.GDISaMD.Service.Builder subBuilder = com.garmin.proto.generated.GDISaMD.Service.newBuilder();
                  if (hasSamdService()) {
                    subBuilder.mergeFrom(getSamdService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setSamdService(subBuilder.buildPartial());
                  continue;
                }
                case 322: {
                  com.garmin.proto.generated.GDINavigationSyncProto.Service.Builder subBuilder = com.garmin.proto.generated.GDINavigationSyncProto.Service.newBuilder();
                  if (hasNavigationSyncService()) {
                    subBuilder.mergeFrom(getNavigationSyncService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setNavigationSyncService(subBuilder.buildPartial());
                  continue;
                }
                // Field 41 is the highest one handled. A new field 42 would need tag 338 (42 << 3
                // | 2), and until a case exists for it, it falls through to the default branch.
                case 330: {
                  com.garmin.proto.generated.GDIKidDevice.KidDeviceService.Builder subBuilder = com.garmin.proto.generated.GDIKidDevice.KidDeviceService.newBuilder();
                  if (hasKidDeviceService()) {
                    subBuilder.mergeFrom(getKidDeviceService());
                  }
                  input.readMessage(subBuilder, extensionRegistry);
                  setKidDeviceService(subBuilder.buildPartial());
                  continue;
                }
                // Any other tag lands here, including a known field number sent with an unexpected
                // wire type. For example, field 1 sent as a varint has tag 8 and never reaches the
                // calendar case, so it is not assigned to any service accessor.
                default: {
                  // A false result ends this message, which the library reports for an end-group
                  // tag. Otherwise the unknown field has been consumed and the loop moves on to
                  // the next tag.
                  if (!parseUnknownField(input, extensionRegistry, tag)) {
                    return this;
                  }
                  continue;
                }
              }
            }
          }

          private void maybeForceBuilderInitialization() {
          }
        }

      }
}
