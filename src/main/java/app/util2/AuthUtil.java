package app.util2;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.android.apps.vivokid.ui.util.RefreshSignInActivity;
import com.garmin.android.apps.vivokid.util.Logging;
import com.garmin.android.apps.vivokid.util.exceptions.UnauthorizedException;

/**
 * Utility static function for handling authentication failure.
 */
public class AuthUtil {
    /**
     * Static function for handling failures caused by authentication issues.
     * @param activity   used to run on UI thread and launch sign in activity
     * @param throwable  used to catch UnauthorizedException
     * @return the result of authentication failure, where true indicates the authentication failed.
     */
    public static boolean handleAuthFailure(@NonNull Activity activity, final Throwable throwable) {

        // Any other throwable, null included, returns false with no logging and no navigation.
        if (!(throwable instanceof UnauthorizedException)) {
            return false;
        }

        Logging.w("AuthenticationUtil", "Got authentication failure. Showing sign in.");
        AnalyticsManager.FirebaseEvent firebaseEvent = new AnalyticsManager.FirebaseEvent("ConnectForbiddenError");
        AnalyticsManager.logCustomEvent(firebaseEvent);

        // Starting the activity is posted to the UI thread, so this can be called from a
        // background callback.
        activity.runOnUiThread(() -> {
            Intent intent = RefreshSignInActivity.createIntent(activity);
            activity.startActivity(intent);
        });

        // True tells the caller the failure has been handled here.
        return true;
    }
}
