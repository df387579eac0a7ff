/*
 * Plain constants naming the actions a timer can go through, with no data.
 */
package com.garmin.android.apps.vivokid.util.enums;

public enum TimerActionType {

  STARTED,
  STOPPED,
  PAUSED,
  RESUMED,
  RESET,
  CANCELLED

}
