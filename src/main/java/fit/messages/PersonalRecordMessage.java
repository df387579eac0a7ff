/*
 * Declares the message named pr_event, number 113, as a static Mesg template built once at class
 * load. Two of its fields, duration and result, carry sub-fields whose meaning and scaling are
 * chosen by the value of field 0, category. So the same raw number can be read as a time,
 * distance, ascent or power.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class PersonalRecordMessage extends Mesg {

   public static final Mesg definition;

   static {
      definition = new Mesg("pr_event", 113);
      Field2 field;
      field = new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
      definition.fields.add(field);
      field = new Field2("category", 0, 132, 1.0, 0.0, "", false, Profile.Type.PERSONAL_RECORD);
      definition.fields.add(field);
      field = new Field2("sport", 1, 0, 1.0, 0.0, "", false, Profile.Type.SPORT);
      definition.fields.add(field);
      field = new Field2("duration", 2, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
      // Category 0 reads duration as a distance with scale 100, so a raw 150000 is 1500 m.
      // Categories 1, 2 and 3 read it as a time with scale 1000, so a raw 90000 is 90 s.
      field.subFields.add(new SubField("duration_distance", 134, 100.0, 0.0, "m"));
      field.subFields.get(0).addReference(0, 0L);
      field.subFields.add(new SubField("duration_time", 134, 1000.0, 0.0, "s"));
      field.subFields.get(1).addReference(0, 1L);
      field.subFields.get(1).addReference(0, 2L);
      field.subFields.get(1).addReference(0, 3L);
      definition.fields.add(field);
      field = new Field2("result", 3, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
      // Here category 0 selects a time result and category 1 a distance, while categories 2 and 3
      // give ascent and power, both unscaled.
      field.subFields.add(new SubField("result_time", 134, 1000.0, 0.0, "s"));
      field.subFields.get(0).addReference(0, 0L);
      field.subFields.add(new SubField("result_distance", 134, 100.0, 0.0, "m"));
      field.subFields.get(1).addReference(0, 1L);
      field.subFields.add(new SubField("result_ascent", 134, 1.0, 0.0, "m"));
      field.subFields.get(2).addReference(0, 2L);
      field.subFields.add(new SubField("result_power", 134, 1.0, 0.0, "watts"));
      field.subFields.get(3).addReference(0, 3L);
      definition.fields.add(field);
      field = new Field2("start_time", 4, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
      definition.fields.add(field);
      field = new Field2("new_record", 5, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
      definition.fields.add(field);
      field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
      definition.fields.add(field);
      field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
      definition.fields.add(field);
   }

   public PersonalRecordMessage(Mesg mesg) {
      super(mesg);
   }
}
