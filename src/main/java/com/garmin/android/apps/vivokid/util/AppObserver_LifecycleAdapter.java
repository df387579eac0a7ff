/*
 * Routes lifecycle events to one AppObserver: ON_START goes to onAppStart, ON_STOP goes to
 * onAppStop, and every other event does nothing.
 */
package com.garmin.android.apps.vivokid.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppObserver_LifecycleAdapter implements GeneratedAdapter {
    public final AppObserver observer;

    public AppObserver_LifecycleAdapter(AppObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass returns at once, since the observer has no handler meant for every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, its approveCall decides whether the call runs; with no
            // logger the call always runs.
            if (!hasLogger || logger.approveCall("onAppStart", 1)) {
                observer.onAppStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppStop", 1)) {
                observer.onAppStop();
            }
            return;
        }
    }
}
