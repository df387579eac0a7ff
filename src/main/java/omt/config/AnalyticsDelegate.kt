package omt.config

import android.content.Context

/**
 * Gives the analytics cache and uploader the application context they store events under.
 */
interface AnalyticsDelegate {
    fun getContext(): Context
}
