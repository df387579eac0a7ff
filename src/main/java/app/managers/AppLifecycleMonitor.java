package app.managers;

import android.content.BroadcastReceiver;

import com.garmin.android.apps.vivokid.managers.AnalyticsManager;
import com.garmin.android.apps.vivokid.util.Logging;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton tracking whether the app is in the foreground and notifying its listeners.
 */
public class AppLifecycleMonitor {

    public static volatile AppLifecycleMonitor instance;
    public static AppLifecycleMonitor getInstance() {
        if (instance == null) {
            synchronized (AppLifecycleMonitor.class) {
                if (instance == null)
                    instance = new AppLifecycleMonitor();
            }
        }
        return instance;
    }

    /**
     * Starts false, so a receiver broadcast is ignored until something sets backgrounded to true.
     */
    public AtomicBoolean backgrounded = new AtomicBoolean();
    public AtomicBoolean started = new AtomicBoolean();
    public BroadcastReceiver receiver;
    public List<AppStateListener> listeners = new ArrayList<>();

    public void addListener(AppStateListener listener) {
        listeners.add(listener);
    }

    /**
     * ForegroundReceiver calls this only after flipping backgrounded from true to false.
     */
    public final void onForeground() {
        AnalyticsManager.setBool("IsBackground", false);

        // alert all the active listeners that we have come to the foreground
        for (AppStateListener listener : listeners) {
            // Only Exception is caught; an Error thrown by a listener still stops the remaining
            // listeners.
            try {
                listener.onBecameForeground();
            } catch(Exception e) {
                // if the listener threw an exception, report it to the log but keep
                // processing the remaining ones.
                Logging.w(this, "Listener threw exception on foreground: " + e.getMessage());
            }
        }
    }
}
