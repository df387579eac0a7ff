/*
 * A lifecycle observer whose start method is called by the observed lifecycle on each ON_START
 * event.
 */
package com.garmin.reusablecomponents.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SingleExecutionPerLifecycleObserver : LifecycleObserver {
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun start() {
    throw NullPointerException()
  }
}
