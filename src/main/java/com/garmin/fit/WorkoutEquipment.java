/*
 * Maps each equipment constant to a short code, with NONE at 0 and the swim items at 1 to 5;
 * INVALID carries 255.
 */
package com.garmin.fit;

public enum WorkoutEquipment {
   NONE( 0 ), 
   SWIM_FINS( 1 ), 
   SWIM_KICKBOARD( 2 ), 
   SWIM_PADDLES( 3 ), 
   SWIM_PULL_BUOY( 4 ), 
   SWIM_SNORKEL( 5 ), 
   INVALID( 255 );
   
   public short value;
   
   private WorkoutEquipment( int value )
   {
      this.value = (short)value;
   }
}
