/*
 * Builds one static message definition, named dsi_config with number 40, when the class is first
 * loaded, and a constructor that wraps an existing Mesg. The static block first adds a version
 * field and three byte fields: data_5, data_6 and data_15. Each byte field gets a long ordered
 * list of bit-packed components. Then come the plain fields numbered 101 to 136, plus checksum and
 * pad. Nearly every component names one of those plain fields by its field number, so the two
 * halves are linked only by matching numbers. Components are attached by list index right after
 * their byte field is added, so the order of addField calls decides which field each block of
 * components lands on.
 */
package fit.messages;

import com.garmin.fit.Profile;

/**
 * The class holds the shared dsi_config definition as static state and builds instances by handing
 * a Mesg to the superclass.
 */
public class MesgEvent5 extends Mesg {

	/**
	 * This is built once in the static initializer and shared by every user of the class. Its
	 * field list is filled in place after the object is assigned, so code that reads it during
	 * class initialisation could see a partial definition.
	 */
	public static final Mesg dsiConfig;

	static {
		// Create the empty definition first, because every later line reaches it through
		// dsiConfig.fields.
		dsiConfig = new Mesg("dsi_config", 40);
		// Version sits at index 0 of the field list, which is why data_5 below is index 1. In each
		// Field2 here, the third argument pairs with the Profile.Type in the same way throughout:
		// 132 with UINT16, 13 with BYTE, 2 with UINT8, 140 with UINT32Z, 133 with SINT32, 131 with
		// SINT16 and 1 with SINT8. Keep that pairing if fields are added or retyped.
		dsiConfig.addField(new Field2("version", 0, 132, (double)1, 0.0, "", false, Profile.Type.UINT16));
		// The data_5 field is added second, so fields.get(1) in the next block refers to it.
		// Adding a field before it would move every component onto the wrong field.
		dsiConfig.addField(new Field2("data_5", 5, 13, (double)1, 0.0, "", false, Profile.Type.BYTE));

		// bit-packed components of data_5
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(118, false, 8, 1.0, 0.0));
		// Components are kept in the order added: 8 bits for field 118, then 4 bits each for 103
		// and 102. Each component's first argument is a target field number, its third argument is
		// a bit width, and scale 1.0 with offset 0.0 passes the raw bits through unchanged.
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(103, false, 4, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(102, false, 4, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(105, false, 32, 1.0, 0.0));
		// The run 105, 106, 107, 108, 109 (32+32+16+8+8 = 96 bits) appears three times in a row.
		// So one data_5 value feeds each of those five fields three times, and the groups must
		// stay in this order.
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(106, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(107, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(105, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(106, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(107, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(105, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(106, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(107, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		// Fields 111 and 112 are each signed 8-bit and scaled, and they alternate four times here:
		// 8 components of 8 bits, 64 bits in all.
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		// 16 bits for field 110, followed by 8 bits each for fields 114 and 113. Note that 114
		// comes before 113.
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(110, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(114, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(113, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(101, false, 16, 1.0, 0.0));
		// Target 255 is not among the field numbers added to this message. Its 8 bits still count
		// toward the total width of the packed layout.
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(255, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(115, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(116, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(117, false, 16, 1.0, 0.0));
		// The final 32 bits go to field 104. Summing every width in this block gives 16 + 288 + 64
		// + 16 + 16 + 16 + 8 + 8 + 32 + 32 = 496 bits, or 62 bytes, for data_5.
		dsiConfig.fields.get(1).components.add(new SubFieldDefinition(104, false, 32, 1.0, 0.0));

		// data_6 becomes index 2, and its component block below is an exact copy of data_5's: the
		// same targets, the same widths and the same 496-bit total. A change to one layout does
		// not carry over to the other.
		dsiConfig.addField(new Field2("data_6", 6, 13, (double)1, 0.0, "", false, Profile.Type.BYTE));

		// bit-packed components of data_6
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(118, false, 8, 1.0, 0.0));
		// Same start as data_5: 8 bits for 118, then 4 bits each for 103 and 102.
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(103, false, 4, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(102, false, 4, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(105, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(106, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(107, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(105, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(106, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(107, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(105, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(106, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(107, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(110, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(114, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(113, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(101, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(255, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(115, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(116, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(117, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(2).components.add(new SubFieldDefinition(104, false, 32, 1.0, 0.0));
		// data_15 becomes index 3. Its components begin with the same 368-bit prefix as data_5, up
		// to the last 111/112 pair, and then diverge into a longer layout.
		dsiConfig.addField(new Field2("data_15", 15, 13, (double)1, 0.0, "", false, Profile.Type.BYTE));

		// bit-packed components of data_15
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(118, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(103, false, 4, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(102, false, 4, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(105, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(106, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(107, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(105, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(106, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(107, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(105, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(106, false, 32, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(107, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(111, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(112, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(119, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(120, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(121, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		// This is the second of the nine identical 128-bit groups. Removing or adding a group
		// shifts every component after it.
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(119, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(120, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(121, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(119, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(120, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(121, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(119, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(120, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(121, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		// This is the fifth repetition. Counting groups matters because the widths in a group add
		// up to 128 bits per group, 1152 bits for all nine.
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(119, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(120, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(121, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(119, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(120, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(121, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(119, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(120, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(121, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(119, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(120, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(121, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		// This is the ninth and last repetition of the group. After it, the layout continues with
		// single-use targets.
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(119, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(120, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(121, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(122, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(108, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(109, false, 8, 1.0, 0.0));
		// After the groups, 16 bits for field 110 bring the running total to 16 + 288 + 64 + 1152
		// + 16 = 1536 bits.
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(110, false, 16, 1.0, 0.0));
		// Fields 123 through 129 each take 16 bits here, seven components or 112 bits, and each
		// appears only once in this layout.
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(123, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(124, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(125, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(126, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(127, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(128, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(129, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(114, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(113, false, 8, 1.0, 0.0));
		// Field 130 (accel_cfg) is fed three times in a row, 8 bits each.
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(130, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(130, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(130, false, 8, 1.0, 0.0));
		// Fields 131 to 136 take 8 bits each, 48 bits in all.
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(131, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(132, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(133, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(134, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(135, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(136, false, 8, 1.0, 0.0));
		// Here the unmatched target 255 appears twice in data_15, once before and once after the
		// 16 bits for field 101, unlike the single use in data_5 and data_6.
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(255, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(101, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(255, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(115, false, 8, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(116, false, 16, 1.0, 0.0));
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(117, false, 16, 1.0, 0.0));
		// The last 32 bits again go to field 104. All widths in this block add up to 1840 bits, or
		// 230 bytes, for data_15.
		dsiConfig.fields.get(3).components.add(new SubFieldDefinition(104, false, 32, 1.0, 0.0));
		// The fields from here on are the targets named by the components above. Their numbers 101
		// to 136 must match the components' first arguments for a component to reach a field.
		dsiConfig.addField(new Field2("control_bits", 101, 132, (double)1, 0.0, "", false, Profile.Type.UINT16));
		// The component widths for 102 and 103 are 4 bits each, narrower than this UINT8 field, so
		// a value coming from a component stays within 0 to 15.
		dsiConfig.addField(new Field2("hardware_major_version", 102, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("hardware_minor_version", 103, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		// UINT32Z is the FIT unsigned type whose invalid marker is zero rather than all ones. It
		// receives the trailing 32 bits of each packed byte field.
		dsiConfig.addField(new Field2("serial_number", 104, 140, (double)1, 0.0, "", false, Profile.Type.UINT32Z));
		// accel_offset and accel_sens are SINT32 and are fed 32 bits by their components, so the
		// component width matches the full field width.
		dsiConfig.addField(new Field2("accel_offset", 105, 133, (double)1, 0.0, "", false, Profile.Type.SINT32));
		dsiConfig.addField(new Field2("accel_sens", 106, 133, (double)1, 0.0, "", false, Profile.Type.SINT32));
		// accel_temp_slope gets 16 bits per component, matching its SINT16 type.
		dsiConfig.addField(new Field2("accel_temp_slope", 107, 131, (double)1, 0.0, "", false, Profile.Type.SINT16));
		dsiConfig.addField(new Field2("accel_variance", 108, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("accel_delta", 109, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("cal_temperature", 110, 131, (double)1, 0.0, "", false, Profile.Type.SINT16));
		// The scale of 512 means the stored integer is divided by 512 under the FIT convention.
		// For example, a raw SINT8 value of -64 reads as -0.125 %, and the range runs from
		// -128/512 = -0.25 to 127/512 ≈ 0.248.
		dsiConfig.addField(new Field2("speed_slope_adjust", 111, 1, (double)512, 0.0, "%", false, Profile.Type.SINT8));
		// The scale of 256 gives a resolution of 1/256 m/s. A raw 32 reads as 0.125 m/s, and SINT8
		// limits the span to -0.5 through about 0.496 m/s.
		dsiConfig.addField(new Field2("speed_offset_adjust", 112, 1, (double)256, 0.0, "m/s", false, Profile.Type.SINT8));
		dsiConfig.addField(new Field2("dco_cal", 113, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("bc1_cal", 114, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("fuse_key", 115, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("config_crc", 116, 132, (double)1, 0.0, "", false, Profile.Type.UINT16));
		dsiConfig.addField(new Field2("serial_number_crc", 117, 132, (double)1, 0.0, "", false, Profile.Type.UINT16));
		// Field 118 is the first component in every packed byte field, taking 8 bits, the full
		// UINT8 width.
		dsiConfig.addField(new Field2("mfg_test_bits", 118, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		// Fields 119 to 122 are used only by data_15's repeated groups, nine times each (122 three
		// times per group, so 27 times).
		dsiConfig.addField(new Field2("temp_cal_temperature", 119, 131, (double)1, 0.0, "", false, Profile.Type.SINT16));
		dsiConfig.addField(new Field2("temperature_variance", 120, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("temperature_delta", 121, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		// accel_offset_shift is SINT16 and matches the 16-bit width of each of its components.
		dsiConfig.addField(new Field2("accel_offset_shift", 122, 131, (double)1, 0.0, "", false, Profile.Type.SINT16));
		dsiConfig.addField(new Field2("temperature_offset", 123, 131, (double)1, 0.0, "", false, Profile.Type.SINT16));
		dsiConfig.addField(new Field2("temp_cal_max_temperature", 124, 131, (double)1, 0.0, "", false, Profile.Type.SINT16));
		dsiConfig.addField(new Field2("temp_cal_min_temperature", 125, 131, (double)1, 0.0, "", false, Profile.Type.SINT16));
		// The four temp_cal_*_time fields carry the unit "s" with scale 1, so the stored integer
		// is already in whole seconds, up to 65535.
		dsiConfig.addField(new Field2("temp_cal_low_time", 126, 132, (double)1, 0.0, "s", false, Profile.Type.UINT16));
		dsiConfig.addField(new Field2("temp_cal_rise_time", 127, 132, (double)1, 0.0, "s", false, Profile.Type.UINT16));
		dsiConfig.addField(new Field2("temp_cal_high_time", 128, 132, (double)1, 0.0, "s", false, Profile.Type.UINT16));
		dsiConfig.addField(new Field2("temp_cal_total_time", 129, 132, (double)1, 0.0, "s", false, Profile.Type.UINT16));
		// Field 130 is fed three 8-bit components, all from data_15.
		dsiConfig.addField(new Field2("accel_cfg", 130, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("accel_cfg_version", 131, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("accel_sens_shift_bits", 132, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("accel_offset_shift_bits", 133, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("accel_variance_shift_bits", 134, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("temperature_shift_bits", 135, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		dsiConfig.addField(new Field2("temperature_variance_shift_bits", 136, 2, (double)1, 0.0, "", false, Profile.Type.UINT8));
		// The checksum uses number 252 and is added after the numbered fields, so its list index
		// depends on how many fields come before it. No component in the blocks above targets it.
		dsiConfig.addField(new Field2("checksum", 252, 2, (double)1, 0.0, "", false, Profile.Type.CHECKSUM));
		// pad uses number 251 and is added last, after checksum, so its list index comes after
		// checksum's even though its field number is lower.
		dsiConfig.addField(new Field2("pad", 251, 13, (double)1, 0.0, "", false, Profile.Type.BYTE));
	}


	/**
	 * This passes the given Mesg to the superclass constructor. The static dsiConfig definition is
	 * not involved here, so callers supply whatever message the new instance wraps.
	 */
	public MesgEvent5(Mesg mesg) {
		super(mesg);
	}

}
