/*
 * Builds the vector_research_log field table, message 146, once at class load into the static
 * mesg; instances wrap an existing Mesg. The time256 field carries a component that targets field
 * 4, fractional_timestamp. The component's scale, 256.0, matches the factor of time256 itself
 * rather than the 32768.0 of its target.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * Definition of the "vector_research_log" message (message number 146).
 */
public class VectorResearchLogMesg extends Mesg {

   public static final Mesg mesg;
   static {
      mesg = new Mesg("vector_research_log", 146);
      // timestamp must stay the first add call: the component line below reaches time256 by list
      // position 1, so inserting a field before time256 would attach the component to the wrong
      // field.
      mesg.fields.add(new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME));

      //conversion factor = 256.0
      mesg.fields.add(new Field2("time256", 0, 2, 256.0, 0.0, "s", false, Profile.Type.UINT8));
      // time256 (field at list position 1) expands into field number 4
      mesg.fields.get(1).components.add(new SubFieldDefinition(4, false, 8, 256.0, 0.0));

      //conversion factor = 16.0
      mesg.fields.add(new Field2("force", 1, 131, 16.0, 0.0, "N", false, Profile.Type.SINT16));

      //conversion factor = 256.0
      mesg.fields.add(new Field2("accel", 2, 131, 256.0, 0.0, "m/s^2", false, Profile.Type.SINT16));

      //conversion factor = 16.0
      mesg.fields.add(new Field2("pco", 3, 131, 16.0, 0.0, "mm", false, Profile.Type.SINT16));

      //conversion factor = 32768.0
      mesg.fields.add(new Field2("fractional_timestamp", 4, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16));

      mesg.fields.add(new Field2("cycle_count", 5, 2, 1.0, 0.0, "", false, Profile.Type.UINT8));

      mesg.fields.add(new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM));

      mesg.fields.add(new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE));

   }

   public VectorResearchLogMesg(final Mesg mesg) {
      super(mesg);
   }


}
