/*
 * Declares message 16, whose alert_value field is read through one of six subfields chosen by the
 * alert_type value. The static block builds the table once at class load. Subfields are attached
 * by list position, so alert_value must stay at index 2, and each addReference must follow the add
 * it refers to. The constructor only hands an existing Mesg to the superclass.
 */
package fit.sdk.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;
import fit.messages.SubField;

public class TrainingDurationAlertMesg extends Mesg {
  public static final Mesg trainingDurationAlert = new Mesg("training_duration_alert", 16);

  static {
    Field2 field;

    field = new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
    trainingDurationAlert.fields.add(field);

    field = new Field2("alert_type", 1, 0, 1.0, 0.0, "", false, Profile.Type.ALERT_DURATION);
    trainingDurationAlert.fields.add(field);

    field = new Field2("alert_value", 2, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
    trainingDurationAlert.fields.add(field);

    // Each subfield applies when field number 1 (alert_type) holds the value given in its
    // addReference call: 0 selects alert_time, 1 alert_distance, and so on up to 5 for alert_reps.
    // With alert_type 1, a raw 250000 reads as 2500 m through scale 100.
    trainingDurationAlert.fields.get(2).subFields.add(new SubField("alert_time", 134, 1000.0, 0.0, "s"));
     // subFields.get(0) is the subfield just added; changing the add order would attach this
     // reference to another subfield.
     trainingDurationAlert.fields.get(2).subFields.get(0).addReference(1, 0L);
    trainingDurationAlert.fields.get(2).subFields.add(new SubField("alert_distance", 134, 100.0, 0.0, "m"));
     trainingDurationAlert.fields.get(2).subFields.get(1).addReference(1, 1L);
    trainingDurationAlert.fields.get(2).subFields.add(new SubField("alert_calories", 134, 1.0, 0.0, "calories"));
     trainingDurationAlert.fields.get(2).subFields.get(2).addReference(1, 2L);
    trainingDurationAlert.fields.get(2).subFields.add(new SubField("alert_ascent", 134, 100.0, 0.0, "m"));
     trainingDurationAlert.fields.get(2).subFields.get(3).addReference(1, 3L);
    trainingDurationAlert.fields.get(2).subFields.add(new SubField("alert_descent", 134, 100.0, 0.0, "m"));
     trainingDurationAlert.fields.get(2).subFields.get(4).addReference(1, 4L);
    trainingDurationAlert.fields.get(2).subFields.add(new SubField("alert_reps", 134, 1.0, 0.0, "reps"));
     trainingDurationAlert.fields.get(2).subFields.get(5).addReference(1, 5L);

    field = new Field2("enabled", 3, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
    trainingDurationAlert.fields.add(field);

    field = new Field2("alert_mesg", 4, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
    trainingDurationAlert.fields.add(field);

    field = new Field2("repeat", 5, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
    trainingDurationAlert.fields.add(field);

    field = new Field2("id", 6, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
    trainingDurationAlert.fields.add(field);

    field = new Field2("alert_mesg_index", 7, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    trainingDurationAlert.fields.add(field);

    field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
    trainingDurationAlert.fields.add(field);

    field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
    trainingDurationAlert.fields.add(field);
  }

  public TrainingDurationAlertMesg(Mesg mesg) {
    super(mesg);
  }
}
