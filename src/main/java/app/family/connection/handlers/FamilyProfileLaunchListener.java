/*
 * Kotlin function object used as a click handler on the individual profile screen. When it is
 * invoked with the clicked view, it opens the viewed connection's family profile for a result.
 */
package app.family.connection.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.connections.FamilyConnectionProfileActivity;
import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity;
import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity.ProfileHolder;
import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FamilyProfileLaunchListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final ProfileHolder holder;

    public FamilyProfileLaunchListener(ProfileHolder profileHolder) {
        // super(1) gives the lambda an arity of one, matching its single View parameter.
        super(1);
        this.holder = profileHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        onViewClicked(view);
        // Function1 requires a return value, so Unit.INSTANCE is returned after the click work is
        // done.
        return Unit.INSTANCE;
    }

    public final void onViewClicked(View view) {
        IndividualConnectionProfileActivity individualConnectionProfileActivity = this.holder.activity;
        IndividualConnectionProfileViewModel viewModel = individualConnectionProfileActivity.mViewModel;
        int familyId = viewModel.getFamilyId();
        // A family id of 0 means the connection has no family profile to open
        if (familyId != 0) {
            // The individual and family update maps go into the intent, so the family screen
            // starts from changes already made here. The activity's request code identifies the
            // result when it comes back.
            individualConnectionProfileActivity.startActivityForResult(FamilyConnectionProfileActivity.Companion.createIntent(individualConnectionProfileActivity, familyId, individualConnectionProfileActivity.getIndividualUpdates(), individualConnectionProfileActivity.getFamilyUpdates()), individualConnectionProfileActivity.getRequestCode());
        }
    }
}
