/*
 * Declares the SDM field data schema as one shared static Mesg, populated in a static initializer
 * with a timestamp, fields numbered 0 to 39, then checksum and pad. The byte field data_1 carries
 * a long, ordered list of components whose first arguments match the numbers of later fields, from
 * 3 to 32. Components are attached through definition.fields.get(3) before those later fields are
 * added, so the four adds before that point must keep their order. The constructor hands an
 * existing Mesg to the parent and does not use this schema.
 */
package fit.messages;

import com.garmin.fit.Profile;

/// <summary>
/// Implements the SDM Field Data profile message.
/// </summary>
public class SdmFieldDataMesg extends Mesg {
	/**
	 * Built once and shared by all users; the static block below mutates it, so it is complete
	 * only after class initialization finishes.
	 */
	public static final Mesg definition = new Mesg("sdm_field_data", 36);

	static {
		// Added first, at position 0, although its number is 253, so every later numbered field
		// sits one position above its number.
		Field2 timestamp = new Field2("timestamp", 253, 134, 1, 0 , "s", false, Profile.Type.DATE_TIME);
		definition.fields.add(timestamp);

		Field2 deviceIndex = new Field2("device_index", 0, 2, 1, 0 , "", false, Profile.Type.DEVICE_INDEX);
		definition.fields.add(deviceIndex);

		Field2 version = new Field2("version", 1, 132, 1, 0 , "", false, Profile.Type.UINT16);
		definition.fields.add(version);

		Field2 data_1 = new Field2("data_1", 2, 13, 1, 0 , "", false, Profile.Type.BYTE);
		definition.fields.add(data_1);
		// Position 3 is data_1 (number 2), because timestamp occupies position 0. The 33 component
		// entries from here to the end of this run are appended in order, and their third
		// arguments total 504. Each entry's place in components is fixed by when it is added, so
		// inserting or removing one shifts every entry after it.
		definition.fields.get(3).components.add(new SubFieldDefinition(3, false, 32, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(4, false, 4, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(5, false, 4, 1, 0));
		// Three consecutive entries target 6, the number of product, each with third argument 8;
		// repeated targets stay separate entries and are not merged.
		definition.fields.get(3).components.add(new SubFieldDefinition(6, false, 8, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(6, false, 8, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(6, false, 8, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(7, false, 4, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(8, false, 4, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(9, false, 8, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(10, false, 8, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(11, false, 8, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(12, false, 16, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(13, false, 24, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(14, false, 24, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(15, false, 24, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(16, false, 8, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(17, false, 24, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(18, false, 32, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(19, false, 24, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(20, false, 8, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(21, false, 8, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(22, false, 32, 1, 0));
		// Entries for 23 and 24 carry 32 and 273, the same scale and offset that min_temperature
		// and max_temperature get below. Under FIT's raw / scale - offset rule, raw 9376 gives
		// 9376 / 32 - 273 = 20 C.
		definition.fields.get(3).components.add(new SubFieldDefinition(23, false, 16, 32, 273));
		definition.fields.get(3).components.add(new SubFieldDefinition(24, false, 16, 32, 273));
		definition.fields.get(3).components.add(new SubFieldDefinition(25, false, 16, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(26, false, 16, 1, 0));
		// Number 27, accel_sleep_time, is targeted twice in a row, each time with third argument
		// 24.
		definition.fields.get(3).components.add(new SubFieldDefinition(27, false, 24, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(27, false, 24, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(28, false, 8, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(29, false, 16, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(30, false, 16, 1, 0));
		definition.fields.get(3).components.add(new SubFieldDefinition(31, false, 16, 1, 0));
		// No component targets fields 33 to 39.
		definition.fields.get(3).components.add(new SubFieldDefinition(32, false, 16, 1, 0));

		// First component target: serial_number has number 3 but sits at position 4, so the get(3)
		// calls above never refer to it.
		Field2 serialNumber = new Field2("serial_number", 3, 140, 1, 0 , "", false, Profile.Type.UINT32Z);
		definition.fields.add(serialNumber);

		Field2 hardwareMinorVersion = new Field2("hardware_minor_version", 4, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(hardwareMinorVersion);

		Field2 hardwareMajorVersion = new Field2("hardware_major_version", 5, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(hardwareMajorVersion);

		Field2 product = new Field2("product", 6, 7, 1, 0 , "", false, Profile.Type.STRING);
		definition.fields.add(product);

		Field2 softwareMinorVersion = new Field2("software_minor_version", 7, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(softwareMinorVersion);

		Field2 softwareMajorVersion = new Field2("software_major_version", 8, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(softwareMajorVersion);

		Field2 softwareDevelopmentVersion = new Field2("software_development_version", 9, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(softwareDevelopmentVersion);

		Field2 special = new Field2("special", 10, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(special);

		Field2 customization = new Field2("customization", 11, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(customization);

		Field2 controlBits = new Field2("control_bits", 12, 139, 1, 0 , "", false, Profile.Type.UINT16Z);
		definition.fields.add(controlBits);

		// Scale 1 with unit s means the raw count is already whole seconds: raw 3600 is 3600 s.
		Field2 operatingTime = new Field2("operating_time", 13, 140, 1, 0 , "s", false, Profile.Type.UINT32Z);
		definition.fields.add(operatingTime);

		Field2 rfOnTime = new Field2("rf_on_time", 14, 140, 1, 0 , "s", false, Profile.Type.UINT32Z);
		definition.fields.add(rfOnTime);

		Field2 strideTime = new Field2("stride_time", 15, 140, 1, 0 , "s", false, Profile.Type.UINT32Z);
		definition.fields.add(strideTime);

		Field2 resets = new Field2("resets", 16, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(resets);

		Field2 distance = new Field2("distance", 17, 140, 1, 0 , "m", false, Profile.Type.UINT32Z);
		definition.fields.add(distance);

		Field2 strides = new Field2("strides", 18, 140, 1, 0 , "strides", false, Profile.Type.UINT32Z);
		definition.fields.add(strides);

		Field2 accelOnTime = new Field2("accel_on_time", 19, 140, 1, 0 , "s", false, Profile.Type.UINT32Z);
		definition.fields.add(accelOnTime);

		Field2 watchdogResets = new Field2("watchdog_resets", 20, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(watchdogResets);

		Field2 hardwareResets = new Field2("hardware_resets", 21, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(hardwareResets);

		Field2 sessionFlags = new Field2("session_flags", 22, 140, 1, 0 , "", false, Profile.Type.SDM_SESSION_FLAGS);
		definition.fields.add(sessionFlags);

		// Scale 32 with offset 273 gives steps of 1/32 degree: raw 8736 is 8736 / 32 - 273 = 0 C,
		// and raw 0 maps to -273 C.
		Field2 minTemperature = new Field2("min_temperature", 23, 139, 32, 273 , "C", false, Profile.Type.UINT16Z);
		definition.fields.add(minTemperature);

		Field2 maxTemperature = new Field2("max_temperature", 24, 139, 32, 273 , "C", false, Profile.Type.UINT16Z);
		definition.fields.add(maxTemperature);

		Field2 sdErrors = new Field2("sd_errors", 25, 139, 1, 0 , "", false, Profile.Type.UINT16Z);
		definition.fields.add(sdErrors);

		Field2 sdOutOfPhase = new Field2("sd_out_of_phase", 26, 139, 1, 0 , "strides", false, Profile.Type.UINT16Z);
		definition.fields.add(sdOutOfPhase);

		Field2 accelSleepTime = new Field2("accel_sleep_time", 27, 140, 1, 0 , "", false, Profile.Type.UINT32Z);
		definition.fields.add(accelSleepTime);

		Field2 clockErrorCount = new Field2("clock_error_count", 28, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(clockErrorCount);

		Field2 csmRunModelCadence = new Field2("csm_run_model_cadence", 29, 139, 1, 0 , "", false, Profile.Type.UINT16Z);
		definition.fields.add(csmRunModelCadence);

		Field2 csmRunModelSpeed = new Field2("csm_run_model_speed", 30, 139, 1, 0 , "", false, Profile.Type.UINT16Z);
		definition.fields.add(csmRunModelSpeed);

		Field2 csmWalkModelCadence = new Field2("csm_walk_model_cadence", 31, 139, 1, 0 , "", false, Profile.Type.UINT16Z);
		definition.fields.add(csmWalkModelCadence);

		Field2 csmWalkModelSpeed = new Field2("csm_walk_model_speed", 32, 139, 1, 0 , "", false, Profile.Type.UINT16Z);
		definition.fields.add(csmWalkModelSpeed);

		Field2 memoryAccessErrors = new Field2("memory_access_errors", 33, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(memoryAccessErrors);

		Field2 lastErrorLocation = new Field2("last_error_location", 34, 132, 1, 0 , "", false, Profile.Type.UINT16);
		definition.fields.add(lastErrorLocation);

		Field2 lastErrorCode = new Field2("last_error_code", 35, 2, 1, 0 , "", false, Profile.Type.UINT8);
		definition.fields.add(lastErrorCode);

		Field2 fsFormats = new Field2("fs_formats", 36, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(fsFormats);

		Field2 fileSizeAdjustments = new Field2("file_size_adjustments", 37, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(fileSizeAdjustments);

		Field2 antQueueOverflows = new Field2("ant_queue_overflows", 38, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(antQueueOverflows);

		Field2 svsResets = new Field2("svs_resets", 39, 10, 1, 0 , "", false, Profile.Type.UINT8Z);
		definition.fields.add(svsResets);

		// Fields added from here on do not disturb the get(3) lookups above, since those depend
		// only on the first four adds.
		Field2 checksum = new Field2("checksum", 252, 2, 1, 0 , "", false, Profile.Type.CHECKSUM);
		definition.fields.add(checksum);

		Field2 pad = new Field2("pad", 251, 13, 1, 0 , "", false, Profile.Type.BYTE);
		definition.fields.add(pad);

	}

	/**
	 * Passes mesg straight to the Mesg(Mesg) constructor; definition plays no part in this call.
	 */
	public SdmFieldDataMesg(Mesg mesg) {
		super(mesg);
	}

}
