/*
 * Defines, in one static block, the field table for the FIT message "vector3_inter_cal",
 * registered under global number 255. It has message_index and eight numbered calibration values,
 * followed by checksum and pad. The constructor hands an existing Mesg to the Mesg base class.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class Vector3InterCalMessage extends Mesg {

    public static final Mesg vector3InterCal = new Mesg("vector3_inter_cal", 255);
	static
	{
		{  // Field    
        	Field2 messageIndex = new Field2("message_index", 254, 132, 1.0, 0, "", false, Profile.Type.MESSAGE_INDEX);
        	vector3InterCal.fields.add(messageIndex);
        }
        
		{  // Field    
        	// Field numbers start at 0 here, so list index and field number differ by one. Scale
        	// 16 means a stored 160 reads as 10.
        	Field2 force = new Field2("force", 0, 134, 16.0, 0, "", false, Profile.Type.UINT32);
        	vector3InterCal.fields.add(force);
        }
        
		{  // Field    
        	Field2 pco = new Field2("pco", 1, 131, 16.0, 0, "", false, Profile.Type.SINT16);
        	vector3InterCal.fields.add(pco);
        }
        
		{  // Field    
        	Field2 temperature = new Field2("temperature", 2, 132, 1.0, 0, "", false, Profile.Type.UINT16);
        	vector3InterCal.fields.add(temperature);
        }
        
		{  // Field    
        	Field2 numPoints = new Field2("num_points", 3, 132, 1.0, 0, "", false, Profile.Type.UINT16);
        	vector3InterCal.fields.add(numPoints);
        }
        
		{  // Field    
        	Field2 strainOffset = new Field2("strain_offset", 4, 131, 1.0, 0, "", false, Profile.Type.SINT16);
        	vector3InterCal.fields.add(strainOffset);
        }
        
		{  // Field    
        	Field2 vexOffset = new Field2("vex_offset", 5, 132, 1.0, 0, "", false, Profile.Type.UINT16);
        	vector3InterCal.fields.add(vexOffset);
        }
        
		{  // Field    
        	// Signed with scale 16384. A stored 8192 reads as 0.5 and a stored −16384 reads as −1.
        	Field2 flexureAlign = new Field2("flexure_align", 6, 131, 16384.0, 0, "", false, Profile.Type.SINT16);
        	vector3InterCal.fields.add(flexureAlign);
        }
        
		{  // Field    
        	Field2 strainMag = new Field2("strain_mag", 7, 132, 1.0, 0, "", false, Profile.Type.UINT16);
        	vector3InterCal.fields.add(strainMag);
        }
        
		{  // Field    
        	Field2 checksum = new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM);
        	vector3InterCal.fields.add(checksum);
        }
        
		{  // Field    
        	Field2 pad = new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE);
        	vector3InterCal.fields.add(pad);
        }
        
    }
	
	public Vector3InterCalMessage(final Mesg mesg) {
		super(mesg);
    }

}
