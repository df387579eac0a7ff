/*
 * Passes a configuration's native handle to the native configure call and returns its int result
 * unchanged.
 */
package org.cocos2dx.cpp.jni;

public final class GameConfigurationManager {

    public static int configure(final GameConfiguration configuration) {
        return configure(configuration.getNativeHandle());
    }
    public static native int configure(long configuration);
}
