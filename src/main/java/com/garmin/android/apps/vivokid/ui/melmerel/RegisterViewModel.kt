/*
 * Looks up voucher information for an unlock code and exposes the outcome and a loading flag as
 * LiveData. submitUnlockCode starts the lookup through OmtVoucherManager with the app's current
 * locale. It wraps the request with the default timeout and a loading-deferral hook that posts
 * loading as true, then delivers either the value or the Throwable into voucherResult as a
 * FutureResult. The voucherFuture field holds the one request in flight: it blocks new submissions
 * until that request is done, and it is cancelled in onCleared.
 */
package com.garmin.android.apps.vivokid.ui.melmerel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.FutureResult
import app.util.CommonUtils
import app.util.cancelAllFutures
import app.util.currentLocale
import app.util.withDefaultTimeout
import app.util.withLoadingDeferral
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.network.manager.OmtVoucherManager
import com.garmin.android.apps.vivokid.network.response.voucher.VoucherInformation
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

class RegisterViewModel : ViewModel() {
    private val resultData = MutableLiveData<FutureResult<VoucherInformation?>>()
    private val loadingData = MutableLiveData<Boolean>()

    private var voucherFuture: ListenableFuture<VoucherInformation>? = null

    val loading: LiveData<Boolean> get() = loadingData

    val voucherResult: LiveData<FutureResult<VoucherInformation?>> get() = resultData

    override fun onCleared() {
        cancelAllFutures(voucherFuture)
        super.onCleared()
    }

    fun submitUnlockCode(unlockCode: String) {
        // make sure we do not execute request if current request is not finished
        if (voucherFuture?.isDone == false) {
            return
        }

        voucherFuture = OmtVoucherManager.getVoucherInfo(unlockCode,
            CommonUtils.toUnderscoreFormat(VivokidApp.getAppContext().currentLocale)
        ).withDefaultTimeout().withLoadingDeferral {
            postLoading(true)
        }

        // directExecutor runs the callback on whatever thread completes the future, which may not
        // be the main thread, so both branches use postValue.
        FluentFuture.from(voucherFuture!!).addCallback(object : FutureCallback<VoucherInformation?> {
            override fun onSuccess(result: VoucherInformation?) {
                resultData.postValue(FutureResult(result, null))
            }

            override fun onFailure(t: Throwable) {
                resultData.postValue(FutureResult(null, t))
            }
        }, MoreExecutors.directExecutor())
    }

    fun postLoading(loading: Boolean) {
        loadingData.postValue(loading)
    }

    fun clearResult() {
        resultData.postValue(null)
    }
}
