/*
 * Defines menu_item, message 182, as a static Mesg with a message number, field number, parent
 * index and applicability value, plus its own index, checksum and pad; parent_index shares the
 * MESSAGE_INDEX profile type with message_index. The constructor hands a given Mesg to the parent.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Message menu_item.
 */
public class MenuItemMesg extends Mesg {
	
	public static final Mesg MENU_ITEM;
	static {
		
		MENU_ITEM = new Mesg("menu_item", 182);
			MENU_ITEM.fields.add((Field2) new Field2("message_index", 254, 132, 1.0, 0, "", false, Profile.Type.MESSAGE_INDEX));

			MENU_ITEM.fields.add((Field2) new Field2("message_number", 0, 132, 1.0, 0, "", false, Profile.Type.UINT16));

			MENU_ITEM.fields.add((Field2) new Field2("field_number", 1, 2, 1.0, 0, "", false, Profile.Type.UINT8));

			MENU_ITEM.fields.add((Field2) new Field2("parent_index", 2, 132, 1.0, 0, "", false, Profile.Type.MESSAGE_INDEX));

			// applicability is the only field in these definitions passing 10 as its third
			// argument.
			MENU_ITEM.fields.add((Field2) new Field2("applicability", 3, 10, 1.0, 0, "", false, Profile.Type.FIELD_CONFIG_APPLICABILITY));

			/**
			 * checksum
			 */
			MENU_ITEM.fields.add((Field2) new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM));

			/**
			 * pad
			 */
			MENU_ITEM.fields.add((Field2) new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE));

	}

	public MenuItemMesg(Mesg mesg) {
		super(mesg);
	}
};
