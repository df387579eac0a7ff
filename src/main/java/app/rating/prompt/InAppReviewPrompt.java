/*
 * Exposes a singleton rating prompt that forwards review requests to a shared AppVersionDelegate,
 * built once with the app context and an UpdateManager version provider. requestReview passes the
 * call to autoCheckVersion only the first time in the process, while launchReviewFlow calls
 * checkRemoteVersion on every call.
 */
package app.rating.prompt;

import androidx.activity.ComponentActivity;

import app.update.install.AppVersionDelegate;

import com.garmin.android.apps.vivokid.VivokidApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InAppReviewPrompt implements RatingPrompt {
    public final static AppVersionDelegate reviewManager;
    // The automatic check runs only once.
    public static boolean requested = false;

    public static final InAppReviewPrompt INSTANCE = new InAppReviewPrompt();

    static {
        reviewManager = new AppVersionDelegate(VivokidApp.Companion.getAppContext());
        reviewManager.setVersionInfoProvider(new UpdateManager());
    }

    public void requestReview(ComponentActivity activity, Function0<Unit> successCb) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (requested) return;

        reviewManager.autoCheckVersion(activity, successCb);
        // The flag is set only after autoCheckVersion returns, so an exception from it leaves the
        // next call free to retry.
        requested = true;
    }

    public void launchReviewFlow(ComponentActivity activity, Function0<Unit> successCb) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        reviewManager.checkRemoteVersion(activity, successCb);
    }
}
