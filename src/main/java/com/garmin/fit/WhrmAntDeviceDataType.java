/*
 * Maps each data type constant to a short code from 0 to 2; INVALID carries 255.
 */
package com.garmin.fit;

public enum WhrmAntDeviceDataType {
   TRUTH_HR( 0 ), 
   TRUTH_CADENCE( 1 ), 
   COMPETITION_HR( 2 ), 
   INVALID( 255 );
   
   public short value;
   
   private WhrmAntDeviceDataType( int value )
   {
      this.value = (short)value;
   }
}
