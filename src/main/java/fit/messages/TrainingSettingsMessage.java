/*
 * Builds, once when the class loads, a shared field table for the FIT message "training_settings"
 * with global number 13. A static block appends one Field2 per setting to the fields list of the
 * static Mesg, then hangs two subfields off data_recording_value that are chosen by the value of
 * data_recording_interval. Each Field2 takes a name, a field number, a base-type code, a scale, an
 * offset, a unit string, a flag and a Profile.Type. The subfield wiring looks fields up by list
 * position, so the order in which fields are appended matters. The constructor only hands an
 * existing Mesg to the Mesg base class.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class TrainingSettingsMessage extends Mesg {

    /**
     * Static and shared by every user of this class. It is declared above the static block, so
     * Java runs this initializer first and the block below never sees it as null. The second
     * argument, 13, is the global message number that goes with the name.
     */
    public static final Mesg trainingSettings = new Mesg("training_settings", 13);
	/**
	 * Appends fields in a fixed order. The index a field gets in trainingSettings.fields is its
	 * position in this sequence, not its field number. That difference matters for the get(10)
	 * calls further down.
	 */
	static
	{
		{  // Field    
        	// message_index sits at list index 0 even though its field number is 254. After it,
        	// field numbers 1 to 10 fill list indexes 1 to 10 one for one.
        	Field2 messageIndex = new Field2("message_index", 254, 132, 1.0, 0, "", false, Profile.Type.MESSAGE_INDEX);
        	trainingSettings.fields.add(messageIndex);
        }
        
		{  // Field    
        	// Every field in this table passes offset 0 and the same false flag. Reading a field
        	// therefore comes down to dividing the stored value by its scale.
        	Field2 virtualpartnerOn = new Field2("virtualpartner_on", 1, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(virtualpartnerOn);
        }
        
		{  // Field    
        	// The third argument is the base-type code, and it matches the Profile.Type
        	// consistently: 132 goes with every UINT16 here, 134 with every UINT32, 133 with every
        	// SINT32 and 2 with every UINT8. Scale 1000 with "m/s" means a stored 2500 reads as
        	// 2.5 m/s under the FIT scale rule.
        	Field2 virtualpartnerSpeed = new Field2("virtualpartner_speed", 2, 132, 1000.0, 0, "m/s", false, Profile.Type.UINT16);
        	trainingSettings.fields.add(virtualpartnerSpeed);
        }
        
		{  // Field    
        	Field2 autolapTrigger = new Field2("autolap_trigger", 3, 0, 1.0, 0, "", false, Profile.Type.AUTOLAP_TRIGGER);
        	trainingSettings.fields.add(autolapTrigger);
        }
        
		{  // Field    
        	// Scale 100 keeps centimetre resolution in a UINT32. A stored 100000 reads as 1000 m.
        	Field2 autolapDistance = new Field2("autolap_distance", 4, 134, 100.0, 0, "m", false, Profile.Type.UINT32);
        	trainingSettings.fields.add(autolapDistance);
        }
        
		{  // Field    
        	// Latitude and longitude are kept as semicircles, where 2^31 semicircles equal 180
        	// degrees. A stored 2^30 is therefore 90 degrees, and negative values are possible
        	// because the type is SINT32.
        	Field2 autolapPositionLat = new Field2("autolap_position_lat", 5, 133, 1.0, 0, "semicircles", false, Profile.Type.SINT32);
        	trainingSettings.fields.add(autolapPositionLat);
        }
        
		{  // Field    
        	Field2 autolapPositionLong = new Field2("autolap_position_long", 6, 133, 1.0, 0, "semicircles", false, Profile.Type.SINT32);
        	trainingSettings.fields.add(autolapPositionLong);
        }
        
		{  // Field    
        	Field2 autopauseMode = new Field2("autopause_mode", 7, 0, 1.0, 0, "", false, Profile.Type.AUTO_PAUSE);
        	trainingSettings.fields.add(autopauseMode);
        }
        
		{  // Field    
        	Field2 autopauseSpeed = new Field2("autopause_speed", 8, 132, 1000.0, 0, "m/s", false, Profile.Type.UINT16);
        	trainingSettings.fields.add(autopauseSpeed);
        }
        
		{  // Field    
        	// data_recording_interval has field number 9 and also sits at list index 9. The
        	// subfield references on data_recording_value below point at it by that 9, and its
        	// value decides which subfield applies.
        	Field2 dataRecordingInterval = new Field2("data_recording_interval", 9, 0, 1.0, 0, "", false, Profile.Type.RECORD_TIME);
        	trainingSettings.fields.add(dataRecordingInterval);
        }
        
		{  // Field    
        	// This field must be list index 10 when the subfield blocks run, because they reach it
        	// through fields.get(10). That holds only while message_index is first and fields 1 to
        	// 9 are appended before it, one each. Adding or moving a field earlier in the block
        	// would attach the subfields to a different field.
        	Field2 dataRecordingValue = new Field2("data_recording_value", 10, 132, 1.0, 0, "", false, Profile.Type.UINT16);
        	trainingSettings.fields.add(dataRecordingValue);
	        
        	{  // SubField    
        		// Takes the generic value's UINT16 code (132) and scale 1, but gives it the unit
        		// "s". It has no Profile.Type of its own.
        		trainingSettings.fields.get(10).subFields.add(new SubField("data_recording_time", 132, 1.0, 0, "s"));
        		// This subfield is index 0 in the subField list because it is added first. Under
        		// the FIT subfield rule it applies when field 9 holds 1, so the stored value is
        		// then read as seconds.
        		trainingSettings.fields.get(10).subFields.get(0).addReference(9, 1l);
            }
        
        	{  // SubField    
        		// Added second, so it is subfield index 1. That is the index the next line relies
        		// on.
        		trainingSettings.fields.get(10).subFields.add(new SubField("data_recording_distance", 132, 1.0, 0, "m"));
        		// When field 9 holds 2, the same stored UINT16 is read as a distance in metres.
        		// Any other value of field 9 leaves the field under its generic name and empty
        		// unit.
        		trainingSettings.fields.get(10).subFields.get(1).addReference(9, 2l);
            }
        }
        
		{  // Field    
        	// Code 2 with UINT8 gives a one-byte count, 0 to 255 before invalid markers. No scale
        	// applies.
        	Field2 numTrainingPages = new Field2("num_training_pages", 11, 2, 1.0, 0, "", false, Profile.Type.UINT8);
        	trainingSettings.fields.add(numTrainingPages);
        }
        
		{  // Field    
        	Field2 nonZeroAvgPower = new Field2("non_zero_avg_power", 12, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(nonZeroAvgPower);
        }
        
		{  // Field    
        	Field2 nonZeroAvgCadence = new Field2("non_zero_avg_cadence", 13, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(nonZeroAvgCadence);
        }
        
		{  // Field    
        	Field2 displayPace = new Field2("display_pace", 14, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(displayPace);
        }
        
		{  // Field    
        	Field2 autoscroll = new Field2("autoscroll", 15, 0, 1.0, 0, "", false, Profile.Type.AUTOSCROLL);
        	trainingSettings.fields.add(autoscroll);
        }
        
		{  // Field    
        	Field2 defaultTrainingPages = new Field2("default_training_pages", 16, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(defaultTrainingPages);
        }
        
		{  // Field    
        	Field2 autoStartPrompt = new Field2("auto_start_prompt", 17, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(autoStartPrompt);
        }
        
		{  // Field    
        	Field2 autoStartMode = new Field2("auto_start_mode", 18, 0, 1.0, 0, "", false, Profile.Type.AUTO_START);
        	trainingSettings.fields.add(autoStartMode);
        }
        
		{  // Field    
        	Field2 autoStartDelay = new Field2("auto_start_delay", 19, 132, 1.0, 0, "s", false, Profile.Type.UINT16);
        	trainingSettings.fields.add(autoStartDelay);
        }
        
		{  // Field    
        	Field2 virtualpartnerAlert = new Field2("virtualpartner_alert", 20, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(virtualpartnerAlert);
        }
        
		{  // Field    
        	Field2 virtualracerAlert = new Field2("virtualracer_alert", 21, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(virtualracerAlert);
        }
        
		{  // Field    
        	// Scale 100 on a UINT16 limits the largest pool length to 655.35 m. A stored 2500
        	// reads as 25 m. The unit shown to users comes separately from pool_length_unit (field
        	// 29).
        	Field2 poolLength = new Field2("pool_length", 22, 132, 100.0, 0, "m", false, Profile.Type.UINT16);
        	trainingSettings.fields.add(poolLength);
        }
        
		{  // Field    
        	Field2 manualLapEnabled = new Field2("manual_lap_enabled", 23, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(manualLapEnabled);
        }
        
		{  // Field    
        	Field2 extendedTimeoutEnabled = new Field2("extended_timeout_enabled", 24, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(extendedTimeoutEnabled);
        }
        
		{  // Field    
        	Field2 autoShutdown = new Field2("auto_shutdown", 25, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(autoShutdown);
        }
        
		{  // Field    
        	Field2 autoShutdownTimePeriod = new Field2("auto_shutdown_time_period", 26, 132, 1.0, 0, "s", false, Profile.Type.UINT16);
        	trainingSettings.fields.add(autoShutdownTimePeriod);
        }
        
		{  // Field    
        	Field2 gpsMode = new Field2("gps_mode", 27, 0, 1.0, 0, "", false, Profile.Type.GPS_MODE);
        	trainingSettings.fields.add(gpsMode);
        }
        
		{  // Field    
        	Field2 strokeDetectionEnabled = new Field2("stroke_detection_enabled", 28, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(strokeDetectionEnabled);
        }
        
		{  // Field    
        	Field2 poolLengthUnit = new Field2("pool_length_unit", 29, 0, 1.0, 0, "", false, Profile.Type.DISPLAY_MEASURE);
        	trainingSettings.fields.add(poolLengthUnit);
        }
        
		{  // Field    
        	Field2 targetMode = new Field2("target_mode", 30, 0, 1.0, 0, "", false, Profile.Type.TARGET_MODE);
        	trainingSettings.fields.add(targetMode);
        }
        
		{  // Field    
        	Field2 targetDistance = new Field2("target_distance", 31, 134, 100.0, 0, "m", false, Profile.Type.UINT32);
        	trainingSettings.fields.add(targetDistance);
        }
        
		{  // Field    
        	Field2 targetSpeed = new Field2("target_speed", 32, 132, 1000.0, 0, "m/s", false, Profile.Type.UINT16);
        	trainingSettings.fields.add(targetSpeed);
        }
        
		{  // Field    
        	// Scale 1 here, whereas autolap_time (field 54) uses scale 1000 for the same "s" unit.
        	// The two stored values are therefore not comparable without dividing.
        	Field2 targetTime = new Field2("target_time", 33, 134, 1.0, 0, "s", false, Profile.Type.UINT32);
        	trainingSettings.fields.add(targetTime);
        }
        
		{  // Field    
        	Field2 targetUnits = new Field2("target_units", 34, 0, 1.0, 0, "", false, Profile.Type.DISPLAY_MEASURE);
        	trainingSettings.fields.add(targetUnits);
        }
        
		{  // Field    
        	Field2 threeDSpeed = new Field2("three_d_speed", 35, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(threeDSpeed);
        }
        
		{  // Field    
        	Field2 threeDDistance = new Field2("three_d_distance", 36, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(threeDDistance);
        }
        
		{  // Field    
        	Field2 autoClimbEnabled = new Field2("auto_climb_enabled", 37, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(autoClimbEnabled);
        }
        
		{  // Field    
        	Field2 autoClimbRunScreen = new Field2("auto_climb_run_screen", 38, 2, 1.0, 0, "", false, Profile.Type.UINT8);
        	trainingSettings.fields.add(autoClimbRunScreen);
        }
        
		{  // Field    
        	Field2 autoClimbClimbScreen = new Field2("auto_climb_climb_screen", 39, 2, 1.0, 0, "", false, Profile.Type.UINT8);
        	trainingSettings.fields.add(autoClimbClimbScreen);
        }
        
		{  // Field    
        	Field2 autoClimbInvertColors = new Field2("auto_climb_invert_colors", 40, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(autoClimbInvertColors);
        }
        
		{  // Field    
        	// The largest scale in this table. A stored 50000 reads as 0.5 m/s, and because the
        	// type is signed, a stored −50000 reads as −0.5 m/s.
        	Field2 autoClimbTargetRate = new Field2("auto_climb_target_rate", 41, 133, 100000.0, 0, "m/s", false, Profile.Type.SINT32);
        	trainingSettings.fields.add(autoClimbTargetRate);
        }
        
		{  // Field    
        	Field2 autoClimbSwitchTime = new Field2("auto_climb_switch_time", 42, 2, 1.0, 0, "s", false, Profile.Type.UINT8);
        	trainingSettings.fields.add(autoClimbSwitchTime);
        }
        
		{  // Field    
        	Field2 displayNauticalDistance = new Field2("display_nautical_distance", 43, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(displayNauticalDistance);
        }
        
		{  // Field    
        	Field2 displayNauticalSpeed = new Field2("display_nautical_speed", 44, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(displayNauticalSpeed);
        }
        
		{  // Field    
        	Field2 altimeterSource = new Field2("altimeter_source", 45, 0, 1.0, 0, "", false, Profile.Type.ALTIMETER_SOURCE);
        	trainingSettings.fields.add(altimeterSource);
        }
        
		{  // Field    
        	Field2 lapKeyEnabled = new Field2("lap_key_enabled", 46, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(lapKeyEnabled);
        }
        
		{  // Field    
        	Field2 flightTimer = new Field2("flight_timer", 47, 0, 1.0, 0, "", false, Profile.Type.FLIGHT_TIMER);
        	trainingSettings.fields.add(flightTimer);
        }
        
		{  // Field    
        	Field2 autoFly = new Field2("auto_fly", 48, 0, 1.0, 0, "", false, Profile.Type.AUTO_FLY);
        	trainingSettings.fields.add(autoFly);
        }
        
		{  // Field    
        	Field2 timeDatePageEnabled = new Field2("time_date_page_enabled", 49, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(timeDatePageEnabled);
        }
        
		{  // Field    
        	Field2 workoutAlertsEnabled = new Field2("workout_alerts_enabled", 50, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(workoutAlertsEnabled);
        }
        
		{  // Field    
        	Field2 autoStartTimer = new Field2("auto_start_timer", 51, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(autoStartTimer);
        }
        
		{  // Field    
        	Field2 autoStartTimerSpeed = new Field2("auto_start_timer_speed", 52, 132, 1000.0, 0, "m/s", false, Profile.Type.UINT16);
        	trainingSettings.fields.add(autoStartTimerSpeed);
        }
        
		{  // Field    
        	Field2 segmentAlertsEnabled = new Field2("segment_alerts_enabled", 53, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(segmentAlertsEnabled);
        }
        
		{  // Field    
        	// Milliseconds stored in a UINT32 and reported in seconds. A stored 90000 reads as 90
        	// s.
        	Field2 autolapTime = new Field2("autolap_time", 54, 134, 1000.0, 0, "s", false, Profile.Type.UINT32);
        	trainingSettings.fields.add(autolapTime);
        }
        
		{  // Field    
        	Field2 proximityAlertsEnabled = new Field2("proximity_alerts_enabled", 55, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(proximityAlertsEnabled);
        }
        
		{  // Field    
        	Field2 segmentPage = new Field2("segment_page", 56, 0, 1.0, 0, "", false, Profile.Type.SEGMENT_PAGE_TYPE);
        	trainingSettings.fields.add(segmentPage);
        }
        
		{  // Field    
        	Field2 countdownStartEnabled = new Field2("countdown_start_enabled", 57, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(countdownStartEnabled);
        }
        
		{  // Field    
        	Field2 segmentPageAutoPush = new Field2("segment_page_auto_push", 58, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(segmentPageAutoPush);
        }
        
		{  // Field    
        	Field2 nearbySegmentsEnabled = new Field2("nearby_segments_enabled", 59, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(nearbySegmentsEnabled);
        }
        
		{  // Field    
        	Field2 repcountEnabled = new Field2("repcount_enabled", 60, 0, 1.0, 0, "", false, Profile.Type.REP_COUNT_ENABLED);
        	trainingSettings.fields.add(repcountEnabled);
        }
        
		{  // Field    
        	Field2 touchSensitivity = new Field2("touch_sensitivity", 61, 0, 1.0, 0, "", false, Profile.Type.TOUCH_SENSITIVITY_TYPE);
        	trainingSettings.fields.add(touchSensitivity);
        }
        
		{  // Field    
        	Field2 segmentAutoEffortEnabled = new Field2("segment_auto_effort_enabled", 62, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(segmentAutoEffortEnabled);
        }
        
		{  // Field    
        	Field2 climbProEnabled = new Field2("climb_pro_enabled", 63, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(climbProEnabled);
        }
        
		{  // Field    
        	// Uses the UINT16 code 132 with an enumerated Profile.Type rather than a plain number.
        	// Its value is looked up as a display field, not scaled.
        	Field2 climbProDisplayField = new Field2("climb_pro_display_field", 64, 132, 1.0, 0, "", false, Profile.Type.DISPLAY_FIELD_EXTENDED);
        	trainingSettings.fields.add(climbProDisplayField);
        }
        
		{  // Field    
        	Field2 editWeightEnabled = new Field2("edit_weight_enabled", 65, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(editWeightEnabled);
        }
        
		{  // Field    
        	Field2 autoClimbMode = new Field2("auto_climb_mode", 66, 0, 1.0, 0, "", false, Profile.Type.AUTO_CLIMB_MODE);
        	trainingSettings.fields.add(autoClimbMode);
        }
        
		{  // Field    
        	Field2 trackNutritionConsumption = new Field2("track_nutrition_consumption", 67, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(trackNutritionConsumption);
        }
        
		{  // Field    
        	// Signed milliseconds with scale 1, so the value is reported in ms as stored. Negative
        	// values are representable.
        	Field2 sailPreRaceTimerTime = new Field2("sail_pre_race_timer_time", 68, 133, 1.0, 0, "ms", false, Profile.Type.SINT32);
        	trainingSettings.fields.add(sailPreRaceTimerTime);
        }
        
		{  // Field    
        	Field2 hydrationBottleSize = new Field2("hydration_bottle_size", 69, 132, 1.0, 0, "mL", false, Profile.Type.UINT16);
        	trainingSettings.fields.add(hydrationBottleSize);
        }
        
		{  // Field    
        	Field2 hydrationPreferredUnits = new Field2("hydration_preferred_units", 70, 0, 1.0, 0, "", false, Profile.Type.HYDRATION_UNITS);
        	trainingSettings.fields.add(hydrationPreferredUnits);
        }
        
		{  // Field    
        	Field2 swimPacingAlertUnits = new Field2("swim_pacing_alert_units", 71, 0, 1.0, 0, "", false, Profile.Type.DISPLAY_MEASURE);
        	trainingSettings.fields.add(swimPacingAlertUnits);
        }
        
		{  // Field    
        	Field2 autoRestEnabled = new Field2("auto_rest_enabled", 72, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(autoRestEnabled);
        }
        
		{  // Field    
        	// Same SINT32 code as autolap_position_lat but with an empty unit string. The stored
        	// integer is therefore reported without conversion to a named unit.
        	Field2 autolapPolylineLat = new Field2("autolap_polyline_lat", 73, 133, 1.0, 0, "", false, Profile.Type.SINT32);
        	trainingSettings.fields.add(autolapPolylineLat);
        }
        
		{  // Field    
        	Field2 autolapPolylineLong = new Field2("autolap_polyline_long", 74, 133, 1.0, 0, "", false, Profile.Type.SINT32);
        	trainingSettings.fields.add(autolapPolylineLong);
        }
        
		{  // Field    
        	Field2 autoStartTimerTrigger = new Field2("auto_start_timer_trigger", 75, 0, 1.0, 0, "", false, Profile.Type.AUTO_START_TIMER_TRIGGER);
        	trainingSettings.fields.add(autoStartTimerTrigger);
        }
        
		{  // Field    
        	Field2 incidentDetectionEnabled = new Field2("incident_detection_enabled", 76, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	trainingSettings.fields.add(incidentDetectionEnabled);
        }
        
		{  // Field    
        	// Field numbers 252 and 251 follow the last setting (76) in list order. Because they
        	// are appended after data_recording_value, they do not disturb the get(10) wiring.
        	Field2 checksum = new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM);
        	trainingSettings.fields.add(checksum);
        }
        
		{  // Field    
        	// Code 13 with Profile.Type.BYTE marks raw bytes with no scaling. The same pad and
        	// checksum pair closes the other message tables in this package.
        	Field2 pad = new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE);
        	trainingSettings.fields.add(pad);
        }
        
    }
	
	/**
	 * Wraps a given Mesg by passing it to the Mesg constructor. The static trainingSettings table
	 * is not touched here, and whatever state the instance keeps is decided by the base class.
	 */
	public TrainingSettingsMessage(final Mesg mesg) {
		super(mesg);
    }

}
