/*
 * Maps each vector file constant to a short code from 0 to 12, with the eight intermediate
 * calibration entries taking 1 to 8; INVALID carries 255.
 */
package com.garmin.fit;

public enum VectorFile {
   FINAL_CAL( 0 ), 
   INTER_CAL_0( 1 ), 
   INTER_CAL_1( 2 ), 
   INTER_CAL_2( 3 ), 
   INTER_CAL_3( 4 ), 
   INTER_CAL_4( 5 ), 
   INTER_CAL_5( 6 ), 
   INTER_CAL_6( 7 ), 
   INTER_CAL_7( 8 ), 
   TEMPERATURE( 9 ), 
   BRIDGE_TEMP_CAL( 10 ), 
   ACCEL8_TEMP_CAL( 11 ), 
   ACCEL16_TEMP_CAL( 12 ), 
   INVALID( 255 );
   
   public short value;
   
   private VectorFile( int value )
   {
      this.value = (short)value;
   }
}
