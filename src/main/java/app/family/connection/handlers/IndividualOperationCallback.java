/*
 * Completes an individual connection operation by posting either the error or the response to the
 * view model's operation-result LiveData. On success it first updates the stored request id and
 * the connection status.
 */
package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus;
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualOperationResponse;
import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileViewModel.ViewModelOwner;
import com.google.common.util.concurrent.FutureCallback;
import app.util2.FutureResult;
import support.fragments.FragmentLookup;

public final class IndividualOperationCallback implements FutureCallback<IndividualOperationResponse> {
    public final ViewModelOwner viewModelOwner;

    public IndividualOperationCallback(ViewModelOwner viewModelOwner) {
        this.viewModelOwner = viewModelOwner;
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public void onFailure(Throwable t) {
        this.viewModelOwner.viewModel.getOperationResult().postValue(new FutureResult<>(null, t));
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public void onSuccess(IndividualOperationResponse individualOperationResponse) {
        // The response or its id may be null. Only a non-null id replaces the stored connection
        // request id, so an earlier id survives a response that lacks one.
        if ((individualOperationResponse != null ? individualOperationResponse.getId() : null) != null) {
            this.viewModelOwner.viewModel.setConnectionRequestId(individualOperationResponse.getId());
        }
        // The status is set before the result is posted, so observers reacting to the result
        // already read the not-connected override status.
        this.viewModelOwner.viewModel.setConnectionStatus(ConnectionStatus.NOT_CONNECTED_OVERRIDE);
        this.viewModelOwner.viewModel.getOperationResult().postValue(new FutureResult<>(individualOperationResponse, null));
    }
}
