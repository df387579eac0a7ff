package com.garmin.android.apps.vivokid.ui.navigation

/**
 * Keeps the screens opened in the app's current task, in order. An intent that clears the task
 * resets it.
 */
object NavigationTracker {
    private val screens = mutableListOf<String>()

    @JvmStatic
    fun reset() {
        synchronized(screens) {
            screens.clear()
        }
    }
}
