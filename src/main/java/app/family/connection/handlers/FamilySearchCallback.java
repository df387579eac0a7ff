/*
 * Guava future callback that finishes a connections search. It pairs the view model's individual
 * results with the outcome of the family search and posts the pair to the results LiveData.
 */
package app.family.connection.handlers;

import com.garmin.android.apps.vivokid.network.response.connections.family.FamilySearchResponse;
import com.garmin.android.apps.vivokid.ui.more.family.connections.SocialConnectionsViewModel;
import com.google.common.util.concurrent.FutureCallback;
import app.util2.FutureResult;

public final class FamilySearchCallback implements FutureCallback<FamilySearchResponse> {
    public final SocialConnectionsViewModel viewModel;

    public FamilySearchCallback(SocialConnectionsViewModel socialConnectionsViewModel) {
        this.viewModel = socialConnectionsViewModel;
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public void onFailure(Throwable t) {
        // On failure the individual results are still delivered, with a null family response and
        // the error attached.
        viewModel.resultsLiveData.postValue(new FutureResult<>(new SocialConnectionsViewModel.ConnectionsResults(viewModel.individualResults, null), t));
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public void onSuccess(FamilySearchResponse familySearchResponse) {
        // postValue is used because the future may complete off the main thread, and LiveData
        // hands the value to observers on the main thread.
        viewModel.resultsLiveData.postValue(new FutureResult<>(new SocialConnectionsViewModel.ConnectionsResults(viewModel.individualResults, familySearchResponse), null));
    }
}
