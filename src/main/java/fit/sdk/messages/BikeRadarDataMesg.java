/*
 * Builds the shared field table for message number 214 once, when the class is initialised, and
 * lets a decoded Mesg be wrapped as this type. Per-target values appear twice: as four standalone
 * fields per quantity, and as one packed field whose components split into those four. Components
 * are attached by list position, so the order of the add calls decides which field each get(n)
 * reaches. The third Field2 argument follows the profile type throughout, with 132 on every UINT16
 * field and 134 on every UINT32 field.
 */
package fit.sdk.messages;

import com.garmin.fit.Profile;
import fit.messages.Field2;
import fit.messages.Mesg;
import fit.messages.SubFieldDefinition;

public class BikeRadarDataMesg extends Mesg {
  /**
   * Filled by the static block below during class initialisation, so other classes see the
   * complete table on first access.
   */
  public static final Mesg bikeRadarData = new Mesg("bike_radar_data", 214);

  static {
    Field2 field;

    // Timestamp is added first, which puts it at list index 0 and shifts each later field one
    // position above its field number: get(8) below is field 7, get(13) is field 12, and so on.
    field = new Field2("timestamp", 253, 134, 1.0, 0.0, "", false, Profile.Type.DATE_TIME);
    bikeRadarData.fields.add(field);

    field = new Field2("time256", 0, 2, 256.0, 0.0, "s", false, Profile.Type.UINT8);
    bikeRadarData.fields.add(field);
    // Index 1 is time256. Its single 8-bit component writes into field number 1
    // (fractional_timestamp) with scale 256, so under FIT's divide-by-scale rule a raw 128 reads
    // as 0.5 s.
    bikeRadarData.fields.get(1).components.add(new SubFieldDefinition(1, false, 8, 256.0, 0.0));

    field = new Field2("fractional_timestamp", 1, 132, 32768.0, 0.0, "s", false, Profile.Type.UINT16);
    bikeRadarData.fields.add(field);

    field = new Field2("targets", 2, 10, 1.0, 0.0, "", false, Profile.Type.RADAR_TARGETS);
    bikeRadarData.fields.add(field);

    field = new Field2("threat_level_target1", 3, 2, 1.0, 0.0, "", false, Profile.Type.RADAR_THREAT_LEVEL);
    bikeRadarData.fields.add(field);

    field = new Field2("threat_level_target2", 4, 2, 1.0, 0.0, "", false, Profile.Type.RADAR_THREAT_LEVEL);
    bikeRadarData.fields.add(field);

    field = new Field2("threat_level_target3", 5, 2, 1.0, 0.0, "", false, Profile.Type.RADAR_THREAT_LEVEL);
    bikeRadarData.fields.add(field);

    field = new Field2("threat_level_target4", 6, 2, 1.0, 0.0, "", false, Profile.Type.RADAR_THREAT_LEVEL);
    bikeRadarData.fields.add(field);

    field = new Field2("threat_level", 7, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    bikeRadarData.fields.add(field);
    // Four 2-bit components fill the 8 bits of threat_level. In add order, they feed field numbers
    // 3 to 6, which are threat_level_target1 to 4.
    bikeRadarData.fields.get(8).components.add(new SubFieldDefinition(3, false, 2, 1.0, 0.0));
    bikeRadarData.fields.get(8).components.add(new SubFieldDefinition(4, false, 2, 1.0, 0.0));
    bikeRadarData.fields.get(8).components.add(new SubFieldDefinition(5, false, 2, 1.0, 0.0));
    bikeRadarData.fields.get(8).components.add(new SubFieldDefinition(6, false, 2, 1.0, 0.0));

    field = new Field2("threat_side_target1", 8, 2, 1.0, 0.0, "", false, Profile.Type.RADAR_THREAT_SIDE);
    bikeRadarData.fields.add(field);

    field = new Field2("threat_side_target2", 9, 2, 1.0, 0.0, "", false, Profile.Type.RADAR_THREAT_SIDE);
    bikeRadarData.fields.add(field);

    field = new Field2("threat_side_target3", 10, 2, 1.0, 0.0, "", false, Profile.Type.RADAR_THREAT_SIDE);
    bikeRadarData.fields.add(field);

    field = new Field2("threat_side_target4", 11, 2, 1.0, 0.0, "", false, Profile.Type.RADAR_THREAT_SIDE);
    bikeRadarData.fields.add(field);

    field = new Field2("threat_side", 12, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    bikeRadarData.fields.add(field);
    // Same 2-bit split as threat_level, aimed at field numbers 8 to 11, the four
    // threat_side_target fields.
    bikeRadarData.fields.get(13).components.add(new SubFieldDefinition(8, false, 2, 1.0, 0.0));
    bikeRadarData.fields.get(13).components.add(new SubFieldDefinition(9, false, 2, 1.0, 0.0));
    bikeRadarData.fields.get(13).components.add(new SubFieldDefinition(10, false, 2, 1.0, 0.0));
    bikeRadarData.fields.get(13).components.add(new SubFieldDefinition(11, false, 2, 1.0, 0.0));

    // Scale 1000 with unit m: a raw 12500 reads as 12.5 m.
    field = new Field2("range_target1", 13, 134, 1000.0, 0.0, "m", false, Profile.Type.UINT32);
    bikeRadarData.fields.add(field);

    field = new Field2("range_target2", 14, 134, 1000.0, 0.0, "m", false, Profile.Type.UINT32);
    bikeRadarData.fields.add(field);

    field = new Field2("range_target3", 15, 134, 1000.0, 0.0, "m", false, Profile.Type.UINT32);
    bikeRadarData.fields.add(field);

    field = new Field2("range_target4", 16, 134, 1000.0, 0.0, "m", false, Profile.Type.UINT32);
    bikeRadarData.fields.add(field);

    field = new Field2("target_range", 17, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
    bikeRadarData.fields.add(field);
    // Four 6-bit components, 24 bits of the BYTE field, feed range_target1 to 4. Their scale of
    // 0.319999993 differs from the targets' own 1000, so a packed value of 10 converts to 10 /
    // 0.32 = 31.25 m before it lands in a range field.
    bikeRadarData.fields.get(18).components.add(new SubFieldDefinition(13, false, 6, 0.319999993, 0.0));
    bikeRadarData.fields.get(18).components.add(new SubFieldDefinition(14, false, 6, 0.319999993, 0.0));
    bikeRadarData.fields.get(18).components.add(new SubFieldDefinition(15, false, 6, 0.319999993, 0.0));
    bikeRadarData.fields.get(18).components.add(new SubFieldDefinition(16, false, 6, 0.319999993, 0.0));

    field = new Field2("speed_target1", 18, 132, 100.0, 0.0, "m/s", false, Profile.Type.UINT16);
    bikeRadarData.fields.add(field);

    field = new Field2("speed_target2", 19, 132, 100.0, 0.0, "m/s", false, Profile.Type.UINT16);
    bikeRadarData.fields.add(field);

    field = new Field2("speed_target3", 20, 132, 100.0, 0.0, "m/s", false, Profile.Type.UINT16);
    bikeRadarData.fields.add(field);

    field = new Field2("speed_target4", 21, 132, 100.0, 0.0, "m/s", false, Profile.Type.UINT16);
    bikeRadarData.fields.add(field);

    field = new Field2("target_speed", 22, 132, 1.0, 0.0, "", false, Profile.Type.UINT16);
    bikeRadarData.fields.add(field);
    // Four 4-bit components fill the 16 bits of target_speed and feed speed_target1 to 4; a packed
    // 5 becomes 5 / 0.328947365 = 15.2 m/s.
    bikeRadarData.fields.get(23).components.add(new SubFieldDefinition(18, false, 4, 0.328947365, 0.0));
    bikeRadarData.fields.get(23).components.add(new SubFieldDefinition(19, false, 4, 0.328947365, 0.0));
    bikeRadarData.fields.get(23).components.add(new SubFieldDefinition(20, false, 4, 0.328947365, 0.0));
    bikeRadarData.fields.get(23).components.add(new SubFieldDefinition(21, false, 4, 0.328947365, 0.0));

    field = new Field2("id_target1", 23, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    bikeRadarData.fields.add(field);

    field = new Field2("id_target2", 24, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    bikeRadarData.fields.add(field);

    field = new Field2("id_target3", 25, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    bikeRadarData.fields.add(field);

    field = new Field2("id_target4", 26, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    bikeRadarData.fields.add(field);

    field = new Field2("target_id", 27, 2, 1.0, 0.0, "", false, Profile.Type.UINT8);
    bikeRadarData.fields.add(field);
    // Each id component is 8 bits wide and targets field numbers 23 to 26, id_target1 to 4, in add
    // order.
    bikeRadarData.fields.get(28).components.add(new SubFieldDefinition(23, false, 8, 1.0, 0.0));
    bikeRadarData.fields.get(28).components.add(new SubFieldDefinition(24, false, 8, 1.0, 0.0));
    bikeRadarData.fields.get(28).components.add(new SubFieldDefinition(25, false, 8, 1.0, 0.0));
    bikeRadarData.fields.get(28).components.add(new SubFieldDefinition(26, false, 8, 1.0, 0.0));

    // Checksum (252) and pad (251) close the table, as in every message class in this package.
    field = new Field2("checksum", 252, 2, 1.0, 0.0, "", false, Profile.Type.CHECKSUM);
    bikeRadarData.fields.add(field);

    field = new Field2("pad", 251, 13, 1.0, 0.0, "", false, Profile.Type.BYTE);
    bikeRadarData.fields.add(field);
  }

  /**
   * Only passes mesg to the Mesg constructor; nothing else is set here.
   */
  public BikeRadarDataMesg(Mesg mesg) {
    super(mesg);
  }
}
