/*
 * Runs two account requests, leaving the family and saving a new nickname, and reports each
 * outcome through LiveData. Each request method ignores calls while its last future is unfinished,
 * turns loading on with a matching message, stores the wrapped future and attaches a callback that
 * posts a FutureResult holding either the response or the throwable. The held futures both gate
 * repeat calls and are cancelled in onCleared. The clear methods post null into the result
 * streams.
 */
package com.garmin.android.apps.vivokid.ui.more.family

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.FutureResult
import app.util2.FutureUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.manager.FamilyDataManager
import com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse
import com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

class AccountManagementViewModel : ViewModel() {

    private val _editPersonalInfoResult = MutableLiveData<FutureResult<EditPersonalInfoResponse?>>()
    val editPersonalInfoResult: LiveData<FutureResult<EditPersonalInfoResponse?>> get() = _editPersonalInfoResult
    private var editPersonalInfoFuture: ListenableFuture<EditPersonalInfoResponse>? = null

    private val _leaveFamilyResult = MutableLiveData<FutureResult<LeaveFamilyResponse?>>()
    val leaveFamilyResult: LiveData<FutureResult<LeaveFamilyResponse?>> get() = _leaveFamilyResult
    private var leaveFamilyFuture: ListenableFuture<LeaveFamilyResponse>? = null

    /**
     * Kept as a plain property, not LiveData; setLoading assigns it before posting the flag so the
     * two agree.
     */
    @StringRes
    var loadingMessage: Int? = null
        private set

    private val _loading = MutableLiveData<Boolean>().apply {
        value = false
    }
    val loading: LiveData<Boolean>
        get() = _loading

    fun leaveFamily() {
        // A null future means no request yet, and a done one means the last finished; only then
        // does a new request start, so a call while one is pending is dropped.
        if (leaveFamilyFuture == null || leaveFamilyFuture?.isDone == true) {
            setLoading(true, R.string.loading)
            leaveFamilyFuture = FutureUtil.withLoadingDeferral(FamilyDataManager.leaveFamily(), MinimumExecutionCall.STANDARD_EXECUTION)
            // With directExecutor the callback runs on whatever thread completes the future, which
            // is why results go out through postValue instead of setValue.
            FluentFuture.from(leaveFamilyFuture!!).addCallback(object : FutureCallback<LeaveFamilyResponse?> {
                override fun onSuccess(result: LeaveFamilyResponse?) {
                    _leaveFamilyResult.postValue(FutureResult(result, null))
                }

                override fun onFailure(t: Throwable) {
                    _leaveFamilyResult.postValue(FutureResult(null, t))
                }
            }, MoreExecutors.directExecutor())
        }
    }

    override fun onCleared() {
        // Either future may still be null when the model is cleared; both are handed over as they
        // are.
        FutureUtil.cancelAllFutures(
                editPersonalInfoFuture,
                leaveFamilyFuture
        )
        super.onCleared()
    }

    fun editPersonalInfo(newNickname: String) {
        if (editPersonalInfoFuture == null || editPersonalInfoFuture?.isDone == true) {
            setLoading(true, R.string.saving)
            editPersonalInfoFuture = FutureUtil.withLoadingDeferral(FamilyDataManager.editPersonalInfo(newNickname), MinimumExecutionCall.STANDARD_EXECUTION)
            FluentFuture.from(editPersonalInfoFuture!!).addCallback(object : FutureCallback<EditPersonalInfoResponse?> {
                override fun onSuccess(result: EditPersonalInfoResponse?) {
                    _editPersonalInfoResult.postValue(FutureResult(result, null))
                }

                override fun onFailure(t: Throwable) {
                    _editPersonalInfoResult.postValue(FutureResult(null, t))
                }
            }, MoreExecutors.directExecutor())
        }
    }

    fun clearEditPersonalInfoResult() {
        // Posting null means an observer attached later gets no stale outcome, so observers must
        // accept null.
        _editPersonalInfoResult.postValue(null)
    }

    fun setLoading(loading: Boolean, @StringRes loadingMessage: Int?) {
        // The message is assigned synchronously before the asynchronous post, so when an observer
        // sees the new flag, loadingMessage already matches it.
        this.loadingMessage = loadingMessage
        _loading.postValue(loading)
    }

    fun clearLeaveFamilyResult() {
        _leaveFamilyResult.postValue(null)
    }

}
