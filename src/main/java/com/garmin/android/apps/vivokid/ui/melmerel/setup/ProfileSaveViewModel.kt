/*
 * Sends a new kid and its profile to the family API in the background, then publishes the outcome
 * as a Resource through saveResult. clearSaveResult resets the published value to null.
 */
package com.garmin.android.apps.vivokid.ui.melmerel.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.Family2
import app.util2.Resource
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.dto.family.CymeVio
import com.garmin.android.apps.vivokid.network.response.family.AddKidResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ProfileSaveViewModel : ViewModel() {
    private var addKidJob: Job? = null

    private val _saveResult = MutableLiveData<Resource<AddKidResponse>?>()

    val saveResult: LiveData<Resource<AddKidResponse>?>
        get() = _saveResult

    fun addKid(kid: PartialKid, profile: CymeVio) {
        // Only one save runs at a time, so a call made while the earlier job is active is dropped
        // without posting anything.
        if (addKidJob?.isActive == true) {
            return
        }

        addKidJob = viewModelScope.launch(Dispatchers.IO) {
            coroutineScope {
                try {
                    // A missing name is sent as an empty string and a missing avatar as id 0, and
                    // the family id is read from Family2.
                    val response = FamilyApi.addKid(Family2.familyId.toLong(), kid.name ?: "", kid.avatar?.avatarId ?: 0, profile).await()
                    // postValue is used because this runs on an IO thread. A failure of any kind
                    // posts a Resource with null data and the error.
                    _saveResult.postValue(Resource(response))
                } catch (e: Throwable) {
                    _saveResult.postValue(Resource(null, e))
                }
            }
        }
    }

    fun clearSaveResult() {
        _saveResult.postValue(null)
    }
}
