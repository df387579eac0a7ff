/*
 * Holds the state for finding and adding family and individual connections: it loads family
 * suggestions, searches both families and individuals by name, and sends family invites or
 * individual connection requests. Each of these four operations keeps its own future, and a new
 * call is ignored while the previous one is still running. Network callbacks store the responses
 * in the three response fields and then call publishResults, which snapshots those fields into one
 * SearchResults and posts it with any error. Status updates patch the cached lists in place and
 * republish them, and onCleared cancels all four futures.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.FutureResult
import app.util2.FutureUtil
import com.garmin.android.apps.vivokid.network.api.gc.UserProfileApi
import com.garmin.android.apps.vivokid.network.api.gc.UserSearchApi
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.ConnectionOperationStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionOperationResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilySearchResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.InvitedFamily
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualOperationResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualSearchConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualSearchResponse
import com.google.common.base.Function
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture

class AbstractAddConnectionsViewModel : ViewModel() {
  private var searchedFamilies: FamilySearchResponse? = null
  private var searchedIndividuals: IndividualSearchResponse? = null
  private var suggestedFamilies: FamilySearchResponse? = null

  /**
   * Each future acts as an in-flight guard for its operation and is also handed to onCleared for
   * cancellation.
   */
  private var searchFuture: ListenableFuture<List<Any?>>? = null
  private var suggestionsFuture: ListenableFuture<FamilySearchResponse>? = null
  private var inviteFuture: ListenableFuture<FamilyConnectionOperationResponse>? = null
  private var requestFuture: ListenableFuture<IndividualOperationResponse>? = null

  /**
   * Set true only when a search starts, but every publishResults call sets it false, so suggestion
   * loads, invite failures and status updates also clear it.
   */
  private var searching = MutableLiveData<Boolean>()
  /**
   * True while an invite or connection request runs; both callback branches reset it.
   */
  private var requesting = MutableLiveData<Boolean>()

  private val searchResults = MutableLiveData<FutureResult<SearchResults>>()

  fun getSearchResults(): LiveData<FutureResult<SearchResults>> {
    return searchResults
  }

  fun getSearching(): LiveData<Boolean> {
    return searching
  }

  fun getRequesting(): LiveData<Boolean> {
    return requesting
  }

  /**
   * Observers receive null here rather than a FutureResult, so they must handle a null value.
   */
  fun clearResults() {
    searchResults.postValue(null)
  }

  fun loadSuggestions() {
    val future: ListenableFuture<FamilySearchResponse>? = suggestionsFuture

    // A request is already in flight
    if (future is ListenableFuture<FamilySearchResponse> && !future.isDone) {
      return
    }

    val newFuture: ListenableFuture<FamilySearchResponse> = FamilyApi.getFamilySuggestions()
    suggestionsFuture = newFuture

    FluentFuture.from(newFuture).addCallback(object : FutureCallback<FamilySearchResponse> {
      override fun onSuccess(result: FamilySearchResponse?) {
        // A successful but null response becomes an empty one, so published results still carry a
        // non-null suggestions object.
        suggestedFamilies = result ?: FamilySearchResponse(emptyList())
        publishResults()
      }

      override fun onFailure(t: Throwable) {
        publishResults(t)
      }
    }, MoreExecutors.directExecutor())
  }

  fun search(name: String) {
    val future: ListenableFuture<List<Any?>>? = searchFuture

    if (future is ListenableFuture<List<Any?>> && !future.isDone) {
      return
    }

    // All three fields are cleared, suggestions included, and published straight away so observers
    // see an empty state before the search finishes; suggestions are not reloaded afterwards.
    searchedFamilies = null
    searchedIndividuals = null
    suggestedFamilies = null

    publishResults()

    searching.postValue(true)

    // Each transform stores its own response as soon as that request completes, on the completing
    // thread, so the failure branch below publishes whichever of the two fields was already set.
    val newFuture: ListenableFuture<List<Any?>> = FutureUtil.combineAllFutures(
      FluentFuture.from(FamilyApi.getFamiliesWithName(name)).transform(
        Function {
          searchedFamilies = it
          it
        },
        MoreExecutors.directExecutor()
      ),
      FluentFuture.from(UserSearchApi.getIndividualsWithName(name)).transform(
        Function {
          searchedIndividuals = it
          it
        },
        MoreExecutors.directExecutor()
      )
    )

    // Stored before the callback is attached so a repeat call made while this search is pending
    // hits the guard above.
    searchFuture = newFuture


    FluentFuture.from(newFuture).addCallback(object : FutureCallback<List<Any?>> {
      override fun onSuccess(result: List<Any?>?) {
        publishResults()
      }

      override fun onFailure(t: Throwable) {
        publishResults(t)
      }
    }, MoreExecutors.directExecutor())
  }


  /**
   * Any of these futures may still be null if its operation never ran.
   */
  public override fun onCleared() {
    FutureUtil.cancelAllFutures(searchFuture, suggestionsFuture, inviteFuture, requestFuture)
    super.onCleared()
  }

  fun inviteFamily(id: Int) {
    val future: ListenableFuture<FamilyConnectionOperationResponse>? = inviteFuture

    if (future is ListenableFuture<FamilyConnectionOperationResponse> && !future.isDone) {
      return
    }

    requesting.postValue(true)

    val newFuture: ListenableFuture<FamilyConnectionOperationResponse> = FutureUtil.withDefaultTimeout(FamilyApi.inviteFamilyConnection(listOf(id)))
    inviteFuture = newFuture

    FluentFuture.from(newFuture).addCallback(object : FutureCallback<FamilyConnectionOperationResponse> {
      override fun onSuccess(result: FamilyConnectionOperationResponse?) {
        // Success needs a non-null status other than FAILED. The invited family is then matched by
        // connectedFamilyId, with a null id read as 0; for id 42 and entries with ids 17 and 42,
        // the second entry is used.
        if (result?.status is ConnectionOperationStatus && result.status != ConnectionOperationStatus.FAILED) {
          val inviteResult: InvitedFamily? = result.familyConnections?.firstOrNull { (it.connectedFamilyId ?: 0) == id }

          // If no entry matches, nothing is published, but requesting is still reset below.
          if (inviteResult is InvitedFamily) {
            updateFamilyStatus(id, inviteResult.connectionStatus ?: ConnectionStatus.NOT_CONNECTED)
          }
        } else {
          publishResults(IllegalStateException("Invalid family invite result."))
        }

        requesting.postValue(false)
      }

      override fun onFailure(t: Throwable) {
        publishResults(t)
        requesting.postValue(false)
      }
    }, MoreExecutors.directExecutor())
  }

  fun requestConnection(displayName: String, userID: Long) {
    val future: ListenableFuture<IndividualOperationResponse>? = requestFuture

    if (future is ListenableFuture<IndividualOperationResponse> && !future.isDone) {
      return
    }

    requesting.postValue(true)

    val newFuture: ListenableFuture<IndividualOperationResponse> = FutureUtil.withDefaultTimeout(UserProfileApi.requestConnection(displayName))
    requestFuture = newFuture

    FluentFuture.from(newFuture).addCallback(object : FutureCallback<IndividualOperationResponse> {
      override fun onSuccess(result: IndividualOperationResponse?) {
        // Only a non-null requestorId counts as success, and the status is then set locally to
        // PENDING_INVITE_SENT without reading any status from the response.
        if (result?.requestorId != null) {
          updateIndividualStatus(userID, ConnectionStatus.PENDING_INVITE_SENT)
        } else {
          publishResults(IllegalStateException("Invalid individual invite result."))
        }

        requesting.postValue(false)
      }

      override fun onFailure(t: Throwable) {
        publishResults(t)
        requesting.postValue(false)
      }
    }, MoreExecutors.directExecutor())
  }

  /**
   * Returns false when there are no searched individuals or no entry has this userId; otherwise
   * the matching entry is replaced in the response's own list and the results are republished.
   */
  fun updateIndividualStatus(userId: Long, connectionStatus: ConnectionStatus): Boolean {
    val individuals: MutableList<IndividualSearchConnection> = searchedIndividuals?.individuals as? MutableList<IndividualSearchConnection>
      ?: return false

    val index: Int = individuals.let { it.indexOfFirst { individual ->
      individual.userId == userId
    }
    }

    if (index < 0) {
      return false
    }

    val target: IndividualSearchConnection = individuals[index]
    // The override is stored in a copy of the entry, so the original entry object is left as it
    // was.
    val updated: IndividualSearchConnection = target.copy(connectionStatusOverride = connectionStatus)
    individuals[index] = updated

    publishResults()

    return true
  }

  fun updateFamilyStatus(familyId: Int, connectionStatus: ConnectionStatus): Boolean {
    val rankedFamilies: MutableList<FamilyConnection>? = searchedFamilies?.families as? MutableList<FamilyConnection>
    // This local shadows the property of the same name; only the list it reads from matters here.
    val suggestedFamilies: MutableList<FamilyConnection>? = suggestedFamilies?.families as? MutableList<FamilyConnection>
    // Searched families take precedence over suggestions
    val families: MutableList<FamilyConnection> = rankedFamilies ?: suggestedFamilies ?: return false

    // Matches on familyInfo id; an entry with no familyInfo never matches, so a list of such
    // entries returns false.
    val index: Int = families.let { it.indexOfFirst { family ->
      family.familyInfo?.id == familyId
    }
    }

    if (index < 0) {
      return false
    }

    val target: FamilyConnection = families[index]
    val updated: FamilyConnection = target.copy(connectionStatus = connectionStatus)
    families[index] = updated

    publishResults()

    return true
  }

  /**
   * Called with no argument for a success publish; each call posts a fresh FutureResult built from
   * the current fields.
   */
  private fun publishResults(err: Throwable? = null) {
    val results: SearchResults = SearchResults(searchedIndividuals, searchedFamilies, suggestedFamilies)
    searchResults.postValue(FutureResult(results, err))
    searching.postValue(false)
  }

  fun clearError() {
    // Mutates the current value in place without posting, so observers are not notified until the
    // next publish.
    searchResults.value?.error = null
  }

  /**
   * Equality and hashing cover all three responses, so two snapshots compare equal when their
   * responses are equal.
   */
  class SearchResults(
    val searchedIndividuals: IndividualSearchResponse?,
    val searchedFamilies: FamilySearchResponse?,
    val suggestedFamilies: FamilySearchResponse?
  ) {
    override fun equals(other: Any?): Boolean {
      return this === other || (other is SearchResults
          && searchedIndividuals == other.searchedIndividuals
          && searchedFamilies == other.searchedFamilies
          && suggestedFamilies == other.suggestedFamilies)
    }

    override fun hashCode(): Int {
      // Uses the usual 31-multiplier combination, with 0 standing for a null response.
      var result: Int = searchedIndividuals?.hashCode() ?: 0
      result = 31 * result + (searchedFamilies?.hashCode() ?: 0)
      result = 31 * result + (suggestedFamilies?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "SearchResults(searchedIndividuals=$searchedIndividuals, searchedFamilies=$searchedFamilies, suggestedFamilies=$suggestedFamilies)"
    }
  }

  /**
   * Replaces only the searched families and individuals from an outside result and leaves
   * suggestions as they are; a null result clears both fields and publishes with no error.
   */
  fun applyResults(result: FutureResult<SocialConnectionsViewModel.ConnectionsResults>?) {
    this.searchedFamilies = result?.result?.familyResponse
    this.searchedIndividuals = result?.result?.individualResponse
    publishResults(result?.error)
  }
}
