/*
 * Defines the field layout of the FIT training_target_alert message, global number 17, as one
 * shared Mesg template filled in a static block. The low and high alert values come in 16-bit and
 * 32-bit forms. Each form carries five subfields chosen by the value of field 1, alert_type, so
 * one raw value reads as heart rate, speed, cadence, power or elevation. Subfields are attached by
 * list position, so the order of the fields.add calls must stay as it is. The constructor only
 * wraps an existing Mesg.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class TrainingTargetAlertMesg extends Mesg {


    /**
     * Built once when the class loads; every field and subfield below is added to this single
     * instance.
     */
    public static final Mesg mesgType = new Mesg("training_target_alert", 17);
    static {
        // Field number 254 is the FIT message index; the fields that follow are numbered 1 through
        // 11, before the checksum and pad.
        Field2 messageIndexField = new Field2("message_index", 254, 132, 1.0, 0.0, "", false, Profile.Type.MESSAGE_INDEX);
        mesgType.fields.add(messageIndexField);

        // alert_type is the reference field: every subfield below names field 1 together with a
        // value from 0 to 4.
        Field2 alertTypeField = new Field2("alert_type", 1, 0, 1.0, 0.0, "", false, Profile.Type.ALERT_TARGET);
        mesgType.fields.add(alertTypeField);

        Field2 lowAlertModeField = new Field2("low_alert_mode", 2, 0, 1.0, 0.0, "", false, Profile.Type.ALERT_MODE);
        mesgType.fields.add(lowAlertModeField);

        Field2 lowAlertValueField = new Field2("low_alert_value", 3, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
        mesgType.fields.add(lowAlertValueField);
        // Selected when alert_type is 0. A value of 1 picks speed, 2 cadence, 3 power and 4
        // elevation.
        SubField LowAlertHeartRate = new SubField("low_alert_heart_rate", 132, 1.0, 0.0, "bpm");
        LowAlertHeartRate.addReference( 1, 0L);
        // Index 3 is the fourth field added, low_alert_value; adding a field earlier in the list
        // would shift it.
        mesgType.fields.get(3).subFields.add(LowAlertHeartRate);
        // Scale 1000 stores thousandths of a metre per second: raw 2500 reads as 2.5 m/s.
        SubField LowAlertSpeed = new SubField("low_alert_speed", 132, 1000.0, 0.0, "m/s");
        LowAlertSpeed.addReference( 1, 1L);
        mesgType.fields.get(3).subFields.add(LowAlertSpeed);
        SubField LowAlertCadence = new SubField("low_alert_cadence", 132, 1.0, 0.0, "rpm");
        LowAlertCadence.addReference( 1, 2L);
        mesgType.fields.get(3).subFields.add(LowAlertCadence);
        SubField LowAlertPower = new SubField("low_alert_power", 132, 1.0, 0.0, "watts");
        LowAlertPower.addReference( 1, 3L);
        mesgType.fields.get(3).subFields.add(LowAlertPower);
        // Scale 5 with offset 500 follows value = raw / scale − offset, so raw 3000 reads as 100 m
        // and raw 0 as −500 m.
        SubField LowAlertElevation = new SubField("low_alert_elevation", 132, 5.0, 500.0, "m");
        LowAlertElevation.addReference( 1, 4L);
        mesgType.fields.get(3).subFields.add(LowAlertElevation);

        Field2 highAlertModeField = new Field2("high_alert_mode", 4, 0, 1.0, 0.0, "", false, Profile.Type.ALERT_MODE);
        mesgType.fields.add(highAlertModeField);

        // Carries the same five-way split as the low value, attached at list index 5.
        Field2 highAlertValueField = new Field2("high_alert_value", 5, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
        mesgType.fields.add(highAlertValueField);
        SubField HighAlertHeartRate = new SubField("high_alert_heart_rate", 132, 1.0, 0.0, "bpm");
        HighAlertHeartRate.addReference(1, 0);
        mesgType.fields.get(5).subFields.add(HighAlertHeartRate);
        SubField HighAlertSpeed = new SubField("high_alert_speed", 132, 1000.0, 0.0, "m/s");
        HighAlertSpeed.addReference(1, 1);
        mesgType.fields.get(5).subFields.add(HighAlertSpeed);
        SubField HighAlertCadence = new SubField("high_alert_cadence", 132, 1.0, 0.0, "rpm");
        HighAlertCadence.addReference(1, 2);
        mesgType.fields.get(5).subFields.add(HighAlertCadence);
        SubField HighAlertPower = new SubField("high_alert_power", 132, 1.0, 0.0, "watts");
        HighAlertPower.addReference(1, 3);
        mesgType.fields.get(5).subFields.add(HighAlertPower);
        SubField HighAlertElevation = new SubField("high_alert_elevation", 132, 5.0, 500.0, "m");
        HighAlertElevation.addReference(1, 4);
        mesgType.fields.get(5).subFields.add(HighAlertElevation);

        // Base type 7 goes with the STRING profile type, the same for all three message fields.
        Field2 lowAlertMesgField = new Field2("low_alert_mesg", 6, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        mesgType.fields.add(lowAlertMesgField);

        Field2 highAlertMesgField = new Field2("high_alert_mesg", 7, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        mesgType.fields.add(highAlertMesgField);

        Field2 inRangeMesgField = new Field2("in_range_mesg", 8, 7, 1.0, 0.0, "", false, Profile.Type.STRING);
        mesgType.fields.add(inRangeMesgField);

        // The 32-bit variants pair base type 134 with UINT32, where the plain values pair 132 with
        // UINT16. They repeat the same subfield scales and sit at list indexes 9 and 10.
        Field2 lowAlertValueExtField = new Field2("low_alert_value_ext", 9, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        mesgType.fields.add(lowAlertValueExtField);
        SubField LowAlertHeartRateExt = new SubField("low_alert_heart_rate_ext", 134, 1.0, 0.0, "bpm");
        LowAlertHeartRateExt.addReference(1, 0);
        mesgType.fields.get(9).subFields.add(LowAlertHeartRateExt);
        SubField LowAlertSpeedExt = new SubField("low_alert_speed_ext", 134, 1000.0, 0.0, "m/s");
        LowAlertSpeedExt.addReference(1, 1);
        mesgType.fields.get(9).subFields.add(LowAlertSpeedExt);
        SubField LowAlertCadenceExt = new SubField("low_alert_cadence_ext", 134, 1.0, 0.0, "rpm");
        LowAlertCadenceExt.addReference(1, 2);
        mesgType.fields.get(9).subFields.add(LowAlertCadenceExt);
        SubField LowAlertPowerExt = new SubField("low_alert_power_ext", 134, 1.0, 0.0, "watts");
        LowAlertPowerExt.addReference(1, 3);
        mesgType.fields.get(9).subFields.add(LowAlertPowerExt);
        SubField LowAlertElevationExt = new SubField("low_alert_elevation_ext", 134, 5.0, 500.0, "m");
        LowAlertElevationExt.addReference(1, 4);
        mesgType.fields.get(9).subFields.add(LowAlertElevationExt);

        Field2 highAlertValueExtField = new Field2("high_alert_value_ext", 10, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        mesgType.fields.add(highAlertValueExtField);
        SubField HighAlertHeartRateExt = new SubField("high_alert_heart_rate_ext", 134, 1.0, 0.0, "bpm");
        HighAlertHeartRateExt.addReference(1, 0);
        mesgType.fields.get(10).subFields.add(HighAlertHeartRateExt);
        SubField HighAlertSpeedExt = new SubField("high_alert_speed_ext", 134, 1000.0, 0.0, "m/s");
        HighAlertSpeedExt.addReference(1, 1);
        mesgType.fields.get(10).subFields.add(HighAlertSpeedExt);
        SubField HighAlertCadenceExt = new SubField("high_alert_cadence_ext", 134, 1.0, 0.0, "rpm");
        HighAlertCadenceExt.addReference(1, 2);
        mesgType.fields.get(10).subFields.add(HighAlertCadenceExt);
        SubField HighAlertPowerExt = new SubField("high_alert_power_ext", 134, 1.0, 0.0, "watts");
        HighAlertPowerExt.addReference(1, 3);
        mesgType.fields.get(10).subFields.add(HighAlertPowerExt);
        SubField HighAlertElevationExt = new SubField("high_alert_elevation_ext", 134, 5.0, 500.0, "m");
        HighAlertElevationExt.addReference(1, 4);
        mesgType.fields.get(10).subFields.add(HighAlertElevationExt);

        // id is a plain 32-bit field with no subfields.
        Field2 idField = new Field2("id", 11, 134, 1.0, 0.0, "", false, Profile.Type.UINT32);
        mesgType.fields.add(idField);

        // Checksum (252) and pad (251) close the list, the same tail the other message classes
        // here end with.
        Field2 checksumField = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
        mesgType.fields.add(checksumField);

        Field2 padField = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
        mesgType.fields.add(padField);

    }

    /**
     * Passes the given Mesg to the base constructor and adds nothing of its own.
     */
    public TrainingTargetAlertMesg(Mesg mesg) {
        super(mesg);
    }

}
