package app.crash;

import app.util2.crash.CrashHandlerWrapper;

import com.garmin.android.apps.vivokid.managers.AnalyticsManager;

/**
 * Analytics delegate that ignores all calls and wraps the default uncaught exception handler on creation.
 */
public final class CrashReporter implements AnalyticsManager.AnalyticsDelegate {

    /**
     * Each construction wraps whatever handler is the default at that moment, so constructing
     * twice stacks two wrappers.
     */
    public CrashReporter() {
        // wrap the previous default exception handler
        Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandlerWrapper(prev));
    }

    /**
     * All three callbacks discard their input; installing the handler is the only effect of this
     * class.
     */
    @Override
    public void onEvent(AnalyticsManager.FirebaseEvent event) {}

    @Override
    public void onMessage(String message) {}

    @Override
    public void onFlag(String flag, boolean value) {}

}
