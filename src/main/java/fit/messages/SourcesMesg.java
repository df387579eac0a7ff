/*
 * Builds the sources template, a static Mesg with the number 22, whose field list a static block
 * fills once at class load. After a timestamp, it appends source fields with second arguments 0
 * through 15 in ascending order, then checksum and pad. All of those source fields use
 * Profile.Type.DEVICE_INDEX except calorie_source, which uses CALORIE_SOURCE. The constructor
 * forwards an existing Mesg to the Mesg constructor.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class SourcesMesg extends Mesg {
   public static final Mesg sourcesType = new Mesg("sources", 22);

   static {
      Field2 timestamp = new Field2("timestamp", 253, 134, 1.0D, 0.0D, "s", false, Profile.Type.DATE_TIME);
      sourcesType.fields.add(timestamp);
      Field2 speedSource = new Field2("speed_source", 0, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(speedSource);
      Field2 distanceSource = new Field2("distance_source", 1, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(distanceSource);
      Field2 cadenceSource = new Field2("cadence_source", 2, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(cadenceSource);
      Field2 altiSource = new Field2("alti_source", 3, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(altiSource);
      Field2 hrSource = new Field2("hr_source", 4, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(hrSource);
      // calorie_source also passes 0 as its third argument, where every other source field passes
      // 2.
      Field2 calorieSource = new Field2("calorie_source", 5, 0, 1.0D, 0.0D, "", false, Profile.Type.CALORIE_SOURCE);
      sourcesType.fields.add(calorieSource);
      Field2 powerSource = new Field2("power_source", 6, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(powerSource);
      Field2 gradeSource = new Field2("grade_source", 7, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(gradeSource);
      Field2 resistanceSource = new Field2("resistance_source", 8, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(resistanceSource);
      Field2 cycleLengthSource = new Field2("cycle_length_source", 9, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(cycleLengthSource);
      // The four reserved fields hold second arguments 10 through 13 and list positions 11 through
      // 14. Each number is written out, so removing one field shifts the list positions but not
      // those numbers.
      Field2 reserved1Jira601 = new Field2("reserved1_jira601", 10, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(reserved1Jira601);
      Field2 reserved2Jira601 = new Field2("reserved2_jira601", 11, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(reserved2Jira601);
      Field2 reserved3Jira601 = new Field2("reserved3_jira601", 12, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(reserved3Jira601);
      Field2 reserved4Jira601 = new Field2("reserved4_jira601", 13, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(reserved4Jira601);
      Field2 positionSource = new Field2("position_source", 14, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(positionSource);
      // mo2_source is the last source field, numbered 15 and at list position 16, just before
      // checksum and pad.
      Field2 mo2Source = new Field2("mo2_source", 15, 2, 1.0D, 0.0D, "", false, Profile.Type.DEVICE_INDEX);
      sourcesType.fields.add(mo2Source);
      Field2 checksum = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Profile.Type.CHECKSUM);
      sourcesType.fields.add(checksum);
      Field2 pad = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Profile.Type.BYTE);
      sourcesType.fields.add(pad);
   }

   public SourcesMesg(Mesg mesg) {
      super(mesg);
   }
}
