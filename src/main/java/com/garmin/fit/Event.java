package com.garmin.fit;

/**
 * The event a timer event message is about. Events are compared by identity only.
 */
public enum Event {
}
