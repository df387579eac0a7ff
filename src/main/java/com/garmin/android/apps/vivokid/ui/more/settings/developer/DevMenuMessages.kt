package com.garmin.android.apps.vivokid.ui.more.settings.developer

import android.app.Activity
import android.widget.Toast

/**
 * Short on-screen messages of the developer menu screens: each shows the text in a toast.
 */
internal fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** A failed developer action; shown longer than a plain message. */
internal fun Activity.showErrorToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

internal fun Activity.showErrorMessage(message: String) = showErrorToast(message)

internal fun Activity.showSuccessMessage(message: String) = showToast(message)
