package com.garmin.android.apps.vivokid.ui.more.settings.developer

import android.app.Activity
import android.widget.Toast

/**
 * Short on-screen messages of the developer menu screens: each shows the text in a toast.
 */
fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** A failed developer action; shown longer than a plain message. */
fun Activity.showErrorToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Activity.showErrorMessage(message: String) = showErrorToast(message)

fun Activity.showSuccessMessage(message: String) = showToast(message)
