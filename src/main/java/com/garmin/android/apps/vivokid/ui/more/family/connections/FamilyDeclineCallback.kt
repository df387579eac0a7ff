/*
 * Finishes a family decline request: on success it applies NOT_CONNECTED_OVERRIDE, which makes
 * updateFamilyStatuses remove the row, then clears actionInProgress; on failure it clears
 * actionInProgress and raises actionFailed.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.ThinFamilyConnection
import com.google.common.util.concurrent.FutureCallback

/**
 * Called to update status and loading after a decline action has completed.
 */
class FamilyDeclineCallback(
    private val connection: ThinFamilyConnection,
    private val model: ConnectionListViewModel,
    @Suppress("unused") familyId: Long
) : FutureCallback<Unit> {

    override fun onSuccess(result: Unit?) {
        model.updateFamilyStatus(
            connection.familyId!!, ConnectionStatus.NOT_CONNECTED_OVERRIDE
        )
        model.actionInProgress.postValue(false)
    }

    override fun onFailure(t: Throwable) {
        model.actionInProgress.postValue(false)
        model.actionFailed.postValue(true)
    }
}
