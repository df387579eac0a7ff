/*
 * Sets up the connect_iq_data_fields template, message 170, with a message index, an app_uuid byte
 * field and a 32-bit attribute word, followed by checksum and pad entries.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class ConnectIqDataFields extends Mesg {
   public static final Mesg connectIqDataFieldsMesg = new Mesg("connect_iq_data_fields", 170);

    public ConnectIqDataFields(Mesg mesg) {
        super(mesg);
    }
   static {
      Field2 f;

      f = new Field2("message_index", 254, 132, 1.0D, 0.0D, "", false, Profile.Type.MESSAGE_INDEX);
      connectIqDataFieldsMesg.fields.add(f);

      // Field numbering starts at 1 here; this message defines no field 0.
      f = new Field2("app_uuid", 1, 2, 1.0D, 0.0D, "", false, Profile.Type.UINT8);
      connectIqDataFieldsMesg.fields.add(f);

      f = new Field2("data_fields_attribute", 2, 134, 1.0D, 0.0D, "", false, Profile.Type.UINT32);
      connectIqDataFieldsMesg.fields.add(f);

      f = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      connectIqDataFieldsMesg.fields.add(f);

      f = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      connectIqDataFieldsMesg.fields.add(f);

   }
}
