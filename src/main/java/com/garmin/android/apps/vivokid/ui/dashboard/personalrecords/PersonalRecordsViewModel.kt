/*
 * Loads a kid's personal records from the data manager and exposes them as LiveData of Resource
 * lists of display items. The constructor starts a non-forced load. Each getPersonalRecords call
 * first posts a Resource with no result, then posts the mapped outcome no sooner than the standard
 * minimum execution time. A record set becomes at most two items, active minutes before steps,
 * with dates resolved to local time.
 */
package com.garmin.android.apps.vivokid.ui.dashboard.personalrecords

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.kid.sleep.PersonalRecordDataManager
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.dto.personalrecords.KidPersonalRecords
import com.garmin.android.apps.vivokid.network.dto.personalrecords.PersonalRecordType
import core.kid.KidProfile2 as ExtendedKid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class PersonalRecordsViewModel(private val mKid: ExtendedKid) : ViewModel() {

    /**
     * Ignores modelClass and always builds this view model with the kid, so the cast to T is
     * unchecked.
     */
    class KidViewModelFactory(private val kid: ExtendedKid) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PersonalRecordsViewModel(kid) as T
        }
    }

    /**
     * value is a Double so step counts and minute counts share one field; dateTime is null when
     * the record has neither a local nor a GMT date.
     */
    data class PersonalRecordListItem(
        val type: PersonalRecordType,
        val value: Double,
        val dateTime: LocalDateTime?
    )

    /**
     * Starts as null, which the activity treats as loading.
     */
    private val _records = MutableLiveData<Resource<List<PersonalRecordListItem>>>(null)
    val records: LiveData<Resource<List<PersonalRecordListItem>>>
        get() = _records

    init {
        getPersonalRecords(false)
    }

    fun getPersonalRecords(forceRefresh: Boolean) {
        // Runs on Dispatchers.Default, so results are sent with postValue, which delivers them on
        // the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            _records.postValue(Resource(null))
            // Keeps the loading state up for at least the standard execution time
            val minimumExecutionCall = async { delay(MinimumExecutionCall.STANDARD_EXECUTION) }
            PersonalRecordDataManager.getKidPersonalRecords(mKid, forceRefresh).let {
                // A missing result becomes an empty list, and the error is kept alongside it.
                Resource(it.result?.mapToListItems() ?: listOf(), it.error)
            }.also {
                minimumExecutionCall.await()
                _records.postValue(it)
            }
        }
    }

    private fun KidPersonalRecords.mapToListItems(): List<PersonalRecordListItem> {
        // The local date is preferred; otherwise the GMT time is shifted into the device zone, so
        // 23:30 GMT in a zone two hours ahead becomes 01:30 on the following day.
        val steps = if (null != stepsRecord) {
            PersonalRecordListItem(
                type = PersonalRecordType.StepsBestDay,
                value = stepsRecord!!.toDouble(),
                dateTime = stepsRecordDateLocal
                    ?: stepsRecordDateGmt?.withZone(DateTimeZone.getDefault())
                        ?.toLocalDateTime()
            )
        } else {
            null
        }
        val activeMinutes = if (null != activeMinuteRecord) {
            PersonalRecordListItem(
                type = PersonalRecordType.ActiveMinutesBestDay,
                value = activeMinuteRecord!!.toDouble(),
                dateTime = activeMinuteRecordDateLocal ?: activeMinuteRecordDateGmt
                    ?.withZone(DateTimeZone.getDefault())
                    ?.toLocalDateTime()
            )
        } else {
            null
        }
        // Records that are absent are dropped, giving zero to two items, with active minutes
        // listed first.
        return listOfNotNull(
            activeMinutes,
            steps
        )
    }
}
