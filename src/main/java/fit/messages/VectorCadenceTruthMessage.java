/*
 * Defines the vector_cadence_truth message, number 153, with crank angle, revolution count and
 * timing, built on the static template at class initialization. time256 carries a component that
 * also fills fractional_timestamp.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class VectorCadenceTruthMessage extends Mesg {

   public static final Mesg MESSAGE_TYPE = new Mesg("vector_cadence_truth", 153);

    static {
       Field2 field = new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME);
       MESSAGE_TYPE.fields.add(field);

       // The fields.get(1) call reaches this field by list position, so it must stay second. Its
       // component targets number 4, which is added further down.
       field = new Field2("time256", 0, 2, 256.0, 0.0, "s", false, Profile.Type.UINT8);
       MESSAGE_TYPE.fields.add(field);
       // time256 expands into field 4 (fractional_timestamp)
       MESSAGE_TYPE.fields.get(1).components.add(new SubFieldDefinition(4, false, 8, 256.0, 0.0));

       field = new Field2("crank_angle", 1, 132, 65536.0, 0.0, "brads", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("revolution_count", 2, 131, 1.0, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       // Scale 32768 is finer than time256's 256; a raw time256 of 128 reads as 0.5 s.
       field = new Field2("fractional_timestamp", 4, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
       MESSAGE_TYPE.fields.add(field);

    }

    public VectorCadenceTruthMessage(Mesg mesg) {
        super(mesg);
    }
}
