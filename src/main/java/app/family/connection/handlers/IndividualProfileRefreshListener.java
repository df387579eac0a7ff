/*
 * Kotlin function object for a view click on the individual profile screen. Each invocation opens
 * the privacy dialog on the holder's activity and then returns Unit.
 */
package app.family.connection.handlers;

import android.view.View;

import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity;
import com.garmin.android.apps.vivokid.ui.more.family.connections.IndividualConnectionProfileActivity.ProfileHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndividualProfileRefreshListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final ProfileHolder holder;

    public IndividualProfileRefreshListener(ProfileHolder profileHolder) {
        // super(1) gives the lambda an arity of one, matching its single View parameter.
        super(1);
        this.holder = profileHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        onViewClicked(view);
        return Unit.INSTANCE;
    }

    public final void onViewClicked(View view) {
        IndividualConnectionProfileActivity.showPrivacyDialog(this.holder.activity);
    }
}
