/*
 * Builds the static glucose_influencer template, number 63. Its subtype and amount fields gain
 * alternate subfields, each tied to a value of the type field.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class GlucoseInfluencerMesg extends Mesg {

    public static final Mesg MESG = new Mesg("glucose_influencer", 63);

    static {
        Field2 field = new Field2("timestamp", 253, 134, 1.0d, 0.0d, "s", false, Profile.Type.DATE_TIME);
        MESG.fields.add(field);
        Field2 field2 = new Field2("type", 0, 0, 1.0d, 0.0d, "", false, Profile.Type.GLUCOSE_INFLUENCER_TYPE);
        MESG.fields.add(field2);
        Field2 field3 = new Field2("subtype", 1, 2, 1.0d, 0.0d, "", false, Profile.Type.UINT8);
        MESG.fields.add(field3);
        // Each addReference(0, n) pairs a subfield with field number 0, the type field, and a
        // value: calories_subtype with 0, medication_subtype with 1 and health_subtype with 2.
        MESG.fields.get(2).subFields.add(new SubField("calories_subtype", 0, 1.0d, 0.0d, ""));
        // subFields.get(i) names the subfield just added, so each reference call must follow its
        // own add and keep the same position.
        MESG.fields.get(2).subFields.get(0).addReference(0, 0L);

        MESG.fields.get(2).subFields.add(new SubField("medication_subtype", 0, 1.0d, 0.0d, ""));
        MESG.fields.get(2).subFields.get(1).addReference(0, 1L);

        MESG.fields.get(2).subFields.add(new SubField("health_subtype", 0, 1.0d, 0.0d, ""));
        MESG.fields.get(2).subFields.get(2).addReference(0, 2L);

        Field2 field4 = new Field2("amount", 2, 132, 1.0d, 0.0d, "", false, Profile.Type.UINT16);
        MESG.fields.add(field4);
        // get(3) is amount because it was the fourth field added; its two subfields reuse type
        // values 0 and 1 and carry the kcal and units strings.
        MESG.fields.get(3).subFields.add(new SubField("calories_amount", 132, 1.0d, 0.0d, "kcal"));
        MESG.fields.get(3).subFields.get(0).addReference(0, 0L);
        MESG.fields.get(3).subFields.add(new SubField("medication_amount", 132, 1.0d, 0.0d, "units"));
        MESG.fields.get(3).subFields.get(1).addReference(0, 1L);
        Field2 field5 = new Field2("checksum", 252, 2, 1.0d, 0.0d, "", false, Profile.Type.CHECKSUM);
        MESG.fields.add(field5);
        Field2 field6 = new Field2("pad", 251, 13, 1.0d, 0.0d, "", false, Profile.Type.BYTE);
        MESG.fields.add(field6);
    }

    public GlucoseInfluencerMesg(Mesg mesg) {
        super(mesg);
    }

}
