/*
 * Runs one sleep-record save at a time on a background dispatcher, tied to the view model's scope.
 * It exposes the progress and outcome as read-only LiveData that the activity observes.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.dramevia.sleep

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.sleep.history.adapter.EditSleepCoroutine
import app.util2.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.LocalDate

class EditSleepViewModel : ViewModel() {

    /**
     * It is internal so that code in the same module can post values.
     */
    internal val mutableState = MutableLiveData<Resource<Unit>>()
    val state: LiveData<Resource<Unit>> = mutableState

    private var currentJob: Job? = null

    /**
     * Both paths return Unit, and a call made while a save is active is dropped.
     */
    fun saveSleep(kidId: Long, date: LocalDate, sleepTime: DateTime, wakeTime: DateTime, sleepId: Long?): Any {
        // A save that is still running is not started again
        if (currentJob?.isActive == true) {
            return Unit
        }
        // A fresh state is posted before the job starts, so observers see it ahead of any outcome.
        mutableState.postValue(Resource(null))
        currentJob = viewModelScope.launch(Dispatchers.Default) {
            EditSleepCoroutine(
                this@EditSleepViewModel,
                kidId,
                date,
                sleepTime,
                wakeTime,
                sleepId
            ).editSleep()
        }
        return Unit
    }
}
