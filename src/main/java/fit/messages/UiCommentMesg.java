/*
 * Builds the ui_comment field table, message 75, once at class load into the static mesg;
 * instances wrap an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "ui_comment" message (message number 75).
 */
public class UiCommentMesg extends Mesg {

   public static final Mesg mesg;
   static {
      mesg = new Mesg("ui_comment", 75);
      mesg.fields.add(new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX));

      // text is the only data field, a STRING with code 7, numbered 0 after message_index at 254.
      mesg.fields.add(new Field2("text", 0, 7, 1.0, 0.0, "", false, Profile.Type.STRING));

      mesg.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));

      mesg.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

   }

   public UiCommentMesg(final Mesg mesg) {
      super(mesg);
   }


}
