/*
 * Defines the field table for the FIT message "video_settings" with global number 218, followed by
 * checksum and pad. The constructor passes a given Mesg to the base class.
 */
package fit.messages;

import com.garmin.fit.Profile;

public class VideoSettingsMessage extends Mesg {

    public static final Mesg videoSettings = new Mesg("video_settings", 218);
	static
	{
		{  // Field    
        	Field2 resolution = new Field2("resolution", 0, 2, 1.0, 0, "", false, Profile.Type.VIDEO_RESOLUTION);
        	videoSettings.fields.add(resolution);
        }
        
		{  // Field    
        	// A UINT32 whose values are interpreted through Profile.Type.VIDEO_OVERLAY_BITS, with
        	// scale 1 and no unit.
        	Field2 overlay = new Field2("overlay", 1, 134, 1.0, 0, "", false, Profile.Type.VIDEO_OVERLAY_BITS);
        	videoSettings.fields.add(overlay);
        }
        
		{  // Field    
        	Field2 autoRecordOnStartup = new Field2("auto_record_on_startup", 2, 0, 1.0, 0, "", false, Profile.Type.BOOL);
        	videoSettings.fields.add(autoRecordOnStartup);
        }
        
		{  // Field    
        	Field2 checksum = new Field2("checksum", 252, 2, 1.0, 0, "", false, Profile.Type.CHECKSUM);
        	videoSettings.fields.add(checksum);
        }
        
		{  // Field    
        	Field2 pad = new Field2("pad", 251, 13, 1.0, 0, "", false, Profile.Type.BYTE);
        	videoSettings.fields.add(pad);
        }
        
    }
	
	public VideoSettingsMessage(final Mesg mesg) {
		super(mesg);
    }

}
