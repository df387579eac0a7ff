/*
 * Defines ui_active_question, message 68, as a static Mesg with a question index and default
 * responses in numeric and string form, then checksum and pad; the constructor forwards an
 * existing Mesg to the parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Message ui_active_question.
 */
public class UiActiveQuestionMesg extends Mesg {
	
	public static final Mesg UI_ACTIVE_QUESTION;
	static {
		
		UI_ACTIVE_QUESTION = new Mesg("ui_active_question", 68);
			UI_ACTIVE_QUESTION.fields.add((Field2) new Field2("question_index", 0, 132, 1.0, 0, "", false, Profile.Type.UINT16));

			UI_ACTIVE_QUESTION.fields.add((Field2) new Field2("response_value_default", 1, 134, 1.0, 0, "", false, Profile.Type.UINT32));

			// This is the only STRING-typed field in these definitions and the only one passing 7
			// as third argument.
			UI_ACTIVE_QUESTION.fields.add((Field2) new Field2("response_string_default", 2, 7, 1.0, 0, "", false, Profile.Type.STRING));

			/**
			 * checksum
			 */
			UI_ACTIVE_QUESTION.fields.add((Field2) new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));

			/**
			 * pad
			 */
			UI_ACTIVE_QUESTION.fields.add((Field2) new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));

	}

	public UiActiveQuestionMesg(Mesg mesg) {
		super(mesg);
	}
};
