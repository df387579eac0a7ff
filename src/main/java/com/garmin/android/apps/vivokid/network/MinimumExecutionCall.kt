package com.garmin.android.apps.vivokid.network

/**
 * Durations, in milliseconds, that network-backed screens wait so a loading state neither flashes
 * nor appears for calls that finish quickly.
 */
object MinimumExecutionCall {
    /** Shortest time a call with a visible result is allowed to take. */
    const val STANDARD_EXECUTION = 1000L

    /** Time before a loading indicator is shown; calls done sooner show none. */
    const val LOADING_UI_DEFERRAL = 500L

    /** Shortest time a loading placeholder stays up once it is shown. */
    const val SHORT_EXECUTION = 500L
}
