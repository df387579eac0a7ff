/*
 * Declares the battery_save_mode_settings message, number 215, as a static Mesg template filled
 * once at class load. It holds enabled, alerts and phone notification filter fields between
 * message_index and the trailing checksum and pad entries, and the constructor lifts a generic
 * Mesg into this type.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BatterySaveModeSettingsMessage extends Mesg {

   public static final Mesg definition;

   static {
      definition = new Mesg("battery_save_mode_settings", 215);
      Field2 field;
      field = new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
      definition.fields.add(field);
      field = new Field2("enabled", 0, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
      definition.fields.add(field);
      field = new Field2("alerts", 1, 140, 1.0, 0.0, "", false, Profile.Type.BATTERY_SAVE_MODE_ALERTS);
      definition.fields.add(field);
      field = new Field2(
         "phone_notification_filters", 2, 10, 1.0, 0.0, "", false, Profile.Type.PHONE_NOTIFICATION_FILTER_0
      );
      definition.fields.add(field);
      field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
      definition.fields.add(field);
      field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
      definition.fields.add(field);
   }

   /**
    * Builds the typed message from an existing Mesg by passing it to the superclass constructor.
    */
   public BatterySaveModeSettingsMessage(Mesg mesg) {
      super(mesg);
   }
}
