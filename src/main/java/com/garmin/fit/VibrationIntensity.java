/*
 * Maps each vibration intensity, OFF through HIGH, to short codes 0 to 3; INVALID carries 255.
 */
package com.garmin.fit;

public enum VibrationIntensity {
   OFF( 0 ), 
   LOW( 1 ), 
   MEDIUM( 2 ), 
   HIGH( 3 ), 
   INVALID( 255 );
   
   public short value;
   
   private VibrationIntensity( int value )
   {
      this.value = (short)value;
   }
}
