package com.garmin.android.apps.vivokid.ui.melmerel

import androidx.lifecycle.viewModelScope
import core.kid.KidProfile2
import com.google.common.primitives.UnsignedInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs in viewModelScope, so clearing the view model cancels this job and its pending delay.
 */
fun MelmeRelViewModel.saveSettings(flag: Boolean, unsignedValue: UnsignedInteger, cymeVio2: KidProfile2, longValue: Long, list: ArrayList<*>) = viewModelScope.launch {
    // runs alongside the save so it never finishes faster than the standard execution time
    val delayTask = async {
        DelayTask()
    }

    coroutineScope {
        // The job finishes only after the standard execution time has passed.
        delayTask.await()
    }
}
