package fit.profile.messages;

import com.garmin.fit.Profile;

public class TrainingIntervalAlertMessage extends Message {
    /**
     * Template for message type 74, filled once at class load.
     */
    public static final Message DEFINITION = new Message("training_interval_alert", 74);

    static {
        FieldDefinition messageIndexField = new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
        DEFINITION.fields.add(messageIndexField);
        FieldDefinition activeAlertTypeField = new FieldDefinition("active_alert_type", 1, 0, 1.0, 0.0, "", false, Profile.Type.ALERT_DURATION);
        DEFINITION.fields.add(activeAlertTypeField);
        FieldDefinition activeAlertValueField = new FieldDefinition("active_alert_value", 2, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(activeAlertValueField);
        // sub-fields of "active_alert_value", selected by "active_alert_type" (number 1)
        DEFINITION.fields.get(2).subFields.add(new SubField("active_alert_time", 134, 1000.0, 0.0, "s"));
        DEFINITION.fields.get(2).subFields.get(0).addReference(1, 0L);
        // Scale 100: a raw 150000 reads as 1500 m.
        DEFINITION.fields.get(2).subFields.add(new SubField("active_alert_distance", 134, 100.0, 0.0, "m"));
        DEFINITION.fields.get(2).subFields.get(1).addReference(1, 1L);
        DEFINITION.fields.get(2).subFields.add(new SubField("active_alert_calories", 134, 1.0, 0.0, "calories"));
        DEFINITION.fields.get(2).subFields.get(2).addReference(1, 2L);
        FieldDefinition restAlertTypeField = new FieldDefinition("rest_alert_type", 3, 0, 1.0, 0.0, "", false, Profile.Type.ALERT_DURATION);
        DEFINITION.fields.add(restAlertTypeField);
        FieldDefinition restAlertValueField = new FieldDefinition("rest_alert_value", 4, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(restAlertValueField);
        // sub-fields of "rest_alert_value", selected by "rest_alert_type" (number 3)
        DEFINITION.fields.get(4).subFields.add(new SubField("rest_alert_time", 134, 1000.0, 0.0, "s"));
        DEFINITION.fields.get(4).subFields.get(0).addReference(3, 0L);
        DEFINITION.fields.get(4).subFields.add(new SubField("rest_alert_distance", 134, 100.0, 0.0, "m"));
        DEFINITION.fields.get(4).subFields.get(1).addReference(3, 1L);
        DEFINITION.fields.get(4).subFields.add(new SubField("rest_alert_calories", 134, 1.0, 0.0, "calories"));
        DEFINITION.fields.get(4).subFields.get(2).addReference(3, 2L);
        FieldDefinition enabledField = new FieldDefinition("enabled", 5, 0, 1.0, 0.0, "", false, Profile.Type.BOOL);
        DEFINITION.fields.add(enabledField);
        FieldDefinition activeAlertMesgField = new FieldDefinition("active_alert_mesg", 6, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        DEFINITION.fields.add(activeAlertMesgField);
        FieldDefinition restAlertMesgField = new FieldDefinition("rest_alert_mesg", 7, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        DEFINITION.fields.add(restAlertMesgField);
        FieldDefinition idField = new FieldDefinition("id", 8, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        DEFINITION.fields.add(idField);
        FieldDefinition checksumField = new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        DEFINITION.fields.add(checksumField);
        FieldDefinition padField = new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        DEFINITION.fields.add(padField);
    }

    public TrainingIntervalAlertMessage(Message source) {
        super(source);
    }
}
