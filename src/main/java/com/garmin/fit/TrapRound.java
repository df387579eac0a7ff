/*
 * Maps each trap round kind to a short code; INVALID carries 255.
 */
package com.garmin.fit;

public enum TrapRound {
   PRACTICE( 0 ), 
   LEAGUE( 1 ), 
   TOURNAMENT( 2 ), 
   UPLAND( 3 ), 
   INVALID( 255 );
   
   public short value;
   
   private TrapRound( int value )
   {
      this.value = (short)value;
   }
}
