/*
 * Builds one shared description of the device_settings message when the class loads, as a Mesg
 * held in a static field, and gives the class a constructor that wraps an existing Mesg. Each of
 * the 166 addField calls appends a field with a name, a field number, a numeric code, a scale, an
 * offset, a units string, a flag and a Profile type. The fields are appended in source order.
 * After data_recording_value is added, two sub-fields are hung on it, and each carries a reference
 * to a value of data_recording_interval. Those sub-field lines find their field and sub-fields by
 * list position, so the order of the calls above them is part of what the code needs to work.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Instances hold no state of their own beyond what Mesg provides. The class-level description
 * lives only in the static deviceSettings field, which the constructor never reads or changes.
 */
public class DeviceSettingsMesg extends Mesg {

    /**
     * Built once when the class loads and shared by every user of the class. The reference is
     * final but the object is not, so any later addField(...) call or change to fields is seen everywhere.
     */
    public static final Mesg deviceSettings;

    static {
        // device_settings
        deviceSettings = new Mesg("device_settings", 2);
        // The first argument after the name is the field number, and the list index is the
        // position of the addField call, counted from 0. For the first six calls these two match:
        // active_time_zone is number 0 at index 0, and time_zone_offset is number 5 at index 5.
        // Later sub-field code depends on the index, so the order of calls matters.
        deviceSettings.addField(new Field2("active_time_zone", 0, 2, 1.0, 0, "", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("utc_offset", 1, 134, 1.0, 0, "", false, Profile.Type.UINT32));
        deviceSettings.addField(new Field2("time_offset", 2, 134, 1.0, 0, "s", false, Profile.Type.UINT32));
        deviceSettings.addField(new Field2("time_daylight_savings", 3, 0, 1.0, 0, "", false, Profile.Type.SWITCH));
        deviceSettings.addField(new Field2("time_mode", 4, 0, 1.0, 0, "", false, Profile.Type.TIME_MODE));
        // This is the first field with a scale other than 1.0, and its units are hours. Under the
        // usual FIT scaling rule, value = raw / scale − offset. With scale 4.0 and offset 0, a
        // stored raw value of −20 reads as −5 hr and a raw value of 22 reads as 5.5 hr, so the
        // field can hold quarter-hour steps.
        deviceSettings.addField(new Field2("time_zone_offset", 5, 1, 4.0, 0, "hr", false, Profile.Type.SINT8));
        // Field numbers 6 and 7 are not defined, so list index and field number part ways from
        // here on. alarm_time is field number 8 but sits at index 6, and every later field's index
        // is lower than its number.
        deviceSettings.addField(new Field2("alarm_time", 8, 132, 1.0, 0, "", false, Profile.Type.UINT16));
        deviceSettings.addField(new Field2("alarm_mode", 9, 0, 1.0, 0, "", false, Profile.Type.ALARM_MODE));
        deviceSettings.addField(new Field2("key_tones_enabled", 10, 0, 1.0, 0, "", false, Profile.Type.TONE));
        deviceSettings.addField(new Field2("message_tones_enabled", 11, 0, 1.0, 0, "", false, Profile.Type.TONE));
        deviceSettings.addField(new Field2("backlight_mode", 12, 0, 1.0, 0, "", false, Profile.Type.BACKLIGHT_MODE));
        deviceSettings.addField(new Field2("backlight_timeout", 13, 2, 1.0, 0, "s", false, Profile.Type.BACKLIGHT_TIMEOUT));
        deviceSettings.addField(new Field2("backlight_brightness", 14, 2, 1.0, 0, "%", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("display_contrast", 15, 2, 1.0, 0, "%", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("computer_beacon", 16, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("computer_pairing", 17, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("fitness_equipment_pairing", 18, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("bezel_sensitivity", 19, 0, 1.0, 0, "", false, Profile.Type.BEZEL_SENSITIVITY));
        // Number 20 is skipped, which widens the gap between index and field number. gps_enabled
        // is number 21 at index 19.
        deviceSettings.addField(new Field2("gps_enabled", 21, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("weight_scale_enabled", 22, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("map_orientation", 23, 0, 1.0, 0, "", false, Profile.Type.MAP_ORIENTATION));
        deviceSettings.addField(new Field2("map_show", 24, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("map_show_locations", 25, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("time_zone", 26, 0, 1.0, 0, "", false, Profile.Type.TIME_ZONE));
        deviceSettings.addField(new Field2("auto_shutdown", 27, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("alarm_tone", 28, 0, 1.0, 0, "", false, Profile.Type.TONE));
        deviceSettings.addField(new Field2("data_storage", 29, 0, 1.0, 0, "", false, Profile.Type.STORAGE_LOCATION));
        deviceSettings.addField(new Field2("map_auto_zoom", 30, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("map_guidance", 31, 0, 1.0, 0, "", false, Profile.Type.MAP_GUIDANCE));
        deviceSettings.addField(new Field2("current_map_profile", 32, 2, 1.0, 0, "", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("current_routing_profile", 33, 2, 1.0, 0, "", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("display_mode", 34, 0, 1.0, 0, "", false, Profile.Type.DISPLAY_MODE));
        deviceSettings.addField(new Field2("first_day_of_week", 35, 0, 1.0, 0, "", false, Profile.Type.DAY_OF_WEEK));
        deviceSettings.addField(new Field2("activity_tracker_enabled", 36, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("sleep_enabled", 37, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("wifi_auto_upload_enabled", 38, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        // clock_time is typed as DATE_TIME rather than a plain integer, so conversions keyed on
        // the Profile type treat it as a timestamp. Its numeric code matches the one used for
        // utc_offset and time_offset.
        deviceSettings.addField(new Field2("clock_time", 39, 134, 1.0, 0, "", false, Profile.Type.DATE_TIME));
        deviceSettings.addField(new Field2("pages_enabled", 40, 132, 1.0, 0, "", false, Profile.Type.UINT16));
        deviceSettings.addField(new Field2("recovery_advisor_enabled", 41, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("auto_max_hr_enabled", 42, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("clock_profile_color_enabled", 43, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("clock_background_inverted", 44, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("auto_goal_enabled", 45, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("move_alert_enabled", 46, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("date_mode", 47, 0, 1.0, 0, "", false, Profile.Type.DATE_MODE));
        // data_recording_interval is appended at index 45 with field number 48. The sub-field
        // references below use 48, the field number, not 45, the index.
        deviceSettings.addField(new Field2("data_recording_interval", 48, 0, 1.0, 0, "", false, Profile.Type.RECORD_TIME));
        deviceSettings.addField(new Field2("data_recording_value", 49, 132, 1.0, 0, "", false, Profile.Type.UINT16));
        // The sub-field takes its own numeric code, scale, offset and units, which here match the
        // parent's code and scale. The parent's units are empty, so the sub-field is what supplies
        // a unit (seconds).
        deviceSettings.fields.get(46).subFields.add(new SubField("data_recording_time", 132, 1.0, 0, "s")); // Units: s
        // get(0) picks the sub-field just added by its position. This assumes the add above was
        // the first sub-field on this field. Reordering the two add calls would swap which
        // reference value goes with which units.
        deviceSettings.fields.get(46).subFields.get(0).addReference(48, 1L); // Reference field: data_recording_interval == 1
        // The second sub-field is added after the first has its reference, so it lands at position
        // 1. It shares the parent's code and scale and differs only in name and units.
        deviceSettings.fields.get(46).subFields.add(new SubField("data_recording_distance", 132, 1.0, 0, "m")); // Units: m
        // The reference uses the same field number as the first sub-field, 48, but a different
        // value, 2L. So the two sub-fields are told apart only by the value of
        // data_recording_interval.
        deviceSettings.fields.get(46).subFields.get(1).addReference(48, 2L); // Reference field: data_recording_interval == 2
        // This field is added after the sub-field lines, so adding or removing fields from here
        // down does not move index 46. vivohub_settings continues with field number 50.
        deviceSettings.addField(new Field2("vivohub_settings", 50, 10, 1.0, 0, "", false, Profile.Type.VIVOHUB_SETTINGS));
        deviceSettings.addField(new Field2("display_steps_goal_enabled", 51, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("course_navigation_enabled", 52, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("course_off_course_warnings_enabled", 53, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("segment_navigation_enabled", 54, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("display_orientation", 55, 0, 1.0, 0, "", false, Profile.Type.DISPLAY_ORIENTATION));
        deviceSettings.addField(new Field2("mounting_side", 56, 0, 1.0, 0, "", false, Profile.Type.SIDE));
        deviceSettings.addField(new Field2("default_page", 57, 132, 1.0, 0, "", false, Profile.Type.UINT16));
        deviceSettings.addField(new Field2("autosync_min_steps", 58, 132, 1.0, 0, "steps", false, Profile.Type.UINT16));
        deviceSettings.addField(new Field2("autosync_min_time", 59, 132, 1.0, 0, "minutes", false, Profile.Type.UINT16));
        deviceSettings.addField(new Field2("smart_sleep_window", 60, 0, 1.0, 0, "", false, Profile.Type.SMART_SLEEP_WINDOW));
        deviceSettings.addField(new Field2("gesture_detection_mode", 61, 0, 1.0, 0, "", false, Profile.Type.GESTURE_DETECTION_MODE));
        deviceSettings.addField(new Field2("glonass_enabled", 62, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("display_pace", 63, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("display_activity_tracker_enabled", 64, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("phone_notification_enabled", 65, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("phone_notification_tone", 66, 0, 1.0, 0, "", false, Profile.Type.TONE));
        deviceSettings.addField(new Field2("phone_notification_default_filter", 67, 0, 1.0, 0, "", false, Profile.Type.PHONE_NOTIFICATION_FILTER_MODE));
        deviceSettings.addField(new Field2("phone_notification_activity_filter", 68, 0, 1.0, 0, "", false, Profile.Type.PHONE_NOTIFICATION_FILTER_MODE));
        deviceSettings.addField(new Field2("phone_notification_activity_tone", 69, 0, 1.0, 0, "", false, Profile.Type.TONE));
        // user_notices_enabled gets a numeric code of 2, like the UINT8 fields, but its Profile
        // type is USER_NOTICE_TYPE_0, not BOOL. The value is interpreted through that Profile type
        // rather than as a plain flag.
        deviceSettings.addField(new Field2("user_notices_enabled", 70, 2, 1.0, 0, "", false, Profile.Type.USER_NOTICE_TYPE_0));
        deviceSettings.addField(new Field2("lap_key_enabled", 71, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        // features and features_mask share the same numeric code and Profile type (UINT8Z). They
        // are added back to back with consecutive field numbers 72 and 73.
        deviceSettings.addField(new Field2("features", 72, 10, 1.0, 0, "", false, Profile.Type.UINT8Z));
        deviceSettings.addField(new Field2("features_mask", 73, 10, 1.0, 0, "", false, Profile.Type.UINT8Z));
        deviceSettings.addField(new Field2("course_points_enabled", 74, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("course_segments_enabled", 75, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("map_show_track", 76, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("map_track_color", 77, 0, 1.0, 0, "", false, Profile.Type.TRACK_COLOR));
        // next_dst_change uses the same code and DATE_TIME type as clock_time, so both are handled
        // as timestamps by any code that keys on these values.
        deviceSettings.addField(new Field2("next_dst_change", 78, 134, 1.0, 0, "", false, Profile.Type.DATE_TIME));
        // dst_change_value uses the same scale as time_zone_offset, but its units string is
        // "hours" rather than "hr". With scale 4.0, a raw value of 4 reads as 1 hour and a raw
        // value of −2 reads as −0.5 hours.
        deviceSettings.addField(new Field2("dst_change_value", 79, 1, 4.0, 0, "hours", false, Profile.Type.SINT8));
        deviceSettings.addField(new Field2("lactate_threshold_autodetect_enabled", 80, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("backlight_keys", 81, 0, 1.0, 0, "", false, Profile.Type.BACKLIGHT_SETTING));
        deviceSettings.addField(new Field2("backlight_alerts", 82, 0, 1.0, 0, "", false, Profile.Type.BACKLIGHT_SETTING));
        deviceSettings.addField(new Field2("backlight_gesture", 83, 0, 1.0, 0, "", false, Profile.Type.BACKLIGHT_SETTING));
        deviceSettings.addField(new Field2("bluetooth_connection_alerts_enabled", 84, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("ftp_auto_calc_enabled", 85, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("ble_auto_upload_enabled", 86, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("sleep_do_not_disturb_enabled", 87, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("backlight_smart_notifications", 88, 0, 1.0, 0, "", false, Profile.Type.BACKLIGHT_SETTING));
        deviceSettings.addField(new Field2("auto_sync_frequency", 89, 0, 1.0, 0, "", false, Profile.Type.AUTO_SYNC_FREQUENCY));
        // auto_activity_detect has the numeric code shared with the DATE_TIME and UINT32 fields,
        // but an enumerated Profile type. The code and the Profile type are set independently on
        // each field and are not derived from each other.
        deviceSettings.addField(new Field2("auto_activity_detect", 90, 134, 1.0, 0, "", false, Profile.Type.AUTO_ACTIVITY_DETECT));
        deviceSettings.addField(new Field2("phone_notification_filters", 91, 10, 1.0, 0, "", false, Profile.Type.PHONE_NOTIFICATION_FILTER_0));
        // alarm_days is the only field in this definition given the code 140, and its Profile type
        // is ALARM_DAYS_SET.
        deviceSettings.addField(new Field2("alarm_days", 92, 140, 1.0, 0, "", false, Profile.Type.ALARM_DAYS_SET));
        deviceSettings.addField(new Field2("auto_update_app_enabled", 93, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("number_of_screens", 94, 2, 1.0, 0, "", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("smart_notification_display_orientation", 95, 0, 1.0, 0, "", false, Profile.Type.DISPLAY_ORIENTATION));
        deviceSettings.addField(new Field2("auto_lock_enabled", 96, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("grouptrack_activity_type", 97, 10, 1.0, 0, "", false, Profile.Type.GROUPTRACK_ACTIVITY_VIEWING_TYPE));
        deviceSettings.addField(new Field2("wifi_enabled", 98, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("smart_notification_enabled", 99, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("beeper_enabled", 100, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("goal_notification", 101, 0, 1.0, 0, "", false, Profile.Type.GOAL_NOTIFICATION));
        deviceSettings.addField(new Field2("product_category", 102, 0, 1.0, 0, "", false, Profile.Type.PRODUCT_CATEGORY));
        deviceSettings.addField(new Field2("touch_sensitivity", 103, 0, 1.0, 0, "", false, Profile.Type.TOUCH_SENSITIVITY_TYPE));
        deviceSettings.addField(new Field2("power_controls_items", 104, 0, 1.0, 0, "", false, Profile.Type.POWER_CONTROLS_ITEM));
        deviceSettings.addField(new Field2("selected_watchface_index", 105, 2, 1.0, 0, "", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("livetrack_message_notification_enabled", 106, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("alert_tones_app_only", 107, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("auto_detect_max_hr", 108, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("perf_cond_ntfctn_enabled", 109, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("new_vo2_ntfctn_enabled", 110, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("training_effect_ntfctn_enabled", 111, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("recovery_time_ntfctn_enabled", 112, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("auto_activity_start_enabled", 113, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("move_bar_enabled", 114, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("vibration_intensity", 115, 0, 1.0, 0, "", false, Profile.Type.VIBRATION_INTENSITY));
        deviceSettings.addField(new Field2("lock_on_road", 116, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("map_detail", 117, 0, 1.0, 0, "", false, Profile.Type.MAP_DETAIL));
        // Field number 118 is skipped, so screen_timeout is number 119. Any code that assumes
        // consecutive field numbers would misplace the fields from here on.
        deviceSettings.addField(new Field2("screen_timeout", 119, 0, 1.0, 0, "", false, Profile.Type.SCREEN_TIMEOUT));
        deviceSettings.addField(new Field2("display_theme", 120, 0, 1.0, 0, "", false, Profile.Type.DISPLAY_THEME));
        deviceSettings.addField(new Field2("popularity_routing_enabled", 121, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("glance_mode_layout", 122, 0, 1.0, 0, "", false, Profile.Type.GLANCE_MODE_LAYOUT));
        // user_text is the first field given code 7 with Profile type STRING. map_theme_filename,
        // further down, is the only other field defined this way. No scale or units apply beyond
        // the defaults passed here.
        deviceSettings.addField(new Field2("user_text", 123, 7, 1.0, 0, "", false, Profile.Type.STRING));
        deviceSettings.addField(new Field2("backlight_brightness_current_activity", 124, 2, 1.0, 0, "%", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("backlight_timeout_current_activity", 125, 2, 1.0, 0, "s", false, Profile.Type.BACKLIGHT_TIMEOUT));
        deviceSettings.addField(new Field2("backlight_keys_current_activity", 126, 0, 1.0, 0, "", false, Profile.Type.BACKLIGHT_SETTING));
        deviceSettings.addField(new Field2("backlight_alerts_current_activity", 127, 0, 1.0, 0, "", false, Profile.Type.BACKLIGHT_SETTING));
        deviceSettings.addField(new Field2("backlight_gesture_current_activity", 128, 0, 1.0, 0, "", false, Profile.Type.BACKLIGHT_SETTING));
        deviceSettings.addField(new Field2("marine_chart_mode", 129, 0, 1.0, 0, "", false, Profile.Type.MARINE_CHART_MODE));
        deviceSettings.addField(new Field2("spot_soundings", 130, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("light_sectors", 131, 0, 1.0, 0, "", false, Profile.Type.SWITCH));
        deviceSettings.addField(new Field2("marine_symbol_set", 132, 0, 1.0, 0, "", false, Profile.Type.MARINE_SYMBOL_SET));
        deviceSettings.addField(new Field2("auto_update_software_enabled", 133, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("tap_interface", 134, 0, 1.0, 0, "", false, Profile.Type.SWITCH));
        deviceSettings.addField(new Field2("auto_lock_mode", 135, 0, 1.0, 0, "", false, Profile.Type.AUTO_LOCK_MODE));
        deviceSettings.addField(new Field2("simplified_backlight_timeout", 136, 0, 1.0, 0, "", false, Profile.Type.SIMPLIFIED_BACKLIGHT_TIMEOUT));
        deviceSettings.addField(new Field2("draw_segments", 137, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("hourly_alert", 138, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("turn_guidance_popup", 139, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("stress_alert_enabled", 140, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        // spo2_mode uses code 2 like the UINT8 fields but has an enumerated Profile type.
        // low_spo2_threshold follows with units "percent", while the backlight fields above use
        // "%". Any code that compares units strings would see these as different.
        deviceSettings.addField(new Field2("spo2_mode", 141, 2, 1.0, 0, "", false, Profile.Type.SPO2_MODE));
        deviceSettings.addField(new Field2("low_spo2_threshold", 142, 2, 1.0, 0, "percent", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("sedentary_hr_alert_threshold", 143, 2, 1.0, 0, "bpm", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("activity_physio_true_up_enabled", 144, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("smart_notification_timeout", 145, 0, 1.0, 0, "", false, Profile.Type.SMART_NOTIFICATION_TIMEOUT));
        deviceSettings.addField(new Field2("sideswipe_enabled", 146, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("sideswipe_direction_inverted", 147, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("draw_contour_lines", 148, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("sedentary_hr_alert_state", 149, 0, 1.0, 0, "", false, Profile.Type.SWITCH));
        // autosync_max_steps has no units string, while autosync_min_steps (field 58) declares
        // "steps". So the two are not labelled alike even though both use UINT16.
        deviceSettings.addField(new Field2("autosync_max_steps", 150, 132, 1.0, 0, "", false, Profile.Type.UINT16));
        deviceSettings.addField(new Field2("low_spo2_alert_enabled", 151, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("cda_auto_calc_enabled", 152, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("hydration_system_units", 153, 0, 1.0, 0, "", false, Profile.Type.HYDRATION_UNITS));
        deviceSettings.addField(new Field2("hydration_containers", 154, 132, 1.0, 0, "", false, Profile.Type.UINT16));
        deviceSettings.addField(new Field2("hydration_alert_enabled", 155, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("hydration_alert_frequency", 156, 0, 1.0, 0, "", false, Profile.Type.HYDRATION_ALERT_FREQUENCY));
        deviceSettings.addField(new Field2("hydration_containers_units", 157, 0, 1.0, 0, "", false, Profile.Type.HYDRATION_UNITS));
        deviceSettings.addField(new Field2("hydration_auto_goal_enabled", 158, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("user_phone_verified", 159, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("primary_tracker_enabled", 160, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("phone_notification_default_privacy", 161, 0, 1.0, 0, "", false, Profile.Type.PHONE_NOTIFICATION_PRIVACY_MODE));
        deviceSettings.addField(new Field2("phone_notification_activity_privacy", 162, 0, 1.0, 0, "", false, Profile.Type.PHONE_NOTIFICATION_PRIVACY_MODE));
        deviceSettings.addField(new Field2("abnormal_low_hr_alert_state", 163, 0, 1.0, 0, "", false, Profile.Type.SWITCH));
        deviceSettings.addField(new Field2("abnormal_low_hr_alert_threshold", 164, 2, 1.0, 0, "bpm", false, Profile.Type.UINT8));
        deviceSettings.addField(new Field2("alipay_enabled", 165, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        deviceSettings.addField(new Field2("weight_only_mode_enabled", 166, 0, 1.0, 0, "", false, Profile.Type.BOOL));
        // map_theme_filename, number 167, is the highest ordinary field number in this definition.
        // Only the two fields below come after it in the list.
        deviceSettings.addField(new Field2("map_theme_filename", 167, 7, 1.0, 0, "", false, Profile.Type.STRING));
        // checksum is appended before pad, even though its field number 252 is higher than pad's
        // 251. List order therefore follows the order of the addField calls here, not numeric
        // order.
        deviceSettings.addField(new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));
        // pad is the last field added and the only one with code 13 and Profile type BYTE. Fields
        // appended after it would sit at indexes beyond it, leaving the sub-field index 46
        // unchanged.
        deviceSettings.addField(new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));
    }

    /**
     * Builds a DeviceSettingsMesg around an existing Mesg by handing it straight to the Mesg
     * constructor. Whether its fields are copied or shared depends on that constructor. Nothing
     * here checks the given message against deviceSettings or changes the static definition.
     */
    public DeviceSettingsMesg(Mesg mesg) {
        // This is the only statement in the constructor. A null mesg goes straight to the Mesg
        // constructor, and this class neither checks for it nor adds anything afterwards.
        super(mesg);
    }
}
