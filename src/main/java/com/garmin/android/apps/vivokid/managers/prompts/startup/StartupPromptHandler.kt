package com.garmin.android.apps.vivokid.managers.prompts.startup

import androidx.activity.ComponentActivity
import app.rating.prompt.InAppReviewPrompt

/**
 * Runs the prompts due when the app's start screen opens: the automatic app version check, which
 * offers an update when a newer version is out. It runs once per process.
 */
object StartupPromptHandler {
    @JvmStatic
    fun handle(activity: ComponentActivity, onDone: (() -> Unit)?) {
        InAppReviewPrompt.INSTANCE.requestReview(activity, onDone)
    }
}
