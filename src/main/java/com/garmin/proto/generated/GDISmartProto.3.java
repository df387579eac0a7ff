package com.garmin.proto.generated;

/**
 * Outer holder for the Smart message and its builder. Every field in it is an optional sub-message
 * of one of the service types.
 */
public final class GDISmartProto {

  /**
   * Each service field is an optional sub-message. Whether it is set is recorded in a presence bit
   * in bitField0_ or bitField1_, not by checking the field for null.
   */
  public static final class Smart extends
      com.google.protobuf.GeneratedMessageLite
      implements SmartOrBuilder {
    public GDIAntiTheftAlarmProto.AntiTheftAlarmService antiTheftAlarmService_;
    public GDIAudioPromptsProto.AudioPromptsService audioPromptsService_;
    /**
     * Presence flags, one bit per service field. All 32 bits are in use, up to 0x80000000 for the
     * InReach contact sync service.
     */
    public int bitField0_;
    /**
     * Overflow word for presence flags once bitField0_ is full. Bits are assigned from 0x00000001
     * upward, and 0x00000100 (kid device) is the highest shown.
     */
    public int bitField1_;
    public GDICalendarProto.CalendarService calendarEventsService_;
    public GDIConnectIQAppSettingsProto.ConnectIQAppSettingsService connectIqAppSettingsService_;
    public GDICore.CoreService coreService_;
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
     * Mutable builder for Smart. It keeps its own copy of the presence words and service fields,
     * using the same bit layout as the message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Smart, Builder>
        implements SmartOrBuilder {
      /**
       * Must use the same bit per field as the message's bitField0_. A has, clear and merge step
       * that disagree on a mask would report or drop the wrong service.
       */
      public int bitField0_;
      /**
       * Second presence word. Each field's bit here is shared only by that field's has and clear
       * methods, so a new field must take a bit not already used in either word.
       */
      public int bitField1_;
      /**
       * Fields start as the type's default instance, not null. Getters can then be called before
       * anything is set without a null check.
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
       * Clearing does two things. It restores the default instance so the getter stays non-null,
       * and it drops the presence bit so hasInreachWeatherService() turns false.
       */
      public Builder clearInreachWeatherService() {
        inreachWeatherService_ = GDIInReachWeather.InReachWeatherService.getDefaultInstance();
        // The mask ~0x00000002 keeps every other bit of bitField1_ unchanged. Skipping this step
        // would leave the field reported as set while holding only default values.
        bitField1_ = (bitField1_ & ~0x00000002);
        return this;
      }

      public Builder clearInstantInputService() {
        instantInputService_ = GDIInstantInput.InstantInputService.getDefaultInstance();
        // Clears bit 17 of the first word, the same mask hasInstantInputService() tests. Both must
        // change together if the bit is ever moved.
        bitField0_ = (bitField0_ & ~0x00020000);
        return this;
      }

      public Builder clearInternationalGolfService() {
        internationalGolfService_ = GDIInternationalGolf.InternationalGolfService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * The kid device presence bit is 0x00000100 in bitField1_, so clearing it leaves the other
       * services' bits in that word intact.
       */
      public Builder clearKidDeviceService() {
        kidDeviceService_ = GDIKidDevice.KidDeviceService.getDefaultInstance();
        // ~0x00000100 equals 0xFFFFFEFF, so only bit 8 drops. For example, a word of 0x00000104
        // (kid device plus wind) becomes 0x00000004 (wind only).
        bitField1_ = (bitField1_ & ~0x00000100);
        return this;
      }

      public Builder clearLaunchMonitorService() {
        launchMonitorService_ = GDILaunchMonitorProto.Service.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000020);
        return this;
      }

      public Builder clearLiveTrackMessagingService() {
        liveTrackMessagingService_ = GDILiveTrackMessagingProto.LiveTrackMessagingService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }

      public Builder clearLiveTrackService() {
        liveTrackService_ = GDILiveTrackProto.LiveTrackService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00100000);
        return this;
      }

      public Builder clearLteService() {
        lteService_ = GDILTEProto.LTEService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x01000000);
        return this;
      }

      public Builder clearNavigationSyncService() {
        navigationSyncService_ = GDINavigationSyncProto.Service.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000080);
        return this;
      }

      public Builder clearSamdService() {
        samdService_ = GDISaMD.Service.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000040);
        return this;
      }

      public Builder clearSimpleSetupService() {
        simpleSetupService_ = GDISimpleSetup.SimpleSetupService.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000008);
        return this;
      }

      public Builder clearSmsNotificationService() {
        smsNotificationService_ = GDISmsNotificationProto.SmsNotificationService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
      }

      public Builder clearSportProfileSetupService() {
        sportProfileSetupService_ = GDISportProfileSetup.SportProfileSetupService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00040000);
        return this;
      }

      public Builder clearSwingSensorService() {
        swingSensorService_ = GDISwingSensor.SwingSensorService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * The switcher bit lives in the second word (0x00000010). Clearing bitField0_ here instead
       * would wrongly unset the international golf flag, which uses the same mask in the first
       * word.
       */
      public Builder clearSwitcher() {
        switcher_ = GDISwitcherProto.Switcher.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000010);
        return this;
      }

      public Builder clearWayPointTransferService() {
        wayPointTransferService_ = GDIWaypointTransferProto.WaypointTransferService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00400000);
        return this;
      }

      public Builder clearWifiSetupService() {
        wifiSetupService_ = GDIWifiSetup.WifiSetupService.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      public Builder clearWindService() {
        windService_ = GDIWind.WindService.getDefaultInstance();
        bitField1_ = (bitField1_ & ~0x00000004);
        return this;
      }

      /**
       * Getters return the stored field whether or not the presence bit is set. A caller that must
       * tell "sent empty" from "not sent" has to ask the matching has method.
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
       * Each has method masks one presence bit and compares it to that same bit. The result is
       * true only when that service was set and not cleared since.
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
       * Hand calibration is the first bit of the second word, 0x00000001 in bitField1_. It is not
       * the same flag as the calendar service's 0x00000001 in bitField0_.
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
       * 0x80000000 is the sign bit, so bitField0_ is negative whenever this is set. The masked
       * equality test still works because both sides are the same negative int.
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
      /**
       * Uses bitField1_ bit 0x00000002, matching the mask cleared in clearInreachWeatherService().
       */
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
        // Unset sub-messages are skipped even if their default would not pass, because only set
        // ones are sent. The first failing check returns false, and the order of the checks does
        // not change the result.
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
        // Data transfer uses bit 0x00000040 of the first word. Its check runs only when that bit
        // is set.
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
        // The core service is validated like the others. It is not treated as required here, so a
        // builder without it can still pass.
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
        // The credentials, InReach and event sharing checks use the high bits of bitField0_, from
        // 0x04000000 through 0x80000000.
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
        // From here on the checks read presence from bitField1_. Moving a field between the two
        // words needs its has mask updated to keep these checks accurate.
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
        // The last check is folded into the return. A builder with no services set returns true,
        // since every has test is false and no sub-message is examined.
        return !hasKidDeviceService() || getKidDeviceService().isInitialized();
      }
    }
  }
}
