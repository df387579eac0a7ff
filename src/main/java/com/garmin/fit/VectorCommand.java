/*
 * Maps each vector command constant to a short code starting at 1, with no entry for 0; INVALID
 * carries 255.
 */
package com.garmin.fit;

public enum VectorCommand {
   FORCE_MANUAL_OFFSET( 1 ), 
   SET_INNER_OFFSETS( 2 ), 
   SET_OUTER_OFFSET( 3 ), 
   SET_VEX_OFFSET( 4 ), 
   RE_BOOT( 5 ), 
   CLEAR_MANUAL_OFFSET( 6 ), 
   INVALID( 255 );
   
   public short value;
   
   private VectorCommand( int value )
   {
      this.value = (short)value;
   }
}
