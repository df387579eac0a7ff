/*
 * Describes the bridge_cal message, number 108, a calibration record of twenty values numbered 0
 * to 19 followed by checksum and pad. The static block appends them to the static template once,
 * in ascending field-number order. The constructor adds no state beyond what Mesg holds.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class BridgeCalMessage extends Mesg {

   public static final Mesg MESSAGE_TYPE = new Mesg("bridge_cal", 108);

    static {
       // Most scales here are powers of two; scale 16 gives 1/16 per raw step, so a raw force of
       // 160 reads as 10.
       Field2 field = new Field2("force", 0, 134, 16.0, 0.0, "", false, Profile.Type.UINT32);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pco", 1, 131, 16.0, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("temperature", 2, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("temp_slope", 3, 131, 1.0, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       // handedness uses the SIDE profile enum with scale 1, so its raw value is a code rather
       // than a measured quantity.
       field = new Field2("handedness", 4, 0, 1.0, 0.0, "", false, Profile.Type.SIDE);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("offset", 5, 132, 16.0, 0.0, "", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       // 16384 is 2^14, so x_sens, gain, correction, xb and offset_slope keep 14 fractional bits,
       // and a raw 8192 reads as 0.5.
       field = new Field2("x_sens", 6, 131, 16384.0, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("gain", 7, 131, 16384.0, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       // adb_matrix divides by 32768 (2^15), so a raw 16384 reads as 0.5.
       field = new Field2("adb_matrix", 8, 131, 32768.0, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("correction", 9, 131, 16384.0, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       // db_slope divides by 4096 (2^12), so a raw 2048 reads as 0.5.
       field = new Field2("db_slope", 10, 132, 4096.0, 0.0, "", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("db_offset", 11, 132, 16.0, 0.0, "", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("vex_offset", 12, 132, 16.0, 0.0, "", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("g_range", 13, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("xb", 14, 131, 16384.0, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       // xm divides by 2^24, so even the largest SINT16 raw value, 32767, reads as only about
       // 0.00195.
       field = new Field2("xm", 15, 131, 1.6777216E7, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pedal_weight", 16, 132, 16.0, 0.0, "", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pedal_pco", 17, 131, 16.0, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("mag", 18, 132, 16.0, 0.0, "", false, Profile.Type.UINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("offset_slope", 19, 131, 16384.0, 0.0, "", false, Profile.Type.SINT16);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
       MESSAGE_TYPE.fields.add(field);

       field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
       MESSAGE_TYPE.fields.add(field);

    }

    public BridgeCalMessage(Mesg mesg) {
        super(mesg);
    }
}
