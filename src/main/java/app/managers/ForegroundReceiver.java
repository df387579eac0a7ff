/*
 * A receiver that calls the monitor's onForeground only when it atomically flips backgrounded from
 * true to false, so repeated broadcasts notify listeners once per return.
 */
package app.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ForegroundReceiver extends BroadcastReceiver {

    public final AppLifecycleMonitor owner;

    public ForegroundReceiver(AppLifecycleMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner.backgrounded.compareAndSet(true, false)) {
            owner.onForeground();
        }
    }

}
