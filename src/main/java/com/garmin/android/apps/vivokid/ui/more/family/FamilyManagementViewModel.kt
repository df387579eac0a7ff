/*
 * Refreshes, edits and deletes a family in coroutines and exposes each as a LiveData of
 * ServerResponse, plus a combined loading flag. Each operation is launched in the model's own
 * scope, returns early if its previous job is still active, publishes an empty ServerResponse to
 * mark loading, then replaces it with the result or the caught exception. loadingState is derived
 * from the three result streams, and cancelling the scope's Job in onCleared stops any jobs still
 * running.
 */
package com.garmin.android.apps.vivokid.ui.more.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.family.sync.FamilyMemberManager
import app.util2.MergedLiveData
import app.util2.ServerResponse
import app.concurrent.interop.CoroutineInterop
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager
import com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse
import com.google.common.primitives.UnsignedInteger
import app.util.postSuspended
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class FamilyManagementViewModel : ViewModel(), CoroutineScope {

    /**
     * Parent of every launched job; cancelling it cancels them all together.
     */
    private val coroutineScopeJob = Job()

    /**
     * Work runs on the Default dispatcher, off the main thread, so every LiveData update uses
     * postValue.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + coroutineScopeJob

    private var refreshJob: Job? = null

    private var updateJob: Job? = null

    private var deleteJob: Job? = null

    /**
     * Starting at null means the loading predicate sees nothing in progress before the first call.
     */
    private val _refreshResult = MutableLiveData<ServerResponse<Unit>>().apply { value = null }
    val refreshResult: LiveData<ServerResponse<Unit>>
        get() = _refreshResult

    private val _editFamilyResult = MutableLiveData<ServerResponse<EditFamilyInfoResponse>>().apply { value = null }
    val editFamilyResult: LiveData<ServerResponse<EditFamilyInfoResponse>>
        get() = _editFamilyResult

    private val _deleteFamilyResult = MutableLiveData<ServerResponse<Unit>>().apply { value = null }
    val deleteFamilyResult: LiveData<ServerResponse<Unit>>
        get() = _deleteFamilyResult

    /**
     * True while any of the three streams holds a ServerResponse whose isComplete is false; for
     * example, a pending delete alone makes it true even after a refresh has finished.
     */
    val loadingState: LiveData<Boolean> = MergedLiveData(
        *arrayOf(refreshResult, editFamilyResult, _deleteFamilyResult),
        mapper = AnyLoadingPredicate
    )

    fun refreshFamily() {
        if (refreshJob?.isActive == true) return
        // Posted before launching so loading shows from the moment of the call, not once the
        // coroutine starts.
        _refreshResult.postValue(ServerResponse())
        refreshJob = launch {
            coroutineScope {
                try {
                    FamilyMemberManager.refreshFamilyInfo()
                    _refreshResult.postValue(ServerResponse(Unit))
                } catch (e: Exception) {
                    _refreshResult.postValue(ServerResponse(error = e))
                }
            }
        }
    }

    override fun onCleared() {
        coroutineScopeJob.cancel()
        super.onCleared()
    }

    fun deleteFamily(familyId: UnsignedInteger, consentVersion: String, locale: String) {
        // don't start another job if one is already in progress
        if (deleteJob?.isActive == true) return
        // report loading
        _deleteFamilyResult.postValue(ServerResponse())
        deleteJob = launch {
            coroutineScope {
                try {
                    val resp = FamilyApi.deleteFamily(familyId, consentVersion, locale).await()
                    // isComplete is set explicitly so the loading predicate stops counting this
                    // delete as in progress.
                    _deleteFamilyResult.postValue(ServerResponse(resp, isComplete = true))
                } catch (e: Exception) {
                    _deleteFamilyResult.postValue(ServerResponse(error = e))
                }
            }
        }
    }

    fun updateFamily(familyId: UnsignedInteger, newFamilyName: String, location: String) {
        // don't start another job if one is already in progress
        if (updateJob?.isActive == true) return
        // start job
        updateJob = launch {
            // return result and report loading state
            _editFamilyResult.postSuspended(ServerResponse()) {
                coroutineScope {
                    try {
                        val results = FamilyDataManager.editFamilyInfo(familyId, newFamilyName, location)
                        // The current coroutine's Job is passed along with the future; the !!
                        // holds because a coroutineScope always carries a Job.
                        ServerResponse(CoroutineInterop.futureToAsync(results, coroutineContext[Job]!!).await())
                    } catch (e: Exception) {
                        ServerResponse(error = e)
                    }
                }
            }
        }
    }

}

/** Functor for checking any [ServerResponse] LiveData is loading */
private object AnyLoadingPredicate : (List<Any?>) -> Boolean {
    /**
     * An empty list yields false, and entries that are null or not a ServerResponse count as not
     * loading; for [null, a ServerResponse with isComplete false] the any check returns true.
     */
    override fun invoke(values: List<Any?>): Boolean
            = if (values.isEmpty()) false
              else values.any { (it as? ServerResponse<*>)?.isComplete?.not() ?: false }
}
