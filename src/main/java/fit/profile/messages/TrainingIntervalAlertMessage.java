/*
 * Defines the training_interval_alert message (global number 74) in a static Mesg. It has an
 * index, active and rest pairs of duration type and value, an enabled flag, two alert texts and an
 * id, then checksum and pad. Each value field gets three sub-fields keyed to its own type field,
 * so the value reads as time, distance or calories. The fields.get() positions depend on append
 * order; the constructor wraps an existing Mesg.
 */
package fit.profile.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;
import fit.messages.SubField;

public class TrainingIntervalAlertMessage extends Mesg {
    public static final Mesg DEFINITION = new Mesg("training_interval_alert", 74);

    static {
        Field2 messageIndexField = new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
        DEFINITION.fields.add(messageIndexField);
        Field2 activeAlertTypeField = new Field2("active_alert_type", 1, 0, 1.0, 0.0, "", false, Profile.Type.ALERT_DURATION);
        DEFINITION.fields.add(activeAlertTypeField);
        Field2 activeAlertValueField = new Field2("active_alert_value", 2, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(activeAlertValueField);
        // sub-fields of "active_alert_value", selected by "active_alert_type" (number 1)
        DEFINITION.fields.get(2).subFields.add(new SubField("active_alert_time", 134, 1000.0, 0.0, "s"));
        // The reference names field number 1, active_alert_type: when it holds 0 the value reads
        // as active_alert_time at scale 1000.0, so a stored 90000 means 90 s.
        DEFINITION.fields.get(2).subFields.get(0).addReference(1, 0L);
        // Scale 100.0 in metres: with type 1 a stored 50000 reads as 500 m, while calories below
        // use scale 1.0.
        DEFINITION.fields.get(2).subFields.add(new SubField("active_alert_distance", 134, 100.0, 0.0, "m"));
        DEFINITION.fields.get(2).subFields.get(1).addReference(1, 1L);
        DEFINITION.fields.get(2).subFields.add(new SubField("active_alert_calories", 134, 1.0, 0.0, "calories"));
        DEFINITION.fields.get(2).subFields.get(2).addReference(1, 2L);
        // The rest fields mirror the active pair: the same ALERT_DURATION type and the same
        // reference values 0, 1 and 2.
        Field2 restAlertTypeField = new Field2("rest_alert_type", 3, 0, 1.0, 0.0, "", false, Profile.Type.ALERT_DURATION);
        DEFINITION.fields.add(restAlertTypeField);
        Field2 restAlertValueField = new Field2("rest_alert_value", 4, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(restAlertValueField);
        // sub-fields of "rest_alert_value", selected by "rest_alert_type" (number 3)
        DEFINITION.fields.get(4).subFields.add(new SubField("rest_alert_time", 134, 1000.0, 0.0, "s"));
        // The references point at field number 3, rest_alert_type, while get(4) is a list
        // position; the two line up only because message_index (254) sits at position 0 and
        // numbers 1 to 4 follow in order.
        DEFINITION.fields.get(4).subFields.get(0).addReference(3, 0L);
        DEFINITION.fields.get(4).subFields.add(new SubField("rest_alert_distance", 134, 100.0, 0.0, "m"));
        DEFINITION.fields.get(4).subFields.get(1).addReference(3, 1L);
        DEFINITION.fields.get(4).subFields.add(new SubField("rest_alert_calories", 134, 1.0, 0.0, "calories"));
        DEFINITION.fields.get(4).subFields.get(2).addReference(3, 2L);
        Field2 enabledField = new Field2("enabled", 5, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
        DEFINITION.fields.add(enabledField);
        Field2 activeAlertMesgField = new Field2("active_alert_mesg", 6, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        DEFINITION.fields.add(activeAlertMesgField);
        Field2 restAlertMesgField = new Field2("rest_alert_mesg", 7, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        DEFINITION.fields.add(restAlertMesgField);
        Field2 idField = new Field2("id", 8, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(idField);
        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    public TrainingIntervalAlertMessage(Mesg source) {
        super(source);
    }
}
