/*
 * Maps TIME and DISTANCE to short codes 0 and 1; INVALID carries 255.
 */
package com.garmin.fit;

public enum WktEstimatedDuration {
   TIME( 0 ), 
   DISTANCE( 1 ), 
   INVALID( 255 );
   
   public short value;
   
   private WktEstimatedDuration( int value )
   {
      this.value = (short)value;
   }
}
