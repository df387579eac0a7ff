/*
 * Maps each transit provider constant to a short code; INVALID carries 255.
 */
package com.garmin.fit;

public enum TransitProvider {
   OTHER( 0 ), 
   IPASS( 1 ), 
   INVALID( 255 );
   
   public short value;
   
   private TransitProvider( int value )
   {
      this.value = (short)value;
   }
}
