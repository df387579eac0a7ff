package app.util2.crash;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.logger.LoggerFactory;

/**
 * Uncaught exception handler that writes the crash to the app's log before handing it to the
 * handler that was the default before (which ends the process).
 */
public final class CrashHandlerWrapper implements Thread.UncaughtExceptionHandler {

    @Nullable
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandlerWrapper(@Nullable Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        try {
            LoggerFactory.getLogger("CRASH").error("Uncaught exception on thread " + thread.getName(), throwable);
        } catch (RuntimeException ignored) {
            // Logging must not keep the crash from reaching the previous handler.
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
