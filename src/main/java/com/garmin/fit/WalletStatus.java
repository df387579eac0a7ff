/*
 * Maps each wallet status to a short code from 0 to 6, set once in the private constructor;
 * INVALID carries 255.
 */
package com.garmin.fit;

public enum WalletStatus {
   PASSCODE_REQUIRED( 0 ), 
   PIN_CODE_NOT_INITIALIZED( 1 ), 
   SYNCING_WITH_GCM( 2 ), 
   EMPTY( 3 ), 
   SUSPENDED_THROUGH_GCM( 4 ), 
   LOCKED( 5 ), 
   UNLOCKED( 6 ), 
   INVALID( 255 );
   
   public short value;
   
   private WalletStatus( int value )
   {
      this.value = (short)value;
   }
}
