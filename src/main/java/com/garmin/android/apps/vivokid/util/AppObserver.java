/*
 * Tracks lifecycle start and stop. Start registers a user-present receiver once, treats the start
 * as foreground only when the screen is on and the device unlocked, and logs a session. Stop halts
 * timers, closes sessions, unregisters the receiver and notifies background listeners. Both
 * methods share AppLifecycleMonitor's started and backgrounded flags, so stop only undoes what
 * start set up.
 */
package com.garmin.android.apps.vivokid.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.garmin.android.apps.vivokid.VivokidApp;
import com.garmin.android.apps.vivokid.managers.AnalyticsManager;

import app.managers.AppLifecycleMonitor;
import app.managers.AppStateListener;
import app.managers.ForegroundReceiver;
import app.managers.GameSessionTracker;
import app.managers.SessionTracker;
import app.util2.DeviceUtil;

public class AppObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStart() {

        // App came to the forground.

        AppLifecycleMonitor monitor = AppLifecycleMonitor.getInstance();

        // Register the user-present receiver only once.
        if (monitor.started.compareAndSet(false, true)) {
            // The receiver is kept on the monitor because onAppStop must hand this same instance
            // to unregisterReceiver.
            monitor.receiver = new ForegroundReceiver(monitor);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.USER_PRESENT");
            VivokidApp.getAppContext().registerReceiver(monitor.receiver, filter);
        }

        // With no power service the screen counts as off, so the start is treated as background.
        boolean isScreenAwake = false;
        PowerManager powerManager = (PowerManager) VivokidApp.getAppContext().getSystemService(Context.POWER_SERVICE);

        if (powerManager != null) {
            isScreenAwake = powerManager.isInteractive();
        }

        // With no keyguard service the device counts as unlocked.
        boolean isKeyguardLocked = false;
        KeyguardManager keyguardManager = (KeyguardManager) VivokidApp.getAppContext().getSystemService(Context.KEYGUARD_SERVICE);

        if (keyguardManager != null) {
            isKeyguardLocked = keyguardManager.isKeyguardLocked();
        }

        // A start with the screen off or the keyguard up counts as background, and
        // onForeground is not called here.
        if (!isScreenAwake || isKeyguardLocked) {
            monitor.backgrounded.set(true);
        } else {
            // Runs while backgrounded still holds its previous value; the flag is cleared
            // only afterwards.
            monitor.onForeground();
            monitor.backgrounded.set(false);
        }

        // A session is logged on every start, whether or not it counted as foreground.
        SessionTracker.getInstance().logAppSession();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStop() {

        DeviceUtil.stopBackgroundTimers();

        GameSessionTracker.getInstance().endSessionNow();
        SessionTracker.getInstance().accumulateDuration();

        AppLifecycleMonitor monitor = AppLifecycleMonitor.getInstance();

        // compareAndSet unregisters only if a start registered the receiver, so an unmatched or
        // repeated stop never reaches unregisterReceiver.
        if (monitor.started.compareAndSet(true, false)) {
            VivokidApp.getAppContext().unregisterReceiver(monitor.receiver);
        }

        // Listeners hear of the background only when the last start counted as foreground;
        // backgrounded is not changed here, and the next onAppStart sets it again.
        if (!monitor.backgrounded.get()) {
            AnalyticsManager.setBool("IsBackground", true);
            for (AppStateListener listener : monitor.listeners) {
                // Each listener has its own try block, so one that throws is logged as a warning
                // and the rest still run.
                try {
                    listener.onBecameBackground();
                } catch (Exception e) {
                    Logging.w(monitor, "Listener threw exception on background: " + e.getMessage());
                }
            }
        }
    }
}
