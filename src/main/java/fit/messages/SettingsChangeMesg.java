/*
 * Declares the settings change schema as a static Mesg filled once in a static initializer with a
 * timestamp, fields 0 to 11, checksum and pad. Unlike the debug and SDM schemas, it attaches no
 * components, so nothing in the block depends on list positions. The constructor passes an
 * existing Mesg to the parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

/// <summary>
/// Implements the SETTINGS CHANGE profile message.
/// </summary>
public class SettingsChangeMesg extends Mesg {
	public static final Mesg definition = new Mesg("settings_change", 217);

	static {
		// The unit string is empty here, unlike the timestamps of DebugMesg, SdmFieldDataMesg and
		// SpindleDoSpinCalMesg, which use "s".
		Field2 timestamp = new Field2("timestamp", 253, 134, 1, 0 , "", false, Profile.Type.DATE_TIME);
		definition.fields.add(timestamp);

		// message_number, message_idx, field_number and field_idx are plain typed values; this
		// class does not check that they name an existing message or field.
		Field2 messageNumber = new Field2("message_number", 0, 132, 1, 0 , "", false, Profile.Type.MESG_NUM);
		definition.fields.add(messageNumber);

		Field2 messageIdx = new Field2("message_idx", 1, 132, 1, 0 , "", false, Profile.Type.MESSAGE_INDEX);
		definition.fields.add(messageIdx);

		Field2 fieldNumber = new Field2("field_number", 2, 2, 1, 0 , "", false, Profile.Type.UINT8);
		definition.fields.add(fieldNumber);

		Field2 fieldIdx = new Field2("field_idx", 3, 2, 1, 0 , "", false, Profile.Type.UINT8);
		definition.fields.add(fieldIdx);

		Field2 data = new Field2("data", 4, 134, 1, 0 , "", false, Profile.Type.UINT32);
		definition.fields.add(data);

		Field2 string = new Field2("string", 5, 7, 1, 0 , "", false, Profile.Type.STRING);
		definition.fields.add(string);

		Field2 sport = new Field2("sport", 6, 0, 1, 0 , "", false, Profile.Type.SPORT);
		definition.fields.add(sport);

		Field2 subSport = new Field2("sub_sport", 7, 0, 1, 0 , "", false, Profile.Type.SUB_SPORT);
		definition.fields.add(subSport);

		Field2 profileIndex = new Field2("profile_index", 8, 2, 1, 0 , "", false, Profile.Type.ACTIVITY_PROFILE_INDEX);
		definition.fields.add(profileIndex);

		Field2 changeType = new Field2("change_type", 9, 0, 1, 0 , "", false, Profile.Type.SETTINGS_CHANGE_TYPE);
		definition.fields.add(changeType);

		// The change id is held as two separate UINT32 fields, 10 and 11; nothing here joins them
		// into one value.
		Field2 changeIdUpper = new Field2("change_id_upper", 10, 134, 1, 0 , "", false, Profile.Type.UINT32);
		definition.fields.add(changeIdUpper);

		Field2 changeIdLower = new Field2("change_id_lower", 11, 134, 1, 0 , "", false, Profile.Type.UINT32);
		definition.fields.add(changeIdLower);

		Field2 checksum = new Field2("checksum", 252, 2, 1, 0 , "", false, Profile.Type.CHECKSUM);
		definition.fields.add(checksum);

		Field2 pad = new Field2("pad", 251, 13, 1, 0 , "", false, Profile.Type.BYTE);
		definition.fields.add(pad);

	}

	public SettingsChangeMesg(Mesg mesg) {
		super(mesg);
	}

}
