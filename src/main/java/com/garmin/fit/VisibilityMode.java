/*
 * Maps each visibility mode to a short code from 0 to 2; INVALID carries 255.
 */
package com.garmin.fit;

public enum VisibilityMode {
   NEVER( 0 ), 
   ALWAYS( 1 ), 
   CONDITIONALLY( 2 ), 
   INVALID( 255 );
   
   public short value;
   
   private VisibilityMode( int value )
   {
      this.value = (short)value;
   }
}
