/*
 * Declares message 163, a timestamped record pairing a sample index with a rider position value
 * and free-text comments, and wraps a decoded Mesg as this type. The static block fills the shared
 * table once at class load.
 */
package fit.sdk.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;
import fit.messages.SubFieldDefinition;

public class VectorRiderPositionTruthMesg extends Mesg {
  public static final Mesg vectorRiderPositionTruth = new Mesg("vector_rider_position_truth", 163);

  static {
    Field2 field;

    field = new Field2("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile.Type.DATE_TIME);
    vectorRiderPositionTruth.fields.add(field);

    field = new Field2("time256", 0, 2, 256.0, 0.0, "s", false, Profile.Type.UINT8);
    vectorRiderPositionTruth.fields.add(field);
    // time256 sits at index 1 because timestamp was added first. Its 8-bit component writes field
    // number 1, fractional_timestamp, scaling by 256, so a raw 64 reads as 0.25 s.
    vectorRiderPositionTruth.fields.get(1).components.add(new SubFieldDefinition(1, false, 8, 256.0, 0.0));

    // Scale 32768: a raw 16384 reads as 0.5 s.
    field = new Field2("fractional_timestamp", 1, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16);
    vectorRiderPositionTruth.fields.add(field);

    field = new Field2("index", 2, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
    vectorRiderPositionTruth.fields.add(field);

    field = new Field2("position_truth", 3, 0, 1.0, 0.0, "", false, Profile.Type.RIDER_POSITION);
    vectorRiderPositionTruth.fields.add(field);

    field = new Field2("comments", 4, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
    vectorRiderPositionTruth.fields.add(field);

    field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
    vectorRiderPositionTruth.fields.add(field);

    field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
    vectorRiderPositionTruth.fields.add(field);
  }

  public VectorRiderPositionTruthMesg(Mesg mesg) {
    super(mesg);
  }
}
