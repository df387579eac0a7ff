/*
 * Callbacks for app foreground and background changes; AppLifecycleMonitor calls
 * onBecameForeground.
 */
package app.managers;

public interface AppStateListener {
    void onBecameForeground();
    void onBecameBackground();
}
