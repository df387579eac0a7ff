/*
 * Defines the file_description template, a static Mesg created with the number 138. A static block
 * fills its field list once, when the class loads. Fields are appended in a fixed order, and later
 * lines find a field by its list position rather than by its name. The purpose field gets one
 * sub-field carrying three references. The constructor hands an existing Mesg to the Mesg
 * constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class FileDescriptionMesg extends Mesg {
   public static final Mesg fileDescriptionType = new Mesg("file_description", 138);

   static {
      Field2 messageIndex = new Field2("message_index", 254, 132, 1.0D, 0.0D, "", false, Profile.Type.MESSAGE_INDEX);
      fileDescriptionType.fields.add(messageIndex);
      Field2 manufacturer = new Field2("manufacturer", 0, 132, 1.0D, 0.0D, "", false, Profile.Type.MANUFACTURER);
      fileDescriptionType.fields.add(manufacturer);
      Field2 directory = new Field2("directory", 1, 7, 1.0D, 0.0D, "", false, Profile.Type.STRING);
      fileDescriptionType.fields.add(directory);
      Field2 name = new Field2("name", 2, 7, 1.0D, 0.0D, "", false, Profile.Type.STRING);
      fileDescriptionType.fields.add(name);
      Field2 flags = new Field2("flags", 3, 10, 1.0D, 0.0D, "", false, Profile.Type.FILE_FLAGS);
      fileDescriptionType.fields.add(flags);
      Field2 purpose = new Field2("purpose", 4, 2, 1.0D, 0.0D, "", false, Profile.Type.UINT8);
      fileDescriptionType.fields.add(purpose);
      // Index 5 is purpose, the sixth field added (message_index is 0 through flags at 4).
      // Inserting a field above it would attach this sub-field to the wrong field.
      fileDescriptionType.fields.get(5).subFields.add(new SubField("garmin_file_purpose", 0, 1.0D, 0.0D, ""));
      fileDescriptionType.fields.get(5).subFields.get(0).addReference(0, 1L);
      fileDescriptionType.fields.get(5).subFields.get(0).addReference(0, 15L);
      fileDescriptionType.fields.get(5).subFields.get(0).addReference(0, 13L);
      Field2 checksum = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      fileDescriptionType.fields.add(checksum);
      Field2 pad = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      fileDescriptionType.fields.add(pad);
   }

   public FileDescriptionMesg(Mesg mesg) {
      super(mesg);
   }
}
