package app.update.install

import android.content.SharedPreferences

/**
 * The app-update settings. mPrefs is lateinit: reading it before AppVersionDelegate assigns it
 * throws UninitializedPropertyAccessException, which AppVersionDelegate relies on to load it once.
 */
object UpdatePrefs {
    lateinit var mPrefs: SharedPreferences
}
