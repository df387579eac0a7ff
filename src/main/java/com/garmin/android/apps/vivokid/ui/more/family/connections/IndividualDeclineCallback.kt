/*
 * Finishes an individual decline request: on success NOT_CONNECTED_OVERRIDE is applied, so
 * updateIndividualStatuses removes the user's row, and actionInProgress is cleared; on failure
 * actionInProgress is cleared and actionFailed is raised.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualOperationResponse
import com.google.common.util.concurrent.FutureCallback

/**
 * Called to update status and loading after a decline action has completed.
 */
class IndividualDeclineCallback(
    private val connection: IndividualConnection,
    private val model: ConnectionListViewModel,
    @Suppress("unused") userId: Long
) : FutureCallback<IndividualOperationResponse> {

    override fun onSuccess(result: IndividualOperationResponse?) {
        model.updateIndividualStatus(
            connection.userId!!, ConnectionStatus.NOT_CONNECTED_OVERRIDE
        )
        model.actionInProgress.postValue(false)
    }

    /**
     * Cancellation of the request, as done in onCleared, also arrives here.
     */
    override fun onFailure(t: Throwable) {
        model.actionInProgress.postValue(false)
        model.actionFailed.postValue(true)
    }
}
