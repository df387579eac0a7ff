package com.garmin.android.apps.vivokid.network

/**
 * Minimum times, in milliseconds, that network-backed UI work is made to take, so a loading
 * state does not flash by: the wait before a spinner shows, and the least time a call runs.
 */
object MinimumExecutionCall {
    /** Wait before a loading indicator is shown at all. */
    const val LOADING_UI_DEFERRAL: Long = 300L

    /** Least time for a short step, such as a save with no spinner. */
    const val SHORT_EXECUTION: Long = 500L

    /** Least time a call runs once its loading indicator may be showing. */
    const val STANDARD_EXECUTION: Long = 1000L
}
