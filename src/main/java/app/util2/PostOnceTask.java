/*
 * Timer task that posts its action to the main thread at most once across all runs sharing the
 * flag.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class PostOnceTask extends TimerTask {
    public final AtomicBoolean posted;
    public final Runnable action;

    public PostOnceTask(final AtomicBoolean posted, final Runnable action) {
        this.posted = posted;
        this.action = action;
    }

    @Override
    public void run() {
        // Only the first run flips the flag, so later runs post nothing.
        if (posted.compareAndSet(false, true)) {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(action);
        }
    }
}
