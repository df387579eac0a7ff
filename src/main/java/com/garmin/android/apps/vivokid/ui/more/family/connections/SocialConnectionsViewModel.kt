/*
 * Runs the contacts search in two steps and holds its loading state and result as LiveData that
 * survives configuration changes. searchEmails posts loading true and looks up users by email; on
 * success fetchFamilies looks up families for the user ids found and hands completion to a
 * FamilySearchCallback given this view model. A failed lookup, or a response with no individuals
 * list, ends loading and posts a FutureResult directly. Pending lookups are cancelled in
 * onCleared.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.family.connection.handlers.FamilySearchCallback
import app.util2.FutureResult
import app.util2.FutureUtil
import com.garmin.android.apps.vivokid.network.api.gc.UserSearchApi
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilySearchResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualSearchResponse
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

class SocialConnectionsViewModel : ViewModel() {
    /**
     * results is a read-only view of this field, observed by the activity in onResume.
     */
    @JvmField val resultsLiveData = MutableLiveData<FutureResult<ConnectionsResults>>()
    val results: LiveData<FutureResult<ConnectionsResults>>
        get() = resultsLiveData

    var loadingLiveData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingLiveData

    fun hideLoading() {
        loadingLiveData.postValue(false)
    }

    fun clearResults() {
        // setValue must run on the main thread, whereas the future callbacks use postValue because
        // directExecutor runs them on whichever thread completes the future.
        resultsLiveData.value = null
    }

    var emailFuture: ListenableFuture<IndividualSearchResponse>? = null
    var familyFuture: ListenableFuture<FamilySearchResponse>? = null
    /**
     * Holds the individual response of the latest search whose individuals list was non-null.
     */
    @JvmField var individualResults: IndividualSearchResponse? = null

    data class ConnectionsResults(
            val individualResponse: IndividualSearchResponse?,
            val familyResponse: FamilySearchResponse?
    )

    override fun onCleared() {
        /**
         * Cancels both lookups, so a search still running when the view model is cleared does not
         * continue.
         */
        FutureUtil.cancelAllFutures(emailFuture, familyFuture)
        super.onCleared()
    }

    fun searchEmails(emails: Array<String>) {
        loadingLiveData.postValue(true)
        emailFuture = UserSearchApi.getEmailConnections(emails)
        val futureResult = FluentFuture.from(emailFuture!!)
        futureResult.addCallback(object : FutureCallback<IndividualSearchResponse> {
            // A null response goes to fetchFamilies, which then posts an empty result.
            override fun onSuccess(result: IndividualSearchResponse?) {
                fetchFamilies(result)
            }

            override fun onFailure(t: Throwable) {
                loadingLiveData.postValue(false)
                // The error travels inside FutureResult; the activity handles
                // NotFamilyMemberException apart from every other error.
                resultsLiveData.postValue(FutureResult(null, t))
            }
        }, MoreExecutors.directExecutor())
    }

    fun fetchFamilies(individuals: IndividualSearchResponse?) {
        // Users with ids 5, null and 9 give connectIds [5, 9]; an empty individuals list still
        // starts a family lookup with no ids.
        if (individuals?.individuals != null) {
            val connectIds = mutableListOf<Long>()
            individualResults = individuals
            connectIds.addAll(individuals.individuals?.mapNotNull { it.userId } ?: emptyList())
            familyFuture = FamilyApi.getFamiliesWithConnectIds(connectIds)
            val future = FluentFuture.from(familyFuture!!)
            future.addCallback(FamilySearchCallback(this), MoreExecutors.directExecutor())
        } else {
            loadingLiveData.postValue(false)
            // A result with neither value nor error signals that no individuals were returned.
            resultsLiveData.postValue(FutureResult(null, null))
        }
    }
}
