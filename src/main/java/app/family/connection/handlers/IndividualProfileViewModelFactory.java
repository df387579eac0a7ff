/*
 * ViewModel factory that builds the individual profile view model around the connection given at
 * construction. That model takes a constructor argument the default no-arg factory cannot supply.
 */
package app.family.connection.handlers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnectionBase;
import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileViewModel;

public final class IndividualProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final IndividualConnectionBase individual;

    public IndividualProfileViewModelFactory(IndividualConnectionBase individualConnectionBase) {
        this.individual = individualConnectionBase;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        // The requested class is ignored and the result is always an
        // IndividualConnectionProfileViewModel, cast unchecked to T. Asking for a different type
        // fails only where the caller uses the result.
        return (T) new IndividualConnectionProfileViewModel(this.individual);
    }
}
