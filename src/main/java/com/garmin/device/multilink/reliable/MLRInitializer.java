/*
 * Process-wide flags for the reliable multi-link layer. initialized is read under the shared lock,
 * while loggingEnabled is read without it.
 */
package com.garmin.device.multilink.reliable;

import java.util.concurrent.CopyOnWriteArraySet;

import org.slf4j.LoggerFactory;

public final class MLRInitializer {
    /**
     * A zero-length array used only as a monitor.
     */
    public static final byte[] lock = new byte[0];

    public static boolean initialized;

    public static boolean loggingEnabled;

    public static boolean isInitialized() {
        synchronized (lock) {
            return initialized;
        }
    }

    static {
    	new CopyOnWriteArraySet<>();
    	LoggerFactory.getLogger("MLRInitializer");
    }
}
