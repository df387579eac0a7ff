/*
 * Static bridge to native application calls; the listener overloads reduce a CustomEventListener
 * to its native handle and pass it to the native method of the same name.
 */
package org.cocos2dx.cpp.jni;

/**
 * Utility wrapper class around native cocos2d-x::AppDelegate.
 *
 * */
public final class AppDelegate {

    public static void addEventListenerWithFixedPriority(final CustomEventListener listener, int priority) {
        addEventListenerWithFixedPriority(listener.getNativeHandle(), priority);
    }

    /**
     * Call this before the listener's dispose(), which resets the handle to zero, so the native
     * side receives the handle it registered.
     */
    public static void removeEventListener(final CustomEventListener listener) {
        removeEventListener(listener.getNativeHandle());
    }


    public static native void addEventListenerWithFixedPriority(long listener, int priority);

    public static native void removeEventListener(long listener);

    public static native void onGamePageDestroy();

    public static native void pushUnlockableScene(int type);

    public static native void didReceiveMemoryWarning();

    public static native void restartAnalyticSession();

    public static native void triggerEvent(String eventName);

    public static native void resetGameUserDefaults(long nativeApplication);
}
