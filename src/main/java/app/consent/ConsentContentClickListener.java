/*
 * On click, reads the consent content held in the activity's view model and, when a result is
 * present, hands it to the activity's onConsentContentSelected.
 */
package app.consent;

import android.view.View;

import com.garmin.android.apps.vivokid.network.response.family.ConsentContent;
import com.garmin.android.apps.vivokid.ui.consent.ConsentContentActivity;
import com.garmin.android.apps.vivokid.ui.consent.ConsentContentViewModel;

import app.util2.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentContentClickListener implements View.OnClickListener {
	public final ConsentContentActivity activity;

	public ConsentContentClickListener(ConsentContentActivity consentContentActivity) {
		this.activity = consentContentActivity;
	}

	@Override
	public final void onClick(View view) {
		ConsentContentViewModel viewModel = this.activity.mViewModel;
		if (viewModel != null) {
			Resource resource = (Resource) viewModel.getContent().getValue();
			// A missing resource and a resource with no result both give null here, and the check
			// below treats them alike.
			ConsentContent result = resource != null ? (ConsentContent) resource.getResult() : null;
			if (result != null) {
				this.activity.onConsentContentSelected(result);
				return;
			}
			// A click with no resource or no result is ignored.
			return;
		}
		// Unlike a missing result, a null view model is not ignored: the click throws the
		// uninitialized-property exception.
		Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
		throw null;
	}
}
