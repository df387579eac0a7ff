/*
 * Declares the "music_player_settings" message template: one shared Mesg whose field list is
 * filled once, when the class is initialized, and a constructor that hands an existing Mesg to the
 * superclass.
 */
package fit.messages;

import com.garmin.fit.Profile.Type;

public class MusicPlayerSettings extends Mesg{

   public static final Mesg musicPlayerSettings = new Mesg("music_player_settings", 242);

   static {
      Field2 musicSource = new Field2("music_source", 0, 0, 1.0D, 0.0D, "", false, Type.MUSIC_SOURCE);
      musicPlayerSettings.fields.add(musicSource);
   
      Field2 musicSourceData = new Field2("music_source_data", 1, 2, 1.0D, 0.0D, "", false, Type.UINT8);
      musicPlayerSettings.fields.add(musicSourceData);
   
      Field2 channelType = new Field2("channel_type", 2, 0, 1.0D, 0.0D, "", false, Type.MUSIC_CHANNELS);
      musicPlayerSettings.fields.add(channelType);

      Field2 checksum = new Field2("checksum", 252, 2, 1.0D, 0.0D, "", false, Type.CHECKSUM);
      musicPlayerSettings.fields.add(checksum);
   
      Field2 pad = new Field2("pad", 251, 13, 1.0D, 0.0D, "", false, Type.BYTE);
      musicPlayerSettings.fields.add(pad);
   }

   public MusicPlayerSettings(Mesg mesg) {
      super(mesg);
   }
}
