package com.garmin.fit;

/**
 * How often the band syncs on its own.
 */
public enum AutoSyncFrequency {
    FREQUENT
}
